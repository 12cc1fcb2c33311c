/*
 * Connects the fields of an incomplete course row holder to the views in its layout, and later
 * clears them, using ButterKnife's Unbinder contract. The constructor fills each field by
 * searching the given source view for its id. unbind nulls the same fields and refuses a second
 * call.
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

public class CourseArrangeSelectCourseAdapter$InCompeleteCourseViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private CourseArrangeSelectCourseAdapter.InCompeleteCourseViewHolder target;

  @UiThread
  public CourseArrangeSelectCourseAdapter$InCompeleteCourseViewHolder_ViewBinding(
      CourseArrangeSelectCourseAdapter.InCompeleteCourseViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws, naming the quoted field, if the id is absent or the view has
    // the wrong class.
    target.mFlSelect = Utils.findRequiredViewAsType(source, R.id.fl_select, "field 'mFlSelect'", FrameLayout.class);
    target.mIvSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'mIvSelect'", ImageView.class);
    target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
    target.mTvImprove = Utils.findRequiredViewAsType(source, R.id.tv_improve, "field 'mTvImprove'", TextView.class);
    target.mTvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
    target.mVDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseArrangeSelectCourseAdapter.InCompeleteCourseViewHolder target = this.target;
    // A second call throws instead of clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlSelect = null;
    target.mIvSelect = null;
    target.mTvCourseName = null;
    target.mTvImprove = null;
    target.mTvDelete = null;
    target.mVDivider = null;
  }
}
