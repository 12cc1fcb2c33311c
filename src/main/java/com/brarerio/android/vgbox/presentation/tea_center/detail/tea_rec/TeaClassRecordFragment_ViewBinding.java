/*
 * Binds TeaClassRecordFragment's views by id into its fields and routes clicks on the history text
 * view to the fragment's onClick, then undoes both on unbind. Each lookup throws if the id is
 * missing or the view has the wrong class, and unbind may be called only once.
 */
package com.brarerio.android.vgbox.presentation.tea_center.detail.tea_rec;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

public class TeaClassRecordFragment_ViewBinding implements Unbinder {
  private TeaClassRecordFragment target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View historyCoursePlanView;

  @UiThread
  public TeaClassRecordFragment_ViewBinding(final TeaClassRecordFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_history_course_plan, "field 'mTvHistoryCoursePlan' and method 'onClick'");
    target.mTvHistoryCoursePlan = Utils.castView(view, R.id.tv_history_course_plan, "field 'mTvHistoryCoursePlan'", TextView.class);
    historyCoursePlanView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mRlTopbar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'mRlTopbar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeaClassRecordFragment target = this.target;
    // A second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTvEmptyView = null;
    target.mSmartRefreshLayout = null;
    target.mTvHistoryCoursePlan = null;
    target.mRlTopbar = null;

    // Removing the listener drops the reference to the fragment that the listener holds through
    // target.
    historyCoursePlanView.setOnClickListener(null);
    historyCoursePlanView = null;
  }
}
