/*
 * Connects the views in HistoryCourseArrangeActivity's layout to the activity's fields and sends
 * taps on the iv_finish view to the activity's onClick. unbind undoes both steps. The one-argument
 * constructor searches the window's decor view. The two-argument constructor does the lookups, and
 * unbind may then be called only once.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.class_details.course_plan;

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

public class HistoryCourseArrangeActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value here marks the bindings as already cleared.
   */
  private HistoryCourseArrangeActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View view2131297751;

  @UiThread
  public HistoryCourseArrangeActivity_ViewBinding(HistoryCourseArrangeActivity target) {
    // Searches the whole window, so the activity's content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryCourseArrangeActivity_ViewBinding(final HistoryCourseArrangeActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once if the id is missing from the layout or has a different
    // view type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRvCourseArrangePlan = Utils.findRequiredViewAsType(source, R.id.rv_course_arrange_plan, "field 'mRvCourseArrangePlan'", RecyclerView.class);
    target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onClick'");
    view2131297751 = view;
    // The debouncing listener ignores further taps until the current one is handled, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryCourseArrangeActivity target = this.target;
    // A second call to unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRvCourseArrangePlan = null;
    target.mTvEmptyView = null;
    target.mRefreshLayout = null;
    target.mLlRefresh = null;

    // Detaching the listener stops the view from keeping a reference to the activity after
    // unbinding.
    view2131297751.setOnClickListener(null);
    view2131297751 = null;
  }
}
