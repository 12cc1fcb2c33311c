/*
 * Connects a ClassViewHolder to its row layout. The constructor looks up fourteen views by id into
 * the holder's fields and resolves three colors from the row's context, and unbind drops those
 * view references once. ButterKnife.bind in the ClassViewHolder constructor runs this constructor,
 * so every id listed here must exist in the layout that holder is created with.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_and_punch_in.rec.by_tea;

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

public class AttendanceTeaRecAdapter$ClassViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being filled; unbind sets it to null so that a second call can be detected.
   */
  private AttendanceTeaRecAdapter.ClassViewHolder target;

  @UiThread
  public AttendanceTeaRecAdapter$ClassViewHolder_ViewBinding(
      AttendanceTeaRecAdapter.ClassViewHolder target, View source) {
    this.target = target;

    // Each required lookup fails at binding time if the id is absent or the view has another type,
    // and the quoted field name identifies the failing field in that error.
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvRecNum = Utils.findRequiredViewAsType(source, R.id.tv_rec_num, "field 'mTvRecNum'", TextView.class);
    target.mTvTeaName = Utils.findRequiredViewAsType(source, R.id.tv_tea_name, "field 'mTvTeaName'", TextView.class);
    target.mTvAttendTime = Utils.findRequiredViewAsType(source, R.id.tv_attend_time, "field 'mTvAttendTime'", TextView.class);
    target.mTvClassText = Utils.findRequiredViewAsType(source, R.id.tv_class_text, "field 'mTvClassText'", TextView.class);
    target.mTvConsume = Utils.findRequiredViewAsType(source, R.id.tv_consume, "field 'mTvConsume'", TextView.class);
    target.mTvStuNum = Utils.findRequiredViewAsType(source, R.id.tv_stu_num, "field 'mTvStuNum'", TextView.class);
    target.mTvAttendNum = Utils.findRequiredViewAsType(source, R.id.tv_attend_num, "field 'mTvAttendNum'", TextView.class);
    target.mTvLeaveNum = Utils.findRequiredViewAsType(source, R.id.tv_leave_num, "field 'mTvLeaveNum'", TextView.class);
    target.mTvAbsenceNum = Utils.findRequiredViewAsType(source, R.id.tv_absence_num, "field 'mTvAbsenceNum'", TextView.class);
    target.mTvAttendStatus = Utils.findRequiredViewAsType(source, R.id.tv_attend_status, "field 'mTvAttendStatus'", TextView.class);
    target.mLlStuInfo = Utils.findRequiredViewAsType(source, R.id.ll_class_stu_info, "field 'mLlStuInfo'", LinearLayout.class);
    target.mDivider1 = Utils.findRequiredView(source, R.id.view_divider_1, "field 'mDivider1'");
    target.mDivider2 = Utils.findRequiredView(source, R.id.view_divider_2, "field 'mDivider2'");

    // The colors are resolved once per holder from the row view's context, not on each refresh.
    Context context = source.getContext();
    target.color_grey = ContextCompat.getColor(context, R.color.weilai_color_104);
    target.color_blue = ContextCompat.getColor(context, R.color.weilai_color_003);
    target.color_black = ContextCompat.getColor(context, R.color.weilai_color_101);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendanceTeaRecAdapter.ClassViewHolder target = this.target;
    // Unbinding twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so this binder keeps no reference to the holder
    // after unbind returns.
    this.target = null;

    target.mTvTime = null;
    target.mTvRecNum = null;
    target.mTvTeaName = null;
    target.mTvAttendTime = null;
    target.mTvClassText = null;
    target.mTvConsume = null;
    target.mTvStuNum = null;
    target.mTvAttendNum = null;
    target.mTvLeaveNum = null;
    target.mTvAbsenceNum = null;
    target.mTvAttendStatus = null;
    target.mLlStuInfo = null;
    target.mDivider1 = null;
    target.mDivider2 = null;
  }
}
