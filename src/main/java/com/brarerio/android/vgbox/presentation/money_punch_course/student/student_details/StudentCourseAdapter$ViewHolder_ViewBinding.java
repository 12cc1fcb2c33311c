/*
 * Fills each view field of a student-course list item holder by looking up a view by ID in the
 * item view, and clears those fields again on unbind. The constructor must run first, and unbind
 * may be called only once, because the target reference is what marks the bindings as live.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class StudentCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind; null means the bindings were already cleared.
   */
  private StudentCourseAdapter.ViewHolder target;

  @UiThread
  public StudentCourseAdapter$ViewHolder_ViewBinding(StudentCourseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the ID is missing from the source view; the quoted field name is used
    // in that error message.
    target.mRlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'mRlParent'", RelativeLayout.class);
    target.mTvCourseType = Utils.findRequiredViewAsType(source, R.id.tv_course_type, "field 'mTvCourseType'", TextView.class);
    target.mIvLabel = Utils.findRequiredViewAsType(source, R.id.iv_label, "field 'mIvLabel'", ImageView.class);
    target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
    target.mIvClassName = Utils.findRequiredViewAsType(source, R.id.iv_class_name, "field 'mIvClassName'", ImageView.class);
    target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
    target.mTvRemainCourse = Utils.findRequiredViewAsType(source, R.id.tv_remain_course, "field 'mTvRemainCourse'", TextView.class);
    target.mRlNoCourse = Utils.findRequiredViewAsType(source, R.id.rl_no_course, "field 'mRlNoCourse'", RelativeLayout.class);
    target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentCourseAdapter.ViewHolder target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields means a repeated call hits the check above.
    this.target = null;

    // Nulling every field drops the holder's references to the item views.
    target.mRlParent = null;
    target.mTvCourseType = null;
    target.mIvLabel = null;
    target.mTvCourseName = null;
    target.mIvClassName = null;
    target.mTvClassName = null;
    target.mTvRemainCourse = null;
    target.mRlNoCourse = null;
    target.mIvArrow = null;
  }
}
