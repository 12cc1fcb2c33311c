/*
 * Binds each view field of an OrgLeaveAdjustAdapter.ViewHolder to its child view, looked up by
 * resource id in the row's item view. It also clears those fields again. The constructor does all
 * 30 lookups at once, and unbind sets the holder reference and every bound field back to null. The
 * target field records whether bindings are live, so unbind may run only once after construction.
 * It throws if called again.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class OrgLeaveAdjustAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this object fills. It is non-null from construction until unbind, and
   * unbind uses its null state to detect a second call.
   */
  private OrgLeaveAdjustAdapter.ViewHolder target;

  /**
   * Runs on the UI thread with the inflated row as source. Every lookup goes through ButterKnife's
   * Utils.findRequiredViewAsType, which fails with an IllegalStateException if the id is absent
   * from the layout or the view is not of the requested class. The quoted field name is used only
   * to build that error message.
   */
  @UiThread
  public OrgLeaveAdjustAdapter$ViewHolder_ViewBinding(OrgLeaveAdjustAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each assignment writes straight into the holder's package-visible field, so the field names
    // here must stay in step with the declarations in OrgLeaveAdjustAdapter.ViewHolder.
    target.mTvAdjustContentTitle = Utils.findRequiredViewAsType(source, R.id.tv_adjust_content_title, "field 'mTvAdjustContentTitle'", TextView.class);
    target.mTvAdjustLabel = Utils.findRequiredViewAsType(source, R.id.tv_adjust_label, "field 'mTvAdjustLabel'", TextView.class);
    target.mTvLeaveLabel = Utils.findRequiredViewAsType(source, R.id.tv_leave_label, "field 'mTvLeaveLabel'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mLlTimeAdjustContent = Utils.findRequiredViewAsType(source, R.id.ll_time_adjust_content, "field 'mLlTimeAdjustContent'", LinearLayout.class);
    target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
    target.mTvRepeatType = Utils.findRequiredViewAsType(source, R.id.tv_repeat_type, "field 'mTvRepeatType'", TextView.class);
    target.mLlRepeatTypeLayout = Utils.findRequiredViewAsType(source, R.id.ll_repeat_type_layout, "field 'mLlRepeatTypeLayout'", LinearLayout.class);
    target.mLlAdjustRepeatType = Utils.findRequiredViewAsType(source, R.id.ll_adjust_repeat_type, "field 'mLlAdjustRepeatType'", LinearLayout.class);
    target.mLlAdjustRepeatPeriod = Utils.findRequiredViewAsType(source, R.id.ll_adjust_repeat_period, "field 'mLlAdjustRepeatPeriod'", LinearLayout.class);
    target.mTvRepeatPeriodHint = Utils.findRequiredViewAsType(source, R.id.tv_repeat_period_hint, "field 'mTvRepeatPeriodHint'", TextView.class);
    target.mTvRepeatPeriod = Utils.findRequiredViewAsType(source, R.id.tv_repeat_period, "field 'mTvRepeatPeriod'", TextView.class);
    target.mLlAdjustContent = Utils.findRequiredViewAsType(source, R.id.ll_adjust_content, "field 'mLlAdjustContent'", LinearLayout.class);
    target.mLlAdjustClassName = Utils.findRequiredViewAsType(source, R.id.ll_adjust_class_name, "field 'mLlAdjustClassName'", LinearLayout.class);
    target.mTvAdjustClassName = Utils.findRequiredViewAsType(source, R.id.tv_adjust_class_name, "field 'mTvAdjustClassName'", TextView.class);
    target.mLlAdjustTime = Utils.findRequiredViewAsType(source, R.id.ll_adjust_time, "field 'mLlAdjustTime'", LinearLayout.class);
    target.mTvAdjustTime = Utils.findRequiredViewAsType(source, R.id.tv_adjust_time, "field 'mTvAdjustTime'", TextView.class);
    target.mLlAdjustClassRoom = Utils.findRequiredViewAsType(source, R.id.ll_adjust_class_room, "field 'mLlAdjustClassRoom'", LinearLayout.class);
    target.mTvAdjustClassRoom = Utils.findRequiredViewAsType(source, R.id.tv_adjust_class_room, "field 'mTvAdjustClassRoom'", TextView.class);
    target.mLlAdjustTeachers = Utils.findRequiredViewAsType(source, R.id.ll_adjust_teachers, "field 'mLlAdjustTeachers'", LinearLayout.class);
    target.mTvAdjustTeachers = Utils.findRequiredViewAsType(source, R.id.tv_adjust_teachers, "field 'mTvAdjustTeachers'", TextView.class);
    // Field and id names differ in this pair and the next two: mLlAdjustAddStu binds
    // R.id.ll_add_stu, and the matching text views bind tv_add_stu and tv_add_stu_hint. Only the
    // id in the call decides which view is found.
    target.mLlAdjustAddStu = Utils.findRequiredViewAsType(source, R.id.ll_add_stu, "field 'mLlAdjustAddStu'", LinearLayout.class);
    target.mTvAdjustAddStu = Utils.findRequiredViewAsType(source, R.id.tv_add_stu, "field 'mTvAdjustAddStu'", TextView.class);
    target.mTvAdjustAddStuHint = Utils.findRequiredViewAsType(source, R.id.tv_add_stu_hint, "field 'mTvAdjustAddStuHint'", TextView.class);
    target.mTvLeaveTimeContent = Utils.findRequiredViewAsType(source, R.id.tv_leave_time_content, "field 'mTvLeaveTimeContent'", TextView.class);
    target.mLlLeaveTimeContent = Utils.findRequiredViewAsType(source, R.id.ll_leave_time_content, "field 'mLlLeaveTimeContent'", LinearLayout.class);
    target.mTvLeaveCourseContent = Utils.findRequiredViewAsType(source, R.id.tv_leave_course_content, "field 'mTvLeaveCourseContent'", TextView.class);
    target.mLlLeaveCourseContent = Utils.findRequiredViewAsType(source, R.id.ll_leave_course_content, "field 'mLlLeaveCourseContent'", LinearLayout.class);
    target.mLlAskForLeave = Utils.findRequiredViewAsType(source, R.id.ll_ask_for_leave, "field 'mLlAskForLeave'", LinearLayout.class);
    target.mTvAdjustRepeatType = Utils.findRequiredViewAsType(source, R.id.tv_adjust_repeat_type, "field 'mTvAdjustRepeatType'", TextView.class);
  }

  /**
   * Subclasses overriding this must call super so the fields below are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies the reference to a local first, so the holder can be detached from this binding
    // before its fields are cleared.
    OrgLeaveAdjustAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a repeated call fails loudly rather than doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each of the 30 fields set in the constructor, in the same order, so the holder no
    // longer keeps the row's views reachable.
    target.mTvAdjustContentTitle = null;
    target.mTvAdjustLabel = null;
    target.mTvLeaveLabel = null;
    target.mTvTime = null;
    target.mLlTimeAdjustContent = null;
    target.mTvClassName = null;
    target.mTvRepeatType = null;
    target.mLlRepeatTypeLayout = null;
    target.mLlAdjustRepeatType = null;
    target.mLlAdjustRepeatPeriod = null;
    target.mTvRepeatPeriodHint = null;
    target.mTvRepeatPeriod = null;
    target.mLlAdjustContent = null;
    target.mLlAdjustClassName = null;
    target.mTvAdjustClassName = null;
    target.mLlAdjustTime = null;
    target.mTvAdjustTime = null;
    target.mLlAdjustClassRoom = null;
    target.mTvAdjustClassRoom = null;
    target.mLlAdjustTeachers = null;
    target.mTvAdjustTeachers = null;
    target.mLlAdjustAddStu = null;
    target.mTvAdjustAddStu = null;
    target.mTvAdjustAddStuHint = null;
    target.mTvLeaveTimeContent = null;
    target.mLlLeaveTimeContent = null;
    target.mTvLeaveCourseContent = null;
    target.mLlLeaveCourseContent = null;
    target.mLlAskForLeave = null;
    target.mTvAdjustRepeatType = null;
  }
}
