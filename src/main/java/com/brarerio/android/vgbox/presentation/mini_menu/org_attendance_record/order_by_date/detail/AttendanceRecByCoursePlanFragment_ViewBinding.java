/*
 * Fills the four @BindView fields of AttendanceRecByCoursePlanFragment from a root view and clears
 * them again. The constructor finds each id and checks its type, and unbind sets the same fields
 * to null, which is what the fragment's null checks on mRefreshLayout rely on after the view is
 * destroyed.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_date.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

public class AttendanceRecByCoursePlanFragment_ViewBinding implements Unbinder {
  private AttendanceRecByCoursePlanFragment target;

  @UiThread
  public AttendanceRecByCoursePlanFragment_ViewBinding(AttendanceRecByCoursePlanFragment target,
      View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws when the id is missing or the view has another
    // type; the quoted text names the field in that error.
    target.mRvOneDayAttendConfirm = Utils.findRequiredViewAsType(source, R.id.rv_one_day_attend_confirm, "field 'mRvOneDayAttendConfirm'", RecyclerView.class);
    target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendanceRecByCoursePlanFragment target = this.target;
    // A second unbind throws instead of passing silently, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvOneDayAttendConfirm = null;
    target.mTvEmptyView = null;
    target.mRefreshLayout = null;
    target.mLlRefresh = null;
  }
}
