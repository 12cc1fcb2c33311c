/*
 * Fills the eight view fields of PraiseOrCommentAdapter.ItemViewHolder from one row view by id,
 * and unbind() sets them back to null. No click listeners are attached here; the adapter sets row
 * clicks during binding.
 */
package com.brarerio.android.vgbox.im.praise_or_comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class PraiseOrCommentAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private PraiseOrCommentAdapter.ItemViewHolder target;

  @UiThread
  public PraiseOrCommentAdapter$ItemViewHolder_ViewBinding(PraiseOrCommentAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_item_poc_avatar, "field 'ivAvatar'", ImageView.class);
    // The red dot is fetched as a plain View, so no class check is made for it.
    target.viewRedDot = Utils.findRequiredView(source, R.id.view_item_poc_avatar_red_dot, "field 'viewRedDot'");
    target.tvLeft1 = Utils.findRequiredViewAsType(source, R.id.tv_item_poc_left1, "field 'tvLeft1'", TextView.class);
    target.tvLeft2 = Utils.findRequiredViewAsType(source, R.id.tv_item_poc_left2, "field 'tvLeft2'", TextView.class);
    target.tvLeft3 = Utils.findRequiredViewAsType(source, R.id.tv_item_poc_left3, "field 'tvLeft3'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_item_poc_image, "field 'ivImage'", ImageView.class);
    target.ivPlayButton = Utils.findRequiredViewAsType(source, R.id.iv_item_poc_play_button, "field 'ivPlayButton'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_item_poc_right, "field 'tvRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PraiseOrCommentAdapter.ItemViewHolder target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.viewRedDot = null;
    target.tvLeft1 = null;
    target.tvLeft2 = null;
    target.tvLeft3 = null;
    target.ivImage = null;
    target.ivPlayButton = null;
    target.tvRight = null;
  }
}
