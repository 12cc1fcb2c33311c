/*
 * Connects the three fields of TeacherCourseAdapter.ViewHolder to the image view and two text
 * views in its row by id, and fails at once if a view is missing or of another type. unbind clears
 * the fields and the holder reference; a second call throws IllegalStateException.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_course_display.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class TeacherCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TeacherCourseAdapter.ViewHolder target;

  @UiThread
  public TeacherCourseAdapter$ViewHolder_ViewBinding(TeacherCourseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup casts to the field's type: ImageView here, and TextView for the two text fields.
    target.ivTeacher = Utils.findRequiredViewAsType(source, R.id.iv_teacher, "field 'ivTeacher'", ImageView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tvTeacherLabel = Utils.findRequiredViewAsType(source, R.id.tv_teacher_label, "field 'tvTeacherLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherCourseAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTeacher = null;
    target.tvTeacherName = null;
    target.tvTeacherLabel = null;
  }
}
