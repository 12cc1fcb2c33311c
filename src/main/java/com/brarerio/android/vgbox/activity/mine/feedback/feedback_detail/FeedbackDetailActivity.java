/*
 * Shows one feedback item and its replies in a pull-to-refresh list, and lets the user add a
 * reply. onCreate binds the views, and init reads the advise id, flg and scroll flag from the
 * intent and wires a ViewModel whose detail LiveData feeds onDetailResult. A loading overlay is
 * then shown and the first fetch starts. A successful result refreshes the adapter, sets the reply
 * button, posts a read event and fades the overlay, after which the list may scroll once to its
 * newest entry. Replies added elsewhere arrive as FeedbackReplyEvent and are appended to the
 * adapter's current response without refetching.
 */
package com.brarerio.android.vgbox.activity.mine.feedback.feedback_detail;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.base.BaseResult;
import com.brarerio.android.vgbox.activity.mine.feedback.feedback_reply.FeedbackReplyActivity;
import com.brarerio.android.vgbox.bean.FeedbackDetailResponse;
import com.brarerio.android.vgbox.event.FeedbackReplyEvent;
import com.brarerio.android.vgbox.event.FeedbackUnreadEvent;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe:意见反馈详情
 */

public class FeedbackDetailActivity extends BaseActivity {

