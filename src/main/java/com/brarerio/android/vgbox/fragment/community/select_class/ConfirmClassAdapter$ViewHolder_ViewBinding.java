/*
 * Looks up the class-name and remove text views in one ConfirmClassAdapter row and stores them in
 * its view holder. unbind nulls both fields and throws if it is called again after the bindings
 * are cleared.
 */
package com.brarerio.android.vgbox.fragment.community.select_class;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class ConfirmClassAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ConfirmClassAdapter.ViewHolder target;

  @UiThread
  public ConfirmClassAdapter$ViewHolder_ViewBinding(ConfirmClassAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Both ids must exist in the row layout; a missing or wrongly typed view makes the lookup
    // throw.
    target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
    target.mTvRemove = Utils.findRequiredViewAsType(source, R.id.tv_remove, "field 'mTvRemove'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmClassAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvClassName = null;
    target.mTvRemove = null;
  }
}
