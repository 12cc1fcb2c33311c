/*
 * Binds TeacherViewHolder's image, name and label views from the item view and sets them to null
 * on unbind. A second unbind throws IllegalStateException because the stored target is already
 * cleared.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_course_show;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class ClassTeacherAdapter$TeacherViewHolder_ViewBinding implements Unbinder {
  private ClassTeacherAdapter.TeacherViewHolder target;

  @UiThread
  public ClassTeacherAdapter$TeacherViewHolder_ViewBinding(ClassTeacherAdapter.TeacherViewHolder target,
      View source) {
    this.target = target;

    target.ivTeacher = Utils.findRequiredViewAsType(source, R.id.iv_teacher, "field 'ivTeacher'", ImageView.class);
    // ClassViewHolder binds the same id, tv_teacher_name; the two holders inflate different
    // layouts, so each one finds the view in its own row.
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tvTeacherLabel = Utils.findRequiredViewAsType(source, R.id.tv_teacher_label, "field 'tvTeacherLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassTeacherAdapter.TeacherViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTeacher = null;
    target.tvTeacherName = null;
    target.tvTeacherLabel = null;
  }
}
