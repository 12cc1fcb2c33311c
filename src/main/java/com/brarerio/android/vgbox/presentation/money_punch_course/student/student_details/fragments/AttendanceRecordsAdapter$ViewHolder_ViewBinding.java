/*
 * Wires one attendance-record row's views into the fields of AttendanceRecordsAdapter.ViewHolder
 * and later clears them. The constructor looks up each view by id in the inflated row. unbind
 * nulls the same twelve fields and drops the link to the holder, so the two lists must name the
 * same fields.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.ShowAllTextView;

public class AttendanceRecordsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; null afterwards means the bindings are cleared.
   */
  private AttendanceRecordsAdapter.ViewHolder target;

  @UiThread
  public AttendanceRecordsAdapter$ViewHolder_ViewBinding(AttendanceRecordsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so ButterKnife throws while the holder is built if the row layout
    // lacks the id. The class argument casts the view, so tv_backup in the layout must be a
    // ShowAllTextView.
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvClassCourse = Utils.findRequiredViewAsType(source, R.id.tv_class_course, "field 'mTvClassCourse'", TextView.class);
    target.mTvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'mTvTeacher'", TextView.class);
    // The divider and bottom line are bound as plain View because the adapter only changes their
    // visibility.
    target.mViewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'mViewDivider'");
    target.mTvClassAddress = Utils.findRequiredViewAsType(source, R.id.tv_class_address, "field 'mTvClassAddress'", TextView.class);
    target.mTvAttend = Utils.findRequiredViewAsType(source, R.id.tv_attend, "field 'mTvAttend'", TextView.class);
    target.mTvLeave = Utils.findRequiredViewAsType(source, R.id.tv_leave, "field 'mTvLeave'", TextView.class);
    target.mTvAbsence = Utils.findRequiredViewAsType(source, R.id.tv_absence, "field 'mTvAbsence'", TextView.class);
    target.mTvConsume = Utils.findRequiredViewAsType(source, R.id.tv_consume, "field 'mTvConsume'", TextView.class);
    target.mTvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'mTvUpdateTime'", TextView.class);
    target.mViewBottomLine = Utils.findRequiredView(source, R.id.view_bottom_line, "field 'mViewBottomLine'");
    target.mTvBackup = Utils.findRequiredViewAsType(source, R.id.tv_backup, "field 'mTvBackup'", ShowAllTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendanceRecordsAdapter.ViewHolder target = this.target;
    // A second call to unbind fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the check above catches any later call.
    this.target = null;

    target.mTvTime = null;
    target.mTvClassCourse = null;
    target.mTvTeacher = null;
    target.mViewDivider = null;
    target.mTvClassAddress = null;
    target.mTvAttend = null;
    target.mTvLeave = null;
    target.mTvAbsence = null;
    target.mTvConsume = null;
    target.mTvUpdateTime = null;
    target.mViewBottomLine = null;
    target.mTvBackup = null;
  }
}
