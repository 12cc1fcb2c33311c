/*
 * Connects a StuViewHolder to the student-row layout through ButterKnife. The constructor finds
 * every view by id in the item view, assigns it to the matching holder field, and resolves five
 * colors from the item view's context, including the gray tab background and the yellow stop-label
 * background that the holder's refresh uses. Compared with the class-row binding it adds the
 * no-class tag, the course-name hint and the consumption hint, and it binds no dividers and no
 * red. Binding must come before refresh, and unbind may be called only once.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_and_punch_in.rec;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

/**
 * Holds the student-row holder until unbind clears the reference.
 */
public class AttendanceRecAdapter$StuViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; a null value marks that unbind already ran.
   */
  private AttendanceRecAdapter.StuViewHolder target;

  @UiThread
  public AttendanceRecAdapter$StuViewHolder_ViewBinding(AttendanceRecAdapter.StuViewHolder target, View source) {
    this.target = target;

    // Each lookup fails immediately with the field name in its message if the id is absent from
    // the layout or maps to a view of another type, so the student layout must carry all these
    // ids.
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvRecNum = Utils.findRequiredViewAsType(source, R.id.tv_rec_num, "field 'mTvRecNum'", TextView.class);
    target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
    target.mTvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'mTvTab'", TextView.class);
    // The no-class tag and the consumption hint bound here exist only on the student layout, which
    // is why TYPE_SINGLE_CLASS rows also use that layout.
    target.mTvNoClassTag = Utils.findRequiredViewAsType(source, R.id.tv_tag_no_class, "field 'mTvNoClassTag'", TextView.class);
    target.mTvSingleTag = Utils.findRequiredViewAsType(source, R.id.tv_single_tag, "field 'mTvSingleTag'", TextView.class);
    target.mTvAttendStatus = Utils.findRequiredViewAsType(source, R.id.tv_attend_status, "field 'mTvAttendStatus'", TextView.class);
    target.mTvAttendTime = Utils.findRequiredViewAsType(source, R.id.tv_attend_time, "field 'mTvAttendTime'", TextView.class);
    target.mTvCourseConsume = Utils.findRequiredViewAsType(source, R.id.tv_course_consume, "field 'mTvCourseConsume'", TextView.class);
    target.mTvCourseNameHint = Utils.findRequiredViewAsType(source, R.id.tv_course_name_hint, "field 'mTvCourseNameHint'", TextView.class);
    target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
    target.mLlCourseName = Utils.findRequiredViewAsType(source, R.id.ll_course_name, "field 'mLlCourseName'", LinearLayout.class);
    target.mTvStuNum = Utils.findRequiredViewAsType(source, R.id.tv_stu_num, "field 'mTvStuNum'", TextView.class);
    target.mTvAttendNum = Utils.findRequiredViewAsType(source, R.id.tv_attend_num, "field 'mTvAttendNum'", TextView.class);
    target.mTvLeaveNum = Utils.findRequiredViewAsType(source, R.id.tv_leave_num, "field 'mTvLeaveNum'", TextView.class);
    target.mTvAbsenceNum = Utils.findRequiredViewAsType(source, R.id.tv_absence_num, "field 'mTvAbsenceNum'", TextView.class);
    // Declared as a LinearLayout, so the class given here has to match the holder field.
    target.mTvStuInfo = Utils.findRequiredViewAsType(source, R.id.tv_stu_info, "field 'mTvStuInfo'", LinearLayout.class);
    target.mTvTeaName = Utils.findRequiredViewAsType(source, R.id.tv_tea_name, "field 'mTvTeaName'", TextView.class);
    target.mTvTeaNameHint = Utils.findRequiredViewAsType(source, R.id.tv_tea_name_hint, "field 'mTvTeaNameHint'", TextView.class);
    target.mTvConsumeHint = Utils.findRequiredViewAsType(source, R.id.tv_consume_hint, "field 'mTvConsumeHint'", TextView.class);
    // Colors are read once at bind time from the item view's context; mBgGrayColor and
    // mYellowColor back the tab background chosen in refresh.
    Context context = source.getContext();
    target.color_grey = ContextCompat.getColor(context, R.color.weilai_color_104);
    target.color_blue = ContextCompat.getColor(context, R.color.weilai_color_003);
    target.color_black = ContextCompat.getColor(context, R.color.weilai_color_101);
    target.mBgGrayColor = ContextCompat.getColor(context, R.color.weilai_color_102);
    target.mYellowColor = ContextCompat.getColor(context, R.color.weilai_color_1115);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Local copy lets the fields be cleared after the reference is dropped; a second call throws.
    AttendanceRecAdapter.StuViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are nulled; the five color ints remain because they reference no view.
    target.mTvTime = null;
    target.mTvRecNum = null;
    target.mTvClassName = null;
    target.mTvTab = null;
    target.mTvNoClassTag = null;
    target.mTvSingleTag = null;
    target.mTvAttendStatus = null;
    target.mTvAttendTime = null;
    target.mTvCourseConsume = null;
    target.mTvCourseNameHint = null;
    target.mTvCourseName = null;
    target.mLlCourseName = null;
    target.mTvStuNum = null;
    target.mTvAttendNum = null;
    target.mTvLeaveNum = null;
    target.mTvAbsenceNum = null;
    target.mTvStuInfo = null;
    target.mTvTeaName = null;
    target.mTvTeaNameHint = null;
    target.mTvConsumeHint = null;
  }
}
