/*
 * Shows an organisation's course arrangement plans: a horizontal strip of daily course counts, a
 * paged list of plans and a filter bar, all backed by a presenter that reads cached and online
 * data. The fragment acts as the presenter's view: the presenter reads the query through the
 * getters (date range, history flag, sort flag, status and condition ids) and pushes results back
 * through the success, fail and no-data callbacks. Taps on a day, the month label, the history
 * entry, the sort buttons or a confirmed filter change those fields and then call refreshData for
 * a new first page. Filter state lives in mFilterData under keys 0 (status), 1 (condition) and 2
 * (time), and updateFilterParam turns it into request fields.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.course_plan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindColor;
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
import com.brarerio.android.vgbox.bean.OrgCoursePlanListBean;
import com.brarerio.android.vgbox.bean.OrgCourseScheduleDateCountInfoBean;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.presentation.mini_menu.CourseArrangeAndPunchInActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.adapter.DailyArrangeCountAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.adapter.OrgCourseArrangePlanAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.OrgCourseScheduleContract;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.add_schedule.AddOrEditCourseScheduleActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.course_plan.finish_confim.CourseDetailAndPunchInActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.course_plan.select_class.CourseScheduleSelectByClassActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.course_plan.select_class_room.CourseScheduleSelectByAddressActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.course_plan.select_course.CourseScheduleSelectByCourseActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.course_plan.select_stu.CourseScheduleSelectByStuActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.course_plan.select_tea.CourseScheduleSelectByTeachersActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.filter.CourseSchemeFilterPopWindow;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.filter.FilterBar;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.filter.FilterBean;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.filter.FilterCoditionBean;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.filter.FilterStatusBean;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.filter.FilterTimeBean;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.class_1v1.ClassImageSelectStuByCourseArrangeActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.stu.OnFragmentDataChangeCallback;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DropUpListDialog;
import com.brarerio.android.vgbox.widget.gravitysnaphelper.GravitySnapHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Implements the list-view contract, so the presenter calls into it both for query parameters and
 * for results.
 */
public class CourseArrangePlanFragment extends FragmentBase implements OrgCourseScheduleContract.GetOrgCoursePlanListView{
    private String TAG = CourseArrangePlanFragment.class.getSimpleName();

    /**
     * Its selected state marks history mode. Selecting a day or tapping the month label clears it,
     * and it is only selected again through its own click handler.
     */
    @BindView(R.id.ll_history_course_schedule)
    LinearLayout mLlHistoryCourseSchedule;

    @BindView(R.id.tv_select_options)
    TextView mTvSelectOptions;

    @BindView(R.id.view_anchor)
    View mViewAnchor;

    /**
     * Container that FilterBar draws the current filter chips into.
     */
    @BindView(R.id.fl_filter_bar)
    FrameLayout mFlFilter;

    /**
     * Entry point for creating a new schedule. initFragment shows it only to users for whom
     * UserRepository reports isOverClassHeaderTeacher.
     */
    @BindView(R.id.fl_add_course_schedule)
    FrameLayout mFlCreateCoursePlan;

    /**
     * 日期筛选每日排课量
     */
    @BindView(R.id.rv_daily_arrange)
    RecyclerView mRvDailyArrange;
    /**
     * One entry per day, today included, so the strip covers today plus the next 365 days.
     */
    private static final int COUNT_366 = 366;
    /**
     * Filled locally by generateDailyCountList with dates only. getDateCountInfoSuccess later
     * writes the per-day counts into these same objects by matching exactdate.
     */
    private List<OrgCourseScheduleDateCountInfoBean.ClassTableNumBean> mDailyCountList = new ArrayList<>(COUNT_366);
    private DailyArrangeCountAdapter mDailyCountAdapter;

    @BindView(R.id.tv_course_arrange_history_count)
    TextView mTvCourseArrangeHistoryCount;

    @BindView(R.id.ll_month)
    LinearLayout mLlMonth;
    @BindView(R.id.tv_month)
    TextView mTvMonth;

    @BindView(R.id.ll_sort_by_create_time)
    LinearLayout mLlSortByCreateTime;
    @BindView(R.id.tv_sort_by_latest)
    TextView mTvSortByLatest;
    @BindView(R.id.tv_sort_by_last)
    TextView mTvSortByLast;

