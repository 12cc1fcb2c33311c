/*
 * Wires the detail row holder's five view fields to views found by id in its item view, and nulls
 * them again on unbind. A lookup throws if an id is missing or the view has the wrong class.
 * unbind may be called only once, since it clears target before the fields and a second call
 * throws IllegalStateException.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.sms_center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.CircleImageView;

public class SortByDetailAdapter$SortByDetailAdapterHolder_ViewBinding implements Unbinder {
  private SortByDetailAdapter.SortByDetailAdapterHolder target;

  @UiThread
  public SortByDetailAdapter$SortByDetailAdapterHolder_ViewBinding(SortByDetailAdapter.SortByDetailAdapterHolder target, View source) {
    this.target = target;

    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
    target.mTvStuName = Utils.findRequiredViewAsType(source, R.id.tv_invite_name, "field 'mTvStuName'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_msg_content, "field 'mTvContent'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    // The divider is kept as a plain View, so no class check is made for it.
    target.mVDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SortByDetailAdapter.SortByDetailAdapterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.mTvStuName = null;
    target.mTvContent = null;
    target.mTvTime = null;
    target.mVDivider = null;
  }
}
