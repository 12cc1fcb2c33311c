/*
 * Contract for fetching account details with caller-supplied parameters, answered through the
 * callback.
 */
package com.brarerio.android.vgbox.domain.we_account_bill;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.AccountListBean;

import java.util.Map;

public interface IAccountListBiz {
    void getAccountListInfo(Map<String,String> params,CommonCallback<AccountListBean> callback);
}
