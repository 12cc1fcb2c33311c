/*
 * Fills the view fields of a DynamicNewsAdapter.HeadViewHolder from an inflated header view and
 * clears them again on unbind. The constructor looks up each id under source and writes the result
 * straight into the holder's package-visible fields. unbind nulls the same eleven fields so the
 * holder stops referencing those views. The binding keeps the holder in target between the two
 * calls, and unbind may run only once.
 */
package com.brarerio.android.vgbox.presentation.home.dynamic_news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class DynamicNewsAdapter$HeadViewHolder_ViewBinding implements Unbinder {
  private DynamicNewsAdapter.HeadViewHolder target;

  @UiThread
  public DynamicNewsAdapter$HeadViewHolder_ViewBinding(DynamicNewsAdapter.HeadViewHolder target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is missing under source or the view cannot be
    // cast to the given class. The quoted field name is used only in that error message, so a
    // header layout lacking any of these ids fails here, at construction.
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
    target.mIvVideo = Utils.findRequiredViewAsType(source, R.id.iv_video_icon, "field 'mIvVideo'", ImageView.class);
    target.mFlCover = Utils.findRequiredViewAsType(source, R.id.fl_cover, "field 'mFlCover'", FrameLayout.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
    target.mTvHide = Utils.findRequiredViewAsType(source, R.id.tv_hide, "field 'mTvHide'", TextView.class);
    target.mPb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mPb'", ProgressBar.class);
    target.mRlUploadStatus = Utils.findRequiredViewAsType(source, R.id.rl_upload_status, "field 'mRlUploadStatus'", RelativeLayout.class);
    target.mRlNewNewsBar = Utils.findRequiredViewAsType(source, R.id.rl_new_news_bar, "field 'mRlNewNewsBar'", RelativeLayout.class);
    target.mTvNoticeCount = Utils.findRequiredViewAsType(source, R.id.tv_notice_count, "field 'mTvNoticeCount'", TextView.class);
    target.mTvShowType = Utils.findRequiredViewAsType(source, R.id.tv_show_type, "field 'mTvShowType'", TextView.class);
    target.mFlShowType = Utils.findRequiredViewAsType(source, R.id.fl_select_show_type, "field 'mFlShowType'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicNewsAdapter.HeadViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the null check above still catches a repeated call
    // even though the holder's own fields are nulled afterwards.
    this.target = null;

    target.mIvCover = null;
    target.mIvVideo = null;
    target.mFlCover = null;
    target.mTvHint = null;
    target.mTvHide = null;
    target.mPb = null;
    target.mRlUploadStatus = null;
    target.mRlNewNewsBar = null;
    target.mTvNoticeCount = null;
    target.mTvShowType = null;
    target.mFlShowType = null;
  }
}
