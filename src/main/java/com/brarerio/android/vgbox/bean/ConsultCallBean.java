/*
 * Holds one record as a flat set of string fields, with age and phone kept as text rather than
 * numbers. Every field is public, so callers may read or assign it directly instead of going
 * through the accessors. No accessor checks or converts its value, and any field left unset reads
 * as null.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;

public class ConsultCallBean implements Serializable {
    public String spicurl;
    public String randnick;
    public String phone;
    public String lastphonetime;
    public String comefrom;
    public String realname;
    public String backup;
    public String nickname;
    public String age;
    public String sex;
    public String nid;
    public String uid;

    public String getSpicurl() {
        return spicurl;
    }

    public String getRandnick() {
        return randnick;
    }

    public String getPhone() {
        return phone;
    }

    public String getLastphonetime() {
        return lastphonetime;
    }

    public String getComefrom() {
        return comefrom;
    }

    public String getRealname() {
        return realname;
    }

    /**
     * Only realname, backup, nickname, age and sex have setters; the other seven fields are read
     * through getters and can be assigned only through their public fields.
     */
    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getBackup() {
        return backup;
    }

    public void setBackup(String backup) {
        this.backup = backup;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getNid() {
        return nid;
    }

    public String getUid() {
        return uid;
    }
}
