/*
 * Records attendance for students in one of three entry modes: students picked beforehand, a whole
 * class, or a teacher's lesson record. onCreate reads the intent, builds default batch settings
 * from the clock and the logged-in teacher, sets up two lists (students still to punch in,
 * students already punched in), then asks a presenter to load data for the mode. Presenter
 * callbacks refill the shared lists in place, and the adapters show them. When the user confirms a
 * selection, generatePunchInInfo turns it into request beans held in punchInRequestBeans, which
 * getSelectStuDatas returns. Results from child screens update single rows or the batch defaults,
 * or trigger a refresh.
 */
package com.brarerio.android.vgbox.activity.manage.punch_in.no_schedule;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.manage.punch_in.ClassPunchInRecPresenterImpl;
import com.brarerio.android.vgbox.activity.manage.punch_in.GetPunchInDataPresenter;
import com.brarerio.android.vgbox.activity.manage.punch_in.PunchInContact;
import com.brarerio.android.vgbox.activity.manage.punch_in.PunchInModeType;
import com.brarerio.android.vgbox.activity.manage.punch_in.PunchInPresenter;
import com.brarerio.android.vgbox.activity.manage.punch_in.SetGeneralPunchInDataActivity;
import com.brarerio.android.vgbox.activity.manage.punch_in.class_punch_in_record.ClassPunchInRecContact;
import com.brarerio.android.vgbox.activity.manage.punch_in.class_punch_in_record.ClassPunchInRecordActivity;
import com.brarerio.android.vgbox.activity.manage.punch_in.set_punch_in_info.PunchInInformationActivity;
import com.brarerio.android.vgbox.bean.CourseArrangePunchInDataResponse;
import com.brarerio.android.vgbox.bean.PunchInDataResponse;
import com.brarerio.android.vgbox.bean.PunchInGeneralBean;
import com.brarerio.android.vgbox.bean.PunchInRequestBean;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.ClassManageEvent;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.course_plan.finish_confim.HasPunchInStuAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.course_plan.finish_confim.RechangePunchInInfoActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.class_details.attend_rec.HistoryAttendanceRecActivity;
import com.brarerio.android.vgbox.presentation.tea_center.detail.tea_rec.TeaClassRecordHistoryActivity;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DividerDecoration;
import com.brarerio.android.vgbox.widget.FootviewDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * 打卡
 */

