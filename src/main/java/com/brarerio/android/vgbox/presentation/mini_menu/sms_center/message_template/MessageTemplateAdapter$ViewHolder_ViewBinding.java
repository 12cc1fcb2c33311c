/*
 * Finds tv_type_title and tv_content inside a row view and stores them in a
 * MessageTemplateAdapter.ViewHolder. unbind nulls both fields and throws IllegalStateException if
 * it is called again.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.sms_center.message_template;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class MessageTemplateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MessageTemplateAdapter.ViewHolder target;

  @UiThread
  public MessageTemplateAdapter$ViewHolder_ViewBinding(MessageTemplateAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Runs from the ViewHolder constructor through ButterKnife.bind, so both fields are set before
    // any onBindViewHolder call.
    target.mTvTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_type_title, "field 'mTvTypeTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageTemplateAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTypeTitle = null;
    target.mTvContent = null;
  }
}
