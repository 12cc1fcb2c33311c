/*
 * Looks up the four row views of a read/reply list item by id and stores them in the fields of a
 * ReadReplyAdapter.ViewHolder, and clears those fields again on unbind.
 */
package com.brarerio.android.vgbox.presentation.after_class.homework.homework_details.read_reply_dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class ReadReplyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReadReplyAdapter.ViewHolder target;

  @UiThread
  public ReadReplyAdapter$ViewHolder_ViewBinding(ReadReplyAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view has a different
    // type, and the quoted field name is used in that error message.
    target.mTvUnreadName = Utils.findRequiredViewAsType(source, R.id.tv_unread_name, "field 'mTvUnreadName'", TextView.class);
    target.mTvReadName = Utils.findRequiredViewAsType(source, R.id.tv_read_name, "field 'mTvReadName'", TextView.class);
    target.mIvReplyTick = Utils.findRequiredViewAsType(source, R.id.iv_reply_tick, "field 'mIvReplyTick'", ImageView.class);
    target.mTvResponseTime = Utils.findRequiredViewAsType(source, R.id.tv_response_time, "field 'mTvResponseTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadReplyAdapter.ViewHolder target = this.target;
    // Unbinding works only once: the target reference is cleared before the fields, so a second
    // call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvUnreadName = null;
    target.mTvReadName = null;
    target.mIvReplyTick = null;
    target.mTvResponseTime = null;
  }
}
