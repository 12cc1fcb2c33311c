/*
 * Connects a WishesStudentsAdapter.ViewHolder to the views of one inflated list row. The
 * constructor looks up each required view by resource id under the source view, checks it against
 * the expected type and stores it in the matching holder field. unbind clears those fields again.
 * The target field is the state both share, so each binding can be unbound only once.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.holiday_birthday_wishes.wishes_students;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.CircleImageView;

public class WishesStudentsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WishesStudentsAdapter.ViewHolder target;

  @UiThread
  public WishesStudentsAdapter$ViewHolder_ViewBinding(WishesStudentsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.llGenderAge = Utils.findRequiredViewAsType(source, R.id.ll_gender_age, "field 'llGenderAge'", LinearLayout.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    // The phone field is looked up under the tv_last_login id, so the layout and this pairing must
    // change together.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_last_login, "field 'tvPhone'", TextView.class);
    target.mIvSendMsg = Utils.findRequiredViewAsType(source, R.id.iv_send_msg, "field 'mIvSendMsg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WishesStudentsAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and fails here instead of silently clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is dropped before the fields are nulled, so the binding counts as spent even if a
    // later line fails.
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvAge = null;
    target.llGenderAge = null;
    target.tvClassName = null;
    target.tvPhone = null;
    target.mIvSendMsg = null;
  }
}
