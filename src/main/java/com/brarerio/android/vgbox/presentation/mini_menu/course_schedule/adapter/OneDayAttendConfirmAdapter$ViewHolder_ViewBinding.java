/*
 * Fills the view and color fields of OneDayAttendConfirmAdapter.ViewHolder from one inflated row,
 * and clears them again on unbind. ButterKnife.bind in the holder's constructor creates this
 * object. The lookups therefore run once per holder, before refresh reads any field.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.adapter;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class OneDayAttendConfirmAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OneDayAttendConfirmAdapter.ViewHolder target;

  @UiThread
  public OneDayAttendConfirmAdapter$ViewHolder_ViewBinding(
      OneDayAttendConfirmAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the row layout lacks the id or the view there is not a
    // TextView. The quoted field name is put into that error message.
    target.mTvLeaveTime = Utils.findRequiredViewAsType(source, R.id.tv_leave_time, "field 'mTvLeaveTime'", TextView.class);
    target.mTvCourseTarget = Utils.findRequiredViewAsType(source, R.id.tv_course_target, "field 'mTvCourseTarget'", TextView.class);
    target.mTvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'mTvTeacher'", TextView.class);
    target.mTvClassAddress = Utils.findRequiredViewAsType(source, R.id.tv_class_address, "field 'mTvClassAddress'", TextView.class);
    target.mTvCourseFinishConfirm = Utils.findRequiredViewAsType(source, R.id.tv_course_finish_confirm, "field 'mTvCourseFinishConfirm'", TextView.class);
    target.mTvCourseStatus = Utils.findRequiredViewAsType(source, R.id.tv_course_status, "field 'mTvCourseStatus'", TextView.class);

    // The four colors are resolved once against the row's own context, so they follow that
    // context's theme and configuration.
    Context context = source.getContext();
    target.greenColor = ContextCompat.getColor(context, R.color.weilai_color_1aac19);
    target.grayColor = ContextCompat.getColor(context, R.color.weilai_color_104);
    target.yellowColor = ContextCompat.getColor(context, R.color.weilai_color_1115);
    target.blueColor = ContextCompat.getColor(context, R.color.weilai_color_003);
  }

  @Override
  @CallSuper
  public void unbind() {
    OneDayAttendConfirmAdapter.ViewHolder target = this.target;
    // A second call to unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are reset here. The four color ints keep their values, since a
    // primitive cannot be cleared to null.
    target.mTvLeaveTime = null;
    target.mTvCourseTarget = null;
    target.mTvTeacher = null;
    target.mTvClassAddress = null;
    target.mTvCourseFinishConfirm = null;
    target.mTvCourseStatus = null;
  }
}
