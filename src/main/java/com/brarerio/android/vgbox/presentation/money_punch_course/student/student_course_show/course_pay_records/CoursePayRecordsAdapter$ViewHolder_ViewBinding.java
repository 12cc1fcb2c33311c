/*
 * Binds the row views of a pay-record list item to the fields of
 * CoursePayRecordsAdapter.ViewHolder and later releases them. The constructor looks up each of the
 * twelve views by resource id inside the row and assigns it to the holder. unbind drops every one
 * of those references and may run only once per binding.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_course_show.course_pay_records;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class CoursePayRecordsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; set to null by unbind, which is how a second unbind is detected.
   */
  private CoursePayRecordsAdapter.ViewHolder target;

  @UiThread
  public CoursePayRecordsAdapter$ViewHolder_ViewBinding(CoursePayRecordsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view is not of the given class; the
    // quoted field name only labels that error.
    target.mTvTypeTime = Utils.findRequiredViewAsType(source, R.id.tv_type_time, "field 'mTvTypeTime'", TextView.class);
    target.mTvBuyHour = Utils.findRequiredViewAsType(source, R.id.tv_buy_hour, "field 'mTvBuyHour'", TextView.class);
    target.mTvGiveHour = Utils.findRequiredViewAsType(source, R.id.tv_give_hour, "field 'mTvGiveHour'", TextView.class);
    target.mLlGiveHour = Utils.findRequiredViewAsType(source, R.id.ll_give_hour, "field 'mLlGiveHour'", LinearLayout.class);
    target.mTvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'mTvDiscount'", TextView.class);
    target.mLlDiscount = Utils.findRequiredViewAsType(source, R.id.ll_discount, "field 'mLlDiscount'", LinearLayout.class);
    target.mTvRemainHourHint = Utils.findRequiredViewAsType(source, R.id.tv_remain_hour_hint, "field 'mTvRemainHourHint'", TextView.class);
    target.mTvRemainHour = Utils.findRequiredViewAsType(source, R.id.tv_remain_hour, "field 'mTvRemainHour'", TextView.class);
    target.mTvRemainMoneyHint = Utils.findRequiredViewAsType(source, R.id.tv_remain_money_hint, "field 'mTvRemainMoneyHint'", TextView.class);
    target.mTvRemainMoney = Utils.findRequiredViewAsType(source, R.id.tv_remain_money, "field 'mTvRemainMoney'", TextView.class);
    target.mTvValidTime = Utils.findRequiredViewAsType(source, R.id.tv_valid_time, "field 'mTvValidTime'", TextView.class);
    target.mIvDeletePhone = Utils.findRequiredViewAsType(source, R.id.delete_phone, "field 'mIvDeletePhone'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoursePayRecordsAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is marked as cleared before the fields are nulled.
    this.target = null;

    target.mTvTypeTime = null;
    target.mTvBuyHour = null;
    target.mTvGiveHour = null;
    target.mLlGiveHour = null;
    target.mTvDiscount = null;
    target.mLlDiscount = null;
    target.mTvRemainHourHint = null;
    target.mTvRemainHour = null;
    target.mTvRemainMoneyHint = null;
    target.mTvRemainMoney = null;
    target.mTvValidTime = null;
    target.mIvDeletePhone = null;
  }
}
