/*
 * Binds FollowUpNoticeActivity's four view fields from a root view (the window's decor view by
 * default) and sends clicks on the finish icon to the no-argument onViewClicked. unbind nulls
 * those fields, removes the listener, and throws if the bindings were already cleared.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.follow_up_notice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class FollowUpNoticeActivity_ViewBinding implements Unbinder {
  private FollowUpNoticeActivity target;

  /**
   * Kept so unbind can detach the listener, since the finish icon has no field in the activity.
   */
  private View ivFinishClick;

  @UiThread
  public FollowUpNoticeActivity_ViewBinding(FollowUpNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FollowUpNoticeActivity_ViewBinding(final FollowUpNoticeActivity target, View source) {
    this.target = target;

    // Each required lookup throws if its id is missing or has the wrong type, naming the field in
    // the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
    target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    ivFinishClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The target method takes no arguments, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowUpNoticeActivity target = this.target;
    // A second unbind call fails here, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
    target.mLlRefresh = null;
    target.mTvEmptyView = null;

    // Detaching the listener drops its reference to the activity.
    ivFinishClick.setOnClickListener(null);
    ivFinishClick = null;
  }
}
