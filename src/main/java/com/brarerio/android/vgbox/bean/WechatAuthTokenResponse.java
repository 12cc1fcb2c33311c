package com.brarerio.android.vgbox.bean;

import java.io.Serializable;

/**
 * Holds two public strings, access_token and openid. The getter for the first follows the field's
 * underscore spelling as getAccess_token.
 */
public class WechatAuthTokenResponse implements Serializable {
    public String access_token;
    public String openid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }
}
