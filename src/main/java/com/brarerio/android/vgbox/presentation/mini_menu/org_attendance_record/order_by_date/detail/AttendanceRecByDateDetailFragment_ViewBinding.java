/*
 * Binds the fragment's four view fields to views in its layout and sends clicks on the rv view to
 * the fragment's onClick. The constructor looks each view up by id and checks its type. unbind
 * clears those fields and the click listener, and a second unbind throws.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_date.detail;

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

public class AttendanceRecByDateDetailFragment_ViewBinding implements Unbinder {
  private AttendanceRecByDateDetailFragment target;

  private View rvView;

  @UiThread
  public AttendanceRecByDateDetailFragment_ViewBinding(final AttendanceRecByDateDetailFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks the id; the description string names the field and method in the
    // error.
    view = Utils.findRequiredView(source, R.id.rv, "field 'mRv' and method 'onClick'");
    target.mRv = Utils.castView(view, R.id.rv, "field 'mRv'", RecyclerView.class);
    rvView = view;
    // The debouncing listener ignores a click that follows another too quickly before calling
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", TextView.class);
    target.mRlPb = Utils.findRequiredViewAsType(source, R.id.rl_pb, "field 'mRlPb'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendanceRecByDateDetailFragment target = this.target;
    // The target is nulled first, so a repeated unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mRefreshLayout = null;
    target.mEmptyView = null;
    target.mRlPb = null;

    // rvView is kept only so its click listener can be removed here.
    rvView.setOnClickListener(null);
    rvView = null;
  }
}
