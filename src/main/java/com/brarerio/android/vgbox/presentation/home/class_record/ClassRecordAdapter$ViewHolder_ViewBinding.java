/*
 * Binds each view field of a class record list item holder to its view inside the given item view,
 * and later releases those references. The constructor looks up every id under the source view and
 * assigns the result to the matching holder field. unbind reads the holder, clears the stored
 * reference, then nulls every field, so a second call throws instead of running again. This relies
 * on ButterKnife's Unbinder contract: bind once, unbind at most once.
 */
package com.brarerio.android.vgbox.presentation.home.class_record;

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
import com.brarerio.android.vgbox.widget.SixGridImageView;

import me.codeboy.android.aligntextview.CBAlignTextView;

public class ClassRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled in. It is null after unbind, and that is how a repeated
   * unbind is detected.
   */
  private ClassRecordAdapter.ViewHolder target;

  @UiThread
  public ClassRecordAdapter$ViewHolder_ViewBinding(ClassRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view cannot be cast to
    // the class given. The quoted field name is used in that error message, so a layout that lacks
    // an id fails here and not later with a null field.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'mTvOrgName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", CBAlignTextView.class);
    target.mCardViewPic = Utils.findRequiredViewAsType(source, R.id.cardview_pic, "field 'mCardViewPic'", CardView.class);
    target.mSixGridImageView = Utils.findRequiredViewAsType(source, R.id.sixgridimageview, "field 'mSixGridImageView'", SixGridImageView.class);
    target.mTvPraiseNumber = Utils.findRequiredViewAsType(source, R.id.tv_praise_number, "field 'mTvPraiseNumber'", TextView.class);
    target.mTvCommentNumber = Utils.findRequiredViewAsType(source, R.id.tv_comment_number, "field 'mTvCommentNumber'", TextView.class);
    target.mTvReadCount = Utils.findRequiredViewAsType(source, R.id.tv_read_count, "field 'mTvReadCount'", TextView.class);
    target.mFlPraise = Utils.findRequiredViewAsType(source, R.id.fl_praise, "field 'mFlPraise'", FrameLayout.class);
    target.mIvPraise = Utils.findRequiredViewAsType(source, R.id.iv_praise, "field 'mIvPraise'", ImageView.class);
    target.mFlComment = Utils.findRequiredViewAsType(source, R.id.fl_comment, "field 'mFlComment'", FrameLayout.class);
    target.mFlMore = Utils.findRequiredViewAsType(source, R.id.fl_more, "field 'mFlMore'", FrameLayout.class);
    // These two fields are typed as plain View, so only the presence of the id is checked and no
    // cast is made.
    target.mViewNewsPadding = Utils.findRequiredView(source, R.id.view_news_padding, "field 'mViewNewsPadding'");
    target.mViewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'mViewDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassRecordAdapter.ViewHolder target = this.target;
    // The guard keeps unbind from running twice on the same holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so any later call hits the guard
    // above even though this one has not finished.
    this.target = null;

    target.mTvName = null;
    target.mTvOrgName = null;
    target.mTvTime = null;
    target.mTvContent = null;
    target.mCardViewPic = null;
    target.mSixGridImageView = null;
    target.mTvPraiseNumber = null;
    target.mTvCommentNumber = null;
    target.mTvReadCount = null;
    target.mFlPraise = null;
    target.mIvPraise = null;
    target.mFlComment = null;
    target.mFlMore = null;
    target.mViewNewsPadding = null;
    target.mViewDivider = null;
  }
}
