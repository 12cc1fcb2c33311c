/*
 * Shows the roster of students with a lesson today as a refreshable, pageable list, lets the
 * teacher mark each row as attended ("01"), on leave ("02") or absent ("03"), and submits the
 * marked rows as punch-in requests. NoticeBoardPresenter loads pages and calls back through the
 * view methods, which fill dataBeanList, the same list HaveLessonAdapter renders. Each tap mutates
 * a row's attendType and then calls checkPunchIn, which updates the select-all toggle, count and
 * punch button on the host activity's bottom bar. Tapping a row opens PunchInInformationActivity,
 * and its result is written back into the row stored in selectPosition. initFragment must run
 * initPageData, initPageView and initPageListener in that order before the first request, because
 * each step uses fields the previous one set.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.notice_board.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.common.android.applib.components.util.TimeUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.growthrecord.model.ClassInfoBean;
import com.brarerio.android.vgbox.activity.manage.punch_in.set_punch_in_info.PunchInInformationActivity;
import com.brarerio.android.vgbox.activity.studying.StudyOrgListAdapter;
import com.brarerio.android.vgbox.bean.NoticeBoardStuBean;
import com.brarerio.android.vgbox.bean.PunchInDataResponse;
import com.brarerio.android.vgbox.bean.PunchInRequestBean;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.presentation.mini_menu.notice_board.NoticeBoardActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.notice_board.NoticeBoardContract;
import com.brarerio.android.vgbox.presentation.mini_menu.notice_board.NoticeBoardPresenter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_and_punch_in.main.IHudProgressLoadingCallback;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.PopUtils;
import com.brarerio.android.vgbox.util.RxApiManager;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DividerDecoration;
import com.brarerio.android.vgbox.widget.FootviewDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Host must be a NoticeBoardActivity, since getActivity() is cast to it for shared views, page
 * switching and refreshes; the presenter reaches this class through
 * NoticeBoardContract.HaveLessonView.
 */
public class HaveLessonFragment extends FragmentBase implements NoticeBoardContract.HaveLessonView {

    @BindView(R.id.tv_screen_type)
    TextView mTvScreenType;
    @BindView(R.id.rl_top_bar)
    RelativeLayout mRlTopBar;
    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;
    @BindView(R.id.ll_empty_view)
    LinearLayout mLlEmptyView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * These four views are not bound by ButterKnife; initPageView takes them from
     * NoticeBoardActivity, so the select-all, count and punch-in controls live in the host's
     * bottom bar.
     */
    LinearLayout selectAllLayout;
    TextView selectNumView;
    TextView punchInView;
    RelativeLayout bottomBarLayout;
    /**
     * Built over dataBeanList itself, so every change to that list only shows after one of the
     * notify calls.
     */
    private HaveLessonAdapter mAdapter;

    /**
     * Rows on screen; a refresh clears it and load-more pages are appended, so a row's index stays
     * fixed until the next refresh.
     */
    private List<NoticeBoardStuBean.DataBean> dataBeanList;
    private List<String> mClassList; //班级筛选显示的名称
    private List<ClassInfoBean.DataBean> classDataList; //需要的班级数据
    private StudyOrgListAdapter classAdapter; //班级筛选adapter
    private NoticeBoardContract.Presenter presenter;
    /**
     * Null until a filter is picked, so the first request sends null; setDataStatus treats null
     * the same as "" because it checks with TextUtils.isEmpty.
     */
    private String classId; //班级ID
    /**
     * Set only by setDueActualNum; setDataStatus uses it to choose which empty view to show.
     */
    private int dueNum; //应上课数

    private IHudProgressLoadingCallback iHudProgressLoadingCallback;

    private FootviewDecoration footviewDecoration;
    /**
     * Written in onItemClick before the detail screen opens and read in onActivityResult to find
     * the row to update.
     */
    private int selectPosition; //点击的学员位置

