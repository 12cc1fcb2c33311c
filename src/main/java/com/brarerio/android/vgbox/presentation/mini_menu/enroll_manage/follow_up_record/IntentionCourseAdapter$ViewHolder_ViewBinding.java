/*
 * Finds the five text views of an intention-course row by id and stores them in the matching
 * fields of an IntentionCourseAdapter.ViewHolder, throwing if one is missing or not a TextView.
 * unbind nulls those fields and clears target, which makes a second unbind call throw
 * IllegalStateException.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.follow_up_record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class IntentionCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IntentionCourseAdapter.ViewHolder target;

  @UiThread
  public IntentionCourseAdapter$ViewHolder_ViewBinding(IntentionCourseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each quoted string names the field in the exception message when its view cannot be found in
    // source.
    target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvMoneyLabel = Utils.findRequiredViewAsType(source, R.id.tv_money_label, "field 'mTvMoneyLabel'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvOtherContent = Utils.findRequiredViewAsType(source, R.id.tv_other_content, "field 'mTvOtherContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the null check and the field clearing act on the same holder.
    IntentionCourseAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCourseName = null;
    target.mTvContent = null;
    target.mTvMoneyLabel = null;
    target.mTvMoney = null;
    target.mTvOtherContent = null;
  }
}
