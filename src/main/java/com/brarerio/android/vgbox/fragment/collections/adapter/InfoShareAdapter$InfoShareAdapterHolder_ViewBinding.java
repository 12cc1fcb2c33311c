/*
 * Looks up the nine views of an InfoShareAdapter holder's item layout by id and stores them in the
 * holder's fields, then clears those fields again on unbind. Each lookup is required: a missing id
 * or a view of the wrong type makes the constructor throw, with the field name in the message.
 * unbind works once per binding object; a second call throws because target is already null.
 */
package com.brarerio.android.vgbox.fragment.collections.adapter;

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

public class InfoShareAdapter$InfoShareAdapterHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks this binding as cleared.
   */
  private InfoShareAdapter.InfoShareAdapterHolder target;

  @UiThread
  public InfoShareAdapter$InfoShareAdapterHolder_ViewBinding(InfoShareAdapter.InfoShareAdapterHolder target,
      View source) {
    this.target = target;

    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    target.mIvUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'mIvUserAvatar'", CircleImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
    target.mIvPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'mIvPlay'", ImageView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    // The field name and the id differ here: mTvDelete is bound to tv_collect_delete.
    target.mTvDelete = Utils.findRequiredViewAsType(source, R.id.tv_collect_delete, "field 'mTvDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoShareAdapter.InfoShareAdapterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call fails the null check above.
    this.target = null;

    target.mLlContent = null;
    target.mIvUserAvatar = null;
    target.mTvUserName = null;
    target.mTvTime = null;
    target.mIvImg = null;
    target.mIvPlay = null;
    target.mTvContent = null;
    target.mTvType = null;
    target.mTvDelete = null;
  }
}