    /**
     * Intent extra keys, written by start and read back in init.
     */
    public static final String KEY_ADVISE_ID = "KEY_ADVISE_ID";
    public static final String KEY_FLG = "KEY_FLG";
    /**
     * 是否显示最新一条数据
     */
    public static final String KEY_SCROLL_TO_NEWEST = "KEY_SCROLL_TO_NEWEST";
    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.srl_layout_common_list)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_layout_common_list)
    RecyclerView recyclerView;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.img_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.ll_refresh)
    LinearLayout llRefresh;
    @BindView(R.id.rl_reply)
    RelativeLayout rlReply;
    @BindView(R.id.tv_reply)
    TextView tvReply;

    /**
     * 反馈的id
     */
    private String adviseid;
    /**
     * Passed to the adapter and used to choose reply behaviour. For 01 and 00 the reply button
     * opens the reply screen; for any other value the button may show, but clicking it does
     * nothing.
     */
    private String flg;
    /**
     * 是否显示最新一条数据
     */
    private boolean scrollToNewest;

    private FeedbackDetailAdapter adapter;
    private FeedbackDetailViewModel viewModel;
    /**
     * Created at most once, on the first successful result while the overlay is visible, and torn
     * down in onDestroy.
     */
    private ObjectAnimator dismissRefreshAnim;

    private void init() {
        adviseid = getIntent().getStringExtra(KEY_ADVISE_ID);
        flg = getIntent().getStringExtra(KEY_FLG);
        scrollToNewest = getIntent().getBooleanExtra(KEY_SCROLL_TO_NEWEST, false);

        tvTitle.setText("详情");

        // Called with null, so the button starts hidden unless flg is 01.
        setReplyButtonState(null);

        // Only pull-to-refresh is enabled; each refresh reloads the whole detail, and there is no
        // paging.
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh();
            }
        });

        adapter = new FeedbackDetailAdapter(flg);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // Observing with this activity as the lifecycle owner stops delivery once it is destroyed.
        viewModel = ViewModelProviders.of(this).get(FeedbackDetailViewModel.class);
        viewModel.getDetailMLD().observe(this, FeedbackDetailActivity.this::onDetailResult);
    }

    private void onDetailResult(BaseResult<FeedbackDetailResponse> result) {
        // LiveData may hold null before any value is posted; that case is ignored.
        if (result == null) {
            return;
        }

        if (result.isSuccess) {
            adapter.refresh(result.data);
            setReplyButtonState(result.data);
            setReadState(result.data);
            dismissLoadingDelay(result.data);
        } else {
            // On failure the overlay is hidden at once rather than faded, and no scroll happens.
            llRefresh.setVisibility(View.GONE);
            ToastUtil.toastCenter(this, result.message);
        }
        // Ends the pull-to-refresh indicator for both outcomes, marking it failed when the request
        // failed.
        smartRefreshLayout.finishRefresh(result.isSuccess);
    }

    /**
     * 淡出效果。移除跳转时发出的刷新动画消失，并滚动至底部
     */
    private void dismissLoadingDelay(FeedbackDetailResponse response) {
        // The null check makes the fade run at most once per activity; later refreshes leave the
        // already hidden overlay alone.
        if (llRefresh.getVisibility() == View.VISIBLE && dismissRefreshAnim == null) {
            // Keyframes 1, 1, 0 over 600 ms: with the default symmetric interpolator, the overlay
            // stays opaque for about the first 300 ms and fades out over the last 300 ms.
            dismissRefreshAnim = ObjectAnimator.ofFloat(llRefresh, "alpha", 1.0f, 1.0f, 0.0f);
            dismissRefreshAnim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    llRefresh.setVisibility(View.GONE);
                    // 淡出动画结束时，再去调用滚动至列表底部
                    scrollToBottom(response);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            dismissRefreshAnim.setDuration(600);
            dismissRefreshAnim.start();

        }
    }

    /**
     * 滚动至列表底部
     */
    private void scrollToBottom(FeedbackDetailResponse response) {
        // Runs at most once, because the flag is cleared, and only when the caller asked for it
        // and the item has at least one reply.
        if (scrollToNewest && response != null && response.adviseDetails != null && !CommonUtil.isListEmpty(response.replyList)) {
            scrollToNewest = false;
            // Posting defers the scroll until after the adapter's new items have been laid out.
            recyclerView.postDelayed(this::scrollListToLatestItem, 0);
        }
    }

    private void setReadState(FeedbackDetailResponse response) {
        // 标记为已读
        if (response != null && response.adviseDetails != null) {
            // Posted on every successful load, pull-to-refresh included, keyed by the advise id
            // taken from the response.
            EventBus.getDefault().post(new FeedbackUnreadEvent(response.adviseDetails.adviseid, true));
        }
    }

    private void setReplyButtonState(FeedbackDetailResponse response) {
        // For flg 01 the button is always shown; otherwise it appears only once the item has
        // replies.
        if ("01".equals(flg)) {
            rlReply.setVisibility(View.VISIBLE);
        } else {
            if (response != null && !CommonUtil.isListEmpty(response.replyList)) {
                rlReply.setVisibility(View.VISIBLE);
            }else{
                rlReply.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 滚动列表到最底部。由于回复是插到列表后面的
     */
    private void scrollListToLatestReply() {
        // Integer.MAX_VALUE is a target past any adapter position, used to scroll toward the end
        // of the list.
        recyclerView.smoothScrollToPosition(Integer.MAX_VALUE);
    }

    /**
     * Same end-of-list scroll, used for the one-time jump after the first load.
     */
    private void scrollListToLatestItem() {
        recyclerView.smoothScrollToPosition(Integer.MAX_VALUE);
    }

    private void refresh() {
        // The result comes back asynchronously through the LiveData observed in init, not as a
        // return value.
        viewModel.getDetail(adviseid, flg);
    }

    public static void start(Context context, String adviseid, String flg, boolean scrollToNewest) {
        // A null context is ignored silently, and no screen opens.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, FeedbackDetailActivity.class);
        intent.putExtra(KEY_ADVISE_ID, adviseid);
        intent.putExtra(KEY_FLG, flg);
        intent.putExtra(KEY_SCROLL_TO_NEWEST, scrollToNewest);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.iv_finish, R.id.tv_reply})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.tv_reply:
                // Reads the data held by the adapter, so the button does nothing until a load has
                // succeeded.
                FeedbackDetailResponse response = adapter.getResponse();
                if (response != null) {
                    FeedbackDetailResponse.AdviseDetails details = response.adviseDetails;
                    if (details != null) {
                        if ("01".equals(flg)) {
                            // flg 01 passes the item's creator id and 00 passes none; both start
                            // the reply screen from this activity with request code 17104.
                            FeedbackReplyActivity.start(FeedbackDetailActivity.this, details.adviseid, details.createuid, "01",17104);
                        } else if ("00".equals(flg)) {
                            FeedbackReplyActivity.start(FeedbackDetailActivity.this, details.adviseid, null, "00",17104);
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_detail);
        unbinder = ButterKnife.bind(this);

        init();
        // The overlay is made visible before the first fetch so that dismissLoadingDelay fades it
        // out on success.
        llRefresh.setVisibility(View.VISIBLE);
        refresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Listeners are removed before cancel because cancel also fires onAnimationEnd. That would
        // otherwise hide views and scroll the list after destruction.
        if (dismissRefreshAnim != null) {
            dismissRefreshAnim.removeAllListeners();
            dismissRefreshAnim.removeAllUpdateListeners();
            dismissRefreshAnim.cancel();
            dismissRefreshAnim = null;
        }
    }

    /**
     * Delivered on the main thread. Appends the new reply to the in-memory response instead of
     * refetching, and creates the reply list if it is absent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(FeedbackReplyEvent event) {
        FeedbackDetailResponse response = adapter.getResponse();
        if (response != null) {
            if (response.replyList == null) {
                response.replyList = new ArrayList<>();
            }
            // A null reply still refreshes and scrolls the list, but adds nothing.
            if (event.replyData != null) {
                response.replyList.add(event.replyData);
            }
            adapter.refresh(response);
            // Posted so that the scroll targets the list after the adapter update has been
            // applied.
            recyclerView.post(this::scrollListToLatestReply);
        }
    }
}
