/*
 * Connects an OrgEntryViewHolder's ten annotated fields to views found by id in its row, and
 * clears them again on unbind. Construction must come before any bindItem call on the holder,
 * because bindItem dereferences these fields. unbind may be called only once.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.newest_infos.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class OrgEntryViewHolder_ViewBinding implements Unbinder {
  private OrgEntryViewHolder target;

  @UiThread
  public OrgEntryViewHolder_ViewBinding(OrgEntryViewHolder target, View source) {
    // Held so unbind can reach the holder. It is set to null there.
    this.target = target;

    // Each lookup fails at once, with an exception naming the quoted field, if the id is absent or
    // its view is not of the given class. For example, this happens if img_expired is not an
    // ImageView.
    target.tvEntryTitle = Utils.findRequiredViewAsType(source, R.id.tv_entry_title, "field 'tvEntryTitle'", TextView.class);
    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.linOrgTea = Utils.findRequiredViewAsType(source, R.id.lin_org_tea, "field 'linOrgTea'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.imgProcessing = Utils.findRequiredViewAsType(source, R.id.img_processing, "field 'imgProcessing'", ImageView.class);
    target.imgExpired = Utils.findRequiredViewAsType(source, R.id.img_expired, "field 'imgExpired'", ImageView.class);
    target.tvEntryNum = Utils.findRequiredViewAsType(source, R.id.tv_entry_num, "field 'tvEntryNum'", TextView.class);
    target.tvValidityPeriod = Utils.findRequiredViewAsType(source, R.id.tv_validity_period, "field 'tvValidityPeriod'", TextView.class);
    target.rlProcessing = Utils.findRequiredViewAsType(source, R.id.rl_processing, "field 'rlProcessing'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgEntryViewHolder target = this.target;
    // Guards against a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All ten references are dropped, so the holder no longer points at the row's views.
    target.tvEntryTitle = null;
    target.tvOrgName = null;
    target.tvTeacherName = null;
    target.linOrgTea = null;
    target.tvTime = null;
    target.imgProcessing = null;
    target.imgExpired = null;
    target.tvEntryNum = null;
    target.tvValidityPeriod = null;
    target.rlProcessing = null;
  }
}
