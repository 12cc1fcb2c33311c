/*
 * Connects an AttendanceRecBottom to views inside a given root. The constructor looks up five
 * required views by id, casts each to its expected widget type and stores it in the target's
 * fields, and routes clicks on the collapse/hide frame to target.onClick. unbind reverses this by
 * nulling those fields and detaching the click listener. It must follow the constructor and may
 * run once, since a second call finds target already null and throws.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_stu.detail.calendar_mode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

public class AttendanceRecBottom_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private AttendanceRecBottom target;

  /**
   * Kept only so unbind can remove the click listener from the same view it was set on.
   */
  private View viewFlCollapsedOrHidden;

  @UiThread
  public AttendanceRecBottom_ViewBinding(final AttendanceRecBottom target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fl_collapsed_or_hidden, "field 'mFlCollapsedOrHidden' and method 'onClick'");
    target.mFlCollapsedOrHidden = Utils.castView(view, R.id.fl_collapsed_or_hidden, "field 'mFlCollapsedOrHidden'", FrameLayout.class);
    viewFlCollapsedOrHidden = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRvBottomDialog = Utils.findRequiredViewAsType(source, R.id.rv_bottom_dialog, "field 'mRvBottomDialog'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", TextView.class);
    target.mRlPb = Utils.findRequiredViewAsType(source, R.id.rl_pb, "field 'mRlPb'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendanceRecBottom target = this.target;
    // Guards against a second unbind, so the fields of a target that is already released are not
    // touched again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlCollapsedOrHidden = null;
    target.mRvBottomDialog = null;
    target.mRefreshLayout = null;
    target.mEmptyView = null;
    target.mRlPb = null;

    viewFlCollapsedOrHidden.setOnClickListener(null);
    viewFlCollapsedOrHidden = null;
  }
}