public class NoSchedulePunchInActivity extends BaseActivity implements View.OnClickListener,PunchInContact.IDoPunchInView, PunchInContact.IGetPunchInDataView, ClassPunchInRecContact.ClassPunchInRecView, ClassPunchInRecContact.IclassPunchInInfoCallBack {
    /**
     * All fields annotated with BindView are injected by ButterKnife.bind in onCreate, so none of
     * them may be touched before setContentView and bind have run.
     */
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.nsv_activity_punch_in_stu_list)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.rl_parameter_setting)
    RelativeLayout mRlParameterSetting;
    @BindView(R.id.tv_backup)
    TextView mTvBackup;
    @BindView(R.id.tv_expent)
    TextView mTvExpent;
    @BindView(R.id.tv_tname)
    TextView mTvTname;
    @BindView(R.id.tv_punch_in_date)
    TextView mTvPunchInDate;
    @BindView(R.id.tv_punch_in_time)
    TextView mTvPunchInTime;
    @BindView(R.id.tv_subject)
    TextView mTvSubject;
    @BindView(R.id.iv_arrow)
    ImageView mIvArrow;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.tv_stu_count)
    TextView mTvStuCount;
    @BindView(R.id.tv_all)
    TextView mTvAll;
    @BindView(R.id.ck_all)
    ImageView mCkAll;
    @BindView(R.id.rv_no_punch_in_list)
    RecyclerView mRvNoPunchInList;
    @BindView(R.id.fl_no_punch_in)
    FrameLayout mFlNoPunchIn;
    @BindView(R.id.tv_has_punch_in_count)
    TextView mTvHasPunchInCount;
    @BindView(R.id.tv_has_punch_in_status_count)
    TextView mTvHasPunchInStatusCount;
    @BindView(R.id.rv_has_punch_in_list)
    RecyclerView mRvHasPunchInList;
    @BindView(R.id.fl_has_punch_in)
    FrameLayout mFlHasPunchIn;
    @BindView(R.id.pb)
    ProgressBar mPb;
    @BindView(R.id.rl_pb)
    RelativeLayout mPbRefresh;
    @BindView(R.id.ll_punch_card)
    LinearLayout mLlPunchCard;
    @BindView(R.id.rl_punch_card)
    RelativeLayout mRlPunchCard;
    @BindView(R.id.rl_today_punch_in_tip)
    RelativeLayout mRlTodayPunchInTip;
    @BindView(R.id.tv_punch_in_num)
    TextView mTvPunchInNum;
    @BindView(R.id.tv_no_punch_in_count)
    TextView mTvNoPunchInCount;
    @BindView(R.id.tv_hint_1)
    TextView mTvHint1;
    @BindView(R.id.tv_last_operate_tea)
    TextView mTvLastOperateTea;
    @BindView(R.id.tv_last_operate_time)
    TextView mTvLastOperateTime;
    @BindView(R.id.fl_last_operate_info)
    FrameLayout mFlLastOperateInfo;
    @BindView(R.id.iv_finish)
    ImageView mIvFinish;
    @BindView(R.id.ll_send)
    LinearLayout mLlSend;

    /**
     * Holds one of TYPE_SELECT_STU, TYPE_WHOLE_CLASS or TYPE_FROM_TEA_REC, read from the intent
     * and defaulting to TYPE_SELECT_STU. It picks the title, the loader requestData calls, and the
     * presenter method used to send.
     */
    private int type;
    private String mClassName;
    /**
     * Set from courseid being non-empty. When true, the default deduction comes from the intent's
     * expcnt extra instead of the fixed 1.0.
     */
    private boolean showSubjectFlg;//是否带有课程id
    private String courseid;//上课记录的课程id
    private boolean isShowAllBtn;//是否显示查看考勤记录的按钮
    /**
     * These values are stored under arg_punch_in_type. requestData matches the select-student case
     * against the literal 0, so TYPE_SELECT_STU has to stay 0.
     */
    public static final int TYPE_SELECT_STU = 0;
    public static final int TYPE_WHOLE_CLASS = 1;
    public static final int TYPE_FROM_TEA_REC = 2;
    /**
     * Default lesson deduction, computed in getGeneralParamsBean before the adapters exist. It is
     * copied into generalPkgBean and given to the unpunched adapter through setDefaultExpcnt.
     */
    private double excnt;
    /**
     * The same list objects are handed to the adapters, so loaders clear and refill them in place
     * instead of replacing them. Adapter positions index straight into these lists.
     */
    private List<PunchInDataResponse.StuListBean> mNoPunchInDataList;
    private List<PunchInDataResponse.StuListBean> mHasPunchInDataList;
    private NoSchedulePunchInAdapter mNoPunchInAdapter;
    private HasPunchInStuAdapter mHasPunchInAdapter;
    /**
     * Index of the row opened in PunchInInformationActivity. The initial -1 means no row is open,
     * and the SET_PUNCH_IN_INFO result is then not applied to any row.
     */
    private int curPos = -1;
    /**
     * Batch-wide defaults. getGeneralParamsBean builds them, the SetGeneralPunchInDataActivity
     * result replaces them, preHandleStuBean copies them onto rows, and getGeneratePunchInData
     * serializes them for whole-class sends.
     */
    private PunchInGeneralBean generalPkgBean;
    /**
     * Output of the last generatePunchInInfo call. It is null when that call aborted the batch,
     * and getSelectStuDatas returns it unchanged.
     */
    private List<PunchInRequestBean> punchInRequestBeans;
    private KProgressHUD hud;
    /**
     * Codes gathered during generatePunchInInfo: 0 for a student with no package, 1 or 2 by
     * package typesign, 3 when a single package was not chosen, 4 when the student has several
     * packages. Only 3 and 4 change what onClick shows.
     */
    private Set<Integer> punchInMode = new HashSet<>();
    /**
     * Comes from the general-settings result and is forwarded to both the per-student and the
     * general settings screens.
     */
    private boolean isLeaveConsumeLessonFlag = false;

    private PunchInContact.IPunchInPresenter iPunchInPresenter;
    private PunchInContact.IGetPunchInDataPresenter getPunchInDataPresenter;
    private String defaultTname;
    private ClassPunchInRecContact.ClassPunchInRecPresenter classPunchInRecPresenter;
    /**
     * Makes sure only the first load shows the full-screen progress overlay in onProgressShow.
     */
    private boolean isFirst=true;
    /**
     * Punched plus unpunched students from the last whole-class load, passed to the general
     * settings screen.
     */
    private int mStuNum=0;//总人数
    /**
     * Reset at the start of each generatePunchInInfo call. It selects which confirmation text the
     * send dialog shows.
     */
    boolean hasNonPositiveLeftHours=false;

    /**
     * Does nothing when the fragment or stids is null. stids is passed through unparsed and read
     * back by getStids. This starter alone takes its request code from the caller.
     */
    public static void startPunchInForSelectStuActivity(FragmentBase fragment, String stids, int selectedStudentNum, @PunchInModeType String punchInEntrant, int requestCode) {
        if (fragment != null && stids != null) {
            Intent intent = new Intent(fragment.getActivity(), NoSchedulePunchInActivity.class);
            intent.putExtra("arg_stid", stids);
            intent.putExtra("arg_select_stu_num", selectedStudentNum);
            intent.putExtra("arg_punch_in_type", TYPE_SELECT_STU);
            intent.putExtra("arg_punch_in_entrant", punchInEntrant);
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Requires the fragment to be attached (getActivity non-null) and a class id. The result comes
     * back under RequestCode.PUNCH_IN. The extra keys must match those read in initData and the
     * getters.
     */
    public static void startPunchInForWholeClassActivity(Fragment fragment, String claid, String name, int selectedStudentNum, String record_id, String courseid, double expcnt, @PunchInModeType String punchInEntrant, boolean isShowAllBtn) {
        if (fragment != null && fragment.getActivity() != null && claid != null) {
            Intent intent = new Intent(fragment.getActivity(), NoSchedulePunchInActivity.class);
            intent.putExtra("arg_claid", claid);
            intent.putExtra("arg_class_name", name);
            intent.putExtra("arg_course_id", courseid);
            intent.putExtra("arg_select_stu_num", selectedStudentNum);
            intent.putExtra("expcnt", expcnt);
            intent.putExtra("arg_record_id", record_id);
            intent.putExtra("arg_punch_in_type", TYPE_WHOLE_CLASS);
            intent.putExtra("arg_punch_in_entrant", punchInEntrant);
            intent.putExtra("ARG_SHOW_ALL", isShowAllBtn);
            fragment.startActivityForResult(intent, RequestCode.PUNCH_IN);
        }
    }

    /**
     * Puts the same extras as the Fragment overload, so the two have to change together when a key
     * is added or renamed.
     */
    public static void startPunchInForWholeClassActivity(Activity activity, String claid, String name, int selectedStudentNum, String record_id, String courseid, double expcnt, @PunchInModeType String punchInEntrant, boolean isShowAllBtn) {
        if (activity != null && claid != null) {
            Intent intent = new Intent(activity, NoSchedulePunchInActivity.class);
            intent.putExtra("arg_claid", claid);
            intent.putExtra("arg_class_name", name);
            intent.putExtra("arg_course_id", courseid);
            intent.putExtra("arg_select_stu_num", selectedStudentNum);
            intent.putExtra("expcnt", expcnt);
            intent.putExtra("arg_record_id", record_id);
            intent.putExtra("arg_punch_in_type", TYPE_WHOLE_CLASS);
            intent.putExtra("arg_punch_in_entrant", punchInEntrant);
            intent.putExtra("ARG_SHOW_ALL", isShowAllBtn);
            activity.startActivityForResult(intent, RequestCode.PUNCH_IN);
        }
    }

    /**
     * 从教师信息页进入点名
     *
     * @param fragmentBase
     * @param recordId
     * @param teaId
     * @param teaName
     * @param selectedStudentNumString
     * @param isShowAllBtn             是否有查看所有的按钮
     */
    public static void startClassPuchInFromTeaRecActivity(FragmentBase fragmentBase, String recordId, String teaId, String teaName, int selectedStudentNumString, boolean isShowAllBtn) {
        // Supplies no class id or class name, so initView uses the fixed title and tv_right opens
        // the teacher's record history. No entrant extra is set, so getPunchInEntrant returns null
        // in this mode.
        if (fragmentBase != null && fragmentBase.getActivity() != null && recordId != null && teaId != null) {
            Intent intent = new Intent(fragmentBase.getActivity(), NoSchedulePunchInActivity.class);
            intent.putExtra("arg_record_id", recordId);
            intent.putExtra("arg_select_stu_num", selectedStudentNumString);
            intent.putExtra("teacher_id", teaId);
            intent.putExtra("teacher_name", teaName);
            intent.putExtra("arg_punch_in_type", TYPE_FROM_TEA_REC);
            intent.putExtra("ARG_SHOW_ALL", isShowAllBtn);
            fragmentBase.startActivityForResult(intent, RequestCode.PUNCH_IN);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters. initData must run before initView because initRecycleView reads excnt and
        // the lists. The header needs generalPkgBean from initData. initListener needs the
        // adapters created in initView. requestData runs last so its callbacks find everything
        // bound.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_punch_in_stu_list);
        ButterKnife.bind(this);
        initData();
        initView();
        loadGeneralPunchInParamView(generalPkgBean);
        initListener();
        requestData();
    }


    private void initData() {
        isShowAllBtn = getIntent().getBooleanExtra("ARG_SHOW_ALL", false);
        type = getIntent().getIntExtra("arg_punch_in_type", TYPE_SELECT_STU);
        mClassName = getIntent().getStringExtra("arg_class_name");
        courseid = getIntent().getStringExtra("arg_course_id");
        // This has to be set before getGeneralParamsBean runs, since that method reads it to
        // choose the default deduction.
        showSubjectFlg = !TextUtils.isEmpty(courseid);
        // Both lists are created before initRecycleView hands them to the adapters.
        mNoPunchInDataList = new ArrayList<>();
        mHasPunchInDataList = new ArrayList<>();
        getGeneralParamsBean();
        iPunchInPresenter = new PunchInPresenter(this);
        getPunchInDataPresenter = new GetPunchInDataPresenter(this);
        // The new object is not stored here. classPunchInRecPresenter is assigned only through
        // setPresenter, and requestData uses it for whole-class loads that have a record id.
        new ClassPunchInRecPresenterImpl(this);
    }

    private void initView() {
        hud = HUDUtils.create(this);
        initRecycleView();
        // Whole-class mode shows the class name. The other modes use a fixed title string.
        if (NoSchedulePunchInActivity.TYPE_WHOLE_CLASS == type) {
            mTvTitle.setText(mClassName);
        } else {
            mTvTitle.setText("\u8bb0\u5f55\u8003\u52e4");
        }
        // The history button appears only when the caller asked for it. onClick acts on it only in
        // the teacher-record and whole-class modes.
        mTvRight.setVisibility(isShowAllBtn ? View.VISIBLE : View.GONE);
    }

    private void initListener() {
        mIvFinish.setOnClickListener(this);
        mCkAll.setOnClickListener(this);
        mLlSend.setOnClickListener(this);
        // Pull-to-refresh only. Clearing the checkbox, the send state and the adapter selection
        // before reloading stops old selected positions from pointing at rows in the new data.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mRefreshLayout.setNoMoreData(false);
                mCkAll.setSelected(false);
                mLlSend.setSelected(false);
                mNoPunchInAdapter.removeAllSelected();
                requestData();
            }
        });

        mNoPunchInAdapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener<PunchInDataResponse.StuListBean>() {
            @Override
            public void onItemClick(PunchInDataResponse.StuListBean bean, int position) {
                if (bean != null) {
                    // 1 为底部视图类型
                    if (1 != mNoPunchInAdapter.getItemViewType(position)) {
                        // The position is kept so the SET_PUNCH_IN_INFO result updates this row.
                        // The last boolean tells the detail screen whether the general settings
                        // carry a subject id.
                        curPos = position;
                        PunchInInformationActivity.startActivity(NoSchedulePunchInActivity.this, mNoPunchInDataList.get(curPos),isLeaveConsumeLessonFlag, courseid, !(null == generalPkgBean || TextUtils.isEmpty(generalPkgBean.subjectid)),RequestCode.SET_PUNCH_IN_INFO);
                    }
                }
            }
        });
        mNoPunchInAdapter.setOnDateChangeListener(new BaseRecyclerviewAdapter.OnDateChangeListener() {
            @Override
            public void onSelectDataNumChange(int num) {
                // The count is wrapped in a coloured font tag and rendered through Html.fromHtml.
                // For example, num 3 shows a coloured 3 between the surrounding text.
                String info = "\u5171<font color='#1797ce'>" + num + "</font>\u4eba";
                mTvNum.setText(Html.fromHtml(info));
                // Send looks active, and the count is visible, only while at least one row is
                // selected. The select-all checkbox follows the adapter's selectAllAttendStatus
                // after every change.
                if (num > 0) {
                    mLlSend.setSelected(true);
                    mTvNum.setVisibility(View.VISIBLE);
                } else {
                    mLlSend.setSelected(false);
                    mTvNum.setVisibility(View.GONE);
                }
                if (mNoPunchInAdapter.selectAllAttendStatus()) {
                    mCkAll.setSelected(true);
                } else {
                    mCkAll.setSelected(false);
                }
            }
        });
        mHasPunchInAdapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener<PunchInDataResponse.StuListBean>() {//修改已打卡学员的信息
            @Override
            public void onItemClick(PunchInDataResponse.StuListBean bean, int position) {
                // Gives an already punched student a request bean carrying its current attend type
                // before editing. A missing bean is created and attached to the row.
                PunchInRequestBean punchInRequestBean = bean.getPunchInPkg();
                if (punchInRequestBean == null) {
                    punchInRequestBean = new PunchInRequestBean();
                    bean.setPunchInPkg(punchInRequestBean);
                }
                punchInRequestBean.setAttendType(bean.attendType);
                // The change screen opens only when CommonUtil.showCantPunchInTip returns true. It
                // receives the batch date, the row's removal ids, the record id and the course id,
                // and its OK result triggers a full refresh.
                if (CommonUtil.showCantPunchInTip(NoSchedulePunchInActivity.this, bean)) {
                    RechangePunchInInfoActivity.startFromClassPunchInRecActivity(NoSchedulePunchInActivity.this, bean,  generalPkgBean.punchInDate, bean.getRemoveStdid(), bean.getRemoveSthid(), NoSchedulePunchInActivity.this.getSingleId(), courseid, RequestCode.CHANGE_PUNCH_IN_INFO);
                }
            }
        });

    }

    private void initRecycleView() {
        // Both lists sit inside a NestedScrollView with nested scrolling turned off, so the outer
        // scroll view does all the scrolling.
        mNoPunchInAdapter = new NoSchedulePunchInAdapter(NoSchedulePunchInActivity.this, mNoPunchInDataList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvNoPunchInList.setLayoutManager(linearLayoutManager);
        DividerDecoration divider = new DividerDecoration(NoSchedulePunchInActivity.this, 12, 0);
        mRvNoPunchInList.addItemDecoration(divider);
        mRvNoPunchInList.setAdapter(mNoPunchInAdapter);
        // excnt is already set by initData at this point, so the adapter gets the same default
        // deduction as generalPkgBean.
        mNoPunchInAdapter.setDefaultExpcnt(excnt);
        mRvNoPunchInList.setNestedScrollingEnabled(false);
        // Adds spacing after the last item, converting 10dp to pixels for the current screen.
        mRvNoPunchInList.addItemDecoration(new FootviewDecoration(SizeUtil.dip2px(NoSchedulePunchInActivity.this,10)));

        // The punched list uses the shared vertical setup with a 12 left padding, while the
        // unpunched list builds its layout manager and divider here.
        mHasPunchInAdapter = new HasPunchInStuAdapter(NoSchedulePunchInActivity.this, mHasPunchInDataList);
        mRvHasPunchInList.setAdapter(mHasPunchInAdapter);
        mRvHasPunchInList.setNestedScrollingEnabled(false);
        CommonUtil.initVerticalRecycleViewWithPaddingLeft(NoSchedulePunchInActivity.this, mRvHasPunchInList,12);
    }

    private void getGeneralParamsBean() {
        // Needs a logged-in user with a teacher record. The teacher's name becomes the default
        // operator shown in the header.
        String name = UserRepository.getInstance().getUserBean().getTeacher().getName();
        String sysDate = TimeUtil.getDateWithFormater("yyyy-MM-dd");
        String sysTime = TimeUtil.getDateWithFormater("HH:mm");

        // Splits the formatted clock values into numbers so the pieces can be reassembled with
        // padding. For example, month 3 becomes "03" via handleZero.
        String[] dateStrings = sysDate.split("-");
        String[] timeStrings = sysTime.split(":");

        int currentYear = Integer.parseInt(dateStrings[0]);
        int currentMonth = Integer.parseInt(dateStrings[1]);
        int currentDay = Integer.parseInt(dateStrings[2]);
        int currentHour = Integer.parseInt(timeStrings[0]);
        int currentMin = Integer.parseInt(timeStrings[1]);

        StringBuilder builder = new StringBuilder();
        builder.append(currentYear + "-" + handleZero("" + currentMonth) + "-" + handleZero("" + currentDay) + " ");
        // handleZero("0") returns "0" unchanged, so a zero minute takes this branch to produce
        // ":00". A minute of 5 goes through handleZero and becomes ":05". The hour is appended as
        // parsed, so 9:05 yields "9:05".
        if (currentMin == 0) {
            builder.append(currentHour + ":0" + currentMin);
        } else {
            builder.append(currentHour + ":" + handleZero("" + currentMin));
        }
        // The default deduction is 1.0. When a course id was passed, it becomes the intent's
        // expcnt, which itself falls back to 1.
        excnt = 1.0;
        if (showSubjectFlg) {
            excnt = getIntent().getDoubleExtra("expcnt", 1d);
        }
        generalPkgBean = new PunchInGeneralBean();
        generalPkgBean.expcnt = excnt;
        generalPkgBean.punchInDate = builder.toString();
        generalPkgBean.teaName = name;
        // "01" is the same attend code that generatePunchInInfo falls back to when a row has no
        // attend type set.
        generalPkgBean.attendType = "01";
    }


    /**
     * 不足两位，补0
     *
     * @param str
     * @return
     */
    private String handleZero(String str) {
        // Prefixes "0" only to one-character strings other than "0": "7" becomes "07", "12" stays
        // "12", "0" stays "0".
        StringBuffer sb = new StringBuffer();
        if (str.length() == 1) {
            if (!str.equals("0")) {
                sb.append("0");
            }
        }
        sb.append(str);
        return sb.toString();
    }


    /**
     * 生成项目传递的参数
     *
     * @return 请求点名时参数
     */
    private List<PunchInRequestBean> generatePunchInInfo() {
        // Both flags are rebuilt per call, so codes from an earlier aborted attempt do not leak
        // into the dialogs shown by onClick.
        hasNonPositiveLeftHours=false;
        List<PunchInRequestBean> punchInRequestBeen = new ArrayList<>();
        punchInMode.clear();
        // Keys of the adapter's selection map are row positions in mNoPunchInDataList. Each
        // selected row yields one new request bean, and the row's own bean is only read.
        for (int itemPos : mNoPunchInAdapter.getSelectMap().keySet()) {
            PunchInDataResponse.StuListBean bean = mNoPunchInDataList.get(itemPos);
            if (bean == null) {
                // A null row ends the loop. The beans collected up to that point are still
                // returned.
                break;
            }
            //判断剩余课时
            PunchInRequestBean packageBean = bean.getPunchInPkg();
            // Left hours that fail to parse are ignored. Values such as "0" or "-1.5" set the flag
            // that switches the confirmation text.
            if(packageBean!=null && packageBean.getLasthour()!=null){
                try{
                    double lastHour = Double.parseDouble(bean.getPunchInPkg().getLasthour());
                    if(lastHour <= 0){
                        hasNonPositiveLeftHours=true;
                    }
                }catch (NumberFormatException e){
                }
            }

            PunchInRequestBean item = new PunchInRequestBean();
            int pkgSize = bean.getPkgSize();
            // A size of 0 means no package. The request then uses typesign "21", punchtype "00",
            // zero deduction and a fixed package-name text. An empty stdid is sent as null, and an
            // empty attend type falls back to "01".
            if (0 == pkgSize) {
                punchInMode.add(0);
                if (packageBean == null) {
                    item.setAttendType("01");
                } else {
                    if (StringUtils.isEmptyString(packageBean.getStdid())) {
                        item.setStdid(null);
                    } else {
                        item.setStdid(packageBean.getStdid());
                    }
                    //未设置出勤状态时默认为出勤
                    if (StringUtils.isEmptyString(packageBean.getAttendType())) {
                        item.setAttendType("01");

                    } else {
                        item.setAttendType(packageBean.getAttendType());
                    }
                    item.setBack(StringUtils.handleString(packageBean.getBack()));
                }
                item.setClaid(bean.getClaid());
                item.setTypesign("21");
                item.setStids(bean.getStid());
                item.setPunchtype("00");
                item.setExpendcnt(0.0);
                item.setPaymentpackagename("\u672a\u7f34\u8d39");
            } else {
                // A paid student with no request bean aborts the whole batch before any mode code
                // is added.
                if (packageBean == null) {
                    return null;
                }
                // A paid student without a chosen package aborts the batch unless the row only
                // records attendance. Mode 4 (several packages) or 3 drives the explanation dialog.
                if (StringUtils.isEmptyString(packageBean.getStdid()) && !packageBean.isAttendOnlyFlg()) {
                    punchInMode.add(pkgSize > 1 ? 4 : 3);
                    return null;
                }
                // Mode 4 is also recorded for students that passed the stdid check, so onClick
                // gives mode 3 priority when explaining a null result.
                if (pkgSize > 1) {
                    punchInMode.add(4);
                }
                // Claid, attend type, remark and course item id are copied for every paid row. The
                // payment fields below are added only when the row is not attendance-only.
                item.setClaid(bean.getClaid());
                item.setAttendType(packageBean.getAttendType());
                String paymentPkgInfo;
                item.setBack(packageBean.getBack());
                item.setCilid(packageBean.getCilid());
                // Any typesign other than "00" or "01" adds code 1, and those two add code 2.
                // onClick does not read either code.
                if (!"00".equals(packageBean.getTypesign()) && !"01".equals(packageBean.getTypesign())) {
                    punchInMode.add(1);
                } else {
                    punchInMode.add(2);
                }

                // The alternate course id and its name are sent only when an alternate course was
                // chosen on the detail screen.
                if (!TextUtils.isEmpty(packageBean.getAltercilid())) {
                    item.setSelectCourseName(packageBean.getSelectCourseName());
                    item.setAltercilid(packageBean.getAltercilid());
                }
                item.setStids(packageBean.getStids());
                // Attendance-only rows send no deduction, class name, stdid, typesign or payment
                // id. They carry a fixed package-name text instead of the package description.
                if (packageBean.isAttendOnlyFlg()) {
                    paymentPkgInfo = "\u4ec5\u8bb0\u5f55\u51fa\u52e4";
                } else {
                    item.setExpendcnt(packageBean.getExpendcnt());
                    item.setClaname(packageBean.getCilname());
                    paymentPkgInfo = packageBean.getPkgTextInfo();
                    item.setStdid(packageBean.getStdid());
                    item.setTypesign(packageBean.getTypesign());
                    item.setPaymentid(packageBean.getPaymentid());
                }
                item.setPaymentpackagename(paymentPkgInfo);
                item.setAttendOnlyFlg(packageBean.getAttendOnlyFlg());
                item.setPunchtype("00");
                // The lesson date is copied only when set. preHandleStuBean fills it from the
                // batch date for every row it touches.
                if (!StringUtils.isEmptyString(packageBean.getLesdate())) {
                    item.setLesdate(packageBean.getLesdate());
                }
            }
            // Subject and teacher ids are copied in both the unpaid and paid branches whenever the
            // row's bean has them.
            if (packageBean != null && packageBean.getSubjectid() != null) {
                item.setSubjectid(packageBean.getSubjectid());
            }
            if (packageBean != null && !StringUtils.isEmptyString(packageBean.getTid())) {
                item.setTid(packageBean.getTid());
            }
            punchInRequestBeen.add(item);
        }
        return punchInRequestBeen;
    }

    private void requestData() {
        // Dispatches on type. Whole-class mode asks for today's class summary only when a record
        // id exists, then loads both lists. Teacher-record mode passes the teacher id from the
        // intent.
        if (0 == type) {
            getPunchInDataPresenter.getStuPunchInData();
        } else if (TYPE_WHOLE_CLASS == type) {
            if (!TextUtils.isEmpty(getSingleId()))
                classPunchInRecPresenter.getClassTodayPunchInInfo(this);
            getPunchInDataPresenter.getClassHasPunchInData();
        } else if (TYPE_FROM_TEA_REC == type) {
            String teaId = getIntent().getStringExtra("teacher_id");
            getPunchInDataPresenter.getFromTeaPunchInRecData(teaId);
        }
    }

    /**
     * A null bean leaves the header as it is. Each label prefix is five characters long to match
     * the span setText colours. The subject line is shown only when a subject id is set.
     */
    private void loadGeneralPunchInParamView(PunchInGeneralBean syncMode) {
        if (syncMode != null) {
            if (syncMode.backUp != null) {
                setText(mTvBackup, "\u5907\u6ce8\u8bf4\u660e\uff1a" + syncMode.backUp);
            } else {
                setText(mTvBackup, "\u5907\u6ce8\u8bf4\u660e\uff1a\u6682\u65e0");
            }
            setText(mTvExpent, "\u8bfe\u65f6\u6263\u51cf\uff1a" + CommonUtil.getDoubleString(syncMode.expcnt));
            setText(mTvTname, "\u6559\u5e08\u6559\u7ec3\uff1a" + syncMode.teaName);
            setText(mTvPunchInDate, "\u4e0a\u8bfe\u65f6\u95f4\uff1a" + syncMode.punchInDate);
            if (!TextUtils.isEmpty(syncMode.subjectid)) {
                mTvSubject.setVisibility(View.VISIBLE);
                setText(mTvSubject, "\u8bfe\u7a0b\u79d1\u76ee\uff1a" + syncMode.sname);
            } else {
                mTvSubject.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Colours the first five characters. SpannableString.setSpan throws when the text is shorter
     * than the span, so every caller must pass at least five characters.
     */
    private void setText(TextView textView, String string) {
        SpannableString spanString = new SpannableString(string);
        ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.weilai_color_104));//将字体变色
        spanString.setSpan(span, 0, 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        textView.setText(spanString);

    }

    // 将通用打卡参数应用到可打卡的学员
    private List<PunchInDataResponse.StuListBean> preHandleStuBean(List<PunchInDataResponse.StuListBean> list) {
        // Mutates rows in place and returns the same list, or a new empty list for null input.
        // Rows the adapter reports as unable to punch in are left untouched. Attendance-only rows
        // keep their own attend type and selection.
        if (list != null) {
            if (generalPkgBean != null) {
                for (int i = 0; i < list.size(); i++) {
                    PunchInDataResponse.StuListBean bean = list.get(i);
                    if (bean != null && mNoPunchInAdapter.canPunchIn(bean)) {
                        PunchInRequestBean punchInrequest = bean.getPunchInPkg();
                        if (punchInrequest == null) {
                            punchInrequest = new PunchInRequestBean();
                            bean.setPunchInPkg(punchInrequest);
                        }
                        punchInrequest.setExpendcnt(generalPkgBean.expcnt);
                        String backup = generalPkgBean.backUp;
                        if (backup != null) {
                            punchInrequest.setBack(backup);
                        }
                        if (!punchInrequest.isAttendOnlyFlg()) {
                            punchInrequest.setAttendType(generalPkgBean.attendType);
                            // Marking the row selected with the batch attend type means applying
                            // the general settings also selects every punchable row that is not
                            // attendance-only.
                            mNoPunchInAdapter.setSelected(i, generalPkgBean.attendType);
                        }
                        punchInrequest.settName(generalPkgBean.teaName);
                        punchInrequest.setTid(generalPkgBean.tid);
                        punchInrequest.settPhone(generalPkgBean.teaPhone);
                        punchInrequest.setLesdate(generalPkgBean.punchInDate);
                        punchInrequest.setSubjectid(generalPkgBean.subjectid);
                        punchInrequest.setSname(generalPkgBean.sname);
                    }
                }
            }
            return list;
        }
        return new ArrayList<>();
    }

    @OnClick({R.id.rl_parameter_setting, R.id.tv_all, R.id.ck_all, R.id.ll_send, R.id.tv_right, R.id.rl_today_punch_in_tip})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right:
                // Both history screens use request code 17103, which onActivityResult treats as a
                // reason to refresh.
                if (type == TYPE_FROM_TEA_REC) {
                    TeaClassRecordHistoryActivity.startForResult(this, getIntent().getStringExtra("teacher_id"), getIntent().getStringExtra("teacher_name"), 17103);
                } else if (type == TYPE_WHOLE_CLASS) {
                    HistoryAttendanceRecActivity.startForResult(this, getClaid(), mClassName, 17103);
                }
                break;
            case R.id.rl_parameter_setting:
                // The general settings screen opens only when there are unpunched students. It
                // receives the current defaults and the total student count.
                if (!CommonUtil.isListEmpty(mNoPunchInDataList)) {
                    SetGeneralPunchInDataActivity.start(this, generalPkgBean,mStuNum, isLeaveConsumeLessonFlag, showSubjectFlg, RequestCode.SET_GENERAL_PUNCH_IN_INFO);
                }
                break;
            case R.id.tv_all:
            case R.id.ck_all:
                // Toggles select-all based on the checkbox state. The adapter's selection callback
                // then sets the checkbox and the send state.
                if(mNoPunchInDataList.size()>0) {
                    if (mCkAll.isSelected()) {
                        mNoPunchInAdapter.removeAllSelected();
                    } else {
                        mNoPunchInAdapter.setSelectAll();
                    }
                }
                break;
            case R.id.ll_send:
                // Nothing happens with an empty selection. A non-null result shows a confirmation
                // whose text depends on hasNonPositiveLeftHours. Confirming sends through
                // punchInForClass with the record id in whole-class mode, and through punchIn
                // otherwise.
                if (mNoPunchInAdapter.getSelectMap().size() > 0) {
                    punchInRequestBeans = generatePunchInInfo();
                    if (punchInRequestBeans != null) {
                        DialogUtil.showTipsDialog(this, (hasNonPositiveLeftHours)?"\u6240\u9009\u5b66\u5458\u4e2d\u6709\u5269\u4f59\u8bfe\u65f6\u4e3a0\u6216\u8d1f\u8bfe\u65f6\uff0c\u8bf7\u786e\u8ba4\u662f\u5426\u7ee7\u7eed\u6253\u5361":"\u8bf7\u4ed4\u7ec6\u6838\u5bf9\u6bcf\u4e2a\u5b66\u5458\u7684\u6253\u5361\u4fe1\u606f\uff0c\u662f\u5426\u786e\u8ba4\u6253\u5361\uff1f", "\u53d6\u6d88", "\u786e\u8ba4\u6253\u5361", new DialogUtil.CommonHintCallBack() {
                            @Override
                            public void onRightClick() {
                                if (NoSchedulePunchInActivity.TYPE_WHOLE_CLASS == type) {
                                    iPunchInPresenter.punchInForClass(getSingleId());
                                } else {
                                    iPunchInPresenter.punchIn();
                                }
                            }

                            @Override
                            public void onLeftClick() {

                            }
                        });
                    } else {
                        // A null result shows the several-packages notice only when no
                        // single-package gap was found, and the unset-package notice otherwise.
                        // With neither code recorded, no dialog appears.
                        if (punchInMode.contains(4) && !punchInMode.contains(3)) {
                            DialogUtil.showTipsISeeDialog(this, "\u60a8\u9009\u62e9\u7684\u5b66\u5458\u6709\u591a\u4e2a\u5df2\u7f34\u8d39\u8bfe\u7a0b\uff0c\u8bf7\u5148\u53bb\u5b66\u5458\u4fe1\u606f\u9875\u9009\u62e9\u8be5\u5b66\u5458\u7684\u5df2\u7f34\u8d39\u8bfe\u7a0b");
                        } else if (punchInMode.contains(3)) {
                            DialogUtil.showTipsISeeDialog(this, "\u6709\u672a\u8bbe\u7f6e\u7f34\u8d39\u5305\u4fe1\u606f\u7684\u5b66\u5458\uff0c\u8bf7\u5148\u53bb\u5b66\u5458\u4fe1\u606f\u9875\u9009\u62e9\u8be5\u5b66\u5458\u7684\u7f34\u8d39\u5305");
                        }
                    }
                }
                break;
            case R.id.iv_finish:
                onBackPressed();
                break;
            case R.id.rl_today_punch_in_tip:
                // Opens the class's punch-in record list, keyed by the class id from the intent.
                Intent intent = new Intent();
                intent.setClass(this, ClassPunchInRecordActivity.class);
                intent.putExtra("class_id", getClaid());
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //修改完毕信息之后
        if (requestCode == RequestCode.SET_PUNCH_IN_INFO && resultCode == RESULT_OK && mNoPunchInDataList != null) {
            // Replaces the edited row's bean and re-selects it with the returned attend type. A
            // newly bought course sets pkgSize to 1, so generatePunchInInfo treats the row as a
            // paid single-package student.
            if (curPos > -1) {
                PunchInRequestBean bean = (PunchInRequestBean) data.getSerializableExtra("arg_punch_in_data");
                if (bean != null) {
                    mNoPunchInDataList.get(curPos).setPunchInPkg(bean);
                    mNoPunchInAdapter.setSelected(curPos, bean.getAttendType());
                    boolean isbuyCouse = data.getBooleanExtra("arg_new_buy_course", false);
                    if (isbuyCouse) {
                        mNoPunchInDataList.get(curPos).setPkgSize(1);
                    }
                }
            }
            mNoPunchInAdapter.notifyDataSetChanged();
        }

        // 设置默认全局参数后
        if (requestCode == RequestCode.SET_GENERAL_PUNCH_IN_INFO && resultCode == RESULT_OK && mNoPunchInDataList != null) {
            PunchInGeneralBean bean = (PunchInGeneralBean) data.getSerializableExtra("arg_set_general_params");
            // The leave flag is read on every OK result. The defaults are replaced only when a
            // bean came back, but they are re-shown and re-applied to all rows either way.
            isLeaveConsumeLessonFlag=data.getBooleanExtra("arg_set_leave_deducted_flag",false);
            if (bean != null) {
                generalPkgBean = bean;
            }
            loadGeneralPunchInParamView(generalPkgBean);
            mNoPunchInDataList = preHandleStuBean(mNoPunchInDataList);
            mNoPunchInAdapter.notifyDataSetChanged();
        }

        //修改已打卡学员信息返回后，要刷新数据
        if (requestCode == RequestCode.CHANGE_PUNCH_IN_INFO && resultCode == RESULT_OK) {
            // Propagates OK so the caller can refresh too. autoRefresh fires the refresh listener,
            // which clears the selection and calls requestData.
            setResult(RESULT_OK);
            mNestedScrollView.smoothScrollTo(0, 0);
            mRefreshLayout.autoRefresh();
        }

        //从考勤记录界面回来，刷新数据
        if (resultCode == RESULT_OK && requestCode == 17103) {
            setResult(RESULT_OK);
            mNestedScrollView.smoothScrollTo(0, 0);
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    public String getGeneratePunchInData() {
        // Only whole-class mode sends batch defaults, as a JSON object of attend type, date,
        // teacher id, deduction and remark. The deduction is stringified, so 1.0 becomes "1.0".
        // Other modes return null.
        if (TYPE_WHOLE_CLASS == type) {
            Map<String, String> map = new HashMap<>();
            map.put("attendType", generalPkgBean.attendType);
            map.put("punchInDate", generalPkgBean.punchInDate);
            map.put("tid", generalPkgBean.tid);
            map.put("expcnt", generalPkgBean.expcnt + "");
            map.put("backup", generalPkgBean.backUp);
            return new Gson().toJson(map);
        }
        return null;
    }

    @Override
    public String getPunchInEntrant() {
        // Each getter reads its intent extra on every call and returns null when the current entry
        // mode did not set that extra.
        return getIntent().getStringExtra("arg_punch_in_entrant");
    }

    @Override
    public String getSingleId() {
        return getIntent().getStringExtra("arg_record_id");
    }

    @Override
    public String getClaid() {
        return getIntent().getStringExtra("arg_claid");
    }

    @Override
    public String getStids() {
        return getIntent().getStringExtra("arg_stid");
    }


    @Override
    public String getSource() {
        return null;
    }

    @Override
    public void showLoading(boolean isLoading) {
    }

    @Override
    public List<PunchInRequestBean> getSelectStuDatas() {
        // Returns whatever the last generatePunchInInfo call produced, which may be null.
        return punchInRequestBeans;
    }

    public String getPunchInTip() {
        // Counts every unpunched row, not only the selected ones. For example, 3 rows give a
        // message containing 3, and an empty list uses the single-student text.
        if (mNoPunchInDataList != null && mNoPunchInDataList.size() > 0) {
            return "\u60a8\u5c06\u4e3a" + mNoPunchInDataList.size() + "\u540d\u5b66\u5458\u6253\u5361\uff0c\u786e\u5b9a\u6253\u5361\u5417?";
        }
        return "\u60a8\u5c06\u4e3a\u8be5\u5b66\u5458\u6253\u5361\uff0c\u786e\u5b9a\u6253\u5361\u5417?";
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    @Override
    public void onPunchInFailed(String msg) {
        // Restores the active look of the send button so the user can retry, then shows the
        // presenter's message.
        mLlSend.setSelected(true);
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void onPunchInProgress(boolean isProgress) {
        // The isShowing checks keep repeated progress calls from showing or dismissing the HUD
        // twice.
        if (isProgress) {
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
    public void onPunchInSuccess() {
        // Tells subscribers that attendance changed, reports RESULT_OK to the caller and closes
        // this screen.
        EventBus.getDefault().post(new ClassManageEvent("attend"));
        ToastUtil.toastCenter(this, "\u6253\u5361\u6210\u529f");
        mLlSend.setSelected(true);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onProgressShow() {
        // Only the first load shows the overlay. Later reloads rely on the refresh header, which
        // onProgressDismiss finishes.
        if (isFirst) {
            isFirst = false;
            mPbRefresh.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onProgressDismiss() {
        // Skips view work once the activity is finishing. The null checks guard views that may not
        // be bound.
        if (isViewFinished()) {
            return;
        }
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

    @Override
    public void onGetHasPunchInDataSuccess(CourseArrangePunchInDataResponse data) {
        if (isViewFinished()) {
            return;
        }
        mPbRefresh.setVisibility(View.GONE);
        mRefreshLayout.finishRefresh();
        // Total is punched plus unpunched, with empty lists counted as 0. For example, 4 punched
        // and 6 unpunched give 10.
        mStuNum=(CommonUtil.isListEmpty(data.isPunchList)?0:data.isPunchList.size())+(CommonUtil.isListEmpty(data.stuList)?0:data.stuList.size());
        //未点名
        mNoPunchInDataList.clear();
        // With no unpunched students, the section, arrow and bottom punch bar are hidden. The list
        // is still cleared so the adapter shows nothing stale.
        if (!CommonUtil.isListEmpty(data.stuList)) {
            mIvArrow.setVisibility(View.VISIBLE);
            mNoPunchInDataList.addAll(data.stuList);
            mFlNoPunchIn.setVisibility(View.VISIBLE);
            mTvStuCount.setText("\u5b66\u5458\u5171"+mStuNum +"\u4eba");
            mLlPunchCard.setVisibility(View.VISIBLE);

        } else {
            mIvArrow.setVisibility(View.GONE);
            mFlNoPunchIn.setVisibility(View.GONE);
            mLlPunchCard.setVisibility(View.GONE);
        }
        mNoPunchInAdapter.notifyDataSetChanged();

        // Re-checked on every load, so select-all follows whether anyone can punch in.
        if (mNoPunchInAdapter.getCanPunchInCount() != 0) {
            mCkAll.setEnabled(true);
            mTvAll.setEnabled(true);
        } else {
            mCkAll.setEnabled(false);
            mTvAll.setEnabled(false);
        }

        //已点名
        mHasPunchInDataList.clear();
        // The punched summary uses the server's counts rather than the list size. The section is
        // hidden when the list is empty.
        if (!CommonUtil.isListEmpty(data.isPunchList)) {
            mHasPunchInDataList.addAll(data.isPunchList);
            mFlHasPunchIn.setVisibility(View.VISIBLE);
            mTvHasPunchInCount.setText(data.punchCnt + "\u4eba\u5df2\u6253\u5361");
            mTvHasPunchInStatusCount.setText("\u51fa\u52e4" + data.attendCnt + "   \u8bf7\u5047" + data.leaveCnt + "   \u672a\u5230" + data.unAttendCnt);
        } else {
            mFlHasPunchIn.setVisibility(View.GONE);
        }
        mHasPunchInAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetPunchInDataSuccess(List<PunchInDataResponse.StuListBean> data) {
        // Refills the unpunched list in place. Null or empty data leaves it empty. The punched
        // list and the counters are not touched.
        mNoPunchInDataList.clear();
        if (data != null && data.size() > 0) {
            mNoPunchInDataList.addAll(data);
        }
        mNoPunchInAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetPunchInDataFailed(String msg) {
        // Hides the expand arrow. Appending "" turns a null message into the text "null" rather
        // than passing null to the toast.
        mIvArrow.setVisibility(View.GONE);
        ToastUtil.toastCenter(this, msg + "");
    }

    @Override
    public void setPresenter(ClassPunchInRecContact.ClassPunchInRecPresenter presenter) {
        // The only place classPunchInRecPresenter is set. requestData relies on it for whole-class
        // loads that have a record id.
        classPunchInRecPresenter = presenter;
    }

    @Override
    public void onResult(boolean isSuccess, String remainPunchNum, String date, String op, String optime) {
        // Shows the last operator and time only when the call succeeded and both values are
        // non-empty. Otherwise both views are hidden.
        if (isSuccess) {
            if (!TextUtils.isEmpty(op) && !TextUtils.isEmpty(optime)) {
                mTvLastOperateTea.setVisibility(View.VISIBLE);
                mTvLastOperateTime.setVisibility(View.VISIBLE);
                mTvLastOperateTea.setText(op + "\u63d0\u4ea4");
                mTvLastOperateTime.setText(TimeUtil.InformationTime(optime));
            } else {
                mTvLastOperateTea.setVisibility(View.GONE);
                mTvLastOperateTime.setVisibility(View.GONE);
            }
        } else {
            mTvLastOperateTea.setVisibility(View.GONE);
            mTvLastOperateTime.setVisibility(View.GONE);
        }
    }

}
