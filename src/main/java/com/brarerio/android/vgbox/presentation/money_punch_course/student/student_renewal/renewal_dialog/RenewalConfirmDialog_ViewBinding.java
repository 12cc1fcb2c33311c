/*
 * Connects RenewalConfirmDialog's bound fields and its click handler to views under a given root
 * view. The two-argument constructor looks up each id, checks its type, assigns it into the
 * dialog's package-visible fields, and wraps the close and save views in debouncing listeners that
 * forward to onViewClicked. The dialog's ButterKnife.bind(this, view) call reaches this class with
 * the inflated layout as the root. unbind undoes the work in reverse: it clears the target, nulls
 * every field and detaches both listeners, and it may run only once.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_renewal.renewal_dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class RenewalConfirmDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private RenewalConfirmDialog target;

  /**
   * The close and save views are kept so unbind can detach their listeners.
   */
  private View viewIvClose;

  private View viewTvSave;

  @UiThread
  public RenewalConfirmDialog_ViewBinding(RenewalConfirmDialog target) {
    // Searches the dialog window's decor view, so it finds the ids only once the layout is part of
    // that window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RenewalConfirmDialog_ViewBinding(final RenewalConfirmDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and the quoted text
    // names the field in that error.
    target.mTvStuInfo = Utils.findRequiredViewAsType(source, R.id.tv_stu_info, "field 'mTvStuInfo'", TextView.class);
    target.mLlStuInfo = Utils.findRequiredViewAsType(source, R.id.ll_stu_info, "field 'mLlStuInfo'", LinearLayout.class);
    target.mTvRenewalCourse = Utils.findRequiredViewAsType(source, R.id.tv_renewal_course, "field 'mTvRenewalCourse'", TextView.class);
    target.mLlRenewalCourse = Utils.findRequiredViewAsType(source, R.id.ll_renewal_course, "field 'mLlRenewalCourse'", LinearLayout.class);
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
    target.mTvArrearageCourse = Utils.findRequiredViewAsType(source, R.id.tv_arrearage_course, "field 'mTvArrearageCourse'", TextView.class);
    target.mLlArrearageCourse = Utils.findRequiredViewAsType(source, R.id.ll_arrearage_course, "field 'mLlArrearageCourse'", LinearLayout.class);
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
    target.mTvSubtoal = Utils.findRequiredViewAsType(source, R.id.tv_subtotal, "field 'mTvSubtoal'", TextView.class);
    target.mLlSubtotal = Utils.findRequiredViewAsType(source, R.id.ll_subtotal, "field 'mLlSubtotal'", LinearLayout.class);
    // The quoted text names the click method in the error raised when the close view is missing.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    viewIvClose = view;
    // The debouncing listener drops a click that follows another before the main thread re-enables
    // clicks. This keeps a rapid double tap from reaching onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Save is wired the same way, so a double tap calls onSaveClick at most once per debounce
    // window.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RenewalConfirmDialog target = this.target;
    // A second unbind throws instead of failing later on the nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views, so any later use of the dialog's fields, such as
    // rerunning initView, would throw NullPointerException.
    target.mTvStuInfo = null;
    target.mLlStuInfo = null;
    target.mTvRenewalCourse = null;
    target.mLlRenewalCourse = null;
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
    target.mTvArrearageCourse = null;
    target.mLlArrearageCourse = null;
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
    target.mTvSubtoal = null;
    target.mLlSubtotal = null;

    // The listeners are removed so the views no longer refer to the dialog through the anonymous
    // classes.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
  }
}
