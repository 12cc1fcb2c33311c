/*
 * Looks up each child view of a payment row by id in the given root view and stores it into the
 * matching field of a PaymentDetailsAdapter.ViewHolder, then clears those fields again on unbind.
 * The constructor must run before any of the holder's view fields are read. unbind works once per
 * instance: a second call finds target already null and throws IllegalStateException. The ids and
 * fields here match the @BindView declarations in ViewHolder, so adding, removing or renaming a
 * view there needs the same change in both the constructor and unbind.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details.pay_details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class PaymentDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder that the views were written into; kept so unbind can null its fields, and itself set to
   * null to mark the binding as cleared.
   */
  private PaymentDetailsAdapter.ViewHolder target;

  /**
   * Each lookup throws if source has no view with that id or the view is not of the given class;
   * the quoted field name is the text put in that error, so a layout change that drops an id fails
   * here rather than later with a null view.
   */
  @UiThread
  public PaymentDetailsAdapter$ViewHolder_ViewBinding(PaymentDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvHandlePerson = Utils.findRequiredViewAsType(source, R.id.tv_handle_person, "field 'mTvHandlePerson'", TextView.class);
    target.mTvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'mTvPayType'", TextView.class);
    target.mLlPayType = Utils.findRequiredViewAsType(source, R.id.ll_pay_type, "field 'mLlPayType'", LinearLayout.class);
    target.mTvCourseHint = Utils.findRequiredViewAsType(source, R.id.tv_course_hint, "field 'mTvCourseHint'", TextView.class);
    target.mTvCourse = Utils.findRequiredViewAsType(source, R.id.tv_course, "field 'mTvCourse'", TextView.class);
    target.mLlCourse = Utils.findRequiredViewAsType(source, R.id.ll_course, "field 'mLlCourse'", LinearLayout.class);
    target.mTvCourseChangeInHint = Utils.findRequiredViewAsType(source, R.id.tv_course_change_in_hint, "field 'mTvCourseChangeInHint'", TextView.class);
    target.mTvCourseChangeIn = Utils.findRequiredViewAsType(source, R.id.tv_course_change_in, "field 'mTvCourseChangeIn'", TextView.class);
    target.mLlCourseChangeIn = Utils.findRequiredViewAsType(source, R.id.ll_course_change_in, "field 'mLlCourseChangeIn'", LinearLayout.class);
    target.mTvBuyCount = Utils.findRequiredViewAsType(source, R.id.tv_buy_count, "field 'mTvBuyCount'", TextView.class);
    target.mLlBuyCount = Utils.findRequiredViewAsType(source, R.id.ll_buy_count, "field 'mLlBuyCount'", LinearLayout.class);
    target.mTvArrearage = Utils.findRequiredViewAsType(source, R.id.tv_arrearage, "field 'mTvArrearage'", TextView.class);
    target.mTvArrearageHint = Utils.findRequiredViewAsType(source, R.id.tv_arrearage_hint, "field 'mTvArrearageHint'", TextView.class);
    target.mLlArrearage = Utils.findRequiredViewAsType(source, R.id.ll_arrearage, "field 'mLlArrearage'", LinearLayout.class);
    target.mLlLargess = Utils.findRequiredViewAsType(source, R.id.ll_largess, "field 'mLlLargess'", LinearLayout.class);
    target.mTvLargess = Utils.findRequiredViewAsType(source, R.id.tv_largess, "field 'mTvLargess'", TextView.class);
    target.mTvLargessHint = Utils.findRequiredViewAsType(source, R.id.tv_largess_hint, "field 'mTvLargessHint'", TextView.class);
    target.mLlExplains = Utils.findRequiredViewAsType(source, R.id.ll_explains, "field 'mLlExplains'", LinearLayout.class);
    target.mTvExplains = Utils.findRequiredViewAsType(source, R.id.tv_explains, "field 'mTvExplains'", TextView.class);
    target.mTvHandleDate = Utils.findRequiredViewAsType(source, R.id.tv_handle_date, "field 'mTvHandleDate'", TextView.class);
    target.mLlHandleDate = Utils.findRequiredViewAsType(source, R.id.ll_handle_date, "field 'mLlHandleDate'", LinearLayout.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvPayMethod = Utils.findRequiredViewAsType(source, R.id.tv_pay_method, "field 'mTvPayMethod'", TextView.class);
    target.mTvBackup = Utils.findRequiredViewAsType(source, R.id.tv_backup, "field 'mTvBackup'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and clearing the field before touching the views makes a repeated
    // call fail fast instead of working on a holder that was already cleared.
    PaymentDetailsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every field to null drops the holder's references to the inflated row, so reading a
    // view after unbind gives null.
    target.mTvTime = null;
    target.mTvHandlePerson = null;
    target.mTvPayType = null;
    target.mLlPayType = null;
    target.mTvCourseHint = null;
    target.mTvCourse = null;
    target.mLlCourse = null;
    target.mTvCourseChangeInHint = null;
    target.mTvCourseChangeIn = null;
    target.mLlCourseChangeIn = null;
    target.mTvBuyCount = null;
    target.mLlBuyCount = null;
    target.mTvArrearage = null;
    target.mTvArrearageHint = null;
    target.mLlArrearage = null;
    target.mLlLargess = null;
    target.mTvLargess = null;
    target.mTvLargessHint = null;
    target.mLlExplains = null;
    target.mTvExplains = null;
    target.mTvHandleDate = null;
    target.mLlHandleDate = null;
    target.mLlContent = null;
    target.mTvMoney = null;
    target.mTvPayMethod = null;
    target.mTvBackup = null;
  }
}
