/*
 * Looks up the eight text views of one course-schedule row by resource id, stores them in the row
 * holder's fields, and clears those fields again on unbind. The constructor must run before the
 * holder reads its fields. Unbind works only once.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.notice_board.today_course_schedule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class CourseScheduleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CourseScheduleAdapter.ViewHolder target;

  @UiThread
  public CourseScheduleAdapter$ViewHolder_ViewBinding(CourseScheduleAdapter.ViewHolder target,
      View source) {
    // The target is kept so that unbind can later clear the same holder it filled.
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not a
    // TextView. The quoted field name is used in that error message.
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvArrangeObjects = Utils.findRequiredViewAsType(source, R.id.tv_arrange_objects, "field 'mTvArrangeObjects'", TextView.class);
    target.mTvObjectsNum = Utils.findRequiredViewAsType(source, R.id.tv_objects_num, "field 'mTvObjectsNum'", TextView.class);
    target.mTvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'mTvTeacher'", TextView.class);
    target.mTvClassAddress = Utils.findRequiredViewAsType(source, R.id.tv_class_address, "field 'mTvClassAddress'", TextView.class);
    target.mTvCourseFinishConfirm = Utils.findRequiredViewAsType(source, R.id.tv_course_finish_confirm, "field 'mTvCourseFinishConfirm'", TextView.class);
    target.mTvAlreadyConfirm = Utils.findRequiredViewAsType(source, R.id.tv_already_confirm, "field 'mTvAlreadyConfirm'", TextView.class);
    target.mTvScheduling = Utils.findRequiredViewAsType(source, R.id.tv_scheduling, "field 'mTvScheduling'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseScheduleAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later call fails at the check above.
    this.target = null;

    target.mTvTime = null;
    target.mTvArrangeObjects = null;
    target.mTvObjectsNum = null;
    target.mTvTeacher = null;
    target.mTvClassAddress = null;
    target.mTvCourseFinishConfirm = null;
    target.mTvAlreadyConfirm = null;
    target.mTvScheduling = null;
  }
}
