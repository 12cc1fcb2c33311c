/*
 * Connects the row holder's view fields to the views inside one inflated homework record row, and
 * undoes that link. The constructor looks up each of the 21 views in the source layout by resource
 * id and casts it to the field's type. unbind then nulls those same 21 fields. ButterKnife.bind in
 * the holder's constructor creates an instance, so the lookups run once per inflated row, not on
 * every bind.
 */
package com.brarerio.android.vgbox.presentation.student_space.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.MyGridView;
import com.brarerio.android.vgbox.widget.voice.BarWavesView;

public class HomeworkRecordAdapter$HomeworkRecordAdapterHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in; it is kept only until unbind, and a null value marks the
   * binding as cleared.
   */
  private HomeworkRecordAdapter.HomeworkRecordAdapterHolder target;

  /**
   * Each ButterKnife lookup throws if the id is missing from source or the view has another class,
   * and the message carries the quoted field description. A layout lacking any of these ids
   * therefore fails when the row is created, not later when it is bound.
   */
  @UiThread
  public HomeworkRecordAdapter$HomeworkRecordAdapterHolder_ViewBinding(
      HomeworkRecordAdapter.HomeworkRecordAdapterHolder target, View source) {
    this.target = target;

    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
    target.mTvAssigner = Utils.findRequiredViewAsType(source, R.id.tv_assigner_name, "field 'mTvAssigner'", TextView.class);
    target.mTvTextContent = Utils.findRequiredViewAsType(source, R.id.tv_record_text_content, "field 'mTvTextContent'", TextView.class);
    target.mTvShowTextContent = Utils.findRequiredViewAsType(source, R.id.tv_show_all_text_content, "field 'mTvShowTextContent'", TextView.class);
    target.mLlLinkContent = Utils.findRequiredViewAsType(source, R.id.ll_record_link_content, "field 'mLlLinkContent'", LinearLayout.class);
    target.mTvLinkTitle = Utils.findRequiredViewAsType(source, R.id.tv_link_title, "field 'mTvLinkTitle'", TextView.class);
    target.mGvMediaContent = Utils.findRequiredViewAsType(source, R.id.gv_record_media_content, "field 'mGvMediaContent'", MyGridView.class);
    target.mLlReplyInfo = Utils.findRequiredViewAsType(source, R.id.ll_reply_info, "field 'mLlReplyInfo'", LinearLayout.class);
    target.mTvReplyCount = Utils.findRequiredViewAsType(source, R.id.tv_reply_count, "field 'mTvReplyCount'", TextView.class);
    target.mRvReplyInfo = Utils.findRequiredViewAsType(source, R.id.rv_reply_info, "field 'mRvReplyInfo'", RecyclerView.class);
    target.mLlReply = Utils.findRequiredViewAsType(source, R.id.ll_reply_icon, "field 'mLlReply'", LinearLayout.class);
    target.mRlVoiceLayout = Utils.findRequiredViewAsType(source, R.id.rl_play_voice_ui, "field 'mRlVoiceLayout'", RelativeLayout.class);
    target.mIvDeleteVoice = Utils.findRequiredViewAsType(source, R.id.iv_delete_voice, "field 'mIvDeleteVoice'", ImageView.class);
    target.mIvVoiceStatus = Utils.findRequiredViewAsType(source, R.id.iv_voice_status, "field 'mIvVoiceStatus'", ImageView.class);
    target.mBwvVoiceView = Utils.findRequiredViewAsType(source, R.id.bwv_voice_view, "field 'mBwvVoiceView'", BarWavesView.class);
    target.mTvRecorderTime = Utils.findRequiredViewAsType(source, R.id.tv_recorder_time, "field 'mTvRecorderTime'", TextView.class);
    target.mLlFileLayout = Utils.findRequiredViewAsType(source, R.id.ll_file_layout, "field 'mLlFileLayout'", LinearLayout.class);
    target.mTvFileName = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'mTvFileName'", TextView.class);
    target.mIvDeleteFile = Utils.findRequiredViewAsType(source, R.id.iv_delete_file, "field 'mIvDeleteFile'", ImageView.class);
    target.mLlShare = Utils.findRequiredViewAsType(source, R.id.ll_share_icon, "field 'mLlShare'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeworkRecordAdapter.HomeworkRecordAdapterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views, so code using the
    // holder after unbind sees null views.
    target.mTvTime = null;
    target.mTvClassName = null;
    target.mTvAssigner = null;
    target.mTvTextContent = null;
    target.mTvShowTextContent = null;
    target.mLlLinkContent = null;
    target.mTvLinkTitle = null;
    target.mGvMediaContent = null;
    target.mLlReplyInfo = null;
    target.mTvReplyCount = null;
    target.mRvReplyInfo = null;
    target.mLlReply = null;
    target.mRlVoiceLayout = null;
    target.mIvDeleteVoice = null;
    target.mIvVoiceStatus = null;
    target.mBwvVoiceView = null;
    target.mTvRecorderTime = null;
    target.mLlFileLayout = null;
    target.mTvFileName = null;
    target.mIvDeleteFile = null;
    target.mLlShare = null;
  }
}
