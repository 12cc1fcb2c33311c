/*
 * Lists students entered through enrolment and shows how many were entered by hand and how many by
 * scanning a code. onCreate binds the views, builds StudentsLoggingPresenter, sets up the list and
 * pull-to-refresh, then starts one list load and two count loads. The presenter answers through
 * the StudentsLoggingContact.View methods, which update the shared dataBeanList, the adapter and
 * the empty view. The two counts arrive separately, and the total is recomputed from both stored
 * fields each time. finish cancels the three requests by key.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.students_logging;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.EnrollManageStudentsBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxApiManager;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

public class StudentsLoggingActivity extends BaseActivity implements StudentsLoggingContact.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_total_count)
    TextView tvTotalCount;
    @BindView(R.id.tv_manual_count)
    TextView tvManualCount;
    @BindView(R.id.tv_scan_code_count)
    TextView tvScanCodeCount;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_refresh)
    LinearLayout llRefresh;
    private StudentsLoggingAdapter adapter;
    /**
     * The adapter gets this same list instance, so it is only cleared and refilled, never
     * replaced, and the adapter is notified after each change.
     */
    private List<EnrollManageStudentsBean.ListBean> dataBeanList;
    private StudentsLoggingContact.Presenter presenter;
    /**
     * Both counts start at 0, so a total shown before the second count arrives includes only the
     * first.
     */
    private int manualNum;
    private int scanNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_students_logging);
        unbinder = ButterKnife.bind(this);
        // The loading indicator stays visible until the first result, empty answer or failure
        // reaches setDataStatus.
        llRefresh.setVisibility(View.VISIBLE);
        // initData must run before the listeners and load calls below, because it creates the
        // presenter they use.
        initData();
        initView();
        initListener();
        presenter.getStuLoggingList(false);
        presenter.getStuLoggingManualNum();
        presenter.getStuLoggingScanNum();

    }

    private void initListener() {
        // Pulling down reloads from the first page and replaces the rows; pulling up appends the
        // next page.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //下拉刷新
                presenter.getStuLoggingList(false);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                presenter.getStuLoggingList(true);
            }
        });


    }

    private void initView() {
        tvTitle.setText("生源录入");

        dataBeanList = new ArrayList<>();
        adapter = new StudentsLoggingAdapter(dataBeanList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerDecoration(this, 12, 0));
    }

    private void initData() {
        presenter = new StudentsLoggingPresenter(this,this);

    }

    @OnClick(R.id.iv_finish)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void getListDataSuccess(List<EnrollManageStudentsBean.ListBean> data, boolean isLoadMore) {
        // A load-more appends; a refresh clears and refills the same list so the adapter's
        // reference stays valid.
        if (isLoadMore) {
            dataBeanList.addAll(data);
        } else {
            dataBeanList.clear();
            dataBeanList.addAll(data);
        }
        adapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void getListDataFail(String errMsg) {
        // The server's message is not shown: a fixed text is toasted, and any rows already loaded
        // stay.
        ToastUtil.toastCenter(this, "获取生源录入失败");
        setDataStatus();
    }

    @Override
    public void noMoreData() {
        // Ends the load-more with success after a 1 ms delay and marks that no further data
        // exists, then updates the shared status.
        smartRefreshLayout.finishLoadMore(1, true, true);
        setDataStatus();
    }

    @Override
    public void noData() {
        // An empty answer clears all rows, so setDataStatus then shows the empty view.
        dataBeanList.clear();
        adapter.notifyDataSetChanged();
        setDataStatus();
    }

    /**
     * Shared by every result callback: hides the first-load indicator, ends any running refresh or
     * load-more, and shows the empty view only when no rows remain.
     */
    private void setDataStatus() {
        llRefresh.setVisibility(View.GONE);
        if (smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh();
        }
        if (smartRefreshLayout.isLoading()) {
            smartRefreshLayout.finishLoadMore();
        }

        if (dataBeanList.size() > 0) {
            mTvEmptyView.setVisibility(View.GONE);
        } else {
            mTvEmptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoading(boolean loading) {

    }

    @Override
    public void finish() {
        super.finish();
        // Each key joins a fixed request path with the current user's cache-key suffix and is
        // passed to RxApiManager's cancel once the activity finishes.
        RxApiManager.get().cancel("appEnrolStudentsManage/getEnrolStudentList5" + UserRepository.getInstance().getCacheKeySuffix());
        RxApiManager.get().cancel("appEnrolStudentsManage/countEnrolStudent1" + UserRepository.getInstance().getCacheKeySuffix());
        RxApiManager.get().cancel("appEnrolStudentsManage/countEnrolStudent2" + UserRepository.getInstance().getCacheKeySuffix());

    }

    @Override
    public boolean isViewFinished() {
        // Result callbacks check this and drop responses once the activity is finishing.
        return isFinishing();
    }

    @Override
    public void setPresenter(StudentsLoggingContact.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onManualNum(int num) {
        this.manualNum = num;
        tvManualCount.setText("手动录入:" + String.valueOf(manualNum));
        // The total is the sum of both stored counts: 5 manual with no scan count yet shows 5,
        // then 8 once a scan count of 3 arrives.
        tvTotalCount.setText("总数:" + String.valueOf(manualNum + scanNum));
    }

    @Override
    public void onScanNum(int num) {
        this.scanNum = num;
        tvScanCodeCount.setText("扫码填表:" + String.valueOf(scanNum));
        tvTotalCount.setText("总数:" + String.valueOf(manualNum + scanNum));
    }
}
