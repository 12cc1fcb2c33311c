/*
 * Binds the row views of a WaitingSendAdapter.ViewHolder by resource id and clears them again,
 * following the Butter Knife Unbinder contract. The constructor looks up each required view in the
 * row and assigns it to the matching holder field. unbind first drops the stored holder and then
 * nulls each field, so a binding can be unbound only once.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.sms_center.waiting_send_message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.NotificationTypeView;

public class WaitingSendAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind runs; it is null afterwards, which is how a second unbind
   * is detected and rejected.
   */
  private WaitingSendAdapter.ViewHolder target;

  @UiThread
  public WaitingSendAdapter$ViewHolder_ViewBinding(WaitingSendAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field in its message, if the id is missing from the row or
    // the found view is not of the requested type.
    target.mNtvType = Utils.findRequiredViewAsType(source, R.id.ntv_type, "field 'mNtvType'", NotificationTypeView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvReceiverNum = Utils.findRequiredViewAsType(source, R.id.tv_receiver_num, "field 'mTvReceiverNum'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvAudit = Utils.findRequiredViewAsType(source, R.id.tv_audit, "field 'mTvAudit'", TextView.class);
    target.mViewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'mViewDivider'");
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitingSendAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNtvType = null;
    target.mTvName = null;
    target.mTvReceiverNum = null;
    target.mTvContent = null;
    target.mTvAudit = null;
    target.mViewDivider = null;
    target.mTvTime = null;
  }
}
