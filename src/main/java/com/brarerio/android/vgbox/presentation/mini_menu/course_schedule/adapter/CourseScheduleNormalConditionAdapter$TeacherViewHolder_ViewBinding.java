/*
 * Binds a TeacherViewHolder to its row: the selection image, rounded avatar, two name texts,
 * label, a text held as the phone field, improve and delete actions, and the divider. unbind nulls
 * each of those nine references and can run only once.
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

public class CourseScheduleNormalConditionAdapter$TeacherViewHolder_ViewBinding implements Unbinder {
  private CourseScheduleNormalConditionAdapter.TeacherViewHolder target;

  @UiThread
  public CourseScheduleNormalConditionAdapter$TeacherViewHolder_ViewBinding(
      CourseScheduleNormalConditionAdapter.TeacherViewHolder target, View source) {
    this.target = target;

    target.mIvSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'mIvSelect'", ImageView.class);
    // The avatar must be a RoundCornerImageView, not just any ImageView. A plain ImageView at
    // iv_avatar fails the cast and throws here.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", RoundCornerImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvCustomName = Utils.findRequiredViewAsType(source, R.id.tv_custom_name, "field 'mTvCustomName'", TextView.class);
    target.mTvLable = Utils.findRequiredViewAsType(source, R.id.tv_lable, "field 'mTvLable'", TextView.class);
    // mTvPhone is found under the tv_last_login id. Renaming either the field or that id means
    // changing this line to match.
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_last_login, "field 'mTvPhone'", TextView.class);
    target.mTvImprove = Utils.findRequiredViewAsType(source, R.id.tv_improve, "field 'mTvImprove'", TextView.class);
    target.mTvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
    target.mVDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseScheduleNormalConditionAdapter.TeacherViewHolder target = this.target;
    // Once target is null, every later unbind call throws, so the owner must unbind each binding
    // at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvSelect = null;
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvCustomName = null;
    target.mTvLable = null;
    target.mTvPhone = null;
    target.mTvImprove = null;
    target.mTvDelete = null;
    target.mVDivider = null;
  }
}
