/*
 * Fills each @BindView field of EnrollQrCodeDialog by finding its id under a root view and
 * checking the view's type, and sets them all back to null on unbind. The two-argument constructor
 * takes that root view explicitly. The one-argument form uses the dialog window's decor view
 * instead.
 */
package com.brarerio.android.vgbox.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class EnrollQrCodeDialog_ViewBinding implements Unbinder {
  private EnrollQrCodeDialog target;

  @UiThread
  public EnrollQrCodeDialog_ViewBinding(EnrollQrCodeDialog target) {
    // The decor view holds these ids only once content has been set. This is why
    // EnrollQrCodeDialog binds to its inflated view before it calls setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnrollQrCodeDialog_ViewBinding(EnrollQrCodeDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type; the quoted field
    // name is used in that error message.
    target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
    target.mRlInfo = Utils.findRequiredViewAsType(source, R.id.rl_info, "field 'mRlInfo'", RelativeLayout.class);
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    target.mIvOrgLogo = Utils.findRequiredViewAsType(source, R.id.iv_org_logo, "field 'mIvOrgLogo'", RadiusEdgeImageView.class);
    target.mTvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'mTvOrgName'", TextView.class);
    target.mTvOrgAddress = Utils.findRequiredViewAsType(source, R.id.tv_org_address, "field 'mTvOrgAddress'", TextView.class);
    target.mIvTeaAvatar = Utils.findRequiredViewAsType(source, R.id.iv_tea_avatar, "field 'mIvTeaAvatar'", RoundImageViewEdge.class);
    target.mTvTeaName = Utils.findRequiredViewAsType(source, R.id.tv_tea_name, "field 'mTvTeaName'", TextView.class);
    target.mTvTeaLabel = Utils.findRequiredViewAsType(source, R.id.tv_tea_label, "field 'mTvTeaLabel'", TextView.class);
    target.mIvQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'mIvQrCode'", ImageView.class);
    target.mTvSaveImg = Utils.findRequiredViewAsType(source, R.id.tv_save_img, "field 'mTvSaveImg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnrollQrCodeDialog target = this.target;
    // Unbinding works only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the dialog's references to its views.
    target.mLlRoot = null;
    target.mRlInfo = null;
    target.mIvClose = null;
    target.mIvOrgLogo = null;
    target.mTvOrgName = null;
    target.mTvOrgAddress = null;
    target.mIvTeaAvatar = null;
    target.mTvTeaName = null;
    target.mTvTeaLabel = null;
    target.mIvQrCode = null;
    target.mTvSaveImg = null;
  }
}
