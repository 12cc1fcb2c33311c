/*
 * Binds the ten view fields of a CheckedStudentAdapter.ViewHolder by looking each one up by id in
 * the given source view and casting it to the field's type, then clears them on unbind. The
 * constructor fills every field. unbind nulls each field and drops the target, so the holder's
 * views can no longer be reached through this binding.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.notice_board.checked_student;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.CircleImageView;

public class CheckedStudentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CheckedStudentAdapter.ViewHolder target;

  @UiThread
  public CheckedStudentAdapter$ViewHolder_ViewBinding(CheckedStudentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from the inflated layout or the view has
    // another type. The quoted field description names the culprit in that error.
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'mTvTeacherName'", TextView.class);
    target.mTvCourseInfo = Utils.findRequiredViewAsType(source, R.id.tv_course_info, "field 'mTvCourseInfo'", TextView.class);
    target.mTvRemainCourse = Utils.findRequiredViewAsType(source, R.id.tv_remain_course, "field 'mTvRemainCourse'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvCourseConsumeNum = Utils.findRequiredViewAsType(source, R.id.tv_course_consume_num, "field 'mTvCourseConsumeNum'", TextView.class);
    target.mTvCourseConsumeHint = Utils.findRequiredViewAsType(source, R.id.tv_course_consume_hint, "field 'mTvCourseConsumeHint'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckedStudentAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any repeat call is rejected by the check above.
    this.target = null;

    target.mIvHead = null;
    target.mTvName = null;
    target.mTvTime = null;
    target.mTvTeacherName = null;
    target.mTvCourseInfo = null;
    target.mTvRemainCourse = null;
    target.mTvStatus = null;
    target.mTvCourseConsumeNum = null;
    target.mTvCourseConsumeHint = null;
    target.mTvContent = null;
  }
}
