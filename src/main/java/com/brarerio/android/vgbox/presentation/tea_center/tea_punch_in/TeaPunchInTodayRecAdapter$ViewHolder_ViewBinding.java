/*
 * Connects a TeaPunchInTodayRecAdapter.ViewHolder to its row view. The constructor finds eight
 * views by id and assigns them to the holder's fields, and unbind nulls the same fields again.
 * unbind may run only once per instance.
 */
package com.brarerio.android.vgbox.presentation.tea_center.tea_punch_in;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class TeaPunchInTodayRecAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TeaPunchInTodayRecAdapter.ViewHolder target;

  @UiThread
  public TeaPunchInTodayRecAdapter$ViewHolder_ViewBinding(TeaPunchInTodayRecAdapter.ViewHolder target, View source) {
    this.target = target;

    // The first three are looked up as plain View with no type check. The rest must be a
    // LinearLayout or a TextView, otherwise the lookup throws an exception naming the field.
    target.mLineHeadTop = Utils.findRequiredView(source, R.id.line_head_top, "field 'mLineHeadTop'");
    target.mIvPoint = Utils.findRequiredView(source, R.id.iv_point, "field 'mIvPoint'");
    target.mLineHeadFoot = Utils.findRequiredView(source, R.id.line_head_foot, "field 'mLineHeadFoot'");
    target.mLlLineHead = Utils.findRequiredViewAsType(source, R.id.ll_line_head, "field 'mLlLineHead'", LinearLayout.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvPunchInName = Utils.findRequiredViewAsType(source, R.id.tv_punch_in_name, "field 'mTvPunchInName'", TextView.class);
    target.mTvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'mTvLabel'", TextView.class);
    target.mTvAddressOrWifiName = Utils.findRequiredViewAsType(source, R.id.tv_address_or_wifi_name, "field 'mTvAddressOrWifiName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeaPunchInTodayRecAdapter.ViewHolder target = this.target;
    // Calling unbind again throws, because the target reference was already cleared by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLineHeadTop = null;
    target.mIvPoint = null;
    target.mLineHeadFoot = null;
    target.mLlLineHead = null;
    target.mTvTime = null;
    target.mTvPunchInName = null;
    target.mTvLabel = null;
    target.mTvAddressOrWifiName = null;
  }
}
