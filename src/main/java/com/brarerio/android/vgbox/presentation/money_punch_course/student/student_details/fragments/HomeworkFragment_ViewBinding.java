/*
 * Binds HomeworkFragment's three view fields from the inflated layout and clears them again on
 * unbind. The constructor looks each id up in source and fails if a view is missing or has the
 * wrong type. unbind nulls the target first, so a second call throws IllegalStateException instead
 * of clearing twice.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

public class HomeworkFragment_ViewBinding implements Unbinder {
  private HomeworkFragment target;

  @UiThread
  public HomeworkFragment_ViewBinding(HomeworkFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeworkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target before the fields are cleared is what lets a repeated unbind be detected.
    this.target = null;

    target.mRecyclerView = null;
    target.mTvEmptyView = null;
    target.mSmartRefreshLayout = null;
  }
}
