/*
 * Adds two String flags, bigPicFlg and showtype, to ResponseData with no defaults, so both start
 * null.
 */
package com.brarerio.android.vgbox.bean;

public class BigPicJudgeBean extends ResponseData {

    private String bigPicFlg;
    private String showtype;

    public String getBigPicFlg() {
        return bigPicFlg;
    }

    /**
     * The accessors are spelled ShowType while the field is showtype; both refer to the same
     * single field.
     */
    public String getShowType() {
        return showtype;
    }

    public void setBigPicFlg(String bigPicFlg) {
        this.bigPicFlg = bigPicFlg;
    }

    public void setShowType(String showtype) {
        this.showtype = showtype;
    }
}
