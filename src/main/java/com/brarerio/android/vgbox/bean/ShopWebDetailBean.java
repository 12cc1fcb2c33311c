/*
 * Response bean of twelve private string fields, each with a plain getter and setter that only
 * read or assign it.
 */
package com.brarerio.android.vgbox.bean;

public class ShopWebDetailBean extends ResponseData{

    /**
     * length is text, not a number, so callers parse it themselves. Like every field here it
     * starts null.
     */
    private String length;
    private String oname;
    private String uname;
    private String logo;
    private String picsurl;
    /**
     * The flag fields from selflg down to othflg are stored and returned unchanged. No method here
     * compares or interprets their codes, so any meaning lives in the callers.
     */
    private String selflg;
    private String createuid;
    private String conflg;
    private String funflg;
    private String mutexflg;
    private String favflg;
    private String othflg;

    public String getLength() {
        return length;
    }

    /**
     * The setters accept null and any text without checks.
     */
    public void setLength(String length) {
        this.length = length;
    }

    public String getOname() {
        return oname;
    }

    public void setOname(String oname) {
        this.oname = oname;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getPicsurl() {
        return picsurl;
    }

    public void setPicsurl(String picsurl) {
        this.picsurl = picsurl;
    }

    public String getSelflg() {
        return selflg;
    }

    public void setSelflg(String selflg) {
        this.selflg = selflg;
    }

    public String getCreateuid() {
        return createuid;
    }

    public void setCreateuid(String createuid) {
        this.createuid = createuid;
    }

    public String getConflg() {
        return conflg;
    }

    public void setConflg(String conflg) {
        this.conflg = conflg;
    }

    public String getFunflg() {
        return funflg;
    }

    public void setFunflg(String funflg) {
        this.funflg = funflg;
    }

    public String getMutexflg() {
        return mutexflg;
    }

    public void setMutexflg(String mutexflg) {
        this.mutexflg = mutexflg;
    }

    public String getFavflg() {
        return favflg;
    }

    public void setFavflg(String favflg) {
        this.favflg = favflg;
    }

    public String getOthflg() {
        return othflg;
    }

    public void setOthflg(String othflg) {
        this.othflg = othflg;
    }
}
