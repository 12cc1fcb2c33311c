/*
 * Fills the six row views of a WaitingSendAdapter.ViewHolder from one inflated item view, and
 * clears them again on unbind. Each lookup is required, so a missing id or wrong type throws while
 * the holder is being built, naming the field. Note that ivAvatar is bound as a RelativeLayout,
 * matching its declaration in the holder.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.holiday_birthday_wishes.waiting_send_msg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class WaitingSendAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WaitingSendAdapter.ViewHolder target;

  @UiThread
  public WaitingSendAdapter$ViewHolder_ViewBinding(WaitingSendAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvWishesType = Utils.findRequiredViewAsType(source, R.id.tv_wishes_type, "field 'tvWishesType'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'tvPeopleNum'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitingSendAdapter.ViewHolder target = this.target;
    // Guards against unbinding twice; the target reference is cleared right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWishesType = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvPeopleNum = null;
    target.tvContent = null;
    target.tvTime = null;
  }
}
