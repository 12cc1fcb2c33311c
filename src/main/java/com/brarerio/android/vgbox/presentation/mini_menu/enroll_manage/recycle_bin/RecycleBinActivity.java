/*
 * Shows the enrollment recycle-bin list. onCreate binds the views, builds an adapter over a list
 * this activity owns, wires pull-to-refresh and load-more to the presenter, and asks for the first
 * page. The presenter calls back into the view methods here. Those replace or append to the shared
 * list, notify the adapter, and then settle the refresh layout, empty view and total count through
 * setDataStatus. A refresh always passes false and restarts paging, while load-more passes true
 * and appends. Finishing cancels a request registered with RxApiManager under a key built from a
 * fixed path and the user's cache key suffix.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.recycle_bin;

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

/**
 * 报名管理-回收站
 */
public class RecycleBinActivity extends BaseActivity implements RecycleBinContact.View {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_total_count)
    TextView tvTotalCount;
    @BindView(R.id.rv_recycle_bin)
    RecyclerView recyclerView;
    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_refresh)
    LinearLayout llRefresh;

    /**
     * Assigned only through setPresenter, so it must be set before onCreate reaches the first
     * getRecycleBinList call.
     */
    private RecycleBinContact.Presenter presenter;

    private RecycleBinAdapter adapter;
    /**
     * Same instance the adapter reads, so every change made here must be followed by
     * notifyDataSetChanged.
     */
    private List<EnrollManageStudentsBean.ListBean> dataBeanList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycle_bin);
        unbinder = ButterKnife.bind(this);

        // Initial loading indicator; setDataStatus hides it once the first success, empty result
        // or failure arrives.
        llRefresh.setVisibility(View.VISIBLE);

        initData();
        initView();
        initListener();
        // Runs after initView because the result callbacks write into dataBeanList and the
        // adapter, which must exist by then; false requests page 1.
        presenter.getRecycleBinList(false);
    }


    private void initData() {
        // The new instance is not kept here; the presenter field is filled only if this
        // constructor hands the presenter to setPresenter.
        new RecycleBinPresenter(this, this);
    }

    private void initView() {
        tvTitle.setText("回收站");
        dataBeanList = new ArrayList<>();
        adapter = new RecycleBinAdapter(dataBeanList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerDecoration(this, 12, 0));
    }

    private void initListener() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.getRecycleBinList(true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears the no-more-data state left by noMoreData, so load-more works again once
                // the list restarts from page 1.
                refreshLayout.setNoMoreData(false);
                presenter.getRecycleBinList(false);
            }
        });
    }

    @OnClick(R.id.iv_finish)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // The key combines a fixed path with the user's cache suffix, so it has to match the key
        // the request was registered under.
        RxApiManager.get().cancel("appEnrolStudentsManage/getEnrolStudentList6" + UserRepository.getInstance().getCacheKeySuffix());
    }

    @Override
    public void setPresenter(RecycleBinContact.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading(boolean on) {

    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    @Override
    public void getListDataSuccess(List<EnrollManageStudentsBean.ListBean> list, boolean isLoadMoreView) {
        // Load-more appends the new page, while a refresh replaces the whole list; with 20 rows
        // shown and 20 returned, a refresh leaves 20 and load-more leaves 40.
        if (isLoadMoreView) {
            dataBeanList.addAll(list);
        } else {
            dataBeanList.clear();
            dataBeanList.addAll(list);
        }
        adapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void noMoreData(boolean isEnd) {
        if (isEnd) {
            // SmartRefreshLayout's finishLoadMore(delay, success, noMoreData) ends loading after 1
            // ms and marks the list as fully loaded, so the footer stops triggering onLoadMore.
            smartRefreshLayout.finishLoadMore(1, true, true);
        } else {
            smartRefreshLayout.setNoMoreData(false);
        }
    }

    @Override
    public void noMoreData() {
        smartRefreshLayout.finishLoadMore(1, true, true);
    }

    @Override
    public void noData() {
        dataBeanList.clear();
        adapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void getListDataFail(String s) {
        // The message s is not shown; the list keeps what it held, and setDataStatus still stops
        // the spinners.
        ToastUtil.toastCenter(this, "获取回收站列表失败");
        setDataStatus();
    }

    @Override
    public void setTotalNum(int totalCount) {
        tvTotalCount.setText("共" + String.valueOf(totalCount) + "条");
    }

    /**
     * Shared tail of the result callbacks: it ends whichever spinner is running, then shows the
     * empty view and hides the total count only when the list is empty.
     */
    private void setDataStatus() {
        llRefresh.setVisibility(View.GONE);
        if (smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh();
        }
        if (smartRefreshLayout.isLoading()) {
            smartRefreshLayout.finishLoadMore();
        }

        mTvEmptyView.setVisibility(dataBeanList != null && dataBeanList.size() > 0 ? View.GONE : View.VISIBLE);
        tvTotalCount.setVisibility(dataBeanList != null && dataBeanList.size() > 0 ? View.VISIBLE : View.GONE);
    }
}
