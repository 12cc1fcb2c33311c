/*
 * Binds a NoClassViewHolder to the row the adapter inflates from item_attendance_no_class. The
 * constructor finds eighteen required child views in that row and stores each in the holder's
 * matching field, including the checkbox and its touch frame. It then reads three colour resources
 * through the row's context into the holder's int colour fields. ButterKnife.bind in the holder's
 * constructor runs this, so the fields are ready before refresh uses them. unbind() may be called
 * once; it clears the view fields and leaves the colours as they are.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_and_punch_in.class_or_single.adapter;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class ClassOrSingleAdapter$NoClassViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null so a repeated unbind can be caught.
   */
  private ClassOrSingleAdapter.NoClassViewHolder target;

  @UiThread
  public ClassOrSingleAdapter$NoClassViewHolder_ViewBinding(
      ClassOrSingleAdapter.NoClassViewHolder target, View source) {
    this.target = target;

    // Every lookup is required. A missing id, or a view that is not the stated class, throws with
    // the quoted field text. The no-class layout must therefore define all eighteen ids, including
    // the ones it shares with the class row layout.
    target.mCheckbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckbox'", ImageView.class);
    target.mFlCk = Utils.findRequiredViewAsType(source, R.id.fl_ck, "field 'mFlCk'", FrameLayout.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'mTvClass'", TextView.class);
    target.mTvTagNoCourse = Utils.findRequiredViewAsType(source, R.id.tv_tag_no_course, "field 'mTvTagNoCourse'", TextView.class);
    target.mTvTagNoClass = Utils.findRequiredViewAsType(source, R.id.tv_tag_no_class, "field 'mTvTagNoClass'", TextView.class);
    target.mTvLastMoney = Utils.findRequiredViewAsType(source, R.id.tv_last_money, "field 'mTvLastMoney'", TextView.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    target.mLlCourseInfo = Utils.findRequiredViewAsType(source, R.id.ll_course_info, "field 'mLlCourseInfo'", LinearLayout.class);
    target.mLlEndTime = Utils.findRequiredViewAsType(source, R.id.ll_end_time, "field 'mLlEndTime'", LinearLayout.class);
    target.mTvAttendanceCount = Utils.findRequiredViewAsType(source, R.id.tv_attendance_count, "field 'mTvAttendanceCount'", TextView.class);
    target.mTvClassImageCount = Utils.findRequiredViewAsType(source, R.id.tv_class_image_count, "field 'mTvClassImageCount'", TextView.class);
    target.mRlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'mRlContent'", RelativeLayout.class);
    target.mTvCourseConsumeTip = Utils.findRequiredViewAsType(source, R.id.tv_course_consume_tip, "field 'mTvCourseConsumeTip'", TextView.class);
    target.mTvAttendTime = Utils.findRequiredViewAsType(source, R.id.tv_attend_time, "field 'mTvAttendTime'", TextView.class);
    target.mTvCourseConsume = Utils.findRequiredViewAsType(source, R.id.tv_course_consume, "field 'mTvCourseConsume'", TextView.class);
    target.mRlCourse = Utils.findRequiredViewAsType(source, R.id.rl_course, "field 'mRlCourse'", RelativeLayout.class);
    target.mTvSwapCourse = Utils.findRequiredViewAsType(source, R.id.tv_swap_course, "field 'mTvSwapCourse'", TextView.class);

    // Colour ints come from the row's context, so each holder holds resolved values rather than
    // resource ids. ContextCompat makes the call work on API levels where Context lacks
    // getColor(int).
    Context context = source.getContext();
    target.color_grey = ContextCompat.getColor(context, R.color.weilai_color_104);
    target.color_blue = ContextCompat.getColor(context, R.color.weilai_color_003);
    target.color_black = ContextCompat.getColor(context, R.color.weilai_color_101);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassOrSingleAdapter.NoClassViewHolder target = this.target;
    // Calling unbind twice throws instead of clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are nulled so the row's views can be released; the int colours need no
    // clearing.
    target.mCheckbox = null;
    target.mFlCk = null;
    target.mTvName = null;
    target.mTvClass = null;
    target.mTvTagNoCourse = null;
    target.mTvTagNoClass = null;
    target.mTvLastMoney = null;
    target.mTvEndTime = null;
    target.mLlCourseInfo = null;
    target.mLlEndTime = null;
    target.mTvAttendanceCount = null;
    target.mTvClassImageCount = null;
    target.mRlContent = null;
    target.mTvCourseConsumeTip = null;
    target.mTvAttendTime = null;
    target.mTvCourseConsume = null;
    target.mRlCourse = null;
    target.mTvSwapCourse = null;
  }
}
