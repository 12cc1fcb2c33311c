/*
 * Adds to ResponseData a list whose element type is AccountInfo.AccountInfoBean.AccountListBean,
 * so entries share that nested class.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;
import java.util.List;

public class WithDrawDepositBean extends ResponseData implements Serializable {
    public List<AccountInfo.AccountInfoBean.AccountListBean> accountList;

    public List<AccountInfo.AccountInfoBean.AccountListBean> getAccountList() {
        return accountList;
    }
}
