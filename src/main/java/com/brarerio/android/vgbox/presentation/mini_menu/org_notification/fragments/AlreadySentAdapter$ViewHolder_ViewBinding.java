/*
 * Binds the views of one notification row to the fields of an AlreadySentAdapter.ViewHolder and
 * later releases them. The constructor looks up each view by id inside the row's root view and
 * stores it in the matching holder field, checking its type. unbind nulls every field and clears
 * the stored target, so it can succeed only once for each binding.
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

public class AlreadySentAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only so that unbind can reach the holder; it is null once unbind has run.
   */
  private AlreadySentAdapter.ViewHolder target;

  @UiThread
  public AlreadySentAdapter$ViewHolder_ViewBinding(AlreadySentAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another
    // class, and the quoted field name is used in that error.
    target.tvNotificationType = Utils.findRequiredViewAsType(source, R.id.tv_notification_type, "field 'tvNotificationType'", TextView.class);
    target.ivMsgSyncIco = Utils.findRequiredViewAsType(source, R.id.iv_msg_sync_ico, "field 'ivMsgSyncIco'", ImageView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvReceiverNum = Utils.findRequiredViewAsType(source, R.id.tv_receiver_num, "field 'tvReceiverNum'", TextView.class);
    target.ivDraftsEdit = Utils.findRequiredViewAsType(source, R.id.iv_drafts_edit, "field 'ivDraftsEdit'", ImageView.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvCancelSend = Utils.findRequiredViewAsType(source, R.id.tv_cancel_send, "field 'tvCancelSend'", TextView.class);
    // The divider is bound with findRequiredView and no class, because the holder field is a plain
    // View.
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlreadySentAdapter.ViewHolder target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared before the fields, so the binding drops its reference to the
    // holder even though it keeps a local copy.
    this.target = null;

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
