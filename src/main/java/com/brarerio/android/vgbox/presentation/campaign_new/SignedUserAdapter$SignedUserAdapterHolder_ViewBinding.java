/*
 * Fills the view fields of a SignedUserAdapter row holder from its row view, and clears them
 * again. ButterKnife.bind in the holder's constructor finds this class by name and runs the
 * constructor, which looks up each id under the row view. unbind then drops the holder reference
 * and sets every field to null.
 */
package com.brarerio.android.vgbox.presentation.campaign_new;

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
  public SignedUserAdapter$SignedUserAdapterHolder_ViewBinding(
      SignedUserAdapter.SignedUserAdapterHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row layout or if the view has
    // another type, and the quoted field name goes into that error message.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvContactPhone = null;
    target.mTvTime = null;
    target.mVDivider = null;
  }
}
