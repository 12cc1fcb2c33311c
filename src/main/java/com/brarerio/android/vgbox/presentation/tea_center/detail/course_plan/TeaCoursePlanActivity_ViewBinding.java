/*
 * Looks up the course-plan activity's list, empty text, refresh layout, back view and title under
 * a root view and stores each in its field. The back view gets a debounced click listener
 * forwarding to onClick. unbind nulls the fields and detaches that listener, and may run only
 * once.
 */
package com.brarerio.android.vgbox.presentation.tea_center.detail.course_plan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

public class TeaCoursePlanActivity_ViewBinding implements Unbinder {
  private TeaCoursePlanActivity target;

  /**
   * Kept so unbind can detach the listener after the target reference is gone.
   */
  private View viewIvFinish;

  @UiThread
  public TeaCoursePlanActivity_ViewBinding(TeaCoursePlanActivity target) {
    // Searches from the decor view, so the content view must already be set or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeaCoursePlanActivity_ViewBinding(final TeaCoursePlanActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    // This view alone goes through the local, because its listener must be removed later.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'mIvFinish' and method 'onClick'");
    target.mIvFinish = Utils.castView(view, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
    viewIvFinish = view;
    // Rapid repeat taps within one debounce window reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeaCoursePlanActivity target = this.target;
    // A second call throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTvEmptyView = null;
    target.mSmartRefreshLayout = null;
    target.mIvFinish = null;
    target.mTvTitle = null;

    // Removing the listener drops its hold on the activity through the final target.
    viewIvFinish.setOnClickListener(null);
    viewIvFinish = null;
  }
}
