/*
 * Connects the view fields of a normal course row holder to the views in its item layout, and
 * later clears them, using ButterKnife's Unbinder contract. The constructor searches the source
 * view for each id and stores the result in the matching holder field. unbind releases the holder
 * and nulls those same fields. The constructor must run before the holder reads its fields, and
 * unbind can succeed only once per binding.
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

public class CourseArrangeSelectCourseAdapter$CourseViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. unbind sets this to null so that a second call can be
   * detected.
   */
  private CourseArrangeSelectCourseAdapter.CourseViewHolder target;

  @UiThread
  public CourseArrangeSelectCourseAdapter$CourseViewHolder_ViewBinding(
      CourseArrangeSelectCourseAdapter.CourseViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the requested
    // class. The quoted field name is used in that error message.
    target.mFlSelect = Utils.findRequiredViewAsType(source, R.id.fl_select, "field 'mFlSelect'", FrameLayout.class);
    target.mIvSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'mIvSelect'", ImageView.class);
    target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
    target.mTvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'mTvLabel'", TextView.class);
    target.mLlCourseInfo = Utils.findRequiredViewAsType(source, R.id.ll_course_info, "field 'mLlCourseInfo'", LinearLayout.class);
    target.mTvCourseType = Utils.findRequiredViewAsType(source, R.id.tv_course_type, "field 'mTvCourseType'", TextView.class);
    target.mTvCourseSize = Utils.findRequiredViewAsType(source, R.id.tv_course_size, "field 'mTvCourseSize'", TextView.class);
    target.mTvChargeType = Utils.findRequiredViewAsType(source, R.id.tv_charge_type, "field 'mTvChargeType'", TextView.class);
    target.mTvCourseFee = Utils.findRequiredViewAsType(source, R.id.tv_course_fee, "field 'mTvCourseFee'", TextView.class);
    // The divider is stored as a plain View, so no class check is made for it.
    target.mVDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseArrangeSelectCourseAdapter.CourseViewHolder target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlSelect = null;
    target.mIvSelect = null;
    target.mTvCourseName = null;
    target.mTvLabel = null;
    target.mLlCourseInfo = null;
    target.mTvCourseType = null;
    target.mTvCourseSize = null;
    target.mTvChargeType = null;
    target.mTvCourseFee = null;
    target.mVDivider = null;
  }
}
