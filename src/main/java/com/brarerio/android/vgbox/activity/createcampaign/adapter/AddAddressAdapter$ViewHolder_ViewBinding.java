/*
 * Binds the four views of one address row to the matching fields of AddAddressAdapter.ViewHolder,
 * and clears them again later. The constructor looks up each view by id and type. Unbind releases
 * the fields once and rejects a second call.
 */
package com.brarerio.android.vgbox.activity.createcampaign.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class AddAddressAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddAddressAdapter.ViewHolder target;

  @UiThread
  public AddAddressAdapter$ViewHolder_ViewBinding(AddAddressAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails if the id is missing from the inflated layout or if the view is not of the
    // given class. The quoted field name identifies the field in that failure.
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'mEtAddress'", EditText.class);
    target.mTvGps = Utils.findRequiredViewAsType(source, R.id.tv_gps, "field 'mTvGps'", TextView.class);
    target.mImgAddOrRemove = Utils.findRequiredViewAsType(source, R.id.img_add_or_remove, "field 'mImgAddOrRemove'", ImageView.class);
    target.mLlGps = Utils.findRequiredViewAsType(source, R.id.ll_gps, "field 'mLlGps'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAddressAdapter.ViewHolder target = this.target;
    // After the first unbind, target is null, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtAddress = null;
    target.mTvGps = null;
    target.mImgAddOrRemove = null;
    target.mLlGps = null;
  }
}
