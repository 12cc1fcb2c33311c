/*
 * Looks up every view a course list row's holder needs from the row's root view and stores each
 * one in the matching holder field, then clears them all again on unbind. The constructor runs
 * once when the holder is built. unbind may run only once after that, because its first call drops
 * the target reference it depends on. A missing id or a wrong view class in the row layout fails
 * at construction rather than later, during binding.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.course_class.all_course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class AllCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. It is non-null from construction until the first unbind, which
   * uses null as the already-cleared marker.
   */
  private AllCourseAdapter.ViewHolder target;

  /**
   * Must run on the main thread, since the views it looks up belong to the UI.
   */
  @UiThread
  public AllCourseAdapter$ViewHolder_ViewBinding(AllCourseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the given class. If the view is
    // absent it throws, with the quoted field description in the message, so a layout that lacks
    // any of these ids cannot produce a half-bound holder.
    target.mRlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'mRlParent'", RelativeLayout.class);
    target.mTvCourseType = Utils.findRequiredViewAsType(source, R.id.tv_course_type, "field 'mTvCourseType'", TextView.class);
    // The id iv_label feeds the field mIvStopLabel. The names differ, so search by id when editing
    // the layout.
    target.mIvStopLabel = Utils.findRequiredViewAsType(source, R.id.iv_label, "field 'mIvStopLabel'", ImageView.class);
    target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
    target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
    target.mTvCourseLabel = Utils.findRequiredViewAsType(source, R.id.tv_course_label, "field 'mTvCourseLabel'", TextView.class);
    target.mTvCourseStop = Utils.findRequiredViewAsType(source, R.id.tv_course_stop, "field 'mTvCourseStop'", TextView.class);
    target.mTvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'mTvSubject'", TextView.class);
    target.mLlSubject = Utils.findRequiredViewAsType(source, R.id.ll_subject, "field 'mLlSubject'", LinearLayout.class);
    target.mTvOnClassHour = Utils.findRequiredViewAsType(source, R.id.tv_on_class_hour, "field 'mTvOnClassHour'", TextView.class);
    target.mLlOnClassHour = Utils.findRequiredViewAsType(source, R.id.ll_on_class_hour, "field 'mLlOnClassHour'", LinearLayout.class);
    target.mTvOnSchedule = Utils.findRequiredViewAsType(source, R.id.tv_on_schedule, "field 'mTvOnSchedule'", TextView.class);
    target.mLlOnSchedule = Utils.findRequiredViewAsType(source, R.id.ll_on_schedule, "field 'mLlOnSchedule'", LinearLayout.class);
    target.mTvOnTime = Utils.findRequiredViewAsType(source, R.id.tv_on_time, "field 'mTvOnTime'", TextView.class);
    target.mLlOnTime = Utils.findRequiredViewAsType(source, R.id.ll_on_time, "field 'mLlOnTime'", LinearLayout.class);
    target.mLlChargeStandard = Utils.findRequiredViewAsType(source, R.id.ll_charge_standard, "field 'mLlChargeStandard'", LinearLayout.class);
    target.mTvClassNumHint = Utils.findRequiredViewAsType(source, R.id.tv_class_num_hint, "field 'mTvClassNumHint'", TextView.class);
    target.mTvClassNum = Utils.findRequiredViewAsType(source, R.id.tv_class_num, "field 'mTvClassNum'", TextView.class);
    target.mLlClass = Utils.findRequiredViewAsType(source, R.id.ll_class, "field 'mLlClass'", LinearLayout.class);
    target.mTvTeacherNum = Utils.findRequiredViewAsType(source, R.id.tv_teacher_num, "field 'mTvTeacherNum'", TextView.class);
    target.mLlTeacher = Utils.findRequiredViewAsType(source, R.id.ll_teacher, "field 'mLlTeacher'", LinearLayout.class);
    target.mTvAddressNum = Utils.findRequiredViewAsType(source, R.id.tv_address_num, "field 'mTvAddressNum'", TextView.class);
    target.mLlClassTeacherAddress = Utils.findRequiredViewAsType(source, R.id.ll_class_teacher_address, "field 'mLlClassTeacherAddress'", LinearLayout.class);
    target.mLlAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'mLlAddress'", LinearLayout.class);
    // The three placeholder containers are bound next to their real rows because the adapter
    // always shows one of each pair and hides the other.
    target.mLlClassPlaceholder = Utils.findRequiredViewAsType(source, R.id.ll_class_placeholder, "field 'mLlClassPlaceholder'", LinearLayout.class);
    target.mLlTeacherPlaceholder = Utils.findRequiredViewAsType(source, R.id.ll_teacher_placeholder, "field 'mLlTeacherPlaceholder'", LinearLayout.class);
    target.mLlAddressPlaceholder = Utils.findRequiredViewAsType(source, R.id.ll_address_placeholder, "field 'mLlAddressPlaceholder'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the reference into a local first, so the holder fields can still be cleared after the
    // member reference is set to null.
    AllCourseAdapter.ViewHolder target = this.target;
    // A second unbind finds null here and throws instead of quietly succeeding.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling each field lets the row views be collected while the holder object is still
    // referenced. Reading any of these fields afterwards yields null.
    target.mRlParent = null;
    target.mTvCourseType = null;
    target.mIvStopLabel = null;
    target.mIvArrow = null;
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
    target.mTvClassNumHint = null;
    target.mTvClassNum = null;
    target.mLlClass = null;
    target.mTvTeacherNum = null;
    target.mLlTeacher = null;
    target.mTvAddressNum = null;
    target.mLlClassTeacherAddress = null;
    target.mLlAddress = null;
    target.mLlClassPlaceholder = null;
    target.mLlTeacherPlaceholder = null;
    target.mLlAddressPlaceholder = null;
  }
}
