/*
 * Connects StudentRefundActivity's views and its back-button click by looking up each id in a
 * source view and assigning the activity's fields directly. unbind reverses this so the activity
 * no longer holds the views, and it may run only once, since a second call throws.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_refund;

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

public class StudentRefundActivity_ViewBinding implements Unbinder {
  private StudentRefundActivity target;

  /**
   * Kept only so that unbind can detach the click listener from the iv_finish view.
   */
  private View view2131297751;

  @UiThread
  public StudentRefundActivity_ViewBinding(StudentRefundActivity target) {
    // Given only the activity, the window's decor view becomes the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentRefundActivity_ViewBinding(final StudentRefundActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required and cast to the stated type; the quoted text names the field in the
    // error raised when the id is missing.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRefundHint = Utils.findRequiredViewAsType(source, R.id.tv_refund_hint, "field 'mTvRefundHint'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    view2131297751 = view;
    // The debouncing listener ignores a click that arrives right after one it has just handled, so
    // the back action fires once per burst of taps.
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
    StudentRefundActivity target = this.target;
    // The target is cleared just below, so it also serves as the flag that makes unbind a one-time
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvRefundHint = null;
    target.mRecyclerView = null;
    target.mTvEmptyView = null;
    target.mSmartRefreshLayout = null;
    target.mLlRefresh = null;

    view2131297751.setOnClickListener(null);
    view2131297751 = null;
  }
}
