/*
 * Binds HomeworkReplyActivity's view fields to views found by id under a root view, and sends
 * clicks on five of those views to the activity's onViewClicked. unbind undoes all of it. The
 * constructor fills the target's fields and also keeps its own reference to each clickable view.
 * That lets unbind detach the listeners after it has cleared the target's fields. unbind may run
 * only once.
 */
package com.brarerio.android.vgbox.presentation.after_class.homework.homework_reply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class HomeworkReplyActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here marks the bindings as already
   * cleared.
   */
  private HomeworkReplyActivity target;

  /**
   * The clickable views are held here separately because the left top-bar button has no field on
   * the target, so unbind could not reach it otherwise.
   */
  private View viewBtnTopBarLeft;

  private View viewIvDeleteAudio;

  private View viewRlStuName;

  private View viewBtnTopBarRight;

  private View viewRlInsertAudio;

  @UiThread
  public HomeworkReplyActivity_ViewBinding(HomeworkReplyActivity target) {
    // Uses the window's decor view as the search root, so every bound id must already be inflated
    // in the activity's current layout when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeworkReplyActivity_ViewBinding(final HomeworkReplyActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field or method if the
    // id is absent, and the AsType and castView variants also throw if the view has a different
    // class.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_top_bar_right, "field 'mBtnTopBarRight' and method 'onViewClicked'");
    target.mBtnTopBarRight = Utils.castView(view, R.id.btn_top_bar_right, "field 'mBtnTopBarRight'", TextView.class);
    viewBtnTopBarRight = view;
    // DebouncingOnClickListener filters clicks that arrive in quick succession; all five listeners
    // pass the clicked view to the same onViewClicked, which has to tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_stu_name, "field 'mRlStuName' and method 'onViewClicked'");
    target.mRlStuName = Utils.castView(view, R.id.rl_stu_name, "field 'mRlStuName'", RelativeLayout.class);
    viewRlStuName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvStuName = Utils.findRequiredViewAsType(source, R.id.tv_invite_name, "field 'mTvStuName'", TextView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mRvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'mRvImg'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_audio, "field 'mIvDeleteAudio' and method 'onViewClicked'");
    target.mIvDeleteAudio = Utils.castView(view, R.id.iv_delete_audio, "field 'mIvDeleteAudio'", ImageView.class);
    viewIvDeleteAudio = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_insert_audio, "field 'mRlInsertAudio' and method 'onViewClicked'");
    target.mRlInsertAudio = Utils.castView(view, R.id.rl_insert_audio, "field 'mRlInsertAudio'", RelativeLayout.class);
    viewRlInsertAudio = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlAudioPlayer = Utils.findRequiredViewAsType(source, R.id.rl_audio_player, "field 'mRlAudioPlayer'", RelativeLayout.class);
    // The left top-bar button is only wired to the click handler; the activity keeps no field for
    // it.
    view = Utils.findRequiredView(source, R.id.btn_top_bar_left, "method 'onViewClicked'");
    viewBtnTopBarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    HomeworkReplyActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mBtnTopBarRight = null;
    target.mRlStuName = null;
    target.mTvStuName = null;
    target.mEtContent = null;
    target.mRvImg = null;
    target.mIvDeleteAudio = null;
    target.mRlInsertAudio = null;
    target.mRlAudioPlayer = null;

    // Listeners are removed so the views stop holding the anonymous listeners, which capture the
    // activity.
    viewBtnTopBarRight.setOnClickListener(null);
    viewBtnTopBarRight = null;
    viewRlStuName.setOnClickListener(null);
    viewRlStuName = null;
    viewIvDeleteAudio.setOnClickListener(null);
    viewIvDeleteAudio = null;
    viewRlInsertAudio.setOnClickListener(null);
    viewRlInsertAudio = null;
    viewBtnTopBarLeft.setOnClickListener(null);
    viewBtnTopBarLeft = null;
  }
}
