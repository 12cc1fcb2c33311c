/*
 * Runs the attendance ("punch-in") screen for either hand-picked students or a whole class, chosen
 * by the type extra. Start-up reads intent extras, builds default general parameters (current date
 * and time, the logged-in teacher, a deduction of 1), creates presenters that call back into this
 * activity, and requests the student list. Each load is merged with the general parameters, shown
 * in a shared list, and fully selected on the first load. The per-student and general settings
 * pages return through onActivityResult and update the same list. Submitting turns the selection
 * into request beans stored in a field, which the presenter reads back through getSelectStuDatas
 * once the user confirms.
 */
package com.brarerio.android.vgbox.activity.manage.punch_in.select_students;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.manage.classManage.ClassDetailActivity;
import com.brarerio.android.vgbox.activity.manage.punch_in.ClassPunchInRecPresenterImpl;
import com.brarerio.android.vgbox.activity.manage.punch_in.GetPunchInDataPresenter;
import com.brarerio.android.vgbox.activity.manage.punch_in.PunchInContact;
import com.brarerio.android.vgbox.activity.manage.punch_in.PunchInModeType;
import com.brarerio.android.vgbox.activity.manage.punch_in.PunchInPresenter;
import com.brarerio.android.vgbox.activity.manage.punch_in.SetGeneralPunchInDataActivity;
import com.brarerio.android.vgbox.activity.manage.punch_in.class_punch_in_record.ClassPunchInRecContact;
import com.brarerio.android.vgbox.activity.manage.punch_in.class_punch_in_record.ClassPunchInRecordActivity;
import com.brarerio.android.vgbox.activity.manage.punch_in.set_punch_in_info.PunchInInformationActivity;
import com.brarerio.android.vgbox.bean.ClassListBean;
import com.brarerio.android.vgbox.bean.CourseArrangePunchInDataResponse;
import com.brarerio.android.vgbox.bean.PunchInDataResponse;
import com.brarerio.android.vgbox.bean.PunchInGeneralBean;
import com.brarerio.android.vgbox.bean.PunchInRequestBean;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.ClassManageEvent;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DividerDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the view for three presenters. They pull their inputs through the getters below (class
 * id, student ids, entrant, generated request beans, whole-class JSON) and push results back
 * through the success, failure and progress callbacks.
 */
