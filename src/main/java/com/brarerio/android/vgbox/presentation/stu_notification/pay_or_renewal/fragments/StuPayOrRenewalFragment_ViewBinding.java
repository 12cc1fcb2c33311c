/*
 * Binds the fragment's annotated view fields to views in an inflated layout and later clears them.
 * The constructor fills each field by id and expected type. unbind releases them, and a second
 * unbind call fails.
 */
package com.brarerio.android.vgbox.presentation.stu_notification.pay_or_renewal.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

public class StuPayOrRenewalFragment_ViewBinding implements Unbinder {
  /**
   * Set only between binding and unbind and null afterwards, which is how a repeated unbind is
   * detected.
   */
  private StuPayOrRenewalFragment target;

  @UiThread
  public StuPayOrRenewalFragment_ViewBinding(StuPayOrRenewalFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent from source or the view is not of
    // the expected class. A layout mismatch therefore fails at bind time rather than as a later
    // null.
    target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
    target.mTvOrgHint = Utils.findRequiredViewAsType(source, R.id.tv_org_hint, "field 'mTvOrgHint'", TextView.class);
    target.mTvOrg = Utils.findRequiredViewAsType(source, R.id.tv_org, "field 'mTvOrg'", TextView.class);
    target.mRlOrg = Utils.findRequiredViewAsType(source, R.id.rl_org, "field 'mRlOrg'", RelativeLayout.class);
    target.mTvMoneyHint = Utils.findRequiredViewAsType(source, R.id.tv_money_hint, "field 'mTvMoneyHint'", TextView.class);
    target.mEtMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'mEtMoney'", EditText.class);
    target.mRlPayMoney = Utils.findRequiredViewAsType(source, R.id.rl_pay_money, "field 'mRlPayMoney'", RelativeLayout.class);
    target.mEtBackup = Utils.findRequiredViewAsType(source, R.id.et_backup, "field 'mEtBackup'", EditText.class);
    target.mTvConfirmPay = Utils.findRequiredViewAsType(source, R.id.tv_confirm_pay, "field 'mTvConfirmPay'", TextView.class);
    target.mLlPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'mLlPay'", LinearLayout.class);
    target.mTvCourseNum = Utils.findRequiredViewAsType(source, R.id.tv_course_num, "field 'mTvCourseNum'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before the fields, so any later unbind throws instead of touching the
    // fragment again.
    StuPayOrRenewalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the fragment outlive its view hierarchy without keeping those views
    // reachable.
    target.mLlRefresh = null;
    target.mTvOrgHint = null;
    target.mTvOrg = null;
    target.mRlOrg = null;
    target.mTvMoneyHint = null;
    target.mEtMoney = null;
    target.mRlPayMoney = null;
    target.mEtBackup = null;
    target.mTvConfirmPay = null;
    target.mLlPay = null;
    target.mTvCourseNum = null;
    target.mRecyclerView = null;
    target.mTvEmptyView = null;
    target.mSmartRefreshLayout = null;
  }
}
