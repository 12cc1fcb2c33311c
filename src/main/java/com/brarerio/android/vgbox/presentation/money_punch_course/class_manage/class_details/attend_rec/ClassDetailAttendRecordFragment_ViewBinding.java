/*
 * Fills the fragment's list, empty view, refresh layout and all-records text from its layout by
 * id, and nulls them again on unbind. Each lookup is required and type-checked, so a missing or
 * mismatched view fails at bind time. A second unbind throws, because the target reference is
 * dropped on the first.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.class_details.attend_rec;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

public class ClassDetailAttendRecordFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run.
   */
  private ClassDetailAttendRecordFragment target;

  @UiThread
  public ClassDetailAttendRecordFragment_ViewBinding(ClassDetailAttendRecordFragment target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mTvAllAttendView = Utils.findRequiredViewAsType(source, R.id.tv_all_attend_record, "field 'mTvAllAttendView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassDetailAttendRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the fragment keeps no reference to the destroyed views.
    target.mRecyclerView = null;
    target.mTvEmptyView = null;
    target.mSmartRefreshLayout = null;
    target.mTvAllAttendView = null;
  }
}
