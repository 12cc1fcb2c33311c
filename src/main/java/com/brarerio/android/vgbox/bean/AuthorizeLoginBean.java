/*
 * Plain mutable record of six strings (type, thirdId, uname, sex, picurl and picsur), each with a
 * getter and a setter. Unlike the nearby response beans, it extends no base class, so it carries
 * only these fields. Each setter stores its argument unchanged, null included.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;

public class AuthorizeLoginBean implements Serializable {
    public String type;
    public String thirdId;
    public String uname;
    public String sex;
    public String picurl;
    public String picsur;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getThirdId() {
        return thirdId;
    }

    public void setThirdId(String thirdId) {
        this.thirdId = thirdId;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public String getPicsur() {
        return picsur;
    }

    public void setPicsur(String picsur) {
        this.picsur = picsur;
    }
}
