/*
 * Looks up the hour field, money field, unit label and add/remove image of a by-time row holder in
 * the given row view and writes them into the holder; unbind clears the same four fields and the
 * holder reference.
 */
package com.brarerio.android.vgbox.widget.add_or_delete_edittext;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class AddOrDeleteAdapter$ByTimeViewholder_ViewBinding implements Unbinder {
  private AddOrDeleteAdapter.ByTimeViewholder target;

  @UiThread
  public AddOrDeleteAdapter$ByTimeViewholder_ViewBinding(
      AddOrDeleteAdapter.ByTimeViewholder target, View source) {
    this.target = target;

    target.mEtHour = Utils.findRequiredViewAsType(source, R.id.et_hour, "field 'mEtHour'", EditText.class);
    target.mEtMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'mEtMoney'", EditText.class);
    // The unit label is bound only here, so the by-time layout must contain tv_unit or the
    // required lookup throws.
    target.mTvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'mTvUnit'", TextView.class);
    target.mImgAddOrRemove = Utils.findRequiredViewAsType(source, R.id.img_add_or_remove, "field 'mImgAddOrRemove'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddOrDeleteAdapter.ByTimeViewholder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first makes any later unbind throw instead of clearing the fields
    // twice.
    this.target = null;

    target.mEtHour = null;
    target.mEtMoney = null;
    target.mTvUnit = null;
    target.mImgAddOrRemove = null;
  }
}
