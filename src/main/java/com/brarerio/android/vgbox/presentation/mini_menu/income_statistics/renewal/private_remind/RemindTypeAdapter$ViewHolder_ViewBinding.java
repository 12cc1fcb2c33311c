/*
 * Butter Knife binding that looks up the three views of a RemindTypeAdapter.ViewHolder in its item
 * layout and clears them again on unbind.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.renewal.private_remind;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class RemindTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RemindTypeAdapter.ViewHolder target;

  @UiThread
  public RemindTypeAdapter$ViewHolder_ViewBinding(RemindTypeAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: Butter Knife throws if the id is absent or the view has the wrong
    // type, naming the field in the message.
    target.mTvRemindType = Utils.findRequiredViewAsType(source, R.id.tv_item_remind_type, "field 'mTvRemindType'", TextView.class);
    target.mIvSelected = Utils.findRequiredViewAsType(source, R.id.iv_item_type_selected, "field 'mIvSelected'", ImageView.class);
    target.mVDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RemindTypeAdapter.ViewHolder target = this.target;
    // unbind works once per binding; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRemindType = null;
    target.mIvSelected = null;
    target.mVDivider = null;
  }
}
