/*
 * Fills a course-plan row holder's fields from its item view: eleven views are looked up by id,
 * then four colors and four drawables are resolved from the view's context. The constructor must
 * run once per holder before that holder's refresh reads any of these fields. unbind nulls only
 * the view fields and leaves the colors and drawables in place, and calling it a second time
 * throws.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.adapter;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class OrgCourseArrangePlanAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrgCourseArrangePlanAdapter.ViewHolder target;

  @UiThread
  public OrgCourseArrangePlanAdapter$ViewHolder_ViewBinding(OrgCourseArrangePlanAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws when the id is absent or the view is not of the named class.
    // Both normal-row layouts the adapter can choose are bound through this one holder, so each of
    // them must carry every one of these ids.
    target.mTvPlanTime = Utils.findRequiredViewAsType(source, R.id.tv_plan_time, "field 'mTvPlanTime'", TextView.class);
    target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
    target.mTvTeaName = Utils.findRequiredViewAsType(source, R.id.tv_tea_name, "field 'mTvTeaName'", TextView.class);
    target.mTvClassAddress = Utils.findRequiredViewAsType(source, R.id.tv_class_address, "field 'mTvClassAddress'", TextView.class);
    target.mLlTeaClassAddress = Utils.findRequiredViewAsType(source, R.id.ll_tea_class_address, "field 'mLlTeaClassAddress'", LinearLayout.class);
    target.mTvAttendNum = Utils.findRequiredViewAsType(source, R.id.tv_attend_num, "field 'mTvAttendNum'", TextView.class);
    target.mTvCourseStatus = Utils.findRequiredViewAsType(source, R.id.tv_course_status, "field 'mTvCourseStatus'", TextView.class);
    target.mTvCourseFinishConfirm = Utils.findRequiredViewAsType(source, R.id.tv_course_finish_confirm, "field 'mTvCourseFinishConfirm'", TextView.class);
    // The iv_more view is stored in the field named mIvMoreClassImage, so here the layout id and
    // the field name differ.
    target.mIvMoreClassImage = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'mIvMoreClassImage'", ImageView.class);
    target.mLlClickHint = Utils.findRequiredViewAsType(source, R.id.ll_click_hint, "field 'mLlClickHint'", LinearLayout.class);
    target.mViewTeacherAddressDivider = Utils.findRequiredView(source, R.id.v_teacher_address_divider, "field 'mViewTeacherAddressDivider'");
    // Resource values are read through the item view's own context once, when the holder is bound,
    // not again on every refresh.
    Context context = source.getContext();
    target.greenColor = ContextCompat.getColor(context, R.color.weilai_color_1aac19);
    target.grayColor = ContextCompat.getColor(context, R.color.weilai_color_104);
    target.yellowColor = ContextCompat.getColor(context, R.color.weilai_color_1115);
    target.blueColor = ContextCompat.getColor(context, R.color.weilai_color_003);
    target.finishBg = ContextCompat.getDrawable(context, R.drawable.bg_trans_stroke_1aac19_radius_1);
    target.cancelBg = ContextCompat.getDrawable(context, R.drawable.bg_trans_stroke_999999_radius_1);
    target.progressBg = ContextCompat.getDrawable(context, R.drawable.bg_trans_stroke_ff9700_radius_1);
    target.planBg = ContextCompat.getDrawable(context, R.drawable.bg_trans_stroke_1797ce_radius_1);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgCourseArrangePlanAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind hits the null check above and
    // throws.
    this.target = null;

    target.mTvPlanTime = null;
    target.mTvClassName = null;
    target.mTvTeaName = null;
    target.mTvClassAddress = null;
    target.mLlTeaClassAddress = null;
    target.mTvAttendNum = null;
    target.mTvCourseStatus = null;
    target.mTvCourseFinishConfirm = null;
    target.mIvMoreClassImage = null;
    target.mLlClickHint = null;
    target.mViewTeacherAddressDivider = null;
  }
}
