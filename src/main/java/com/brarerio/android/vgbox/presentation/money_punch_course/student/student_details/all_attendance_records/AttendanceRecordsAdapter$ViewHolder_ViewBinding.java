/*
 * Wires the adapter's row holder to its layout. The constructor looks up every row view by id
 * inside the given root and stores it in the holder's fields, and unbind clears them again. It
 * runs on the UI thread, and unbind is allowed once per binding.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details.all_attendance_records;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.ShowAllTextView;

public class AttendanceRecordsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AttendanceRecordsAdapter.ViewHolder target;

  @UiThread
  public AttendanceRecordsAdapter$ViewHolder_ViewBinding(AttendanceRecordsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // field name only labels that error message.
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvClassCourse = Utils.findRequiredViewAsType(source, R.id.tv_class_course, "field 'mTvClassCourse'", TextView.class);
    target.mTvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'mTvTeacher'", TextView.class);
    // The divider is fetched as a plain View, so no type check is applied to it.
    target.mViewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'mViewDivider'");
    target.mTvClassAddress = Utils.findRequiredViewAsType(source, R.id.tv_class_address, "field 'mTvClassAddress'", TextView.class);
    target.mTvAttend = Utils.findRequiredViewAsType(source, R.id.tv_attend, "field 'mTvAttend'", TextView.class);
    target.mTvLeave = Utils.findRequiredViewAsType(source, R.id.tv_leave, "field 'mTvLeave'", TextView.class);
    target.mTvAbsence = Utils.findRequiredViewAsType(source, R.id.tv_absence, "field 'mTvAbsence'", TextView.class);
    target.mTvConsume = Utils.findRequiredViewAsType(source, R.id.tv_consume, "field 'mTvConsume'", TextView.class);
    target.mTvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'mTvUpdateTime'", TextView.class);
    target.mTvBackup = Utils.findRequiredViewAsType(source, R.id.tv_backup, "field 'mTvBackup'", ShowAllTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendanceRecordsAdapter.ViewHolder target = this.target;
    // Clearing the target before nulling the fields makes a second unbind fail at once instead of
    // silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the inflated row views.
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
    target.mTvBackup = null;
  }
}
