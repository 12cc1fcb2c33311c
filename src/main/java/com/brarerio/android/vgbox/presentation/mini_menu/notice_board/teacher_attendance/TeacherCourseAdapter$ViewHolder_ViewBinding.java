/*
 * Finds the four text views of a TeacherCourseAdapter row and assigns them to the ViewHolder,
 * throwing if any required id is absent or is not a TextView. unbind nulls the same four fields
 * and may run only once. It clears target first, so a second call throws IllegalStateException.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.notice_board.teacher_attendance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class TeacherCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TeacherCourseAdapter.ViewHolder target;

  @UiThread
  public TeacherCourseAdapter$ViewHolder_ViewBinding(TeacherCourseAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted description appears only in the exception message when the lookup fails.
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvCourse = Utils.findRequiredViewAsType(source, R.id.tv_course, "field 'mTvCourse'", TextView.class);
    target.mTvStuNum = Utils.findRequiredViewAsType(source, R.id.tv_stu_num, "field 'mTvStuNum'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherCourseAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTime = null;
    target.mTvCourse = null;
    target.mTvStuNum = null;
    target.mTvStatus = null;
  }
}
