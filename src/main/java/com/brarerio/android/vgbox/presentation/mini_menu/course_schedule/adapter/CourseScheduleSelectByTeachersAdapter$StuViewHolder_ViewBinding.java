/*
 * Connects the row views of CourseScheduleSelectByTeachersAdapter.StuViewHolder to that holder's
 * fields, then releases them. Lookups happen once in the constructor under the source view, and
 * any missing or wrongly typed id fails there. unbind nulls all ten fields and throws if called
 * again.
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
import com.brarerio.android.vgbox.widget.RoundImageViewEdge;

public class CourseScheduleSelectByTeachersAdapter$StuViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value here marks the binding as already released.
   */
  private CourseScheduleSelectByTeachersAdapter.StuViewHolder target;

  @UiThread
  public CourseScheduleSelectByTeachersAdapter$StuViewHolder_ViewBinding(
      CourseScheduleSelectByTeachersAdapter.StuViewHolder target, View source) {
    this.target = target;

    // The field is named mIvselect with a lowercase s. The quoted string must match it, because
    // that string is what appears in the error message.
    target.mIvselect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'mIvselect'", ImageView.class);
    // The head view must be a RoundImageViewEdge or a subclass of it, or the typed lookup throws.
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", RoundImageViewEdge.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", TextView.class);
    target.mLlName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'mLlName'", LinearLayout.class);
    // The field mTvPhone is filled from the view with id tv_last_login, not from an id of its own
    // name.
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_last_login, "field 'mTvPhone'", TextView.class);
    target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
    target.mTvImprove = Utils.findRequiredViewAsType(source, R.id.tv_improve, "field 'mTvImprove'", TextView.class);
    target.mTvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
    target.mVDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseScheduleSelectByTeachersAdapter.StuViewHolder target = this.target;
    // A second unbind throws here, because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to views of the detached row.
    target.mIvselect = null;
    target.mIvHead = null;
    target.mTvName = null;
    target.mTvAge = null;
    target.mLlName = null;
    target.mTvPhone = null;
    target.mTvClassName = null;
    target.mTvImprove = null;
    target.mTvDelete = null;
    target.mVDivider = null;
  }
}
