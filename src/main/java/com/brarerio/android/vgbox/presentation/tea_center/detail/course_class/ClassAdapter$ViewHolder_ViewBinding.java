/*
 * Looks up the item row's child views by id and stores them, type-checked, into the
 * ClassAdapter.ViewHolder fields. It also resolves three colour resources into the holder's int
 * colour fields through the row's context. unbind reverses the view part: it nulls every view
 * field and may run only once, after which this binding holds no holder reference.
 */
package com.brarerio.android.vgbox.presentation.tea_center.detail.course_class;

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

public class ClassAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClassAdapter.ViewHolder target;

  /**
   * Runs when ButterKnife.bind is called with the holder and its item view. Each lookup throws an
   * exception naming the field if the id is absent or the view has another type, so the row layout
   * must contain all eleven ids.
   */
  @UiThread
  public ClassAdapter$ViewHolder_ViewBinding(ClassAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
    target.mTvFinishCourse = Utils.findRequiredViewAsType(source, R.id.tv_finish_course, "field 'mTvFinishCourse'", TextView.class);
    target.mTvBindCourse = Utils.findRequiredViewAsType(source, R.id.tv_bind_course, "field 'mTvBindCourse'", TextView.class);
    target.mLlBindCourse = Utils.findRequiredViewAsType(source, R.id.ll_bind_course, "field 'mLlBindCourse'", LinearLayout.class);
    target.mTvStuTea = Utils.findRequiredViewAsType(source, R.id.tv_stu_tea, "field 'mTvStuTea'", TextView.class);
    target.mLlStuTea = Utils.findRequiredViewAsType(source, R.id.ll_stu_tea, "field 'mLlStuTea'", LinearLayout.class);
    target.mTvSchedule = Utils.findRequiredViewAsType(source, R.id.tv_schedule, "field 'mTvSchedule'", TextView.class);
    target.mLlSchedule = Utils.findRequiredViewAsType(source, R.id.ll_schedule, "field 'mLlSchedule'", LinearLayout.class);
    target.mTvNextClassTime = Utils.findRequiredViewAsType(source, R.id.tv_next_class_time, "field 'mTvNextClassTime'", TextView.class);
    target.mLlNextClassTime = Utils.findRequiredViewAsType(source, R.id.ll_next_class_time, "field 'mLlNextClassTime'", LinearLayout.class);
    target.mIvArrowDown = Utils.findRequiredViewAsType(source, R.id.iv_arrow_down, "field 'mIvArrowDown'", ImageView.class);

    // Colours are read once per holder from the item view's context, so rebinding a recycled row
    // reuses these ints without further resource lookups.
    Context context = source.getContext();
    target.mBlackColor = ContextCompat.getColor(context, R.color.weilai_color_101);
    target.mGrayColor = ContextCompat.getColor(context, R.color.weilai_color_104);
    target.mRedColor = ContextCompat.getColor(context, R.color.weilai_color_112);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassAdapter.ViewHolder target = this.target;
    // A second unbind is treated as an error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before anything else is what makes the check above fire on any later
    // call.
    this.target = null;

    // The colour ints are primitives and stay set; only view references are released.
    target.mTvClassName = null;
    target.mTvFinishCourse = null;
    target.mTvBindCourse = null;
    target.mLlBindCourse = null;
    target.mTvStuTea = null;
    target.mLlStuTea = null;
    target.mTvSchedule = null;
    target.mLlSchedule = null;
    target.mTvNextClassTime = null;
    target.mLlNextClassTime = null;
    target.mIvArrowDown = null;
  }
}
