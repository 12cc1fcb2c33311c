/*
 * Finds each view that MsgDetailActivity needs in its window and stores it in the matching field
 * on the activity. unbind sets all of them back to null. Nothing here attaches click listeners:
 * the activity wires its finish icon itself. After unbind, the instance refuses any second unbind.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.sms_center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class MsgDetailActivity_ViewBinding implements Unbinder {
  private MsgDetailActivity target;

  /**
   * Uses the window's decor view as the search root, so call this only after setContentView has
   * supplied the layout.
   */
  @UiThread
  public MsgDetailActivity_ViewBinding(MsgDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException if its id is missing or is not of the stated class.
   * The quoted text names the field in that error message.
   */
  @UiThread
  public MsgDetailActivity_ViewBinding(MsgDetailActivity target, View source) {
    this.target = target;

    target.mIvFinish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvReceivePhone = Utils.findRequiredViewAsType(source, R.id.tv_receive_phone, "field 'mTvReceivePhone'", TextView.class);
    target.mLlReceiver = Utils.findRequiredViewAsType(source, R.id.ll_receiver, "field 'mLlReceiver'", LinearLayout.class);
    target.mTvReceiver = Utils.findRequiredViewAsType(source, R.id.tv_receiver, "field 'mTvReceiver'", TextView.class);
    target.mTvReceiverNum = Utils.findRequiredViewAsType(source, R.id.tv_receiver_num, "field 'mTvReceiverNum'", TextView.class);
    target.mTvMsgType = Utils.findRequiredViewAsType(source, R.id.tv_msg_type, "field 'mTvMsgType'", TextView.class);
    target.mTvMsgContent = Utils.findRequiredViewAsType(source, R.id.tv_msg_content, "field 'mTvMsgContent'", TextView.class);
    target.mLlBackup = Utils.findRequiredViewAsType(source, R.id.ll_backup, "field 'mLlBackup'", LinearLayout.class);
    target.mTvBackUp = Utils.findRequiredViewAsType(source, R.id.tv_back_up, "field 'mTvBackUp'", TextView.class);
    target.mTvSendTime = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'mTvSendTime'", TextView.class);
    target.mTvSendStatus = Utils.findRequiredViewAsType(source, R.id.tv_send_status, "field 'mTvSendStatus'", TextView.class);
    target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
  }

  /**
   * The target is cleared first, so a repeated call fails on the null check instead of clearing
   * the fields twice. Nulling the fields stops the activity from keeping its views after
   * unbinding.
   */
  @Override
  @CallSuper
  public void unbind() {
    MsgDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvFinish = null;
    target.mTvTitle = null;
    target.mTvReceivePhone = null;
    target.mLlReceiver = null;
    target.mTvReceiver = null;
    target.mTvReceiverNum = null;
    target.mTvMsgType = null;
    target.mTvMsgContent = null;
    target.mLlBackup = null;
    target.mTvBackUp = null;
    target.mTvSendTime = null;
    target.mTvSendStatus = null;
    target.mLlRefresh = null;
  }
}
