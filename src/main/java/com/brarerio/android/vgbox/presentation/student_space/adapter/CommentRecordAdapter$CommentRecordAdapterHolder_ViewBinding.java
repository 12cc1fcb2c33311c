/*
 * Binds each view field of the comment-record row holder to its child view, looked up by id in the
 * inflated row, and clears those fields again on unbind. The constructor uses Butter Knife's
 * required-view helpers, which throw if an id is missing or the view has the wrong type, so the
 * row layout must contain all fourteen ids. unbind nulls the stored holder first, so a second
 * unbind call fails the state check instead of silently doing nothing.
 */
package com.brarerio.android.vgbox.presentation.student_space.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.MyGridView;

public class CommentRecordAdapter$CommentRecordAdapterHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; it is set to null by unbind, and that null is how a
   * repeated unbind is detected.
   */
  private CommentRecordAdapter.CommentRecordAdapterHolder target;

  @UiThread
  public CommentRecordAdapter$CommentRecordAdapterHolder_ViewBinding(
      CommentRecordAdapter.CommentRecordAdapterHolder target, View source) {
    this.target = target;

    // The unread dot is declared as a plain View, so no type cast is needed here; the quoted field
    // name in each call only feeds the exception message when a lookup fails.
    target.mVUnreadPoint = Utils.findRequiredView(source, R.id.v_unread_point, "field 'mVUnreadPoint'");
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
    target.dividerPoint = Utils.findRequiredViewAsType(source, R.id.tv_divider_point, "field 'dividerPoint'", TextView.class);
    target.mTvTeaName = Utils.findRequiredViewAsType(source, R.id.tv_tea_name, "field 'mTvTeaName'", TextView.class);
    target.mTvTextContent = Utils.findRequiredViewAsType(source, R.id.tv_record_text_content, "field 'mTvTextContent'", TextView.class);
    target.mLlLinkContent = Utils.findRequiredViewAsType(source, R.id.ll_record_link_content, "field 'mLlLinkContent'", LinearLayout.class);
    target.mTvLinkTitle = Utils.findRequiredViewAsType(source, R.id.tv_link_title, "field 'mTvLinkTitle'", TextView.class);
    target.mGvMediaContent = Utils.findRequiredViewAsType(source, R.id.gv_record_media_content, "field 'mGvMediaContent'", MyGridView.class);
    target.mLlReplyInfo = Utils.findRequiredViewAsType(source, R.id.ll_reply_info, "field 'mLlReplyInfo'", LinearLayout.class);
    target.mTvReplyCount = Utils.findRequiredViewAsType(source, R.id.tv_reply_count, "field 'mTvReplyCount'", TextView.class);
    target.mRvReplyInfo = Utils.findRequiredViewAsType(source, R.id.rv_reply_info, "field 'mRvReplyInfo'", RecyclerView.class);
    target.mLlReply = Utils.findRequiredViewAsType(source, R.id.ll_reply_icon, "field 'mLlReply'", LinearLayout.class);
    target.mLlShare = Utils.findRequiredViewAsType(source, R.id.ll_share_icon, "field 'mLlShare'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentRecordAdapter.CommentRecordAdapterHolder target = this.target;
    // Guards against a second unbind: after the first call the stored target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the row's views be garbage-collected even while the
    // holder object is still alive.
    target.mVUnreadPoint = null;
    target.mTvTime = null;
    target.mTvClassName = null;
    target.dividerPoint = null;
    target.mTvTeaName = null;
    target.mTvTextContent = null;
    target.mLlLinkContent = null;
    target.mTvLinkTitle = null;
    target.mGvMediaContent = null;
    target.mLlReplyInfo = null;
    target.mTvReplyCount = null;
    target.mRvReplyInfo = null;
    target.mLlReply = null;
    target.mLlShare = null;
  }
}
