/*
 * Connects an UpdateViewHolder to the twenty-five views of its row layout and lets them go again.
 * The constructor finds every view by id in the row's root view and assigns it to the matching
 * holder field, and it fails at once if the layout lacks one. unbind nulls exactly those fields,
 * so the holder no longer keeps the row's views reachable. The holder's refresh dereferences these
 * fields without null checks, so it must only run between construction and unbind.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class CourseScheduleDetailEditRecordAdapter$UpdateViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being filled in. It is kept only until unbind, which sets it to null and
   * uses that null to mark the binding as already cleared.
   */
  private CourseScheduleDetailEditRecordAdapter.UpdateViewHolder target;

  @UiThread
  public CourseScheduleDetailEditRecordAdapter$UpdateViewHolder_ViewBinding(CourseScheduleDetailEditRecordAdapter.UpdateViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches the view tree of source. A missing id, or a view of another class,
    // raises an exception that names the field given in the quoted description. The ids here must
    // therefore stay in step with both the layout and the holder's @BindView annotations.
    target.mIvLittleCircle = Utils.findRequiredViewAsType(source, R.id.iv_little_circle, "field 'mIvLittleCircle'", ImageView.class);
    target.mTvAdjustContentTitle = Utils.findRequiredViewAsType(source, R.id.tv_adjust_content_title, "field 'mTvAdjustContentTitle'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mLlTimeAdjustContent = Utils.findRequiredViewAsType(source, R.id.ll_time_adjust_content, "field 'mLlTimeAdjustContent'", LinearLayout.class);
    target.mViewLine2 = Utils.findRequiredView(source, R.id.view_line_2, "field 'mViewLine2'");
    target.mVTopLine = Utils.findRequiredView(source, R.id.v_top_line, "field 'mVTopLine'");
    target.mLlAdjustContent = Utils.findRequiredViewAsType(source, R.id.ll_adjust_content, "field 'mLlAdjustContent'", LinearLayout.class);
    target.mLlAdjustClassName = Utils.findRequiredViewAsType(source, R.id.ll_adjust_class_name, "field 'mLlAdjustClassName'", LinearLayout.class);
    target.mTvAdjustClassName = Utils.findRequiredViewAsType(source, R.id.tv_adjust_class_name, "field 'mTvAdjustClassName'", TextView.class);
    target.mLlAdjustTime = Utils.findRequiredViewAsType(source, R.id.ll_adjust_time, "field 'mLlAdjustTime'", LinearLayout.class);
    target.mTvAdjustTime = Utils.findRequiredViewAsType(source, R.id.tv_adjust_time, "field 'mTvAdjustTime'", TextView.class);
    target.mLlAdjustClassRoom = Utils.findRequiredViewAsType(source, R.id.ll_adjust_class_room, "field 'mLlAdjustClassRoom'", LinearLayout.class);
    target.mTvAdjustClassRoom = Utils.findRequiredViewAsType(source, R.id.tv_adjust_class_room, "field 'mTvAdjustClassRoom'", TextView.class);
    target.mLlAdjustTeachers = Utils.findRequiredViewAsType(source, R.id.ll_adjust_teachers, "field 'mLlAdjustTeachers'", LinearLayout.class);
    target.mTvAdjustTeachers = Utils.findRequiredViewAsType(source, R.id.tv_adjust_teachers, "field 'mTvAdjustTeachers'", TextView.class);
    // The three student fields are bound to ids that lack the "adjust" part of their field names:
    // ll_add_stu, tv_add_stu_hint and tv_add_stu. When renaming, change the id and the field
    // together.
    target.mLlAdjustAddStu = Utils.findRequiredViewAsType(source, R.id.ll_add_stu, "field 'mLlAdjustAddStu'", LinearLayout.class);
    target.mTvAdjustAddStuHint = Utils.findRequiredViewAsType(source, R.id.tv_add_stu_hint, "field 'mTvAdjustAddStuHint'", TextView.class);
    target.mTvAdjustAddStu = Utils.findRequiredViewAsType(source, R.id.tv_add_stu, "field 'mTvAdjustAddStu'", TextView.class);
    target.mLlRepeatTypeLayout = Utils.findRequiredViewAsType(source, R.id.ll_repeat_type_layout, "field 'mLlRepeatTypeLayout'", LinearLayout.class);
    target.mLlAdjustRepeatType = Utils.findRequiredViewAsType(source, R.id.ll_adjust_repeat_type, "field 'mLlAdjustRepeatType'", LinearLayout.class);
    target.mTvRepeatType = Utils.findRequiredViewAsType(source, R.id.tv_repeat_type, "field 'mTvRepeatType'", TextView.class);
    target.mLlAdjustRepeatPeriod = Utils.findRequiredViewAsType(source, R.id.ll_adjust_repeat_period, "field 'mLlAdjustRepeatPeriod'", LinearLayout.class);
    target.mTvRepeatPeriodHint = Utils.findRequiredViewAsType(source, R.id.tv_repeat_period_hint, "field 'mTvRepeatPeriodHint'", TextView.class);
    target.mTvRepeatPeriod = Utils.findRequiredViewAsType(source, R.id.tv_repeat_period, "field 'mTvRepeatPeriod'", TextView.class);
    target.mTvAdjustRepeatType = Utils.findRequiredViewAsType(source, R.id.tv_adjust_repeat_type, "field 'mTvAdjustRepeatType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseScheduleDetailEditRecordAdapter.UpdateViewHolder target = this.target;
    // Clearing target up front makes a second unbind fail, instead of touching a holder that has
    // already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These fields are nulled in the same order the constructor assigns them. A field added there
    // needs a matching null here, or the holder keeps a reference to that view.
    target.mIvLittleCircle = null;
    target.mTvAdjustContentTitle = null;
    target.mTvTime = null;
    target.mLlTimeAdjustContent = null;
    target.mViewLine2 = null;
    target.mVTopLine = null;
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
    target.mTvAdjustAddStuHint = null;
    target.mTvAdjustAddStu = null;
    target.mLlRepeatTypeLayout = null;
    target.mLlAdjustRepeatType = null;
    target.mTvRepeatType = null;
    target.mLlAdjustRepeatPeriod = null;
    target.mTvRepeatPeriodHint = null;
    target.mTvRepeatPeriod = null;
    target.mTvAdjustRepeatType = null;
  }
}
