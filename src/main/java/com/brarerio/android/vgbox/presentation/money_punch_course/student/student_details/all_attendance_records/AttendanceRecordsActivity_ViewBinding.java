/*
 * Binds the activity's views and its close button. The constructor looks up each required view in
 * the source view, which defaults to the window's decor view, and assigns it to the target's
 * fields. It also wires iv_finish to onViewClicked. unbind nulls those fields and removes the
 * click listener, and a second call throws IllegalStateException.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details.all_attendance_records;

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

public class AttendanceRecordsActivity_ViewBinding implements Unbinder {
  private AttendanceRecordsActivity target;

  /**
   * Keeps the iv_finish view so that unbind can detach its click listener.
   */
  private View view2131297751;

  @UiThread
  public AttendanceRecordsActivity_ViewBinding(AttendanceRecordsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttendanceRecordsActivity_ViewBinding(final AttendanceRecordsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name is used in that error message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    view2131297751 = view;
    // The debouncing listener drops rapid repeat clicks, so finish is not triggered several times
    // by one burst of taps.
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
    AttendanceRecordsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail fast at the check above.
    this.target = null;

    target.mTvTitle = null;
    target.mRecyclerView = null;
    target.mTvEmptyView = null;
    target.mSmartRefreshLayout = null;
    target.mLlRefresh = null;

    view2131297751.setOnClickListener(null);
    view2131297751 = null;
  }
}
