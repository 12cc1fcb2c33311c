package com.brarerio.android.vgbox.presentation.daily_summary.ShowDailySummary;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.ReceivedSummaryBean;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.im.widgets.DividerItemDecoration;
import com.brarerio.android.vgbox.presentation.daily_summary.ShowDailySummary.DailySummaryDetails.DailySummaryDetailsActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * allBeanList keeps every page loaded by the normal list. beanList is what the adapter shows: all
 * rows, unread rows only, or a screening result.
 */
public class ReceivedDailySummaryFragment extends FragmentBase implements ShowDailySummaryContract.ReceivedView{
    @BindView(R.id.received_summary_recycler) RecyclerView receivedSummary;
    @BindView(R.id.refresh_layout) SwipeRefreshLayout refreshLayout;

    /**
     * Static so ScreenActivity can call screenReceivedSummary on it. It is replaced each time
     * views are bound.
     */
    public static ShowDailySummaryContract.ReceivedPresenter presenter;
    private ReceivedDailySummaryAdapter adapter;
    private LinearLayoutManager layoutManager;

    private List<ReceivedSummaryBean.DataBean> allBeanList; // 所有数据的集合
    private List<ReceivedSummaryBean.DataBean> beanList;
    private int lastVisiableItem;   //最后一项可见的下标

    private boolean isHasMoreData = true;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_received_daily_summary;
    }

    @Override
    protected Unbinder bindViews(View view) {
        Unbinder unbinder = ButterKnife.bind(this, view);
        // Presenter and lists are created here, before setupViews builds the adapter on beanList.
        presenter = new ReceivedDailySummaryPresenter(this);
        allBeanList = new ArrayList<>();
        beanList = new ArrayList<>();
        return unbinder;
    }

    @Override
    protected void setupViews() {
        layoutManager = new LinearLayoutManager(getActivity());
        // The adapter holds this same beanList object, so the list is only ever cleared and
        // refilled, never reassigned.
        adapter = new ReceivedDailySummaryAdapter(getActivity(), beanList);
        // 设置布局管理器
        receivedSummary.setLayoutManager(layoutManager);
        // 每行的分隔线
        receivedSummary.addItemDecoration(new DividerItemDecoration(
                getActivity(), 1));
        receivedSummary.setAdapter(adapter);
        // 下拉刷新的颜色
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.weilai_color_003));

        initPageListener();
        presenter.loadReceivedSummary(false);
    }

    private void initPageListener(){
        // adapter点击事件
        adapter.setOnItemClickListener(new ReceivedDailySummaryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), DailySummaryDetailsActivity.class);
                // Hands over the whole shown list plus the tapped index. The cast relies on
                // beanList being an ArrayList.
                intent.putExtra("received_summary_data", (Serializable) beanList);
                intent.putExtra("data_position", position);
                // 去日常总结详情页面
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        // 下拉刷新
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isHasMoreData = true;
                presenter.loadReceivedSummary(false);
            }
        });
        // 上拉加载
        receivedSummary.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 如果滚动至最下面的位置，加载更多
                if (adapter != null && newState == recyclerView.SCROLL_STATE_IDLE
                        && (lastVisiableItem + 1) == adapter.getItemCount()){
                    // isHasMoreData is set false in onNoData and back to true by a pull to
                    // refresh.
                    if (isHasMoreData){
                        presenter.loadReceivedSummary(true);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisiableItem = layoutManager.findLastVisibleItemPosition();
            }
        });
    }

    // 显示未读的收到的总结
    public void showUnReadReceivedSummary(boolean isUnRead) {
        // The unread filter reads allBeanList, so it works on the normal list, not on screening
        // results. Pull-to-refresh is disabled while filtered, because a refresh would refill
        // beanList with every row.
        if (isUnRead){
            List<ReceivedSummaryBean.DataBean> list = new ArrayList<>();
            for (ReceivedSummaryBean.DataBean dataBean : allBeanList){
                if ("00".equals(dataBean.getRead())){
                    list.add(dataBean);
                }
            }
            beanList.clear();
            beanList.addAll(list);
            adapter.notifyDataSetChanged();
            refreshLayout.setEnabled(false);
        }else {
            beanList.clear();
            beanList.addAll(allBeanList);
            adapter.notifyDataSetChanged();
            refreshLayout.setEnabled(true);
        }

    }

    // 获取所有收到的日常总结数据集合并显示
    @Override
    public void showAllReceivedSummary(List<ReceivedSummaryBean.DataBean> dataBeanList, boolean isLoadMore) {
        // Load more appends a page to both lists. A refresh replaces both.
        if (isLoadMore){
            allBeanList.addAll(dataBeanList);
            beanList.addAll(dataBeanList);
            adapter.notifyDataSetChanged();
        }else {
            allBeanList.clear();
            allBeanList.addAll(dataBeanList);
            beanList.clear();
            beanList.addAll(dataBeanList);
            adapter.notifyDataSetChanged();
        }
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void openRefreshLoading() {
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void onNoData() {
        refreshLayout.setRefreshing(false);
        isHasMoreData = false;
        Toast.makeText(getContext(), "没有更多数据", Toast.LENGTH_SHORT).show();
    }

    /**
     * Screening results change only beanList. allBeanList keeps the unscreened rows, so
     * showUnReadReceivedSummary(false) brings them back.
     */
    @Override
    public void showScreenReceived(List<ReceivedSummaryBean.DataBean> dataBeanList, boolean isLoadMore) {
        if (isLoadMore){
            beanList.addAll(dataBeanList);
            adapter.notifyDataSetChanged();
        }else {
            beanList.clear();
            beanList.addAll(dataBeanList);
            adapter.notifyDataSetChanged();
        }
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onScreenNoData() {
        // An empty screening result clears the shown list. onNoData, by contrast, keeps what is
        // already shown.
        beanList.clear();
        adapter.notifyDataSetChanged();
        refreshLayout.setRefreshing(false);
    }
}
