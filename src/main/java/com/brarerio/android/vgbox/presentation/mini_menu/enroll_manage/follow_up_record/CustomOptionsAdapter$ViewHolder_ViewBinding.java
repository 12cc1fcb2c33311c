/*
 * Looks up the two TextViews of a CustomOptionsAdapter row by id, stores them on the holder's
 * fields, and clears those fields again when unbound.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.follow_up_record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class CustomOptionsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CustomOptionsAdapter.ViewHolder target;

  @UiThread
  public CustomOptionsAdapter$ViewHolder_ViewBinding(CustomOptionsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found or the view is not a TextView, and the
    // quoted field name appears in that error message.
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomOptionsAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHint = null;
    target.mTvContent = null;
  }
}
