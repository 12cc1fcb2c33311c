/*
 * Connects a StuAskForLeaveViewHolder to its row layout. The constructor fills each holder field
 * from the view with the matching id, and unbind clears the same fields. The target field ties the
 * two steps together: it is set when the binding is made, and clearing it marks the bindings as
 * released.
 */
package com.brarerio.android.vgbox.presentation.stu_notification.view_holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.RadiusEdgeImageView;

public class StuAskForLeaveViewHolder_ViewBinding implements Unbinder {
  private StuAskForLeaveViewHolder target;

  /**
   * Each lookup is required and, except for the read marker, type-checked. A missing id or
   * mismatched view class fails at construction, and the quoted field name identifies the failing
   * field.
   */
  @UiThread
  public StuAskForLeaveViewHolder_ViewBinding(StuAskForLeaveViewHolder target, View source) {
    this.target = target;

    // The read marker is stored as a plain View since only its visibility changes.
    target.mVReadFlag = Utils.findRequiredView(source, R.id.v_read_flag, "field 'mVReadFlag'");
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mIvOrgLogo = Utils.findRequiredViewAsType(source, R.id.iv_org_logo, "field 'mIvOrgLogo'", RadiusEdgeImageView.class);
    target.mTvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'mTvOrgName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mLlOrgInfo = Utils.findRequiredViewAsType(source, R.id.ll_org_info, "field 'mLlOrgInfo'", LinearLayout.class);
    // The student name field is bound to the tv_invite_name id; the field name and the id differ,
    // so edits must keep this pairing.
    target.mTvStuName = Utils.findRequiredViewAsType(source, R.id.tv_invite_name, "field 'mTvStuName'", TextView.class);
    target.mTvAskForLeaveTime = Utils.findRequiredViewAsType(source, R.id.tv_ask_for_leave_time, "field 'mTvAskForLeaveTime'", TextView.class);
    target.mTvLeaveClassName = Utils.findRequiredViewAsType(source, R.id.tv_leave_class_name, "field 'mTvLeaveClassName'", TextView.class);
    target.mLlAskForLeaveInfo = Utils.findRequiredViewAsType(source, R.id.ll_ask_for_leave_info, "field 'mLlAskForLeaveInfo'", LinearLayout.class);
    target.mTvAdjustTime = Utils.findRequiredViewAsType(source, R.id.tv_adjust_time, "field 'mTvAdjustTime'", TextView.class);
    target.mTvAdjustClassName = Utils.findRequiredViewAsType(source, R.id.tv_adjust_class_name, "field 'mTvAdjustClassName'", TextView.class);
    // The adjustment block field mLlAdjustInfo is bound to the ll_adjust id, another place where
    // the field name and the id do not match.
    target.mLlAdjustInfo = Utils.findRequiredViewAsType(source, R.id.ll_adjust, "field 'mLlAdjustInfo'", LinearLayout.class);
    target.mLlAdjustClass = Utils.findRequiredViewAsType(source, R.id.ll_adjust_class, "field 'mLlAdjustClass'", LinearLayout.class);
  }

  /**
   * Runs once per binding. The holder is kept in a local, target is nulled first, and any later
   * call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    StuAskForLeaveViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all fourteen fields filled in the constructor, so no field keeps a reference to the
    // row's views.
    target.mVReadFlag = null;
    target.mTvContent = null;
    target.mIvOrgLogo = null;
    target.mTvOrgName = null;
    target.mTvTime = null;
    target.mLlOrgInfo = null;
    target.mTvStuName = null;
    target.mTvAskForLeaveTime = null;
    target.mTvLeaveClassName = null;
    target.mLlAskForLeaveInfo = null;
    target.mTvAdjustTime = null;
    target.mTvAdjustClassName = null;
    target.mLlAdjustInfo = null;
    target.mLlAdjustClass = null;
  }
}
