/*
 * Links the eight widget fields of WaitingFollowUpAdapter.ViewHolder to views found by id inside
 * one item view, and clears them again in unbind. The constructor must run on the UI thread before
 * the holder's fields are read. unbind may run only once: it nulls target, and a second call
 * throws.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class WaitingFollowUpAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private WaitingFollowUpAdapter.ViewHolder target;

  @UiThread
  public WaitingFollowUpAdapter$ViewHolder_ViewBinding(WaitingFollowUpAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup requires a view with this id and of the given class. The quoted field name is
    // used in the error raised when either check fails.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.llGenderAge = Utils.findRequiredViewAsType(source, R.id.ll_gender_age, "field 'llGenderAge'", LinearLayout.class);
    target.tvContactWay = Utils.findRequiredViewAsType(source, R.id.tv_contact_way, "field 'tvContactWay'", TextView.class);
    target.tvGradeInfo = Utils.findRequiredViewAsType(source, R.id.tv_grade_info, "field 'tvGradeInfo'", TextView.class);
    target.tvPriority = Utils.findRequiredViewAsType(source, R.id.tv_priority, "field 'tvPriority'", TextView.class);
    target.tvBtnHandle = Utils.findRequiredViewAsType(source, R.id.tv_btn_handle, "field 'tvBtnHandle'", TextView.class);
    target.tvTimeAndSource = Utils.findRequiredViewAsType(source, R.id.tv_time_and_source, "field 'tvTimeAndSource'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitingFollowUpAdapter.ViewHolder target = this.target;
    // A second unbind fails at once instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference leaves the holder no longer pointing at the unbound item view.
    target.tvName = null;
    target.tvAge = null;
    target.llGenderAge = null;
    target.tvContactWay = null;
    target.tvGradeInfo = null;
    target.tvPriority = null;
    target.tvBtnHandle = null;
    target.tvTimeAndSource = null;
  }
}
