/*
 * Holds two image path strings on a ResponseData subtype marked Serializable. The values sit in
 * private fields with a getter and setter each.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;

public class GetCodeBean extends ResponseData implements Serializable {

    /**
     * Both are null until set, and the setters store any value unchanged.
     */
    private String imgPath;
    private String qrCodeImg;

    public String getImgPath() {
        return imgPath;
    }

    public String getQrCodeImg() {
        return qrCodeImg;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setQrCodeImg(String qrCodeImg) {
        this.qrCodeImg = qrCodeImg;
    }
}
