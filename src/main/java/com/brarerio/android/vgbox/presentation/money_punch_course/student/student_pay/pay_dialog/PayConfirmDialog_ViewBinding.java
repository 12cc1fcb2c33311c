/*
 * Connects PayConfirmDialog's view fields and click handler to the views of a layout, and later
 * disconnects them. The constructor looks up every field by id in the source view, failing at once
 * if any is absent or of another type. It also routes clicks on the close and save views to the
 * dialog's onViewClicked. unbind clears those fields and listeners so the views no longer
 * reference the dialog, and it can run only once per instance.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_pay.pay_dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class PayConfirmDialog_ViewBinding implements Unbinder {
  /**
   * Dialog being filled in; unbind sets it to null, which is how a second unbind call is detected.
   */
  private PayConfirmDialog target;

  /**
   * Kept only so unbind can detach the click listeners installed on these two views.
   */
  private View ivCloseView;
  private View tvSaveView;

  @UiThread
  public PayConfirmDialog_ViewBinding(PayConfirmDialog target) {
    // Uses the dialog window's decor view as the lookup root, so the dialog's content must already
    // be set when this runs or the required ids are not found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayConfirmDialog_ViewBinding(final PayConfirmDialog target, View source) {
    this.target = target;

    // Reused holder for each clickable view in turn.
    View view;
    // Each lookup throws IllegalStateException naming the field when the id is missing from source
    // or the view is of another class, so the layout and the fields must stay in step.
    target.mTvStuInfo = Utils.findRequiredViewAsType(source, R.id.tv_stu_info, "field 'mTvStuInfo'", TextView.class);
    target.mLlStuInfo = Utils.findRequiredViewAsType(source, R.id.ll_stu_info, "field 'mLlStuInfo'", LinearLayout.class);
    target.mTvBuyCourse = Utils.findRequiredViewAsType(source, R.id.tv_buy_course, "field 'mTvBuyCourse'", TextView.class);
    target.mLlBuyCourse = Utils.findRequiredViewAsType(source, R.id.ll_buy_course, "field 'mLlBuyCourse'", LinearLayout.class);
    target.mTvAssignClassHint = Utils.findRequiredViewAsType(source, R.id.tv_assign_class_hint, "field 'mTvAssignClassHint'", TextView.class);
    target.mTvAssignClass = Utils.findRequiredViewAsType(source, R.id.tv_assign_class, "field 'mTvAssignClass'", TextView.class);
    target.mLlAssignClass = Utils.findRequiredViewAsType(source, R.id.ll_assign_class, "field 'mLlAssignClass'", LinearLayout.class);
    target.mTvChargePattern = Utils.findRequiredViewAsType(source, R.id.tv_charge_pattern, "field 'mTvChargePattern'", TextView.class);
    target.mLlChargePattern = Utils.findRequiredViewAsType(source, R.id.ll_charge_pattern, "field 'mLlChargePattern'", LinearLayout.class);
    target.mTvPayCount = Utils.findRequiredViewAsType(source, R.id.tv_pay_count, "field 'mTvPayCount'", TextView.class);
    target.mLlPayCount = Utils.findRequiredViewAsType(source, R.id.ll_pay_count, "field 'mLlPayCount'", LinearLayout.class);
    target.mTvGiveHour = Utils.findRequiredViewAsType(source, R.id.tv_give_hour, "field 'mTvGiveHour'", TextView.class);
    target.mLlGiveHour = Utils.findRequiredViewAsType(source, R.id.ll_give_hour, "field 'mLlGiveHour'", LinearLayout.class);
    target.mTvShouldCharge = Utils.findRequiredViewAsType(source, R.id.tv_should_charge, "field 'mTvShouldCharge'", TextView.class);
    target.mLlShouldCharge = Utils.findRequiredViewAsType(source, R.id.ll_should_charge, "field 'mLlShouldCharge'", LinearLayout.class);
    target.mTvCourseDiscounts = Utils.findRequiredViewAsType(source, R.id.tv_course_discounts, "field 'mTvCourseDiscounts'", TextView.class);
    target.mLlCourseDiscounts = Utils.findRequiredViewAsType(source, R.id.ll_course_discounts, "field 'mLlCourseDiscounts'", LinearLayout.class);
    target.mTvActualPay = Utils.findRequiredViewAsType(source, R.id.tv_actual_pay, "field 'mTvActualPay'", TextView.class);
    target.mLlActualPay = Utils.findRequiredViewAsType(source, R.id.ll_actual_pay, "field 'mLlActualPay'", LinearLayout.class);
    target.mTvPeriodValidity = Utils.findRequiredViewAsType(source, R.id.tv_period_validity, "field 'mTvPeriodValidity'", TextView.class);
    target.mLlPeriodValidity = Utils.findRequiredViewAsType(source, R.id.ll_period_validity, "field 'mLlPeriodValidity'", LinearLayout.class);
    target.mTvPayMethod = Utils.findRequiredViewAsType(source, R.id.tv_pay_method, "field 'mTvPayMethod'", TextView.class);
    target.mLlPayMethod = Utils.findRequiredViewAsType(source, R.id.ll_pay_method, "field 'mLlPayMethod'", LinearLayout.class);
    target.mTvHandleDate = Utils.findRequiredViewAsType(source, R.id.tv_handle_date, "field 'mTvHandleDate'", TextView.class);
    target.mLlHandleDate = Utils.findRequiredViewAsType(source, R.id.ll_handle_date, "field 'mLlHandleDate'", LinearLayout.class);
    target.mTvHandlePerson = Utils.findRequiredViewAsType(source, R.id.tv_handle_person, "field 'mTvHandlePerson'", TextView.class);
    target.mLlHandlePerson = Utils.findRequiredViewAsType(source, R.id.ll_handle_person, "field 'mLlHandlePerson'", LinearLayout.class);
    target.mTvBelonger = Utils.findRequiredViewAsType(source, R.id.tv_belonger, "field 'mTvBelonger'", TextView.class);
    target.mLlBelonger = Utils.findRequiredViewAsType(source, R.id.ll_belonger, "field 'mLlBelonger'", LinearLayout.class);
    target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'mTvRemark'", TextView.class);
    target.mLlRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'mLlRemark'", LinearLayout.class);
    // The description names the handler method, so a missing clickable view is reported against
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    // The debouncing listener ignores a further click until the main thread has processed the
    // previous one, so a quick double tap on save cannot reach onSaveClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both views share one handler, which tells them apart by view id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayConfirmDialog target = this.target;
    // Reading and clearing target first makes a repeated call fail immediately instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected while the dialog object lives on; touching
    // any of them on the dialog afterwards throws NullPointerException.
    target.mTvStuInfo = null;
    target.mLlStuInfo = null;
    target.mTvBuyCourse = null;
    target.mLlBuyCourse = null;
    target.mTvAssignClassHint = null;
    target.mTvAssignClass = null;
    target.mLlAssignClass = null;
    target.mTvChargePattern = null;
    target.mLlChargePattern = null;
    target.mTvPayCount = null;
    target.mLlPayCount = null;
    target.mTvGiveHour = null;
    target.mLlGiveHour = null;
    target.mTvShouldCharge = null;
    target.mLlShouldCharge = null;
    target.mTvCourseDiscounts = null;
    target.mLlCourseDiscounts = null;
    target.mTvActualPay = null;
    target.mLlActualPay = null;
    target.mTvPeriodValidity = null;
    target.mLlPeriodValidity = null;
    target.mTvPayMethod = null;
    target.mLlPayMethod = null;
    target.mTvHandleDate = null;
    target.mLlHandleDate = null;
    target.mTvHandlePerson = null;
    target.mLlHandlePerson = null;
    target.mTvBelonger = null;
    target.mLlBelonger = null;
    target.mTvRemark = null;
    target.mLlRemark = null;

    // Each anonymous listener holds the dialog through its captured target, so removing them stops
    // the views from keeping the dialog reachable.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
