/*
 * Connects the row views of CourseScheduleSelectByTeachersAdapter.ClassViewHolder to that holder's
 * fields, then releases them. Each id is looked up once under the source view when the binding is
 * created. unbind clears all eight fields and may be called only once per binding.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class CourseScheduleSelectByTeachersAdapter$ClassViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. That null value is what makes a repeated unbind throw.
   */
  private CourseScheduleSelectByTeachersAdapter.ClassViewHolder target;

  @UiThread
  public CourseScheduleSelectByTeachersAdapter$ClassViewHolder_ViewBinding(
      CourseScheduleSelectByTeachersAdapter.ClassViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException with the quoted field name if the id is missing
    // from the inflated layout. The class row layout must therefore contain every id bound below.
    target.mIvSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'mIvSelect'", ImageView.class);
    target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
    target.mTvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'mTvLabel'", TextView.class);
    // Typed as LinearLayout, so the view with this id must be a LinearLayout or a subclass of it,
    // or the typed lookup fails.
    target.mLlClassInfo = Utils.findRequiredViewAsType(source, R.id.ll_class_info, "field 'mLlClassInfo'", LinearLayout.class);
    target.mTvStuNum = Utils.findRequiredViewAsType(source, R.id.tv_stu_num, "field 'mTvStuNum'", TextView.class);
    target.mTvImprove = Utils.findRequiredViewAsType(source, R.id.tv_improve, "field 'mTvImprove'", TextView.class);
    target.mTvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
    target.mVDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseScheduleSelectByTeachersAdapter.ClassViewHolder target = this.target;
    // Read the field and null it before clearing the holder, so a second call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the row views be collected even if the holder object outlives
    // them.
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
