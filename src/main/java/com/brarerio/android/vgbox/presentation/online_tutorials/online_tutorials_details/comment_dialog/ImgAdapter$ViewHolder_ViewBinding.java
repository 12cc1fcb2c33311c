/*
 * Binds the two image views of an ImgAdapter.ViewHolder from its item view and later clears them;
 * the constructor fills the holder's fields, and unbind nulls them and may run only once.
 */
package com.brarerio.android.vgbox.presentation.online_tutorials.online_tutorials_details.comment_dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class ImgAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ImgAdapter.ViewHolder target;

  @UiThread
  public ImgAdapter$ViewHolder_ViewBinding(ImgAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the item layout lacks the id or the view is not an
    // ImageView, so the layout must contain both views.
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
    target.mIvDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImgAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImg = null;
    target.mIvDelete = null;
  }
}
