/*
 * Binds the seven view fields of a MessageDynamicAdapter row holder to the views found by id
 * inside one row, and later clears them. The constructor fills every field at once, and unbind
 * nulls the same fields and then refuses any further call.
 */
package com.brarerio.android.vgbox.activity.mine.leavemessage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.CircleImageView;

public class MessageDynamicAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MessageDynamicAdapter.ViewHolder target;

  @UiThread
  public MessageDynamicAdapter$ViewHolder_ViewBinding(MessageDynamicAdapter.ViewHolder target,
      View source) {
    // The holder is kept so that unbind can reach the same fields again; unbind sets it back to
    // null.
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails here rather than
    // leaving a null field for getView to hit later.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.imgCommentLevel = Utils.findRequiredViewAsType(source, R.id.img_comment_level, "field 'imgCommentLevel'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvRelevantMessage = Utils.findRequiredViewAsType(source, R.id.tv_relevant_message, "field 'tvRelevantMessage'", TextView.class);
    target.imgRelevantMessage = Utils.findRequiredViewAsType(source, R.id.img_relevant_message, "field 'imgRelevantMessage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageDynamicAdapter.ViewHolder target = this.target;
    // Because target is nulled just after this check, unbind works once and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;
    target.tvName = null;
    target.tvContent = null;
    target.imgCommentLevel = null;
    target.tvTime = null;
    target.tvRelevantMessage = null;
    target.imgRelevantMessage = null;
  }
}
