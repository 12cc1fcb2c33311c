/*
 * Fragment that shows one student's course arrangements for a chosen day, driven by a presenter
 * through the StuCourseScheduleContract view interface. A horizontal strip of 366 days starting
 * today selects the date, and a "history" tab clears the date instead. A dropdown of organisations
 * narrows the student ids and org id. The presenter pulls the date, org id, student ids and the
 * fixed flag and type values back through the getters here, then answers through the success and
 * fail callbacks. Those callbacks fill the shared mDataList, insert header rows, and update the
 * day counts that the adapters render. Tapping a course row opens either the leave request screen
 * or the leave detail screen, and a successful result reloads the list.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.stu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.NotificationFilterBean;
import com.brarerio.android.vgbox.bean.OrgCourseScheduleDateCountInfoBean;
import com.brarerio.android.vgbox.bean.StuCourseArrangeListBean;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.StuLeaveInfoDetailActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.adapter.DailyArrangeCountAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.stu_notification.adapter.FilterByOrgAdapter;
import com.brarerio.android.vgbox.presentation.stu_notification.adapter.StuCourseArrangeAdapter;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.gravitysnaphelper.GravitySnapHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 学员课程安排
 */
public class StuCourseArrangeFragment extends FragmentBase implements StuCourseScheduleContract.GetStuCourseArrangeListView {

