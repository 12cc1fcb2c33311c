/*
 * Fills a holiday list row's view holder with six child views, found by id in the row view, and
 * clears them again on unbind. Nothing here handles clicks; the adapter sets the row's click
 * listener itself.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.holiday_birthday_wishes;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class HolidayWishesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HolidayWishesAdapter.ViewHolder target;

  @UiThread
  public HolidayWishesAdapter$ViewHolder_ViewBinding(HolidayWishesAdapter.ViewHolder target,
      View source) {
    // Each lookup is required, so a row layout missing any of these ids fails at construction, not
    // later at bind time.
    this.target = target;

    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackground'", ImageView.class);
    target.llMsgNotice = Utils.findRequiredViewAsType(source, R.id.ll_msg_notice, "field 'llMsgNotice'", LinearLayout.class);
    target.tvMsgNoticeNum = Utils.findRequiredViewAsType(source, R.id.tv_msg_notice_num, "field 'tvMsgNoticeNum'", TextView.class);
    target.tvHolidayName = Utils.findRequiredViewAsType(source, R.id.tv_holiday_name, "field 'tvHolidayName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivStarLevel = Utils.findRequiredViewAsType(source, R.id.iv_star_level, "field 'ivStarLevel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HolidayWishesAdapter.ViewHolder target = this.target;
    // The holder reference is cleared first, so a repeated unbind throws here instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackground = null;
    target.llMsgNotice = null;
    target.tvMsgNoticeNum = null;
    target.tvHolidayName = null;
    target.tvTime = null;
    target.ivStarLevel = null;
  }
}
