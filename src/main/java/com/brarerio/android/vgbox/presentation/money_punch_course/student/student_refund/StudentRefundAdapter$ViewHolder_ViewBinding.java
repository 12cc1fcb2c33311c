/*
 * Binds and releases the views of one refund list row. The constructor looks up each required
 * child of the row's root view by id, checks its type and stores it in the matching field of the
 * holder. unbind later nulls those same fields. The two methods are linked through the saved
 * target, so unbind is meant to run at most once after construction, and each field set in the
 * constructor has a matching null assignment.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_refund;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class StudentRefundAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled. It is set in the constructor and cleared by unbind, which
   * treats null here as its already-unbound marker.
   */
  private StudentRefundAdapter.ViewHolder target;

  /**
   * Must run on the UI thread. Each lookup throws, naming the field, if the id is absent from
   * source or the view has a different type, so a layout lacking any of these ids fails at bind
   * time rather than later when a field is used.
   */
  @UiThread
  public StudentRefundAdapter$ViewHolder_ViewBinding(StudentRefundAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted field text appears only in the error message of a failed lookup. The lookups are
    // independent of each other, so their order has no effect.
    target.mTvOperateTime = Utils.findRequiredViewAsType(source, R.id.tv_operate_time, "field 'mTvOperateTime'", TextView.class);
    target.mTvBuyCourseHint = Utils.findRequiredViewAsType(source, R.id.tv_buy_course_hint, "field 'mTvBuyCourseHint'", TextView.class);
    target.mTvBuyCourse = Utils.findRequiredViewAsType(source, R.id.tv_buy_course, "field 'mTvBuyCourse'", TextView.class);
    target.mLlBuyCourse = Utils.findRequiredViewAsType(source, R.id.ll_buy_course, "field 'mLlBuyCourse'", LinearLayout.class);
    target.mTvGiveCourse = Utils.findRequiredViewAsType(source, R.id.tv_give_course, "field 'mTvGiveCourse'", TextView.class);
    target.mLlGiveCourse = Utils.findRequiredViewAsType(source, R.id.ll_give_course, "field 'mLlGiveCourse'", LinearLayout.class);
    target.mTvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'mTvDiscount'", TextView.class);
    target.mLlDiscount = Utils.findRequiredViewAsType(source, R.id.ll_discount, "field 'mLlDiscount'", LinearLayout.class);
    target.mTvPeriodValidity = Utils.findRequiredViewAsType(source, R.id.tv_period_validity, "field 'mTvPeriodValidity'", TextView.class);
    target.mLlPeriodValidity = Utils.findRequiredViewAsType(source, R.id.ll_period_validity, "field 'mLlPeriodValidity'", LinearLayout.class);
    target.mTvPeriodValidityHint = Utils.findRequiredViewAsType(source, R.id.tv_period_validity_hint, "field 'mTvPeriodValidityHint'", TextView.class);
    target.mTvConsumeCourseHint = Utils.findRequiredViewAsType(source, R.id.tv_consume_course_hint, "field 'mTvConsumeCourseHint'", TextView.class);
    target.mTvConsumeCourse = Utils.findRequiredViewAsType(source, R.id.tv_consume_course, "field 'mTvConsumeCourse'", TextView.class);
    target.mLlConsumeCourse = Utils.findRequiredViewAsType(source, R.id.ll_consume_course, "field 'mLlConsumeCourse'", LinearLayout.class);
    target.mTvConsumeTuition = Utils.findRequiredViewAsType(source, R.id.tv_consume_tuition, "field 'mTvConsumeTuition'", TextView.class);
    target.mLlConsumeTuition = Utils.findRequiredViewAsType(source, R.id.ll_consume_tuition, "field 'mLlConsumeTuition'", LinearLayout.class);
    target.mTvRemainCourseHint = Utils.findRequiredViewAsType(source, R.id.tv_remain_course_hint, "field 'mTvRemainCourseHint'", TextView.class);
    target.mTvRemainCourse = Utils.findRequiredViewAsType(source, R.id.tv_remain_course, "field 'mTvRemainCourse'", TextView.class);
    target.mLlRemainCourse = Utils.findRequiredViewAsType(source, R.id.ll_remain_course, "field 'mLlRemainCourse'", LinearLayout.class);
    target.mTvRemainBalance = Utils.findRequiredViewAsType(source, R.id.tv_remain_balance, "field 'mTvRemainBalance'", TextView.class);
    target.mLlRemainBalance = Utils.findRequiredViewAsType(source, R.id.ll_remain_balance, "field 'mLlRemainBalance'", LinearLayout.class);
    target.mTvRefund = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'mTvRefund'", TextView.class);
  }

  /**
   * Drops the view references so the holder no longer keeps the row's views reachable through
   * these fields.
   */
  @Override
  @CallSuper public void unbind() {
    StudentRefundAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so any later unbind takes the throw above.
    this.target = null;

    // Every field set in the constructor is reset here, so a field added there needs a matching
    // line here.
    target.mTvOperateTime = null;
    target.mTvBuyCourseHint = null;
    target.mTvBuyCourse = null;
    target.mLlBuyCourse = null;
    target.mTvGiveCourse = null;
    target.mLlGiveCourse = null;
    target.mTvDiscount = null;
    target.mLlDiscount = null;
    target.mTvPeriodValidity = null;
    target.mLlPeriodValidity = null;
    target.mTvPeriodValidityHint = null;
    target.mTvConsumeCourseHint = null;
    target.mTvConsumeCourse = null;
    target.mLlConsumeCourse = null;
    target.mTvConsumeTuition = null;
    target.mLlConsumeTuition = null;
    target.mTvRemainCourseHint = null;
    target.mTvRemainCourse = null;
    target.mLlRemainCourse = null;
    target.mTvRemainBalance = null;
    target.mLlRemainBalance = null;
    target.mTvRefund = null;
  }
}
