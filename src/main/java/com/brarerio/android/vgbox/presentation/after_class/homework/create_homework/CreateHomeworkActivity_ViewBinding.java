/*
 * Binds the create-homework screen's views and click handlers with Butterknife, and releases them
 * again. The constructor looks up each view under the given root and stores it in the activity's
 * field. It also sends clicks from eight views to the activity's single onViewClicked; six of
 * those have activity fields, and two are click sources only. unbind clears all of it, and a
 * second unbind throws.
 */
package com.brarerio.android.vgbox.presentation.after_class.homework.create_homework;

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

public class CreateHomeworkActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that is how a repeated unbind is detected.
   */
  private CreateHomeworkActivity target;

  /**
   * The eight click sources, held only so unbind can remove their listeners.
   */
  private View draftsClick;
  private View saveClick;
  private View deleteLinkClick;
  private View insertLinkClick;
  private View deleteAudioClick;
  private View insertAudioClick;
  private View finishClick;
  private View sendObjectClick;

  @UiThread
  public CreateHomeworkActivity_ViewBinding(CreateHomeworkActivity target) {
    // Uses the window's decor view as the root so any view in the activity layout can be found;
    // the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateHomeworkActivity_ViewBinding(final CreateHomeworkActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this description when the id is absent,
    // so a missing view fails at bind time instead of as a later null.
    view = Utils.findRequiredView(source, R.id.tv_drafts, "field 'mTvDrafts' and method 'onViewClicked'");
    // castView likewise throws if the view is not a TextView.
    target.mTvDrafts = Utils.castView(view, R.id.tv_drafts, "field 'mTvDrafts'", TextView.class);
    draftsClick = view;
    // DebouncingOnClickListener ignores a click that comes while an earlier one is still being
    // handled, so a quick double tap runs onViewClicked once. All eight listeners call the same
    // method, which has to branch on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    saveClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a listener use findRequiredViewAsType, which finds and casts in one step.
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mRvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'mRvImg'", RecyclerView.class);
    target.mTvLinkTitle = Utils.findRequiredViewAsType(source, R.id.tv_link_title, "field 'mTvLinkTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_link, "field 'mIvDeleteLink' and method 'onViewClicked'");
    target.mIvDeleteLink = Utils.castView(view, R.id.iv_delete_link, "field 'mIvDeleteLink'", ImageView.class);
    deleteLinkClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_insert_link, "field 'mRlInsertLink' and method 'onViewClicked'");
    target.mRlInsertLink = Utils.castView(view, R.id.rl_insert_link, "field 'mRlInsertLink'", RelativeLayout.class);
    insertLinkClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvAudioTitle = Utils.findRequiredViewAsType(source, R.id.tv_audio_title, "field 'mTvAudioTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_audio, "field 'mIvDeleteAudio' and method 'onViewClicked'");
    target.mIvDeleteAudio = Utils.castView(view, R.id.iv_delete_audio, "field 'mIvDeleteAudio'", ImageView.class);
    deleteAudioClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_insert_audio, "field 'mRlInsertAudio' and method 'onViewClicked'");
    target.mRlInsertAudio = Utils.castView(view, R.id.rl_insert_audio, "field 'mRlInsertAudio'", RelativeLayout.class);
    insertAudioClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlAudioPlayer = Utils.findRequiredViewAsType(source, R.id.rl_audio_player, "field 'mRlAudioPlayer'", RelativeLayout.class);
    target.mTvObjectsNum = Utils.findRequiredViewAsType(source, R.id.tv_objects_num, "field 'mTvObjectsNum'", TextView.class);
    // Bound only for its click; the description names no field, so the activity keeps no reference
    // to this view.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    finishClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_send_object, "method 'onViewClicked'");
    sendObjectClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses overriding unbind must call this version so the fields and listeners are still
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    CreateHomeworkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields in the activity fails as a null instead of touching
    // released views.
    target.mTvDrafts = null;
    target.mTvSave = null;
    target.mEtTitle = null;
    target.mEtContent = null;
    target.mRvImg = null;
    target.mTvLinkTitle = null;
    target.mIvDeleteLink = null;
    target.mRlInsertLink = null;
    target.mTvAudioTitle = null;
    target.mIvDeleteAudio = null;
    target.mRlInsertAudio = null;
    target.mRlAudioPlayer = null;
    target.mTvObjectsNum = null;

    // Each listener captures the activity, so removing it stops the view from keeping the activity
    // reachable; the binding's own reference is then dropped.
    draftsClick.setOnClickListener(null);
    draftsClick = null;
    saveClick.setOnClickListener(null);
    saveClick = null;
    deleteLinkClick.setOnClickListener(null);
    deleteLinkClick = null;
    insertLinkClick.setOnClickListener(null);
    insertLinkClick = null;
    deleteAudioClick.setOnClickListener(null);
    deleteAudioClick = null;
    insertAudioClick.setOnClickListener(null);
    insertAudioClick = null;
    finishClick.setOnClickListener(null);
    finishClick = null;
    sendObjectClick.setOnClickListener(null);
    sendObjectClick = null;
  }
}
