/*
 * Fills the view fields of one TeaGrowthRecAdapterHolder from a row's root view and clears them
 * again on unbind. Every id is required, and widgets are cast to their field types when looked up.
 * No click listeners are attached.
 */
package com.brarerio.android.vgbox.activity.growthrecord.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class TeaGrowthRecAdapter1$TeaGrowthRecAdapterHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; null after unbind, which marks the binding as spent.
   */
  private TeaGrowthRecAdapter1.TeaGrowthRecAdapterHolder target;

  @UiThread
  public TeaGrowthRecAdapter1$TeaGrowthRecAdapterHolder_ViewBinding(
      TeaGrowthRecAdapter1.TeaGrowthRecAdapterHolder target, View source) {
    this.target = target;

    target.mRlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'mRlParent'", RelativeLayout.class);
    // Bound with findRequiredView and no cast, so the holder's field is a plain View; vDivider
    // below is handled the same way.
    target.view_12 = Utils.findRequiredView(source, R.id.view_12, "field 'view_12'");
    target.mCbSendMsg = Utils.findRequiredViewAsType(source, R.id.cb_check_to_send, "field 'mCbSendMsg'", CheckBox.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    target.mTvStuName = Utils.findRequiredViewAsType(source, R.id.tv_stu_name, "field 'mTvStuName'", TextView.class);
    target.mTvClaName = Utils.findRequiredViewAsType(source, R.id.tv_cla_name, "field 'mTvClaName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mIvShowDetail = Utils.findRequiredViewAsType(source, R.id.iv_show_detail, "field 'mIvShowDetail'", ImageView.class);
    target.mTvUnReadCnt = Utils.findRequiredViewAsType(source, R.id.tv_unread_count, "field 'mTvUnReadCnt'", TextView.class);
    target.mTvTotalCnt = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'mTvTotalCnt'", TextView.class);
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TeaGrowthRecAdapter1.TeaGrowthRecAdapterHolder target = this.target;
    // Calling unbind twice throws here rather than clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the holder release its views, so nothing may use them after unbind.
    target.mRlParent = null;
    target.view_12 = null;
    target.mCbSendMsg = null;
    target.mIvHead = null;
    target.mTvStuName = null;
    target.mTvClaName = null;
    target.mTvTime = null;
    target.mIvShowDetail = null;
    target.mTvUnReadCnt = null;
    target.mTvTotalCnt = null;
    target.vDivider = null;
  }
}
