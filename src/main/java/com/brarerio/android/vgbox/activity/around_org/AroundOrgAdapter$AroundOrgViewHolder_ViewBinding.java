/*
 * Binds the eight views of one nearby-organisation row into the view holder's fields by id. unbind
 * nulls them all and may run only once. Each lookup is required, so a row layout missing any of
 * these ids fails when the binding is built rather than later when the row is filled.
 */
package com.brarerio.android.vgbox.activity.around_org;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.RoundCornerImageView;

public class AroundOrgAdapter$AroundOrgViewHolder_ViewBinding implements Unbinder {
  private AroundOrgAdapter.AroundOrgViewHolder target;

  @UiThread
  public AroundOrgAdapter$AroundOrgViewHolder_ViewBinding(AroundOrgAdapter.AroundOrgViewHolder target,
      View source) {
    this.target = target;

    // The logo must be a RoundCornerImageView; castView fails if the layout declares a different
    // view type under this id.
    target.mIvOrgLogo = Utils.findRequiredViewAsType(source, R.id.iv_org_logo, "field 'mIvOrgLogo'", RoundCornerImageView.class);
    target.mTvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'mTvOrgName'", TextView.class);
    target.mTvTeaCount = Utils.findRequiredViewAsType(source, R.id.tv_tea_count, "field 'mTvTeaCount'", TextView.class);
    target.mTvClassifyBig = Utils.findRequiredViewAsType(source, R.id.tv_classify_big, "field 'mTvClassifyBig'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvClassifySmall = Utils.findRequiredViewAsType(source, R.id.tv_classify_small, "field 'mTvClassifySmall'", TextView.class);
    target.mImgComment = Utils.findRequiredViewAsType(source, R.id.img_comment, "field 'mImgComment'", ImageView.class);
    target.mTvFanNum = Utils.findRequiredViewAsType(source, R.id.tv_fan_num, "field 'mTvFanNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AroundOrgAdapter.AroundOrgViewHolder target = this.target;
    // Clearing target before nulling the fields makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is nulled here, so the holder keeps no view references
    // after unbind.
    target.mIvOrgLogo = null;
    target.mTvOrgName = null;
    target.mTvTeaCount = null;
    target.mTvClassifyBig = null;
    target.mTvAddress = null;
    target.mTvClassifySmall = null;
    target.mImgComment = null;
    target.mTvFanNum = null;
  }
}
