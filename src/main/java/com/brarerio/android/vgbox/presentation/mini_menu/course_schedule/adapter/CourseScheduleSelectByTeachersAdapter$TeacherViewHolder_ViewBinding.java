/*
 * Connects the row views of CourseScheduleSelectByTeachersAdapter.TeacherViewHolder to that
 * holder's fields, then releases them. The constructor resolves each id under the source view and
 * fails at once if one is missing. unbind clears the eight fields and may run only once.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.RoundCornerImageView;

public class CourseScheduleSelectByTeachersAdapter$TeacherViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, so a second unbind is caught.
   */
  private CourseScheduleSelectByTeachersAdapter.TeacherViewHolder target;

  @UiThread
  public CourseScheduleSelectByTeachersAdapter$TeacherViewHolder_ViewBinding(
      CourseScheduleSelectByTeachersAdapter.TeacherViewHolder target, View source) {
    this.target = target;

    target.mIvSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'mIvSelect'", ImageView.class);
    // The avatar must be a RoundCornerImageView or a subclass of it, or this lookup throws.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", RoundCornerImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvLable = Utils.findRequiredViewAsType(source, R.id.tv_lable, "field 'mTvLable'", TextView.class);
    // As in the student binding, mTvPhone is taken from the view with id tv_last_login.
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_last_login, "field 'mTvPhone'", TextView.class);
    target.mTvImprove = Utils.findRequiredViewAsType(source, R.id.tv_improve, "field 'mTvImprove'", TextView.class);
    target.mTvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
    target.mVDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseScheduleSelectByTeachersAdapter.TeacherViewHolder target = this.target;
    // A repeated call finds the target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field clearing mirrors the constructor's lookups one for one. A field added there needs a
    // matching line here.
    target.mIvSelect = null;
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvLable = null;
    target.mTvPhone = null;
    target.mTvImprove = null;
    target.mTvDelete = null;
    target.mVDivider = null;
  }
}
