/*
 * Connects a CoursePlanAdapter.ViewHolder to the views of one inflated list row. The constructor
 * looks up each required view in the source row by its id and stores it in the matching holder
 * field. unbind later sets those fields back to null. ButterKnife.bind in the holder's constructor
 * creates this object, so the fields are filled before any bind pass reads them.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class CoursePlanAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CoursePlanAdapter.ViewHolder target;

  /**
   * Utils.findRequiredView and findRequiredViewAsType throw when an id is missing from the row
   * layout or the view has the wrong type. A layout change that drops one of these ids therefore
   * fails here, when the holder is created.
   */
  @UiThread
  public CoursePlanAdapter$ViewHolder_ViewBinding(CoursePlanAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'mTvClass'", TextView.class);
    target.mTvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'mTvTeacher'", TextView.class);
    target.mViewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'mViewDivider'");
    target.mTvClassAddress = Utils.findRequiredViewAsType(source, R.id.tv_class_address, "field 'mTvClassAddress'", TextView.class);
    target.mTvStateLabel = Utils.findRequiredViewAsType(source, R.id.tv_state_label, "field 'mTvStateLabel'", TextView.class);
    target.mTvSwapCourse = Utils.findRequiredViewAsType(source, R.id.tv_swap_course, "field 'mTvSwapCourse'", TextView.class);
    target.mViewBottomLine = Utils.findRequiredView(source, R.id.view_bottom_line, "field 'mViewBottomLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CoursePlanAdapter.ViewHolder target = this.target;
    // Clearing target first means a second unbind call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTime = null;
    target.mTvClass = null;
    target.mTvTeacher = null;
    target.mViewDivider = null;
    target.mTvClassAddress = null;
    target.mTvStateLabel = null;
    target.mTvSwapCourse = null;
    target.mViewBottomLine = null;
  }
}
