/*
 * Connects a StuCourseArrangeViewHolder to its card layout. The constructor finds each required
 * view by id, checks its class where a concrete type is requested, and writes it into the holder's
 * field. unbind clears those fields once and rejects a repeat call with IllegalStateException.
 */
package com.brarerio.android.vgbox.presentation.stu_notification.view_holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.RadiusEdgeImageView;

public class StuCourseArrangeViewHolder_ViewBinding implements Unbinder {
  /**
   * This is null once unbind has run.
   */
  private StuCourseArrangeViewHolder target;

  /**
   * Each lookup throws, naming the field from its description string, if the id is absent or the
   * view is not of the requested class. The two dividers are fetched as plain Views with no type
   * check.
   */
  @UiThread
  public StuCourseArrangeViewHolder_ViewBinding(StuCourseArrangeViewHolder target, View source) {
    this.target = target;

    target.mCvCourseArrange = Utils.findRequiredViewAsType(source, R.id.cv_course_arrange, "field 'mCvCourseArrange'", CardView.class);
    // This frame is the view the holder's constructor passes to setClickItemView, which works only
    // because binding has already filled it.
    target.mFlAskForLeave = Utils.findRequiredViewAsType(source, R.id.fl_ask_for_leave, "field 'mFlAskForLeave'", FrameLayout.class);
    target.mTvAskForLeave = Utils.findRequiredViewAsType(source, R.id.tv_ask_for_leave, "field 'mTvAskForLeave'", TextView.class);
    target.mTvCourseTime = Utils.findRequiredViewAsType(source, R.id.tv_course_time, "field 'mTvCourseTime'", TextView.class);
    target.mTvWeekDay = Utils.findRequiredViewAsType(source, R.id.tv_week_day, "field 'mTvWeekDay'", TextView.class);
    target.mLlCourseTime = Utils.findRequiredViewAsType(source, R.id.ll_course_time, "field 'mLlCourseTime'", LinearLayout.class);
    target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
    target.mIvOrgLogo = Utils.findRequiredViewAsType(source, R.id.iv_org_logo, "field 'mIvOrgLogo'", RadiusEdgeImageView.class);
    target.mTvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'mTvOrgName'", TextView.class);
    target.mTvTeaName = Utils.findRequiredViewAsType(source, R.id.tv_tea_name, "field 'mTvTeaName'", TextView.class);
    target.mTvClassAddress = Utils.findRequiredViewAsType(source, R.id.tv_class_address, "field 'mTvClassAddress'", TextView.class);
    // The tv_invite_name id is bound to mTvStuName, which refresh fills with the student name or a
    // placeholder.
    target.mTvStuName = Utils.findRequiredViewAsType(source, R.id.tv_invite_name, "field 'mTvStuName'", TextView.class);
    target.mVTeacherAddressDivider = Utils.findRequiredView(source, R.id.v_teacher_address_divider, "field 'mVTeacherAddressDivider'");
    target.mVAddressStuDivider = Utils.findRequiredView(source, R.id.v_address_stu_divider, "field 'mVAddressStuDivider'");
  }

  /**
   * Reads and clears target before touching fields, so a second call fails with a clear message
   * instead of dereferencing a null holder.
   */
  @Override
  @CallSuper
  public void unbind() {
    StuCourseArrangeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCvCourseArrange = null;
    target.mFlAskForLeave = null;
    target.mTvAskForLeave = null;
    target.mTvCourseTime = null;
    target.mTvWeekDay = null;
    target.mLlCourseTime = null;
    target.mTvClassName = null;
    target.mIvOrgLogo = null;
    target.mTvOrgName = null;
    target.mTvTeaName = null;
    target.mTvClassAddress = null;
    target.mTvStuName = null;
    target.mVTeacherAddressDivider = null;
    target.mVAddressStuDivider = null;
  }
}
