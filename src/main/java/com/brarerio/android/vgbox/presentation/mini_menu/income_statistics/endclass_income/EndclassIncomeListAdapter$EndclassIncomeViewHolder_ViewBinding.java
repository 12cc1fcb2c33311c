/*
 * Binds the ten view fields of an income-list row holder to views in its inflated item layout, and
 * later clears them. The constructor looks up each id under the given root view, casts the result
 * to the field's type and stores it on the holder. unbind clears those fields and can run only
 * once per binding. A second call throws.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.endclass_income;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class EndclassIncomeListAdapter$EndclassIncomeViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are written. It is set to null by unbind, and that null is how a
   * repeated unbind is detected.
   */
  private EndclassIncomeListAdapter.EndclassIncomeViewHolder target;

  @UiThread
  public EndclassIncomeListAdapter$EndclassIncomeViewHolder_ViewBinding(
      EndclassIncomeListAdapter.EndclassIncomeViewHolder target, View source) {
    this.target = target;

    // Each lookup searches under source by id and casts to the given class. The quoted text names
    // the field in the error raised when the view cannot be used.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", TextView.class);
    target.mRlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'mRlTop'", RelativeLayout.class);
    target.mTvIncomeName = Utils.findRequiredViewAsType(source, R.id.tv_income_name, "field 'mTvIncomeName'", TextView.class);
    target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvCourseConsumeTip = Utils.findRequiredViewAsType(source, R.id.tv_course_consume_tip, "field 'mTvCourseConsumeTip'", TextView.class);
    target.mTvCourseConsume = Utils.findRequiredViewAsType(source, R.id.tv_course_consume, "field 'mTvCourseConsume'", TextView.class);
    target.mTvIncomeMoney = Utils.findRequiredViewAsType(source, R.id.tv_income_money, "field 'mTvIncomeMoney'", TextView.class);
    target.mRlCourse = Utils.findRequiredViewAsType(source, R.id.rl_course, "field 'mRlCourse'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and this.target is cleared before any field, so a second
    // unbind hits the null check instead of clearing again.
    EndclassIncomeListAdapter.EndclassIncomeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null drops the holder's references to the row's views.
    target.mTvName = null;
    target.mTvAge = null;
    target.mRlTop = null;
    target.mTvIncomeName = null;
    target.mTvCourseName = null;
    target.mTvTime = null;
    target.mTvCourseConsumeTip = null;
    target.mTvCourseConsume = null;
    target.mTvIncomeMoney = null;
    target.mRlCourse = null;
  }
}
