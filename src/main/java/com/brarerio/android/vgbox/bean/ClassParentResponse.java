/*
 * Holds one flat response with six String fields and plain getters and setters. Unlike its
 * neighbours it does not extend ResponseData, so it carries no inherited status field.
 */
package com.brarerio.android.vgbox.bean;

/**
 * 家长版查找老师班级的 response
 */

public class ClassParentResponse {

    /**
     * counttoday : 0
     * orgid : 0f0e9f578be84f87bc5fb814d7c45bfc
     * picurl : bf54b47cec4a4ec2890a91a7ceb23f77.jpg
     * stid :
     * systid :
     */

    private String counttoday;
    private String orgid;
    private String picurl;
    private String stid;
    private String stname;
    private String systid;

    /**
     * counttoday is a String even though the sample value is 0, so callers parse it before doing
     * arithmetic.
     */
    public String getCounttoday() {
        return counttoday;
    }

    public String getOrgid() {
        return orgid;
    }

    public String getPicurl() {
        return picurl;
    }

    public String getStid() {
        return stid;
    }

    /**
     * stname has no key in the sample and stays null until set.
     */
    public String getStname() {
        return stname;
    }

    public String getSystid() {
        return systid;
    }

    public void setCounttoday(String counttoday) {
        this.counttoday = counttoday;
    }

    public void setOrgid(String orgid) {
        this.orgid = orgid;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public void setStid(String stid) {
        this.stid = stid;
    }

    public void setStname(String stname) {
        this.stname = stname;
    }

    public void setSystid(String systid) {
        this.systid = systid;
    }
}
