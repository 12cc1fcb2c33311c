/*
 * Connects the student-reply row holder to the views of its inflated layout. The constructor looks
 * up each view id in the row and stores it in the matching holder field, and unbind later drops
 * those references. StuReplyViewHolder's constructor reaches this class through ButterKnife.bind,
 * so the lookups run once per created row, and unbind may succeed only once per binding.
 */
package com.brarerio.android.vgbox.presentation.after_class.org_after_class.org_message_notice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.CircleImageView;

public class OrgMessageNoticeAdapter$StuReplyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder whose fields are filled. unbind sets it to null, and that null also marks the
   * binding as already cleared.
   */
  private OrgMessageNoticeAdapter.StuReplyViewHolder target;

  @UiThread
  public OrgMessageNoticeAdapter$StuReplyViewHolder_ViewBinding(
      OrgMessageNoticeAdapter.StuReplyViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row or the view is not of the
    // given class, and the quoted field name goes into that error message. Every lookup here is
    // required, so each of these ids must exist in the student-reply layout.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'mRlTitleBar'", RelativeLayout.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", CircleImageView.class);
    // The unread dot is kept as a plain View, so no class check is made for it.
    target.mViewRedPoint = Utils.findRequiredView(source, R.id.view_red_point, "field 'mViewRedPoint'");
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'mTvReply'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mRvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'mRvImg'", RecyclerView.class);
    target.mTvImgCount = Utils.findRequiredViewAsType(source, R.id.tv_img_count, "field 'mTvImgCount'", TextView.class);
    target.mRlImg = Utils.findRequiredViewAsType(source, R.id.rl_img, "field 'mRlImg'", RelativeLayout.class);
    target.mRlAudioPlayer = Utils.findRequiredViewAsType(source, R.id.rl_audio_player, "field 'mRlAudioPlayer'", RelativeLayout.class);
    target.mRvTeacherReply = Utils.findRequiredViewAsType(source, R.id.rv_teacher_reply, "field 'mRvTeacherReply'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgMessageNoticeAdapter.StuReplyViewHolder target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The holder keeps these fields as null afterwards, so any code that reads them after unbind
    // gets null.
    target.mTvTitle = null;
    target.mRlTitleBar = null;
    target.mIvHead = null;
    target.mViewRedPoint = null;
    target.mTvName = null;
    target.mTvTime = null;
    target.mTvReply = null;
    target.mTvContent = null;
    target.mRvImg = null;
    target.mTvImgCount = null;
    target.mRlImg = null;
    target.mRlAudioPlayer = null;
    target.mRvTeacherReply = null;
  }
}