public class PunchInSelectedStuActivity extends BaseActivity implements View.OnClickListener, PunchInContact.IDoPunchInView,
        PunchInContact.IGetPunchInDataView,
        ClassPunchInRecContact.ClassPunchInRecView,
        ClassPunchInRecContact.IclassPunchInInfoCallBack {
    /**
     * Mode values for the type extra; initData falls back to TYPE_SELECT_STU when the extra is
     * absent.
     */
    public final static int TYPE_SELECT_STU = 0;
    public final static int TYPE_WHOLE_CLASS = 1;

    /**
     * Created once in initData and handed to the adapter. Later loads clear and refill this same
     * instance instead of assigning a new list, and adapter positions index into it.
     */
    private List<PunchInDataResponse.StuListBean> stuListBeans;
    private PunchInForSelectStuAdapter punchInForSelectStuAdapter;
    private PunchInContact.IGetPunchInDataPresenter getPunchInDataPresenter;
    private PunchInContact.IPunchInPresenter iPunchInPresenter;
    private ClassPunchInRecContact.ClassPunchInRecPresenter classPunchInRecPresenter;
    private int type;
    private ImageView mIvFinish;
    private TextView mTvTitle;
    private TextView mTvPunchInNum;
    private TextView mTvPunchInTime;
    private RecyclerView mRvStu;
    private SmartRefreshLayout mRefreshLayout;
    private ImageView mCkAll;
    private TextView mTvAll;
    private LinearLayout mLtSend;
    /**
     * Count of checked students, reported by the adapter through onNumChange; the send button does
     * nothing while it is 0.
     */
    private int selectSize = 0;
    private TextView mTvNum;
    private RelativeLayout mPbRefresh;
    private TextView mTvPunchInDate;
    private TextView mTvExpent;
    private TextView mTvTname;
    private TextView mTvBackup;
    private RelativeLayout mRlParameterSetting;
    private ClassListBean.DataBean dataBean;
    /**
     * Index of the student whose detail page is open, so the SET_PUNCH_IN_INFO result can be
     * written back to that entry; -1 means none has been opened.
     */
    private int curPos = -1;
    /**
     * Starts with the defaults from getGeneralParamsBean and is replaced by whatever the general
     * settings page returns; its values are copied onto each loaded student's package.
     */
    private PunchInGeneralBean generalPkgBean;
    /**
     * Codes collected by generatePunchInInfo: 0 for a student without packages, 1 or 2 depending
     * on the package typesign, 3 for a package missing its stdid, 4 for a student with more than
     * one package. onClick only reads 3 and 4 to choose an error dialog.
     */
    private Set<Integer> punchInMode = new HashSet<>();
    /**
     * Returned by the general settings page and passed back to it and to the per-student page on
     * each launch.
     */
    private boolean isLeaveConsumeLessonFlag = false;
    /**
     * Number of loaded students; onNumChange compares it with selectSize to decide whether the
     * select-all box is ticked.
     */
    private int allStuSize = 0;
    private KProgressHUD hud;
    private String defaultTname;
    /**
     * Lets only the first successful load select every student automatically.
     */
    private boolean isFirst = true;
    private RelativeLayout mRlTodayPunchInTip;

    /**
     * 是否有剩余课时为0或者负数
     */
    boolean hasNonPositiveRemainLesson = false;

    /**
     * Built when send is pressed and read by the punch-in presenter through getSelectStuDatas; it
     * is null when generation stopped on a student with incomplete package data.
     */
    private List<PunchInRequestBean> punchInRequestBeans;

    private void Go2ClassDetailActivity() {
        // Nothing is opened when no class bean arrived in the arg_class_bean extra.
        if (dataBean == null) return;

        Intent intent = new Intent(this, ClassDetailActivity.class);

        intent.putExtra("classId", dataBean.getClaid());
        intent.putExtra("orgId", dataBean.getOrgid());
        intent.putExtra("className", dataBean.getClaname());
        intent.putExtra("countStu", dataBean.getCountstu());
        intent.putExtra("countPar", dataBean.getCountfam());
        intent.putExtra("countTea", dataBean.getCounttec());
        intent.putExtra("groupid", dataBean.getGroupid());
        intent.putExtra("orgid", dataBean.getOrgid());
        intent.putExtra("originIndex", 0);
        intent.putExtra("size", dataBean.getSize());

        startActivity(intent);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Two results are handled: one student's package edited on the detail page, and the
        // general parameters edited for everyone.
        switch (requestCode) {
            case RequestCode.SET_PUNCH_IN_INFO:
                if (Activity.RESULT_OK == resultCode && stuListBeans != null) {
                    // Writes back only when a row was opened; the list is refreshed either way.
                    if (curPos > -1) {
                        PunchInRequestBean punchInRequestBean = (PunchInRequestBean) data.getSerializableExtra("arg_punch_in_data");
                        if (punchInRequestBean != null) {
                            stuListBeans.get(curPos).setPunchInPkg(punchInRequestBean);
                            // With pkgSize at 1, generatePunchInInfo no longer flags this student
                            // with code 4 for multiple packages.
                            if (data.getBooleanExtra("arg_new_buy_course", false)) {
                                stuListBeans.get(curPos).setPkgSize(1);//如果是新购买课程,将该学生的缴费包数重新置为1
                            }
                        }
                    }
                    punchInForSelectStuAdapter.notifyDataSetChanged();
                }
                break;
            case RequestCode.SET_GENERAL_PUNCH_IN_INFO:
                if (Activity.RESULT_OK == resultCode && stuListBeans != null) {
                    PunchInGeneralBean punchInGeneralBean = (PunchInGeneralBean) data.getSerializableExtra("arg_set_general_params");
                    // Read even when no bean came back, so the flag always matches what the
                    // settings page last returned.
                    isLeaveConsumeLessonFlag = data.getBooleanExtra("arg_set_leave_deducted_flag", false);
                    if (punchInGeneralBean != null) {
                        //用打卡参数设置页带回来的数据更新
                        generalPkgBean = punchInGeneralBean;
                    }
                    // The header is redrawn and the new values are pushed onto every student.
                    // handleStuBean overwrites teacher, tid, phone and date on each package, so
                    // these replace values set earlier on a student's own page.
                    loadGeneralPunchInParamView(generalPkgBean);
                    handleStuBean(stuListBeans);
                    punchInForSelectStuAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: initData sets type and the list before initView builds the adapter, the
        // header needs views before it can be filled, initListener needs the adapter, and
        // requestData runs last so its callbacks find everything ready.
        setContentView(R.layout.activity_punch_in_for_select_stu);
        initData();
        initView();
        loadGeneralPunchInParamView(generalPkgBean);
        initListener();
        requestData();
    }

    @Override
    public void onResult(boolean flag, String limitstu, String tip, String imurl, String loturl) {
        if (flag) {
            if (!"0".equals(limitstu)) {
                mTvPunchInNum.setText("今日已打卡：" + limitstu +"次");
                mTvPunchInTime.setText("上次打卡时间：" + tip);
            }
        } else {
            mRlTodayPunchInTip.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    @Override
    public void setPresenter(ClassPunchInRecContact.ClassPunchInRecPresenter presenter) {
        classPunchInRecPresenter = presenter;
    }

    @Override
    public String getSingleId() {
        return null;
    }

    @Override
    public String getSource() {
        return null;
    }

    /**
     * The count comes from the whole loaded list, not the selection: with 12 students loaded it
     * reports 12 even if only 5 are ticked.
     */
    public String getPunchInTip() {
        if (stuListBeans != null && stuListBeans.size() > 0) {
            return "您将为" + stuListBeans.size() +"名学员打卡，确定打卡吗?";
        } else {
            return "您将为该学员打卡，确定打卡吗?";
        }
    }

    @Override
    public void showLoading(boolean flag) {
        if (!isViewFinished()) {
            mRlTodayPunchInTip.setVisibility(flag ? View.GONE : View.VISIBLE);
        }
    }

    private void requestData() {
        // Selected-students mode only fetches student data. Whole-class mode also asks for today's
        // check-in summary, through a presenter that reaches this class only via setPresenter.
        if (type == TYPE_SELECT_STU) {
            getPunchInDataPresenter.getStuPunchInData();
        } else {
            getPunchInDataPresenter.getClassPunchInData();
            classPunchInRecPresenter.getClassTodayPunchInInfo(this);
        }
    }

    /**
     * Launches whole-class mode for a result under RequestCode.PUNCH_IN; the caller gets RESULT_OK
     * after a successful punch-in and RESULT_CANCELED from the close button. A null activity or
     * class id means no launch.
     */
    public static void startPunchInForWholeClassActivity(Activity activity, String claId, @PunchInModeType String entrant) {
        if (activity == null || claId == null) {
            return;
        }
        Intent intent = new Intent(activity, PunchInSelectedStuActivity.class);
        intent.putExtra("arg_claid", claId);
        intent.putExtra("arg_punch_in_type", PunchInSelectedStuActivity.TYPE_WHOLE_CLASS);
        intent.putExtra("arg_punch_in_entrant", entrant);
        activity.startActivityForResult(intent, RequestCode.PUNCH_IN);
    }

    /**
     * Same as the activity variant, but the result is delivered to the fragment that started it.
     */
    public static void startPunchInForWholeClassActivity(FragmentBase fragmentBase, String claId, @PunchInModeType String entrant) {
        if (fragmentBase == null || claId == null) {
            return;
        }
        Intent intent = new Intent(fragmentBase.getActivity(), PunchInSelectedStuActivity.class);
        intent.putExtra("arg_claid", claId);
        intent.putExtra("arg_punch_in_type", PunchInSelectedStuActivity.TYPE_WHOLE_CLASS);
        intent.putExtra("arg_punch_in_entrant", entrant);
        fragmentBase.startActivityForResult(intent, RequestCode.PUNCH_IN);
    }

    private void initData() {
        type = getIntent().getIntExtra("arg_punch_in_type", 0);
        dataBean = (ClassListBean.DataBean) getIntent().getSerializableExtra("arg_class_bean");
        stuListBeans = new ArrayList<>();
        getGeneralParamsBean();
        iPunchInPresenter = new PunchInPresenter(this);
        getPunchInDataPresenter = new GetPunchInDataPresenter(this);
        // The reference is not kept here; classPunchInRecPresenter is filled only when
        // setPresenter is called with it.
        new ClassPunchInRecPresenterImpl(this);
    }

    private void getGeneralParamsBean() {
        // The teacher name is read through a chain of getters, so it needs a logged-in user with a
        // teacher record.
        String name = UserRepository.getInstance().getUserBean().getTeacher().getName();
        String strDate = TimeUtil.getDateWithFormater("yyyy-MM-dd");
        String strTime = TimeUtil.getDateWithFormater("HH:mm");

        String[] curSplit = strDate.split("-");
        String[] curTime = strTime.split(":");

        int year = Integer.parseInt(curSplit[0]);
        int month = Integer.parseInt(curSplit[1]);
        int day = Integer.parseInt(curSplit[2]);
        int hour = Integer.parseInt(curTime[0]);
        int min = Integer.parseInt(curTime[1]);

        // The date and time are joined with a space into the "yyyy-MM-dd HH:mm" shape shown as
        // class time and sent as lesdate.
        String dateStr = strDate + " " + strTime;
        generalPkgBean = new PunchInGeneralBean();
        // Defaults: each student is deducted 1 lesson, attendType starts at "01", and tid, phone
        // and remark stay null until the settings page sets them.
        generalPkgBean.expcnt = 1f;
        generalPkgBean.punchInDate = dateStr + "";
        generalPkgBean.teaName = name;
        generalPkgBean.attendType = "01";
    }

    private String handleZero(String date) {
        StringBuffer stringBuffer = new StringBuffer();
        // Pads a single non-zero digit: "7" gives "07", while "0" and "12" come back unchanged.
        if (date.length() == 1 && !date.equals("0")) {
            stringBuffer.append("0");
        }
        return stringBuffer.append(date).toString();
    }

    private void initView() {
        mIvFinish = (ImageView) findViewById(R.id.iv_finish);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvPunchInNum = (TextView) findViewById(R.id.tv_punch_in_num);
        mTvPunchInTime = (TextView) findViewById(R.id.tv_punch_in_time);
        mRlTodayPunchInTip = (RelativeLayout) findViewById(R.id.rl_today_punch_in_tip);
        mRlTodayPunchInTip.setOnClickListener(this);
        mRvStu = (RecyclerView) findViewById(R.id.rv_stu);
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        mCkAll = (ImageView) findViewById(R.id.ck_all);
        mTvAll = (TextView) findViewById(R.id.tv_all);
        mLtSend = (LinearLayout) findViewById(R.id.ll_send);
        mTvNum = (TextView) findViewById(R.id.tv_num);
        // Pull-to-refresh and load-more are switched off; data arrives through requestData
        // instead.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);

        mPbRefresh = (RelativeLayout) findViewById(R.id.rl_pb);
        mTvPunchInDate = (TextView) findViewById(R.id.tv_punch_in_date);
        mTvExpent = (TextView) findViewById(R.id.tv_expent);
        mTvTname = (TextView) findViewById(R.id.tv_tname);
        mTvBackup = (TextView) findViewById(R.id.tv_backup);
        mRlParameterSetting = (RelativeLayout) findViewById(R.id.rl_parameter_setting);
        mRlParameterSetting.setOnClickListener(this);
        // Progress dialog used during submission by onPunchInProgress and onProgressDismiss.
        hud = HUDUtils.create(this);

        initRecycleView();
        // Both modes use the same title; only whole-class mode shows the today check-in banner.
        if (type == TYPE_SELECT_STU) {
            mTvTitle.setText("记录考勤");
        } else {
            mTvTitle.setText("记录考勤");
            mRlTodayPunchInTip.setVisibility(View.VISIBLE);
        }

    }

    private void initRecycleView() {
        // The adapter receives the activity's own list, which is why loads refill that list in
        // place.
        punchInForSelectStuAdapter = new PunchInForSelectStuAdapter(stuListBeans, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        if (type == TYPE_SELECT_STU) {
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mRvStu.setLayoutManager(linearLayoutManager);
        } else {
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mRvStu.setLayoutManager(linearLayoutManager);
        }
        DividerDecoration dividerDecoration = new DividerDecoration(this, 12, 0);
        mRvStu.addItemDecoration(dividerDecoration);
        mRvStu.setAdapter(punchInForSelectStuAdapter);
    }

    private void initListener() {
        mIvFinish.setOnClickListener(this);
        mCkAll.setOnClickListener(this);
        mLtSend.setOnClickListener(this);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing the selection and resetting the checkbox and send button before
                // reloading keeps them in step with the new data.
                mRefreshLayout.setNoMoreData(false);
                punchInForSelectStuAdapter.clearAllSelect();
                mCkAll.setSelected(false);
                mLtSend.setSelected(false);
                requestData();
            }
        });

        punchInForSelectStuAdapter.setOnItemClickCallBack(new PunchInForSelectStuAdapter.ItemClickCallBack() {
            @Override
            public void onNumChange(int num) {
                selectSize = num;
                if (selectSize > 0) {
                    mLtSend.setSelected(true);
                    mTvNum.setVisibility(View.VISIBLE);
                    // Renders the count in the highlight colour, for example "共3名学员" with the 3
                    // coloured.
                    String html = "共<font color='#1797ce'>" + num + "</font>" + "名学员";
                    mTvNum.setText(Html.fromHtml(html));
                    if (allStuSize > selectSize) {
                        mCkAll.setSelected(false);
                    } else {
                        mCkAll.setSelected(true);
                    }
                } else {
                    mCkAll.setSelected(false);
                    mTvNum.setVisibility(View.GONE);
                    mLtSend.setSelected(false);
                }
            }

            @Override
            public void onClick(int pos) {
                // The position is saved before the page opens so onActivityResult knows which
                // student the returned package belongs to.
                curPos = pos;
                PunchInInformationActivity.startActivity(PunchInSelectedStuActivity.this, stuListBeans.get(pos),
                        isLeaveConsumeLessonFlag, null, false, RequestCode.SET_PUNCH_IN_INFO);
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_finish:
                // Marks the result as cancelled before leaving so the caller can tell this exit
                // from a successful punch-in.
                setResult(Activity.RESULT_CANCELED);
                onBackPressed();
                break;
            case R.id.ck_all:
            case R.id.tv_all:
                // Toggles against the box's current state: a ticked box clears every selection, an
                // unticked one selects every row. The box itself is not flipped here.
                if (stuListBeans.size() > 0) {
                    if (mCkAll.isSelected()) {
                        punchInForSelectStuAdapter.clearAllSelect();
                    } else {
                        punchInForSelectStuAdapter.setAllSelect();
                    }
                }
                break;
            case R.id.ll_send:
                // Sending with nothing selected is ignored.
                if (selectSize > 0) {
                    punchInRequestBeans = generatePunchInInfo();
                    // A null result means a paid student had incomplete package data. Code 4 is
                    // checked before 3; when neither was recorded (a paid student with no package
                    // object at all), no dialog appears.
                    if (punchInRequestBeans == null) {
                        if (punchInMode.contains(4)) {
                            DialogUtil.showTipsISeeDialog(this, "您选择的学员有多个已缴费课程，请先去学员信息页选择该学员的已缴费课程");
                        } else if (punchInMode.contains(3)) {
                            DialogUtil.showTipsISeeDialog(this, "有未设置缴费包信息的学员，请先去学员信息页选择该学员的缴费包");
                        }
                    } else {
                        String content;
                        // The zero-or-negative remaining-lesson warning replaces the default
                        // confirmation text, with wording that depends on the mode.
                        if (hasNonPositiveRemainLesson) {
                            //学员课时为0或者负数，进行提示
                            if (type == TYPE_WHOLE_CLASS) {
                                content = "该班级有学员剩余课时为0或负课时，请确认是否继续打卡";
                            } else {
                                content = "所选学员中有剩余课时为0或负课时，请确认是否继续打卡";
                            }

                        } else {
                            //提交打卡时弹出的提示，默认是这个提示语
                            content = "请仔细核对每个学员的打卡信息，确认后无法再更改！";
                        }
                        DialogUtil.showTipsDialog(this, content, "取消", "确认打卡", new DialogUtil.CommonHintCallBack() {
                            @Override
                            public void onRightClick() {
                                // On confirmation the presenter reads punchInRequestBeans through
                                // getSelectStuDatas and, in whole-class mode, the JSON from
                                // getGeneratePunchInData.
                                iPunchInPresenter.punchIn();
                            }

                            @Override
                            public void onLeftClick() {
                            }
                        });
                    }
                }
                break;
            case R.id.rl_parameter_setting:
                // The settings page receives the current parameters, the selected count and the
                // leave-deduction flag, and returns its edits under SET_GENERAL_PUNCH_IN_INFO.
                Intent intent = new Intent();
                intent.setClass(PunchInSelectedStuActivity.this, SetGeneralPunchInDataActivity.class);
                intent.putExtra("arg_set_general_params", generalPkgBean);
                intent.putExtra("arg_select_stu_num", selectSize);
                intent.putExtra("arg_set_leave_deducted_flag", isLeaveConsumeLessonFlag);
                startActivityForResult(intent, RequestCode.SET_GENERAL_PUNCH_IN_INFO);
                break;
            case R.id.rl_today_punch_in_tip:
                Intent intent1 = new Intent();
                intent1.setClass(PunchInSelectedStuActivity.this, ClassPunchInRecordActivity.class);
                // The record page gets the class id from this activity's launch extras.
                intent1.putExtra("class_id", getClaid());
                startActivity(intent1);
        }
    }



    /**
     * 根据选中的学员列表的数据以及用户设置的打卡参数生成打卡信息
     */
    private List<PunchInRequestBean> generatePunchInInfo() {
        // Both the warning flag and the mode codes are reset on each call, so they describe only
        // the current selection.
        hasNonPositiveRemainLesson = false;
        List<PunchInRequestBean> punchInRequestBeans = new ArrayList<PunchInRequestBean>();
        punchInMode.clear();
        // Iterates the indices the adapter reports as selected and looks each one up in the shared
        // list.
        for (int i : punchInForSelectStuAdapter.getSelectData()) {
            PunchInDataResponse.StuListBean stuListBean = stuListBeans.get(i);
            if (stuListBean == null) {
                // A null entry ends the loop, and the beans built so far are returned.
                break;
            }
            PunchInRequestBean punchInPkg = stuListBean.getPunchInPkg();
            // Remaining lessons are parsed as a number: "0" or "-1.5" sets the warning flag, "2"
            // does not, and non-numeric text is ignored.
            if (punchInPkg != null && punchInPkg.getLasthour() != null) {
                try {
                    if (Double.parseDouble(stuListBean.getPunchInPkg().getLasthour()) <= 0) {
                        hasNonPositiveRemainLesson = true;
                    }

                } catch (NumberFormatException e) {
                }
            }

            PunchInRequestBean punchInRequestBean = new PunchInRequestBean();
            int pkgSize = stuListBean.getPkgSize();
            // A student with no packages is still punched in, with zero deduction and fixed
            // typesign and package name. Any stdid, attendType, date, teacher and remark from the
            // student's own package are carried over, with "01" filling an empty attendType.
            if (pkgSize == 0) {//没有缴费包。那么打卡缴费包信息就是默认的
                punchInMode.add(0);
                if (punchInPkg == null) {
                    punchInRequestBean.setAttendType("01");
                } else {
                    if (StringUtils.isEmptyString(punchInPkg.getStdid())) {
                        punchInRequestBean.setStdid(null);
                    } else {
                        punchInRequestBean.setStdid(punchInPkg.getStdid());
                    }

                    if (StringUtils.isEmptyString(punchInPkg.getAttendType())) {
                        punchInRequestBean.setAttendType("01");
                    } else {
                        punchInRequestBean.setAttendType(punchInPkg.getAttendType());
                    }

                    if (!StringUtils.isEmptyString(punchInPkg.getLesdate())){
                        punchInRequestBean.setLesdate(punchInPkg.getLesdate());
                    }

                    if (!StringUtils.isEmptyString(punchInPkg.getTid())){
                        punchInRequestBean.setTid(punchInPkg.getTid());
                    }

                    punchInRequestBean.setBack(StringUtils.handleString(punchInPkg.getBack()));
                }
                punchInRequestBean.setClaid(stuListBean.getClaid());
                punchInRequestBean.setTypesign("21");
                punchInRequestBean.setStids(stuListBean.getStid());
                punchInRequestBean.setPunchtype("00");
                punchInRequestBean.setExpendcnt(0f);
                punchInRequestBean.setPaymentpackagename("未缴费");
            } else {
                // A paid student needs a package object, and a stdid unless it is attend-only.
                // Failing either sets the result to null and breaks before the add below, so the
                // null list is never used.
                if (punchInPkg == null) {
                    punchInRequestBeans = null;
                    break;
                } else {
                    if (StringUtils.isEmptyString(punchInPkg.getStdid()) && !punchInPkg.isAttendOnlyFlg()) {
                        punchInMode.add(3);
                        punchInRequestBeans = null;
                        break;
                    }
                }
                // More than one package is only recorded as code 4; the bean is still built from
                // the chosen package.
                if (pkgSize > 1) {
                    punchInMode.add(4);
                }
                punchInRequestBean.setClaid(stuListBean.getClaid());
                punchInRequestBean.setAttendType(punchInPkg.getAttendType());
                punchInRequestBean.setBack(punchInPkg.getBack());
                // Code 1 covers any typesign other than "00" and "01", including null; those two
                // give code 2.
                if (!"00".equals(punchInPkg.getTypesign()) && !"01".equals(punchInPkg.getTypesign())) {
                    punchInMode.add(1);
                } else {
                    punchInMode.add(2);
                }
                punchInRequestBean.setExpendcnt(punchInPkg.getExpendcnt());
                punchInRequestBean.setLesdate(punchInPkg.getLesdate());
                punchInRequestBean.setStids(punchInPkg.getStids());
                // Replacement-course fields are copied only when the package names a replacement
                // id.
                if(!TextUtils.isEmpty(punchInPkg.getAltercilid())){
                    //为当前课程的产生替换课程
                    punchInRequestBean.setSelectCourseName(punchInPkg.getSelectCourseName());
                    punchInRequestBean.setAltercilid(punchInPkg.getAltercilid());
                }

                String paymentpackagename = punchInPkg.getPkgTextInfo();
                // Attend-only packages send no stdid and use a fixed package name. Otherwise
                // course, payment and end-time fields come from the package.
                if (punchInPkg.isAttendOnlyFlg()) {
                    //仅记录出勤，没有缴费包id字段
                    punchInRequestBean.setStdid(null);
                    paymentpackagename = "仅记录出勤";
                } else {
                    punchInRequestBean.setStdid(punchInPkg.getStdid());
                    punchInRequestBean.setClaname(punchInPkg.getCilname());
                    punchInRequestBean.setPaymentid(punchInPkg.getPaymentid());
                    punchInRequestBean.setCilid(punchInPkg.getCilid());
                    punchInRequestBean.setEndtime(punchInPkg.getEndtime());
                }
                punchInRequestBean.setPaymentpackagename(paymentpackagename);
                punchInRequestBean.setAttendOnlyFlg(punchInPkg.getAttendOnlyFlg());
                punchInRequestBean.setTid(punchInPkg.getTid());
                punchInRequestBean.setTypesign(punchInPkg.getTypesign());
                punchInRequestBean.setPunchtype("00");
            }
            // A subject id is attached in both branches when the student record has one.
            String s = stuListBean.subjectid;
            if (s != null) {
                punchInRequestBean.setSubjectid(s);
            }

            punchInRequestBeans.add(punchInRequestBean);
        }
        return punchInRequestBeans;
    }

    @Override
    public void onGetPunchInDataSuccess(List<PunchInDataResponse.StuListBean> response) {
        // The list is emptied first, so a null or empty response leaves an empty screen rather
        // than stale rows.
        stuListBeans.clear();
        if (response != null && response.size() > 0) {
            //这里对接口返回的stuListBeans进行处理。需要在里面添加用户设置的缴费信息。
            // 每次返回一次，都先判断用户是否设置，如果设置，则取在此生效而不是使用该接口的缴费信息
            stuListBeans.addAll(preHandleStuBean(response));
        }
        allStuSize = stuListBeans.size();
        // Only the first load selects everyone and ticks the box; later loads keep whatever the
        // adapter holds.
        if (isFirst) {
            //默认全选
            punchInForSelectStuAdapter.setAllSelect();
            mCkAll.setSelected(true);
            isFirst = false;
        }
        punchInForSelectStuAdapter.notifyDataSetChanged();
        // The send button is enabled after each load even if the list is empty; sending is still
        // gated on selectSize.
        mLtSend.setSelected(true);
    }

    @Override
    public void onGetHasPunchInDataSuccess(CourseArrangePunchInDataResponse body) {

    }

    @Override
    public void onGetPunchInDataFailed(String msg) {
        ToastUtil.toastCenter(PunchInSelectedStuActivity.this, "" + msg);
    }

    @Override
    public void onPunchInSuccess() {
        // Posts an "attend" event so other screens can refresh. Whole-class mode then opens the
        // class detail page before this activity finishes with RESULT_OK.
        EventBus.getDefault().post(new ClassManageEvent("attend"));
        ToastUtil.toastCenter(this, "打卡成功");
        if (TYPE_WHOLE_CLASS == type) {
            Go2ClassDetailActivity();
        }
        mLtSend.setSelected(true);
        setResult(Activity.RESULT_OK);
        PunchInSelectedStuActivity.this.finish();
    }

    @Override
    public void onPunchInFailed(String msg) {
        // The send button stays active so the user can try again after the failure toast.
        mLtSend.setSelected(true);
        ToastUtil.toastCenter(PunchInSelectedStuActivity.this, msg);
    }

    /**
     * Copies the general parameters onto each student's package as data arrives from the server.
     * Deduction is overwritten only for typesign "00" or "01", attendType is skipped for
     * attend-only packages, and teacher, tid, phone and date are always replaced. A null remark
     * leaves the server's remark in place.
     */
    private List<PunchInDataResponse.StuListBean> preHandleStuBean(List<PunchInDataResponse.StuListBean> response) {
        if (response != null) {
            if (generalPkgBean != null) {
                for (PunchInDataResponse.StuListBean stu :
                        response) {
                    // Students arriving without a package get an empty one so the general values
                    // have somewhere to go.
                    if (stu == null || stu.getPunchInPkg() == null) {
                        stu.setPunchInPkg(new PunchInRequestBean());
                    }
                    PunchInRequestBean punchInRequestBean = stu.getPunchInPkg();
                    if ("00".equals(punchInRequestBean.getTypesign())
                            || "01".equals(punchInRequestBean.getTypesign())) {
                        punchInRequestBean.setExpendcnt(generalPkgBean.expcnt);
                    }

                    String backUp = generalPkgBean.backUp;
                    if (backUp != null) {
                        punchInRequestBean.setBack(backUp);
                    }
                    if (!punchInRequestBean.isAttendOnlyFlg()) {
                        punchInRequestBean.setAttendType(generalPkgBean.attendType);
                    }
                    punchInRequestBean.settName(generalPkgBean.teaName);
                    punchInRequestBean.setTid(generalPkgBean.tid);
                    punchInRequestBean.settPhone(generalPkgBean.teaPhone);
                    punchInRequestBean.setLesdate(generalPkgBean.punchInDate);
                }
            }
            return response;
        } else {
            return new ArrayList<>();
        }

    }

    //用打卡参数设置页的参数更新学员的打卡信息
    private List<PunchInDataResponse.StuListBean> handleStuBean(List<PunchInDataResponse.StuListBean> response) {
        // Unlike preHandleStuBean, the deduction is set only inside the non-attend-only branch, so
        // attend-only packages keep their own expendcnt after the general settings change.
        if (response != null) {
            if (generalPkgBean != null) {
                for (PunchInDataResponse.StuListBean stu :
                        response) {
                    if (stu == null || stu.getPunchInPkg() == null) {
                        stu.setPunchInPkg(new PunchInRequestBean());
                    }
                    PunchInRequestBean punchInRequestBean = stu.getPunchInPkg();

                    String backUp = generalPkgBean.backUp;
                    if (backUp != null) {
                        punchInRequestBean.setBack(backUp);
                    }

                    if (!punchInRequestBean.isAttendOnlyFlg()) {
                        punchInRequestBean.setAttendType(generalPkgBean.attendType);

                        if ("00".equals(punchInRequestBean.getTypesign())
                                || "01".equals(punchInRequestBean.getTypesign())) {
                            punchInRequestBean.setExpendcnt(generalPkgBean.expcnt);
                        }
                    }

                    punchInRequestBean.settName(generalPkgBean.teaName);
                    punchInRequestBean.setTid(generalPkgBean.tid);
                    punchInRequestBean.settPhone(generalPkgBean.teaPhone);
                    punchInRequestBean.setLesdate(generalPkgBean.punchInDate);
                }
            }
            return response;
        } else {
            return new ArrayList<>();
        }

    }

    private void loadGeneralPunchInParamView(PunchInGeneralBean generalPkgBean) {
        // The parameter shadows the field of the same name; a null bean leaves the header
        // untouched.
        if (generalPkgBean != null) {
            if (generalPkgBean.backUp != null) {
                setText(mTvBackup, "备注说明：" + generalPkgBean.backUp);
            } else {
                setText(mTvBackup, "备注说明：" + "暂无");
            }
            // The float deduction goes through CommonUtil.getDoubleString before display.
            setText(mTvExpent, "课时扣减：" + CommonUtil.getDoubleString(generalPkgBean.expcnt));
            setText(mTvTname, "教师教练：" + generalPkgBean.teaName);
            setText(mTvPunchInDate, "上课时间：" + generalPkgBean.punchInDate);
        }
    }

    private void setText(TextView textView, String string) {
        // Colours only the first five characters, which is exactly the label part of every
        // caller's text, such as "备注说明：". Each string passed in must be at least five characters
        // long.
        SpannableString spannableString = new SpannableString(string);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.weilai_color_104)),
                0, 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        textView.setText(spannableString);
    }

    @Override
    public void onProgressShow() {
        mPbRefresh.setVisibility(View.VISIBLE);
    }

    @Override
    public String getGeneratePunchInData() {
        // Only whole-class mode sends the general parameters, as a JSON map. expcnt is turned into
        // text by string concatenation, so the default 1f becomes "1.0"; selected-students mode
        // returns null.
        if (TYPE_WHOLE_CLASS == type) {
            Map<String, String> param = new HashMap<>();
            param.put("attendType", generalPkgBean.attendType);
            param.put("punchInDate", generalPkgBean.punchInDate);
            param.put("tid", generalPkgBean.tid);
            param.put("expcnt", generalPkgBean.expcnt + "");
            param.put("backup", generalPkgBean.backUp);
            return new Gson().toJson(param);
        }
        return null;
    }

    @Override
    public String getStids() {
        // The class id and student ids come straight from the launch extras; the whole-class
        // starters set only the class id and entrant.
        return getIntent().getStringExtra("arg_stid");
    }

    @Override
    public String getClaid() {
        return getIntent().getStringExtra("arg_claid");
    }

    @Override
    public String getPunchInEntrant() {
        return getIntent().getStringExtra("arg_punch_in_entrant");
    }

    @Override
    public List<PunchInRequestBean> getSelectStuDatas() {
        // Returns what the last send produced, which is null before any send or after an aborted
        // one.
        return punchInRequestBeans;
    }

    @Override
    public void onPunchInProgress(boolean showLoading) {
        // The show and hide checks make repeated calls harmless when the dialog is already in the
        // requested state.
        if (showLoading) {
            if (hud != null && !hud.isShowing()) {
                hud.show();
            }
        } else {
            if (hud != null && hud.isShowing()) {
                hud.dismiss();
            }
        }
    }

    @Override
    public void onProgressDismiss() {
        // Hides the inline loader, ends any refresh and closes the dialog, but only while the
        // activity is not finishing.
        if (!isFinishing()) {
            if (mPbRefresh != null) {
                mPbRefresh.setVisibility(View.GONE);
            }
            if (mRefreshLayout != null) {
                mRefreshLayout.finishRefresh();
            }
            if (hud != null && hud.isShowing()) {
                hud.dismiss();
            }
        }
    }
}
