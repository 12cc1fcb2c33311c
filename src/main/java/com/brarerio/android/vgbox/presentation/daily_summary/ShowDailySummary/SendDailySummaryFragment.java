/*
 * Shows the user's sent summaries as a list that refreshes on pull and loads more as you scroll,
 * and acts as the SendView for SendDailySummaryPresenter. bindViews binds the views and creates
 * the presenter and the backing list. initData then builds the adapter on that list, installs the
 * listeners and asks for the first page. The presenter answers through the view methods, which
 * replace or extend the list and stop the refresh spinner. The isHasMoreData flag controls paging:
 * onNoData clears it and a pull to refresh sets it again.
 */
package com.brarerio.android.vgbox.presentation.daily_summary.ShowDailySummary;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.SendSummaryBean;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.presentation.daily_summary.ShowDailySummary.DailySummaryDetails.DailySummaryDetailsActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SendDailySummaryFragment extends FragmentBase implements ShowDailySummaryContract.SendView{
    @BindView(R.id.send_daily_summary_recycler)
    RecyclerView sendDailSummary;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    private LinearLayoutManager layoutManager;
    private SendDailySummaryAdapter adapter;
    private List<SendSummaryBean.DataBean> beanList;
    /**
     * Static, so it holds the presenter of the most recently bound instance of this fragment.
     */
    public static ShowDailySummaryContract.SendPresenter presenter;

    /**
     * Index of the last visible row. onScrolled updates it on every scroll so the idle check can
     * compare it with the item count.
     */
    private int lastVisiableItem;
    private boolean isHasMoreData = true;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_send_daily_summary;
    }

    @Nullable
    @Override
    protected Unbinder bindViews(View view) {
        Unbinder unbinder = ButterKnife.bind(this, view);
        presenter = new SendDailySummaryPresenter(this);
        // Created once here. The adapter keeps this same list, so later updates edit it in place
        // rather than replacing it.
        beanList = new ArrayList<>();
        return unbinder;
    }

    @Override
    protected void initData() {

        layoutManager =new LinearLayoutManager(getActivity());
        // The adapter must exist before initPageListener runs, because initPageListener registers the row
        // click listener on it.
        adapter = new SendDailySummaryAdapter(beanList);
        sendDailSummary.setLayoutManager(layoutManager);
        sendDailSummary.setAdapter(adapter);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.weilai_color_003));

        initPageListener();
        // false asks for the first page and replaces any existing rows.
        presenter.loadSendSummary(false);
    }
    private void initPageListener(){
        adapter.setOnItemClickListener(new SendDailySummaryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(),DailySummaryDetailsActivity.class);
                // The whole list is passed along with the index so the detail screen can move
                // between entries. The cast works because the list is an ArrayList, which is
                // Serializable.
                intent.putExtra("send_summary_data", (Serializable) beanList);
                intent.putExtra("data_position",position);
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh turns paging back on after onNoData may have stopped it.
                isHasMoreData = true;
                presenter.loadSendSummary(false);
            }
        });
        sendDailSummary.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Loads the next page only when scrolling stops with the last row visible. For
                // example, with 10 rows the last index is 9, and 9 + 1 equals the count of 10.
                if (adapter != null && newState == RecyclerView.SCROLL_STATE_IDLE && (lastVisiableItem + 1) == adapter.getItemCount()) {
                    // Cleared by onNoData. Once it is false, scrolling to the end requests nothing
                    // more until a pull to refresh.
                    if (isHasMoreData) {
                        presenter.loadSendSummary(true);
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

    @Override
    public void showAllSendSummary(List<SendSummaryBean.DataBean> list,boolean isLoadMore) {
        // A load-more appends. Otherwise the list is cleared and refilled in place, because the
        // adapter holds the same list object.
        if (isLoadMore) {
            beanList.addAll(list);
            adapter.notifyDataSetChanged();
        } else {
            beanList.clear();
            beanList.addAll(list);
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
        // Keeps the current rows and stops paging on scroll until the next refresh.
        refreshLayout.setRefreshing(false);
        isHasMoreData = false;
        Toast.makeText(getContext(),"没有更多数据",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showScreenSendSummary(List<SendSummaryBean.DataBean> list, boolean isLoadMore) {
        // Same replace-or-append rule as showAllSendSummary.
        if (isLoadMore) {
            beanList.addAll(list);
            adapter.notifyDataSetChanged();
        } else {
            beanList.clear();
            beanList.addAll(list);
            adapter.notifyDataSetChanged();
        }
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onScreenNoData() {
        // Unlike onNoData, an empty filtered result empties the list and leaves isHasMoreData
        // unchanged.
        beanList.clear();
        adapter.notifyDataSetChanged();
        refreshLayout.setRefreshing(false);
    }
}
