/*
 * Binds a ClassViewHolder to its row: the constructor finds sixteen required child views in the
 * row and stores each in the holder's matching field. It then reads three colour resources through
 * the row's context into the holder's int colour fields. ButterKnife.bind, called in the holder's
 * constructor, reaches this class. unbind() is the counterpart and may run once; after it the
 * holder's view fields are null and its colour ints keep their values.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_and_punch_in.class_or_single.adapter;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class ClassOrSingleAdapter$ClassViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, so a second unbind call can be detected.
   */
  private ClassOrSingleAdapter.ClassViewHolder target;

  @UiThread
  public ClassOrSingleAdapter$ClassViewHolder_ViewBinding(ClassOrSingleAdapter.ClassViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required. If an id is absent from the row, or its view is not of the given
    // class, Utils throws an error naming the quoted field. The inflated row layout must therefore
    // contain every id used here.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvSingleTag = Utils.findRequiredViewAsType(source, R.id.tv_single_tag, "field 'mTvSingleTag'", TextView.class);
    target.mTvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'mTvTab'", TextView.class);
    target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
    target.mTvTeaName = Utils.findRequiredViewAsType(source, R.id.tv_tea_name, "field 'mTvTeaName'", TextView.class);
    target.mLlCourse = Utils.findRequiredViewAsType(source, R.id.ll_course, "field 'mLlCourse'", LinearLayout.class);
    target.mTvArrangeCount = Utils.findRequiredViewAsType(source, R.id.tv_arrange_count, "field 'mTvArrangeCount'", TextView.class);
    target.mLlStuinfo = Utils.findRequiredViewAsType(source, R.id.ll_stu_info, "field 'mLlStuinfo'", LinearLayout.class);
    target.mTvStuHint = Utils.findRequiredViewAsType(source, R.id.tv_stu_hint, "field 'mTvStuHint'", TextView.class);
    target.mTvStuNum = Utils.findRequiredViewAsType(source, R.id.tv_stu_num, "field 'mTvStuNum'", TextView.class);
    target.mLlCount = Utils.findRequiredViewAsType(source, R.id.ll_count, "field 'mLlCount'", LinearLayout.class);
    target.mTvCourseConsumeTip = Utils.findRequiredViewAsType(source, R.id.tv_course_consume_tip, "field 'mTvCourseConsumeTip'", TextView.class);
    target.mTvAttendTime = Utils.findRequiredViewAsType(source, R.id.tv_attend_time, "field 'mTvAttendTime'", TextView.class);
    target.mTvCourseConsume = Utils.findRequiredViewAsType(source, R.id.tv_course_consume, "field 'mTvCourseConsume'", TextView.class);
    target.mRlCourse = Utils.findRequiredViewAsType(source, R.id.rl_course, "field 'mRlCourse'", RelativeLayout.class);
    target.mTvSwapCourse = Utils.findRequiredViewAsType(source, R.id.tv_swap_course, "field 'mTvSwapCourse'", TextView.class);

    // Colours are resolved once per holder from the row's own context, so they follow that
    // context's theme. ContextCompat covers API levels whose Context has no getColor(int).
    Context context = source.getContext();
    target.color_grey = ContextCompat.getColor(context, R.color.weilai_color_104);
    target.color_blue = ContextCompat.getColor(context, R.color.weilai_color_003);
    target.color_black = ContextCompat.getColor(context, R.color.weilai_color_101);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassOrSingleAdapter.ClassViewHolder target = this.target;
    // A second call fails at once instead of silently nulling fields of a holder that may already
    // be bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view references are dropped, releasing the row's views; the colour ints stay set.
    target.mTvName = null;
    target.mTvSingleTag = null;
    target.mTvTab = null;
    target.mTvCourseName = null;
    target.mTvTeaName = null;
    target.mLlCourse = null;
    target.mTvArrangeCount = null;
    target.mLlStuinfo = null;
    target.mTvStuHint = null;
    target.mTvStuNum = null;
    target.mLlCount = null;
    target.mTvCourseConsumeTip = null;
    target.mTvAttendTime = null;
    target.mTvCourseConsume = null;
    target.mRlCourse = null;
    target.mTvSwapCourse = null;
  }
}
