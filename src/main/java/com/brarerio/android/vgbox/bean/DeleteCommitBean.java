/*
 * Carries three strings set by its only constructor; the fields are public and can be changed
 * afterward.
 */
package com.brarerio.android.vgbox.bean;

public class DeleteCommitBean {
    public String ctID;
    public String sdcid;
    public String deleteType;

    public DeleteCommitBean(String ctID, String sdcid, String deleteType) {
        this.ctID = ctID;
        this.sdcid = sdcid;
        this.deleteType = deleteType;
    }


}
