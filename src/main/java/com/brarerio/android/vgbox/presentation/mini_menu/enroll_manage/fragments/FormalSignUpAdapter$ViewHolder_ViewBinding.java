/*
 * Binds the eleven views of one formal sign-up list row to the fields of a
 * FormalSignUpAdapter.ViewHolder, and clears them again on unbind. The constructor looks each view
 * up by id under the row's root view and assigns it to the holder. unbind nulls the same fields
 * and may run only once, because a second call finds target null and throws IllegalStateException.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class FormalSignUpAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FormalSignUpAdapter.ViewHolder target;

  @UiThread
  public FormalSignUpAdapter$ViewHolder_ViewBinding(FormalSignUpAdapter.ViewHolder target,
      View source) {
    // The target is kept only so that unbind knows which holder's fields to clear.
    this.target = target;

    // Each lookup fails if its id is missing from the row layout or has a different view type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.llGenderAge = Utils.findRequiredViewAsType(source, R.id.ll_gender_age, "field 'llGenderAge'", LinearLayout.class);
    target.tvSignUpTime = Utils.findRequiredViewAsType(source, R.id.tv_sign_up_time, "field 'tvSignUpTime'", TextView.class);
    target.llSignUpTime = Utils.findRequiredViewAsType(source, R.id.ll_sign_up_time, "field 'llSignUpTime'", LinearLayout.class);
    target.tvCourse = Utils.findRequiredViewAsType(source, R.id.tv_course, "field 'tvCourse'", TextView.class);
    target.llSignUpCourse = Utils.findRequiredViewAsType(source, R.id.ll_sign_up_course, "field 'llSignUpCourse'", LinearLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.llMoney = Utils.findRequiredViewAsType(source, R.id.ll_sign_up_money, "field 'llMoney'", LinearLayout.class);
    target.tvComeFrom = Utils.findRequiredViewAsType(source, R.id.tv_come_from, "field 'tvComeFrom'", TextView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FormalSignUpAdapter.ViewHolder target = this.target;
    // A second unbind is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeat call fails at the check above.
    this.target = null;

    target.tvName = null;
    target.tvAge = null;
    target.llGenderAge = null;
    target.tvSignUpTime = null;
    target.llSignUpTime = null;
    target.tvCourse = null;
    target.llSignUpCourse = null;
    target.tvMoney = null;
    target.llMoney = null;
    target.tvComeFrom = null;
    target.tvTeacherName = null;
  }
}
