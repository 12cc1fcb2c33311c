/*
 * Shows one scheduled lesson and lets staff record attendance for its students, then submits those
 * records. onCreate reads the intent extras, builds the presenter, builds the views and asks the
 * presenter for the lesson detail. getDetailDataSuccess stores the lesson bean, fills the header
 * through loadCoursePlanInfo and, when needGetDetailAndLoadStu is set, calls refreshData.
 * refreshData loads the student lists by teacher, class or student ids, and
 * onGetPunchInDataSuccess splits them into not-punched and punched lists. Tapping send builds
 * request beans with generatePunchInInfo and stores them in punchInRequestBeans, which the
 * presenter reads through getSelectStuDatas after the user confirms. Child screens report back
 * through onActivityResult, which marks this screen's result OK and reloads the data.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.course_plan.finish_confim;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Html;
import android.text.SpannableString;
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
import com.brarerio.android.vgbox.activity.manage.punch_in.set_punch_in_info.PunchInInformationActivity;
import com.brarerio.android.vgbox.bean.CourseArrangePunchInDataResponse;
import com.brarerio.android.vgbox.bean.OrgCoursePlanDetailBean;
import com.brarerio.android.vgbox.bean.PunchInDataResponse;
import com.brarerio.android.vgbox.bean.PunchInRequestBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.ClassManageEvent;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.OrgCourseScheduleContract;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.add_schedule.AddOrEditCourseScheduleActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.leave_adjust.LeaveApplyListActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.class_details.attend_rec.HistoryAttendanceRecActivity;
import com.brarerio.android.vgbox.presentation.tea_center.detail.tea_rec.TeaClassRecordHistoryActivity;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.FootviewDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

//完成排课 打卡页面
public class CourseDetailAndPunchInActivity extends BaseActivity implements View.OnClickListener, OrgCourseScheduleContract.CourseConfirmPunchInView {
    //从普通入口进来
    public static final int TYPE_FROM_NORMAL = 0;
    //从班级打卡入口进来
    public static final int TYPE_FROM_CLASS = 1;
    //从老师记录打卡入口进来
    public static final int TYPE_FROM_TEACHER = 2;
    /**
     * Views below are bound by ButterKnife.bind in onCreate, so none of them may be touched before
     * that call.
     */
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    /**
     * Visible only when the ARG_SHOW_ALL extra is true; a click opens the history screen for
     * teacher or class entries.
     */
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.tv_plan_time)
    TextView mTvPlanTime;
    @BindView(R.id.tv_class_name)
    TextView mTvClassName;
    @BindView(R.id.tv_tea_name)
    TextView mTvTeaName;
    /**
     * Hidden when the user may not edit this lesson, and also once any student has been punched
     * in.
     */
    @BindView(R.id.ll_edit)
    LinearLayout mLlEdit;
    //存最后一条操作排课人的信息
    @BindView(R.id.fl_last_operate_info)
    FrameLayout mFlLastOperateInfo;
    @BindView(R.id.tv_last_operate_time)
    TextView mTvLastOperateTime;
    @BindView(R.id.tv_last_operate_tea)
    TextView mTvLastOperateTea;
    /**
     * Pull to refresh calls refreshData; load more is turned off in initView.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.fl_has_punch_in)
    FrameLayout mFlHasPunchIn;
    @BindView(R.id.tv_has_punch_in_count)
    TextView mTvHasPunchInCount;
    @BindView(R.id.tv_has_punch_in_status_count)
    TextView mTvHasPunchInStatusCount;
    @BindView(R.id.rv_has_punch_in_list)
    RecyclerView mRvHasPunchInList;
    @BindView(R.id.fl_no_punch_in)
    FrameLayout mFlNoPunchIn;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    /**
     * Its selected state mirrors "all selectable students chosen". Its enabled state is cleared
     * for status "04" lessons or when no student can be punched in.
     */
    @BindView(R.id.ck_all)
    ImageView mCkAll;
    @BindView(R.id.tv_all)
    TextView mTvAll;
    @BindView(R.id.ll_tea_class_address)
    LinearLayout mLlTeaClassAddress;
    @BindView(R.id.tv_no_punch_in_count)
    TextView mTvNoPunchInCount;
    @BindView(R.id.rv_no_punch_in_list)
    RecyclerView mRvNoPunchInList;
    @BindView(R.id.tv_stu_count)
    TextView mTvStuCount;
    @BindView(R.id.ll_punch_card)
    LinearLayout mLlPunchCard;
    @BindView(R.id.iv_finish)
    ImageView mIvFinish;
    @BindView(R.id.pb)
    ProgressBar mPb;
    /**
     * Full-screen progress, made visible while a lesson reload runs after an edit and hidden when
     * the student data succeeds or fails.
     */
    @BindView(R.id.rl_pb)
    RelativeLayout mRlPb;
    @BindView(R.id.rl_punch_card)
    RelativeLayout mRlPunchCard;
    @BindView(R.id.root)
    RelativeLayout mRoot;
    //没有任何学员数据时的空视图
    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;
    /**
     * Marked selected when at least one student is chosen; a click submits the chosen students.
     */
    @BindView(R.id.ll_send)
    LinearLayout mLlSend;
    @BindView(R.id.iv_edit)
    ImageView mIvEdit;
    @BindView(R.id.tv_attend_num)
    TextView mTvAttendNum;
    @BindView(R.id.rl_info)
    RelativeLayout mRlInfo;
    @BindView(R.id.nsv_activity_course_detail_and_punch_in)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.tv_class_address)
    TextView mTvClassAddress;
    @BindView(R.id.v_teacher_address_divider)
    View mViewTeacherAddressDivider;
    /**
     * Both lists are created once in initData and handed to the adapters, so refreshes clear and
     * refill them in place rather than replacing them.
     */
    private List<PunchInDataResponse.StuListBean> mNoPunchInDataList;
    private List<PunchInDataResponse.StuListBean> mHasPunchInDataList;
    private CourseDetailAndPunchInAdapter mNoPunchInAdapter;
    private HasPunchInStuAdapter mHasPunchInAdapter;
    //传递的排课ID
    private String mCtid;
    //班级ID
    private String mClaid;
    //学员ID列表（JSON）
    private String mStids;
    //入口类型
    private int typeFrom;
    /**
     * Null until getDetailDataSuccess runs. generatePunchInInfo, the list click listeners and the
     * edit button dereference it, so they depend on the detail having loaded.
     */
    private OrgCoursePlanDetailBean.ClasstableBean mClassTableListBean;
    /**
     * exactdate plus " " plus starttime; it stays null when the lesson has no exactdate.
     */
    private String mLesDate;
    //提交完成排课消息时候的排课Presenter
    OrgCourseScheduleContract.CourseConfirmPunchInPresenter presenter;
    //提交打卡数据时候的数据集合
    private List<PunchInRequestBean> punchInRequestBeans;
    private int type;
    private String mSubjectId;
    private boolean isShowAllBtn;
    private KProgressHUD hud;
    private int selectSize = 0;
    /**
     * Codes collected by generatePunchInInfo: 0 for a student without packages, 1 or 2 by package
     * typesign, 3 for a missing package or stdid, and 4 for several packages. onClick reads 3 and
     * 4 to pick the tip dialog.
     */
    private Set<Integer> punchInMode = new HashSet<>();
    private String mCourseId;

    /**
     * Callbacks check this so results that arrive while the activity is finishing don't touch its
     * views.
     */
    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: initData creates the lists and the presenter, and initView builds the
        // adapters over those lists and creates hud. Only then can the detail request and its
        // callbacks run.
        setContentView(R.layout.activity_course_detail_and_punch_in);
        ButterKnife.bind(this);
        initData();
        initView();
        // presenter is non-null here because the presenter constructor in initData calls back into
        // setPresenter.
        presenter.getDetailInfo();
    }

    /**
     * Builds one request bean per selected row, in the order the select map yields its keys. It
     * returns null at the first selected student who has packages but no usable one; punchInMode
     * then holds 3 or 4 for the caller's tip. It also recomputes hasZeroRemainingHours.
     */
    private List<PunchInRequestBean> generatePunchInInfo() {
        // Reset on every build so a warning from an earlier selection does not carry over.
        hasZeroRemainingHours = false;
        List<PunchInRequestBean> list;
        list = new ArrayList<>();
        PunchInRequestBean punchInRequestBean;
        punchInMode.clear();
        // Select-map keys are positions in mNoPunchInDataList, so the map must be cleared whenever
        // that list is refilled, as refreshData does.
        for (Integer integer : mNoPunchInAdapter.getSelectMap().keySet()) {
            PunchInDataResponse.StuListBean item = mNoPunchInDataList.get(integer);
            // A null row ends the loop, and the beans built so far are returned.
            if (item == null) break;
            PunchInRequestBean pkg = item.getPunchInPkg();
            //计算是否余额为0
            if (pkg!= null && pkg.getLasthour() != null) {
                try {
                    // Lasthour is parsed as a decimal; "0" or "-1.5" sets the warning flag, and
                    // text that is not a number is ignored.
                    double lasthour = Double.parseDouble(item.getPunchInPkg().getLasthour());
                    if (lasthour <= 0) {
                        hasZeroRemainingHours = true;
                    }
                } catch (NumberFormatException ignored) {

                }
            }
            punchInRequestBean = new PunchInRequestBean();
            int size = item.getPkgSize();
            // A student with no packages gets mode 0 and a bean with typesign "21", expendcnt 0
            // and the unpaid label. Its attend type defaults to "01" when there is no package or
            // the package's attend type is blank.
            if (size == 0) {
                punchInMode.add(0);
                if (pkg==null) {
                    punchInRequestBean.setAttendType("01");
                } else {
                    if (StringUtils.isEmptyString(pkg.getStdid())) {
                        // A blank stdid is sent as null rather than as an empty string.
                        punchInRequestBean.setStdid(null);
                    } else {
                        punchInRequestBean.setStdid(pkg.getStdid());
                    }
                    if (StringUtils.isEmptyString(pkg.getAttendType())) {
                        punchInRequestBean.setAttendType("01");
                    } else {
                        punchInRequestBean.setAttendType(pkg.getAttendType());
                    }

                    punchInRequestBean.setBack(StringUtils.handleString(pkg.getBack()));
                }
                punchInRequestBean.setClaid(item.getClaid());
                punchInRequestBean.setTypesign("21");
                punchInRequestBean.setStids(item.getStid());
                punchInRequestBean.setPunchtype("00");
                punchInRequestBean.setExpendcnt(0);
                punchInRequestBean.setPaymentpackagename("未缴费");
            } else {
                if (pkg != null) {
                    // A package with a blank stdid that is not attend-only cannot be billed, so
                    // the whole build stops with mode 3 and nothing is submitted.
                    if (StringUtils.isEmptyString(pkg.getStdid()) && !pkg.isAttendOnlyFlg() ) {
                        punchInMode.add(3);
                        return null;
                    }
                    // Mode 4 is recorded here and when no package is chosen. It affects the dialog
                    // only if a return null ends the build, and then its tip is shown ahead of the
                    // mode 3 tip.
                    if (size > 1) {
                        punchInMode.add(4);
                    }
                    punchInRequestBean.setClaid(item.getClaid());
                    punchInRequestBean.setAttendType(pkg.getAttendType());
                    punchInRequestBean.setBack(pkg.getBack());
                    punchInRequestBean.setCilid(pkg.getCilid());
                    punchInRequestBean.setTypesign(pkg.getTypesign());
                    // Typesign "00" or "01" is counted as mode 2, and any other typesign as mode
                    // 1.
                    if ("00".equals(pkg.getTypesign())||"01".equals(pkg.getTypesign())){
                        punchInMode.add(2);
                    }else{
                        punchInMode.add(1);
                    }
                    // The alternate course id and its name are copied only together, and only when
                    // the id is present.
                    if (!TextUtils.isEmpty(pkg.getAltercilid())) {
                        punchInRequestBean.setSelectCourseName(pkg.getSelectCourseName());
                        punchInRequestBean.setAltercilid(pkg.getAltercilid());
                    }
                    punchInRequestBean.setStids(pkg.getStids());
                    String paymentPackageName = pkg.getPkgTextInfo();
                    // Attend-only packages replace the package label and skip the billing fields,
                    // so expendcnt, stdid, payment id and end time keep the bean's defaults.
                    if (pkg.isAttendOnlyFlg()){
                        paymentPackageName = "仅记录出勤";
                    }else {
                        punchInRequestBean.setExpendcnt(pkg.getExpendcnt());
                        punchInRequestBean.setStdid(pkg.getStdid());
                        punchInRequestBean.setClaname(pkg.getCilname());
                        punchInRequestBean.setPaymentid(pkg.getPaymentid());
                        punchInRequestBean.setCilid(pkg.getCilid());
                        punchInRequestBean.setEndtime(pkg.getEndtime());

                    }
                    punchInRequestBean.setPaymentpackagename(paymentPackageName);
                    punchInRequestBean.setAttendOnlyFlg(pkg.getAttendOnlyFlg());
                    punchInRequestBean.setPunchtype("00");
                } else {
                    // With packages but none chosen, more than one package gives mode 4 and
                    // exactly one gives mode 3; both abort the build.
                    punchInMode.add(size > 1 ? 4 : 3);
                    return null;
                }

            }
            // Lesdate is set under the same condition that builds mLesDate, so it is never set to
            // null from a missing date.
            if (!StringUtils.isEmptyString(mClassTableListBean.exactdate)){
                punchInRequestBean.setLesdate(mLesDate);
            }
            if (!StringUtils.isEmptyString(mClassTableListBean.uid)) {
                punchInRequestBean.setTid(mClassTableListBean.uid);
            }
            // The subject id comes only from the chosen package; the no-package branch can still
            // set it when pkg exists with size 0.
            if (pkg != null) {
                if (pkg.getSubjectid() != null) {
                    punchInRequestBean.setSubjectid(pkg.getSubjectid());
                }
            }

            list.add(punchInRequestBean);

        }
        return list;
    }


    @Override
    public String getClaid() {
        return this.mClaid;
    }

    @Override
    public String getCtid() {
        return this.mCtid;
    }

    @Override
    public String getStids() {
        return this.mStids;
    }

    /**
     * Written by generatePunchInInfo and read only when onClick picks the confirm dialog's text.
     */
    boolean hasZeroRemainingHours = false;

    @Override
    public void setPresenter(OrgCourseScheduleContract.CourseConfirmPunchInPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Show and dismiss are each guarded by the HUD's current state, so repeated calls with the
     * same flag do nothing, and calls after finishing are ignored.
     */
    @Override
    public void showLoading(boolean b) {
        if (isViewFinished()) return;
        if (b) {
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
    public void onGetPunchInDataSuccess(CourseArrangePunchInDataResponse response) {
        if (isViewFinished()) return;
        mRlPb.setVisibility(View.GONE);
        // Ends a pull-to-refresh or autoRefresh started elsewhere.
        mRefreshLayout.finishRefresh();

        //数据处理
        //未打卡
        mNoPunchInDataList.clear();
        if (response.noPunchList != null && !CommonUtil.isListEmpty(response.noPunchList)) {
            mNoPunchInDataList.addAll(response.noPunchList);
            mFlNoPunchIn.setVisibility(View.VISIBLE);
            mLlPunchCard.setVisibility(View.VISIBLE);
        } else {
            mFlNoPunchIn.setVisibility(View.GONE);
            mLlPunchCard.setVisibility(View.GONE);
        }
        // The default count comes from the lesson's expendcnt, which is 1 until the detail loads.
        mNoPunchInAdapter.setDefaultExpcnt(mExpcnt);
        mNoPunchInAdapter.notifyDataSetChanged();
        //如果全选按钮被启用了
        if (mCkAll.isEnabled()) {
            //有可打卡的学员时才启用全选
            if (mNoPunchInAdapter.getCanPunchInCount() != 0) {
                // Once this disables select-all, only loadCoursePlanInfo turns it back on, because
                // the check above skips disabled buttons.
                mCkAll.setEnabled(true);
                mTvAll.setEnabled(true);
            } else {
                mCkAll.setEnabled(false);
                mTvAll.setEnabled(false);
            }
        }

        //已打卡
        mHasPunchInDataList.clear();
        if (response.isPunchList != null && !CommonUtil.isListEmpty(response.isPunchList)) {
            // Any punched student locks the lesson info row and hides edit, matching the check in
            // the edit click.
            mRlInfo.setEnabled(false);
            mLlEdit.setVisibility(View.GONE);
            mHasPunchInDataList.addAll(response.isPunchList);
            mFlHasPunchIn.setVisibility(View.VISIBLE);
            // Counts come from the response fields, not from the list size.
            mTvHasPunchInCount.setText(response.punchCnt+"人已打卡");
            mTvHasPunchInStatusCount.setText("出勤"+response.attendCnt+"   请假"+response.leaveCnt+"   未到"+response.unAttendCnt);
        } else {
            mRlInfo.setEnabled(true);
            mFlHasPunchIn.setVisibility(View.GONE);

        }

        // Replaces the shouldnum count that loadCoursePlanInfo showed with the server's stdCnt.
        mTvStuCount.setText("学员共"+response.stdCnt+"人");



        // Only rows the adapter says can be punched in are counted, so 5 rows with 2 blocked give
        // "3人未打卡".
        int unPunchCount = 0;
        if (response.noPunchList != null && !CommonUtil.isListEmpty(response.noPunchList)) {
            for (PunchInDataResponse.StuListBean stuListBean : response.noPunchList) {
                if (mNoPunchInAdapter.canPunchIn(stuListBean)){
                    unPunchCount++;
                }
            }
        }
        mTvNoPunchInCount.setText(unPunchCount+"人未打卡");

        if (response.noPunchList == null || CommonUtil.isListEmpty(response.noPunchList)) {
            mFlNoPunchIn.setVisibility(View.GONE);
        } else {
            mFlNoPunchIn.setVisibility(View.VISIBLE);
        }

        // The pending count shows only when both lists are non-empty and at least one row can
        // still be punched in.
        if (response.noPunchList == null || response.isPunchList == null || CommonUtil.isListEmpty(response.noPunchList) || CommonUtil.isListEmpty(response.isPunchList)) {
            mTvNoPunchInCount.setVisibility(View.GONE);
        } else if (unPunchCount > 0) {
            mTvNoPunchInCount.setVisibility(View.VISIBLE);
        } else {
            mTvNoPunchInCount.setVisibility(View.GONE);
        }

        mHasPunchInAdapter.notifyDataSetChanged();

        //两个列表都为空时显示空视图
        if ((response.noPunchList == null || CommonUtil.isListEmpty(response.noPunchList))
                && (response.isPunchList == null || CommonUtil.isListEmpty(response.isPunchList))) {
            mTvEmptyView.setVisibility(View.VISIBLE);
        } else {
            mTvEmptyView.setVisibility(View.GONE);
        }
    }

    //初始化布局
    private void initView() {
        // Runs before any data arrives, so the texts filled by loadCoursePlanInfo are set later,
        // over the layout defaults.
        mTvTitle.setText("考勤详情");
        mRefreshLayout.setEnableLoadMore(false);
        mTvRight.setVisibility(isShowAllBtn ? View.VISIBLE : View.GONE);
        // Created here, before the first detail request, because getDetailDataSuccess and the
        // result handlers call hud without a null check.
        hud = HUDUtils.create(this);
        initRecyclerview();

        //下拉刷新监听
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshData();
            }
        });
    }
    /**
     * True on the first load and after a lesson edit, so the detail callback also reloads the
     * students. Result handlers that reload through autoRefresh set it to false to avoid a second
     * load.
     */
    private boolean needGetDetailAndLoadStu = true;
    //初始化列表监听
    private void initListener() {
        mNoPunchInAdapter.setClickListener(new CourseDetailAndPunchInAdapter.ClickListener() {
            @Override
            public void onLeave(int pos) {
                // The leave list opens only for rows whose isLeave is "01"; its OK result reloads
                // this screen.
                if ("01".equals(mNoPunchInDataList.get(pos).getIsLeave())){
                    int requestCode = REQUEST_LEAVE_LIST;
                    //请假
                    startActivityForResult(new Intent(CourseDetailAndPunchInActivity.this, LeaveApplyListActivity.class), requestCode);
                }
            }
        });
        mNoPunchInAdapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener<PunchInDataResponse.StuListBean>() {
            @Override
            public void onItemClick(PunchInDataResponse.StuListBean bean, int position) {
                if (bean == null) return;
                // Rows of item view type 1 are not opened.
                if (1 != mNoPunchInAdapter.getItemViewType(position)) {
                    // Remembered so onActivityResult can write the returned package back into this
                    // row.
                    curPos = position;
                    // The lesson's subject is copied onto the row only when the lesson has one, so
                    // the next screen can preselect it.
                    if (!TextUtils.isEmpty(mClassTableListBean.subjectid)){
                        bean.subjectid=mClassTableListBean.subjectid;
                        bean.sname=mClassTableListBean.sname;
                    }
                    PunchInInformationActivity.startFromCourseConfirmActivity(CourseDetailAndPunchInActivity.this, bean
                            , mNoPunchInAdapter.getSelectMap().get(curPos), mLesDate, mClassTableListBean.uText, mClassTableListBean.uid, mClassTableListBean.uphone, mCtid,mCourseId, REQUEST_PUNCH_INFO);

                }

            }
        });

        mNoPunchInAdapter.setOnDateChangeListener(new BaseRecyclerviewAdapter.OnDateChangeListener() {
            //选择的学生人数变化
            @Override
            public void onSelectDataNumChange(int num) {
                // The count is wrapped in a coloured font tag, so 3 renders as "共3人" with the 3
                // highlighted.
                String numText = "共<font color='#1797ce'>" + num + "</font>人";
                mTvNum.setText(Html.fromHtml(numText));
                if (num > 0) {
                    mLlSend.setSelected(true);
                    mTvNum.setVisibility(View.VISIBLE);
                } else {
                    mLlSend.setSelected(false);
                    mTvNum.setVisibility(View.GONE);
                }

                //说明学员都选中了
                if (mNoPunchInAdapter.selectAllAttendStatus()) {
                    mCkAll.setSelected(true);
                } else {
                    mCkAll.setSelected(false);
                }

            }
        });

        mHasPunchInAdapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener<PunchInDataResponse.StuListBean>() {
            @Override
            public void onItemClick(PunchInDataResponse.StuListBean bean, int position) {
                // Punched rows may have no package object, so an empty one is created to carry the
                // row's attend type.
                if (bean.getPunchInPkg() == null) {
                    bean.setPunchInPkg(new PunchInRequestBean());
                }
                bean.getPunchInPkg().setAttendType(bean.getType());
                HashMap<String, String> paramMap = new HashMap<>();
                if (!TextUtils.isEmpty(bean.subjectid)){
                    // Only the first entry of the comma-separated subjectid and sname is passed;
                    // "s1,s2" with "A,B" gives the map {s1=A}.
                    paramMap.put(bean.subjectid.split(",")[0],bean.sname.split(",")[0]);
                }
                // The change screen opens only when showCantPunchInTip returns true for this row.
                if (CommonUtil.showCantPunchInTip(CourseDetailAndPunchInActivity.this, bean)) {
                    RechangePunchInInfoActivity.startFromCourseConfirmActivity(CourseDetailAndPunchInActivity.this,bean,mLesDate,
                            mClassTableListBean.uText, mClassTableListBean.uid,
                            mClassTableListBean.uphone, mCtid, bean.getRemoveStdid(),bean.getRemoveSthid(),mClassTableListBean.courseid,paramMap, RESQUEST_CHANGE_PUNCH_INFO);
                }
            }
        });
    }

    //初始化Recyclerview
    private void initRecyclerview() {
        mNoPunchInAdapter = new CourseDetailAndPunchInAdapter(this, mNoPunchInDataList);
        mRvNoPunchInList.setAdapter(mNoPunchInAdapter);
        // Nested scrolling is off on both lists so the NestedScrollView scrolls them as one page.
        mRvNoPunchInList.setNestedScrollingEnabled(false);
        RecyclerView.ItemAnimator itemAnimator = mRvNoPunchInList.getItemAnimator();
        if(itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        CommonUtil.initVerticalRecycleViewWithPaddingLeft(this,mRvNoPunchInList,12);
        if (mRvNoPunchInList.getItemAnimator() != null){
            mRvNoPunchInList.getItemAnimator().setChangeDuration(0);
        }
        mHasPunchInAdapter = new HasPunchInStuAdapter(this, mHasPunchInDataList);
        // The 10dp footer decoration is added only to the not-punched list.
        mRvNoPunchInList.addItemDecoration(new FootviewDecoration(SizeUtil.dip2px(this, 10)));
        mRvHasPunchInList.setAdapter(mHasPunchInAdapter);
        mRvHasPunchInList.setNestedScrollingEnabled(false);
        CommonUtil.initVerticalRecycleViewWithPaddingLeft(this,mRvHasPunchInList,12);
    }

    /**
     * Expected class hours per student, read from the lesson and passed to the adapter as its
     * default.
     */
    private float mExpcnt = 1;
    //加载排课信息
    private void loadCoursePlanInfo() {
        //时间
        if (!StringUtils.isEmptyString(mClassTableListBean.exactdate)) {
            // The plan time is the date as formatted by TimeUtil, followed by "starttime-endtime".
            String time = TimeUtil.getTodayOrDateNoMinute(mClassTableListBean.exactdate,
                    "yyyy-MM-dd") + " " + mClassTableListBean.starttime + "-" + mClassTableListBean.endtime;
            mTvPlanTime.setText(time);
            mLesDate = mClassTableListBean.exactdate + " " + mClassTableListBean.starttime;
        } else {
            mTvPlanTime.setText("暂无计划时间");
        }

        if (!TextUtils.isEmpty(mClassTableListBean.stid)) {
            final List<String> strings = Arrays.asList(mClassTableListBean.stid.split(","));
            mStids = new Gson().toJson(strings);
        }

        // mClaid is only overwritten when non-empty, which is why the edit result clears it and
        // mStids before reloading.
        if (!TextUtils.isEmpty(mClassTableListBean.claid)) {
            mClaid = mClassTableListBean.claid;
        }

        // The class name wins over student names; with neither, the fallback text is shown.
        String attendName = "";
        if (!StringUtils.isEmptyString(mClassTableListBean.classtext)) {
            attendName = mClassTableListBean.classtext;
        } else if (!StringUtils.isEmptyString(mClassTableListBean.studentText)) {
            String studentText = mClassTableListBean.studentText;
            studentText = mClassTableListBean.studentText.replace(",", "、");
            // After commas become "、", text longer than 7 characters is cut and the names counted.
            // For example "甲,乙,丙,丁,戊" gives "甲、乙、丙、丁" + "等5人". Shorter text is shown with "、" as
            // well.
            if (studentText.length()>7){
                String[] split = studentText.split("、");
                int length = split.length;
                studentText = studentText.substring(0,7)+"等"+length+"人";
                attendName = studentText;
            }else {
                attendName = studentText;
            }
        }

        if (!StringUtils.isEmptyString(attendName)){
            mTvClassName.setText(attendName);
        }else {
            mTvClassName.setText("暂无排课对象信息");
        }
        //老师、教室之类的信息
        if (StringUtils.isEmptyString(mClassTableListBean.uText) && StringUtils.isEmptyString(mClassTableListBean.classroom)) {
            mTvTeaName.setVisibility(View.VISIBLE);
            mTvTeaName.setText("暂无教师教室信息");
            mViewTeacherAddressDivider.setVisibility(View.GONE);
            mTvClassAddress.setVisibility(View.GONE);
        } else if (!StringUtils.isEmptyString(mClassTableListBean.uText) && StringUtils.isEmptyString(mClassTableListBean.classroom)) {
            mTvTeaName.setVisibility(View.VISIBLE);
            mTvTeaName.setText(mClassTableListBean.uText);
            mViewTeacherAddressDivider.setVisibility(View.GONE);
            mTvClassAddress.setVisibility(View.GONE);
        } else if (!StringUtils.isEmptyString(mClassTableListBean.classroom) && StringUtils.isEmptyString(mClassTableListBean.uText)) {
            mTvClassAddress.setVisibility(View.VISIBLE);
            mTvClassAddress.setText(mClassTableListBean.classroom);
            mViewTeacherAddressDivider.setVisibility(View.GONE);
            mTvTeaName.setVisibility(View.GONE);
        } else {
            mTvClassAddress.setVisibility(View.VISIBLE);
            mTvTeaName.setVisibility(View.VISIBLE);
            mTvTeaName.setText(mClassTableListBean.uText);
            mTvClassAddress.setText(mClassTableListBean.classroom);
            mViewTeacherAddressDivider.setVisibility(View.VISIBLE);
        }
        mTvStuCount.setText("学员共" + mClassTableListBean.shouldnum + "人");
        //状态为"04"时还不能打卡
        if (TextUtils.equals("04", mClassTableListBean.status)) {
            mCkAll.setEnabled(false);
            mTvAll.setEnabled(false);

            // The adapter is disabled and both list click listeners are removed, so no row can be
            // opened or punched until a reload finds another status.
            mNoPunchInAdapter.setDisable(true);
            mNoPunchInAdapter.setOnItemClickListener(null);
            mHasPunchInAdapter.setOnItemClickListener(null);
            DialogUtil.showCommitDialog(this, "提示", "打卡功能在上课前两小时才能启用", "我知道了", null, new DialogUtil.CommitCallBack() {
                @Override
                public void onClickCommit() {
                    DialogUtil.dissmiss();
                }
            });
        } else {
            // Any other status re-enables select-all and the adapter and reattaches the listeners.
            mCkAll.setEnabled(true);
            mTvAll.setEnabled(true);
            mNoPunchInAdapter.setDisable(false);
            initListener();
        }
        //如果不是管理员，不是当前创建这条排课计划的班主任，则无法编辑，隐藏编辑按钮
        if (!UserRepository.getInstance().isManager() && !(UserRepository.getInstance().isClassHeaderTeacher()
                && TextUtils.equals(UserRepository.getInstance().getUid(), mClassTableListBean.createuid))) {
            mLlEdit.setVisibility(View.GONE);
        } else {
            mLlEdit.setVisibility(View.VISIBLE);
        }

        // The last operator row shows only when teaName is present; its time comes from
        // recentlyTime.
        if (!TextUtils.isEmpty(mClassTableListBean.teaName)) {
            mFlLastOperateInfo.setVisibility(View.VISIBLE);

            mTvLastOperateTea.setText(mClassTableListBean.teaName + "提交");
            mTvLastOperateTime.setText(TimeUtil.InformationTime(mClassTableListBean.recentlyTime));
        } else {
            mFlLastOperateInfo.setVisibility(View.GONE);
        }

        mSubjectId = mClassTableListBean.subjectid;
        // Read by onGetPunchInDataSuccess as the adapter's default hours, so the detail must load
        // before the student list for it to apply.
        mExpcnt = mClassTableListBean.expendcnt;
        mCourseId=mClassTableListBean.courseid;
    }

    //前5个字符着色
    private void setText(TextView view, String text) {
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.weilai_color_104)), 0, 5, 18);
        view.setText(spannableString);
    }

    private void initData() {
        mNoPunchInDataList = new ArrayList<>();
        mHasPunchInDataList = new ArrayList<>();
        // "ct_id" is required; the static starters return early without it.
        mCtid = getIntent().getStringExtra("ct_id");
        typeFrom = getIntent().getIntExtra("view_type", TYPE_FROM_NORMAL);
        isShowAllBtn = getIntent().getBooleanExtra("ARG_SHOW_ALL", false);
        //Presenter通过setPresenter回传
        new CourseConfirmPunchInPresenterImpl(this);
    }

    /**
     * -1 means no row has been opened yet; onActivityResult ignores package results while it is
     * -1.
     */
    private int curPos = -1;
    /**
     * Request codes are distinct so onActivityResult can route each child screen's result.
     */
    private static final int REQUEST_PUNCH_INFO = 17019;
    private static final int RESQUEST_CHANGE_PUNCH_INFO = 17083;

    @OnClick({R.id.tv_all, R.id.ck_all, R.id.ll_send, R.id.ll_edit, R.id.tv_right, R.id.iv_finish})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_all:
                case R.id.ck_all:
                // tv_all and ck_all share this toggle. Deselecting clears the adapter selection,
                // and selecting asks the adapter to select all, which fires onSelectDataNumChange.
                if (mCkAll.isSelected()) {
                    mCkAll.setSelected(false);
                    mNoPunchInAdapter.removeAllSelected();
                } else {
                    mCkAll.setSelected(true);
                    mNoPunchInAdapter.setSelectAll();
                }
                break;
            case R.id.iv_finish:
                onBackPressed();
                break;
                case R.id.ll_edit:
                    // Editing is blocked once any student is punched, even for users allowed to
                    // edit.
                    if(mHasPunchInDataList.size() >0) return;
                    //如果是管理员或者是班主任
                    if (UserRepository.getInstance().isManager() || (UserRepository.getInstance().isClassHeaderTeacher()
                            && TextUtils.equals(UserRepository.getInstance().getUid(), mClassTableListBean.createuid))) {
                        //如果是单次排课，则直接进入编辑页面，不需要弹框
                        if (TextUtils.equals("03", mClassTableListBean.cycle)) {
                            Intent intent = new Intent(this, AddOrEditCourseScheduleActivity.class);
                            intent.putExtra("arg_edit_flag", true);
                            intent.putExtra("course_schedule_bean", mClassTableListBean);
                            intent.putExtra("arg_update_type", "0");
                            intent.putExtra("arg_repeat_course", false);
                            startActivityForResult(intent, REQUEST_ADD_OR_EDIT_COURSE_SCHEDULE);
                        } else {
                            DialogUtil.showEditOrDeleteCourseSchedule(this, "重要提示", "这是一个重复排课，确定要修改？", "仅编辑当前排课",
                                    "编辑当前和今后所有排课", new int[]{R.color.weilai_color_101, R.color.weilai_color_003}, "取消",
                                    "确定", new DialogUtil.EditOrDeleteCourseCallBack() {
                                        @Override
                                        public void getSelection(int selection) {
                                            Intent intent = new Intent(CourseDetailAndPunchInActivity.this, AddOrEditCourseScheduleActivity.class);
                                            intent.putExtra("arg_edit_flag", true);
                                            intent.putExtra("course_schedule_bean", mClassTableListBean);
                                            intent.putExtra("arg_update_type", String.valueOf(selection));
                                            intent.putExtra("arg_repeat_course", true);
                                            startActivityForResult(intent, REQUEST_ADD_OR_EDIT_COURSE_SCHEDULE);
                                        }
                                    });
                        }
                    }
                    break;
                case R.id.ll_send:
                //这里判断的是数据集合
                if (mNoPunchInAdapter.getSelectMap().size() > 0) {
                    // Stored in a field because the presenter reads it later through
                    // getSelectStuDatas when punchIn runs.
                    punchInRequestBeans = generatePunchInInfo();
                    if (punchInRequestBeans == null) {
                        // Mode 4 is checked before mode 3, so a selection with both shows the
                        // multiple-package tip.
                        if(punchInMode.contains(4)){
                            DialogUtil.showTipsISeeDialog(this,"您选择的学员有多个已缴费课程，请先去学员信息页选择该学员的已缴费课程");
                        }else if (punchInMode.contains(3)){
                            DialogUtil.showTipsISeeDialog(this, "有未设置缴费包信息的学员，请先去学员信息页选择该学员的缴费包");
                        }
                        return;
                    }
                    // The zero-hours flag set by the build above picks the warning text; only the
                    // right button submits.
                    DialogUtil.showTipsDialog(this,hasZeroRemainingHours ? "所选学员中有剩余课时为0或负课时，请确认是否继续打卡" : "请仔细核对每个学员的打卡信息，是否确认打卡？", "取消", "确认打卡", new DialogUtil.CommonHintCallBack() {
                        @Override
                        public void onLeftClick() {
                        }

                        @Override
                        public void onRightClick() {
                            presenter.punchIn(mCtid);
                        }
                    });

                }
                break;
            case R.id.tv_right:
                // Entries of type TYPE_FROM_NORMAL do nothing here.
                if (typeFrom == TYPE_FROM_TEACHER) {
                    TeaClassRecordHistoryActivity.startForResult(this, getIntent().getStringExtra("teacher_id"),
                            getIntent().getStringExtra("teacher_name"), REUQEST_TO_HISTORY);
                } else if (typeFrom == TYPE_FROM_CLASS) {
                    HistoryAttendanceRecActivity.startForResult(this, getIntent().getStringExtra("arg_claid"), mTvClassName.getText().toString(), REUQEST_TO_HISTORY);
                }
                break;
            default:
                break;
        }
    }

    private static final int REUQEST_TO_HISTORY = 17103;
    //修改排课
    private static final int REQUEST_ADD_OR_EDIT_COURSE_SCHEDULE = 17079;
    private static final int REQUEST_LEAVE_LIST = 17075;

    /**
     * The setResult(RESULT_OK) calls below tell the caller that data changed.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Package results need a remembered row (curPos above -1); the list is never null after
        // initData.
        if (requestCode == REQUEST_PUNCH_INFO && mNoPunchInDataList!=null) {
            if (resultCode == RESULT_OK && curPos > -1) {
                setResult(RESULT_OK);
                PunchInRequestBean punchInRequestBean = (PunchInRequestBean) data.getSerializableExtra("arg_punch_in_data");
                // A newly bought course sets the package and a package count of 1.
                // generatePunchInInfo then takes the package branch and never records mode 4 for
                // this row.
                if (data.getBooleanExtra("arg_new_buy_course",false)){
                    mNoPunchInDataList.get(curPos).setPunchInPkg(punchInRequestBean);
                    mNoPunchInDataList.get(curPos).setPkgSize(1);
                }else {
                    if (punchInRequestBean != null) {
                        mNoPunchInDataList.get(curPos).setPunchInPkg(punchInRequestBean);

                    }
                }
                mNoPunchInAdapter.notifyDataSetChanged();
            }
            // Applied whenever data carries the attend type, including when the result was not OK.
            if (data != null && !TextUtils.isEmpty(data.getStringExtra("attendTypeFromCourse"))) {
                mNoPunchInAdapter.setSelected(curPos, data.getStringExtra("attendTypeFromCourse"));
            }
        }
        if(requestCode == REQUEST_ADD_OR_EDIT_COURSE_SCHEDULE && RESULT_OK == resultCode){
            if(null != data){
                //"00" 时直接关闭页面，其它情况刷新当前页面数据
                if ("00".equals(data.getStringExtra("arg_common_flag"))){
                    setResult(RESULT_OK);
                    finish();
                    return;
                }
                String courseId = data.getStringExtra("arg_course_id");
                if(!TextUtils.isEmpty(courseId)){
                    // A returned course id replaces the lesson id that getCtid hands to the
                    // presenter.
                    mCtid = courseId;
                }
            }
            setResult(RESULT_OK);
            mRlPb.setVisibility(View.VISIBLE);
            // Cleared so loadCoursePlanInfo rebuilds them from the edited lesson, and refreshData
            // then picks the right loader.
            mStids = null;
            mClaid = null;
            needGetDetailAndLoadStu = true;
            presenter.getDetailInfo();
        }
        // The detail is reloaded without loading students; autoRefresh triggers refreshData
        // through the refresh listener instead.
        if (requestCode == RESQUEST_CHANGE_PUNCH_INFO && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            hud.show();
            needGetDetailAndLoadStu = false;
            presenter.getDetailInfo();
            mNestedScrollView.smoothScrollTo(0,0);
            mRefreshLayout.autoRefresh();
        }
        if(resultCode == RESULT_OK){
            if(requestCode == REQUEST_LEAVE_LIST){
                setResult(RESULT_OK);
                hud.show();
                needGetDetailAndLoadStu = false;
                presenter.getDetailInfo();
                mNestedScrollView.smoothScrollTo(0,0);
                mRefreshLayout.autoRefresh();
            }
        }
        // Returning from history only reloads the student lists; the lesson detail is left as is.
        if (resultCode == RESULT_OK && requestCode == REUQEST_TO_HISTORY) {
            setResult(RESULT_OK);
            mNestedScrollView.smoothScrollTo(0,0);
            mRefreshLayout.autoRefresh();
        }
    }


    @Override
    public void getDetailDataSuccess(OrgCoursePlanDetailBean response) {
        if (isViewFinished())return;
        hud.dismiss();
        if (response.classtable != null) {
            mClassTableListBean = response.classtable;
            loadCoursePlanInfo();
            // Skipped when a result handler reloads the students through autoRefresh instead.
            if(needGetDetailAndLoadStu){
                refreshData();
            }
        } else {
            ToastUtil.toastCenter(this, "排课信息异常");
        }
    }

    @Override
    public void getDetailDataFail(String msg) {
        hud.dismiss();
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void onPunchInSuccess() {
        EventBus.getDefault().post(new ClassManageEvent("attend"));
        ToastUtil.toastCenter(this, "打卡成功");
        setResult(Activity.RESULT_OK);

        finish();
    }

    @Override
    public void onPunchInFailed(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public List<PunchInRequestBean> getSelectStuDatas() {
        return punchInRequestBeans;
    }

    @Override
    public int getViewType() {
        return typeFrom;
    }

    @Override
    public void onGetPunchInDataFailed(String msg) {
        // Failure hides the progress and toasts the message; the lists keep their previous
        // contents.
        if (isViewFinished())return;
        mRlPb.setVisibility(View.GONE);
        ToastUtil.toastCenter(this, ""+msg);
    }

    //从普通入口进入
    public static void startClassPuchInActivity(BaseActivity activity, String ctid) {
        if (activity == null) return;
        if (ctid == null) return;
        Intent intent = new Intent(activity, CourseDetailAndPunchInActivity.class);
        intent.putExtra("ct_id", ctid);
        activity.startActivityForResult(intent, REQUEST_DETAIL);
    }

    public static void startClassPuchInActivity(FragmentBase fragment, String ctid) {
        if (fragment == null || fragment.getActivity() == null) return;
        if (ctid == null) return;
        Intent intent = new Intent(fragment.getActivity(), CourseDetailAndPunchInActivity.class);
        intent.putExtra("ct_id", ctid);
        fragment.startActivityForResult(intent, REQUEST_DETAIL);
    }

    /**
     * @param activity
     * @param viewType 0:正常进来
     *                 1 : 班级进来，获取历史打卡的班级名称
     *                 2 : 老师记录进来，获取历史打卡的老师id
     * @param csob     班级id
     * @param ctid     排课id
     * @param singleId 老师记录打卡时的单条记录id
     * @param teaid    老师id
     * @param teaname  老师名称
     */
    public static void startForResult(Activity activity, int viewType, String csob, String ctid, String singleId, String teaid, String teaname, boolean showAll) {
        // Every extra written here is read by name elsewhere in this class: view_type in initData,
        // the ids in refreshData and the history click, ARG_SHOW_ALL in initView.
        if (activity == null || ctid == null) return;
        Intent intent = new Intent(activity, CourseDetailAndPunchInActivity.class);
        intent.putExtra("view_type", viewType);
        intent.putExtra("arg_claid", csob);
        intent.putExtra("ct_id", ctid);
        intent.putExtra("arg_single_id", singleId);
        intent.putExtra("teacher_id", teaid);
        intent.putExtra("teacher_name", teaname);
        intent.putExtra("ARG_SHOW_ALL", showAll);
        activity.startActivityForResult(intent, REQUEST_DETAIL);
    }

    /**
     * @param fragment
     * @param viewType 0:正常进来
     *                 1 : 班级进来，获取历史打卡的班级名称
     *                 2 : 老师记录进来，获取历史打卡的老师id
     * @param csob     班级id
     * @param ctid     排课id
     * @param singleId 老师记录打卡时的单条记录id
     * @param teaid    老师id
     * @param teaname  老师名称
     */
    public static void startForResult(Fragment fragment, int viewType, String csob, String ctid, String singleId, String teaid, String teaname, boolean showAll) {
        if (fragment == null || fragment.getActivity() == null || ctid == null) return;
        Intent intent = new Intent(fragment.getActivity(), CourseDetailAndPunchInActivity.class);
        intent.putExtra("view_type", viewType);
        intent.putExtra("arg_claid", csob);
        intent.putExtra("ct_id", ctid);
        intent.putExtra("arg_single_id", singleId);
        intent.putExtra("teacher_id", teaid);
        intent.putExtra("teacher_name", teaname);
        intent.putExtra("ARG_SHOW_ALL", showAll);
        fragment.startActivityForResult(intent, REQUEST_DETAIL);
    }

    private static final int REQUEST_DETAIL = 17018;


    /**
     * Clears the selection first so the select map never keeps positions from the old list.
     * Teacher entries load by single record and teacher id; others load by class id, then by
     * student ids, and a lesson with neither is rejected and the screen closes.
     */
    public void refreshData() {
        mNoPunchInAdapter.removeAllSelected();
        if (getViewType()
                == TYPE_FROM_TEACHER) {
            presenter.getCourseArrangeFromTeaPunchInData(getIntent().getStringExtra("arg_single_id")
                    , getIntent().getStringExtra("teacher_id"));
        } else {
            //班级
            if (!TextUtils.isEmpty(mClaid)) {
                presenter.getCourseArrangeClassPunchInData();
            } else if (!TextUtils.isEmpty(mStids)) { //学员
                presenter.getCourseArrangeStuPunchInData();
            } else {    //无此数据
                ToastUtil.toastCenter(this, "无排课对象，不合法数据");
                finish();
            }
        }
    }
}
