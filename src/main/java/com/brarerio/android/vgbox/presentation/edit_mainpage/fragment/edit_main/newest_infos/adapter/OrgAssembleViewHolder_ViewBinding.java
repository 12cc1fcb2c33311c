/*
 * ButterKnife-style binding for OrgAssembleViewHolder. The constructor resolves fourteen views by
 * id from source into the holder's fields, with a type check on each typed field. unbind drops the
 * holder reference and nulls every field, and it can run only once per binding.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.newest_infos.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class OrgAssembleViewHolder_ViewBinding implements Unbinder {
  private OrgAssembleViewHolder target;

  @UiThread
  public OrgAssembleViewHolder_ViewBinding(OrgAssembleViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from the inflated layout or the view has a
    // different class, so a layout mismatch shows up as soon as the holder is created rather than
    // later as a null field.
    target.mImgAssemble = Utils.findRequiredViewAsType(source, R.id.img_assemble, "field 'mImgAssemble'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    // Here the type check is against RelativeLayout, so the layout must declare rel_toptitle as a
    // RelativeLayout or one of its subclasses.
    target.mRelToptitle = Utils.findRequiredViewAsType(source, R.id.rel_toptitle, "field 'mRelToptitle'", RelativeLayout.class);
    target.mImgJiage = Utils.findRequiredViewAsType(source, R.id.img_jiage, "field 'mImgJiage'", ImageView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvPricebefore = Utils.findRequiredViewAsType(source, R.id.tv_pricebefore, "field 'mTvPricebefore'", TextView.class);
    target.mTvGroupcount = Utils.findRequiredViewAsType(source, R.id.tv_groupcount, "field 'mTvGroupcount'", TextView.class);
    target.mTvGotoAssemble = Utils.findRequiredViewAsType(source, R.id.tv_gotoAssemble, "field 'mTvGotoAssemble'", TextView.class);
    target.mTvOname = Utils.findRequiredViewAsType(source, R.id.tv_oname, "field 'mTvOname'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'mTvCreateTime'", TextView.class);
    target.mImgShieldOrg = Utils.findRequiredViewAsType(source, R.id.img_shield_org, "field 'mImgShieldOrg'", ImageView.class);
    // mViewBottom is declared as a plain View, so the untyped findRequiredView is used. It still
    // throws if the id is missing.
    target.mViewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'mViewBottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgAssembleViewHolder target = this.target;
    // A second unbind call throws instead of silently doing nothing, because target was already
    // nulled below during the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fourteen fields are nulled so the holder no longer keeps the views reachable after
    // unbinding.
    target.mImgAssemble = null;
    target.mTvTitle = null;
    target.mTvType = null;
    target.mRelToptitle = null;
    target.mImgJiage = null;
    target.mTvPrice = null;
    target.mTvPricebefore = null;
    target.mTvGroupcount = null;
    target.mTvGotoAssemble = null;
    target.mTvOname = null;
    target.mTvName = null;
    target.mTvCreateTime = null;
    target.mImgShieldOrg = null;
    target.mViewBottom = null;
  }
}
