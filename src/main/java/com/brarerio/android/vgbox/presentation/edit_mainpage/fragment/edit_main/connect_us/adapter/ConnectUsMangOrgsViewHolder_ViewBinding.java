/*
 * Attaches the row layout's seven views to a ConnectUsMangOrgsViewHolder and detaches them again.
 * The constructor looks up each view by id and casts it to the expected type, and unbind clears
 * those references. Both work on the holder passed in, so the binding must be created after the
 * row view is inflated and before bindItem reads any field.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.connect_us.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class ConnectUsMangOrgsViewHolder_ViewBinding implements Unbinder {
  private ConnectUsMangOrgsViewHolder target;

  @UiThread
  public ConnectUsMangOrgsViewHolder_ViewBinding(ConnectUsMangOrgsViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view has another type,
    // and the quoted field name appears in that error.
    target.tvMainOrgName = Utils.findRequiredViewAsType(source, R.id.tv_mainOrgName, "field 'tvMainOrgName'", TextView.class);
    target.imgPhone = Utils.findRequiredViewAsType(source, R.id.img_phone, "field 'imgPhone'", ImageView.class);
    target.imgVx = Utils.findRequiredViewAsType(source, R.id.img_vx, "field 'imgVx'", ImageView.class);
    target.imgQq = Utils.findRequiredViewAsType(source, R.id.img_qq, "field 'imgQq'", ImageView.class);
    target.imgDimen = Utils.findRequiredViewAsType(source, R.id.img_dimen, "field 'imgDimen'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvOrgType = Utils.findRequiredViewAsType(source, R.id.tv_org_type, "field 'tvOrgType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConnectUsMangOrgsViewHolder target = this.target;
    // A second unbind fails loudly instead of silently clearing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvMainOrgName = null;
    target.imgPhone = null;
    target.imgVx = null;
    target.imgQq = null;
    target.imgDimen = null;
    target.tvAddress = null;
    target.tvOrgType = null;
  }
}
