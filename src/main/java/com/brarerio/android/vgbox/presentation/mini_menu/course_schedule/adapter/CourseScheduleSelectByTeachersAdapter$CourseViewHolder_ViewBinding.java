/*
 * Connects the twelve row views of CourseScheduleSelectByTeachersAdapter.CourseViewHolder to that
 * holder's fields, then releases them. The constructor looks up every id under the source view,
 * and each lookup is required to succeed. unbind nulls the same fields and rejects a second call.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class CourseScheduleSelectByTeachersAdapter$CourseViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder receiving the views. Set to null by unbind so a repeated unbind can be detected.
   */
  private CourseScheduleSelectByTeachersAdapter.CourseViewHolder target;

  @UiThread
  public CourseScheduleSelectByTeachersAdapter$CourseViewHolder_ViewBinding(
      CourseScheduleSelectByTeachersAdapter.CourseViewHolder target, View source) {
    this.target = target;

    // Both a FrameLayout at fl_select and an ImageView at iv_select are bound, so the course
    // layout must contain both ids with compatible view types.
    target.mFlSelect = Utils.findRequiredViewAsType(source, R.id.fl_select, "field 'mFlSelect'", FrameLayout.class);
    target.mIvSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'mIvSelect'", ImageView.class);
    // A missing id makes this lookup throw IllegalStateException naming the quoted field, so
    // layout mismatches show up when the row is created.
    target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
    target.mTvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'mTvLabel'", TextView.class);
    target.mLlCourseInfo = Utils.findRequiredViewAsType(source, R.id.ll_course_info, "field 'mLlCourseInfo'", LinearLayout.class);
    target.mTvCourseType = Utils.findRequiredViewAsType(source, R.id.tv_course_type, "field 'mTvCourseType'", TextView.class);
    target.mTvCourseSize = Utils.findRequiredViewAsType(source, R.id.tv_course_size, "field 'mTvCourseSize'", TextView.class);
    target.mTvChargeType = Utils.findRequiredViewAsType(source, R.id.tv_charge_type, "field 'mTvChargeType'", TextView.class);
    target.mTvCourseFee = Utils.findRequiredViewAsType(source, R.id.tv_course_fee, "field 'mTvCourseFee'", TextView.class);
    target.mTvImprove = Utils.findRequiredViewAsType(source, R.id.tv_improve, "field 'mTvImprove'", TextView.class);
    target.mTvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
    // Only the divider is bound as an untyped View, so any view class is accepted for v_divider.
    target.mVDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseScheduleSelectByTeachersAdapter.CourseViewHolder target = this.target;
    // unbind may run once. After that the target is null and this line throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field releases the holder's references to the row views.
    target.mFlSelect = null;
    target.mIvSelect = null;
    target.mTvCourseName = null;
    target.mTvLabel = null;
    target.mLlCourseInfo = null;
    target.mTvCourseType = null;
    target.mTvCourseSize = null;
    target.mTvChargeType = null;
    target.mTvCourseFee = null;
    target.mTvImprove = null;
    target.mTvDelete = null;
    target.mVDivider = null;
  }
}
