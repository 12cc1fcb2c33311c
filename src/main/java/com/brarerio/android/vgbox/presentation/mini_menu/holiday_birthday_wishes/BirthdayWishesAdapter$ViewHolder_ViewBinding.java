/*
 * Connects a BirthdayWishesAdapter.ViewHolder to the six child views of its row layout and later
 * releases them. The constructor looks each view up by id under the given root and fails if any is
 * missing. unbind nulls the stored holder and all six fields, so it may be called only once.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.holiday_birthday_wishes;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class BirthdayWishesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BirthdayWishesAdapter.ViewHolder target;

  @UiThread
  public BirthdayWishesAdapter$ViewHolder_ViewBinding(BirthdayWishesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredView returns a plain View, so no type is checked for this field; the others are
    // checked against ImageView or TextView, and the quoted field name appears in the error when
    // an id is absent.
    target.viewLine1 = Utils.findRequiredView(source, R.id.view_line_1, "field 'viewLine1'");
    target.ivLittleCircle = Utils.findRequiredViewAsType(source, R.id.iv_little_circle, "field 'ivLittleCircle'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'tvPeopleNum'", TextView.class);
    target.tvMsgNum = Utils.findRequiredViewAsType(source, R.id.tv_msg_num, "field 'tvMsgNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BirthdayWishesAdapter.ViewHolder target = this.target;
    // A second unbind finds the holder already cleared and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewLine1 = null;
    target.ivLittleCircle = null;
    target.tvTime = null;
    target.tvName = null;
    target.tvPeopleNum = null;
    target.tvMsgNum = null;
  }
}
