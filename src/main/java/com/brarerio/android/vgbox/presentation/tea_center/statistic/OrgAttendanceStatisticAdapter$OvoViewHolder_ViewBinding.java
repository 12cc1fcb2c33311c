/*
 * Assigns the ten view fields of the OvoViewHolder row and clears them again. The constructor
 * resolves each id inside the source view and stores it on the holder. Unbind drops the holder
 * reference first and then nulls each field, so a second unbind finds no target and throws.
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

public class OrgAttendanceStatisticAdapter$OvoViewHolder_ViewBinding implements Unbinder {
  private OrgAttendanceStatisticAdapter.OvoViewHolder target;

  @UiThread
  public OrgAttendanceStatisticAdapter$OvoViewHolder_ViewBinding(OrgAttendanceStatisticAdapter.OvoViewHolder target,
      View source) {
    this.target = target;

    // All lookups are required, so the row layout must contain every one of these ids with the
    // stated view classes. It needs none of the course or count ids that the regular row binds.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvSingleTag = Utils.findRequiredViewAsType(source, R.id.tv_single_tag, "field 'mTvSingleTag'", TextView.class);
    target.mLlName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'mLlName'", LinearLayout.class);
    target.mTvAttendancePer = Utils.findRequiredViewAsType(source, R.id.tv_attendance_per, "field 'mTvAttendancePer'", TextView.class);
    target.mFlAttendancePer = Utils.findRequiredViewAsType(source, R.id.fl_attendance_per, "field 'mFlAttendancePer'", FrameLayout.class);
    target.mTvTeaName = Utils.findRequiredViewAsType(source, R.id.tv_tea_name, "field 'mTvTeaName'", TextView.class);
    target.mTvCoursePlanHint = Utils.findRequiredViewAsType(source, R.id.tv_course_plan_hint, "field 'mTvCoursePlanHint'", TextView.class);
    target.mTvCoursePlan = Utils.findRequiredViewAsType(source, R.id.tv_course_plan, "field 'mTvCoursePlan'", TextView.class);
    target.mRlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'mRlRoot'", RelativeLayout.class);
    // Bound as a plain View without a type check.
    target.mViewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'mViewDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgAttendanceStatisticAdapter.OvoViewHolder target = this.target;
    // The check comes before any field is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvSingleTag = null;
    target.mLlName = null;
    target.mTvAttendancePer = null;
    target.mFlAttendancePer = null;
    target.mTvTeaName = null;
    target.mTvCoursePlanHint = null;
    target.mTvCoursePlan = null;
    target.mRlRoot = null;
    target.mViewDivider = null;
  }
}
