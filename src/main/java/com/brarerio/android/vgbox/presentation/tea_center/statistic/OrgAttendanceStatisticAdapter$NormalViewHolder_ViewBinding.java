/*
 * Assigns the sixteen view fields of the regular statistics row holder and clears them again. The
 * constructor resolves each id inside the passed source view and stores the result on the matching
 * holder field. Unbind first drops this object's reference to the holder and then nulls every
 * field, so the holder stops referencing the row's views. Construction must come before unbind,
 * and unbind can succeed only once per binding.
 */
package com.brarerio.android.vgbox.presentation.tea_center.statistic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class OrgAttendanceStatisticAdapter$NormalViewHolder_ViewBinding implements Unbinder {
  private OrgAttendanceStatisticAdapter.NormalViewHolder target;

  @UiThread
  public OrgAttendanceStatisticAdapter$NormalViewHolder_ViewBinding(OrgAttendanceStatisticAdapter.NormalViewHolder target,
      View source) {
    this.target = target;

    // Every lookup here is required and typed: if the row layout lacks one of these ids, or the
    // view has another class, binding fails with an exception naming that field. Any layout used
    // with this holder must therefore contain all of these ids.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvSingleTag = Utils.findRequiredViewAsType(source, R.id.tv_single_tag, "field 'mTvSingleTag'", TextView.class);
    target.mTvFinishCourse = Utils.findRequiredViewAsType(source, R.id.tv_finish_course, "field 'mTvFinishCourse'", TextView.class);
    target.mLlName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'mLlName'", LinearLayout.class);
    target.mTvAttendancePer = Utils.findRequiredViewAsType(source, R.id.tv_attendance_per, "field 'mTvAttendancePer'", TextView.class);
    target.mFlAttendancePer = Utils.findRequiredViewAsType(source, R.id.fl_attendance_per, "field 'mFlAttendancePer'", FrameLayout.class);
    target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
    target.mTvTeaNameHint = Utils.findRequiredViewAsType(source, R.id.tv_tea_name_hint, "field 'mTvTeaNameHint'", TextView.class);
    target.mTvTeaName = Utils.findRequiredViewAsType(source, R.id.tv_tea_name, "field 'mTvTeaName'", TextView.class);
    target.mLlCourse = Utils.findRequiredViewAsType(source, R.id.ll_course, "field 'mLlCourse'", LinearLayout.class);
    target.mTvArrangeCount = Utils.findRequiredViewAsType(source, R.id.tv_arrange_count, "field 'mTvArrangeCount'", TextView.class);
    target.mTvStuHint = Utils.findRequiredViewAsType(source, R.id.tv_stu_hint, "field 'mTvStuHint'", TextView.class);
    target.mTvStuNum = Utils.findRequiredViewAsType(source, R.id.tv_stu_num, "field 'mTvStuNum'", TextView.class);
    target.mLlCount = Utils.findRequiredViewAsType(source, R.id.ll_count, "field 'mLlCount'", LinearLayout.class);
    target.mRlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'mRlRoot'", RelativeLayout.class);
    // The divider is bound as a plain View with no type check, so any view class with this id is
    // accepted.
    target.mViewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'mViewDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgAttendanceStatisticAdapter.NormalViewHolder target = this.target;
    // The check runs before anything is cleared, so a repeated unbind throws without touching the
    // holder's fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // One null for each field assigned in the constructor, in the same order.
    target.mTvName = null;
    target.mTvSingleTag = null;
    target.mTvFinishCourse = null;
    target.mLlName = null;
    target.mTvAttendancePer = null;
    target.mFlAttendancePer = null;
    target.mTvCourseName = null;
    target.mTvTeaNameHint = null;
    target.mTvTeaName = null;
    target.mLlCourse = null;
    target.mTvArrangeCount = null;
    target.mTvStuHint = null;
    target.mTvStuNum = null;
    target.mLlCount = null;
    target.mRlRoot = null;
    target.mViewDivider = null;
  }
}