    @BindView(R.id.tv_select_title)
    TextView mTvSelectTitle;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.img_arrow_down)
    ImageView mImgArrowDown;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.rv_org_list)
    RecyclerView mRvOrgList;
    @BindView(R.id.ll_select_org_layout)
    LinearLayout mLlSelectOrgLayout;
    @BindView(R.id.rl_org_name_bar)
    RelativeLayout mRlOrgNameBar;
    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;
    @BindView(R.id.rv_daily_arrange)
    RecyclerView mRvDailyArrange;
    @BindView(R.id.rv_course_arrangement)
    RecyclerView mRvCourseArrangement;
    @BindView(R.id.tv_month)
    TextView mTvMonth;
    @BindView(R.id.ll_history_course_schedule)
    LinearLayout mLlHistoryCourseSchedule;
    @BindView(R.id.tv_course_arrange_history_count)
    TextView mTvCourseArrangeHistoryCount;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;
    private String TAG = StuCourseArrangeFragment.class.getSimpleName();
    private StuCourseArrangeAdapter mAdapter;
    private List<StuCourseArrangeListBean.DataBean> mDataList;
    private StuCourseScheduleContract.GetStuCourseArrangeListPresenter mPresenter;
    FilterByOrgAdapter mOrgFilterAdapter;
    /**
     * Tracks whether the org dropdown is open; foldFilter and expandFilter are the only methods
     * that flip it, so the visibility of mLlSelectOrgLayout follows this flag.
     */
    private boolean isExpanded = false;
    private List<NotificationFilterBean.DataBean> filterBeans;
    /**
     * An empty org id and null student ids are what the presenter receives until an organisation
     * is picked in the dropdown.
     */
    private String mOrgId = "";
    private String mStudentIds;
    private List<OrgCourseScheduleDateCountInfoBean.ClassTableNumBean> mDailyCountList;
    /**
     * Date of the list being shown, as "yyyy-MM-dd". It starts as today and becomes null in
     * history mode, and getDate hands it to the presenter.
     */
    private String mCurDate = TimeUtil.getDateWithFormater("yyyy-MM-dd");
    private DailyArrangeCountAdapter mDailyCountAdapter;
    // 加载进度框
    private KProgressHUD mHud;
    /**
     * Starts false and is set to true by every list outcome (success, failure, no data, no more
     * data), and no code here sets it back to false. It therefore only blocks date, history and
     * month clicks until the first list response arrives.
     */
    private boolean loadFinishFlag;

    @Override
    protected Unbinder bindViews(View view) {
        return ButterKnife.bind(this, view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_stu_course_arrange;
    }

    @Override
    protected void initData() {
        mHud = HUDUtils.create(getActivity());
        mLlRefresh.setVisibility(View.VISIBLE);
        // The day strip is built locally from today's date; its counts stay at their defaults
        // until getDateCountInfoSuccess fills them in.
        mDailyCountList = mockDateList(TimeUtil.getDateWithFormater("yyyy-MM-dd"));
        mDailyCountAdapter = new DailyArrangeCountAdapter(getActivity(), mDailyCountList);
        CommonUtil.initHorizontalRecycleView(getActivity(), mRvDailyArrange, R.drawable.recycler_view_divider_bg_height_0);
        mRvDailyArrange.setAdapter(mDailyCountAdapter);

        mDataList = new ArrayList<>();
        mAdapter = new StuCourseArrangeAdapter(getActivity(), mDataList);
        CommonUtil.initVerticalRecycleView(getActivity(), mRvCourseArrangement, R.drawable.recycler_view_divider_bg_height_10, R.drawable.recycler_view_divider_bg_height_10);
        mRvCourseArrangement.setAdapter(mAdapter);

        mLlHistoryCourseSchedule.setSelected(false);
        // Position 0 of the day strip is today, matching mCurDate and the month label set below.
        mDailyCountAdapter.setSelectPosition(0);
        mAdapter.setCurDate(mCurDate);
        mTvMonth.setText(CommonUtil.replaceStartZero(TimeUtil.getCurrentMon()) + "月");
        initPageListener();
        initFilterView();
        // mPresenter is only assigned in setPresenter, so the three requests below rely on the
        // presenter having been attached through it by the time this constructor returns.
        new StuCourseArrangePresenter(this);
        mPresenter.requestOrgFilterInfo();
        mPresenter.getDateCountInfo();
        mPresenter.getListData(false);
    }

    private void initPageListener() {

        // SnapHelper 的实例
        SnapHelper snapHelper = new GravitySnapHelper(Gravity.START, true);
        // Snaps the day strip so a day cell lines up with the start edge after a fling.
        snapHelper.attachToRecyclerView(mRvDailyArrange);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshList();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPresenter.getListData(true);
            }
        });
        mAdapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener<StuCourseArrangeListBean.DataBean>() {
            @Override
            public void onItemClick(StuCourseArrangeListBean.DataBean itemData, int position) {
                // Only rows of view type "00" react; the "01" and "02" header rows inserted in
                // getListDataSuccess are ignored.
                if (!TextUtils.equals("00", itemData.getViewType())) {
                    return;
                }
                // A leave flag of "00" means no leave has been taken. Such a row opens the leave
                // request unless the student has already signed in ("01").
                if (TextUtils.equals("00", itemData.getLeaveflg())) {
                    if (TextUtils.equals("01", itemData.getIsPunch())) {
                        //已签到 不处理
                    } else {
                        // In history mode past courses cannot be requested as leave, so the tap is
                        // dropped.
                        if (mLlHistoryCourseSchedule.isSelected()) {
                            return;
                        }
                        Intent intent = new Intent(getContext(), StuAskForLeaveActivity.class);
                        intent.putExtra("course_arrange_bean", itemData);
                        startActivityForResult(intent, RequestCode.STU_ASK_FOR_LEAVE);
                    }

                } else {
                    //已请假跳转到详情
                    Intent intent = new Intent(getContext(), StuLeaveInfoDetailActivity.class);
                    intent.putExtra("student_id", itemData.getStid());
                    intent.putExtra("leave_id", itemData.getId());
                    intent.putExtra("org_id", itemData.getOrgid());
                    intent.putExtra("arg_common_flag", itemData.getIsPunch());
                    // Both screens share the STU_ASK_FOR_LEAVE request code, so onActivityResult
                    // reloads the list after either one returns RESULT_OK.
                    startActivityForResult(intent, RequestCode.STU_ASK_FOR_LEAVE);
                }
            }


        });
        mDailyCountAdapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener<OrgCourseScheduleDateCountInfoBean.ClassTableNumBean>() {
            @Override
            public void onItemClick(OrgCourseScheduleDateCountInfoBean.ClassTableNumBean itemData, int position) {
                // Ignores taps until the first list load has finished, so a date switch cannot
                // start before the first request has completed.
                if (!loadFinishFlag) {
                    return;
                }
                mDailyCountAdapter.setSelectPosition(position);

                mLlHistoryCourseSchedule.setSelected(false);
                mTvMonth.setText(CommonUtil.replaceStartZero(TimeUtil.getMonthStringByDate(itemData.exactdate, "yyyy-MM-dd")));
                mDailyCountAdapter.notifyDataSetChanged();
                // Switching to a day leaves history mode and stores the date in both the fragment
                // and the adapter, because the adapter and getListDataSuccess compare rows against
                // it.
                mCurDate = itemData.exactdate;
                mAdapter.setCurDate(itemData.exactdate);
                showLoading(true);
                refreshList();
            }
        });
        mRvDailyArrange.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (isViewFinished()) {
                    return;
                }
                super.onScrollStateChanged(recyclerView, newState);
                // The month label follows the last fully visible day. For example, if it is
                // position 40 of a strip that starts in mid-January, the label shows that day's
                // month.
                int lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
                Debug.log(TAG, "lastVisibleItem:" + lastVisibleItem);
                mTvMonth.setText(CommonUtil.replaceStartZero(TimeUtil.getMonthStringByDate(mDailyCountList.get(lastVisibleItem).exactdate, "yyyy-MM-dd")));

            }
        });
    }

    private void initFilterView() {
        filterBeans = new ArrayList<>();
        mOrgFilterAdapter = new FilterByOrgAdapter((ArrayList<NotificationFilterBean.DataBean>) filterBeans);
        mOrgFilterAdapter.setOnItemClickListener(new FilterByOrgAdapter.onItemClickListener() {
            @Override
            public void onClick(View v, int position) {
                // Picking an organisation replaces both the student ids and the org id that the
                // presenter reads through getStudentId and getOrgId.
                mStudentIds = filterBeans.get(position).getStids();

                mOrgId = filterBeans.get(position).getOrgid();

                showLoading(true);

                mTvSelectTitle.setText(filterBeans.get(position).getOname());
                mTvCount.setText("" + filterBeans.get(position).getNotifyNum());
                refreshList();
                // Both the list and the per-day counts are reloaded, because both depend on the
                // selected org and students.
                mPresenter.getDateCountInfo();
                foldFilter();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRvOrgList.setLayoutManager(layoutManager);
        mRvOrgList.setAdapter(mOrgFilterAdapter);
    }

    /**
     * Builds today plus 365 following days (366 entries). Each entry carries only exactdate, and
     * its num is filled in later. A parse failure is printed and whatever was built so far is
     * returned.
     */
    private List<OrgCourseScheduleDateCountInfoBean.ClassTableNumBean> mockDateList(String date) {
        List<OrgCourseScheduleDateCountInfoBean.ClassTableNumBean> dataList = new ArrayList<OrgCourseScheduleDateCountInfoBean.ClassTableNumBean>();

        try {
            // 小写的mm表示的是分钟
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

            Date toDate = sdf.parse(date);
            Calendar c = Calendar.getInstance();
            c.setTime(toDate);
            OrgCourseScheduleDateCountInfoBean.ClassTableNumBean item = new OrgCourseScheduleDateCountInfoBean.ClassTableNumBean();
            item.exactdate = sdf.format(c.getTime());
            dataList.add(item);
            for (int i = 0; i < 365; i++) {
                item = new OrgCourseScheduleDateCountInfoBean.ClassTableNumBean();
                // Setting the day to DAY_OF_MONTH + 1 relies on Calendar's lenient roll-over. For
                // example, 2024-01-31 becomes day 32 of January, which normalises to 2024-02-01,
                // and the year rolls over the same way.
                c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH) + 1);
                item.exactdate = sdf.format(c.getTime());
                dataList.add(item);
            }


        } catch (ParseException e) {
            e.printStackTrace();
        }

        return dataList;

    }

    @Override
    public void setPresenter(StuCourseScheduleContract.GetStuCourseArrangeListPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void getOrgInfoDataSuccess(List<NotificationFilterBean.DataBean> dataBeans, int unreadNum) {
        // Skips updates once the host activity is gone or finishing, since the views would no
        // longer be shown.
        if (isViewFinished()) {
            return;
        }
        if (dataBeans != null && dataBeans.size() > 0) {


            // A synthetic "全部机构" entry is put at position 0 with the total unread count and is
            // marked selected. Only name and count are set on it, and the real organisations
            // follow it.
            NotificationFilterBean.DataBean allData = new NotificationFilterBean.DataBean();
            allData.setOname("全部机构");
            allData.setNotifyNum(unreadNum);

            mTvSelectTitle.setText("全部机构");
            mTvCount.setText("" + unreadNum);
            filterBeans.add(allData);

            filterBeans.addAll(dataBeans);
            mOrgFilterAdapter.setSelectedPosition(0);
            mOrgFilterAdapter.notifyDataSetChanged();
            // With more than six entries the dropdown is capped at 240dp so it scrolls instead of
            // covering the screen.
            if (filterBeans.size() > 6) {
                if (mRvOrgList.getLayoutParams() != null) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mRvOrgList.getLayoutParams();
                    params.height = SizeUtil.dip2px(getActivity(), 240);
                    mRvOrgList.setLayoutParams(params);
                }
            }
            // If the user opened the dropdown before the data arrived, it is shown now that it has
            // content.
            if (isExpanded) {
                mLlSelectOrgLayout.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void getOrgInfoFail(String reson) {
        ToastUtil.toastCenter(getContext(), reson);
    }

    @Override
    public void getListDataSuccess(List<StuCourseArrangeListBean.DataBean> dataList, boolean isLoadMore) {
        // A normal load replaces the list, while a load-more appends to what is already shown,
        // including any header rows inserted earlier.
        if (!isLoadMore) {
            mDataList.clear();
            mDataList.addAll(dataList);
        } else {
            mDataList.addAll(dataList);
        }
        // Header rows are only inserted for a selected date; in history mode mCurDate is null and
        // the rows are shown as returned.
        if (null != mCurDate) {
            StuCourseArrangeListBean.DataBean firstItem = mDataList.get(0);

            // When the first row is not a course on the selected date, a "01" header goes on top.
            // For example, [C(tomorrow), D] becomes [01, C, D].
            if (!TextUtils.equals("01", firstItem.getViewType()) && !firstItem.isTodayCourse(mCurDate)) {
                StuCourseArrangeListBean.DataBean itemData = new StuCourseArrangeListBean.DataBean();
                itemData.setViewType("01");
                mDataList.add(0, itemData);
            }
            // Walks past the "01" header and today's courses, then puts a "02" separator before
            // the first row not on the selected date. For example, [A(today), B(today),
            // C(tomorrow)] becomes [A, B, 02, C], and [01, C, D] becomes [01, 02, C, D].
            for (int i = 0; i < mDataList.size(); i++) {
                StuCourseArrangeListBean.DataBean itemData = mDataList.get(i);
                if (TextUtils.equals("01", itemData.getViewType())) {
                    continue;
                }
                // An existing "02" separator ends the walk, so a load-more does not add a second
                // separator.
                if (TextUtils.equals("02", itemData.getViewType())) {
                    break;
                }
                if (!itemData.isTodayCourse(mCurDate)) {
                    StuCourseArrangeListBean.DataBean itemHeadData = new StuCourseArrangeListBean.DataBean();
                    itemHeadData.setViewType("02");
                    mDataList.add(i, itemHeadData);
                    break;
                }
            }

        }

        mAdapter.notifyDataSetChanged();
        setDataStatus();
        // Marks loading done so the date, history and month taps are accepted from here on.
        loadFinishFlag = true;
    }

    @Override
    public void getListDataFail(String msg) {
        // The initial refresh placeholder is hidden even though no data came back, so the empty
        // view set by setDataStatus can show.
        mLlRefresh.setVisibility(View.GONE);
        setDataStatus();
        loadFinishFlag = true;
        ToastUtil.toastCenter(getActivity(), msg);
    }

    @Override
    public void getDateCountInfoSuccess(OrgCourseScheduleDateCountInfoBean result) {
        if (null == result) {
            return;
        }
        if (null != result) {

            mTvCourseArrangeHistoryCount.setText(String.valueOf(result.historyNum));
        }

        try {

            // Counts are cleared first so days missing from the new result do not keep stale
            // numbers, for example after switching organisation.
            for (int i = 0; i < mDailyCountList.size(); i++) {
                mDailyCountList.get(i).num = 0;
            }
            // The index of a date in this list is used directly as an index into mDailyCountList,
            // so both have to hold the same dates in the same order, starting from today.
            List<String> nextDatesList = CommonUtil.getYearDate(TimeUtil.getDateWithFormater("yyyy-MM-dd"));

            for (int i = 0; i < result.classTableNum.size(); i++) {
                OrgCourseScheduleDateCountInfoBean.ClassTableNumBean itemData = result.classTableNum.get(i);
                if (nextDatesList.contains(itemData.exactdate)) {
                    // Dates outside the strip's range are skipped, and only the count of matching
                    // days is copied.
                    mDailyCountList.get(nextDatesList.indexOf(itemData.exactdate)).num = itemData.num;
                }


            }
            mDailyCountAdapter.notifyDataSetChanged();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getDateCountInfoFail(String msg) {
        Debug.log(TAG, msg);
    }

    @Override
    public void noData() {
        // An empty response clears the list, and setDataStatus then shows the empty view.
        mDataList.clear();
        mAdapter.notifyDataSetChanged();
        setDataStatus();
        loadFinishFlag = true;
    }

    @Override
    public void noMoreData() {
        if (getActivity() != null) {
            SmartRefreshLayout refresh = mRefreshLayout;
            if (refresh != null) {
                // Finishes load-more after a 1 ms delay, marked successful and with no more data,
                // which turns off further load-more until refreshList calls setNoMoreData(false).
                refresh.finishLoadMore(1, true, true);
                loadFinishFlag = true;
            }
        }
    }

    @Override
    public void showLoading(boolean isLoad) {
        // The progress box is only shown or hidden while the activity is alive and mHud has been
        // created in initData.
        if (!isViewFinished()) {
            if (mHud != null) {
                if (isLoad) {
                    mHud.show();
                } else {
                    mHud.dismiss();
                }
            }
        }
    }

    @Override
    public String getDate() {
        // A null value here tells the presenter to load history rather than a single day.
        return mCurDate;
    }

    @Override
    public String getOrgId() {
        return mOrgId;
    }

    @Override
    public String getUid() {
        return UserRepository.getInstance().getUid();
    }

    @Override
    public String getPhone() {
        return UserRepository.getInstance().getUserBean().getLoginname();
    }

    @Override
    public String getStudentId() {
        // Null until an organisation is picked in the dropdown.
        return mStudentIds;
    }

    @Override
    public String getFlag() {
        // getFlag and getType return fixed codes that the presenter sends with every request from
        // this screen.
        return "01";
    }

    @Override
    public String getType() {
        return "00";
    }

    @Override
    public boolean isViewFinished() {
        // Used as a guard by callbacks that may arrive after the activity has started finishing.
        return getActivity() == null || getActivity().isFinishing();
    }

    @OnClick({R.id.tv_cancel, R.id.view_40_percent, R.id.rl_org_name_bar, R.id.ll_history_course_schedule, R.id.ll_month})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
            case R.id.view_40_percent:
                foldFilter();
                break;
            case R.id.rl_org_name_bar:
                // The dropdown container is made visible before toggling, so expandFilter's open
                // path and foldFilter's close path both start from a visible layout.
                if (mLlSelectOrgLayout.getVisibility() == View.GONE) {
                    mLlSelectOrgLayout.setVisibility(View.VISIBLE);
                }
                if (isExpanded) {
                    foldFilter();
                } else {
                    expandFilter();
                }
                break;
            case R.id.ll_history_course_schedule:
                // Selecting history is ignored until the first load finishes, and also while
                // history is already selected.
                if (!loadFinishFlag) {
                    return;
                }
                if (mLlHistoryCourseSchedule.isSelected()) {
                    return;
                }
                mLlHistoryCourseSchedule.setSelected(true);
                // History mode clears the date and deselects every day (position -1), so getDate
                // returns null and getListDataSuccess skips the header rows.
                mCurDate = null;
                mDailyCountAdapter.setSelectPosition(-1);
                mDailyCountAdapter.notifyDataSetChanged();
                showLoading(true);
                refreshList();
                break;
            case R.id.ll_month:
                if (!loadFinishFlag) {
                    return;
                }
                // If today is already selected, only the strip is scrolled back to it and no
                // reload happens.
                if (mDailyCountAdapter.getSelectPosition() == 0) {
                    mRvDailyArrange.smoothScrollToPosition(0);
                    return;
                }
                mLlHistoryCourseSchedule.setSelected(false);
                // Returning to today leaves history mode, resets the date in both the fragment and
                // the adapter, and resets the strip and month label before reloading.
                mCurDate = TimeUtil.getDateWithFormater("yyyy-MM-dd");
                mAdapter.setCurDate(mCurDate);
                mRvDailyArrange.smoothScrollToPosition(0);
                mDailyCountAdapter.setSelectPosition(0);
                mDailyCountAdapter.notifyDataSetChanged();

                mTvMonth.setText(CommonUtil.replaceStartZero(TimeUtil.getCurrentMon()) + "月");
                refreshList();
                break;
            default:
                break;
        }
    }

    private void foldFilter() {
        // Folding only acts when the dropdown is open, so the cancel button and the dimmed
        // backdrop can both call it safely.
        if (isExpanded) {
            mLlSelectOrgLayout.setVisibility(View.GONE);
            isExpanded = false;
        }

    }

    private void expandFilter() {
        if (isExpanded) {
            return;
        }
        isExpanded = true;
        // With no org list yet, the org request is repeated, and getOrgInfoDataSuccess shows the
        // layout once data arrives because isExpanded is already true.
        if (filterBeans == null) {
            mPresenter.requestOrgFilterInfo();
        } else {
            mLlSelectOrgLayout.setVisibility(View.VISIBLE);
        }
    }

    public void refreshList() {
        // Re-enables load-more, which noMoreData may have turned off, before asking for the first
        // page again.
        mRefreshLayout.setNoMoreData(false);
        mPresenter.getListData(false);
    }

    /**
     * 根据数据设置列表的显示状态
     */
    private void setDataStatus() {
        // Called after every list outcome. It closes the progress box, the initial refresh
        // placeholder and both refresh animations, then shows the empty view only when mDataList
        // is empty.
        showLoading(false);
        mLlRefresh.setVisibility(View.GONE);
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        if (mDataList.size() > 0) {
            mTvEmptyView.setVisibility(View.GONE);
        } else {
            mTvEmptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Passes an empty argument bundle; the fragment reads no arguments and takes all of its state
     * from the presenter callbacks.
     */
    public static StuCourseArrangeFragment newInstance() {

        Bundle args = new Bundle();
        StuCourseArrangeFragment fragment = new StuCourseArrangeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the leave request or leave detail screen reloads the list,
        // so canceled screens leave it as it is.
        if (resultCode == Activity.RESULT_OK && requestCode == RequestCode.STU_ASK_FOR_LEAVE) {
            showLoading(true);
            refreshList();
        }
    }
}
