/*
 * Binds the six view fields of AddClassImageViewHolder by resource ID from the item view and
 * clears them again in unbind.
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

public class AddClassImageViewHolder_ViewBinding implements Unbinder {
  private AddClassImageViewHolder target;

  @UiThread
  public AddClassImageViewHolder_ViewBinding(AddClassImageViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing from the item layout or the view is not
    // of the given class. The quoted field name only appears in that error message.
    target.imgMainpage = Utils.findRequiredViewAsType(source, R.id.img_mainpage, "field 'imgMainpage'", ImageView.class);
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    target.iconPlay = Utils.findRequiredViewAsType(source, R.id.icon_play, "field 'iconPlay'", ImageView.class);
    target.relMain = Utils.findRequiredViewAsType(source, R.id.rel_main, "field 'relMain'", RelativeLayout.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.relAll = Utils.findRequiredViewAsType(source, R.id.rel_all, "field 'relAll'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddClassImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind hits the null check and throws
    // instead of clearing twice. Nulling the fields drops the holder's references to the views.
    this.target = null;

    target.imgMainpage = null;
    target.imgDelete = null;
    target.iconPlay = null;
    target.relMain = null;
    target.tvDesc = null;
    target.relAll = null;
  }
}
