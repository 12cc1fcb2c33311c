/*
 * Connects a history-course-scheduling row holder to its views. The constructor looks up six views
 * in the inflated row and stores them in the holder's fields, and unbind releases them again. The
 * holder's fields are usable only after construction, and unbind may run only once.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details.history_course_scheduling;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class HistoryCourseSchedulingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HistoryCourseSchedulingAdapter.ViewHolder target;

  @UiThread
  public HistoryCourseSchedulingAdapter$ViewHolder_ViewBinding(
      HistoryCourseSchedulingAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has the wrong type, and the quoted field
    // name goes into that error message. mViewDivider is looked up as a plain View, with no type
    // check.
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvObjects = Utils.findRequiredViewAsType(source, R.id.tv_objects, "field 'mTvObjects'", TextView.class);
    target.mTvObjectsNum = Utils.findRequiredViewAsType(source, R.id.tv_objects_num, "field 'mTvObjectsNum'", TextView.class);
    target.mTvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'mTvTeacher'", TextView.class);
    target.mViewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'mViewDivider'");
    target.mTvClassRoom = Utils.findRequiredViewAsType(source, R.id.tv_class_room, "field 'mTvClassRoom'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryCourseSchedulingAdapter.ViewHolder target = this.target;
    // Clearing target before the fields makes a second unbind fail here rather than quietly
    // nulling the same fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTime = null;
    target.mTvObjects = null;
    target.mTvObjectsNum = null;
    target.mTvTeacher = null;
    target.mViewDivider = null;
    target.mTvClassRoom = null;
  }
}
