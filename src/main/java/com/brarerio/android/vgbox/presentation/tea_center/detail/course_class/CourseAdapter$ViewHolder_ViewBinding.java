/*
 * Binds each view field of a course-list row holder to its child view and later clears those
 * fields again. The constructor looks up every id under the given source view with a required,
 * typed lookup and stores the result on the target holder. unbind drops the stored target first
 * and then nulls every field, so the holder no longer keeps the views. The constructor must run
 * before any holder field is read, and unbind may run only once per binding.
 */
package com.brarerio.android.vgbox.presentation.tea_center.detail.course_class;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class CourseAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The one holder whose fields this binding filled; a non-null value also marks the binding as
   * still active, which unbind checks.
   */
  private CourseAdapter.ViewHolder target;

  /**
   * Each lookup fails at once if the id is absent or its view is not of the stated class, and the
   * quoted field name goes into that failure message, so a layout change shows up here rather than
   * as a later null view.
   */
  @UiThread
  public CourseAdapter$ViewHolder_ViewBinding(CourseAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvCourseType = Utils.findRequiredViewAsType(source, R.id.tv_course_type, "field 'mTvCourseType'", TextView.class);
    target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
    target.mTvCourseLabel = Utils.findRequiredViewAsType(source, R.id.tv_course_label, "field 'mTvCourseLabel'", TextView.class);
    target.mTvCourseStop = Utils.findRequiredViewAsType(source, R.id.tv_course_stop, "field 'mTvCourseStop'", TextView.class);
    target.mTvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'mTvSubject'", TextView.class);
    // The LinearLayout rows are bound alongside their text views so the adapter can hide a whole
    // row rather than only its value text.
    target.mLlSubject = Utils.findRequiredViewAsType(source, R.id.ll_subject, "field 'mLlSubject'", LinearLayout.class);
    target.mTvOnClassHour = Utils.findRequiredViewAsType(source, R.id.tv_on_class_hour, "field 'mTvOnClassHour'", TextView.class);
    target.mLlOnClassHour = Utils.findRequiredViewAsType(source, R.id.ll_on_class_hour, "field 'mLlOnClassHour'", LinearLayout.class);
    target.mTvOnSchedule = Utils.findRequiredViewAsType(source, R.id.tv_on_schedule, "field 'mTvOnSchedule'", TextView.class);
    target.mLlOnSchedule = Utils.findRequiredViewAsType(source, R.id.ll_on_schedule, "field 'mLlOnSchedule'", LinearLayout.class);
    target.mTvOnTime = Utils.findRequiredViewAsType(source, R.id.tv_on_time, "field 'mTvOnTime'", TextView.class);
    target.mLlOnTime = Utils.findRequiredViewAsType(source, R.id.ll_on_time, "field 'mLlOnTime'", LinearLayout.class);
    target.mLlChargeStandard = Utils.findRequiredViewAsType(source, R.id.ll_charge_standard, "field 'mLlChargeStandard'", LinearLayout.class);
    target.mTvClassNum = Utils.findRequiredViewAsType(source, R.id.tv_class_num, "field 'mTvClassNum'", TextView.class);
    target.mLlClass = Utils.findRequiredViewAsType(source, R.id.ll_class, "field 'mLlClass'", LinearLayout.class);
    target.mTvTeacherNum = Utils.findRequiredViewAsType(source, R.id.tv_teacher_num, "field 'mTvTeacherNum'", TextView.class);
    target.mLlTeacher = Utils.findRequiredViewAsType(source, R.id.ll_teacher, "field 'mLlTeacher'", LinearLayout.class);
    target.mTvAddressNum = Utils.findRequiredViewAsType(source, R.id.tv_address_num, "field 'mTvAddressNum'", TextView.class);
    target.mLlClassTeacherAddress = Utils.findRequiredViewAsType(source, R.id.ll_class_teacher_address, "field 'mLlClassTeacherAddress'", LinearLayout.class);
    target.mLlAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'mLlAddress'", LinearLayout.class);
    target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
  }

  /**
   * A second call throws, because the first one sets target to null; copying it to a local lets
   * the fields be cleared after the shared reference is already gone.
   */
  @Override
  @CallSuper
  public void unbind() {
    CourseAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here; a field added there must also be added
    // here, or its view stays referenced.
    target.mTvCourseType = null;
    target.mTvCourseName = null;
    target.mTvCourseLabel = null;
    target.mTvCourseStop = null;
    target.mTvSubject = null;
    target.mLlSubject = null;
    target.mTvOnClassHour = null;
    target.mLlOnClassHour = null;
    target.mTvOnSchedule = null;
    target.mLlOnSchedule = null;
    target.mTvOnTime = null;
    target.mLlOnTime = null;
    target.mLlChargeStandard = null;
    target.mTvClassNum = null;
    target.mLlClass = null;
    target.mTvTeacherNum = null;
    target.mLlTeacher = null;
    target.mTvAddressNum = null;
    target.mLlClassTeacherAddress = null;
    target.mLlAddress = null;
    target.mIvArrow = null;
  }
}
