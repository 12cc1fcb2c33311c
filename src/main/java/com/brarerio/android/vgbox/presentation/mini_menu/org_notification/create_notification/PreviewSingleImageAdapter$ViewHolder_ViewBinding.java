/*
 * Fills the three view fields of one image item's ViewHolder from the item view and clears them
 * again on unbind. Each lookup fails with an error naming the field if the id is missing or the
 * view has the wrong type.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_notification.create_notification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class PreviewSingleImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PreviewSingleImageAdapter.ViewHolder target;

  @UiThread
  public PreviewSingleImageAdapter$ViewHolder_ViewBinding(PreviewSingleImageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The source is the inflated item view, so these ids are resolved within a single list row.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewSingleImageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means a repeated unbind throws at the check above rather than
    // nulling the fields twice.
    this.target = null;

    target.ivImage = null;
    target.ivPlay = null;
    target.tvDescription = null;
  }
}
