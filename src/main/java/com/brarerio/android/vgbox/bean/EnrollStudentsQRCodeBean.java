/*
 * Response nesting one object that holds the qrcode string; getQrcode().getQrcode() reads it and
 * throws if the outer object is null.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;

public class EnrollStudentsQRCodeBean extends ResponseData implements Serializable {
    public QrcodeBean qrcode;

    public QrcodeBean getQrcode() {
        return qrcode;
    }

    public static class QrcodeBean implements Serializable {
        public String qrcode;

        public String getQrcode() {
            return qrcode;
        }
    }
}
