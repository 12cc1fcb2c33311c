/*
 * Connects the nine view fields of NearbyShareViewHolder to the views with matching IDs in an
 * inflated item layout, and clears them again in unbind. The binding keeps a reference to its
 * holder only until unbind. After that, every one of the holder's view fields is null.
 */
package com.brarerio.android.vgbox.presentation.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.CircleImageView;
import com.brarerio.android.vgbox.widget.ShowAllTextView;

public class CommunityShareAdapter$NearbyShareViewHolder_ViewBinding implements Unbinder {
  private CommunityShareAdapter.NearbyShareViewHolder target;

  @UiThread
  public CommunityShareAdapter$NearbyShareViewHolder_ViewBinding(
      CommunityShareAdapter.NearbyShareViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the ID is missing from the layout or the view is not
    // of the given type, so the item layout must contain all nine views.
    target.mIvPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'mIvPic'", ImageView.class);
    target.mIvVideoPlay = Utils.findRequiredViewAsType(source, R.id.iv_video_play, "field 'mIvVideoPlay'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPlace = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'mTvPlace'", ShowAllTextView.class);
    target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mTvDistance'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'mLinearLayout'", LinearLayout.class);
    target.mTvPraise = Utils.findRequiredViewAsType(source, R.id.tv_praise, "field 'mTvPraise'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityShareAdapter.NearbyShareViewHolder target = this.target;
    // A second unbind throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are nulled, so this binding no longer
    // holds the holder even after the fields are cleared.
    this.target = null;

    target.mIvPic = null;
    target.mIvVideoPlay = null;
    target.mTvName = null;
    target.mTvPlace = null;
    target.mTvDistance = null;
    target.mTvTitle = null;
    target.mIvAvatar = null;
    target.mLinearLayout = null;
    target.mTvPraise = null;
  }
}
