/*
 * ButterKnife binding that finds the text and icon views of a DialogMiddleTextItem row in a source
 * view and stores them in the holder's fields, then clears them on unbind.
 */
package com.brarerio.android.vgbox.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class DialogMiddleTextItem$ViewHolder_ViewBinding implements Unbinder {
  private DialogMiddleTextItem.ViewHolder target;

  @UiThread
  public DialogMiddleTextItem$ViewHolder_ViewBinding(DialogMiddleTextItem.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if either id is missing from source or holds a view of another type.
    target.mTvDialogDropdownSubContent = Utils.findRequiredViewAsType(source, R.id.tv_dialog_dropdown_sub_content, "field 'mTvDialogDropdownSubContent'", TextView.class);
    target.mImgIco = Utils.findRequiredViewAsType(source, R.id.img_dialog_dropup_arrow, "field 'mImgIco'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogMiddleTextItem.ViewHolder target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before its fields, so any later call hits the check above.
    this.target = null;

    target.mTvDialogDropdownSubContent = null;
    target.mImgIco = null;
  }
}
