/*
 * Fills the fields of a HomePageAdapter.ViewHolder with views found by id under a RecyclerView
 * row, and clears them again on unbind. Every lookup is optional, so a missing id leaves its field
 * null instead of failing.
 */
package com.brarerio.android.vgbox.activity.mine.OrgVisitor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.RoundImageViewEdge;

public class HomePageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomePageAdapter.ViewHolder target;

  @UiThread
  public HomePageAdapter$ViewHolder_ViewBinding(HomePageAdapter.ViewHolder target, View source) {
    this.target = target;

    // Optional lookups return null for an absent id, matching the @Nullable fields on the holder.
    target.ivAvatar = Utils.findOptionalViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundImageViewEdge.class);
    // Uses plain findViewById because the field is typed View and needs no cast.
    target.vUnreadPoint = source.findViewById(R.id.v_unread_point);
    target.tvName = Utils.findOptionalViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // tvPhone is bound to the tv_last_login id, not to a phone-named id.
    target.tvPhone = Utils.findOptionalViewAsType(source, R.id.tv_last_login, "field 'tvPhone'", TextView.class);
    target.tvTime = Utils.findOptionalViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvRegion = Utils.findOptionalViewAsType(source, R.id.tv_region, "field 'tvRegion'", TextView.class);
    target.tvLatLong = Utils.findOptionalViewAsType(source, R.id.tv_lat_long, "field 'tvLatLong'", TextView.class);
    target.tvFromClient = Utils.findOptionalViewAsType(source, R.id.tv_from_client, "field 'tvFromClient'", TextView.class);
    target.tvAgencyName = Utils.findOptionalViewAsType(source, R.id.tv_agency_name, "field 'tvAgencyName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.vUnreadPoint = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvTime = null;
    target.tvRegion = null;
    target.tvLatLong = null;
    target.tvFromClient = null;
    target.tvAgencyName = null;
  }
}
