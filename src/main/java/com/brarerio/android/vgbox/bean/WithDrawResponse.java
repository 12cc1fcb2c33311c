/*
 * Extends ResponseData with a list of account entries, reusing the nested account type from
 * AccountInfo; the getter returns the stored list itself, null until set.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

public class WithDrawResponse extends ResponseData {

    private List<AccountInfo.AccountInfoBean.AccountListBean> accountList;

    public List<AccountInfo.AccountInfoBean.AccountListBean> getAccountList() {
        return accountList;
    }

    public void setAccountList(List<AccountInfo.AccountInfoBean.AccountListBean> accountList) {
        this.accountList = accountList;
    }

}
