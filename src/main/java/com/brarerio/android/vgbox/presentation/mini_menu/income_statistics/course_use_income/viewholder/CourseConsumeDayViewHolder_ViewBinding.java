/*
 * Connects CourseConsumeDayViewHolder's view fields to the views with matching ids inside the row
 * view, and unbind clears them again. The constructor looks each view up once. unbind releases the
 * holder reference and nulls every field, so the row's views are no longer reachable through the
 * holder.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.course_use_income.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class CourseConsumeDayViewHolder_ViewBinding implements Unbinder {
  private CourseConsumeDayViewHolder target;

  @UiThread
  public CourseConsumeDayViewHolder_ViewBinding(CourseConsumeDayViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the id is absent from the row layout or the view is
    // not a TextView. The quoted field name is used in that failure message.
    target.mTvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'mTvDay'", TextView.class);
    target.mTvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'mTvWeek'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'mTvYear'", TextView.class);
    // The divider is kept as a plain View, so no type check is made.
    target.mDivider = Utils.findRequiredView(source, R.id.divider, "field 'mDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseConsumeDayViewHolder target = this.target;
    // unbind can run only once per binding. A second call throws because target was already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so an exception from this point on
    // still leaves the binding marked as cleared.
    this.target = null;

    target.mTvDay = null;
    target.mTvWeek = null;
    target.mTvMoney = null;
    target.mTvYear = null;
    target.mDivider = null;
  }
}
