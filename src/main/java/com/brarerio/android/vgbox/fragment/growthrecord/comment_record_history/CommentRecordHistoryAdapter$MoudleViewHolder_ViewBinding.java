/*
 * Connects the views of one template comment-record row to the fields of a MoudleViewHolder and
 * clears them again in unbind. The row shares several ids with the plain row, and adds card_view
 * and iv_label_moudle.
 */
package com.brarerio.android.vgbox.fragment.growthrecord.comment_record_history;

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

public class CommentRecordHistoryAdapter$MoudleViewHolder_ViewBinding implements Unbinder {
  private CommentRecordHistoryAdapter.MoudleViewHolder target;

  @UiThread
  public CommentRecordHistoryAdapter$MoudleViewHolder_ViewBinding(
      CommentRecordHistoryAdapter.MoudleViewHolder target, View source) {
    this.target = target;

    // Every id here must exist in the template row layout with the stated view class, or the
    // required lookup throws and names the quoted field.
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'mCardView'", CardView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mFlImg = Utils.findRequiredViewAsType(source, R.id.fl_img, "field 'mFlImg'", FrameLayout.class);
    target.mIvLabelMoudle = Utils.findRequiredViewAsType(source, R.id.iv_label_moudle, "field 'mIvLabelMoudle'", ImageView.class);
    target.mTvGoDetail = Utils.findRequiredViewAsType(source, R.id.tv_go_detail, "field 'mTvGoDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentRecordHistoryAdapter.MoudleViewHolder target = this.target;
    // target is cleared before the fields are nulled, so any later unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCardView = null;
    target.mTvContent = null;
    target.mIvImg = null;
    target.mTvNum = null;
    target.mFlImg = null;
    target.mIvLabelMoudle = null;
    target.mTvGoDetail = null;
  }
}
