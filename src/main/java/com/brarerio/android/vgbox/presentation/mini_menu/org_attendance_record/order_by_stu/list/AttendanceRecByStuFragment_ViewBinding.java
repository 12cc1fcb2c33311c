/*
 * Connects the fragment's annotated fields to the views in its layout and routes the five
 * clickable views to the fragment's onClick. The constructor looks up each id in the source view
 * and stores the cast view on the target. Clickable views are also kept in local fields so unbind
 * can detach their listeners. unbind nulls every bound field, clears those listeners, and can run
 * only once per binding.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_stu.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

public class AttendanceRecByStuFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind. A null value marks the binding as already released.
   */
  private AttendanceRecByStuFragment target;

  private View viewFlHint;
  private View viewTvClassName;
  private View viewTvSort;
  private View viewCkAll;
  private View viewTvConfirm;

  @UiThread
  public AttendanceRecByStuFragment_ViewBinding(final AttendanceRecByStuFragment target,
      View source) {
    this.target = target;

    View view;
    // A missing view id fails here. The description string names the field and method that need
    // it.
    view = Utils.findRequiredView(source, R.id.fl_hint, "field 'mFlHint' and method 'onClick'");
    // The cast checks the view's type against FrameLayout using the same description.
    target.mFlHint = Utils.castView(view, R.id.fl_hint, "field 'mFlHint'", FrameLayout.class);
    viewFlHint = view;
    // The debouncing listener drops clicks that follow too closely on an earlier one, then
    // forwards the view to the fragment's single onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_class_name, "field 'mTvClassName' and method 'onClick'");
    target.mTvClassName = Utils.castView(view, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
    viewTvClassName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_class_name is bound without a click handler; the fragment uses it only as the popup
    // anchor.
    target.mVPopTargetView = Utils.findRequiredViewAsType(source, R.id.ll_class_name, "field 'mVPopTargetView'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sort, "field 'mTvSort' and method 'onClick'");
    target.mTvSort = Utils.castView(view, R.id.tv_sort, "field 'mTvSort'", TextView.class);
    viewTvSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list, progress overlay, empty view, count label, refresh layout and bottom bar are
    // looked up and cast in one step, with no listener attached.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mRlPb = Utils.findRequiredViewAsType(source, R.id.rl_pb, "field 'mRlPb'", RelativeLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ck_all, "field 'mCkAll' and method 'onClick'");
    target.mCkAll = Utils.castView(view, R.id.ck_all, "field 'mCkAll'", ImageView.class);
    viewCkAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'mTvAll'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onClick'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshView'", SmartRefreshLayout.class);
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'mLlBottom'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendanceRecByStuFragment target = this.target;
    // A second unbind call fails instead of silently clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields drops its references to the layout; the fragment checks
    // mRefreshView for null in its delayed callback.
    target.mFlHint = null;
    target.mTvClassName = null;
    target.mVPopTargetView = null;
    target.mTvSort = null;
    target.mRv = null;
    target.mRlPb = null;
    target.mEmptyView = null;
    target.mCkAll = null;
    target.mTvAll = null;
    target.mTvNum = null;
    target.mTvConfirm = null;
    target.mRefreshView = null;
    target.mLlBottom = null;

    // Each stored clickable view loses its listener, so later clicks no longer reach the released
    // fragment.
    viewFlHint.setOnClickListener(null);
    viewFlHint = null;
    viewTvClassName.setOnClickListener(null);
    viewTvClassName = null;
    viewTvSort.setOnClickListener(null);
    viewTvSort = null;
    viewCkAll.setOnClickListener(null);
    viewCkAll = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
  }
}
