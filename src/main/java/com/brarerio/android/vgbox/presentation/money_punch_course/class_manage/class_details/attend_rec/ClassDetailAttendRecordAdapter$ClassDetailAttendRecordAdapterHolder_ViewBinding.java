/*
 * Fills the row holder's view fields from one inflated record row by resource id, and clears them
 * again on unbind. The constructor takes the row as its source and must run on the UI thread. Each
 * lookup is required, so a missing id or a view of the wrong type fails at bind time rather than
 * when the field is later used. unbind works once: a second call throws, because the target
 * reference has already been dropped.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.class_details.attend_rec;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class ClassDetailAttendRecordAdapter$ClassDetailAttendRecordAdapterHolder_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null means the bindings are cleared.
   */
  private ClassDetailAttendRecordAdapter.ClassDetailAttendRecordAdapterHolder target;

  @UiThread
  public ClassDetailAttendRecordAdapter$ClassDetailAttendRecordAdapterHolder_ViewBinding(
      ClassDetailAttendRecordAdapter.ClassDetailAttendRecordAdapterHolder target, View source) {
    this.target = target;

    // The quoted field name goes into the error message when the id is absent or the view has
    // another type.
    target.mTvAttendTime = Utils.findRequiredViewAsType(source, R.id.tv_attend_time, "field 'mTvAttendTime'", TextView.class);
    target.mTvTeaName = Utils.findRequiredViewAsType(source, R.id.tv_tea_name, "field 'mTvTeaName'", TextView.class);
    target.mTvCourseSubject = Utils.findRequiredViewAsType(source, R.id.tv_course_subject, "field 'mTvCourseSubject'", TextView.class);
    target.mTvStudentCount = Utils.findRequiredViewAsType(source, R.id.tv_student_count, "field 'mTvStudentCount'", TextView.class);
    target.mTvAttendCount = Utils.findRequiredViewAsType(source, R.id.tv_attend_count, "field 'mTvAttendCount'", TextView.class);
    target.mTvLeaveCount = Utils.findRequiredViewAsType(source, R.id.tv_leave_count, "field 'mTvLeaveCount'", TextView.class);
    // mLlLeave and mLlAbsent are the containers whose visibility the adapter switches, while the
    // text views inside them hold the counts.
    target.mLlLeave = Utils.findRequiredViewAsType(source, R.id.ll_leave, "field 'mLlLeave'", LinearLayout.class);
    target.mTvAbsentCount = Utils.findRequiredViewAsType(source, R.id.tv_absent_count, "field 'mTvAbsentCount'", TextView.class);
    target.mLlAbsent = Utils.findRequiredViewAsType(source, R.id.ll_absent, "field 'mLlAbsent'", LinearLayout.class);
    target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'mTvCreateTime'", TextView.class);
    // The dividers are bound as plain View, because only their visibility is changed.
    target.mDivider1 = Utils.findRequiredView(source, R.id.view_divider_1, "field 'mDivider1'");
    target.mDivider2 = Utils.findRequiredView(source, R.id.view_divider_2, "field 'mDivider2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassDetailAttendRecordAdapter.ClassDetailAttendRecordAdapterHolder target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the holder keeps no reference to the row's views.
    target.mTvAttendTime = null;
    target.mTvTeaName = null;
    target.mTvCourseSubject = null;
    target.mTvStudentCount = null;
    target.mTvAttendCount = null;
    target.mTvLeaveCount = null;
    target.mLlLeave = null;
    target.mTvAbsentCount = null;
    target.mLlAbsent = null;
    target.mTvCreateTime = null;
    target.mDivider1 = null;
    target.mDivider2 = null;
  }
}
