/*
 * ButterKnife binding for CourseViewHolder that finds fifteen required views in the row's item
 * view and stores them in the holder's fields. viewLine and mViewLevelTime are looked up as plain
 * Views, and every other field is cast to its declared widget type. unbind clears all fifteen
 * fields and throws if it is called a second time.
 */
package com.brarerio.android.vgbox.activity.shopdetail.org_detail.course.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class CourseViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept until unbind so the fields can be cleared later.
   */
  private CourseViewHolder target;

  @UiThread
  public CourseViewHolder_ViewBinding(CourseViewHolder target, View source) {
    this.target = target;

    // findRequiredView performs no cast, which suits fields declared as plain View.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    // A view that exists but has another type than ImageView also makes construction fail, and the
    // message names the field.
    target.imgCourseLogo = Utils.findRequiredViewAsType(source, R.id.img_course_logo, "field 'imgCourseLogo'", ImageView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvCourseSummary = Utils.findRequiredViewAsType(source, R.id.tv_course_summary, "field 'tvCourseSummary'", TextView.class);
    target.mRelAll = Utils.findRequiredViewAsType(source, R.id.rel_all, "field 'mRelAll'", RelativeLayout.class);
    target.mRelLogo = Utils.findRequiredViewAsType(source, R.id.rel_logo, "field 'mRelLogo'", RelativeLayout.class);
    target.mTvCourseLevel = Utils.findRequiredViewAsType(source, R.id.tv_course_level, "field 'mTvCourseLevel'", TextView.class);
    target.mViewLevelTime = Utils.findRequiredView(source, R.id.view_level_time, "field 'mViewLevelTime'");
    target.mTvCourseTime = Utils.findRequiredViewAsType(source, R.id.tv_course_time, "field 'mTvCourseTime'", TextView.class);
    target.mLlRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'mLlRight'", LinearLayout.class);
    target.mTvJiage = Utils.findRequiredViewAsType(source, R.id.tv_jiage, "field 'mTvJiage'", TextView.class);
    target.mLlBottomPrice = Utils.findRequiredViewAsType(source, R.id.ll_bottom_price, "field 'mLlBottomPrice'", LinearLayout.class);
    target.mTvInsideDiscuss = Utils.findRequiredViewAsType(source, R.id.tv_inside_discuss, "field 'mTvInsideDiscuss'", TextView.class);
    target.mLlLevelTime = Utils.findRequiredViewAsType(source, R.id.ll_level_time, "field 'mLlLevelTime'", LinearLayout.class);
    // Binds the layout whose margins bindItem changes for the first row.
    target.mRelFullMuch = Utils.findRequiredViewAsType(source, R.id.rel_full_much, "field 'mRelFullMuch'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseViewHolder target = this.target;
    // A second unbind is rejected because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the holder's references to its row views after unbinding.
    target.viewLine = null;
    target.imgCourseLogo = null;
    target.tvCourseName = null;
    target.tvCourseSummary = null;
    target.mRelAll = null;
    target.mRelLogo = null;
    target.mTvCourseLevel = null;
    target.mViewLevelTime = null;
    target.mTvCourseTime = null;
    target.mLlRight = null;
    target.mTvJiage = null;
    target.mLlBottomPrice = null;
    target.mTvInsideDiscuss = null;
    target.mLlLevelTime = null;
    target.mRelFullMuch = null;
  }
}
