/*
 * Connects every view field of AdjustCourseAdapter.CourseArrangeViewHolder to the matching child
 * of an inflated row, and later clears those fields. The constructor looks up each id under the
 * source view through ButterKnife's Utils, so it must run after the row layout is inflated. A
 * missing id or a view of the wrong class fails at once with an exception naming the field. unbind
 * works only once per binding: it first drops the holder reference, then nulls every view field so
 * the holder no longer keeps the row's views.
 */
package com.brarerio.android.vgbox.presentation.stu_notification.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.RadiusEdgeImageView;

public class AdjustCourseAdapter$CourseArrangeViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. It is non-null from construction until unbind, and its
   * null state is the only marker that the bindings were cleared.
   */
  private AdjustCourseAdapter.CourseArrangeViewHolder target;

  /**
   * Must run on the UI thread, with source being the inflated row that contains all nineteen ids.
   * Lookups go in field order, so the first missing id stops the rest from being bound.
   */
  @UiThread
  public AdjustCourseAdapter$CourseArrangeViewHolder_ViewBinding(
      AdjustCourseAdapter.CourseArrangeViewHolder target, View source) {
    this.target = target;

    // Plain View fields use findRequiredView with no cast. The quoted field name appears only in
    // the exception message when the id is absent.
    target.mViewLine1 = Utils.findRequiredView(source, R.id.view_line_1, "field 'mViewLine1'");
    // findRequiredViewAsType also casts to the given class, so a layout that uses another widget
    // type under this id fails here rather than at first use.
    target.mIvLittleCircle = Utils.findRequiredViewAsType(source, R.id.iv_little_circle, "field 'mIvLittleCircle'", ImageView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvAdjustContentTitle = Utils.findRequiredViewAsType(source, R.id.tv_adjust_content_title, "field 'mTvAdjustContentTitle'", TextView.class);
    target.mLlTimeAdjustContent = Utils.findRequiredViewAsType(source, R.id.ll_time_adjust_content, "field 'mLlTimeAdjustContent'", LinearLayout.class);
    target.mViewLine2 = Utils.findRequiredView(source, R.id.view_line_2, "field 'mViewLine2'");
    target.mTvAskForLeave = Utils.findRequiredViewAsType(source, R.id.tv_ask_for_leave, "field 'mTvAskForLeave'", TextView.class);
    target.mTvCourseTime = Utils.findRequiredViewAsType(source, R.id.tv_course_time, "field 'mTvCourseTime'", TextView.class);
    target.mTvWeekDay = Utils.findRequiredViewAsType(source, R.id.tv_week_day, "field 'mTvWeekDay'", TextView.class);
    target.mLlCourseTime = Utils.findRequiredViewAsType(source, R.id.ll_course_time, "field 'mLlCourseTime'", LinearLayout.class);
    target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
    target.mIvOrgLogo = Utils.findRequiredViewAsType(source, R.id.iv_org_logo, "field 'mIvOrgLogo'", RadiusEdgeImageView.class);
    target.mTvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'mTvOrgName'", TextView.class);
    target.mTvTeaName = Utils.findRequiredViewAsType(source, R.id.tv_tea_name, "field 'mTvTeaName'", TextView.class);
    target.mVTeacherAddressDivider = Utils.findRequiredView(source, R.id.v_teacher_address_divider, "field 'mVTeacherAddressDivider'");
    target.mTvClassAddress = Utils.findRequiredViewAsType(source, R.id.tv_class_address, "field 'mTvClassAddress'", TextView.class);
    target.mVAddressStuDivider = Utils.findRequiredView(source, R.id.v_address_stu_divider, "field 'mVAddressStuDivider'");
    // The field is mTvStuName but the id is tv_invite_name, the same pair the @BindView on the
    // holder declares. A rename of either side has to keep them in step.
    target.mTvStuName = Utils.findRequiredViewAsType(source, R.id.tv_invite_name, "field 'mTvStuName'", TextView.class);
    target.mCvCourseArrange = Utils.findRequiredViewAsType(source, R.id.cv_course_arrange, "field 'mCvCourseArrange'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdjustCourseAdapter.CourseArrangeViewHolder target = this.target;
    // A second unbind finds target already null and throws, so callers must remember whether they
    // have unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so this binding stops referring to the holder even
    // though the holder object itself lives on.
    this.target = null;

    // All nineteen fields are nulled so the holder stops referencing views of a row it may
    // outlive. Code in the holder that touches these fields afterwards sees null.
    target.mViewLine1 = null;
    target.mIvLittleCircle = null;
    target.mTvTime = null;
    target.mTvAdjustContentTitle = null;
    target.mLlTimeAdjustContent = null;
    target.mViewLine2 = null;
    target.mTvAskForLeave = null;
    target.mTvCourseTime = null;
    target.mTvWeekDay = null;
    target.mLlCourseTime = null;
    target.mTvClassName = null;
    target.mIvOrgLogo = null;
    target.mTvOrgName = null;
    target.mTvTeaName = null;
    target.mVTeacherAddressDivider = null;
    target.mTvClassAddress = null;
    target.mVAddressStuDivider = null;
    target.mTvStuName = null;
    target.mCvCourseArrange = null;
  }
}
