/*
 * Wires an OrgEntryBigViewHolder to the twelve child views of its row layout, and later releases
 * them. The constructor must run once, with the holder and the inflated row, before the holder
 * reads any of these fields. unbind is the matching teardown and may run only once.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.newest_infos.adapter;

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

public class OrgEntryBigViewHolder_ViewBinding implements Unbinder {
  private OrgEntryBigViewHolder target;

  @UiThread
  public OrgEntryBigViewHolder_ViewBinding(OrgEntryBigViewHolder target, View source) {
    // Kept so unbind knows which holder to clear. It is nulled there to mark the binding as spent.
    this.target = target;

    // Each lookup throws if source has no view with that id or if the view is not of the given
    // class. A layout missing one of these twelve ids therefore fails here, not later with a null
    // field. The quoted string names the field in that error.
    target.imgBig = Utils.findRequiredViewAsType(source, R.id.img_big, "field 'imgBig'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgEntryStatus = Utils.findRequiredViewAsType(source, R.id.img_entry_status, "field 'imgEntryStatus'", ImageView.class);
    target.relBigimages = Utils.findRequiredViewAsType(source, R.id.rel_bigimages, "field 'relBigimages'", RelativeLayout.class);
    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.linOrgTea = Utils.findRequiredViewAsType(source, R.id.lin_org_tea, "field 'linOrgTea'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvEntryNum = Utils.findRequiredViewAsType(source, R.id.tv_entry_num, "field 'tvEntryNum'", TextView.class);
    target.tvValidityPeriod = Utils.findRequiredViewAsType(source, R.id.tv_validity_period, "field 'tvValidityPeriod'", TextView.class);
    // rlProcessing is looked up as a LinearLayout, so the layout's rl_processing view must be that
    // type or this lookup fails.
    target.rlProcessing = Utils.findRequiredViewAsType(source, R.id.rl_processing, "field 'rlProcessing'", LinearLayout.class);
    target.mTvSignCount = Utils.findRequiredViewAsType(source, R.id.tv_sign_count, "field 'mTvSignCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgEntryBigViewHolder target = this.target;
    // A second unbind finds target already null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view reference is dropped, so these fields no longer keep the row's views reachable
    // from the holder.
    target.imgBig = null;
    target.tvTitle = null;
    target.imgEntryStatus = null;
    target.relBigimages = null;
    target.tvOrgName = null;
    target.tvTeacherName = null;
    target.linOrgTea = null;
    target.tvTime = null;
    target.tvEntryNum = null;
    target.tvValidityPeriod = null;
    target.rlProcessing = null;
    target.mTvSignCount = null;
  }
}
