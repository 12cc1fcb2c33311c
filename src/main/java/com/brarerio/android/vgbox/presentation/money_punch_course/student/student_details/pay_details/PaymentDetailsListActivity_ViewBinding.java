/*
 * Connects the activity's annotated fields to views in its layout and routes clicks on the course
 * chip and the back button to onViewClicked. The two-argument constructor does the lookups against
 * a source view and keeps the clickable views so unbind can remove their listeners. unbind clears
 * every field and may run only once.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details.pay_details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

public class PaymentDetailsListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private PaymentDetailsListActivity target;

  /**
   * Holds the course-chip view so unbind can detach its click listener; view2131297246 holds the
   * back button in the same way.
   */
  private View view2131301209;

  private View view2131297246;

  @UiThread
  public PaymentDetailsListActivity_ViewBinding(PaymentDetailsListActivity target) {
    // Without an explicit source, lookups search the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentDetailsListActivity_ViewBinding(final PaymentDetailsListActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, and the
    // quoted field name appears in the message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The course chip is both a bound field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_course_type, "field 'mTvCourseType' and method 'onViewClicked'");
    target.mTvCourseType = Utils.castView(view, R.id.tv_course_type, "field 'mTvCourseType'", TextView.class);
    view2131301209 = view;
    // DebouncingOnClickListener lets one click through and ignores others that arrive in quick
    // succession, so a double tap does not toggle the popup or finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'mRlTitleBar'", RelativeLayout.class);
    target.mTvSubtotalPay = Utils.findRequiredViewAsType(source, R.id.tv_subtotal_pay, "field 'mTvSubtotalPay'", TextView.class);
    target.mTvSubtotalRefund = Utils.findRequiredViewAsType(source, R.id.tv_subtotal_refund, "field 'mTvSubtotalRefund'", TextView.class);
    target.mTvSubtotalRefundHint = Utils.findRequiredViewAsType(source, R.id.tv_subtotal_refund_hint, "field 'mTvSubtotalRefundHint'", TextView.class);
    target.mTvSubtotalTransfer = Utils.findRequiredViewAsType(source, R.id.tv_subtotal_transfer, "field 'mTvSubtotalTransfer'", TextView.class);
    target.mLlSubtotal = Utils.findRequiredViewAsType(source, R.id.ll_subtotal, "field 'mLlSubtotal'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view2131297246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentDetailsListActivity target = this.target;
    // A second unbind throws IllegalStateException instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvCourseType = null;
    target.mRlTitleBar = null;
    target.mTvSubtotalPay = null;
    target.mTvSubtotalRefund = null;
    target.mTvSubtotalRefundHint = null;
    target.mTvSubtotalTransfer = null;
    target.mLlSubtotal = null;
    target.mRecyclerView = null;
    target.mTvEmptyView = null;
    target.mSmartRefreshLayout = null;
    target.mLlRefresh = null;

    // Removing the listeners ends the views' reference to the activity through the anonymous
    // listeners.
    view2131301209.setOnClickListener(null);
    view2131301209 = null;
    view2131297246.setOnClickListener(null);
    view2131297246 = null;
  }
}
