/*
 * Wires a custom-option row holder to its layout: the constructor looks up the checkbox image and
 * the two text views by id and stores them in the holder's fields. unbind clears them again.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.qr_code.options_settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class CustomOptionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CustomOptionAdapter.ViewHolder target;

  @UiThread
  public CustomOptionAdapter$ViewHolder_ViewBinding(CustomOptionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view is of another type,
    // so a layout change fails here at bind time.
    target.mIvCk = Utils.findRequiredViewAsType(source, R.id.iv_ck, "field 'mIvCk'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvInputType = Utils.findRequiredViewAsType(source, R.id.tv_input_type, "field 'mTvInputType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomOptionAdapter.ViewHolder target = this.target;
    // A second unbind is rejected, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCk = null;
    target.mTvTitle = null;
    target.mTvInputType = null;
  }
}
