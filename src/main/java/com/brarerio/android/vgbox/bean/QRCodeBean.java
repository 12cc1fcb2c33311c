/*
 * Adds one qrcode string, read through getQrcode, to what it inherits from ResponseData.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;

public class QRCodeBean extends ResponseData implements Serializable {
    public String qrcode;

    public String getQrcode() {
        return qrcode;
    }
}
