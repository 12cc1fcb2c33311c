/*
 * Reports isShowHint as true only when orgstatus equals "01"; a null orgstatus gives false.
 */
package com.brarerio.android.vgbox.bean;

import android.text.TextUtils;

import brarerio.android.alivideo.base.BaseResponseBean;

public class EditOrgReponseBean extends BaseResponseBean {
    public String orgstatus;

    public boolean isShowHint() {
        return TextUtils.equals(orgstatus, "01");
    }
}
