/*
 * Looks up the row views of a ClassViewHolder inside its item view and stores them in the holder's
 * fields, together with a grey and a dark text colour. unbind later drops the view references. The
 * holder's fields are written directly, so they must stay accessible from this package and keep
 * these names and types for this class to compile.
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

public class CourseScheduleNormalConditionAdapter$ClassViewHolder_ViewBinding implements Unbinder {
  private CourseScheduleNormalConditionAdapter.ClassViewHolder target;

  @UiThread
  public CourseScheduleNormalConditionAdapter$ClassViewHolder_ViewBinding(CourseScheduleNormalConditionAdapter.ClassViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required. If the layout lacks an id, or the view there is not the stated
    // class (mLlClassInfo must be a LinearLayout), construction throws instead of leaving a null
    // field.
    target.mIvSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'mIvSelect'", ImageView.class);
    target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
    target.mTvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'mTvLabel'", TextView.class);
    target.mLlClassInfo = Utils.findRequiredViewAsType(source, R.id.ll_class_info, "field 'mLlClassInfo'", LinearLayout.class);
    target.mTvStuNum = Utils.findRequiredViewAsType(source, R.id.tv_stu_num, "field 'mTvStuNum'", TextView.class);
    target.mTvImprove = Utils.findRequiredViewAsType(source, R.id.tv_improve, "field 'mTvImprove'", TextView.class);
    target.mTvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
    target.mVDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");

    Context context = source.getContext();
    target.colorGrey = ContextCompat.getColor(context, R.color.color_grey_999999);
    target.colorBlack = ContextCompat.getColor(context, R.color.weilai_color_101);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseScheduleNormalConditionAdapter.ClassViewHolder target = this.target;
    // A null target means unbind already ran, and the guard turns a repeated call into an
    // IllegalStateException. target is nulled before the fields, so the binding holds no reference
    // afterward.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvSelect = null;
    target.mTvClassName = null;
    target.mTvLabel = null;
    target.mLlClassInfo = null;
    target.mTvStuNum = null;
    target.mTvImprove = null;
    target.mTvDelete = null;
    target.mVDivider = null;
  }
}
