/*
 * Shows a student's past course plans as a paged list with pull-to-refresh and load-more. onCreate
 * binds the views and reads the student name, origin tag and two ids from the intent. It then lets
 * the presenter register itself through setPresenter, builds the list and adapter, wires the
 * refresh listener and requests the first page. The presenter answers through the View callbacks,
 * which replace or extend dataBeanList in place, notify the adapter and run setDataStatus to end
 * spinners and toggle the empty view.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details.history_course_scheduling;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.StudentDataBean;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

public class HistoryCourseSchedulingActivity extends BaseActivity implements HistoryCourseSchedulingContract.View {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;

    private HistoryCourseSchedulingAdapter mAdapter;
    /**
     * The adapter holds this same list object, so the callbacks edit it in place rather than
     * assign a new one.
     */
    private List<StudentDataBean.StudentCoursePlanBean.DataBean> dataBeanList;

    private String mStid;
    private String mSystid;
    private String mComeFrom;
    private String mStuName;
    private KProgressHUD mHud;
    private HistoryCourseSchedulingContract.Presenter presenter;

    /**
     * Must run before initView, which puts mStuName in the title, and before any presenter call,
     * which passes the other three values.
     */
    private void getIntentData() {
        mStuName = getIntent().getStringExtra("student_name");
        mComeFrom = getIntent().getStringExtra("come_from");
        mSystid = getIntent().getStringExtra("systid");
        mStid = getIntent().getStringExtra("stid");
    }

    private void initData() {
        // the presenter hands itself back through setPresenter
        new HistoryCourseSchedulingPresenter(this, this);
        mHud = HUDUtils.create(this);
    }

    private void initListener() {
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // true appends the next page to the list, while the refresh below passes false so
                // the list is replaced.
                presenter.getCoursePlan(true, mComeFrom, mSystid, mStid);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                presenter.getCoursePlan(false, mComeFrom, mSystid, mStid);
            }
        });
    }

    private void initView() {
        // The title combines a fixed prefix with the student name. A missing extra would appear as
        // the text null.
        mTvTitle.setText("历史排课（" + mStuName + "）");
        dataBeanList = new ArrayList<>();
        mAdapter = new HistoryCourseSchedulingAdapter((ArrayList<StudentDataBean.StudentCoursePlanBean.DataBean>) dataBeanList);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerDecoration(this, 12, 0));
    }

    /**
     * Also hides mLlRefresh. It then dismisses the HUD, ends any running refresh or load-more, and
     * shows the empty view only when no rows remain.
     */
    private void setDataStatus() {
        mLlRefresh.setVisibility(View.GONE);
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
        if (mSmartRefreshLayout.isRefreshing()) {
            mSmartRefreshLayout.finishRefresh();
        }
        if (mSmartRefreshLayout.isLoading()) {
            mSmartRefreshLayout.finishLoadMore();
        }
        mTvEmptyView.setVisibility(dataBeanList != null && dataBeanList.size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_course_scheduling);
        unbinder = ButterKnife.bind(this);
        // Hidden right after binding so it stays out of view from the start. setDataStatus hides
        // it again after each response.
        mLlRefresh.setVisibility(View.GONE);

        getIntentData();
        initData();
        initView();
        initListener();
        // presenter is non-null here only because the constructor call in initData set it through
        // setPresenter.
        presenter.getCoursePlan(false, mComeFrom, mSystid, mStid);
    }

    @Override
    public boolean isViewFinished() {
        return this.isFinishing();
    }

    @Override
    public void getListDataSuccess(List<StudentDataBean.StudentCoursePlanBean.DataBean> list, boolean loadMore) {
        // A refresh replaces the rows and a load-more appends them. For example, 10 rows plus a
        // page of 10 gives 20.
        if (!loadMore) {
            dataBeanList.clear();
        }
        dataBeanList.addAll(list);
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void getListDataFail(String msg) {
        // A failed refresh empties the list; a failed load-more keeps the rows from earlier pages.
        ToastUtil.toastCenter(this, msg);
        if (!mSmartRefreshLayout.isLoading()) {
            dataBeanList.clear();
            mAdapter.notifyDataSetChanged();
        }
        setDataStatus();
    }

    @Override
    public void showLoading(boolean isShow) {

    }

    @Override
    public void noMoreData() {

    }

    @Override
    public void noData() {
        dataBeanList.clear();
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void isNoMoreData(boolean isNoMore) {
        if (isNoMore) {
            // Ends the load-more and marks that no further data exists. false clears that mark so
            // paging works again after a refresh.
            mSmartRefreshLayout.finishLoadMore(1, true, true);
        } else {
            mSmartRefreshLayout.setNoMoreData(false);
        }
    }

    @Override
    public void setPresenter(HistoryCourseSchedulingContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The back button closes the screen. The binding class attaches this click.
     */
    @OnClick(R.id.iv_finish)
    public void onViewClicked() {
        finish();
    }
}
