/*
 * Binds the eight view fields of a recommended-organisation row holder to views found by id under
 * the given root view, and clears them again on unbind. The constructor has to run before the
 * holder's fields are used. unbind releases the references exactly once, and any later call fails.
 */
package com.brarerio.android.vgbox.activity.main.stu_org_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.RoundCornerImageView;

public class StuOrgListAdapter$StuRecommendOrgViewHolder_ViewBinding implements Unbinder {
  private StuOrgListAdapter.StuRecommendOrgViewHolder target;

  @UiThread
  public StuOrgListAdapter$StuRecommendOrgViewHolder_ViewBinding(StuOrgListAdapter.StuRecommendOrgViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // quoted field name goes into that error message.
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
    // The holder is copied to a local first, so the field cleanup below can still reach it after
    // this.target has been nulled.
    StuOrgListAdapter.StuRecommendOrgViewHolder target = this.target;
    // A second unbind on the same binding fails here, because the first call already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
