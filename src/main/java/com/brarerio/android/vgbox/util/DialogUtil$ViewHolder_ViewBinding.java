/*
 * Butter Knife view binding for DialogUtil.ViewHolder. The constructor finds fourteen views in the
 * given source view and assigns them to the holder's fields: four text/image/layout groups
 * (single, three, big, notice) plus the top and bottom spacer views. unbind() nulls every one of
 * those fields and may be called only once.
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

public class DialogUtil$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder so unbind can clear it. A null value marks the binding as already
   * released.
   */
  private DialogUtil.ViewHolder target;

  @UiThread
  public DialogUtil$ViewHolder_ViewBinding(DialogUtil.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class. The quoted field name is used in that error message.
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
    // The spacer views are bound as plain View, so no type check is made on them.
    target.viewTop = Utils.findRequiredView(source, R.id.empty_top, "field 'viewTop'");
    target.viewBottom = Utils.findRequiredView(source, R.id.empty_bottom, "field 'viewBottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogUtil.ViewHolder target = this.target;
    // A second unbind fails loudly instead of quietly clearing an already cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later unbind call reaches the
    // check above.
    this.target = null;

    // Nulling the fields stops the holder from keeping the inflated view hierarchy reachable after
    // unbinding.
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
    target.viewTop = null;
    target.viewBottom = null;
  }
}