    @BindView(R.id.tv_punch_in_mode_hint)
    TextView mTvPunchInDataHint;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_course_arrange_plan)
    RecyclerView mRvCourseArrangePlan;
    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;
    /**
     * Backing list for mAdapter. It holds server rows plus synthetic rows with viewType "01"
     * (header shown when today has no course) and "02" (divider before rows of other days).
     */
    private List<OrgCoursePlanListBean.ClassTableListBean> mDataList;
    private OrgCourseArrangePlanAdapter mAdapter;

    /**
     * Created once in initFragment. showLoading does nothing while it is null.
     */
    private KProgressHUD mHud;

    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;

    @BindColor(R.color.weilai_color_001)
    int whiteColor;

    @BindColor(R.color.weilai_color_002)
    int grayColor;

    @BindColor(R.color.weilai_color_1115)
    int orangeColor;

    @BindColor(R.color.weilai_color_117)
    int greenColor;

    private FilterBar filterBar;
    /**
     * Keyed 0 for FilterStatusBean, 1 for FilterCoditionBean and 2 for FilterTimeBean, matching
     * the casts in updateFilterParam. A missing key means that filter is off.
     */
    private HashMap<Integer, FilterBean> mFilterData;
    /**
     * Start and end of the time filter at key 2. getStartdate and getEnddate send these only while
     * mHistoryFlag is "00", and updateFilterParam compares against them to detect a time change.
     */
    private String mHistoryStartTime;
    private String mHistoryEndTime;
    /**
     * Last applied condition type, "01" to "05". null means no condition filter. Only one of the
     * five id fields below is non-null at a time, and it holds comma-joined ids.
     */
    private String mCondiType;
    private String mTeaId;
    private String mClassRoomId;
    private String mCilid;
    private String mClaid;
    private String mStid;
    /**
     * Last applied status filter name. null means no status filter, which includes the filter name
     * "02".
     */
    private String mStatus;
    private CourseSchemeFilterPopWindow filterPopWindow;

    private OrgCourseScheduleContract.GetOrgCoursePlanListPresenter mPresenter;

    private OnFragmentDataChangeCallback mDataChangeCallback;

    /**
     * Sort flag sent to the presenter: "00" when "latest" is selected and "01" when "last" is
     * selected, as the sort buttons set it.
     */
    private String mTimeFlag = "01";
    /**
     * Start date for the non-history query. It begins as today and becomes the tapped day's
     * exactdate.
     */
    private String mStartTime = TimeUtil.getDateWithFormater("yyyy-MM-dd");
    private String mEndTime;
    /**
     * "00" switches the fragment to history mode. Any other value, including null and "", means
     * the normal day view.
     */
    private String mHistoryFlag;
    /**
     * The day treated as "today" for grouping rows under the "01" header and the "02" divider. It
     * is also given to the adapter and used as the filter popup's date bound outside history mode.
     */
    private String mCurDate = TimeUtil.getDateWithFormater("yyyy-MM-dd");
    /**
     * Lower bound for the history time filter. It can be replaced through setEarlyestDate.
     */
    private String mEarlyDate = "2018-01-01";
    private DropUpListDialog mMoreOptionsDialog;

    /**
     * Arguments are an empty Bundle; every setting comes from code after creation.
     */
    public static CourseArrangePlanFragment newInstance() {
        CourseArrangePlanFragment fragment = new CourseArrangePlanFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    protected Unbinder bindViews(View view) {
        return ButterKnife.bind(this, view);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_course_arrange_plan;
    }

    /**
     * Called by FragmentBase after binding. Listeners are wired before the presenter exists, but
     * they only use mPresenter when a user event or refresh fires.
     */
    @Override
    protected void initFragment() {
        // Only users for whom isOverClassHeaderTeacher returns true get the create button.
        if(UserRepository.getInstance().isOverClassHeaderTeacher()){
            mFlCreateCoursePlan.setVisibility(View.VISIBLE);
        }else {
            mFlCreateCoursePlan.setVisibility(View.GONE);
        }
        // The HUD must exist before any showLoading(true) call made by the loads below.
        mHud = HUDUtils.createLight(getActivity());
        mHud.setLabel("正在加载");
        mTvSortByLatest.setSelected(true);
        initPageData();
        initPageListener();

        // The calls below dereference mPresenter, which is assigned only in setPresenter. This
        // constructor must therefore hand the presenter back through setPresenter, or the next
        // line fails. Cache reads come before the network reads so that stored content appears
        // first.
        new GetOrgCoursePlanListPresenter(this);

        //拉取缓存的排课方案，快速加载内容
        mPresenter.getCoursePlanCache();
        //拉取日历每日排课量
        mPresenter.getDateCountInfoCache();
        //拉取线上数据
        mPresenter.getListData(false);
        //拉取线上数据
        mPresenter.getDateCountInfo();
    }

    /**
     * Builds both adapters over lists that the callbacks later change in place, so
     * notifyDataSetChanged can redraw without new adapters.
     */
    private void initPageData() {
        // Must run before the adapter is created, so the adapter starts with all 366 dates.
        generateDailyCountList();

        mDailyCountAdapter = new DailyArrangeCountAdapter(getActivity(), mDailyCountList);
        CommonUtil.initHorizontalRecycleView(getActivity(), mRvDailyArrange, R.drawable.recycler_view_divider_bg_height_0);
        mRvDailyArrange.setAdapter(mDailyCountAdapter);

        mDataList = new ArrayList<>();
        mAdapter = new OrgCourseArrangePlanAdapter(getActivity(), mDataList);
        CommonUtil.initVerticalRecycleView(getActivity(), mRvCourseArrangePlan, false, R.drawable.recycler_view_divider_bg_height_10);
        mRvCourseArrangePlan.setAdapter(mAdapter);

        // The FilterBar listener replaces mFilterData with the map it reports, then reapplies it;
        // a refresh happens only if a value actually changed.
        mFilterData = new HashMap<>();
        filterBar = new FilterBar(getActivity(), mFlFilter, new FilterBar.FilterDataChangeListener() {
            @Override
            public void onFilterDataChange(HashMap<Integer, FilterBean> filterData) {
                mFilterData = filterData;
                updateFilterParam();
            }
        });

        // Starts in the normal day view: today is position 0 in the strip, history is off and the
        // sort row is hidden.
        mAdapter.setCurDate(mCurDate);
        mLlHistoryCourseSchedule.setSelected(false);
        mLlSortByCreateTime.setVisibility(View.GONE);
        setPunchInDataHint();

        mDailyCountAdapter.setSelectPosition(0);
        mTvMonth.setText(CommonUtil.replaceStartZero(TimeUtil.getCurrentMon()) + "月");
    }

    /**
     * Besides pull-to-refresh and load-more, the day strip snaps to the start edge and updates the
     * month label when a scroll ends.
     */
    private void initPageListener() {
        GravitySnapHelper snapHelper = new GravitySnapHelper(Gravity.START, true);
        snapHelper.attachToRecyclerView(mRvDailyArrange);
        // Pull-to-refresh reloads only the first page of the plan list; the daily counts are not
        // reloaded here.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });

        // Load-more asks for the next page; results arrive in getListDataSuccess with isLoadMore
        // true.
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPresenter.getListData(true);
            }
        });

        // Tapping a day leaves history mode, sorts by "last", drops the time (key 2) and status
        // (key 0) filters but keeps the condition filter (key 1), and reloads for that day.
        mDailyCountAdapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener<OrgCourseScheduleDateCountInfoBean.ClassTableNumBean>() {
            @Override
            public void onItemClick(OrgCourseScheduleDateCountInfoBean.ClassTableNumBean data, int position) {
                // Ignores taps until a first list load has finished. loadFinishFlag is only ever
                // set to true, so once set, taps are always accepted.
                if(!loadFinishFlag){
                    return;
                }
                mDailyCountAdapter.setSelectPosition(position);
                mLlHistoryCourseSchedule.setSelected(false);
                mLlSortByCreateTime.setVisibility(View.GONE);
                setPunchInDataHint();
                // The label follows the tapped day's month, passed through
                // CommonUtil.replaceStartZero, without the "月" suffix that initPageData and the
                // month button add.
                mTvMonth.setText(CommonUtil.replaceStartZero(TimeUtil.getMonthStringByDate(data.exactdate, "yyyy-MM-dd")));
                mTimeFlag = "01";
                mTvSortByLatest.setSelected(false);
                mTvSortByLast.setSelected(true);
                mHistoryFlag = "";
                mDailyCountAdapter.notifyDataSetChanged();
                // The tapped day becomes both the query start and the "today" used to group rows.
                // Clearing the history range makes later filter diffs start from null.
                mStartTime = data.exactdate;
                mCurDate = data.exactdate;
                mHistoryStartTime = null;
                mHistoryEndTime = null;
                mAdapter.setCurDate(mCurDate);
                // mStatus is cleared directly instead of through updateFilterParam, so removing
                // these keys does not by itself trigger a second refresh.
                if(mFilterData != null){
                    mFilterData.remove(2);
                    mFilterData.remove(0);
                    mStatus = null;
                    filterBar.loadData(mFilterData);
                }
                showLoading(true);
                refreshData();
            }
        });
        // Only normal rows (viewType "00") open the detail screen. Header "01" and divider "02"
        // rows ignore taps.
        mAdapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener<OrgCoursePlanListBean.ClassTableListBean>() {
            @Override
            public void onItemClick(OrgCoursePlanListBean.ClassTableListBean data, int position) {
                if(TextUtils.equals("00", data.viewType)){
                    CourseDetailAndPunchInActivity.startClassPuchInActivity(CourseArrangePlanFragment.this, data.ctid);
                }
            }
        });
        // The "more" button on a row opens a one-item drop-up dialog. Picking its single entry
        // opens the student selection screen for a class comment, with the row's ctid and teacher
        // details.
        mAdapter.setMoreOperationsListener(new OrgCourseArrangePlanAdapter.MoreOperationsListener() {
            @Override
            public void onCreateClassImageClick(String ctId, String teacherId, String teacherName) {
                // A new dialog is built on each tap and stored in mMoreOptionsDialog, so the item
                // listener dismisses the one shown most recently.
                mMoreOptionsDialog = new DropUpListDialog(getActivity(), R.style.transdialog);
                String[] strings = new String[]{"写点评"};
                mMoreOptionsDialog.addViews(Arrays.asList(strings), 45);
                mMoreOptionsDialog.setTvTitleVisibility(View.GONE);
                mMoreOptionsDialog.setDialogItemClickListener(new DropUpListDialog.DialogItemClickListener() {
                    @Override
                    public void onClick(int position, String string) {
                        switch (string) {
                            case "写点评":
                                Intent intent = new Intent(getActivity(), ClassImageSelectStuByCourseArrangeActivity.class);
                                intent.putExtra("ctid", ctId);
                                intent.putExtra("teacher_name", teacherName);
                                intent.putExtra("teacher_id", teacherId);
                                intent.putExtra("view_type", "00");
                                startActivity(intent);
                                break;
                        }
                        // Dismisses after any item, including labels that match no case.
                        mMoreOptionsDialog.dismiss();
                    }
                });
                mMoreOptionsDialog.show();
            }

            // Opens the same detail screen as a tap on a normal row, but without the viewType
            // check.
            @Override
            public void onMoreOperationsClick(OrgCoursePlanListBean.ClassTableListBean data) {
                CourseDetailAndPunchInActivity.startClassPuchInActivity(CourseArrangePlanFragment.this, data.ctid);
            }
        });
        // When the strip's scroll state changes, the month label is taken from the last fully
        // visible day. For example, if the last fully visible item is the 40th day from today, the
        // label shows the month of mDailyCountList.get(39).exactdate.
        mRvDailyArrange.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (isViewFinished()) {
                    return;
                }
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // findLastCompletelyVisibleItemPosition returns RecyclerView.NO_POSITION (-1) when
                // no item is fully visible.
                int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
                Debug.log(TAG, "lastVisibleItem:" + lastVisibleItem);
                mTvMonth.setText(CommonUtil.replaceStartZero(TimeUtil.getMonthStringByDate(mDailyCountList.get(lastVisibleItem).exactdate, "yyyy-MM-dd")));
            }
        });
        // Load-more is disabled while the list does not fill the screen, and the footer follows
        // the content once noMoreData marks the end.
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mRefreshLayout.setEnableFooterFollowWhenLoadFinished(true);
    }

    /**
     * Sets the earliest date offered by the history time filter. It is read by
     * getDefaultFilterData and when the filter popup is opened or updated.
     */
    public void setEarlyestDate(String earlyestDate) {
        mEarlyDate = earlyestDate;
    }

    /**
     * Builds 366 consecutive yyyy-MM-dd strings starting today. The first entry uses the calendar
     * as is, and every later step adds one day. Any exception leaves the list with as many days as
     * were added before it.
     */
    private void generateDailyCountList() {
        try {
            mDailyCountList.clear();
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            for(int i = 0; i < COUNT_366; i++){
                OrgCourseScheduleDateCountInfoBean.ClassTableNumBean classTableNumBean = new OrgCourseScheduleDateCountInfoBean.ClassTableNumBean();
                if(i > 0){
                    // Setting DATE to day+1 relies on the default lenient Calendar rolling over:
                    // day 31 of a 31-day month set to day 32 becomes day 1 of the next month, and
                    // the year rolls the same way.
                    calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE) + 1);
                }
                classTableNumBean.exactdate = sdf.format(calendar.getTime());
                mDailyCountList.add(classTableNumBean);
            }
        }catch (Exception e){

        }
    }

    /**
     * Reloads the first page. Callers that want the HUD call showLoading(true) first. It does
     * nothing once the activity is gone.
     */
    public void refreshData() {
        if (isViewFinished()) {
            return;
        }
        // Resets the footer's no-more-data state left by noMoreData, so load-more works again for
        // the new query.
        mRefreshLayout.setNoMoreData(false);
        mPresenter.getListData(false);
    }

    /**
     * False until the first list response (two-list success, fail, noData or noMoreData) arrives.
     * The day, history and month handlers check it before acting.
     */
    private boolean loadFinishFlag;
    /**
     * Shared ending for every list outcome: stops both refresh animations, shows the empty text
     * when mDataList has no rows, hides mLlRefresh and tells the host activity through finishLoad.
     */
    private void setDataStatus(){
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        setPunchInDataHint();
        // The background is grayColor in both branches; only the empty view changes.
        if (mDataList.size() > 0) {
            mRefreshLayout.setBackgroundColor(grayColor);
            mTvEmptyView.setVisibility(View.GONE);
        } else {
            mRefreshLayout.setBackgroundColor(grayColor);
            mTvEmptyView.setVisibility(View.VISIBLE);
        }
        mLlRefresh.setVisibility(View.GONE);
        finishLoad();
    }

    /**
     * Only a host that is a CourseArrangeAndPunchInActivity is asked to load its attendance record
     * after each list load; other hosts get nothing.
     */
    private void finishLoad() {
        if(getActivity() instanceof CourseArrangeAndPunchInActivity){
            ((CourseArrangeAndPunchInActivity) getActivity()).loadAttendRecord();
        }
    }

    /**
     * Puts a default time filter at key 2 for history mode. The default range ends at
     * getNextDate(new Date(), -1, 0) and starts at getNextDate(new Date(), -31, 0), and the
     * selectable range ends at the same day.
     */
    private void getDefaultFilterData(){
        if(mFilterData == null){
            mFilterData = new HashMap<>();
        }
        String previousMonth = TimeUtil.getNextDate(new Date(), -31, 0);
        String yestoday = TimeUtil.getNextDate(new Date(), -1 , 0);
        FilterTimeBean timeBean = new FilterTimeBean();
        timeBean.filterName = "00";
        // The lower limit is mEarlyDate when it is set and getDistanceMillisecond from it to the
        // 31-day-back date is zero or less. Otherwise the lower limit is the 31-day-back date
        // itself.
        if (!TextUtils.isEmpty(mEarlyDate)
                && TimeUtil.getDistanceMillisecond(mEarlyDate, previousMonth, "yyyy-MM-dd") <= 0) {
            timeBean.minTime = mEarlyDate;
        } else {
            timeBean.minTime = previousMonth;
        }
        timeBean.maxTime = yestoday;
        timeBean.startTime = previousMonth;
        timeBean.endTime = yestoday;
        // Overwrites any existing time filter, so entering history mode always starts from this
        // default window.
        mFilterData.put(2, timeBean);
    }

    /**
     * In history mode it shows the sort row. In the day view it hides the sort row and the hint,
     * but still sets the hint's text and colour from the stored punch-in mode.
     */
    public void setPunchInDataHint(){
        if(!"00".equals(mHistoryFlag)){
            mTvPunchInDataHint.setVisibility(View.GONE);
            mLlSortByCreateTime.setVisibility(View.GONE);
            // PreferenceUtil "PunchInMode" defaults to "00" when nothing is stored.
            // getPunchInModeSuccess writes the value the server returns.
            if("00".equals((String) PreferenceUtil.get("PunchInMode", "00"))){
                mTvPunchInDataHint.setText("仅支持排课打卡模式");
                mTvPunchInDataHint.setTextColor(orangeColor);
            }else{
                mTvPunchInDataHint.setText("可手动添加考勤记录");
                mTvPunchInDataHint.setTextColor(greenColor);
            }
        }else{
            mLlSortByCreateTime.setVisibility(View.VISIBLE);
            mTvPunchInDataHint.setVisibility(View.GONE);
        }
    }

    @Override
    public void setPresenter(OrgCourseScheduleContract.GetOrgCoursePlanListPresenter presenter) {
        this.mPresenter = presenter;
    }

    /**
     * True once the host activity is gone or finishing. Callbacks check it so they do not touch
     * views after that.
     */
    @Override
    public boolean isViewFinished() {
        return getActivity() == null || getActivity().isFinishing();
    }

    /**
     * Does nothing when the view is finished or before initFragment has created the HUD.
     */
    @Override
    public void showLoading(boolean visible) {
        if (isViewFinished() || mHud == null) {
            return;
        }
        if (visible) {
            mHud.show();
        } else {
            mHud.dismiss();
        }
    }

    /**
     * Single-list result. In the day view it adds the "01" header when the first row is neither a
     * header nor a course on mCurDate, then inserts the "02" divider. It then finds the row the
     * adapter should mark for punch-in. Unlike the two-list overload, it does not set
     * loadFinishFlag.
     */
    @Override
    public void getListDataSuccess(List<OrgCoursePlanListBean.ClassTableListBean> data, boolean isLoadMore) {
        // A first page replaces the list and a load-more page is appended. Either way, the header
        // and divider checks below run again over the whole list.
        if (!isLoadMore) {
            mDataList.clear();
            mDataList.addAll(data);
        } else {
            mDataList.addAll(data);
        }

        // History mode ("00") gets no header or divider rows.
        if(!"00".equals(mHistoryFlag)){
            //首先增加今天开始
            OrgCoursePlanListBean.ClassTableListBean headClassTableListBean = mDataList.get(0);
            // Skipping when the first row is already "01" keeps a later page from adding a second
            // header. A first row that is a course on mCurDate means today has courses, so no
            // header is needed.
            if(!TextUtils.equals("01", headClassTableListBean.viewType)){
                if(!headClassTableListBean.isTodayCourse(mCurDate)){
                    OrgCoursePlanListBean.ClassTableListBean classTableListBean = new OrgCoursePlanListBean.ClassTableListBean();
                    classTableListBean.viewType = "01";
                    mDataList.add(0, classTableListBean);
                }
            }
            // Inserts a single "02" divider before the first row that is not on mCurDate, then
            // stops. The "01" header is skipped by its viewType, so the divider never lands in
            // front of it; a divider already added for an earlier page stops the loop.
            for(int i = 0; i < mDataList.size(); i++){
                OrgCoursePlanListBean.ClassTableListBean tableListBean = mDataList.get(i);
                if(TextUtils.equals("02", tableListBean.viewType)){
                    break;
                }
                if(!TextUtils.equals("01", tableListBean.viewType)){
                    if(!tableListBean.isTodayCourse(mCurDate)){
                        OrgCoursePlanListBean.ClassTableListBean classTableListBean = new OrgCoursePlanListBean.ClassTableListBean();
                        classTableListBean.viewType = "02";
                        mDataList.add(i, classTableListBean);
                        break;
                    }
                }
            }
            //增加今天结束
        }

        //添加滚动到打卡的第一个条目
        int needPunjInPos = -1;
        // Scans for the first real row that still needs punch-in attention. Header and divider
        // rows, and rows with status "04", are skipped. If no row matches, the position stays -1
        // and is passed to the adapter as is.
        for (int i = 0; i < mDataList.size(); i++) {
            OrgCoursePlanListBean.ClassTableListBean classTableListBean = mDataList.get(i);
            String type = classTableListBean.viewType;
            String status = classTableListBean.status;
            if (TextUtils.equals("01", type) || TextUtils.equals("02", type)
                    || TextUtils.equals("04", status)) {
                continue;
            }
            // First case: the expected count is positive, confirmed plus uncompleted students
            // reach it, and punchflg is "00". Example: shouldnum 10, confirmStdCnt 7,
            // uncompletestunum 3 gives 10 <= 10, so this row is chosen.
            if(classTableListBean.shouldnum > 0
                    && classTableListBean.shouldnum <= classTableListBean.confirmStdCnt + classTableListBean.uncompletestunum
                    && TextUtils.equals("00", classTableListBean.punchflg)){
                needPunjInPos = i;
                break;
            }
            // Second case: no expected students, but at least one confirmed. Example: shouldnum 0
            // and confirmStdCnt 2 selects the row.
            if(classTableListBean.shouldnum == 0
                    && classTableListBean.confirmStdCnt > 0){
                needPunjInPos = i;
                break;
            }
            // Third case: any row with a non-zero expected count whose punchflg is anything other
            // than "01", including null.
            if (!TextUtils.equals("01", classTableListBean.punchflg)
                    && classTableListBean.shouldnum != 0) {
                needPunjInPos = i;
                break;
            }
        }
        // The adapter gets the position before the redraw so the chosen row is marked in the same
        // pass.
        mAdapter.setShowPosition(needPunjInPos);
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    /**
     * Two-list result, with today's courses and other days' courses delivered separately. A first
     * page rebuilds the list as header or today's rows, then a divider, then the other rows. A
     * load-more page only appends the other rows.
     */
    @Override
    public void getListDataSuccess(List<OrgCoursePlanListBean.ClassTableListBean> todayCourseList, List<OrgCoursePlanListBean.ClassTableListBean> otherCourseList, boolean isLoadMore) {
        // On a first page with no courses today, the day view gets a lone "01" header, while
        // history mode starts empty. Example: today empty and other holding 5 rows gives header,
        // divider, then 5 rows, 7 entries in all.
        if (!isLoadMore) {
            mDataList.clear();
            if(todayCourseList == null || todayCourseList.isEmpty()){
                if("00".equals(mHistoryFlag)){
                    //do nothing
                }else {
                    //当天没有排课
                    OrgCoursePlanListBean.ClassTableListBean classTableListBean = new OrgCoursePlanListBean.ClassTableListBean();
                    classTableListBean.viewType = "01";
                    mDataList.add(0, classTableListBean);
                }
            }else{
                mDataList.addAll(todayCourseList);
            }
        }
        // The divider is added only on a first page that has other-day rows, so paging never adds
        // a second one.
        if(!"00".equals(mHistoryFlag)){
            if(otherCourseList != null && !otherCourseList.isEmpty() && !isLoadMore){
                OrgCoursePlanListBean.ClassTableListBean classTableListBean = new OrgCoursePlanListBean.ClassTableListBean();
                classTableListBean.viewType = "02";
                mDataList.add(classTableListBean);
            }
        }

        if(otherCourseList != null && !otherCourseList.isEmpty()){
            mDataList.addAll(otherCourseList);
        }

        //添加滚动到打卡的第一个条目
        int needPunjInPos = -1;
        // Same punch-in position scan as the single-list overload, applied to the rebuilt list.
        for (int i = 0; i < mDataList.size(); i++) {
            OrgCoursePlanListBean.ClassTableListBean classTableListBean = mDataList.get(i);
            String type = classTableListBean.viewType;
            String status = classTableListBean.status;
            if (TextUtils.equals("01", type) || TextUtils.equals("02", type)
                    || TextUtils.equals("04", status)) {
                continue;
            }
            if(classTableListBean.shouldnum > 0
                    && classTableListBean.shouldnum <= classTableListBean.confirmStdCnt + classTableListBean.uncompletestunum
                    && TextUtils.equals("00", classTableListBean.punchflg)){
                needPunjInPos = i;
                break;
            }
            if(classTableListBean.shouldnum == 0
                    && classTableListBean.confirmStdCnt > 0){
                needPunjInPos = i;
                break;
            }
            if (!TextUtils.equals("01", classTableListBean.punchflg)
                    && classTableListBean.shouldnum != 0) {
                needPunjInPos = i;
                break;
            }
        }
        mAdapter.setShowPosition(needPunjInPos);
        mAdapter.notifyDataSetChanged();
        setDataStatus();
        // Set after setDataStatus, so the day and history taps are accepted once the list is
        // shown.
        loadFinishFlag = true;
    }

    /**
     * The list is left as it was; only the loading state ends, and the message is shown as a
     * centred toast.
     */
    @Override
    public void getListDataFail(String message) {
        setDataStatus();
        loadFinishFlag = true;
        ToastUtil.toastCenter(getActivity(), message);
    }

    /**
     * Clears the rows so the empty view appears for the current query.
     */
    @Override
    public void noData() {
        mDataList.clear();
        mAdapter.notifyDataSetChanged();
        setDataStatus();
        loadFinishFlag = true;
    }

    /**
     * Returns early if the fragment has no activity or its views are not bound.
     */
    @Override
    public void noMoreData() {
        if (getActivity() == null || mRefreshLayout == null) {
            return;
        }
        // Ends load-more after 1 ms as a success, and puts the footer in its no-more-data state
        // until refreshData resets it.
        mRefreshLayout.finishLoadMore(1, true, true);
        loadFinishFlag = true;
    }

    @Override
    public String getOrgid() {
        return UserRepository.getInstance().currentOrgid();
    }

    @Override
    public String getHistory() {
        return mHistoryFlag;
    }

    /**
     * History mode sends the time filter's range; the day view sends the chosen day as start.
     */
    @Override
    public String getStartdate() {
        if (TextUtils.equals("00", mHistoryFlag)) {
            return mHistoryStartTime;
        }
        return mStartTime;
    }

    /**
     * mEndTime has no assignment in this class, so outside history mode the end date sent is null.
     */
    @Override
    public String getEnddate() {
        if (TextUtils.equals("00", mHistoryFlag)) {
            return mHistoryEndTime;
        }
        return mEndTime;
    }

    @Override
    public String getUid() {
        return mTeaId;
    }

    @Override
    public String getCilid() {
        return mCilid;
    }

    @Override
    public String getClaid() {
        return mClaid;
    }

    @Override
    public String getStid() {
        return mStid;
    }

    @Override
    public String getStatus() {
        return mStatus;
    }

    @Override
    public String getTimeFlag() {
        return mTimeFlag;
    }

    @Override
    public String getSdcid() {
        return null;
    }

    @Override
    public String getClassroomId() {
        return mClassRoomId;
    }

    @Override
    public String getExactdate() {
        return null;
    }

    /**
     * Shows the history count, then writes each day's count from the server into the local 366-day
     * list by matching exactdate. Days the server does not list become 0. With 366 days and n
     * server entries, this takes up to 366 × n comparisons.
     */
    @Override
    public void getDateCountInfoSuccess(OrgCourseScheduleDateCountInfoBean bean) {
        if(bean == null){
            return;
        }
        mTvCourseArrangeHistoryCount.setText(String.valueOf(bean.historyNum));
        for(int i = 0; i < mDailyCountList.size(); i++){
            OrgCourseScheduleDateCountInfoBean.ClassTableNumBean localClassTableNumBean = mDailyCountList.get(i);
            // Reset first, so a count from an earlier response never stays on a day the new
            // response leaves out.
            localClassTableNumBean.num = 0;
            if(CommonUtil.isListEmpty(bean.classTableNum)){
                continue;
            }
            for(OrgCourseScheduleDateCountInfoBean.ClassTableNumBean serverClassTableNumBean : bean.classTableNum){
                if(TextUtils.equals(localClassTableNumBean.exactdate, serverClassTableNumBean.exactdate)){
                    localClassTableNumBean.num = serverClassTableNumBean.num;
                    break;
                }
            }
        }
        mDailyCountAdapter.notifyDataSetChanged();
    }

    @Override
    public void getDateCountInfoFail(String message) {
        Debug.log(TAG, message);
    }

    /**
     * Stores the mode even when the view is gone, so the next setPunchInDataHint reads the newest
     * value.
     */
    @Override
    public void getPunchInModeSuccess(String mode) {
        PreferenceUtil.put("PunchInMode", mode);
        if(isViewFinished()){
            return;
        }
        if(mTvPunchInDataHint != null){
            // The hint text is rebuilt only while the hint is visible. A hidden hint gets the new
            // text on its next setPunchInDataHint call.
            if(mTvPunchInDataHint.getVisibility() == View.VISIBLE){
                setPunchInDataHint();
            }
        }
    }

    /**
     * mDataChangeCallback is set only when the host implements OnFragmentDataChangeCallback.
     * onActivityResult calls it without a null check.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context != null) {
            if (context instanceof OnFragmentDataChangeCallback) {
                mDataChangeCallback = (OnFragmentDataChangeCallback) context;
            }
        }
    }

    /**
     * Handles the fixed buttons. The history, month and day taps wait for loadFinishFlag, and the
     * sort buttons ignore taps on the side already selected.
     */
    @OnClick({R.id.tv_select_options, R.id.fl_add_course_schedule, R.id.ll_history_course_schedule, R.id.ll_month, R.id.tv_sort_by_last, R.id.tv_sort_by_latest})
    public void onClick(View v) {
        switch (v.getId()) {
            // The create screen returns with ADD_OR_EDIT_COURSE, which onActivityResult answers
            // with a full reload.
            case R.id.fl_add_course_schedule:
                Intent intent = new Intent(getActivity(), AddOrEditCourseScheduleActivity.class);
                startActivityForResult(intent, RequestCode.ADD_OR_EDIT_COURSE);
                break;
            // Enters history mode once; a second tap while already selected does nothing. It sorts
            // by "latest", clears the day selection (-1) and installs the default time window.
            // Because mHistoryStartTime was null in the day view, updateFilterParam sees a time
            // change and refreshes.
            case R.id.ll_history_course_schedule:
                if(!loadFinishFlag){
                    return;
                }
                if(mLlHistoryCourseSchedule.isSelected()){
                    return;
                }
                mLlHistoryCourseSchedule.setSelected(true);
                mTimeFlag = "00";
                mTvSortByLatest.setSelected(true);
                mTvSortByLast.setSelected(false);
                setPunchInDataHint();
                mHistoryFlag = "00";
                // -1 selects no position, so no day stays highlighted while history mode is on.
                mDailyCountAdapter.setSelectPosition(-1);
                mDailyCountAdapter.notifyDataSetChanged();
                getDefaultFilterData();
                updateFilterParam();
                filterBar.loadData(mFilterData);
                break;
            // If today (position 0) is already selected, it only scrolls the strip back to the
            // start. Otherwise it returns to today the same way a day tap does, and reloads.
            case R.id.ll_month :
                if(!loadFinishFlag){
                    return;
                }
                if(mDailyCountAdapter.getSelectPosition() == 0){
                    mRvDailyArrange.smoothScrollToPosition(0);
                }else{
                    mLlHistoryCourseSchedule.setSelected(false);
                    mLlSortByCreateTime.setVisibility(View.GONE);
                    setPunchInDataHint();
                    mTimeFlag = "01";
                    mTvSortByLatest.setSelected(false);
                    mTvSortByLast.setSelected(true);
                    mHistoryFlag = "";
                    mCurDate = TimeUtil.getDateWithFormater("yyyy-MM-dd");
                    mAdapter.setCurDate(mCurDate);
                    mStartTime = TimeUtil.getDateWithFormater("yyyy-MM-dd");
                    mHistoryStartTime = null;
                    mHistoryEndTime = null;
                    mRvDailyArrange.smoothScrollToPosition(0);
                    mDailyCountAdapter.setSelectPosition(0);
                    mDailyCountAdapter.notifyDataSetChanged();
                    mTvMonth.setText(CommonUtil.replaceStartZero(TimeUtil.getCurrentMon()) + "月");
                    if(mFilterData != null){
                        mFilterData.remove(2);
                        mFilterData.remove(0);
                        mStatus = null;
                        filterBar.loadData(mFilterData);
                    }
                    showLoading(true);
                    refreshData();
                }
                break;
            case R.id.tv_select_options :
                if(getActivity().isFinishing()){
                    return;
                }
                // The popup is created once, on first use. Later opens only push the current
                // filters, date bound and history flag into it through updateData.
                if(filterPopWindow == null){
                    filterPopWindow = new CourseSchemeFilterPopWindow(getActivity(), mViewAnchor , mFilterData,
                            ("00".equals(mHistoryFlag) ? mEarlyDate : mCurDate),
                            "00".equals(mHistoryFlag), new CourseSchemeFilterPopWindow.CourseSchemeFilterClickListener() {
                        // Picking a condition type saves the popup's filters, then opens the
                        // matching selection screen. Its result comes back to onActivityResult
                        // under the matching request code.
                        @Override
                        public void onConditionClick(String filterName, HashMap<Integer, FilterBean> filterData) {
                            mFilterData = filterData;
                            switch (filterName){
                                case "01":
                                    //按教师
                                    CourseScheduleSelectByTeachersActivity.startActivity(CourseArrangePlanFragment.this, mFilterData, RequestCode.SELECT_TEACHER);
                                    break;
                                case "02":
                                    //按地点
                                    CourseScheduleSelectByAddressActivity.startActivity(CourseArrangePlanFragment.this, mFilterData, RequestCode.SELECT_CLASSROOM);
                                    break;
                                case "03":
                                    //按课程
                                    CourseScheduleSelectByCourseActivity.startActivity(CourseArrangePlanFragment.this, mFilterData, RequestCode.SELECT_COURSE);
                                    break;
                                case "04":
                                    //按班级
                                    CourseScheduleSelectByClassActivity.startActivity(CourseArrangePlanFragment.this, mFilterData, RequestCode.SELECT_CLASSES);
                                    break;
                                case "05":
                                    //按学生
                                    CourseScheduleSelectByStuActivity.startActivity(CourseArrangePlanFragment.this, mFilterData, RequestCode.SELECT_STU);
                                    break;
                            }
                        }

                        // Confirming applies the popup's filters; a refresh happens only when
                        // updateFilterParam finds a change.
                        @Override
                        public void onConfirm(HashMap<Integer, FilterBean> filterData) {
                            mFilterData = filterData;
                            updateFilterParam();
                            filterBar.loadData(mFilterData);
                        }
                    });
                    // The button is disabled while the popup is open and comes back 500 ms after
                    // dismissal. A tap that would reopen the popup in that gap is dropped.
                    filterPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            // new Handler() binds to the looper of the calling thread, which for a
                            // dismiss callback is the main thread, so the delayed runnable can
                            // touch the view.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if(mTvSelectOptions != null){
                                        mTvSelectOptions.setClickable(true);
                                    }
                                }
                            }, 500);
                        }
                    });
                }else{
                    // The popup's date bound is the earliest date in history mode and the current
                    // day otherwise.
                    boolean isHistory = "00".equals(mHistoryFlag);
                    filterPopWindow.updateData(mFilterData, (isHistory ? mEarlyDate : mCurDate), isHistory);
                }
                // A popup that is already showing is not shown again.
                if(filterPopWindow.isShowing()){
                    return;
                }
                mTvSelectOptions.setClickable(false);
                filterPopWindow.show();
                break;
            // Switches to "last" order ("01") and reloads the first page; the filters stay as they
            // are.
            case R.id.tv_sort_by_last:
                if(mTvSortByLast.isSelected()){
                    return;
                }
                mTvSortByLast.setSelected(true);
                mTvSortByLatest.setSelected(false);
                mTimeFlag = "01";
                showLoading(true);
                refreshData();
                break;
            // Switches to "latest" order ("00") and reloads the first page.
            case R.id.tv_sort_by_latest:
                if(mTvSortByLatest.isSelected()){
                    return;
                }
                mTvSortByLatest.setSelected(true);
                mTvSortByLast.setSelected(false);
                mTimeFlag = "00";
                showLoading(true);
                refreshData();
                break;
        }
    }

    /**
     * Turns mFilterData into the status, condition id and time fields the presenter reads, and
     * refreshes only if at least one of them differs from before. Example: a teacher filter with
     * ids ["a","b"] becomes mTeaId "a,b"; applying the same two ids again gives an equal string,
     * so nothing reloads.
     */
    private void updateFilterParam() {
        if(mFilterData == null){
            return;
        }
        boolean hasStatusFilterDataChange = false;
        // Status key 0: a missing bean, a null name or the name "02" all mean no status filter.
        FilterStatusBean statusBean = (FilterStatusBean) mFilterData.get(0);
        String status = null;
        if(statusBean != null && statusBean.filterName != null
                && !statusBean.filterName.equals("02")){
            status = statusBean.filterName;
        }
        if(status == null){
            if(mStatus != null){
                hasStatusFilterDataChange = true;
            }
        }else{
            if(!status.equals(mStatus)) {
                hasStatusFilterDataChange = true;
            }
        }
        mStatus = status;

        boolean hasConditionFilterDataChange = false;
        // Condition key 1: the name "00" or no bean means no condition. Only the branch for the
        // chosen type computes its ids, so the other four id fields end up null.
        FilterCoditionBean condiBean = (FilterCoditionBean) mFilterData.get(1);
        String condiType = null;
        String teaId = null;
        String classRoomId = null;
        String cilid = null;
        String claid = null;
        String stid = null;
        if(condiBean != null){
            if(condiBean != null && condiBean.filterName != null && !condiBean.filterName.equals("00")){
                condiType = condiBean.filterName;
            }
        }
        if(condiType == null){
            if(mCondiType != null){
                hasConditionFilterDataChange = true;
            }
        }else{
            // Ids are joined with ","; the change check compares the new string with the stored
            // one for the same type only.
            switch (condiType){
                case "01":
                    //按教师
                    teaId = CommonUtil.listToString(condiBean.selectIds, ",");
                    if(!teaId.equals(mTeaId)){
                        hasConditionFilterDataChange = true;
                    }
                    break;
                case "02":
                    //按地点
                    classRoomId = CommonUtil.listToString(condiBean.selectIds, ",");
                    if(!classRoomId.equals(mClassRoomId)){
                        hasConditionFilterDataChange = true;
                    }
                    break;
                case "03":
                    //按课程
                    cilid = CommonUtil.listToString(condiBean.selectIds, ",");
                    if(!cilid.equals(mCilid)){
                        hasConditionFilterDataChange = true;
                    }
                    break;
                case "04":
                    //按班级
                    claid = CommonUtil.listToString(condiBean.selectIds, ",");
                    if(!claid.equals(mClaid)){
                        hasConditionFilterDataChange = true;
                    }
                    break;
                case "05":
                    //按学生
                    stid = CommonUtil.listToString(condiBean.selectIds, ",");
                    if(!stid.equals(mStid)){
                        hasConditionFilterDataChange = true;
                    }
                    break;
            }
        }
        // All six fields are overwritten on every call, so switching from a teacher to a classroom
        // filter clears mTeaId.
        mCondiType = condiType;
        mTeaId = teaId;
        mClassRoomId = classRoomId;
        mCilid = cilid;
        mClaid = claid;
        mStid = stid;

        boolean hasTimeFilterDataChange = false;
        // Time key 2: the start and end compare against the history range. A null start counts as
        // a change only if a range was set before. The end is compared only when the start is
        // non-null.
        FilterTimeBean timeBean = (FilterTimeBean) mFilterData.get(2);
        String startTime = null, endTime = null;
        if(timeBean != null){
            startTime = timeBean.startTime;
            endTime = timeBean.endTime;
        }
        if(startTime == null){
            if(mHistoryStartTime != null){
                hasTimeFilterDataChange = true;
            }
        }else{
            if(!startTime.equals(mHistoryStartTime) || !endTime.equals(mHistoryEndTime)){
                hasTimeFilterDataChange = true;
            }
        }
        mHistoryStartTime = startTime;
        mHistoryEndTime = endTime;

        // A single refresh covers any mix of status, condition and time changes.
        if(hasStatusFilterDataChange || hasConditionFilterDataChange || hasTimeFilterDataChange){
            showLoading(true);
            refreshData();
        }
    }

    /**
     * Handles two groups of results: edits on the detail, create or punch-in screens, which reload
     * the counts and the list, and returns from the five condition selection screens, which feed
     * the filter popup.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK return counts as a change that needs a reload and a notice to the host.
        if (Activity.RESULT_OK == resultCode) {
            if (RequestCode.COURSE_SCHEDULE_DETAIL == requestCode
                    || RequestCode.ADD_OR_EDIT_COURSE == requestCode
                    || RequestCode.REQUEST_CODE_PUNCH_IN_COURSE == requestCode) {
                showLoading(true);
                //拉取日历每日排课量
                mPresenter.getDateCountInfo();
                //刷新排课列表
                refreshData();
                // Tells the host activity, when it implements the callback, that course data
                // changed.
                mDataChangeCallback.onDataChange();
            }
        }

        // This branch does not check the result code, so backing out of a selection screen still
        // reopens the popup with the filters it had before.
        if(requestCode == RequestCode.SELECT_TEACHER
                || requestCode == RequestCode.SELECT_CLASSROOM
                || requestCode == RequestCode.SELECT_COURSE
                || requestCode == RequestCode.SELECT_CLASSES
                || requestCode == RequestCode.SELECT_STU){
            if(filterPopWindow != null){
                if(data != null){
                    ArrayList<String> selectIds = data.getStringArrayListExtra("arg_course_arrange_plan_filter_ids");
                    List datas = (List) data.getSerializableExtra("arg_course_arrange_plan_filter_databeans");
                    // A selection counts only when the returned bean list has items. An empty or
                    // missing list leaves any earlier condition at key 1 in place.
                    if(!CommonUtil.isListEmpty(datas)){
                        FilterCoditionBean coditionBean = new FilterCoditionBean();
                        switch (requestCode){
                            case RequestCode.SELECT_TEACHER :
                                coditionBean.filterName = "01";
                                break;
                            case RequestCode.SELECT_CLASSROOM :
                                coditionBean.filterName = "02";
                                break;
                            case RequestCode.SELECT_COURSE :
                                coditionBean.filterName = "03";
                                break;
                            case RequestCode.SELECT_CLASSES :
                                coditionBean.filterName = "04";
                                break;
                            case RequestCode.SELECT_STU :
                                coditionBean.filterName = "05";
                                break;
                        }
                        coditionBean.selectIds = selectIds;
                        coditionBean.filterValues = datas;
                        // Replaces any earlier condition, so only one condition type is active at
                        // a time. The new value is applied only once the user confirms in the
                        // popup.
                        mFilterData.put(1, coditionBean);
                    }
                }
                // Reopens the popup with the new selection, using the same date bound rule as when
                // it was first opened.
                filterPopWindow.updateData(mFilterData, ("00".equals(mHistoryFlag) ? mEarlyDate : mCurDate),
                        "00".equals(mHistoryFlag));
                filterPopWindow.show();
            }
        }
    }
}
