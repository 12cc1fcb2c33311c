/*
 * Binds the header-row views of an AccountListAdapter.GroupItemHolder by id and releases them in
 * unbind. A missing id, or a view of the wrong type, makes the constructor throw
 * IllegalStateException with the quoted field name. The row layout must therefore contain all five
 * ids.
 */
package com.brarerio.android.vgbox.activity.we_account.bill.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class AccountListAdapter$GroupItemHolder_ViewBinding implements Unbinder {
  private AccountListAdapter.GroupItemHolder target;

  @UiThread
  public AccountListAdapter$GroupItemHolder_ViewBinding(AccountListAdapter.GroupItemHolder target,
      View source) {
    this.target = target;

    target.mTvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_item_account_list_group_name, "field 'mTvGroupName'", TextView.class);
    target.mTvIncome = Utils.findRequiredViewAsType(source, R.id.tv_item_account_list_income, "field 'mTvIncome'", TextView.class);
    target.mTvExpenditure = Utils.findRequiredViewAsType(source, R.id.tv_item_account_list_expenditure, "field 'mTvExpenditure'", TextView.class);
    target.mIvSelectTime = Utils.findRequiredViewAsType(source, R.id.iv_select_time, "field 'mIvSelectTime'", ImageView.class);
    target.mVSelectTime = Utils.findRequiredView(source, R.id.v_select_time, "field 'mVSelectTime'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing this.target before the fields means a second unbind finds null and throws instead
    // of running twice. Per @CallSuper, subclasses overriding unbind must call it.
    AccountListAdapter.GroupItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvGroupName = null;
    target.mTvIncome = null;
    target.mTvExpenditure = null;
    target.mIvSelectTime = null;
    target.mVSelectTime = null;
  }
}
