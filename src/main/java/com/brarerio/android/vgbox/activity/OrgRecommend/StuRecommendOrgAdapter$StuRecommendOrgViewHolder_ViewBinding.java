/*
 * Connects the eight annotated view fields of one recommended-organisation row to the views inside
 * that row. Each lookup searches the given item view by id and throws if the view is absent or of
 * another type, naming the field in the message. unbind nulls them again and may run only once.
 */
package com.brarerio.android.vgbox.activity.OrgRecommend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.RoundCornerImageView;

public class StuRecommendOrgAdapter$StuRecommendOrgViewHolder_ViewBinding implements Unbinder {
  private StuRecommendOrgAdapter.StuRecommendOrgViewHolder target;

  /**
   * Reached through ButterKnife.bind in the holder's constructor, with that row's view as source.
   */
  @UiThread
  public StuRecommendOrgAdapter$StuRecommendOrgViewHolder_ViewBinding(
      StuRecommendOrgAdapter.StuRecommendOrgViewHolder target, View source) {
    this.target = target;

    // The logo must be a RoundCornerImageView in the row layout, not a plain ImageView, or this
    // type check fails.
    target.mIvOrgLogo = Utils.findRequiredViewAsType(source, R.id.iv_org_logo, "field 'mIvOrgLogo'", RoundCornerImageView.class);
    target.mTvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'mTvOrgName'", TextView.class);
    target.mTvStudying = Utils.findRequiredViewAsType(source, R.id.tv_studying, "field 'mTvStudying'", TextView.class);
    target.mTvClassifyBig = Utils.findRequiredViewAsType(source, R.id.tv_classify_big, "field 'mTvClassifyBig'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvClassifySmall = Utils.findRequiredViewAsType(source, R.id.tv_classify_small, "field 'mTvClassifySmall'", TextView.class);
    target.mImgComment = Utils.findRequiredViewAsType(source, R.id.img_comment, "field 'mImgComment'", ImageView.class);
    target.mTvFanNum = Utils.findRequiredViewAsType(source, R.id.tv_fan_num, "field 'mTvFanNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StuRecommendOrgAdapter.StuRecommendOrgViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the holder no longer keeps references to the row's views.
    target.mIvOrgLogo = null;
    target.mTvOrgName = null;
    target.mTvStudying = null;
    target.mTvClassifyBig = null;
    target.mTvAddress = null;
    target.mTvClassifySmall = null;
    target.mImgComment = null;
    target.mTvFanNum = null;
  }
}
