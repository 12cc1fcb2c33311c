/*
 * Connects a LittleQuestionAdapter.ViewHolder to its item layout and releases it again. The
 * constructor looks up eleven views in the inflated item by id and stores them in the holder's
 * fields. unbind clears those same fields. The target reference links the two steps, so each
 * binding can be released once, and a second unbind throws.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.little_question.little_question_details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class LittleQuestionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LittleQuestionAdapter.ViewHolder target;

  @UiThread
  public LittleQuestionAdapter$ViewHolder_ViewBinding(LittleQuestionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup requires a view with that id and type inside source; the quoted field name is
    // used in the error raised when the view is missing or has the wrong type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mRvContentImage = Utils.findRequiredViewAsType(source, R.id.rv_content_image, "field 'mRvContentImage'", RecyclerView.class);
    target.mRvOptions = Utils.findRequiredViewAsType(source, R.id.rv_options, "field 'mRvOptions'", RecyclerView.class);
    target.mRlAnswer = Utils.findRequiredViewAsType(source, R.id.rl_answer, "field 'mRlAnswer'", RelativeLayout.class);
    target.mLlTrueAnswer = Utils.findRequiredViewAsType(source, R.id.ll_true_answer, "field 'mLlTrueAnswer'", LinearLayout.class);
    target.mTvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'mTvAnswer'", TextView.class);
    target.mRvAnswerImage = Utils.findRequiredViewAsType(source, R.id.rv_answer_image, "field 'mRvAnswerImage'", RecyclerView.class);
    target.mLlOptionsTrueAnswer = Utils.findRequiredViewAsType(source, R.id.ll_options_true_answer, "field 'mLlOptionsTrueAnswer'", LinearLayout.class);
    target.mRlBrowseAnswer = Utils.findRequiredViewAsType(source, R.id.rl_browse_answer, "field 'mRlBrowseAnswer'", RelativeLayout.class);
    target.mRlCloseAnswer = Utils.findRequiredViewAsType(source, R.id.rl_close_answer, "field 'mRlCloseAnswer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LittleQuestionAdapter.ViewHolder target = this.target;
    // A null target means this binding was already released, so a repeated call fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes every later unbind take the throw path.
    this.target = null;

    // Nulling the holder's fields drops its references to the item's views.
    target.mTvTitle = null;
    target.mTvContent = null;
    target.mRvContentImage = null;
    target.mRvOptions = null;
    target.mRlAnswer = null;
    target.mLlTrueAnswer = null;
    target.mTvAnswer = null;
    target.mRvAnswerImage = null;
    target.mLlOptionsTrueAnswer = null;
    target.mRlBrowseAnswer = null;
    target.mRlCloseAnswer = null;
  }
}
