/*
 * Binds the six m-prefixed view fields of AddStoreImageViewHolder by resource ID from the item
 * view and sets them back to null in unbind.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.class_introduce_list.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class AddStoreImageViewHolder_ViewBinding implements Unbinder {
  private AddStoreImageViewHolder target;

  @UiThread
  public AddStoreImageViewHolder_ViewBinding(AddStoreImageViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when the ID is absent or the view has another class, with the quoted
    // field name in the message, so the layout must hold all six IDs.
    target.mImgMainpage = Utils.findRequiredViewAsType(source, R.id.img_mainpage, "field 'mImgMainpage'", ImageView.class);
    target.mIconPlay = Utils.findRequiredViewAsType(source, R.id.icon_play, "field 'mIconPlay'", ImageView.class);
    target.mImgDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'mImgDelete'", ImageView.class);
    target.mRelMain = Utils.findRequiredViewAsType(source, R.id.rel_main, "field 'mRelMain'", RelativeLayout.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mRelAll = Utils.findRequiredViewAsType(source, R.id.rel_all, "field 'mRelAll'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddStoreImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw at the null check. The fields are then
    // nulled so the holder no longer refers to the views.
    this.target = null;

    target.mImgMainpage = null;
    target.mIconPlay = null;
    target.mImgDelete = null;
    target.mRelMain = null;
    target.mTvDesc = null;
    target.mRelAll = null;
  }
}
