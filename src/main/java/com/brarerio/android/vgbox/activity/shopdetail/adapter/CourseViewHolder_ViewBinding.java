/*
 * Connects CourseViewHolder's view fields to views looked up by id in the row, and sets them back
 * to null on unbind. The binding holds the target until unbind is called, and it can be unbound
 * only once.
 */
package com.brarerio.android.vgbox.activity.shopdetail.adapter;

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
  private CourseViewHolder target;

  /**
   * Each lookup throws if the id is missing from the layout, naming the field in its message. The
   * typed lookups also check the view's class.
   */
  @UiThread
  public CourseViewHolder_ViewBinding(CourseViewHolder target, View source) {
    this.target = target;

    // viewLine and mViewLevelTime are declared as plain View, so they use the untyped lookup.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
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
    target.mRelFullMuch = Utils.findRequiredViewAsType(source, R.id.rel_full_much, "field 'mRelFullMuch'", RelativeLayout.class);
  }

  /**
   * Subclasses must call this. target is cleared before the fields, so a second call finds null
   * and throws instead of clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    CourseViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row views once it is unbound.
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
