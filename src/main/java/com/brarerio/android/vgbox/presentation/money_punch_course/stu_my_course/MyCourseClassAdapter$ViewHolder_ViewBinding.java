/*
 * Binds a MyCourseClassAdapter.ViewHolder to the four views inside its item layout, and later
 * releases them. The constructor looks up each view by id in the given root, checks its type and
 * stores it in the holder's field. unbind clears those fields and the stored holder, so it may run
 * only once per binding.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.stu_my_course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.ShowAllTextView;

public class MyCourseClassAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is what marks the bindings as already cleared.
   */
  private MyCourseClassAdapter.ViewHolder target;

  @UiThread
  public MyCourseClassAdapter$ViewHolder_ViewBinding(MyCourseClassAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
    target.mTvTeacherHint = Utils.findRequiredViewAsType(source, R.id.tv_teacher_hint, "field 'mTvTeacherHint'", TextView.class);
    target.mTvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'mTvTeacher'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", ShowAllTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCourseClassAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvClassName = null;
    target.mTvTeacherHint = null;
    target.mTvTeacher = null;
    target.mTvContent = null;
  }
}
