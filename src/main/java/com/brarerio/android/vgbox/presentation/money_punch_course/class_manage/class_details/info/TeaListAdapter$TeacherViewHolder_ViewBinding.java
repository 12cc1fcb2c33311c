/*
 * Connects a TeacherViewHolder's six view fields to the views with matching ids in its item view,
 * and clears them again on unbind.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.class_details.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.RoundCornerImageView;

public class TeaListAdapter$TeacherViewHolder_ViewBinding implements Unbinder {
  private TeaListAdapter.TeacherViewHolder target;

  @UiThread
  public TeaListAdapter$TeacherViewHolder_ViewBinding(TeaListAdapter.TeacherViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field description if the id is absent or the
    // view has another type.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", RoundCornerImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvRoleName = Utils.findRequiredViewAsType(source, R.id.tv_role_name, "field 'mTvRoleName'", TextView.class);
    target.mTvLable = Utils.findRequiredViewAsType(source, R.id.tv_lable, "field 'mTvLable'", TextView.class);
    // mTvPhone is taken from the tv_last_login id, the same id its @BindView annotation names.
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_last_login, "field 'mTvPhone'", TextView.class);
    target.mFlClose = Utils.findRequiredViewAsType(source, R.id.fl_close, "field 'mFlClose'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeaListAdapter.TeacherViewHolder target = this.target;
    // The target is cleared before the fields, so a second unbind call is caught here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvRoleName = null;
    target.mTvLable = null;
    target.mTvPhone = null;
    target.mFlClose = null;
  }
}
