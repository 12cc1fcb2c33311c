/*
 * Looks up the five text views of an intention-course row by id and stores them in the holder's
 * fields, and unbind nulls them again. ButterKnife.bind in the holder's constructor runs it.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.qr_code;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class IntentionCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means the bindings were already released.
   */
  private IntentionCourseAdapter.ViewHolder target;

  @UiThread
  public IntentionCourseAdapter$ViewHolder_ViewBinding(IntentionCourseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvMoneyLabel = Utils.findRequiredViewAsType(source, R.id.tv_money_label, "field 'mTvMoneyLabel'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    // The field mTvRemarks is filled from the view with id tv_course_hour, so a change to that id
    // in the layout affects the remarks text.
    target.mTvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_course_hour, "field 'mTvRemarks'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntentionCourseAdapter.ViewHolder target = this.target;
    // Reading target into a local and then clearing the field makes a second unbind fail fast
    // instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCourseName = null;
    target.mTvContent = null;
    target.mTvMoneyLabel = null;
    target.mTvMoney = null;
    target.mTvRemarks = null;
  }
}
