/*
 * Binds the activity's five view fields and the back button's click to onViewClicked, and undoes
 * both on unbind. The one-argument constructor searches from the window's decor view, so
 * setContentView must have run first. Each lookup fails at once if the id is absent or the view
 * has another type.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details.history_course_scheduling;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

public class HistoryCourseSchedulingActivity_ViewBinding implements Unbinder {
  private HistoryCourseSchedulingActivity target;

  /**
   * Kept so that unbind can remove the click listener from the back button.
   */
  private View finishView;

  @UiThread
  public HistoryCourseSchedulingActivity_ViewBinding(HistoryCourseSchedulingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryCourseSchedulingActivity_ViewBinding(final HistoryCourseSchedulingActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    finishView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryCourseSchedulingActivity target = this.target;
    // Clearing target first means a repeated unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRecyclerView = null;
    target.mTvEmptyView = null;
    target.mSmartRefreshLayout = null;
    target.mLlRefresh = null;

    // Removing the listener stops a late tap from reaching an activity whose view fields are now
    // null.
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
