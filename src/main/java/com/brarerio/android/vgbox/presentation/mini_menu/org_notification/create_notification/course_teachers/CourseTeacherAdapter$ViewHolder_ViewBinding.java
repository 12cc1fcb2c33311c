/*
 * Finds the avatar, name, job and tick views inside one teacher list row and stores them on that
 * row's ViewHolder, failing at bind time if any id is missing or has the wrong view type; unbind
 * clears the same four fields and throws if called a second time.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_notification.create_notification.course_teachers;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class CourseTeacherAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CourseTeacherAdapter.ViewHolder target;

  @UiThread
  public CourseTeacherAdapter$ViewHolder_ViewBinding(CourseTeacherAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // source is the row's item view, so every lookup is confined to that single row.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tvTeacherJob = Utils.findRequiredViewAsType(source, R.id.tv_teacher_job, "field 'tvTeacherJob'", TextView.class);
    target.ivTick = Utils.findRequiredViewAsType(source, R.id.iv_tick, "field 'ivTick'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseTeacherAdapter.ViewHolder target = this.target;
    // target is nulled on the first call, so a repeated unbind reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvTeacherName = null;
    target.tvTeacherJob = null;
    target.ivTick = null;
  }
}
