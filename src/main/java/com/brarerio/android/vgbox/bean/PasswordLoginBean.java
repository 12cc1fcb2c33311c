/*
 * Adds one userpassword String to ResponseData, stored and returned unchanged by its setter and
 * getter.
 */
package com.brarerio.android.vgbox.bean;

/**
 * 验证密码返回
 */

public class PasswordLoginBean extends ResponseData {

    private String userpassword;

    public String getUserpassword() {
        return userpassword;
    }

    public void setUserpassword(String userpassword) {
        this.userpassword = userpassword;
    }
}
