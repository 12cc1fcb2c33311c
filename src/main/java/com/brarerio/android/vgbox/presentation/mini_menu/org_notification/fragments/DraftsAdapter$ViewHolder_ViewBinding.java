/*
 * Looks up each widget of a DraftsAdapter row by id and stores it in the matching field of
 * DraftsAdapter.ViewHolder, casting each to the field's declared type; unbind later nulls those
 * fields again. No click listeners are attached here, so unbind has no listeners to detach.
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

public class DraftsAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind. A null value makes a repeated unbind throw.
     */
    private DraftsAdapter.ViewHolder target;

    @UiThread
    public DraftsAdapter$ViewHolder_ViewBinding(DraftsAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvNotificationType = Utils.findRequiredViewAsType(source, R.id.tv_notification_type, "field 'tvNotificationType'", TextView.class);
        target.ivMsgSyncIco = Utils.findRequiredViewAsType(source, R.id.iv_msg_sync_ico, "field 'ivMsgSyncIco'", ImageView.class);
        // The view is looked up as a RelativeLayout, so the layout element with this id must be a
        // RelativeLayout, or the cast fails at bind time.
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RelativeLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvReceiverNum = Utils.findRequiredViewAsType(source, R.id.tv_receiver_num, "field 'tvReceiverNum'", TextView.class);
        target.ivDraftsEdit = Utils.findRequiredViewAsType(source, R.id.iv_drafts_edit, "field 'ivDraftsEdit'", ImageView.class);
        target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvCancelSend = Utils.findRequiredViewAsType(source, R.id.tv_cancel_send, "field 'tvCancelSend'", TextView.class);
        // The view is bound as a plain View, so no type cast is needed for this id.
        target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Despite its name, this local holds the row holder. It is copied before target is nulled
        // so the fields below can still be reached.
        DraftsAdapter.ViewHolder fragment = target;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        // Every field set in the constructor is nulled here so the holder keeps no views after
        // unbinding.
        fragment.tvNotificationType = null;
        fragment.ivMsgSyncIco = null;
        fragment.ivAvatar = null;
        fragment.tvName = null;
        fragment.tvReceiverNum = null;
        fragment.ivDraftsEdit = null;
        fragment.llName = null;
        fragment.tvContent = null;
        fragment.tvCancelSend = null;
        fragment.viewDivider = null;
        fragment.tvTime = null;
    }
}
