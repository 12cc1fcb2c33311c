/*
 * Binds the three view fields of OrgListFilterCountDialog.NoViewHolder by id from the holder's
 * item view, and clears them again in unbind. The constructor must run first, and each lookup
 * throws when its id is absent or its view has the wrong type.
 */
package com.brarerio.android.vgbox.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class OrgListFilterCountDialog$NoViewHolder_ViewBinding implements Unbinder {
  private OrgListFilterCountDialog.NoViewHolder target;

  @UiThread
  public OrgListFilterCountDialog$NoViewHolder_ViewBinding(OrgListFilterCountDialog.NoViewHolder target, View source) {
    this.target = target;

    target.mTvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'mTvOrgName'", TextView.class);
    target.mImgSelected = Utils.findRequiredViewAsType(source, R.id.img_selected, "field 'mImgSelected'", ImageView.class);
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgListFilterCountDialog.NoViewHolder target = this.target;
    // A null target marks a binding that is already cleared, so a second unbind throws here
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOrgName = null;
    target.mImgSelected = null;
    target.mViewLine = null;
  }
}
