/*
 * Connects each view in an inflated reply row to the matching field of its holder, finding the
 * view by id in the source view and checking it against the field's widget type, and later drops
 * those references again. The constructor fills all thirteen fields at once, so the holder is
 * ready as soon as it returns. unbind then clears them and can run only once per binding, because
 * a second call finds target already null and throws.
 */
package com.brarerio.android.vgbox.presentation.student_space.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.MyGridView;
import com.brarerio.android.vgbox.widget.RoundImageViewEdge;
import com.brarerio.android.vgbox.widget.voice.BarWavesView;

public class HomeworkReplyAdapter$HomeworkReplyAdapterHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it stays set until unbind and is what tells a first unbind from a
   * repeated one.
   */
  private HomeworkReplyAdapter.HomeworkReplyAdapterHolder target;

  @UiThread
  public HomeworkReplyAdapter$HomeworkReplyAdapterHolder_ViewBinding(
      HomeworkReplyAdapter.HomeworkReplyAdapterHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is missing from the row or the
    // view has another type, so a layout change shows up here at bind time.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", RoundImageViewEdge.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvTextContent = Utils.findRequiredViewAsType(source, R.id.tv_reply_text_content, "field 'mTvTextContent'", TextView.class);
    target.mGvMediaContent = Utils.findRequiredViewAsType(source, R.id.gv_reply_media_content, "field 'mGvMediaContent'", MyGridView.class);
    target.mLlFileLayout = Utils.findRequiredViewAsType(source, R.id.ll_file_layout, "field 'mLlFileLayout'", LinearLayout.class);
    target.mTvFileName = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'mTvFileName'", TextView.class);
    target.mIvDeleteFile = Utils.findRequiredViewAsType(source, R.id.iv_delete_file, "field 'mIvDeleteFile'", ImageView.class);
    target.mRlVoiceLayout = Utils.findRequiredViewAsType(source, R.id.rl_play_voice_ui, "field 'mRlVoiceLayout'", RelativeLayout.class);
    target.mIvDeleteVoice = Utils.findRequiredViewAsType(source, R.id.iv_delete_voice, "field 'mIvDeleteVoice'", ImageView.class);
    target.mIvVoiceStatus = Utils.findRequiredViewAsType(source, R.id.iv_voice_status, "field 'mIvVoiceStatus'", ImageView.class);
    target.mBwvVoiceView = Utils.findRequiredViewAsType(source, R.id.bwv_voice_view, "field 'mBwvVoiceView'", BarWavesView.class);
    target.mTvRecorderTime = Utils.findRequiredViewAsType(source, R.id.tv_recorder_time, "field 'mTvRecorderTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeworkReplyAdapter.HomeworkReplyAdapterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every field to null means the holder no longer keeps the row's views reachable after
    // unbind.
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvTime = null;
    target.mTvTextContent = null;
    target.mGvMediaContent = null;
    target.mLlFileLayout = null;
    target.mTvFileName = null;
    target.mIvDeleteFile = null;
    target.mRlVoiceLayout = null;
    target.mIvDeleteVoice = null;
    target.mIvVoiceStatus = null;
    target.mBwvVoiceView = null;
    target.mTvRecorderTime = null;
  }
}
