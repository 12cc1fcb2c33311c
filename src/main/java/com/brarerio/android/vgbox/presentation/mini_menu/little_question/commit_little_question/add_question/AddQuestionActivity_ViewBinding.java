/*
 * Connects the add-question screen's views to the activity's fields and sends clicks on four views
 * to the activity's single onViewClicked handler, following Butter Knife's Unbinder contract. The
 * constructor looks up each view by resource id under a source view, and keeps each clickable view
 * in a field of its own. A missing view or a wrong type makes the lookup throw straight away.
 * unbind may run only once: it nulls the activity's view fields and detaches the four click
 * listeners, and a second call throws.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.little_question.commit_little_question.add_question;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class AddQuestionActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so it also marks whether the bindings have already been cleared.
   */
  private AddQuestionActivity target;

  /**
   * Keeps a clickable view so unbind can remove its listener; the three fields below do the same
   * for the other clickable views.
   */
  private View view2131296436;

  private View view2131299640;

  private View view2131299550;

  private View view2131296435;

  @UiThread
  public AddQuestionActivity_ViewBinding(AddQuestionActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddQuestionActivity_ViewBinding(final AddQuestionActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTvTitle'", TextView.class);
    // The description names both the field and the handler, so the error from a missing view tells
    // which binding failed.
    view = Utils.findRequiredView(source, R.id.btn_top_bar_right, "field 'mBtnTopBarRight' and method 'onViewClicked'");
    target.mBtnTopBarRight = Utils.castView(view, R.id.btn_top_bar_right, "field 'mBtnTopBarRight'", TextView.class);
    view2131296436 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled on the main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four listeners call the same handler, which must tell the views apart by the id of
        // v.
        target.onViewClicked(v);
      }
    });
    target.mTvEssayQuestion = Utils.findRequiredViewAsType(source, R.id.tv_essay_question, "field 'mTvEssayQuestion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_essay_question, "field 'mRlEssayQuestion' and method 'onViewClicked'");
    target.mRlEssayQuestion = Utils.castView(view, R.id.rl_essay_question, "field 'mRlEssayQuestion'", RelativeLayout.class);
    view2131299640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvChoiceQuestion = Utils.findRequiredViewAsType(source, R.id.tv_choice_question, "field 'mTvChoiceQuestion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_choice_question, "field 'mRlChoiceQuestion' and method 'onViewClicked'");
    target.mRlChoiceQuestion = Utils.castView(view, R.id.rl_choice_question, "field 'mRlChoiceQuestion'", RelativeLayout.class);
    view2131299550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
    target.mEtQuestionDescription = Utils.findRequiredViewAsType(source, R.id.et_question_description, "field 'mEtQuestionDescription'", EditText.class);
    target.mRvQuestion = Utils.findRequiredViewAsType(source, R.id.rv_question, "field 'mRvQuestion'", RecyclerView.class);
    target.mRvOptions = Utils.findRequiredViewAsType(source, R.id.rv_options, "field 'mRvOptions'", RecyclerView.class);
    target.mLlOptions = Utils.findRequiredViewAsType(source, R.id.ll_options, "field 'mLlOptions'", LinearLayout.class);
    target.mTvAnswerStar = Utils.findRequiredViewAsType(source, R.id.tv_answer_star, "field 'mTvAnswerStar'", TextView.class);
    target.mTvAnswerHint = Utils.findRequiredViewAsType(source, R.id.tv_answer_hint, "field 'mTvAnswerHint'", TextView.class);
    target.mEtAnswer = Utils.findRequiredViewAsType(source, R.id.et_answer, "field 'mEtAnswer'", EditText.class);
    target.mRvAnswer = Utils.findRequiredViewAsType(source, R.id.rv_answer, "field 'mRvAnswer'", RecyclerView.class);
    // The left top-bar button is only wired for clicks; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.btn_top_bar_left, "method 'onViewClicked'");
    view2131296435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddQuestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other fields, so any later call to unbind hits the guard above.
    this.target = null;

    target.mTvTitle = null;
    target.mBtnTopBarRight = null;
    target.mTvEssayQuestion = null;
    target.mRlEssayQuestion = null;
    target.mTvChoiceQuestion = null;
    target.mRlChoiceQuestion = null;
    target.mEtTitle = null;
    target.mEtQuestionDescription = null;
    target.mRvQuestion = null;
    target.mRvOptions = null;
    target.mLlOptions = null;
    target.mTvAnswerStar = null;
    target.mTvAnswerHint = null;
    target.mEtAnswer = null;
    target.mRvAnswer = null;

    // Removing the listeners lets go of the anonymous listeners, which each hold a reference to
    // the activity.
    view2131296436.setOnClickListener(null);
    view2131296436 = null;
    view2131299640.setOnClickListener(null);
    view2131299640 = null;
    view2131299550.setOnClickListener(null);
    view2131299550 = null;
    view2131296435.setOnClickListener(null);
    view2131296435 = null;
  }
}
