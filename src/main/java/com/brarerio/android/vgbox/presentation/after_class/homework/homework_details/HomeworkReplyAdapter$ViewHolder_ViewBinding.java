/*
 * Connects the view fields of a HomeworkReplyAdapter.ViewHolder to their layout ids and clears
 * them again. The constructor finds each view under the given source view and stores it in the
 * matching holder field. unbind sets every one of those fields back to null and drops the holder
 * reference, so it can succeed only once per binding object.
 */
package com.brarerio.android.vgbox.presentation.after_class.homework.homework_details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.CircleImageView;

public class HomeworkReplyAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which uses it both to reach the fields and to detect a second call.
   */
  private HomeworkReplyAdapter.ViewHolder target;

  @UiThread
  public HomeworkReplyAdapter$ViewHolder_ViewBinding(HomeworkReplyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, with a message naming the field, if the id is absent under source or the
    // view is not of the stated class, so a constructor that completes leaves no field unset.
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'mTvReply'", TextView.class);
    target.mIvMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'mIvMore'", ImageView.class);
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
    HomeworkReplyAdapter.ViewHolder target = this.target;
    // A second call throws instead of silently doing nothing, because the reference is cleared on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are, so any repeated call fails at the check
    // above.
    this.target = null;

    // Nulling the fields lets the holder stop referencing the row's views once it is unbound.
    target.mIvHead = null;
    target.mTvName = null;
    target.mTvTime = null;
    target.mTvReply = null;
    target.mIvMore = null;
    target.mTvContent = null;
    target.mRvImg = null;
    target.mTvImgCount = null;
    target.mRlImg = null;
    target.mRlAudioPlayer = null;
    target.mRvTeacherReply = null;
  }
}
