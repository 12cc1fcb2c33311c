/*
 * Adds one recid String to ResponseData, kept and returned unchanged by its setter and getter.
 */
package com.brarerio.android.vgbox.bean;

public class PerfectcheckBean extends ResponseData {

    private String recid;

    public String getRecid() {
        return recid;
    }

    public void setRecid(String recid) {
        this.recid = recid;
    }
}
