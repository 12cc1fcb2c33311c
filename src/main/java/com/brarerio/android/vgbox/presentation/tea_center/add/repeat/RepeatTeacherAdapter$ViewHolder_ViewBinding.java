/*
 * Fills the six view fields of RepeatTeacherAdapter's ViewHolder from a row view and sets them
 * back to null on unbind. No click listeners are bound here, so the row only needs these views
 * present with matching types.
 */
package com.brarerio.android.vgbox.presentation.tea_center.add.repeat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.RoundCornerImageView;

public class RepeatTeacherAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RepeatTeacherAdapter.ViewHolder target;

  @UiThread
  public RepeatTeacherAdapter$ViewHolder_ViewBinding(RepeatTeacherAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view has another type.
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", RoundCornerImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'mTvRole'", TextView.class);
    target.mTvLable = Utils.findRequiredViewAsType(source, R.id.tv_lable, "field 'mTvLable'", TextView.class);
    // The phone field is filled from the view with id tv_last_login, so refresh writes the phone
    // number into that view.
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_last_login, "field 'mTvPhone'", TextView.class);
    target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepeatTeacherAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHead = null;
    target.mTvName = null;
    target.mTvRole = null;
    target.mTvLable = null;
    target.mTvPhone = null;
    target.mIvArrow = null;
  }
}
