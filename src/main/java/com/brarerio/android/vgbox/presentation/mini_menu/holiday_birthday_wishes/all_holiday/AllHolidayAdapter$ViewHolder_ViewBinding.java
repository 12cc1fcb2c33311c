/*
 * Fills the six view fields of an AllHolidayAdapter ViewHolder from a row's root view and clears
 * them again on unbind. Each lookup is required, so a row layout missing one of these ids, or
 * holding a view of another type under it, fails when the holder is built. It has no click wiring;
 * the adapter sets its listeners on each bind.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.holiday_birthday_wishes.all_holiday;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class AllHolidayAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AllHolidayAdapter.ViewHolder target;

  @UiThread
  public AllHolidayAdapter$ViewHolder_ViewBinding(AllHolidayAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivHoliday = Utils.findRequiredViewAsType(source, R.id.iv_holiday, "field 'ivHoliday'", ImageView.class);
    target.tvHolidayName = Utils.findRequiredViewAsType(source, R.id.tv_holiday_name, "field 'tvHolidayName'", TextView.class);
    target.ivStarLevel = Utils.findRequiredViewAsType(source, R.id.iv_star_level, "field 'ivStarLevel'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.mIvCk = Utils.findRequiredViewAsType(source, R.id.iv_ck, "field 'mIvCk'", ImageView.class);
    target.tvMsgNum = Utils.findRequiredViewAsType(source, R.id.tv_msg_num, "field 'tvMsgNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllHolidayAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, since the first call drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHoliday = null;
    target.tvHolidayName = null;
    target.ivStarLevel = null;
    target.tvTime = null;
    target.mIvCk = null;
    target.tvMsgNum = null;
  }
}
