/*
 * Shows organisation attendance statistics as a paged list with a date range and a sort toggle,
 * and implements the view side of the presenter contract. In onCreate, views are bound first. Then
 * initData creates the presenter and sets the default range, and the list and refresh layout are
 * set up before the first page is requested. Pull-to-refresh, the sort toggle and a new date range
 * reload from the first page, and load-more asks for the next one. Presenter callbacks fill
 * mListData, which the adapter shares, and noData switches the empty view and ends any refresh or
 * load-more animation.
 */
package com.brarerio.android.vgbox.presentation.tea_center.statistic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.OrgStatisticsResponse;
import com.brarerio.android.vgbox.presentation.tea_center.TeaCenterContact;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.dateTimePicker.DatePickerDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 组织出勤统计界面
 */

public class OrgAttendanceStatisticActivity extends BaseActivity
        implements TeaCenterContact.OrgAttendStatisticsView{
    @BindView(R.id.iv_finish)
    ImageView mIvFinish;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.fl_type)
    FrameLayout mFlType;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.img_no_content)
    ImageView mImgNoContent;
    @BindView(R.id.tv_no_content)
    TextView mTvNoContent;
    @BindView(R.id.empty_view)
    RelativeLayout mEmptyView;
    @BindView(R.id.iv_sort)
    ImageView mIvSort;
    @BindView(R.id.ll_sort)
    LinearLayout mLlSort;

    /**
     * The start date picked in the first picker, kept until an end date is chosen.
     */
    int startYear = 0;
    int startMonth = 0;
    int startDay = 0;

    /**
     * The same list object is passed to the adapter, so it is only changed in place and followed
     * by notifyDataSetChanged.
     */
    private List<OrgStatisticsResponse.DataBean> mListData;

    OrgAttendanceStatisticAdapter adapter;
    private String mStartTime;
    private String mEndtime;
    /**
     * Lower and upper bounds for the date pickers, set once in initData.
     */
    private String mMinTime;
    private String mCurTime;
    private String mSortFlg;

    /**
     * Assigned through setPresenter, not in this class directly.
     */
    TeaCenterContact.OrgAttendStatisticsPresenter presenter;

    KProgressHUD loadingHud;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_org_attendance_statistic);
        ButterKnife.bind(this);
        // Must run before initRecyclerview, which needs mListData, and before the first load,
        // which needs the presenter.
        initData();
        initView();
        initRecyclerview();
        presenter.getListData(false);
    }

    private void initData() {
        // the presenter hands itself to this view through setPresenter
        new OrgAttendStatisticsPresentermpl(this);
        // Every date string here must split on '-' into three numeric parts, because getYMD parses
        // them and the pickers index its result directly.
        mEndtime = TimeUtil.getBuryPointTime();
        mCurTime = TimeUtil.getBuryPointTime();
        mMinTime = TimeUtil.getDateBeforeYear(2);
        mStartTime = TimeUtil.getDateBeforeMonth(1);
        mListData = new ArrayList<>();
    }

    private void initRecyclerview() {
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.getListData(true);
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears the no-more-data state set by noMoreData, so load-more works again after
                // the list restarts from page one.
                mRefreshLayout.setNoMoreData(false);
                presenter.getListData(false);
            }
        });
        adapter = new OrgAttendanceStatisticAdapter(this,mListData);
        mRv.setAdapter(adapter);
        CommonUtil.initVerticalRecycleView(this,mRv, R.drawable.recycler_view_divider_bg_height_0);
    }

    private void initView() {
        // Starts selected, so the first request sends the sort flag "00".
        mIvSort.setSelected(true);
        loadingHud = HUDUtils.create(this);
        setTimeTv();
    }

    private void setTimeTv() {
        mTvTime.setText(mStartTime + "至" +mEndtime);
    }

    /**
     * Splits a year-month-day string into three ints; a part such as 07 loses its leading zero and
     * becomes 7. It returns null for an empty string or a split that does not give exactly three
     * parts, and a non-numeric part throws NumberFormatException.
     */
    private int[] getYMD(String time) {
        if(TextUtils.isEmpty(time)) {
            return null;
        }
        String[] datas = time.split("-");
        if(datas.length != 3) {
            return null;
        }
        int[] result = new int[3];
        result[0] = Integer.parseInt(datas[0]);
        if(datas[1].length() == 2 && datas[1].startsWith("0")) {
            result[1] = Integer.parseInt(datas[1].substring(1));
        } else {
            result[1] = Integer.parseInt(datas[1]);
        }
        if(datas[2].length() == 2 && datas[2].startsWith("0")) {
            result[2] = Integer.parseInt(datas[2].substring(1));
        } else {
            result[2] = Integer.parseInt(datas[2]);
        }
        return result;
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context,OrgAttendanceStatisticActivity.class);
        context.startActivity(intent);
    }

    @OnClick({R.id.iv_finish, R.id.ll_sort, R.id.fl_type})
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.iv_finish:
                onBackPressed();
                break;
            case R.id.fl_type://时间
                showYMDDialog();
                break;
            case R.id.ll_sort:
                // Flips the sort flag between "00" and "01" and reloads from the first page.
                mIvSort.setSelected(!mIvSort.isSelected());
                mRefreshLayout.setNoMoreData(false);
                presenter.getListData(false);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showLoading(boolean show) {
        if(show) {
            // No HUD is shown while the refresh layout already shows its own refresh or load-more
            // indicator.
            if(mRefreshLayout != null && mRefreshLayout.isLoading() || mRefreshLayout.isRefreshing()) {
                return;
            }
            loadingHud.show();
        } else {
            loadingHud.dismiss();
        }
    }

    @Override
    public void getListDataSuccess(List<OrgStatisticsResponse.DataBean> pagelist, boolean loadMore) {
        if(pagelist != null) {
            // A first-page result replaces the list and a load-more result appends to it. A null
            // page leaves the list as it is, but noData still ends the animations.
            if(!loadMore) {
                mListData.clear();
            }
            mListData.addAll(pagelist);
            adapter.notifyDataSetChanged();
        }
        noData();
    }

    @Override
    public void getListDataFail(String failMsg) {
        ToastUtil.toastCenter(this,failMsg);
        noData();
    }

    @Override
    public void noData() {
        // The sort bar is hidden and the empty view shown whenever the list is empty, including
        // after a failed first load.
        mLlSort.setVisibility(CommonUtil.isListEmpty(mListData) ? View.GONE : View.VISIBLE);
        mEmptyView.setVisibility(CommonUtil.isListEmpty(mListData) ? View.VISIBLE : View.GONE);
        if(mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
        if(mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void noMoreData() {
        // Finishes the load-more after a 1 ms delay, marked as successful, and puts the footer
        // into the no-more-data state.
        mRefreshLayout.finishLoadMore(1,true,true);
    }

    @Override
    public void setPresenter(TeaCenterContact.OrgAttendStatisticsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean isViewFinished() {
        // Presenter callbacks check this and do nothing once the activity is finishing.
        return isFinishing();
    }

    @Override
    public String getStartTime() {
        return mStartTime;
    }

    @Override
    public String getEndTime() {
        return mEndtime;
    }

    @Override
    public String getSortFlag() {
        // A selected sort icon maps to "00", otherwise "01".
        return mIvSort.isSelected() ? "00" : "01";
    }

    @Override
    public void onAttendPercent(double percent, int max) {
        // The percentage is forwarded to the adapter, which renders it against the given max.
        adapter.setValueString(percent,max);
    }

    /**
     * Choosing a start date opens the end picker. mStartTime, the label and list change only once
     * an end date is chosen.
     */
    private void showYMDDialog() {
        // The start picker opens on the current start date, bounded by mMinTime and mCurTime.
        new DatePickerDialog.Builder(this)
                .setSelectYear(getYMD(mStartTime)[0])
                .setSelectMonth(getYMD(mStartTime)[1])
                .setSelectDay(getYMD(mStartTime)[2])
                .setMaxYear(getYMD(mCurTime)[0])
                .setMaxMonth(getYMD(mCurTime)[1])
                .setMaxDay(getYMD(mCurTime)[2])
                .setMinYear(getYMD(mMinTime)[0])
                .setMinMonth(getYMD(mMinTime)[1])
                .setMinDay(getYMD(mMinTime)[2])
                .setTitle("请选择开始时间")
                .setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(int[] selectedDate) {
                        // Copied into fields and also passed on, so the end picker can use the
                        // start date as its minimum.
                        startYear = selectedDate[0];
                        startMonth = selectedDate[1];
                        startDay = selectedDate[2];
                        showEndYMDDialog(startYear, startMonth, startDay);
                    }

                    @Override
                    public void onCancel() {
                    }
                })
                .create().show();
    }

    /**
     * The end picker's minimum is the chosen start date, so the end can't come before the start,
     * and its maximum is mCurTime.
     */
    private void showEndYMDDialog(final int startYear, final int startMonth, final int startDay) {
        new DatePickerDialog.Builder(this)
                .setSelectYear(getYMD(mEndtime)[0])
                .setSelectMonth(getYMD(mEndtime)[1])
                .setSelectDay(getYMD(mEndtime)[2])
                .setMaxYear(getYMD(mCurTime)[0])
                .setMaxMonth(getYMD(mCurTime)[1])
                .setMaxDay(getYMD(mCurTime)[2])
                .setMinYear(startYear)
                .setMinMonth(startMonth)
                .setMinDay(startDay)
                .setTitle("请选择结束时间")
                .setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(int[] selectedDate) {
                        // Both dates are rebuilt as year-month-day joined with '-', the form
                        // getYMD splits when a picker opens again.
                        mStartTime = startYear + "-"+ CommonUtil.handleZero(""+ startMonth) +"-"+CommonUtil.handleZero(""+ startDay);
                        mEndtime = selectedDate[0]+ "-"+
                                CommonUtil.handleZero("" + selectedDate[1]) + "-" +
                                CommonUtil.handleZero("" + selectedDate[2]);
                        setTimeTv();
                        // autoRefresh fires the refresh listener, which clears no-more-data and
                        // reloads page one with the new range.
                        mRefreshLayout.autoRefresh();
                    }

                    @Override
                    public void onCancel() {
                    }
                })
                .create().show();
    }
}
