/*
 * Shows a paged list of feedback entries in a RecyclerView inside a pull-to-refresh layout and
 * loads page 1 on create. load(page) replaces any request still running, and onLoaded merges each
 * result into list: page 1, or a response with no pager, replaces it, and later pages append.
 * curPage records the last page loaded so that load-more asks for the one after it. The pager's
 * totals decide when load-more stops.
 */
package com.brarerio.android.vgbox.activity.mine.feedback.user_feedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.common.android.applib.components.util.TimeUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.mine.feedback.feedback_detail.FeedbackDetailActivity;
import com.brarerio.android.vgbox.bean.UserFeedbackResponse;
import com.brarerio.android.vgbox.domain.feedback.FeedbackModel;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.NetworkUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.common_recycler.CommonRecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;

/**
 * Lists the feedback that users sent to the org, 30 per page; a row opens its detail, where the
 * org can reply. Pulling down reloads page 1 and scrolling to the end loads the next page.
 */
public class UserFeedbackActivity extends BaseActivity {

    private static final int PAGE_SIZE = 30;

    private final FeedbackModel feedbackModel = new FeedbackModel();
    private final List<UserFeedbackResponse.Data> list = new ArrayList<>();
    private CommonRecyclerViewHolder holder;
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    private Subscription subscription;
    /**
     * Page number of the last successful response; it starts at 0 and is set only in onLoaded.
     */
    private int curPage;

    public static void start(Context context) {
        // A null context does nothing instead of throwing.
        if (context == null) {
            return;
        }
        context.startActivity(new Intent(context, UserFeedbackActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_feedback);
        ((TextView) findViewById(R.id.tv_title)).setText("用户建议");
        findViewById(R.id.iv_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        holder = new CommonRecyclerViewHolder(this);
        // Load-more stays off while the rows don't fill the screen, so a short first page doesn't
        // start a second request by itself.
        holder.smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        holder.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Based on curPage, not on list size: after page 2 has loaded, this asks for page
                // 3.
                load(curPage + 1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                load(1);
            }
        });
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_my_feedback, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, int position) {
                final UserFeedbackResponse.Data data = list.get(position);
                View itemView = viewHolder.itemView;
                // The reply badge shows only when newReplyCnt is above zero.
                itemView.findViewById(R.id.ll_receive_reply).setVisibility(data.newReplyCnt > 0 ? View.VISIBLE : View.GONE);
                ((TextView) itemView.findViewById(R.id.tv_receive_reply_num)).setText(String.valueOf(data.newReplyCnt));
                ((TextView) itemView.findViewById(R.id.tv_content)).setText(data.content);
                // The row layout has an image list, but this screen always hides it.
                itemView.findViewById(R.id.imageRecyclerView).setVisibility(View.GONE);
                ((TextView) itemView.findViewById(R.id.tv_time)).setText(TimeUtil.InformationTime(data.createtime));
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The last argument is true only when the entry has new replies.
                        FeedbackDetailActivity.start(v.getContext(), data.adviseid, "01", data.newReplyCnt > 0);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return list.size();
            }
        };
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        holder.recyclerView.setAdapter(adapter);
        // The loader is shown only for this first load; onLoaded hides it after every result.
        showLoading();
        load(1);
    }

    private void load(final int page) {
        // Unsubscribing the running request first means a superseded result is not delivered, so a
        // refresh and a load-more can't both change the list.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        subscription = feedbackModel.appFindFeedbackList(page, PAGE_SIZE).subscribe(new Subscriber<UserFeedbackResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Errors still go through onLoaded as a failure with a readable message, so the
                // refresh or load-more gesture is still finished.
                onLoaded(false, null, NetworkUtil.getNetworkErrorTip(e));
            }

            @Override
            public void onNext(UserFeedbackResponse data) {
                // A response that arrives but isn't a success is also treated as a failure and
                // shown with its errmsg.
                onLoaded(data.isSucceed(), data, data.errmsg);
            }
        });
    }

    private void onLoaded(boolean isSuccess, UserFeedbackResponse data, String message) {
        dismissLoading();
        boolean isNoMoreData = false;
        if (isSuccess && data != null) {
            // A missing pager counts as page 1, which replaces the list.
            int page = data.pager != null ? data.pager.currentPage : 1;
            if (page <= 1) {
                list.clear();
            }
            if (data.getList() != null) {
                list.addAll(data.getList());
            }
            curPage = page;
            // For example, currentPage 2 of totalPages 2 sets no more data. A missing pager also
            // sets it, since no next page can be asked for.
            isNoMoreData = data.pager == null || data.pager.currentPage >= data.pager.totalPages;
            adapter.notifyDataSetChanged();
        } else {
            // On failure the list and curPage stay as they were, so the next load-more retries the
            // same page.
            ToastUtil.toastCenter(this, message);
        }
        // The empty state shows only after a success; a failed load with an empty list hides it
        // and relies on the toast.
        if (isSuccess && CommonUtil.isListEmpty(list)) {
            holder.tvNoData.setText("暂无数据");
            holder.ivNoData.setImageResource(R.mipmap.icon_common_no_data);
            holder.llNoData.setVisibility(View.VISIBLE);
        } else {
            holder.llNoData.setVisibility(View.GONE);
        }
        // Only a gesture that is actually running is finished; on the first load neither is, and
        // only the no-more flag below is set.
        if (holder.smartRefreshLayout.isRefreshing()) {
            holder.smartRefreshLayout.finishRefresh(isSuccess);
        }
        if (holder.smartRefreshLayout.isLoading()) {
            // Ends load-more after a 300 ms delay, passing whether it succeeded and whether the
            // last page has been reached.
            holder.smartRefreshLayout.finishLoadMore(300, isSuccess, isNoMoreData);
        }
        // Set on every result, so a refresh that reports more pages lets load-more run again.
        holder.smartRefreshLayout.setNoMoreData(isNoMoreData);
    }

    @Override
    protected void onDestroy() {
        // Stops a running request so that its callback doesn't touch views after the activity is
        // destroyed.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }
}
