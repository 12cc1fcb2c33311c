/*
 * Connects GraphicTutorialsDetailsActivity to its layout. The constructor looks up each view by id
 * under a root view, casts it and stores it in a field of the activity. On eight clickable views
 * it installs debouncing listeners that all forward to the activity's single onViewClicked
 * handler. Those clicked views are also kept in private fields here, so that unbind can later
 * detach their listeners and clear every activity field. The constructor must run after the
 * activity's content view exists, and unbind may be called only once.
 */
package com.brarerio.android.vgbox.presentation.online_tutorials.online_tutorials_details.graphic_tutorials;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.CircleImageView;

public class GraphicTutorialsDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value marks the bindings as already
     * cleared.
     */
    private GraphicTutorialsDetailsActivity target;

    /**
     * Each clickable view is stored here, including iv_finish and rl_org_info, which have no field
     * on the activity, so unbind can still reach every view whose listener it must remove.
     */
    private View ivMoreView;
    private View tvCommentView;
    private View rlCommentView;
    private View rlCollectView;
    private View rlZanView;
    private View rlShareView;
    private View ivFinishView;
    private View rlOrgInfoView;

    @UiThread
    public GraphicTutorialsDetailsActivity_ViewBinding(GraphicTutorialsDetailsActivity target) {
        // Searches the window's decor view, so the activity's layout must already be set; any
        // required id that is missing makes the lookup throw with the quoted description.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GraphicTutorialsDetailsActivity_ViewBinding(final GraphicTutorialsDetailsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType does lookup and cast in one step; the quoted text appears only in
        // the error raised when the id is missing or the type does not match.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // Clickable views are looked up and cast in two steps so the raw View can be kept in
        // ivMoreView for detaching its listener later.
        View view = Utils.findRequiredView(source, R.id.iv_more, "field 'mIvMore' and method 'onViewClicked'");
        target.mIvMore = Utils.castView(view, R.id.iv_more, "field 'mIvMore'", ImageView.class);
        ivMoreView = view;
        // The debouncing listener drops repeated clicks that arrive in quick succession, so a fast
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every bound click goes to this one handler, which receives the clicked view and
                // must tell the sources apart by its id.
                target.onViewClicked(v);
            }
        });
        target.mRlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'mRlTitleBar'", RelativeLayout.class);
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
        target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'mNestedScrollView'", NestedScrollView.class);
        target.mTvTutorialTitle = Utils.findRequiredViewAsType(source, R.id.tv_tutorial_title, "field 'mTvTutorialTitle'", TextView.class);
        target.mTvReadNum = Utils.findRequiredViewAsType(source, R.id.tv_read_num, "field 'mTvReadNum'", TextView.class);
        target.mTvReplyNum = Utils.findRequiredViewAsType(source, R.id.tv_reply_num, "field 'mTvReplyNum'", TextView.class);
        target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", CircleImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'mTvOrgName'", TextView.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mTvAllComment = Utils.findRequiredViewAsType(source, R.id.tv_all_comment, "field 'mTvAllComment'", TextView.class);
        target.mRvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'mRvComment'", RecyclerView.class);
        // The same lookup, cast, store and listener pattern repeats for each clickable view, with
        // a fresh local for each one.
        View view1 = Utils.findRequiredView(source, R.id.tv_comment, "field 'mTvComment' and method 'onViewClicked'");
        target.mTvComment = Utils.castView(view1, R.id.tv_comment, "field 'mTvComment'", TextView.class);
        tvCommentView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'mTvCommentNum'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.rl_comment, "field 'mRlComment' and method 'onViewClicked'");
        target.mRlComment = Utils.castView(view2, R.id.rl_comment, "field 'mRlComment'", RelativeLayout.class);
        rlCommentView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.rl_collect, "field 'mRlCollect' and method 'onViewClicked'");
        target.mRlCollect = Utils.castView(view3, R.id.rl_collect, "field 'mRlCollect'", RelativeLayout.class);
        rlCollectView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvZannum = Utils.findRequiredViewAsType(source, R.id.tv_zannum, "field 'mTvZannum'", TextView.class);
        View view4 = Utils.findRequiredView(source, R.id.rl_zan, "field 'mRlZan' and method 'onViewClicked'");
        target.mRlZan = Utils.castView(view4, R.id.rl_zan, "field 'mRlZan'", RelativeLayout.class);
        rlZanView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.rl_share, "field 'mRlShare' and method 'onViewClicked'");
        target.mRlShare = Utils.castView(view5, R.id.rl_share, "field 'mRlShare'", RelativeLayout.class);
        rlShareView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
        target.mFlComment = Utils.findRequiredViewAsType(source, R.id.fl_comment, "field 'mFlComment'", FrameLayout.class);
        target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        // The view local is reused here because iv_finish gets a listener but no activity field;
        // ivFinishView is its only stored reference.
        view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
        ivFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // rl_org_info, like iv_finish, is bound only for clicks, so rlOrgInfoView is the only
        // place it is kept.
        view = Utils.findRequiredView(source, R.id.rl_org_info, "method 'onViewClicked'");
        rlOrgInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GraphicTutorialsDetailsActivity target = this.target;
        // A second call finds target already null and throws instead of clearing anything twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared first, so even a failure later in this method leaves the binding
        // marked as cleared.
        this.target = null;

        // Clearing these fields means the activity no longer holds the inflated views once
        // unbinding has run.
        target.mTvTitle = null;
        target.mIvMore = null;
        target.mRlTitleBar = null;
        target.mAppBarLayout = null;
        target.mNestedScrollView = null;
        target.mTvTutorialTitle = null;
        target.mTvReadNum = null;
        target.mTvReplyNum = null;
        target.mIvHead = null;
        target.mTvName = null;
        target.mTvTime = null;
        target.mTvOrgName = null;
        target.mTvAddress = null;
        target.mRecyclerView = null;
        target.mTvAllComment = null;
        target.mRvComment = null;
        target.mTvComment = null;
        target.mTvCommentNum = null;
        target.mRlComment = null;
        target.mRlCollect = null;
        target.mTvZannum = null;
        target.mRlZan = null;
        target.mRlShare = null;
        target.mLlRefresh = null;
        target.mFlComment = null;
        target.mTvEmptyView = null;
        target.mRefreshLayout = null;

        // Each anonymous listener captures the activity, so removing it keeps views that outlive
        // this binding from holding on to the activity.
        ivMoreView.setOnClickListener(null);
        ivMoreView = null;
        tvCommentView.setOnClickListener(null);
        tvCommentView = null;
        rlCommentView.setOnClickListener(null);
        rlCommentView = null;
        rlCollectView.setOnClickListener(null);
        rlCollectView = null;
        rlZanView.setOnClickListener(null);
        rlZanView = null;
        rlShareView.setOnClickListener(null);
        rlShareView = null;
        ivFinishView.setOnClickListener(null);
        ivFinishView = null;
        rlOrgInfoView.setOnClickListener(null);
        rlOrgInfoView = null;
    }
}
