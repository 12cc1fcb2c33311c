/*
 * Connects PopUtils.ViewHolder to its twelve views for ButterKnife, and later releases them. The
 * constructor looks up each view in source by resource id and casts it to the type of its field.
 * unbind() nulls every field once. The target reference also serves as the guard that rejects a
 * second unbind.
 */
package com.brarerio.android.vgbox.util;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class PopUtils$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind(). A null value means the bindings are already cleared.
   */
  private PopUtils.ViewHolder target;

  @UiThread
  public PopUtils$ViewHolder_ViewBinding(PopUtils.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required. A missing id, or a view of a different class, throws with the
    // quoted field name in the message, so the source view must contain all twelve ids.
    target.tvSingle = Utils.findRequiredViewAsType(source, R.id.tv_single, "field 'tvSingle'", TextView.class);
    target.imgSingle = Utils.findRequiredViewAsType(source, R.id.img_single, "field 'imgSingle'", ImageView.class);
    target.ltSingle = Utils.findRequiredViewAsType(source, R.id.lt_single, "field 'ltSingle'", RelativeLayout.class);
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    target.imgThree = Utils.findRequiredViewAsType(source, R.id.img_three, "field 'imgThree'", ImageView.class);
    target.ltThree = Utils.findRequiredViewAsType(source, R.id.lt_three, "field 'ltThree'", RelativeLayout.class);
    target.tvBig = Utils.findRequiredViewAsType(source, R.id.tv_big, "field 'tvBig'", TextView.class);
    target.imgBig = Utils.findRequiredViewAsType(source, R.id.img_big, "field 'imgBig'", ImageView.class);
    target.ltBig = Utils.findRequiredViewAsType(source, R.id.lt_big, "field 'ltBig'", RelativeLayout.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    target.imgNotice = Utils.findRequiredViewAsType(source, R.id.img_notice, "field 'imgNotice'", ImageView.class);
    target.ltNotice = Utils.findRequiredViewAsType(source, R.id.lt_notice, "field 'ltNotice'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopUtils.ViewHolder target = this.target;
    // A second unbind() fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so a repeated call hits the check
    // above.
    this.target = null;

    target.tvSingle = null;
    target.imgSingle = null;
    target.ltSingle = null;
    target.tvThree = null;
    target.imgThree = null;
    target.ltThree = null;
    target.tvBig = null;
    target.imgBig = null;
    target.ltBig = null;
    target.tvNotice = null;
    target.imgNotice = null;
    target.ltNotice = null;
  }
}
