/*
 * Response whose constatus code shows whether the user is following the current organization for
 * the first time.
 */
package com.brarerio.android.vgbox.bean;

import android.text.TextUtils;

import brarerio.android.alivideo.base.BaseResponseBean;

public class AttendResponseBean extends BaseResponseBean {

    public String constatus;

    /**
     * 判断用户是否首次关注当前机构
     *
     * @return true,首次，false:不是首次
     */
    public boolean isFirstConcern() {
        // Null-safe comparison, so a missing constatus gives false.
        return TextUtils.equals(constatus, "01");
    }
}
