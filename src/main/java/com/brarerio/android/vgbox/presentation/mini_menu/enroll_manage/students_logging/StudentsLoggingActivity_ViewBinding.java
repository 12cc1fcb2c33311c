/*
 * Connects StudentsLoggingActivity's annotated fields to views in its layout and routes the close
 * button to onViewClicked. Construction finds each view by id under the source view. unbind later
 * nulls those fields and removes the click listener, and it may run only once per binding.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.students_logging;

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

public class StudentsLoggingActivity_ViewBinding implements Unbinder {
  private StudentsLoggingActivity target;

  private View ivFinishView;

  @UiThread
  public StudentsLoggingActivity_ViewBinding(StudentsLoggingActivity target) {
    // When only the activity is given, its window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentsLoggingActivity_ViewBinding(final StudentsLoggingActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tvTotalCount'", TextView.class);
    target.tvManualCount = Utils.findRequiredViewAsType(source, R.id.tv_manual_count, "field 'tvManualCount'", TextView.class);
    target.tvScanCodeCount = Utils.findRequiredViewAsType(source, R.id.tv_scan_code_count, "field 'tvScanCodeCount'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.llRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'llRefresh'", LinearLayout.class);
    // The close button is kept in ivFinishView only so unbind can detach its listener, since the
    // activity has no field for it.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    ivFinishView = view;
    // DebouncingOnClickListener ignores clicks that come right after one it has handled, so a
    // quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentsLoggingActivity target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTotalCount = null;
    target.tvManualCount = null;
    target.tvScanCodeCount = null;
    target.recyclerView = null;
    target.mTvEmptyView = null;
    target.smartRefreshLayout = null;
    target.llRefresh = null;

    // Removing the listener drops the anonymous object that holds the activity before the button
    // reference is released.
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
  }
}
