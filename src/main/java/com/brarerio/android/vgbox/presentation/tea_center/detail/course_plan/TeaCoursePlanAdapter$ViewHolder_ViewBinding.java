/*
 * Wires the seven views of one course plan row into a TeaCoursePlanAdapter.ViewHolder, then
 * releases them. The constructor looks each view up by id in the row's root view and stores it in
 * the holder; unbind clears those fields and may run only once.
 */
package com.brarerio.android.vgbox.presentation.tea_center.detail.course_plan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class TeaCoursePlanAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TeaCoursePlanAdapter.ViewHolder target;

  @UiThread
  public TeaCoursePlanAdapter$ViewHolder_ViewBinding(TeaCoursePlanAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view has the wrong type,
    // naming the field in the message, so a broken layout fails when the row is created.
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'mTvClass'", TextView.class);
    target.mTvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'mTvTeacher'", TextView.class);
    target.mViewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'mViewDivider'");
    target.mTvClassAddress = Utils.findRequiredViewAsType(source, R.id.tv_class_address, "field 'mTvClassAddress'", TextView.class);
    target.mTvAttendNum = Utils.findRequiredViewAsType(source, R.id.tv_attend_num, "field 'mTvAttendNum'", TextView.class);
    target.mViewBottomLine = Utils.findRequiredView(source, R.id.view_bottom_line, "field 'mViewBottomLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TeaCoursePlanAdapter.ViewHolder target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the row's views be freed even if the holder stays reachable.
    target.mTvTime = null;
    target.mTvClass = null;
    target.mTvTeacher = null;
    target.mViewDivider = null;
    target.mTvClassAddress = null;
    target.mTvAttendNum = null;
    target.mViewBottomLine = null;
  }
}
