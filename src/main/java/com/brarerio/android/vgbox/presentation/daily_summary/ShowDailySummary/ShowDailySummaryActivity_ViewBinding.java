/*
 * Connects ShowDailySummaryActivity's view fields to views found under a root view and routes
 * clicks on five of them to target.onViewClicked. Each clickable view is kept in a field so unbind
 * can later remove its listener. unbind also nulls the target's view fields and may be called only
 * once. Two colors are resolved from resources while binding.
 */
package com.brarerio.android.vgbox.presentation.daily_summary.ShowDailySummary;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class ShowDailySummaryActivity_ViewBinding implements Unbinder {
  private ShowDailySummaryActivity target;

  private View ckUnreadView;

  private View receivedDailySummaryView;

  private View sendDailySummaryView;

  private View finishView;

  private View filterView;

  @UiThread
  public ShowDailySummaryActivity_ViewBinding(ShowDailySummaryActivity target) {
    // Uses the activity's window decor view as the root to search, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowDailySummaryActivity_ViewBinding(final ShowDailySummaryActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw with the quoted description when an id is missing or a view
    // has the wrong type, so a layout mismatch fails here rather than later.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.rlUnRead = Utils.findRequiredViewAsType(source, R.id.rl_unread, "field 'rlUnRead'", RelativeLayout.class);
    // The view is looked up once, then cast for the target field and also kept in ckUnreadView so
    // its listener can be removed.
    view = Utils.findRequiredView(source, R.id.ck_unread, "field 'ckUnRead' and method 'onViewClicked'");
    target.ckUnRead = Utils.castView(view, R.id.ck_unread, "field 'ckUnRead'", CheckBox.class);
    ckUnreadView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick; each of the
    // five listeners passes the clicked view itself to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_received_daily_summary, "field 'mTvReceivedDailySummary' and method 'onViewClicked'");
    target.mTvReceivedDailySummary = Utils.castView(view, R.id.tv_received_daily_summary, "field 'mTvReceivedDailySummary'", TextView.class);
    receivedDailySummaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_daily_summary, "field 'mTvSendDailySummary' and method 'onViewClicked'");
    target.mTvSendDailySummary = Utils.castView(view, R.id.tv_send_daily_summary, "field 'mTvSendDailySummary'", TextView.class);
    sendDailySummaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mVReceivedDailySummary = Utils.findRequiredView(source, R.id.line_tab_received_daily_summary, "field 'mVReceivedDailySummary'");
    target.mVSendDailySummary = Utils.findRequiredView(source, R.id.line_tab_send_daily_summary, "field 'mVSendDailySummary'");
    target.mVpDailySummary = Utils.findRequiredViewAsType(source, R.id.vp_daily_summary, "field 'mVpDailySummary'", ViewPager.class);
    // The finish and filter views have no target field; only their click listeners are bound.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_filter, "method 'onViewClicked'");
    filterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    Context context = source.getContext();
    // Color ints are resolved once here and stored on the activity.
    target.blueColor = ContextCompat.getColor(context, R.color.weilai_color_003);
    target.grayColor = ContextCompat.getColor(context, R.color.weilai_color_1107);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowDailySummaryActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.rlUnRead = null;
    target.ckUnRead = null;
    target.mTvReceivedDailySummary = null;
    target.mTvSendDailySummary = null;
    target.mVReceivedDailySummary = null;
    target.mVSendDailySummary = null;
    target.mVpDailySummary = null;

    // Removing the listeners drops the anonymous listener objects, which hold the activity, from
    // the views.
    ckUnreadView.setOnClickListener(null);
    ckUnreadView = null;
    receivedDailySummaryView.setOnClickListener(null);
    receivedDailySummaryView = null;
    sendDailySummaryView.setOnClickListener(null);
    sendDailySummaryView = null;
    finishView.setOnClickListener(null);
    finishView = null;
    filterView.setOnClickListener(null);
    filterView = null;
  }
}
