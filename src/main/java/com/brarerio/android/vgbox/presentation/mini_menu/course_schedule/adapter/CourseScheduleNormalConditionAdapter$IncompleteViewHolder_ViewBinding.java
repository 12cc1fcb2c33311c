/*
 * Fills an IncompleteViewHolder's fields with its row's select image, click frame, name and label
 * texts, close frame and divider. It nulls them on unbind and refuses a second unbind with
 * IllegalStateException.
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

public class CourseScheduleNormalConditionAdapter$IncompleteViewHolder_ViewBinding implements Unbinder {
  private CourseScheduleNormalConditionAdapter.IncompleteViewHolder target;

  @UiThread
  public CourseScheduleNormalConditionAdapter$IncompleteViewHolder_ViewBinding(
      CourseScheduleNormalConditionAdapter.IncompleteViewHolder target, View source) {
    this.target = target;

    // As in the custom row, the select image is found under the checkbox id. fl_ck and fl_close
    // must be FrameLayouts or construction throws.
    target.mIvSelect = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mIvSelect'", ImageView.class);
    target.mFlCk = Utils.findRequiredViewAsType(source, R.id.fl_ck, "field 'mFlCk'", FrameLayout.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'mTvLabel'", TextView.class);
    target.mFlClose = Utils.findRequiredViewAsType(source, R.id.fl_close, "field 'mFlClose'", FrameLayout.class);
    target.mVDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseScheduleNormalConditionAdapter.IncompleteViewHolder target = this.target;
    // Copying target to a local before nulling the field lets the method still clear the holder's
    // references after the binding itself has let go of the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvSelect = null;
    target.mFlCk = null;
    target.mTvName = null;
    target.mTvLabel = null;
    target.mFlClose = null;
    target.mVDivider = null;
  }
}
