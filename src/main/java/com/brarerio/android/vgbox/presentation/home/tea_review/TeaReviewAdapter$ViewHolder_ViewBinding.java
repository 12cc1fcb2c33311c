/*
 * Looks up the ten views that TeaReviewAdapter.ViewHolder shows in one list item and stores them
 * in that holder's fields. unbind later sets those fields back to null. The constructor does every
 * lookup at once against the given item view. unbind may run only once: a second call finds the
 * target already null and throws.
 */
package com.brarerio.android.vgbox.presentation.home.tea_review;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

import me.codeboy.android.aligntextview.CBAlignTextView;

public class TeaReviewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TeaReviewAdapter.ViewHolder target;

  @UiThread
  public TeaReviewAdapter$ViewHolder_ViewBinding(TeaReviewAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view found is not of
    // the requested class, and it names the quoted field in the message. The item layout therefore
    // has to contain all ten ids, each with a matching view type.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'mTvOrgName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    target.mTvObject = Utils.findRequiredViewAsType(source, R.id.tv_to_object, "field 'mTvObject'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", CBAlignTextView.class);
    target.mTvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'mTvPosition'", TextView.class);
    target.mIvPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'mIvPic'", ImageView.class);
    target.mCardViewPic = Utils.findRequiredViewAsType(source, R.id.cardview_pic, "field 'mCardViewPic'", CardView.class);
    target.mFlVideo = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'mFlVideo'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeaReviewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, which marks this binding as spent; that
    // is what lets the null check above reject a repeated unbind.
    this.target = null;

    target.mTvName = null;
    target.mTvOrgName = null;
    target.mTvTime = null;
    target.mIvHead = null;
    target.mTvObject = null;
    target.mTvContent = null;
    target.mTvPosition = null;
    target.mIvPic = null;
    target.mCardViewPic = null;
    target.mFlVideo = null;
  }
}
