/*
 * Carries a response's std code and two image path strings on top of the shared ResponseData
 * fields, through plain getters and setters with no logic.
 */
package com.brarerio.android.vgbox.bean;

public class StdCodeBean extends ResponseData {


    /**
     * The field name is capitalized, but its accessors are still getStdCode and setStdCode.
     */
    private String StdCode;
    private String imgPath;
    private String qrCodeImg;

    public String getImgPath() {
        return imgPath;
    }

    public String getQrCodeImg() {
        return qrCodeImg;
    }

    public String getStdCode() {
        return StdCode;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setQrCodeImg(String qrCodeImg) {
        this.qrCodeImg = qrCodeImg;
    }

    public void setStdCode(String StdCode) {
        this.StdCode = StdCode;
    }
}
