/*
 * Binds the frame views that every ViewHolderBase row shares, and releases them again. These
 * include the avatar header, the compact publisher line, the counters, the praise, comment and
 * more buttons, and the content container. ViewHolderBase reads contentContainer right after
 * binding to decide whether to inflate its per-type layout, so this constructor has to finish
 * before that check runs. unbind nulls the same twenty fields and throws if it is called a second
 * time.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.img_video_action;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.CircleImageView;

public class NewsRecyclerAdapter$ViewHolderBase_ViewBinding implements Unbinder {
  private NewsRecyclerAdapter.ViewHolderBase target;

  @UiThread
  public NewsRecyclerAdapter$ViewHolderBase_ViewBinding(NewsRecyclerAdapter.ViewHolderBase target,
      View source) {
    this.target = target;

    // Each lookup checks both the id and the class. iv_head, for example, must be a
    // CircleImageView, and a mismatch fails with the quoted field name.
    target.mLlTitleDynamic = Utils.findRequiredViewAsType(source, R.id.ll_title_dynamic, "field 'mLlTitleDynamic'", LinearLayout.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'mTvOrgName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvRelationInfo = Utils.findRequiredViewAsType(source, R.id.tv_relation_info, "field 'mTvRelationInfo'", TextView.class);
    target.contentContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'contentContainer'", FrameLayout.class);
    target.mTvOrgNameSimple = Utils.findRequiredViewAsType(source, R.id.tv_org_name_simple, "field 'mTvOrgNameSimple'", TextView.class);
    target.mTvRelationInfoSimple = Utils.findRequiredViewAsType(source, R.id.tv_relation_info_simple, "field 'mTvRelationInfoSimple'", TextView.class);
    target.mTvTimePublish = Utils.findRequiredViewAsType(source, R.id.tv_time_publish, "field 'mTvTimePublish'", TextView.class);
    target.mRlPublishInfo = Utils.findRequiredViewAsType(source, R.id.rl_publish_info, "field 'mRlPublishInfo'", RelativeLayout.class);
    target.mTvPraiseNumber = Utils.findRequiredViewAsType(source, R.id.tv_praise_number, "field 'mTvPraiseNumber'", TextView.class);
    target.mTvCommentNumber = Utils.findRequiredViewAsType(source, R.id.tv_comment_number, "field 'mTvCommentNumber'", TextView.class);
    target.mTvReadCount = Utils.findRequiredViewAsType(source, R.id.tv_read_count, "field 'mTvReadCount'", TextView.class);
    target.mFlPraise = Utils.findRequiredViewAsType(source, R.id.fl_praise, "field 'mFlPraise'", FrameLayout.class);
    target.mFlComment = Utils.findRequiredViewAsType(source, R.id.fl_comment, "field 'mFlComment'", FrameLayout.class);
    target.mFlMore = Utils.findRequiredViewAsType(source, R.id.fl_more, "field 'mFlMore'", FrameLayout.class);
    target.mIvPraise = Utils.findRequiredViewAsType(source, R.id.iv_praise, "field 'mIvPraise'", ImageView.class);
    // The padding and divider views are bound as plain View through findRequiredView, so only
    // their presence is checked and no cast is done.
    target.mViewNewsPadding = Utils.findRequiredView(source, R.id.view_news_padding, "field 'mViewNewsPadding'");
    target.mViewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'mViewDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsRecyclerAdapter.ViewHolderBase target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the IllegalStateException above.
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.mLlTitleDynamic = null;
    target.mIvHead = null;
    target.mTvName = null;
    target.mTvOrgName = null;
    target.mTvTime = null;
    target.mTvRelationInfo = null;
    target.contentContainer = null;
    target.mTvOrgNameSimple = null;
    target.mTvRelationInfoSimple = null;
    target.mTvTimePublish = null;
    target.mRlPublishInfo = null;
    target.mTvPraiseNumber = null;
    target.mTvCommentNumber = null;
    target.mTvReadCount = null;
    target.mFlPraise = null;
    target.mFlComment = null;
    target.mFlMore = null;
    target.mIvPraise = null;
    target.mViewNewsPadding = null;
    target.mViewDivider = null;
  }
}
