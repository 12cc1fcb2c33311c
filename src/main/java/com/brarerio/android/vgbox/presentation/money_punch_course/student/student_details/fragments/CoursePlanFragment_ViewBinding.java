/*
 * Connects CoursePlanFragment to its layout. The constructor finds the list, the empty-view text
 * and the refresh layout by id, stores them in the fragment's fields, and wires the history text
 * view to onViewClicked. unbind reverses this by nulling the fields and removing the click
 * listener. It runs only once, because a second call finds target already cleared and throws.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details.fragments;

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

public class CoursePlanFragment_ViewBinding implements Unbinder {
  private CoursePlanFragment target;

  /**
   * Kept so unbind can detach the click listener set in the constructor.
   */
  private View historyCoursePlanView;

  @UiThread
  public CoursePlanFragment_ViewBinding(final CoursePlanFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_history_course_plan, "method 'onViewClicked'");
    historyCoursePlanView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // opens the history screen once.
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
    CoursePlanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTvEmptyView = null;
    target.mSmartRefreshLayout = null;

    historyCoursePlanView.setOnClickListener(null);
    historyCoursePlanView = null;
  }
}
