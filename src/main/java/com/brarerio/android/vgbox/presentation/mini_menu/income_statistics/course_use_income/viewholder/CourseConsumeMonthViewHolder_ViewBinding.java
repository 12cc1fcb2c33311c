/*
 * Connects CourseConsumeMonthViewHolder's divider, month, year and money fields to views found by
 * id in a month row, and unbind clears them again. Binding happens once, in the constructor.
 * unbind may be called only once.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.course_use_income.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class CourseConsumeMonthViewHolder_ViewBinding implements Unbinder {
  private CourseConsumeMonthViewHolder target;

  @UiThread
  public CourseConsumeMonthViewHolder_ViewBinding(CourseConsumeMonthViewHolder target,
      View source) {
    this.target = target;

    // The divider is taken as a plain View. The other three lookups also check that each view is a
    // TextView.
    target.mDivider = Utils.findRequiredView(source, R.id.divider, "field 'mDivider'");
    target.mTvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'mTvMonth'", TextView.class);
    target.mTvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'mTvYear'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseConsumeMonthViewHolder target = this.target;
    // The null check makes a repeated unbind throw instead of passing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDivider = null;
    target.mTvMonth = null;
    target.mTvYear = null;
    target.mTvMoney = null;
  }
}
