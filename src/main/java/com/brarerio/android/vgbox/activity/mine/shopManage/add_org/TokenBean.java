/*
 * Response bean that adds a token string to BaseResponseBean.
 */
package com.brarerio.android.vgbox.activity.mine.shopManage.add_org;

import brarerio.android.alivideo.base.BaseResponseBean;

public class TokenBean extends BaseResponseBean {
    public String token;
}
