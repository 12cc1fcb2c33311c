/*
 * Holds five public strings: nickname, unionid, headimgurl, sex and openid. Each has both a getter
 * and a setter, so any of them can be read or replaced after construction. sex is a String, not a
 * number or enum, so no value is checked.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;

public class WeChatUserInfo implements Serializable {
    public String nickname;
    public String unionid;
    public String headimgurl;
    public String sex;
    public String openid;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }
}
