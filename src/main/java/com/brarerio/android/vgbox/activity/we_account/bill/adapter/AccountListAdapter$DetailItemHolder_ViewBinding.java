/*
 * Fills the view fields of an AccountListAdapter.DetailItemHolder from its row view and clears
 * them again. The constructor looks up each view by id and stores it on the holder. unbind nulls
 * the fields and works only once per binding, because it drops its target reference first.
 */
package com.brarerio.android.vgbox.activity.we_account.bill.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class AccountListAdapter$DetailItemHolder_ViewBinding implements Unbinder {
  private AccountListAdapter.DetailItemHolder target;

  /**
   * Must run on the UI thread. Each lookup throws IllegalStateException naming the quoted field if
   * the id is absent from source. The AsType calls also throw when the found view is not a
   * TextView.
   */
  @UiThread
  public AccountListAdapter$DetailItemHolder_ViewBinding(
      AccountListAdapter.DetailItemHolder target, View source) {
    this.target = target;

    target.mTvAccountTime = Utils.findRequiredViewAsType(source, R.id.tv_item_account_list_time, "field 'mTvAccountTime'", TextView.class);
    target.mTvPaymentTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_account_list_payment_title, "field 'mTvPaymentTitle'", TextView.class);
    target.mTvPayType = Utils.findRequiredViewAsType(source, R.id.tv_item_account_list_pay_type, "field 'mTvPayType'", TextView.class);
    target.mTvPaymentCount = Utils.findRequiredViewAsType(source, R.id.tv_item_account_list_payment_count, "field 'mTvPaymentCount'", TextView.class);
    target.mTvExpendCount = Utils.findRequiredViewAsType(source, R.id.tv_item_account_list_expend_count, "field 'mTvExpendCount'", TextView.class);
    target.mBottomDivider = Utils.findRequiredView(source, R.id.v_bottom_divider, "field 'mBottomDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountListAdapter.DetailItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAccountTime = null;
    target.mTvPaymentTitle = null;
    target.mTvPayType = null;
    target.mTvPaymentCount = null;
    target.mTvExpendCount = null;
    target.mBottomDivider = null;
  }
}
