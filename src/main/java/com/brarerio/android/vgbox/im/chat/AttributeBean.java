/*
 * Mutable holder of string attributes for a chat peer. It has a getter and setter pair per field
 * and no validation or logic, so every field is null until set.
 */
package com.brarerio.android.vgbox.im.chat;

public class AttributeBean {
    private String friendflg;
    private String ifactive;
    private String ifotheractive;
    private String msg;
    private String picurl;
    private String uname;

    public String getFriendflg() {
        return friendflg;
    }

    public void setFriendflg(String friendflg) {
        this.friendflg = friendflg;
    }

    public String getIfactive() {
        return ifactive;
    }

    public void setIfactive(String ifactive) {
        this.ifactive = ifactive;
    }

    public String getIfotheractive() {
        return ifotheractive;
    }

    public void setIfotheractive(String ifotheractive) {
        this.ifotheractive = ifotheractive;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    /**
     * orgid and isnormal share their names with two of the four keys IMHelper uses for the
     * relation cache.
     */
    private String orgid;
    private String isnormal;

    public String getOrgid() {
        return orgid;
    }

    public void setOrgid(String orgid) {
        this.orgid = orgid;
    }

    public String getIsnormal() {
        return isnormal;
    }

    public void setIsnormal(String isnormal) {
        this.isnormal = isnormal;
    }
}
