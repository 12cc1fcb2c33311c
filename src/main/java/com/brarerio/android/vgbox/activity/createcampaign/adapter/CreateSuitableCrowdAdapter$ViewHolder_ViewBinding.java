/*
 * Binds the three views of one crowd-tag row to CreateSuitableCrowdAdapter.ViewHolder's fields,
 * and clears them again later. The constructor looks up each view by id and type and fails if a
 * view is missing or of the wrong class. Unbind nulls the fields.
 */
package com.brarerio.android.vgbox.activity.createcampaign.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class CreateSuitableCrowdAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CreateSuitableCrowdAdapter.ViewHolder target;

  @UiThread
  public CreateSuitableCrowdAdapter$ViewHolder_ViewBinding(CreateSuitableCrowdAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTvTag'", TextView.class);
    target.mEtTagContent = Utils.findRequiredViewAsType(source, R.id.et_tag_content, "field 'mEtTagContent'", EditText.class);
    target.mImgAddOrRemove = Utils.findRequiredViewAsType(source, R.id.img_add_or_remove, "field 'mImgAddOrRemove'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateSuitableCrowdAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so the bindings can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTag = null;
    target.mEtTagContent = null;
    target.mImgAddOrRemove = null;
  }
}
