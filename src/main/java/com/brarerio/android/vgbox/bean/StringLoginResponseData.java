package com.brarerio.android.vgbox.bean;

import java.io.Serializable;

public class StringLoginResponseData extends ResponseData implements Serializable {
    public boolean authId;

    public boolean getAuthId() {
        return authId;
    }
}
