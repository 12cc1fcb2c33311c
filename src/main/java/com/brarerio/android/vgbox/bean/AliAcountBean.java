/*
 * Adds one public userInfo string, readable through its getter, to the fields of ResponseData.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;

public class AliAcountBean extends ResponseData implements Serializable {
    public String userInfo;

    public String getUserInfo() {
        return userInfo;
    }
}
