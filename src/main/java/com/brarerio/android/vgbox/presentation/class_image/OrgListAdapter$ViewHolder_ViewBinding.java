/*
 * Fills the tvOrgName and tvCount fields of an OrgListAdapter row holder from its row view and
 * clears both in unbind; the holder's ButterKnife.bind call creates this object.
 */
package com.brarerio.android.vgbox.presentation.class_image;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class OrgListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrgListAdapter.ViewHolder target;

  @UiThread
  public OrgListAdapter$ViewHolder_ViewBinding(OrgListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
    // Both ids must exist in the row layout, or the required-view lookup fails with an exception
    // when the holder is built.
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgListAdapter.ViewHolder target = this.target;
    // A cleared target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrgName = null;
    target.tvCount = null;
  }
}
