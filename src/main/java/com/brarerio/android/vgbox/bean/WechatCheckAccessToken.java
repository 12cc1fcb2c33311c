package com.brarerio.android.vgbox.bean;

import java.io.Serializable;

/**
 * Holds an errcode and an errmsg. Both are Strings, so callers compare the code as text.
 */
public class WechatCheckAccessToken implements Serializable {
    public String errcode;
    public String errmsg;

    public String getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }
}
