/*
 * Binds the views of one visitor row into the fields of VisitorAdapter.ViewHolder and later
 * releases them. The constructor looks up each view id in the row's root view and stores the view
 * on the holder. unbind nulls the same fields and drops the holder reference, so it can run only
 * once per binding.
 */
package com.brarerio.android.vgbox.activity.mine.OrgVisitor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.RoundImageViewEdge;

public class VisitorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VisitorAdapter.ViewHolder target;

  /**
   * Each lookup is a required one, so a layout missing any of these ids fails here at bind time
   * instead of later on a null field. The quoted field name goes into that error message.
   */
  @UiThread
  public VisitorAdapter$ViewHolder_ViewBinding(VisitorAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundImageViewEdge.class);
    target.vUnreadPoint = Utils.findRequiredView(source, R.id.v_unread_point, "field 'vUnreadPoint'");
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The phone field is filled from the tv_last_login view, matching the id in the holder's own
    // annotation.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_last_login, "field 'tvPhone'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rlUserInfo = Utils.findRequiredViewAsType(source, R.id.rl_user_info, "field 'rlUserInfo'", RelativeLayout.class);
    target.tvRegion = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tvRegion'", TextView.class);
    target.tvLatLong = Utils.findRequiredViewAsType(source, R.id.tv_lat_long, "field 'tvLatLong'", TextView.class);
    target.tvFromClient = Utils.findRequiredViewAsType(source, R.id.tv_from_client, "field 'tvFromClient'", TextView.class);
    target.tvAgencyName = Utils.findRequiredViewAsType(source, R.id.tv_agency_name, "field 'tvAgencyName'", TextView.class);
    target.llFromClient = Utils.findRequiredViewAsType(source, R.id.ll_from_client, "field 'llFromClient'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitorAdapter.ViewHolder target = this.target;
    // Because target is cleared right after this check, a second unbind call throws here instead
    // of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.vUnreadPoint = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvTime = null;
    target.rlUserInfo = null;
    target.tvRegion = null;
    target.tvLatLong = null;
    target.tvFromClient = null;
    target.tvAgencyName = null;
    target.llFromClient = null;
  }
}
