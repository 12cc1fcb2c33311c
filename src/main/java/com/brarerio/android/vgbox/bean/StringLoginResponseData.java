/*
 * Adds a single authId string, read through a getter, to ResponseData.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;

public class StringLoginResponseData extends ResponseData implements Serializable {
    public String authId;

    public String getAuthId() {
        return authId;
    }
}
