/*
 * Connects TeaCoursePlanFragment's list, empty-text and refresh-layout fields to views found by
 * id, and routes taps on the history entry to onViewClicked. unbind reverses this by clearing the
 * fields and removing the listener, and refuses to run twice.
 */
package com.brarerio.android.vgbox.presentation.tea_center.detail.course_plan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

public class TeaCoursePlanFragment_ViewBinding implements Unbinder {
  private TeaCoursePlanFragment target;

  /**
   * Held only so unbind can remove the listener attached below.
   */
  private View view2131301547;

  @UiThread
  public TeaCoursePlanFragment_ViewBinding(final TeaCoursePlanFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_history_course_plan, "method 'onViewClicked'");
    view2131301547 = view;
    // The debouncing listener ignores taps arriving right after one it has just handled, so a
    // quick double tap opens the history screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeaCoursePlanFragment target = this.target;
    // A second unbind fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTvEmptyView = null;
    target.mSmartRefreshLayout = null;

    // Removing the listener stops the view from keeping the fragment reachable through the
    // anonymous class.
    view2131301547.setOnClickListener(null);
    view2131301547 = null;
  }
}
