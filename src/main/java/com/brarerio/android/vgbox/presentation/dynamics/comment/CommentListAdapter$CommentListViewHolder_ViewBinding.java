/*
 * Binds each view of one comment list row to the fields of a
 * CommentListAdapter.CommentListViewHolder, and later clears those fields. The constructor looks
 * up every view by id under the row's root view and assigns it to the matching holder field.
 * unbind sets the same fields back to null so the holder no longer keeps the views; it must come
 * after construction and may run only once.
 */
package com.brarerio.android.vgbox.presentation.dynamics.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.CircleImageView;

public class CommentListAdapter$CommentListViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; unbind sets this to null, which is how a second unbind call is
   * detected.
   */
  private CommentListAdapter.CommentListViewHolder target;

  @UiThread
  public CommentListAdapter$CommentListViewHolder_ViewBinding(
      CommentListAdapter.CommentListViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: findRequiredViewAsType throws if the id is absent from the row or
    // the view has another type, and the quoted text names the field in that error.
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvReplay = Utils.findRequiredViewAsType(source, R.id.tv_replay, "field 'mTvReplay'", TextView.class);
    // mLineReplayList is declared as a plain View, so findRequiredView is used and no cast is
    // needed.
    target.mLineReplayList = Utils.findRequiredView(source, R.id.line_replay_list, "field 'mLineReplayList'");
    target.mTvReplay1 = Utils.findRequiredViewAsType(source, R.id.tv_replay1, "field 'mTvReplay1'", TextView.class);
    target.mTvReplay2 = Utils.findRequiredViewAsType(source, R.id.tv_replay2, "field 'mTvReplay2'", TextView.class);
    target.mTvReplayMore = Utils.findRequiredViewAsType(source, R.id.tv_replay_more, "field 'mTvReplayMore'", TextView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", LinearLayout.class);
    target.mLlReply = Utils.findRequiredViewAsType(source, R.id.ll_reply, "field 'mLlReply'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentListAdapter.CommentListViewHolder target = this.target;
    // Clearing twice is treated as an error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is nulled here; a field added to the holder must be
    // added in both places.
    target.mIvHead = null;
    target.mTvName = null;
    target.mTvTime = null;
    target.mTvContent = null;
    target.mTvReplay = null;
    target.mLineReplayList = null;
    target.mTvReplay1 = null;
    target.mTvReplay2 = null;
    target.mTvReplayMore = null;
    target.mContainer = null;
    target.mLlReply = null;
  }
}
