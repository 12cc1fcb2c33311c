/*
 * Wraps exactly one AliBean; the getter returns it as stored, and it is null until assigned.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;

public class AliUserResponseBean implements Serializable {
    public AliBean alipay_user_info_share_response;

    public AliBean getAlipay_user_info_share_response() {
        return alipay_user_info_share_response;
    }
}
