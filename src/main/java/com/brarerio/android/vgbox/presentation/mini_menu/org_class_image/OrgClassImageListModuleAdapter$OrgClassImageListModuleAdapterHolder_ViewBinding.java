/*
 * Binds the seven views of a month row in the class-image list (month and year labels, nested
 * month list, empty-state panel with image, hint text and send button) to the holder's fields. The
 * constructor looks each one up by id in source and writes it into the holder. unbind clears all
 * seven and then its own target, so a second call throws.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_class_image;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class OrgClassImageListModuleAdapter$OrgClassImageListModuleAdapterHolder_ViewBinding implements Unbinder {
  private OrgClassImageListModuleAdapter.OrgClassImageListModuleAdapterHolder target;

  @UiThread
  public OrgClassImageListModuleAdapter$OrgClassImageListModuleAdapterHolder_ViewBinding(OrgClassImageListModuleAdapter.OrgClassImageListModuleAdapterHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the row layout or the view
    // is not of the given type. All seven ids must therefore be present.
    target.mTvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'mTvMonth'", TextView.class);
    target.mTvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'mTvYear'", TextView.class);
    target.mRvMonthData = Utils.findRequiredViewAsType(source, R.id.rv_month_data, "field 'mRvMonthData'", RecyclerView.class);
    target.mRlNoRecord = Utils.findRequiredViewAsType(source, R.id.rl_no_record, "field 'mRlNoRecord'", RelativeLayout.class);
    target.mIvSendHint = Utils.findRequiredViewAsType(source, R.id.iv_send_hint, "field 'mIvSendHint'", ImageView.class);
    target.mTvSendHint = Utils.findRequiredViewAsType(source, R.id.tv_send_hint, "field 'mTvSendHint'", TextView.class);
    target.mTvSendRecord = Utils.findRequiredViewAsType(source, R.id.tv_send_record, "field 'mTvSendRecord'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgClassImageListModuleAdapter.OrgClassImageListModuleAdapterHolder target = this.target;
    // target is nulled only at the end of a successful unbind, so any later call fails here
    // instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvMonth = null;
    target.mTvYear = null;
    target.mRvMonthData = null;
    target.mRlNoRecord = null;
    target.mIvSendHint = null;
    target.mTvSendHint = null;
    target.mTvSendRecord = null;

    // Clearing the target last is what makes the check at the top reject repeat calls.
    this.target = null;
  }
}
