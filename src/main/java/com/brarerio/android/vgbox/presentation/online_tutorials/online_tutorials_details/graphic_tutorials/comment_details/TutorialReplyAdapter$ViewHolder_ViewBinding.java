/*
 * Connects the seven view fields of TutorialReplyAdapter.ViewHolder to views found by id in a
 * reply row, and clears them when unbound.
 */
package com.brarerio.android.vgbox.presentation.online_tutorials.online_tutorials_details.graphic_tutorials.comment_details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.CircleImageView;

public class TutorialReplyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TutorialReplyAdapter.ViewHolder target;

  @UiThread
  public TutorialReplyAdapter$ViewHolder_ViewBinding(TutorialReplyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another type throws an exception naming
    // the field, so the row layout must contain all seven ids with these types.
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvToName = Utils.findRequiredViewAsType(source, R.id.tv_to_name, "field 'mTvToName'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'mTvReply'", TextView.class);
    // mLlReplay is the container the adapter shows or hides for each reply.
    target.mLlReplay = Utils.findRequiredViewAsType(source, R.id.ll_replay, "field 'mLlReplay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TutorialReplyAdapter.ViewHolder target = this.target;
    // Only one unbind is allowed; the target reference is cleared first, so a repeat call throws
    // instead of touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHead = null;
    target.mTvName = null;
    target.mTvToName = null;
    target.mTvContent = null;
    target.mTvTime = null;
    target.mTvReply = null;
    target.mLlReplay = null;
  }
}
