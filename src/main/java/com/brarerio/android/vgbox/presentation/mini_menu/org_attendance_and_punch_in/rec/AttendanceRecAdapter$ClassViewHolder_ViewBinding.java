/*
 * Connects a ClassViewHolder to its item layout through ButterKnife. The constructor looks up each
 * view by id in the item view, stores it in the holder's package-visible field, and resolves four
 * colors from that view's context into int fields. The holder's refresh reads these fields, so
 * binding must finish before any refresh runs. unbind releases the view references and may run
 * only once, because a second call finds target already null and throws.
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
 * Holds one holder for its whole bound life; unbind is the only step that ends it.
 */
public class AttendanceRecAdapter$ClassViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null so a repeated unbind is detected.
   */
  private AttendanceRecAdapter.ClassViewHolder target;

  @UiThread
  public AttendanceRecAdapter$ClassViewHolder_ViewBinding(AttendanceRecAdapter.ClassViewHolder target, View source) {
    this.target = target;

    // Each required lookup fails at once with a message naming the field if the item layout lacks
    // the id or the view has another type, so the layout must contain every id listed here.
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvRecNum = Utils.findRequiredViewAsType(source, R.id.tv_rec_num, "field 'mTvRecNum'", TextView.class);
    target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
    target.mTvSingleTag = Utils.findRequiredViewAsType(source, R.id.tv_single_tag, "field 'mTvSingleTag'", TextView.class);
    target.mTvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'mTvTab'", TextView.class);
    target.mTvAttendStatus = Utils.findRequiredViewAsType(source, R.id.tv_attend_status, "field 'mTvAttendStatus'", TextView.class);
    target.mTvAttendTime = Utils.findRequiredViewAsType(source, R.id.tv_attend_time, "field 'mTvAttendTime'", TextView.class);
    target.mTvCourseConsume = Utils.findRequiredViewAsType(source, R.id.tv_course_consume, "field 'mTvCourseConsume'", TextView.class);
    target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
    target.mLlCourseName = Utils.findRequiredViewAsType(source, R.id.ll_course_name, "field 'mLlCourseName'", LinearLayout.class);
    target.mTvStuNum = Utils.findRequiredViewAsType(source, R.id.tv_stu_num, "field 'mTvStuNum'", TextView.class);
    target.mTvAttendNum = Utils.findRequiredViewAsType(source, R.id.tv_attend_num, "field 'mTvAttendNum'", TextView.class);
    target.mTvLeaveNum = Utils.findRequiredViewAsType(source, R.id.tv_leave_num, "field 'mTvLeaveNum'", TextView.class);
    target.mTvAbsenceNum = Utils.findRequiredViewAsType(source, R.id.tv_absence_num, "field 'mTvAbsenceNum'", TextView.class);
    // mTvStuInfo is looked up as a LinearLayout, and the class passed here must match the holder's
    // declared field type.
    target.mTvStuInfo = Utils.findRequiredViewAsType(source, R.id.tv_stu_info, "field 'mTvStuInfo'", LinearLayout.class);
    target.mTvTeaName = Utils.findRequiredViewAsType(source, R.id.tv_tea_name, "field 'mTvTeaName'", TextView.class);
    target.mTvTeaNameHint = Utils.findRequiredViewAsType(source, R.id.tv_tea_name_hint, "field 'mTvTeaNameHint'", TextView.class);
    // The two dividers are fetched as plain Views, so no type check is made on them.
    target.mDivider1 = Utils.findRequiredView(source, R.id.view_divider_1, "field 'mDivider1'");
    target.mDivider2 = Utils.findRequiredView(source, R.id.view_divider_2, "field 'mDivider2'");
    // The colors are resolved once per holder from the item view's context, not on every refresh.
    Context context = source.getContext();
    target.color_grey = ContextCompat.getColor(context, R.color.weilai_color_104);
    target.color_blue = ContextCompat.getColor(context, R.color.weilai_color_003);
    target.color_black = ContextCompat.getColor(context, R.color.weilai_color_101);
    target.color_red = ContextCompat.getColor(context, R.color.weilai_color_106);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the holder's fields can still be cleared after this.target is nulled.
    AttendanceRecAdapter.ClassViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are cleared; the color ints stay on the holder because they hold no
    // view.
    target.mTvTime = null;
    target.mTvRecNum = null;
    target.mTvClassName = null;
    target.mTvSingleTag = null;
    target.mTvTab = null;
    target.mTvAttendStatus = null;
    target.mTvAttendTime = null;
    target.mTvCourseConsume = null;
    target.mTvCourseName = null;
    target.mLlCourseName = null;
    target.mTvStuNum = null;
    target.mTvAttendNum = null;
    target.mTvLeaveNum = null;
    target.mTvAbsenceNum = null;
    target.mTvStuInfo = null;
    target.mTvTeaName = null;
    target.mTvTeaNameHint = null;
    target.mDivider1 = null;
    target.mDivider2 = null;
  }
}
