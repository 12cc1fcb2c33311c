/*
 * Butter Knife binding for the main-page grid holder: it finds the image, delete and play views by
 * id and assigns them to the holder, and unbind nulls them again.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.org_base_info.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class OrgBasicMainImageViewHolder_ViewBinding implements Unbinder {
  private OrgBasicMainImageViewHolder target;

  @UiThread
  public OrgBasicMainImageViewHolder_ViewBinding(OrgBasicMainImageViewHolder target, View source) {
    this.target = target;

    // Throws if a required id is missing or its view is not an ImageView.
    target.imgMainpage = Utils.findRequiredViewAsType(source, R.id.img_mainpage, "field 'imgMainpage'", ImageView.class);
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    target.imgPlay = Utils.findRequiredViewAsType(source, R.id.img_play, "field 'imgPlay'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgBasicMainImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes any later unbind call throw.
    this.target = null;

    target.imgMainpage = null;
    target.imgDelete = null;
    target.imgPlay = null;
  }
}
