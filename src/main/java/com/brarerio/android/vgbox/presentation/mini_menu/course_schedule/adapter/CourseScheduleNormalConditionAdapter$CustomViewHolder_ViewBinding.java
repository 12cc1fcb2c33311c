/*
 * Connects a CustomViewHolder to its select image, the frame around it, the text field and the
 * divider, and clears those four references on unbind.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class CourseScheduleNormalConditionAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  private CourseScheduleNormalConditionAdapter.CustomViewHolder target;

  @UiThread
  public CourseScheduleNormalConditionAdapter$CustomViewHolder_ViewBinding(CourseScheduleNormalConditionAdapter.CustomViewHolder target,
      View source) {
    this.target = target;

    // The field mIvSelect is read from the checkbox id, so the layout must hold an ImageView
    // there. A wrong type or a missing id throws during construction.
    target.mIvSelect = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mIvSelect'", ImageView.class);
    target.mFlCk = Utils.findRequiredViewAsType(source, R.id.fl_ck, "field 'mFlCk'", FrameLayout.class);
    target.mEtTagContent = Utils.findRequiredViewAsType(source, R.id.et_tag_content, "field 'mEtTagContent'", EditText.class);
    target.mVDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseScheduleNormalConditionAdapter.CustomViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // No colours are bound for this holder, so unbind only has view fields to clear.
    target.mIvSelect = null;
    target.mFlCk = null;
    target.mEtTagContent = null;
    target.mVDivider = null;
  }
}
