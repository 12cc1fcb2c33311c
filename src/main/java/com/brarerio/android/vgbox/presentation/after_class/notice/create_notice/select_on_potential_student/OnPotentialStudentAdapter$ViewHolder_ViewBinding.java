/*
 * Binds one student row's seven views into an OnPotentialStudentAdapter.ViewHolder and clears them
 * on unbind. Each lookup is required, so a row layout that lacks any of these ids fails as soon as
 * the holder is built.
 */
package com.brarerio.android.vgbox.presentation.after_class.notice.create_notice.select_on_potential_student;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class OnPotentialStudentAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled; unbind sets it to null so that a second unbind can be
   * detected.
   */
  private OnPotentialStudentAdapter.ViewHolder target;

  @UiThread
  public OnPotentialStudentAdapter$ViewHolder_ViewBinding(OnPotentialStudentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mIvCk = Utils.findRequiredViewAsType(source, R.id.iv_ck, "field 'mIvCk'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", TextView.class);
    target.mLlGenderAge = Utils.findRequiredViewAsType(source, R.id.ll_gender_age, "field 'mLlGenderAge'", LinearLayout.class);
    // mTvPhone is bound to the view with id tv_last_login, so the adapter writes the phone number
    // into that view.
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_last_login, "field 'mTvPhone'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'mTvTeacher'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnPotentialStudentAdapter.ViewHolder target = this.target;
    // Throws on a second call because the first call nulled target; all seven holder fields are
    // then cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCk = null;
    target.mTvName = null;
    target.mTvAge = null;
    target.mLlGenderAge = null;
    target.mTvPhone = null;
    target.mTvStatus = null;
    target.mTvTeacher = null;
  }
}
