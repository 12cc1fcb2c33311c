/*
 * Binds the twelve views of a CourseViewHolder row from its item view and reads the two text
 * colours the holder switches between, then releases the views on unbind. Each lookup in the
 * constructor either yields a view of the named type or throws, so after construction every view
 * field is non-null. unbind reverses that for the view fields and can run only once per instance.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.adapter;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class CourseScheduleNormalConditionAdapter$CourseViewHolder_ViewBinding implements Unbinder {
  private CourseScheduleNormalConditionAdapter.CourseViewHolder target;

  @UiThread
  public CourseScheduleNormalConditionAdapter$CourseViewHolder_ViewBinding(CourseScheduleNormalConditionAdapter.CourseViewHolder target,
      View source) {
    this.target = target;

    target.mFlSelect = Utils.findRequiredViewAsType(source, R.id.fl_select, "field 'mFlSelect'", FrameLayout.class);
    target.mIvSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'mIvSelect'", ImageView.class);
    target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
    target.mTvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'mTvLabel'", TextView.class);
    target.mLlCourseInfo = Utils.findRequiredViewAsType(source, R.id.ll_course_info, "field 'mLlCourseInfo'", LinearLayout.class);
    target.mTvCourseType = Utils.findRequiredViewAsType(source, R.id.tv_course_type, "field 'mTvCourseType'", TextView.class);
    target.mTvCourseSize = Utils.findRequiredViewAsType(source, R.id.tv_course_size, "field 'mTvCourseSize'", TextView.class);
    target.mTvChargeType = Utils.findRequiredViewAsType(source, R.id.tv_charge_type, "field 'mTvChargeType'", TextView.class);
    target.mTvCourseFee = Utils.findRequiredViewAsType(source, R.id.tv_course_fee, "field 'mTvCourseFee'", TextView.class);
    target.mTvImprove = Utils.findRequiredViewAsType(source, R.id.tv_improve, "field 'mTvImprove'", TextView.class);
    target.mTvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
    // mVDivider uses findRequiredView without a type, so any View at v_divider is accepted and no
    // cast can fail.
    target.mVDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");

    // ContextCompat.getColor resolves each colour resource against the row's context. The holder
    // gets these values once, when the binding is built, not on each refresh.
    Context context = source.getContext();
    target.colorGrey = ContextCompat.getColor(context, R.color.color_grey_999999);
    target.colorBlack = ContextCompat.getColor(context, R.color.weilai_color_101);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseScheduleNormalConditionAdapter.CourseViewHolder target = this.target;
    // A second unbind on the same instance fails here rather than doing nothing, so the owner must
    // call it at most once.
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
    target.mTvImprove = null;
    target.mTvDelete = null;
    target.mVDivider = null;
  }
}
