/*
 * Connects CourseConsumeWeekViewHolder's start, separator, end, money, year and divider fields to
 * views found by id in a week row, and unbind clears them again. The constructor looks each view
 * up once. unbind drops the holder reference before nulling all six fields.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.course_use_income.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class CourseConsumeWeekViewHolder_ViewBinding implements Unbinder {
  private CourseConsumeWeekViewHolder target;

  @UiThread
  public CourseConsumeWeekViewHolder_ViewBinding(CourseConsumeWeekViewHolder target, View source) {
    this.target = target;

    // Each TextView lookup fails at once if the id is absent or the view is another type. The
    // quoted field name appears in the failure message.
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    // The separator view is bound, but refresh does not write to it.
    target.mTvTo = Utils.findRequiredViewAsType(source, R.id.tv_to, "field 'mTvTo'", TextView.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'mTvYear'", TextView.class);
    // The divider is the only field looked up without a type check.
    target.mDivider = Utils.findRequiredView(source, R.id.divider, "field 'mDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseConsumeWeekViewHolder target = this.target;
    // A second unbind call throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the holder from holding views after unbind.
    target.mTvStartTime = null;
    target.mTvTo = null;
    target.mTvEndTime = null;
    target.mTvMoney = null;
    target.mTvYear = null;
    target.mDivider = null;
  }
}
