/*
 * Links the activity's fields, colors and click handlers to a view tree and releases them again.
 * The constructor looks up each required view by id, casts it to the field type, and sends the
 * clicks on four views to the single onViewClicked method. unbind nulls the fields and removes
 * those listeners. The activity must hold the returned object for unbind to be called.
 */
package com.brarerio.android.vgbox.presentation.collage_course.tea;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

public class FailedGroupMemberListActivity_ViewBinding implements Unbinder {
  private FailedGroupMemberListActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the activity
   * fields are cleared.
   */
  private View viewCkAll;

  private View viewTvRates;

  private View viewTvRefund;

  private View viewIvFinish;

  @UiThread
  public FailedGroupMemberListActivity_ViewBinding(FailedGroupMemberListActivity target) {
    // Uses the window's decor view as the root to search for ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FailedGroupMemberListActivity_ViewBinding(final FailedGroupMemberListActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRvGroupMembers = Utils.findRequiredViewAsType(source, R.id.rv_group_members, "field 'mRvGroupMembers'", RecyclerView.class);
    target.mTvHandleHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHandleHint'", TextView.class);
    // A view that is both a field and a click target is looked up once, then cast, so one instance
    // serves both uses.
    view = Utils.findRequiredView(source, R.id.ck_all, "field 'mCkAll' and method 'onViewClicked'");
    target.mCkAll = Utils.castView(view, R.id.ck_all, "field 'mCkAll'", ImageView.class);
    viewCkAll = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a double tap
    // cannot start two actions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_rates, "field 'mTvRates' and method 'onViewClicked'");
    target.mTvRates = Utils.castView(view, R.id.tv_rates, "field 'mTvRates'", TextView.class);
    viewTvRates = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refund, "field 'mTvRefund' and method 'onViewClicked'");
    target.mTvRefund = Utils.castView(view, R.id.tv_refund, "field 'mTvRefund'", TextView.class);
    viewTvRefund = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'mRlBottom'", RelativeLayout.class);
    // The back icon has no field; only its click handler is bound.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    viewIvFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Colors are read from the source view's context so they match the current theme and
    // configuration.
    Context context = source.getContext();
    target.greenColor = ContextCompat.getColor(context, R.color.weilai_color_1aac19);
    target.yellowColor = ContextCompat.getColor(context, R.color.holo_orange_score);
    target.redColor = ContextCompat.getColor(context, R.color.weilai_color_112);
  }

  @Override
  @CallSuper
  public void unbind() {
    FailedGroupMemberListActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.refreshLayout = null;
    target.mRvGroupMembers = null;
    target.mTvHandleHint = null;
    target.mCkAll = null;
    target.mTvNum = null;
    target.mTvRates = null;
    target.mTvRefund = null;
    target.mRlBottom = null;

    // Removing the listeners drops their references to the activity held by these views.
    viewCkAll.setOnClickListener(null);
    viewCkAll = null;
    viewTvRates.setOnClickListener(null);
    viewTvRates = null;
    viewTvRefund.setOnClickListener(null);
    viewTvRefund = null;
    viewIvFinish.setOnClickListener(null);
    viewIvFinish = null;
  }
}
