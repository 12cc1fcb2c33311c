/*
 * Wires the seven view fields of SelectTeaAdapter.TeacherViewHolder to views inside one row and
 * later clears them. The constructor looks up each id under the given source view and fails if a
 * required view is missing or has the wrong type. unbind drops every reference so the holder no
 * longer keeps those views alive.
 */
package com.brarerio.android.vgbox.activity.course.new_course.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.RoundCornerImageView;

public class SelectTeaAdapter$TeacherViewHolder_ViewBinding implements Unbinder {
  private SelectTeaAdapter.TeacherViewHolder target;

  @UiThread
  public SelectTeaAdapter$TeacherViewHolder_ViewBinding(SelectTeaAdapter.TeacherViewHolder target,
      View source) {
    this.target = target;

    target.mIvSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'mIvSelect'", ImageView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", RoundCornerImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvRoleName = Utils.findRequiredViewAsType(source, R.id.tv_role_name, "field 'mTvRoleName'", TextView.class);
    target.mTvLable = Utils.findRequiredViewAsType(source, R.id.tv_lable, "field 'mTvLable'", TextView.class);
    // mTvPhone takes the view with id tv_last_login, and refresh writes the teacher's phone number
    // into it.
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_last_login, "field 'mTvPhone'", TextView.class);
    target.mVDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectTeaAdapter.TeacherViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvSelect = null;
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvRoleName = null;
    target.mTvLable = null;
    target.mTvPhone = null;
    target.mVDivider = null;
  }
}
