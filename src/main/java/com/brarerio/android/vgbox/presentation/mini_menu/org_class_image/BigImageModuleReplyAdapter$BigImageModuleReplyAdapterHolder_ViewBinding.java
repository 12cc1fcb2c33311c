/*
 * Binds the four views of a reply row (avatar, name, time, comment text) to the matching fields of
 * a BigImageModuleReplyAdapterHolder and clears them again. The constructor looks each view up by
 * id inside the given source view and writes it straight into the holder. unbind is one-shot: it
 * nulls the holder fields and then its own target, so a second call throws.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_class_image;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.RoundImageViewEdge;

public class BigImageModuleReplyAdapter$BigImageModuleReplyAdapterHolder_ViewBinding implements Unbinder {
  private BigImageModuleReplyAdapter.BigImageModuleReplyAdapterHolder target;

  @UiThread
  public BigImageModuleReplyAdapter$BigImageModuleReplyAdapterHolder_ViewBinding(BigImageModuleReplyAdapter.BigImageModuleReplyAdapterHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent from source or the
    // view has a different type, so the row layout must contain all four ids.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", RoundImageViewEdge.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvTextContent = Utils.findRequiredViewAsType(source, R.id.tv_reply_text_content, "field 'mTvTextContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BigImageModuleReplyAdapter.BigImageModuleReplyAdapterHolder target = this.target;
    // target is set to null only at the end of the first unbind, so this check turns any repeated
    // call into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvTime = null;
    target.mTvTextContent = null;

    this.target = null;
  }
}
