/*
 * Fills the ten view fields of an AuditionSignUpAdapter.ViewHolder from its item view, looking
 * each one up by resource id and casting it to the field's type, and later clears them again. The
 * constructor runs once per holder and keeps the holder as its target. unbind releases that target
 * before clearing the fields, so a second unbind call finds it null and throws.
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

public class AuditionSignUpAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AuditionSignUpAdapter.ViewHolder target;

  @UiThread
  public AuditionSignUpAdapter$ViewHolder_ViewBinding(AuditionSignUpAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: ButterKnife's Utils throws when the id is absent from the item
    // layout or the view has another type, and the quoted field name goes into the message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.llGenderAge = Utils.findRequiredViewAsType(source, R.id.ll_gender_age, "field 'llGenderAge'", LinearLayout.class);
    target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'tvUpdateTime'", TextView.class);
    target.tvListenTime = Utils.findRequiredViewAsType(source, R.id.tv_listen_time, "field 'tvListenTime'", TextView.class);
    target.tvListenCourse = Utils.findRequiredViewAsType(source, R.id.tv_listen_course, "field 'tvListenCourse'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvComeFrom = Utils.findRequiredViewAsType(source, R.id.tv_come_from, "field 'tvComeFrom'", TextView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tvPriority = Utils.findRequiredViewAsType(source, R.id.tv_priority, "field 'tvPriority'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuditionSignUpAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes unbind one-shot, while the local copy keeps the
    // holder reachable as its fields are nulled.
    this.target = null;

    target.tvName = null;
    target.tvAge = null;
    target.llGenderAge = null;
    target.tvUpdateTime = null;
    target.tvListenTime = null;
    target.tvListenCourse = null;
    target.tvContent = null;
    target.tvComeFrom = null;
    target.tvTeacherName = null;
    target.tvPriority = null;
  }
}
