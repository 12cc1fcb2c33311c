/*
 * Response that returns one draftid string through a getter and setter, alongside ResponseData's
 * fields.
 */
package com.brarerio.android.vgbox.bean;

public class CreateNewsDraftsBean extends ResponseData {

    /**
     * draftid : 10003
     */

    private String draftid;

    public String getDraftid() {
        return draftid;
    }

    public void setDraftid(String draftid) {
        this.draftid = draftid;
    }
}
