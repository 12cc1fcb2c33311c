/*
 * Connects a PayRecordsAdapter.ViewHolder to its inflated item layout. The constructor looks up
 * each of the twelve child views by id in the source view and stores it in the matching holder
 * field, and unbind later clears those same fields. The holder's own constructor relies on these
 * fields being filled when it attaches its watcher to mEtChangeHour.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_change_course.change_out;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class PayRecordsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PayRecordsAdapter.ViewHolder target;

  @UiThread
  public PayRecordsAdapter$ViewHolder_ViewBinding(PayRecordsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or its view has a
    // different type. The quoted field name is used only in that error message.
    target.mTvOperateTime = Utils.findRequiredViewAsType(source, R.id.tv_operate_time, "field 'mTvOperateTime'", TextView.class);
    target.mTvBuyCourse = Utils.findRequiredViewAsType(source, R.id.tv_buy_course, "field 'mTvBuyCourse'", TextView.class);
    target.mTvGiveCourse = Utils.findRequiredViewAsType(source, R.id.tv_give_course, "field 'mTvGiveCourse'", TextView.class);
    target.mLlGiveCourse = Utils.findRequiredViewAsType(source, R.id.ll_give_course, "field 'mLlGiveCourse'", LinearLayout.class);
    target.mTvConsumeCourse = Utils.findRequiredViewAsType(source, R.id.tv_consume_course, "field 'mTvConsumeCourse'", TextView.class);
    target.mTvChangeableHour = Utils.findRequiredViewAsType(source, R.id.tv_changeable_hour, "field 'mTvChangeableHour'", TextView.class);
    target.mEtChangeHour = Utils.findRequiredViewAsType(source, R.id.et_change_hour, "field 'mEtChangeHour'", EditText.class);
    target.mTvChangeMoney = Utils.findRequiredViewAsType(source, R.id.tv_change_money, "field 'mTvChangeMoney'", TextView.class);
    target.mTvBuyCourseHint = Utils.findRequiredViewAsType(source, R.id.tv_buy_course_hint, "field 'mTvBuyCourseHint'", TextView.class);
    target.mTvGiveCourseHint = Utils.findRequiredViewAsType(source, R.id.tv_give_course_hint, "field 'mTvGiveCourseHint'", TextView.class);
    target.mChangeableHourHint = Utils.findRequiredViewAsType(source, R.id.tv_changeable_hour_hint, "field 'mChangeableHourHint'", TextView.class);
    target.mChangeHourHint = Utils.findRequiredViewAsType(source, R.id.tv_change_hour_hint, "field 'mChangeHourHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayRecordsAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind finds null and throws. Each binding
    // can therefore be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field drops the holder's references to the item views, so the holder must
    // not be used for display after this.
    target.mTvOperateTime = null;
    target.mTvBuyCourse = null;
    target.mTvGiveCourse = null;
    target.mLlGiveCourse = null;
    target.mTvConsumeCourse = null;
    target.mTvChangeableHour = null;
    target.mEtChangeHour = null;
    target.mTvChangeMoney = null;
    target.mTvBuyCourseHint = null;
    target.mTvGiveCourseHint = null;
    target.mChangeableHourHint = null;
    target.mChangeHourHint = null;
  }
}
