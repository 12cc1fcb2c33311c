/*
 * Binds the views of the link tutorial detail screen to fields on a LinkTutorialsDetailsActivity
 * and wires the screen's clickable views to that activity's onViewClicked. The constructor looks
 * up each view by resource id under a root view and assigns it to the activity, throwing if a
 * required view is missing or has the wrong type. Clickable views are also kept in this object's
 * own fields so that unbind can later remove their listeners. unbind clears both the activity's
 * fields and those listeners, and works only once.
 */
package com.brarerio.android.vgbox.presentation.online_tutorials.online_tutorials_details.link_tutorials;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class LinkTutorialsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null value here to detect a second
   * call.
   */
  private LinkTutorialsDetailsActivity target;

  /**
   * Each of these seven fields keeps a view that was given a click listener, so unbind can detach
   * that listener without searching the layout again.
   */
  private View ivMoreView;

  private View tvCommentView;

  private View rlCommentView;

  private View rlCollectView;

  private View rlZanView;

  private View rlShareView;

  private View ivFinishView;

  @UiThread
  public LinkTutorialsDetailsActivity_ViewBinding(LinkTutorialsDetailsActivity target) {
    // Uses the window's decor view as the search root, so the activity must have its content view
    // set before this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LinkTutorialsDetailsActivity_ViewBinding(final LinkTutorialsDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if no view has this id under the source view or if it is not a TextView; the quoted
    // text names the field in that error message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The view is found first and cast separately because the uncast view is also needed to keep
    // in ivMoreView and to attach the listener.
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'mIvMore' and method 'onViewClicked'");
    target.mIvMore = Utils.castView(view, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    ivMoreView = view;
    // The debouncing listener filters rapid repeated clicks before forwarding to doClick, so one
    // tap does not trigger the handler several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven clickable views share this single handler, so onViewClicked has to tell them
        // apart using the id of v.
        target.onViewClicked(v);
      }
    });
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    target.mTvAllComment = Utils.findRequiredViewAsType(source, R.id.tv_all_comment, "field 'mTvAllComment'", TextView.class);
    target.mRvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'mRvComment'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'mTvComment' and method 'onViewClicked'");
    target.mTvComment = Utils.castView(view, R.id.tv_comment, "field 'mTvComment'", TextView.class);
    tvCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'mTvCommentNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_comment, "field 'mRlComment' and method 'onViewClicked'");
    target.mRlComment = Utils.castView(view, R.id.rl_comment, "field 'mRlComment'", RelativeLayout.class);
    rlCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_collect, "field 'mRlCollect' and method 'onViewClicked'");
    target.mRlCollect = Utils.castView(view, R.id.rl_collect, "field 'mRlCollect'", RelativeLayout.class);
    rlCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvZannum = Utils.findRequiredViewAsType(source, R.id.tv_zannum, "field 'mTvZannum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_zan, "field 'mRlZan' and method 'onViewClicked'");
    target.mRlZan = Utils.castView(view, R.id.rl_zan, "field 'mRlZan'", RelativeLayout.class);
    rlZanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_share, "field 'mRlShare' and method 'onViewClicked'");
    target.mRlShare = Utils.castView(view, R.id.rl_share, "field 'mRlShare'", RelativeLayout.class);
    rlShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
    target.mLlComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'mLlComment'", LinearLayout.class);
    target.mFlComment = Utils.findRequiredViewAsType(source, R.id.fl_comment, "field 'mFlComment'", FrameLayout.class);
    target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'mNestedScrollView'", NestedScrollView.class);
    // iv_finish only gets a click listener; it is never assigned to a field on the activity.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    ivFinishView = view;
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
    // The target is copied to a local before the field is nulled, so the views can still be
    // cleared through the local.
    LinkTutorialsDetailsActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the layout, so the views are not
    // kept reachable through the activity after unbinding.
    target.mTvTitle = null;
    target.mIvMore = null;
    target.mWebView = null;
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
    target.mLlComment = null;
    target.mFlComment = null;
    target.mTvEmptyView = null;
    target.mNestedScrollView = null;

    // Each anonymous listener holds the activity as target, so removing the listeners also stops
    // the views from keeping the activity reachable.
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
  }
}
