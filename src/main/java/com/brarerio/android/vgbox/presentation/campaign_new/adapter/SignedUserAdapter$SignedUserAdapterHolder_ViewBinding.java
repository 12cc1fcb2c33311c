/*
 * Binds the five view fields of a SignedUserAdapterHolder to children of its item view by id, and
 * clears them again in unbind. The holder stays referenced from construction until unbind, and
 * calling unbind a second time throws instead of clearing twice.
 */
package com.brarerio.android.vgbox.presentation.campaign_new.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.RoundImageViewEdge;

public class SignedUserAdapter$SignedUserAdapterHolder_ViewBinding implements Unbinder {
  private SignedUserAdapter.SignedUserAdapterHolder target;

  @UiThread
  public SignedUserAdapter$SignedUserAdapterHolder_ViewBinding(SignedUserAdapter.SignedUserAdapterHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // type, so the item layout must contain all five ids.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", RoundImageViewEdge.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_contact_phone, "field 'mTvContactPhone'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mVDivider = Utils.findRequiredView(source, R.id.v_bottom_divider, "field 'mVDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SignedUserAdapter.SignedUserAdapterHolder target = this.target;
    // The target is read and then nulled before the fields are cleared, so any later unbind hits
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvContactPhone = null;
    target.mTvTime = null;
    target.mVDivider = null;
  }
}
