/*
 * Binds the adapter row's charge-pattern text view and tick image into a ViewHolder's fields on
 * construction, and clears them again in unbind, after which the holder must not use those fields.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_pay.charge_pattern;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class ChargePatternAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChargePatternAdapter.ViewHolder target;

  @UiThread
  public ChargePatternAdapter$ViewHolder_ViewBinding(ChargePatternAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // quoted field in its message.
    target.mTvChargePattern = Utils.findRequiredViewAsType(source, R.id.tv_charge_pattern, "field 'mTvChargePattern'", TextView.class);
    target.mIvTick = Utils.findRequiredViewAsType(source, R.id.iv_tick, "field 'mIvTick'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargePatternAdapter.ViewHolder target = this.target;
    // Nulling target first marks this binding as spent, so a second unbind throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvChargePattern = null;
    target.mIvTick = null;
  }
}
