/*
 * Wires the category row holder's fields to views in its item view and clears them again. The
 * constructor looks up each of the seven views by id in source and stores it straight into the
 * holder's package-visible fields. unbind then sets them back to null, and may be called only once
 * per binding.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.sms_center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.NotificationTypeView;

public class SortByCategoryAdapter$SortByCategoryAdapterHolder_ViewBinding implements Unbinder {
  private SortByCategoryAdapter.SortByCategoryAdapterHolder target;

  @UiThread
  public SortByCategoryAdapter$SortByCategoryAdapterHolder_ViewBinding(SortByCategoryAdapter.SortByCategoryAdapterHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class;
    // the quoted field name goes into that error message.
    target.mTypeView = Utils.findRequiredViewAsType(source, R.id.ntv_type, "field 'mTypeView'", NotificationTypeView.class);
    target.mTvStuName = Utils.findRequiredViewAsType(source, R.id.tv_invite_name, "field 'mTvStuName'", TextView.class);
    target.mTvStuNum = Utils.findRequiredViewAsType(source, R.id.tv_stu_num, "field 'mTvStuNum'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_msg_content, "field 'mTvContent'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mVDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SortByCategoryAdapter.SortByCategoryAdapterHolder target = this.target;
    // Because target is cleared before the fields, a second unbind fails here instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTypeView = null;
    target.mTvStuName = null;
    target.mTvStuNum = null;
    target.mTvContent = null;
    target.mTvTime = null;
    target.mTvCount = null;
    target.mVDivider = null;
  }
}
