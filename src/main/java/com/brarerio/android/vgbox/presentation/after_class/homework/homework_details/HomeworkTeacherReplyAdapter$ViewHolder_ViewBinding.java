/*
 * Finds the reply text view and the audio-player container of a
 * HomeworkTeacherReplyAdapter.ViewHolder by id and stores them in its fields. unbind nulls both
 * fields and the target, and it throws if called a second time.
 */
package com.brarerio.android.vgbox.presentation.after_class.homework.homework_details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class HomeworkTeacherReplyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeworkTeacherReplyAdapter.ViewHolder target;

  @UiThread
  public HomeworkTeacherReplyAdapter$ViewHolder_ViewBinding(HomeworkTeacherReplyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws, with the field name in its message, if the id is absent or the view is of another
    // class.
    target.mTvReplyContent = Utils.findRequiredViewAsType(source, R.id.tv_reply_content, "field 'mTvReplyContent'", TextView.class);
    target.mRlAudioPlayer = Utils.findRequiredViewAsType(source, R.id.rl_audio_player, "field 'mRlAudioPlayer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeworkTeacherReplyAdapter.ViewHolder target = this.target;
    // The target is nulled on the first call, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvReplyContent = null;
    target.mRlAudioPlayer = null;
  }
}
