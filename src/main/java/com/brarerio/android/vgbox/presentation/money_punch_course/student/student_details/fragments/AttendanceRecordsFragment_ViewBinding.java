/*
 * Binds AttendanceRecordsFragment's four view fields from its inflated layout and routes taps on
 * the all-records label to onViewClicked; unbind undoes both. The label's view is kept in a field
 * of its own so that unbind can remove the click listener after the fragment's fields are cleared.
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

public class AttendanceRecordsFragment_ViewBinding implements Unbinder {
  private AttendanceRecordsFragment target;

  /**
   * Kept only so that unbind can detach the click listener.
   */
  private View allAttendanceRecordsView;

  @UiThread
  public AttendanceRecordsFragment_ViewBinding(final AttendanceRecordsFragment target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    // One required lookup serves both the field and the click handler, and castView then checks
    // that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_all_attendance_records, "field 'mTvAllAttendanceRec' and method 'onViewClicked'");
    target.mTvAllAttendanceRec = Utils.castView(view, R.id.tv_all_attendance_records, "field 'mTvAllAttendanceRec'", TextView.class);
    allAttendanceRecordsView = view;
    // DebouncingOnClickListener ignores a tap that comes right after another, so a fast double tap
    // starts the all-records screen once.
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
    AttendanceRecordsFragment target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTvEmptyView = null;
    target.mSmartRefreshLayout = null;
    target.mTvAllAttendanceRec = null;

    // Removing the listener drops the view's reference back to the fragment.
    allAttendanceRecordsView.setOnClickListener(null);
    allAttendanceRecordsView = null;
  }
}
