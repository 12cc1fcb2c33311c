/*
 * Connects a bottom-list row holder to its icon, class name and remaining-amount views by resource
 * id. unbind clears them again and throws if it is called a second time.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.face_record.hour_deduction;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class HourDeductionBottomAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private HourDeductionBottomAdapter.ItemViewHolder target;

  @UiThread
  public HourDeductionBottomAdapter$ItemViewHolder_ViewBinding(
      HourDeductionBottomAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_item_hour_deduction_bottom_icon, "field 'ivIcon'", ImageView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_item_hour_deduction_bottom_class, "field 'tvClass'", TextView.class);
    target.tvSurplus = Utils.findRequiredViewAsType(source, R.id.tv_item_hour_deduction_bottom_surplus, "field 'tvSurplus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is detached before its three fields are nulled, so the null check above catches a
    // repeated unbind.
    HourDeductionBottomAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvClass = null;
    target.tvSurplus = null;
  }
}
