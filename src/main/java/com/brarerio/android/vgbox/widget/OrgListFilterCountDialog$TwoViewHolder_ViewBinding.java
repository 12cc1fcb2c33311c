/*
 * Binds the six view fields of OrgListFilterCountDialog.TwoViewHolder by id from its item view,
 * then nulls each one in unbind so the holder keeps no view references. Construction must come
 * before unbind, and each required lookup throws when an id is missing or its view has another
 * type.
 */
package com.brarerio.android.vgbox.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class OrgListFilterCountDialog$TwoViewHolder_ViewBinding implements Unbinder {
  private OrgListFilterCountDialog.TwoViewHolder target;

  @UiThread
  public OrgListFilterCountDialog$TwoViewHolder_ViewBinding(OrgListFilterCountDialog.TwoViewHolder target, View source) {
    this.target = target;

    target.mTvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'mTvOrgName'", TextView.class);
    target.mTvLeftCount = Utils.findRequiredViewAsType(source, R.id.tv_left_count, "field 'mTvLeftCount'", TextView.class);
    target.mTvRightCount = Utils.findRequiredViewAsType(source, R.id.tv_right_count, "field 'mTvRightCount'", TextView.class);
    target.mImgSelected = Utils.findRequiredViewAsType(source, R.id.img_selected, "field 'mImgSelected'", ImageView.class);
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    // llCount is looked up as a LinearLayout, so the ll_count view in the row layout must be one,
    // or this line throws.
    target.llCount = Utils.findRequiredViewAsType(source, R.id.ll_count, "field 'llCount'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgListFilterCountDialog.TwoViewHolder target = this.target;
    // Clearing this.target first means a repeated unbind stops here before touching the holder
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOrgName = null;
    target.mTvLeftCount = null;
    target.mTvRightCount = null;
    target.mImgSelected = null;
    target.mViewLine = null;
    target.llCount = null;
  }
}
