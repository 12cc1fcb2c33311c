/*
 * Fills each view field of WaitingSendAdapter.ViewHolder with the child view found by id in the
 * row view, and clears them all again in unbind. The constructor looks up eleven ids through
 * Butter Knife's Utils, which throws IllegalStateException, naming the field from the description
 * string, if a view is missing or has the wrong class. unbind may run only once per binding,
 * because it drops the target reference before clearing the fields.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_notification.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class WaitingSendAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; it is set to null by unbind, and that null is how a
   * second unbind call is detected.
   */
  private WaitingSendAdapter.ViewHolder target;

  @UiThread
  public WaitingSendAdapter$ViewHolder_ViewBinding(WaitingSendAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup searches the row view given as source, and the class argument must match both
    // the holder field's declared type and the view in the layout, or the lookup throws.
    target.tvNotificationType = Utils.findRequiredViewAsType(source, R.id.tv_notification_type, "field 'tvNotificationType'", TextView.class);
    target.ivMsgSyncIco = Utils.findRequiredViewAsType(source, R.id.iv_msg_sync_ico, "field 'ivMsgSyncIco'", ImageView.class);
    // This id is bound as a RelativeLayout, because that is the declared type of the holder field.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvReceiverNum = Utils.findRequiredViewAsType(source, R.id.tv_receiver_num, "field 'tvReceiverNum'", TextView.class);
    target.ivDraftsEdit = Utils.findRequiredViewAsType(source, R.id.iv_drafts_edit, "field 'ivDraftsEdit'", ImageView.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvCancelSend = Utils.findRequiredViewAsType(source, R.id.tv_cancel_send, "field 'tvCancelSend'", TextView.class);
    // The divider field is a plain View, so the lookup without a class argument is enough.
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitingSendAdapter.ViewHolder target = this.target;
    // A second unbind reaches this throw, because the first call left the reference null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is nulled so the holder no longer refers to views from the row.
    target.tvNotificationType = null;
    target.ivMsgSyncIco = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvReceiverNum = null;
    target.ivDraftsEdit = null;
    target.llName = null;
    target.tvContent = null;
    target.tvCancelSend = null;
    target.viewDivider = null;
    target.tvTime = null;
  }
}
