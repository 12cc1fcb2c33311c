/*
 * Wires a LittleQuestionAdapter.ViewHolder to the views of one inflated item layout, and later
 * clears those references. The constructor looks up each required view by id inside the source
 * view and assigns it to the holder's fields. unbind nulls the same fields and can run only once
 * per binding.
 */
package com.brarerio.android.vgbox.activity.information.examination;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.RadiusEdgeImageView;

public class LittleQuestionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LittleQuestionAdapter.ViewHolder target;

  @UiThread
  public LittleQuestionAdapter$ViewHolder_ViewBinding(LittleQuestionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has another type, so the item
    // layout must contain all six ids.
    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // This one is fetched as a plain View with no cast, so a view of any type with this id
    // satisfies it.
    target.noReadPoint = Utils.findRequiredView(source, R.id.v_read_flag, "field 'noReadPoint'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_org_logo, "field 'mIvLogo'", RadiusEdgeImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LittleQuestionAdapter.ViewHolder target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrgName = null;
    target.tvTime = null;
    target.noReadPoint = null;
    target.tvTitle = null;
    target.rlItem = null;
    target.mIvLogo = null;
  }
}
