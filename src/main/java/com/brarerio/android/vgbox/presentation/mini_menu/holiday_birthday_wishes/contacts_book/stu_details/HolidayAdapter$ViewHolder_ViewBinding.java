/*
 * Binds the two view fields of a HolidayAdapter.ViewHolder to views in a holiday row, and clears
 * them again. The constructor fills tvHoliday and mIvSendMsg by id with a type check and throws if
 * either is missing. unbind nulls both fields and the stored holder, and throws if called a second
 * time.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.holiday_birthday_wishes.contacts_book.stu_details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class HolidayAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HolidayAdapter.ViewHolder target;

  @UiThread
  public HolidayAdapter$ViewHolder_ViewBinding(HolidayAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvHoliday = Utils.findRequiredViewAsType(source, R.id.tv_holiday, "field 'tvHoliday'", TextView.class);
    target.mIvSendMsg = Utils.findRequiredViewAsType(source, R.id.iv_send_msg, "field 'mIvSendMsg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HolidayAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHoliday = null;
    target.mIvSendMsg = null;
  }
}
