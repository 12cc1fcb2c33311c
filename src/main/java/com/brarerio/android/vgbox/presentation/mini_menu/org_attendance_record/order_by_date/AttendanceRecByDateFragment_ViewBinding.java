/*
 * Binds the fragment's view fields to views found by id under the given root and sends clicks on
 * the class-name text to the fragment's onClick; unbind undoes each step.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_date;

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

public class AttendanceRecByDateFragment_ViewBinding implements Unbinder {
  private AttendanceRecByDateFragment target;

  private View tvClassNameView;

  @UiThread
  public AttendanceRecByDateFragment_ViewBinding(final AttendanceRecByDateFragment fragment,
      View source) {
    target = fragment;

    // Each lookup fails with an exception if the id is missing or the view has the wrong type, so
    // the layout must contain all six ids.
    fragment.mFlClass = Utils.findRequiredViewAsType(source, R.id.fl_class, "field 'mFlClass'", FrameLayout.class);
    fragment.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    fragment.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    fragment.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", RelativeLayout.class);
    fragment.mRlPb = Utils.findRequiredViewAsType(source, R.id.rl_pb, "field 'mRlPb'", RelativeLayout.class);
    View view = Utils.findRequiredView(source, R.id.tv_class_name, "field 'mTvClassName' and method 'onClick'");
    fragment.mTvClassName = Utils.castView(view, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
    tvClassNameView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so a double tap cannot open two popups or start two fetches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendanceRecByDateFragment target = this.target;
    // Unbinding is allowed only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlClass = null;
    target.mRv = null;
    target.mRefreshLayout = null;
    target.mEmptyView = null;
    target.mRlPb = null;
    target.mTvClassName = null;

    // Removing the listener drops the anonymous listener's reference to the fragment.
    tvClassNameView.setOnClickListener(null);
    tvClassNameView = null;
  }
}
