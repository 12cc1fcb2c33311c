/*
 * Binds the payment-details screen. The constructor looks up each required widget by resource id
 * under a root view and stores it in a field of the target activity. It also attaches debounced
 * click listeners to the two icons, and both call the target's onViewClicked. The binding keeps
 * its own references to the target and to the two clickable views, so unbind can later null every
 * target field and detach both listeners. The expected order is to construct once after the layout
 * is in place, then call unbind exactly once; a second unbind throws.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details.pay_details.payment_details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

/**
 * Holds the state needed to undo the binding later; the activity itself only receives the widget
 * references.
 */
public class PaymentDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a repeated call.
   */
  private PaymentDetailsActivity target;

  /**
   * Kept only so unbind can remove the click listener again.
   */
  private View ivMoreView;
  /**
   * The finish icon has no field on the target, so this is the only reference to it and the only
   * way unbind can reach its listener.
   */
  private View ivFinishView;

  @UiThread
  public PaymentDetailsActivity_ViewBinding(PaymentDetailsActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // window; the content view must already be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: a missing id or a view of another type makes the helpers throw an
   * IllegalStateException that carries the quoted description. A layout change that drops or
   * retypes any of these widgets therefore fails here when the screen opens, rather than later
   * with a null field.
   */
  @UiThread
  public PaymentDetailsActivity_ViewBinding(final PaymentDetailsActivity target, View source) {
    this.target = target;

    // Reused for the two views that also get click listeners.
    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // Fetched as a plain View first so the same instance can be cast into the field and also kept
    // for the listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'mIvMore' and method 'onViewClicked'");
    target.mIvMore = Utils.castView(view, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    ivMoreView = view;
    // A DebouncingOnClickListener ignores a click that arrives while an earlier debounced click is
    // still being handled, until the main thread re-enables clicks on its next pass. This keeps a
    // quick double tap from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through so one handler on the target can serve both icons.
        target.onViewClicked(p0);
      }
    });
    // The remaining lookups are independent of each other, so their order has no effect; adding a
    // widget means adding a line here and a matching reset in unbind.
    target.mTvTopHint = Utils.findRequiredViewAsType(source, R.id.tv_top_hint, "field 'mTvTopHint'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvProjectType = Utils.findRequiredViewAsType(source, R.id.tv_project_type, "field 'mTvProjectType'", TextView.class);
    target.mLlProjectType = Utils.findRequiredViewAsType(source, R.id.ll_project_type, "field 'mLlProjectType'", LinearLayout.class);
    target.mTvStudentInfo = Utils.findRequiredViewAsType(source, R.id.tv_student_info, "field 'mTvStudentInfo'", TextView.class);
    target.mLlStudentInfo = Utils.findRequiredViewAsType(source, R.id.ll_student_info, "field 'mLlStudentInfo'", LinearLayout.class);
    target.mTvCourseHint = Utils.findRequiredViewAsType(source, R.id.tv_course_hint, "field 'mTvCourseHint'", TextView.class);
    target.mTvCourse = Utils.findRequiredViewAsType(source, R.id.tv_course, "field 'mTvCourse'", TextView.class);
    target.mLlCourse = Utils.findRequiredViewAsType(source, R.id.ll_course, "field 'mLlCourse'", LinearLayout.class);
    target.mTvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'mTvClass'", TextView.class);
    target.mLlClass = Utils.findRequiredViewAsType(source, R.id.ll_class, "field 'mLlClass'", LinearLayout.class);
    target.mTvAssignClassHint = Utils.findRequiredViewAsType(source, R.id.tv_assign_class_hint, "field 'mTvAssignClassHint'", TextView.class);
    target.mTvChargePattern = Utils.findRequiredViewAsType(source, R.id.tv_charge_pattern, "field 'mTvChargePattern'", TextView.class);
    target.mLlChargePattern = Utils.findRequiredViewAsType(source, R.id.ll_charge_pattern, "field 'mLlChargePattern'", LinearLayout.class);
    target.mTvCourseOut = Utils.findRequiredViewAsType(source, R.id.tv_course_out, "field 'mTvCourseOut'", TextView.class);
    target.mLlCourseOut = Utils.findRequiredViewAsType(source, R.id.ll_course_out, "field 'mLlCourseOut'", LinearLayout.class);
    target.mTvCourseOutMoney = Utils.findRequiredViewAsType(source, R.id.tv_course_out_money, "field 'mTvCourseOutMoney'", TextView.class);
    target.mLlCourseOutMoney = Utils.findRequiredViewAsType(source, R.id.ll_course_out_money, "field 'mLlCourseOutMoney'", LinearLayout.class);
    target.mTvCourseIn = Utils.findRequiredViewAsType(source, R.id.tv_course_in, "field 'mTvCourseIn'", TextView.class);
    target.mLlCourseIn = Utils.findRequiredViewAsType(source, R.id.ll_course_in, "field 'mLlCourseIn'", LinearLayout.class);
    target.mTvBuyCount = Utils.findRequiredViewAsType(source, R.id.tv_buy_count, "field 'mTvBuyCount'", TextView.class);
    target.mLlBuyCount = Utils.findRequiredViewAsType(source, R.id.ll_buy_count, "field 'mLlBuyCount'", LinearLayout.class);
    target.mLlGiveHour = Utils.findRequiredViewAsType(source, R.id.ll_give_hour, "field 'mLlGiveHour'", LinearLayout.class);
    target.mTvGiveHour = Utils.findRequiredViewAsType(source, R.id.tv_give_hour, "field 'mTvGiveHour'", TextView.class);
    target.mTvGiveHourHint = Utils.findRequiredViewAsType(source, R.id.tv_give_hour_hint, "field 'mTvGiveHourHint'", TextView.class);
    target.mTvFeesPayable = Utils.findRequiredViewAsType(source, R.id.tv_fees_payable, "field 'mTvFeesPayable'", TextView.class);
    target.mTvFeesPayableHint = Utils.findRequiredViewAsType(source, R.id.tv_fees_payable_hint, "field 'mTvFeesPayableHint'", TextView.class);
    target.mLlFeesPayable = Utils.findRequiredViewAsType(source, R.id.ll_fees_payable, "field 'mLlFeesPayable'", LinearLayout.class);
    target.mLlCourseDiscount = Utils.findRequiredViewAsType(source, R.id.ll_course_discount, "field 'mLlCourseDiscount'", LinearLayout.class);
    target.mTvCourseDiscount = Utils.findRequiredViewAsType(source, R.id.tv_course_discount, "field 'mTvCourseDiscount'", TextView.class);
    target.mTvArrearageHint = Utils.findRequiredViewAsType(source, R.id.tv_arrearage_hint, "field 'mTvArrearageHint'", TextView.class);
    target.mTvArrearage = Utils.findRequiredViewAsType(source, R.id.tv_arrearage, "field 'mTvArrearage'", TextView.class);
    target.mLlArrearage = Utils.findRequiredViewAsType(source, R.id.ll_arrearage, "field 'mLlArrearage'", LinearLayout.class);
    target.mLlCourseInMoney = Utils.findRequiredViewAsType(source, R.id.ll_course_in_money, "field 'mLlCourseInMoney'", LinearLayout.class);
    target.mTvCourseInMoney = Utils.findRequiredViewAsType(source, R.id.tv_course_in_money, "field 'mTvCourseInMoney'", TextView.class);
    target.mTvFeesActualHint = Utils.findRequiredViewAsType(source, R.id.tv_fees_actual_hint, "field 'mTvFeesActualHint'", TextView.class);
    target.mTvFeesActual = Utils.findRequiredViewAsType(source, R.id.tv_fees_actual, "field 'mTvFeesActual'", TextView.class);
    target.mLlFeesActual = Utils.findRequiredViewAsType(source, R.id.ll_fees_actual, "field 'mLlFeesActual'", LinearLayout.class);
    target.mTvPeriodValidity = Utils.findRequiredViewAsType(source, R.id.tv_period_validity, "field 'mTvPeriodValidity'", TextView.class);
    target.mLlPeriodValidity = Utils.findRequiredViewAsType(source, R.id.ll_period_validity, "field 'mLlPeriodValidity'", LinearLayout.class);
    target.mTvRefundMoney = Utils.findRequiredViewAsType(source, R.id.tv_refund_money, "field 'mTvRefundMoney'", TextView.class);
    target.mLlRefundMoney = Utils.findRequiredViewAsType(source, R.id.ll_refund_money, "field 'mLlRefundMoney'", LinearLayout.class);
    target.mTvBackup = Utils.findRequiredViewAsType(source, R.id.tv_backup, "field 'mTvBackup'", TextView.class);
    target.mLlBackup = Utils.findRequiredViewAsType(source, R.id.ll_backup, "field 'mLlBackup'", LinearLayout.class);
    target.mTvPayMethodHint = Utils.findRequiredViewAsType(source, R.id.tv_pay_method_hint, "field 'mTvPayMethodHint'", TextView.class);
    target.mTvPayMethod = Utils.findRequiredViewAsType(source, R.id.tv_pay_method, "field 'mTvPayMethod'", TextView.class);
    target.mLlPayMethod = Utils.findRequiredViewAsType(source, R.id.ll_pay_method, "field 'mLlPayMethod'", LinearLayout.class);
    target.mTvHandleDate = Utils.findRequiredViewAsType(source, R.id.tv_handle_date, "field 'mTvHandleDate'", TextView.class);
    target.mLlHandleDate = Utils.findRequiredViewAsType(source, R.id.ll_handle_date, "field 'mLlHandleDate'", LinearLayout.class);
    target.mTvHandlePerson = Utils.findRequiredViewAsType(source, R.id.tv_handle_person, "field 'mTvHandlePerson'", TextView.class);
    target.mLlHandlePerson = Utils.findRequiredViewAsType(source, R.id.ll_handle_person, "field 'mLlHandlePerson'", LinearLayout.class);
    target.mTvBelonger = Utils.findRequiredViewAsType(source, R.id.tv_belonger, "field 'mTvBelonger'", TextView.class);
    target.mLlBelonger = Utils.findRequiredViewAsType(source, R.id.ll_belonger, "field 'mLlBelonger'", LinearLayout.class);
    target.mTvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'mTvOrgName'", TextView.class);
    target.mLlOrgName = Utils.findRequiredViewAsType(source, R.id.ll_org_name, "field 'mLlOrgName'", LinearLayout.class);
    target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
    // The finish icon is only a click source, so it is fetched without a cast and stored in this
    // binding, not on the target.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    ivFinishView = view;
    // Same handler as the more icon; the view argument is what tells the two apart.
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
    PaymentDetailsActivity target = this.target;
    // A second call fails fast instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the resets below so the guard above trips on any later call.
    this.target = null;

    // Nulling each field lets the views be collected even if the activity instance lives on; code
    // in the activity must not read these fields after unbind.
    target.mTvTitle = null;
    target.mIvMore = null;
    target.mTvTopHint = null;
    target.mTvMoney = null;
    target.mTvProjectType = null;
    target.mLlProjectType = null;
    target.mTvStudentInfo = null;
    target.mLlStudentInfo = null;
    target.mTvCourseHint = null;
    target.mTvCourse = null;
    target.mLlCourse = null;
    target.mTvClass = null;
    target.mLlClass = null;
    target.mTvAssignClassHint = null;
    target.mTvChargePattern = null;
    target.mLlChargePattern = null;
    target.mTvCourseOut = null;
    target.mLlCourseOut = null;
    target.mTvCourseOutMoney = null;
    target.mLlCourseOutMoney = null;
    target.mTvCourseIn = null;
    target.mLlCourseIn = null;
    target.mTvBuyCount = null;
    target.mLlBuyCount = null;
    target.mLlGiveHour = null;
    target.mTvGiveHour = null;
    target.mTvGiveHourHint = null;
    target.mTvFeesPayable = null;
    target.mTvFeesPayableHint = null;
    target.mLlFeesPayable = null;
    target.mLlCourseDiscount = null;
    target.mTvCourseDiscount = null;
    target.mTvArrearageHint = null;
    target.mTvArrearage = null;
    target.mLlArrearage = null;
    target.mLlCourseInMoney = null;
    target.mTvCourseInMoney = null;
    target.mTvFeesActualHint = null;
    target.mTvFeesActual = null;
    target.mLlFeesActual = null;
    target.mTvPeriodValidity = null;
    target.mLlPeriodValidity = null;
    target.mTvRefundMoney = null;
    target.mLlRefundMoney = null;
    target.mTvBackup = null;
    target.mLlBackup = null;
    target.mTvPayMethodHint = null;
    target.mTvPayMethod = null;
    target.mLlPayMethod = null;
    target.mTvHandleDate = null;
    target.mLlHandleDate = null;
    target.mTvHandlePerson = null;
    target.mLlHandlePerson = null;
    target.mTvBelonger = null;
    target.mLlBelonger = null;
    target.mTvOrgName = null;
    target.mLlOrgName = null;
    target.mLlRefresh = null;

    // Removing the listeners drops the anonymous instances, which capture the target, so the views
    // no longer reference the activity.
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
  }
}
