/*
 * Connects StudentCommitHomeworkActivity's view fields, five click targets and two drawables to
 * its view hierarchy, and later disconnects them. The one-argument constructor uses the activity's
 * decor view as the root for lookups. Every click target gets a debouncing listener that forwards
 * the clicked view to target.onViewClicked, so that one method receives the top-bar and select
 * actions and can tell them apart by view id. The click views are kept in fields so unbind can
 * remove their listeners after nulling the activity's fields. unbind may run only once.
 */
package com.brarerio.android.vgbox.presentation.stu_reply_homework;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.voice.BarWavesView;
import com.brarerio.android.vgbox.widget.voice.RecorderButton;

public class StudentCommitHomeworkActivity_ViewBinding implements Unbinder {
  private StudentCommitHomeworkActivity target;

  /**
   * References to the click views are kept only so unbind can detach their listeners. Of these,
   * only the right top-bar button is also exposed as an activity field (mTvCommit).
   */
  private View topBarRightView;
  private View topBarLeftView;
  private View selectImageView;
  private View selectFileView;
  private View selectVideoView;

  @UiThread
  public StudentCommitHomeworkActivity_ViewBinding(StudentCommitHomeworkActivity target) {
    // The activity's content view must already be set, or the required lookups below throw because
    // the ids are not found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentCommitHomeworkActivity_ViewBinding(final StudentCommitHomeworkActivity target,
      View source) {
    this.target = target;

    // The same variable is reused for each click target before its reference is copied into the
    // matching field.
    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTvTitle'", TextView.class);
    target.mTvHomeworkTitle = Utils.findRequiredViewAsType(source, R.id.tv_homework_title, "field 'mTvHomeworkTitle'", TextView.class);
    // btn_top_bar_right is looked up once as a plain View and then cast. This makes the TextView
    // stored in mTvCommit the same object that receives the click listener.
    view = Utils.findRequiredView(source, R.id.btn_top_bar_right, "field 'mTvCommit' and method 'onViewClicked'");
    target.mTvCommit = Utils.castView(view, R.id.btn_top_bar_right, "field 'mTvCommit'", TextView.class);
    topBarRightView = view;
    // ButterKnife's DebouncingOnClickListener ignores a second click that arrives before its reset
    // runs, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvHomeworkContent = Utils.findRequiredViewAsType(source, R.id.tv_homework_content, "field 'mTvHomeworkContent'", TextView.class);
    target.mTvCommitHomeworkHint = Utils.findRequiredViewAsType(source, R.id.tv_commit_homework_hint, "field 'mTvCommitHomeworkHint'", TextView.class);
    target.mEtInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEtInput'", EditText.class);
    target.mRlVoiceLayout = Utils.findRequiredViewAsType(source, R.id.rl_voice_layout, "field 'mRlVoiceLayout'", RelativeLayout.class);
    target.mIvVoiceStatus = Utils.findRequiredViewAsType(source, R.id.iv_voice_status, "field 'mIvVoiceStatus'", ImageView.class);
    target.mBwvVoiceView = Utils.findRequiredViewAsType(source, R.id.bwv_voice_view, "field 'mBwvVoiceView'", BarWavesView.class);
    target.mIvDeleteVoice = Utils.findRequiredViewAsType(source, R.id.iv_delete_voice, "field 'mIvDeleteVoice'", ImageView.class);
    target.mTvRecorderTime = Utils.findRequiredViewAsType(source, R.id.tv_recorder_time, "field 'mTvRecorderTime'", TextView.class);
    target.mLlFileLayout = Utils.findRequiredViewAsType(source, R.id.ll_file_layout, "field 'mLlFileLayout'", LinearLayout.class);
    target.mTvFileName = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'mTvFileName'", TextView.class);
    target.mIvDeleteFile = Utils.findRequiredViewAsType(source, R.id.iv_delete_file, "field 'mIvDeleteFile'", ImageView.class);
    // The resource id is spelled rv_mutiple_imgs, and the lookup must use that exact spelling.
    target.mRvImages = Utils.findRequiredViewAsType(source, R.id.rv_mutiple_imgs, "field 'mRvImages'", RecyclerView.class);
    target.mRbRecordVoice = Utils.findRequiredViewAsType(source, R.id.rb_record_voice, "field 'mRbRecordVoice'", RecorderButton.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.llBottonBar = Utils.findRequiredViewAsType(source, R.id.ll_bottom_bar, "field 'llBottonBar'", LinearLayout.class);
    // The left top-bar button is bound for clicks only, and no activity field holds it.
    view = Utils.findRequiredView(source, R.id.btn_top_bar_left, "method 'onViewClicked'");
    topBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_image, "method 'onViewClicked'");
    selectImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_file, "method 'onViewClicked'");
    selectFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_video, "method 'onViewClicked'");
    selectVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // The drawables are loaded once at bind time from the root view's context. On the one-argument
    // path, that is the activity itself.
    Context context = source.getContext();
    target.mIconPlayVoice = ContextCompat.getDrawable(context, R.mipmap.icon_play_voice);
    target.mIconMute = ContextCompat.getDrawable(context, R.mipmap.icon_mute);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentCommitHomeworkActivity target = this.target;
    // A second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are nulled. mIconPlayVoice and mIconMute keep their drawables.
    target.mTvTitle = null;
    target.mTvHomeworkTitle = null;
    target.mTvCommit = null;
    target.mTvHomeworkContent = null;
    target.mTvCommitHomeworkHint = null;
    target.mEtInput = null;
    target.mRlVoiceLayout = null;
    target.mIvVoiceStatus = null;
    target.mBwvVoiceView = null;
    target.mIvDeleteVoice = null;
    target.mTvRecorderTime = null;
    target.mLlFileLayout = null;
    target.mTvFileName = null;
    target.mIvDeleteFile = null;
    target.mRvImages = null;
    target.mRbRecordVoice = null;
    target.tvNum = null;
    target.scrollView = null;
    target.llBottonBar = null;

    // The listeners capture target, so detaching them stops the views from keeping a reference to
    // the activity after unbinding.
    topBarRightView.setOnClickListener(null);
    topBarRightView = null;
    topBarLeftView.setOnClickListener(null);
    topBarLeftView = null;
    selectImageView.setOnClickListener(null);
    selectImageView = null;
    selectFileView.setOnClickListener(null);
    selectFileView = null;
    selectVideoView.setOnClickListener(null);
    selectVideoView = null;
  }
}
