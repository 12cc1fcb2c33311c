/*
 * Looks up the nine views of one OrgAttendConfirmAdapter.ViewHolder row and assigns them to its
 * fields, then clears them on unbind. ButterKnife.bind in the holder's constructor creates this
 * object, so every field is set before refresh runs.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.HeadLineATextView;

public class OrgAttendConfirmAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrgAttendConfirmAdapter.ViewHolder target;

  @UiThread
  public OrgAttendConfirmAdapter$ViewHolder_ViewBinding(OrgAttendConfirmAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    // The six count fields must be HeadLineATextView instances in the layout. A view of another
    // type under these ids makes the lookup fail at bind time, with the quoted field name in the
    // error.
    target.mTvPlanCourseNum = Utils.findRequiredViewAsType(source, R.id.tv_plan_course_num, "field 'mTvPlanCourseNum'", HeadLineATextView.class);
    target.mTvPlanTeaNum = Utils.findRequiredViewAsType(source, R.id.tv_plan_tea_num, "field 'mTvPlanTeaNum'", HeadLineATextView.class);
    target.mTvPlanStuNum = Utils.findRequiredViewAsType(source, R.id.tv_plan_stu_num, "field 'mTvPlanStuNum'", HeadLineATextView.class);
    target.mTvConfirmCourseNum = Utils.findRequiredViewAsType(source, R.id.tv_confirm_course_num, "field 'mTvConfirmCourseNum'", HeadLineATextView.class);
    target.mTvConfirmTeaNum = Utils.findRequiredViewAsType(source, R.id.tv_confirm_tea_num, "field 'mTvConfirmTeaNum'", HeadLineATextView.class);
    target.mTvConfirmStuNum = Utils.findRequiredViewAsType(source, R.id.tv_confirm_stu_num, "field 'mTvConfirmStuNum'", HeadLineATextView.class);
    target.mTvRedNum = Utils.findRequiredViewAsType(source, R.id.tv_red_num, "field 'mTvRedNum'", TextView.class);
    // The bottom line is looked up as a plain View, so only its presence is checked, not its type.
    target.mVLineBottom = Utils.findRequiredView(source, R.id.line_bottom, "field 'mVLineBottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgAttendConfirmAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the holder's fields are null, so refresh must not run on this holder again.
    target.mTvDate = null;
    target.mTvPlanCourseNum = null;
    target.mTvPlanTeaNum = null;
    target.mTvPlanStuNum = null;
    target.mTvConfirmCourseNum = null;
    target.mTvConfirmTeaNum = null;
    target.mTvConfirmStuNum = null;
    target.mTvRedNum = null;
    target.mVLineBottom = null;
  }
}
