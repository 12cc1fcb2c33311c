/*
 * Connects OneToOneClassAdapter.ViewHolder to its row layout with ButterKnife. The constructor
 * looks up each view field by ID and resolves five color resources once, from the row's own
 * context. unbind clears the view references so the holder stops pointing at the layout.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.course_class.fragments;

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

public class OneToOneClassAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; null after unbind, which is how a second unbind is detected.
   */
  private OneToOneClassAdapter.ViewHolder target;

  @UiThread
  public OneToOneClassAdapter$ViewHolder_ViewBinding(OneToOneClassAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails at once, naming the field in its message, if the layout lacks
    // the ID or the view has another type.
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    target.mTvNameCourse = Utils.findRequiredViewAsType(source, R.id.tv_name_course, "field 'mTvNameCourse'", TextView.class);
    target.mIvStick = Utils.findRequiredViewAsType(source, R.id.iv_stick, "field 'mIvStick'", ImageView.class);
    target.mTvFinishCourse = Utils.findRequiredViewAsType(source, R.id.tv_finish_course, "field 'mTvFinishCourse'", TextView.class);
    target.mTvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'mTvTeacher'", TextView.class);
    target.mLlTeacher = Utils.findRequiredViewAsType(source, R.id.ll_teacher, "field 'mLlTeacher'", LinearLayout.class);
    target.mTvSchedule = Utils.findRequiredViewAsType(source, R.id.tv_schedule, "field 'mTvSchedule'", TextView.class);
    target.mLlSchedule = Utils.findRequiredViewAsType(source, R.id.ll_schedule, "field 'mLlSchedule'", LinearLayout.class);
    target.mIvArrowDown = Utils.findRequiredViewAsType(source, R.id.iv_arrow_down, "field 'mIvArrowDown'", ImageView.class);

    Context context = source.getContext();
    // Colors are plain ints resolved here, so unbind has nothing to clear for them.
    target.mBlackColor = ContextCompat.getColor(context, R.color.weilai_color_101);
    target.mGrayColor = ContextCompat.getColor(context, R.color.weilai_color_104);
    target.mBgGrayColor = ContextCompat.getColor(context, R.color.weilai_color_102);
    target.mRedColor = ContextCompat.getColor(context, R.color.weilai_color_112);
    target.mYellowColor = ContextCompat.getColor(context, R.color.weilai_color_1115);
  }

  @Override
  @CallSuper
  public void unbind() {
    OneToOneClassAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHead = null;
    target.mTvNameCourse = null;
    target.mIvStick = null;
    target.mTvFinishCourse = null;
    target.mTvTeacher = null;
    target.mLlTeacher = null;
    target.mTvSchedule = null;
    target.mLlSchedule = null;
    target.mIvArrowDown = null;
  }
}
