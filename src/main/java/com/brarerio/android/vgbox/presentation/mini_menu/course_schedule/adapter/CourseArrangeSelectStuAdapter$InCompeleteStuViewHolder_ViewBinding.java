/*
 * Binds the incomplete-student row's views onto its holder's fields and clears them again, through
 * ButterKnife's Unbinder contract. The constructor fills the fields from the row view, and unbind
 * empties them.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class CourseArrangeSelectStuAdapter$InCompeleteStuViewHolder_ViewBinding implements Unbinder {
  private CourseArrangeSelectStuAdapter.InCompeleteStuViewHolder target;

  @UiThread
  public CourseArrangeSelectStuAdapter$InCompeleteStuViewHolder_ViewBinding(CourseArrangeSelectStuAdapter.InCompeleteStuViewHolder target,
      View source) {
    this.target = target;

    // Each lookup needs the id to exist in the row layout with the stated type. Otherwise Utils
    // reports an error that names the field, so a layout without one of these ids fails when the
    // holder is built.
    target.mIvSelect = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mIvSelect'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mFlDelete = Utils.findRequiredViewAsType(source, R.id.fl_close, "field 'mFlDelete'", FrameLayout.class);
    target.mVDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseArrangeSelectStuAdapter.InCompeleteStuViewHolder target = this.target;
    // Each binding can be cleared once. The target reference is dropped before the fields are
    // nulled, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvSelect = null;
    target.mTvName = null;
    target.mFlDelete = null;
    target.mVDivider = null;
  }
}
