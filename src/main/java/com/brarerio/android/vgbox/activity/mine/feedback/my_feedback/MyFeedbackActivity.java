package com.brarerio.android.vgbox.activity.mine.feedback.my_feedback;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.base.BaseResult;
import com.brarerio.android.vgbox.bean.ListResponseData;
import com.brarerio.android.vgbox.bean.MyFeedbackResponse;
import com.brarerio.android.vgbox.event.FeedbackUnreadEvent;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.common_recycler.CommonRecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Lists the user's own feedback entries, 30 per page. Pulling down reloads page 1 and scrolling to
 * the end asks for the page after the last one loaded.
 */
public class MyFeedbackActivity extends BaseActivity {

    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private CommonRecyclerViewHolder holder;
    private MyFeedbackViewModel viewModel;
    private MyFeedbackAdapter adapter;

    public static void start(Context context) {
        if (context == null) {
            return;
        }
        Intent starter = new Intent(context, MyFeedbackActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        d(R.color.weilai_color_001, false);
        setContentView(R.layout.activity_my_feedback);
        unbinder = ButterKnife.bind(this);
        holder = new CommonRecyclerViewHolder(this);
        init();
        // The loading indicator is shown before the first request. handleResult dismisses it on
        // every result, failures included.
        showLoading();
        refresh();
    }

    @OnClick(R.id.iv_finish)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_finish) {
            onBackPressed();
        }
    }

    private void init() {
        tvTitle.setText("我的建议");
        // Load-more stays off until the rows fill the screen, so a short first page cannot trigger
        // a second request on its own.
        holder.smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        holder.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                MyFeedbackActivity.this.refresh();
            }
        });
        adapter = new MyFeedbackAdapter();
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        holder.recyclerView.setAdapter(adapter);

        viewModel = ViewModelProviders.of(this).get(MyFeedbackViewModel.class);
        viewModel.getListMLD().observe(this, result -> handleResult(result));
    }

    private void refresh() {
        viewModel.getList(1, 30);
    }

    public void loadMore() {
        // getCurPage returns 0 before any page has arrived, so load-more then asks for page 1.
        int curPage = adapter.getCurPage();
        viewModel.getList(curPage + 1, 30);
    }

    private void handleResult(BaseResult<MyFeedbackResponse> result) {
        dismissLoading();
        // A null result only dismisses the loading indicator and leaves the refresh layout state
        // as it is.
        if (result == null) {
            return;
        }
        if (result.isSuccess) {
            adapter.refresh(result.data);
        } else {
            ToastUtil.toastCenter(this, result.message);
        }
        updateNoDataView(result.isSuccess, result.data);
        updateSmartRefreshLayoutStatus(result.isSuccess, result.data);
    }

    private void updateNoDataView(boolean isSuccess, ListResponseData<?> data) {
        // The placeholder shows only for a successful, empty first page. A failure or an empty
        // later page hides it, so rows already loaded stay visible.
        if (isSuccess && data != null && data.pager.currentPage == 1 && CommonUtil.isListEmpty(data.getList())) {
            holder.tvNoData.setText("暂无数据");
            holder.ivNoData.setImageResource(R.mipmap.icon_common_no_data);
            holder.llNoData.setVisibility(View.VISIBLE);
        } else {
            holder.llNoData.setVisibility(View.GONE);
        }
    }

    private void updateSmartRefreshLayoutStatus(boolean isSuccess, ListResponseData<?> data) {
        boolean isNoMoreData = false;
        // A failed request leaves isNoMoreData false, so the user can retry loading more.
        if (isSuccess && data != null && data.pager != null) {
            // For example, page 3 of 3 marks the end. Page 2 of 3 keeps load-more enabled.
            if (data.pager.currentPage >= data.pager.totalPages) {
                isNoMoreData = true;
            }
        }
        if (holder.smartRefreshLayout.isRefreshing()) {
            holder.smartRefreshLayout.finishRefresh(isSuccess);
        }
        if (holder.smartRefreshLayout.isLoading()) {
            // Load-more finishes with a 300 ms delay and carries the no-more-data flag.
            holder.smartRefreshLayout.finishLoadMore(300, isSuccess, isNoMoreData);
        }
        // This is applied whatever started the request, so a successful refresh back to page 1
        // re-enables load-more.
        holder.smartRefreshLayout.setNoMoreData(isNoMoreData);
    }

    /**
     * Only read events matter. Unread events, or an empty list, leave the rows untouched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(FeedbackUnreadEvent event) {
        List<MyFeedbackResponse.Data> listData = adapter.getListData();
        if (!event.isRead || CommonUtil.isListEmpty(listData)) {
            return;
        }
        // Rows are matched by adviseid. markRepliesRead runs on the main thread because it
        // notifies the adapter.
        Observable.from(new ArrayList<>(listData))
                .filter(data -> TextUtils.equals(data.adviseid, event.adviseid))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        data -> markRepliesRead(data),
                        e -> {
                        });
    }

    /**
     * Clears the reply badge on the row by changing the shared list item in place and then
     * redrawing.
     */
    private void markRepliesRead(MyFeedbackResponse.Data data) {
        data.newReplyCnt = 0;
        adapter.notifyDataSetChanged();
    }
}
