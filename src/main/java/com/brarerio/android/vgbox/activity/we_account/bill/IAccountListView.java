/*
 * Contract for an account-list screen: it supplies query filters and receives success, failure,
 * completion, no-more and empty-list results.
 */
package com.brarerio.android.vgbox.activity.we_account.bill;

import com.brarerio.android.vgbox.bean.AccountListBean;

public interface IAccountListView {

    String getTransactionType();

    String getStartTime();

    String getEndTime();

    String getNextTime();

    void getAccountListSuccess(AccountListBean bean, boolean isRefreshing);

    void getAccountListFail(String msg);

    void loadComplete();

    void setNoMore(boolean noMore);

    void noData();

}
