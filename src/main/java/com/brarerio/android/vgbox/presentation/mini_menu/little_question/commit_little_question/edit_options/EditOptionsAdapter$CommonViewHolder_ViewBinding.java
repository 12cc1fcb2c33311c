/*
 * Fills the nine view fields of a CommonViewHolder by looking each id up in the row view and
 * casting it to the declared widget type, then clears them on unbind. The constructor must run
 * before the holder's fields are used, and after unbind those fields are null again.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.little_question.commit_little_question.edit_options;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class EditOptionsAdapter$CommonViewHolder_ViewBinding implements Unbinder {
  private EditOptionsAdapter.CommonViewHolder target;

  @UiThread
  public EditOptionsAdapter$CommonViewHolder_ViewBinding(EditOptionsAdapter.CommonViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name is only used to describe the failure when the id is missing from the
    // layout or the view has a different type, so a layout change shows up here rather than as a
    // later null.
    target.mTvOptionNum = Utils.findRequiredViewAsType(source, R.id.tv_option_num, "field 'mTvOptionNum'", TextView.class);
    target.mTvTrueAnswer = Utils.findRequiredViewAsType(source, R.id.tv_true_answer, "field 'mTvTrueAnswer'", TextView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mIvAddImg = Utils.findRequiredViewAsType(source, R.id.iv_add_img, "field 'mIvAddImg'", ImageView.class);
    target.mIvMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'mImageView'", ImageView.class);
    target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mTvDescription'", TextView.class);
    target.mIvDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
    target.mRlImg = Utils.findRequiredViewAsType(source, R.id.rl_img, "field 'mRlImg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditOptionsAdapter.CommonViewHolder target = this.target;
    // The check and the reset of this.target together make unbind a one-shot call: a repeated call
    // throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the holder's fields drops its references to the row views so they are not held after
    // unbinding.
    target.mTvOptionNum = null;
    target.mTvTrueAnswer = null;
    target.mEtContent = null;
    target.mIvAddImg = null;
    target.mIvMore = null;
    target.mImageView = null;
    target.mTvDescription = null;
    target.mIvDelete = null;
    target.mRlImg = null;
  }
}