    /**
     * Toggled by selectAll, but checkPunchIn recalculates it from the rows' attendType values, so
     * the last checkPunchIn decides its value.
     */
    private boolean isSelectAll; //全选标志
    /**
     * Recounted from scratch in getListDataSuccess, setDueActualNum and checkPunchIn; rows that
     * isScheduling flags are never counted.
     */
    private int isCanPunchNum; //可打卡的学员总数
    /**
     * Value from setTotalNum; setDueActualNum reports it to dateCallback instead of its own
     * parameter of the same name.
     */
    private int totalNum;
    /**
     * Only valid right after generatePunchInInfo, which resets it and sets it again from the rows.
     */
    private boolean containsLackHour; //是否包含剩余课时不大于0的学员
    private boolean containsIsSchedulingStu = false;
    /**
     * Stays null unless the host context implements OnFragmentDateCallback, and then
     * setDueActualNum sends no counts.
     */
    OnFragmentDateCallback dateCallback;
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_today_have_lesson;
    }

    @Nullable
    @Override
    protected Unbinder bindViews(View view) {
        return ButterKnife.bind(this, view);
    }


    /**
     * Order matters: the presenter must exist and the adapter and bottom-bar views must be
     * assigned before listeners are attached and the first page is requested.
     */
    @Override
    protected void initFragment() {
        super.initFragment();
        initPageData();
        initPageView();
        initPageListener();
        // Select-all stays disabled until getListDataSuccess re-enables it, so it can't act on an
        // empty list.
        selectAllLayout.setEnabled(false);
        // false means first page: getListDataSuccess replaces the list instead of appending.
        presenter.getHaveLessonList(false, classId);
    }

    @OnClick({R.id.tv_screen_type, R.id.iv_next_arrow})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.tv_screen_type: //班级筛选
                showClassDialog();
                break;

            case R.id.iv_next_arrow:
                ((NoticeBoardActivity) getActivity()).setViewPagerPage(2);
                break;
        }
    }

    private void initPageData() {
        // The presenter is wired here and not through setPresenter, so it must exist before any
        // listener or request uses it.
        presenter = new NoticeBoardPresenter(getActivity());
        ((NoticeBoardPresenter) presenter).setView(this);

    }

    private void initPageView() {
        // Cast to NoticeBoardActivity to reach the bottom-bar views it owns.
        NoticeBoardActivity activity = (NoticeBoardActivity) getActivity();

        selectAllLayout = activity.getSelectAllLayout();
        selectNumView = activity.getSelectNumView();
        punchInView = activity.getPunchInView();
        bottomBarLayout = activity.getBottomBarLayout();


        // The class filter stays disabled until initClassData receives a non-null list.
        mTvScreenType.setEnabled(false);
        dataBeanList = new ArrayList<>();

        mAdapter = new HaveLessonAdapter(dataBeanList);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new DividerDecoration(getActivity(), 12, 0));
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        // Adds 50 dp, converted to pixels, of footer spacing after the divider decoration.
        footviewDecoration = new FootviewDecoration(SizeUtil.dip2px(getActivity(), 50));
        mRecyclerView.addItemDecoration(footviewDecoration);
    }

    private void initPageListener() {

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // true tells getListDataSuccess to append this page to the rows already loaded.
                presenter.getHaveLessonList(true, classId);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Load-more is turned back on before the first page is fetched again.
                refreshLayout.setEnableLoadMore(true);
                presenter.getHaveLessonList(false, classId);
            }
        });

        mAdapter.setOnClickListener(new HaveLessonAdapter.OnClickListener() {
            @Override
            public void onAttendClick(int position) { //出勤

                // Rows whose start time isScheduling flags can't be marked; the user gets the
                // notice dialog and the row stays unchanged.
                if (mAdapter.isScheduling(dataBeanList.get(position).starttime)) {
                    showIsSchedulingDialog();
                    return;
                }

                // Acts as a toggle: a second tap on an attended row clears its type and drops it
                // from the adapter's selection; otherwise the row is marked and selected with
                // defaultExpcnt, the hour count saved when the row was loaded.
                if (TextUtils.equals(dataBeanList.get(position).attendType, "01")) {
                    dataBeanList.get(position).attendType = ""; //取消出勤
                    mAdapter.removeSelect(position);
                } else {
                    dataBeanList.get(position).attendType = "01"; //标记出勤
                    mAdapter.setSelect(position, dataBeanList.get(position).defaultExpcnt); //加入选择列表，更改课时数
                }

                // Passing a payload asks for a partial rebind of that one row instead of a full
                // rebind.
                mAdapter.notifyItemChanged(position, position);
                // Every mark change re-runs checkPunchIn so the punch button, selected count and
                // select-all state follow the rows.
                checkPunchIn();
            }

            @Override
            public void onLeaveClick(int position) { //请假

                if (mAdapter.isScheduling(dataBeanList.get(position).starttime)) {
                    showIsSchedulingDialog();
                    return;
                }

                // Leave and absent marks clear the attendance-only flag, so generatePunchInInfo
                // takes its normal branch for this row.
                dataBeanList.get(position).isNoSelectCourse = false; //不是仅记录出勤

                if (TextUtils.equals(dataBeanList.get(position).attendType, "02")) {
                    dataBeanList.get(position).attendType = "";
                } else {
                    // Marking leave sets the hours to 0; clearing the mark later leaves them at 0,
                    // unlike the absent toggle.
                    dataBeanList.get(position).expendcnt = 0; //将课时数置为0
                    dataBeanList.get(position).attendType = "02";
                }

                mAdapter.notifyItemChanged(position, position);
                checkPunchIn();
            }

            @Override
            public void onAbsentClick(int position) { //缺勤

                if (mAdapter.isScheduling(dataBeanList.get(position).starttime)) {
                    showIsSchedulingDialog();
                    return;
                }

                dataBeanList.get(position).isNoSelectCourse = false; //不是仅记录出勤

                if (TextUtils.equals(dataBeanList.get(position).attendType, "03")) {
                    // Clearing an absent mark sets hours to -1; getPunchInDataResponse turns any
                    // negative count into 1, so the detail screen then shows 1.
                    dataBeanList.get(position).expendcnt = -1;
                    dataBeanList.get(position).attendType = "";
                } else {
                    dataBeanList.get(position).expendcnt = 0;
                    dataBeanList.get(position).attendType = "03";
                }

                mAdapter.notifyItemChanged(position, position);
                checkPunchIn();
            }

            @Override
            public void onItemClick(int position) {

                if (mAdapter.isScheduling(dataBeanList.get(position).starttime)) {
                    showIsSchedulingDialog();
                    return;
                }
                // Saved before launching so onActivityResult knows which row the returned data
                // belongs to.
                selectPosition = position;

                // clickStatus is always "01" here; the lesson time passed is today's date in
                // yyyy-MM-dd, a space, then the row's starttime, and the reply comes back to
                // onActivityResult under SET_PUNCH_IN_INFO.
                PunchInInformationActivity.startFromCourseConfirmActivity(HaveLessonFragment.this, getPunchInDataResponse(dataBeanList.get(position), "01"), dataBeanList.get(position).attendType,
                        TimeUtil.getDateWithFormater("yyyy-MM-dd") + " " + dataBeanList.get(position).starttime,
                        dataBeanList.get(position).tname,
                        dataBeanList.get(position).tuid,
                        dataBeanList.get(position).tphone,
                        dataBeanList.get(position).ctid,
                        dataBeanList.get(position).courseid,
                        RequestCode.SET_PUNCH_IN_INFO
                );
            }

        });

        //全选
        selectAllLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectAll();
            }
        });

        //打卡
        punchInView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPunchInDialog();
            }
        });

    }

    /**
     * A null list disables the filter and keeps any earlier class lists. Otherwise the menu gets
     * two fixed entries followed by the class names, so class i of classDataList sits at menu
     * position i + 2.
     */
    public void initClassData(List<ClassInfoBean.DataBean> dataList) {
        mTvScreenType.setEnabled(dataList != null);
        if (dataList == null) {
            return;
        }

        classDataList = new ArrayList<>();
        classDataList.addAll(dataList);

        mClassList = new ArrayList<>();

        mClassList.add("全部班级");
        mClassList.add("一对一学员");
        for (int i = 0; i < classDataList.size(); i++) {
            mClassList.add(classDataList.get(i).getClaname());
        }
        classAdapter = new StudyOrgListAdapter(mClassList, getContext(), "");
    }

    /**
     * 显示班级dialog
     */
    private void showClassDialog() {

        // Acts as a toggle: if a popup is already showing, this tap just closes it.
        if (!PopUtils.isPopupWindowShowing()) {
            PopUtils.showPopupWindow(getActivity(), null, mRlTopBar, classAdapter, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    PopUtils.updatePopupWindow(position);
                    PopUtils.popupWindowDismiss();

                    // Menu position to filter value: 0 gives "", 1 gives "-1", and any higher
                    // position maps back to classDataList, e.g. position 3 gives the claid of
                    // classDataList.get(1).
                    if (position == 0) { //全部班级classid传空字符串
                        classId = "";
                    } else if (position == 1) { //一对一 传-1
                        classId = "-1";
                    } else if (position > 0) {
                        classId = classDataList.get(position - 2).getClaid();

                    }
                    // The loading overlay stays up until a response path calls setDataStatus,
                    // which hides it.
                    iHudProgressLoadingCallback.showloading(true);
                    presenter.getHaveLessonList(false, classId);
                }
            });
        } else {
            PopUtils.popupWindowDismiss();
        }
    }

    /**
     * Toggles marking of every punchable row. If no row is punchable and at least one is still
     * scheduling, only the notice dialog shows; with no punchable rows and none scheduling the
     * toggle still runs.
     */
    private void selectAll() {

        //点击全选，如果当页所有课程都是不可打卡状态，进行提示
        if (isCanPunchNum == 0 && containsIsSchedulingStu) {
            showIsSchedulingDialog();
            return;
        }

        isSelectAll = !isSelectAll;

        selectAllLayout.setSelected(isSelectAll);
        mAdapter.selectAll(isSelectAll);

        // checkPunchIn recalculates isSelectAll from the rows, so the toggled value is kept only
        // if the rows agree.
        checkPunchIn();
    }

    @Override
    public void getListDataSuccess(List<NoticeBoardStuBean.DataBean> dataList, boolean isLoadMore) {

        // On a first page or refresh, the old rows and the adapter's select-all state are cleared;
        // on load more the new page is appended.
        if (!isLoadMore) { //非加载更多
            dataBeanList.clear();
            mAdapter.selectAll(false); //取消全选标志
        }
        dataBeanList.addAll(dataList);

        //获取到可打卡学员数
        isCanPunchNum = 0;
        containsIsSchedulingStu = false;
        for (int i = 0; i < dataBeanList.size(); i++) {

            //记录默认扣减课时数
            double remainHour = dataBeanList.get(i).expendcnt;

            // Only rows from this response get defaultExpcnt: with 20 rows already loaded and 10
            // new ones, size is 30 and only indices 20 to 29 are set, so older rows keep their
            // saved defaults even if their hours have changed.
            if (i >= dataBeanList.size() - dataList.size()) {
                dataBeanList.get(i).defaultExpcnt = remainHour;
            }

            //如果包含即将上课的，则不能选中
            if (mAdapter.isScheduling(dataBeanList.get(i).starttime)) {
                containsIsSchedulingStu = true;
            } else if (mAdapter.canPunchIn(dataBeanList.get(i))) { //获取到可以点击全选的学员数
                isCanPunchNum++;
            }
        }

        // isSelectAll still holds its value from before this response, so an active select-all is
        // applied again over the whole list, new rows included.
        if (isSelectAll) {
            mAdapter.selectAll(true);
        }

        mAdapter.notifyDataSetChanged();
        selectAllLayout.setEnabled(true); //数据请求到之后才能进行全选点击
        checkPunchIn();
        // Ends any refresh or load-more animation, hides the loading overlay and updates the empty
        // views.
        setDataStatus();
    }

    /**
     * The presenter is created in initPageData, so the contract's setter is not used.
     */
    @Override
    public void setPresenter(NoticeBoardContract.Presenter presenter) {

    }

    @Override
    public void noMoreData() {
    }

    @Override
    public void isNoMoreData(boolean isNoMoreData) {
        if (isNoMoreData) {
            // Finishes loading after 1 ms as a success and marks that no more data exists, which
            // stops further load-more calls.
            mSmartRefreshLayout.finishLoadMore(1, true, true);
        } else {
            // Clears the no-more-data state so load-more works again.
            mSmartRefreshLayout.setNoMoreData(false);
        }
    }

    @Override
    public void setTotalNum(int total) {
        totalNum = total;
    }

    /**
     * The parameter totalNum only sets dueNum; the callback gets the field set by setTotalNum, the
     * fixed value 1 and a fresh count of punchable rows.
     */
    @Override
    public void setDueActualNum(int totalNum, int actualNum) { //设置应上课数，并回调可打卡学员数

        if (dateCallback != null) {

            isCanPunchNum = 0;
            containsIsSchedulingStu = false;
            for (int i = 0; i < dataBeanList.size(); i++) {

                //如果包含即将上课的，则不能选中
                if (mAdapter.isScheduling(dataBeanList.get(i).starttime)) {
                    containsIsSchedulingStu = true;
                } else if (mAdapter.canPunchIn(dataBeanList.get(i))) { //获取到可以点击全选的学员数
                    isCanPunchNum++;
                }
            }
            dateCallback.onHasLessonNumsChange(1, this.totalNum, isCanPunchNum);
        }

        dueNum = totalNum;
        setDataStatus();
    }

    @Override
    public void showLoading(boolean show) {

    }

    @Override
    public void noData() {
        dataBeanList.clear();
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    /**
     * Clears the adapter's selection and bottom bar at once, then has the host reload, which
     * refetches this list.
     */
    @Override
    public void onSuccessPunchIn() { //打卡成功

        ToastUtil.toastCenter(getContext(), "打卡成功");

        mAdapter.getSelectList().clear();
        checkPunchIn();

        //刷新页面
        ((NoticeBoardActivity) getActivity()).refreshData();
    }

    @Override
    public void onFailPunchIn(String msg) {
        ToastUtil.toastCenter(getContext(), "打卡失败," + msg);
        // Hides loading and stops any refresh so the user can retry.
        setDataStatus();
    }

    /**
     * Rebuilds the requests from the current rows each time; as a side effect it also resets
     * containsLackHour.
     */
    @Override
    public String getPunchInGson() {
        return new Gson().toJson(generatePunchInInfo());
    }

    @Override
    public boolean isViewFinished() {
        return ((Activity) getContext()).isFinishing();
    }

    /**
     * Replaces the rows with cached data without resetting selection, defaultExpcnt or the
     * punchable counts.
     */
    @Override
    public void getCacheSuccess(List<NoticeBoardStuBean.DataBean> dataList) {
        dataBeanList.clear();
        dataBeanList.addAll(dataList);
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void getListDataFail(String msg) {
        ToastUtil.toastCenter(getContext(), msg);
        dataBeanList.clear();
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    /**
     * -1 is Activity.RESULT_OK; a cancelled detail screen changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != -1) {
            return;
        }

        if (requestCode == RequestCode.SET_PUNCH_IN_INFO) {
            // With no punch-in data but a refresh flag, the whole board is reloaded and the row is
            // not patched.
            if (data.getSerializableExtra("arg_punch_in_data") == null
                    && data.getBooleanExtra("need_refresh_flg", false)) {
                ((NoticeBoardActivity)getActivity()).refreshData();
            }

            if (data.getSerializableExtra("arg_punch_in_data") != null) {

                PunchInRequestBean punchInRequestBean = (PunchInRequestBean) data.getSerializableExtra("arg_punch_in_data");

                //更新考勤方式，先取课程页面返回的值
                if (!TextUtils.isEmpty(data.getStringExtra("attendTypeFromCourse"))) {
                    dataBeanList.get(selectPosition).attendType = data.getStringExtra("attendTypeFromCourse");
                } else {
                    dataBeanList.get(selectPosition).attendType = punchInRequestBean.getAttendType();
                }

                dataBeanList.get(selectPosition).typesign = punchInRequestBean.getTypesign();

                //套餐包选择后赋值给外层数据
                dataBeanList.get(selectPosition).stdid = punchInRequestBean.getStdid();
                dataBeanList.get(selectPosition).paymentid = punchInRequestBean.getPaymentid();

                dataBeanList.get(selectPosition).payEndtime = punchInRequestBean.getEndtime();
                // Parses the lasthour string, which getPunchInDataResponse filled from
                // String.valueOf(remaininghours).
                dataBeanList.get(selectPosition).remaininghours = Double.valueOf(punchInRequestBean.getLasthour());

                dataBeanList.get(selectPosition).paymentpackagename = punchInRequestBean.getBackupCode();

                dataBeanList.get(selectPosition).coursename = punchInRequestBean.getSelectCourseName(); //上课课程名
                dataBeanList.get(selectPosition).altercilid = punchInRequestBean.getAltercilid(); //上课课程id

                if (!TextUtils.isEmpty(punchInRequestBean.getBackupCode())) {
                    // Shows the second "/"-separated segment of the package name as the class
                    // label, e.g. "x/y" gives "y".
                    dataBeanList.get(selectPosition).claname = punchInRequestBean.getBackupCode().split("/")[1]; //外层显示的班级类型
                }


                //默认值更新
                dataBeanList.get(selectPosition).expendcnt = punchInRequestBean.getExpendcnt();
                dataBeanList.get(selectPosition).content = punchInRequestBean.getBack();
                dataBeanList.get(selectPosition).isNoSelectCourse = punchInRequestBean.isAttendOnlyFlg();

                // A new course bought on the detail screen sets the package count to 1.
                if (data.getBooleanExtra("arg_new_buy_course", false)) {
                    dataBeanList.get(selectPosition).pkSize = 1;
                }
                //判断是否选中
                if (!TextUtils.isEmpty(dataBeanList.get(selectPosition).attendType) && TextUtils.equals(dataBeanList.get(selectPosition).attendType, "01")) {
                    mAdapter.setSelect(selectPosition, punchInRequestBean.getExpendcnt()); //加入选择列表，更改课时数
                } else {
                    mAdapter.removeSelect(selectPosition);
                }

                mAdapter.notifyDataSetChanged();
                checkPunchIn();
            }
        }
    }

    /**
     * Makes one request for each row with a non-empty attendType. There are three branches: rows
     * without typesign and rows flagged attendance-only send 0 hours with a fixed typesign, and
     * all other rows send their own package, course and hours. containsLackHour is set when any
     * sent row has remaininghours of 0 or less, e.g. 0 or -1.5.
     */
    private List<PunchInRequestBean> generatePunchInInfo() {

        containsLackHour = false;

        List<PunchInRequestBean> punchInRequestBeanList = new ArrayList<>();

        for (int i = 0; i < dataBeanList.size(); i++) {
            NoticeBoardStuBean.DataBean dataBean = dataBeanList.get(i);
            if (!TextUtils.isEmpty(dataBean.attendType)) { //选择了
                PunchInRequestBean punchInRequestBean = new PunchInRequestBean();

                if (TextUtils.isEmpty(dataBean.typesign)) { //如果没有缴费项
                    punchInRequestBean.setClaid(dataBean.claid);
                    punchInRequestBean.setTypesign("21");
                    punchInRequestBean.setCtid(dataBean.ctid);
                    punchInRequestBean.setStids(dataBean.stid);

                    punchInRequestBean.setPunchtype("00");
                    punchInRequestBean.setExpendcnt(0d);
                    punchInRequestBean.setAttendType(dataBean.attendType);
                    punchInRequestBean.setBack(dataBean.content);
                    punchInRequestBean.setPaymentpackagename("未缴费"); //显示在课时里
                } else {

                    if (dataBean.isNoSelectCourse) { //如果默认仅记录出勤
                        punchInRequestBean.setClaid(dataBean.claid);
                        punchInRequestBean.setTypesign("21");
                        punchInRequestBean.setCtid(dataBean.ctid);
                        punchInRequestBean.setStids(dataBean.stid);

                        punchInRequestBean.setPunchtype("00");
                        punchInRequestBean.setExpendcnt(0d);
                        punchInRequestBean.setAttendOnlyFlg("04"); // 仅出勤
                        punchInRequestBean.setAttendType("04"); // 仅出勤
                        punchInRequestBean.setBack(dataBean.content);
                        punchInRequestBean.setPaymentpackagename("仅记录出勤"); //显示在课时里
                    } else {
                        punchInRequestBean.setClaid(dataBean.claid);
                        punchInRequestBean.setAttendType(dataBean.attendType);
                        punchInRequestBean.setBack(dataBean.content);
                        punchInRequestBean.setCilid(dataBean.cilid);

                        // Hours are sent only when CommonUtil.isContainTimeAttend accepts the
                        // typesign; otherwise 0 is sent.
                        punchInRequestBean.setExpendcnt(CommonUtil.isContainTimeAttend(dataBean.typesign) ? dataBean.expendcnt : 0d); //扣减课时数
                        punchInRequestBean.setCtid(dataBean.ctid);
                        punchInRequestBean.setStids(dataBean.stid);

                        // This branch is only reached with a non-empty typesign, so the flag here
                        // is always "00".
                        punchInRequestBean.setAttendOnlyFlg(TextUtils.isEmpty(dataBean.typesign) ? "04" : "00");


                        punchInRequestBean.setClaname(dataBean.ciltext); //告诉后台外层显示的课程名称
                        punchInRequestBean.setPaymentpackagename(dataBean.paymentpackagename); //显示在课时里

                        punchInRequestBean.setSelectCourseName(dataBean.coursename); //上课课程名
                        punchInRequestBean.setAltercilid(dataBean.altercilid); //上课课程id

                        punchInRequestBean.setStdid(dataBean.stdid);
                        punchInRequestBean.setTypesign(dataBean.typesign);
                        punchInRequestBean.setPunchtype("00");
                        punchInRequestBean.setPaymentid(dataBean.paymentid);
                    }

                }

                // The lesson date is today's date plus the row's start time, matching the value
                // passed to the detail screen.
                punchInRequestBean.setLesdate(TimeUtil.getDateWithFormater("yyyy-MM-dd") + " " + dataBean.starttime);
                punchInRequestBean.setTid(dataBean.tuid);
                // The teacher name comes from the logged-in user, not from the row's tname.
                punchInRequestBean.settName(UserRepository.getInstance().getUserBean().getTeacher().getName());
                punchInRequestBean.setTid(dataBean.tuid);

                punchInRequestBeanList.add(punchInRequestBean);

                if (dataBean != null && dataBean.remaininghours <= 0) {
                    containsLackHour = true;
                }
            }
        }
        return punchInRequestBeanList;
    }

    /**
     * 获取跳转打卡详情页面的数据
     * @param dataBean 学员数据
     * @param clickStatus 点击的状态 01出勤、02请假
     */
    private PunchInDataResponse.StuListBean getPunchInDataResponse(NoticeBoardStuBean.DataBean dataBean, String clickStatus) {

        PunchInDataResponse.StuListBean stuListBean = new PunchInDataResponse.StuListBean();

        PunchInRequestBean punchInRequestBean = new PunchInRequestBean();

        punchInRequestBean.setStids(dataBean.stid);
        punchInRequestBean.setClaid(dataBean.claid);

        if (TextUtils.equals(clickStatus, "01")) {
            punchInRequestBean.setExpendcnt(dataBean.expendcnt < 0 ? 1 : dataBean.expendcnt);
            punchInRequestBean.setAttendType(dataBean.attendType);
            punchInRequestBean.setBack(dataBean.content);

            //如果不是仅记录出勤，则需要上传套餐包ID相关信息
            if (!"04".equals(dataBean.attendType)) {
                punchInRequestBean.setPaymentid(dataBean.paymentid);
                // An empty stdid falls back to removeStdid.
                punchInRequestBean.setStdid(TextUtils.isEmpty(dataBean.stdid) ? dataBean.removeStdid : dataBean.stdid);
                punchInRequestBean.setEndtime(dataBean.endtime);
            }

        } else if (TextUtils.equals(clickStatus, "02")) {
            punchInRequestBean.setExpendcnt(dataBean.expendcnt);
            punchInRequestBean.setAttendType(dataBean.type);
            punchInRequestBean.setBack(dataBean.back);

            //如果不是仅记录出勤，则需要上传套餐包ID相关信息
            if (!"04".equals(dataBean.type)) {
                punchInRequestBean.setPaymentid(dataBean.paymentid);
                punchInRequestBean.setStdid(TextUtils.isEmpty(dataBean.stdid) ? dataBean.removeStdid : dataBean.stdid);
                punchInRequestBean.setEndtime(dataBean.endtime);
            }

        }

        punchInRequestBean.setBackupCode(dataBean.paymentpackagename); //课时

        //有上课课程id时才传上课课程信息
        if (!TextUtils.isEmpty(dataBean.altercilid)) {
            punchInRequestBean.setSelectCourseName(dataBean.coursename); //上课课程名
            punchInRequestBean.setAltercilid(dataBean.altercilid); //上课课程id
        }

        punchInRequestBean.setTypesign(dataBean.typesign);
        punchInRequestBean.setLasthour(String.valueOf(dataBean.remaininghours));
        // Overwrites the endtime set in the branch above, so the detail screen always gets
        // payEndtime.
        punchInRequestBean.setEndtime(dataBean.payEndtime);

        punchInRequestBean.setAttendOnly(dataBean.isNoSelectCourse);

        stuListBean.setPunchInPkg(punchInRequestBean);
        stuListBean.setStname(dataBean.stname);
        stuListBean.setStid(dataBean.stid);
        stuListBean.setPkgSize(dataBean.pkSize);
        stuListBean.setClaid(dataBean.claid);
        stuListBean.setPicurl(dataBean.picurl);
        stuListBean.subjectid = dataBean.subjectid;
        stuListBean.sname = dataBean.sname;

        return stuListBean;
    }


    private void showIsSchedulingDialog() {
        // Notice only: both buttons have empty callbacks, so the dialog just closes.
        DialogUtil.showCommonDialog(getContext(),
                "提示", "打卡功能在上课前两小时才能启用",
                "", "我知道了", null, new DialogUtil.CommonHintCallBack() {
                    @Override
                    public void onLeftClick() {

                    }

                    @Override
                    public void onRightClick() {

                    }
                });
    }

    private void showPunchInDialog() {
        String message = "";

        // Called only for its side effect on containsLackHour; the returned list is rebuilt later
        // by getPunchInGson.
        generatePunchInInfo();

        // The warning text is used when any marked row has no hours left.
        if (containsLackHour) {
            message = "所选学员中有剩余课时为0或负课时，请确认是否继续打卡";
        } else {
            message = "请仔细核对每个学员的打卡信息，是否确认打卡？";
        }

        DialogUtil.showTipsDialog(getContext(), message, "取消", "确认打卡", new DialogUtil.CommonHintCallBack() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {
                // Only confirm submits; the overlay shown here is hidden by setDataStatus on
                // failure or by the refresh that follows success.
                iHudProgressLoadingCallback.showloading(true);
                presenter.stuPunchIn();
            }
        });
    }

    /**
     * Stops loading and refresh animations, then picks an empty view. If the list is empty and
     * dueNum is 0, mTvEmptyView shows. If the list is empty, no class filter is set and dueNum is
     * above 0, mLlEmptyView shows. If the list is empty but a class is filtered and dueNum is
     * above 0, neither shows.
     */
    private void setDataStatus() {

        iHudProgressLoadingCallback.showloading(false);

        if (mSmartRefreshLayout.isRefreshing()) {
            mSmartRefreshLayout.finishRefresh();
        }

        if (mSmartRefreshLayout.isLoading()) {
            mSmartRefreshLayout.finishLoadMore();
        }

        mTvEmptyView.setVisibility((dataBeanList == null || dataBeanList.size() == 0) && dueNum == 0 ? View.VISIBLE : View.GONE);
        mLlEmptyView.setVisibility((dataBeanList == null || dataBeanList.size() == 0) && TextUtils.isEmpty(classId) && dueNum > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * 未选中数据不能打卡
     */
    private void checkPunchIn() {

        // The button is enabled and shown as selected only while the adapter reports at least one
        // marked row.
        punchInView.setSelected(mAdapter.hasAttendTypeCount() > 0);
        punchInView.setEnabled(mAdapter.hasAttendTypeCount() > 0);

        selectNumView.setVisibility(mAdapter.hasAttendTypeCount() > 0 ? View.VISIBLE : View.GONE);
        // The count is shown as HTML so the number can carry its own color.
        selectNumView.setText(Html.fromHtml("共<font color='#1797ce'>" + mAdapter.hasAttendTypeCount() + "</font>人"));

        //判断当前页面是否全选,通过可打卡学员中已标记出勤的人数判断
        isCanPunchNum = 0;
        int attendNum = 0;
        for (int i = 0; i < dataBeanList.size(); i++) {
            if (mAdapter.canPunchIn(dataBeanList.get(i)) && !mAdapter.isScheduling(dataBeanList.get(i).starttime)) {
                isCanPunchNum++;
                if (TextUtils.equals(dataBeanList.get(i).attendType, "01")) {
                    attendNum++;
                }
            }
        }
        // Select-all counts as on only when every punchable, non-scheduling row is marked
        // attended, e.g. 5 of 5 gives true and 4 of 5 gives false; with no punchable rows it stays
        // off.
        isSelectAll = isCanPunchNum != 0 && attendNum >= isCanPunchNum;

        selectAllLayout.setSelected(isSelectAll && isCanPunchNum != 0);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentDateCallback) {
            dateCallback = (OnFragmentDateCallback) context;
        }

        if (context instanceof IHudProgressLoadingCallback) {
            iHudProgressLoadingCallback = (IHudProgressLoadingCallback) context;
        }
    }

    public interface OnFragmentDateCallback {

        /**
         * Called with the fixed value 1, the value from setTotalNum and the punchable count.
         */
        void onHasLessonNumsChange(int selectStuCount, int totalStuCount, int lessonCount);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the request tracked under this key and the user's cache suffix when the views go
        // away.
        RxApiManager.get().cancel("appTodayNoticeBoardStu" + UserRepository.getInstance().getCacheKeySuffix());
    }

    /**
     * Reloads the first page with the class filter currently selected.
     */
    public void refreshData() {
        presenter.getHaveLessonList(false, classId);
    }
}
