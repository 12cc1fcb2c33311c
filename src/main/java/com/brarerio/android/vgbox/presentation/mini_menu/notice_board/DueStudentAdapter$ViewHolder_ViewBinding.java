/*
 * Fills the view fields of a DueStudentAdapter.ViewHolder from its row view and clears them again.
 * The constructor looks up each child view by id in the source view, and unbind sets the holder's
 * fields back to null. The binding must be created before the holder's fields are read, and unbind
 * may run only once.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.notice_board;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.CircleImageView;

public class DueStudentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DueStudentAdapter.ViewHolder target;

  @UiThread
  public DueStudentAdapter$ViewHolder_ViewBinding(DueStudentAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife's Utils fails with an exception that names the quoted
    // field when the id is missing from the layout or the view has a different type.
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'mTvTeacherName'", TextView.class);
    target.mTvCourseInfo = Utils.findRequiredViewAsType(source, R.id.tv_course_info, "field 'mTvCourseInfo'", TextView.class);
    target.mTvRemainCourse = Utils.findRequiredViewAsType(source, R.id.tv_remain_course, "field 'mTvRemainCourse'", TextView.class);
    target.mTvCheckAttendance = Utils.findRequiredViewAsType(source, R.id.tv_check_attendance, "field 'mTvCheckAttendance'", TextView.class);
    target.mDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'mDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DueStudentAdapter.ViewHolder target = this.target;
    // A second unbind call throws here, because the target reference was cleared by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means a repeated call fails the check above and does not null
    // the fields again.
    this.target = null;

    target.mIvHead = null;
    target.mTvName = null;
    target.mTvTime = null;
    target.mTvTeacherName = null;
    target.mTvCourseInfo = null;
    target.mTvRemainCourse = null;
    target.mTvCheckAttendance = null;
    target.mDivider = null;
  }
}
