/*
 * Plain Serializable record of three strings, user_id, nick_name and avatar, each with a getter
 * and a setter; AliUserResponseBean holds one instance of it.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;

public class AliBean implements Serializable {
    public String user_id;
    public String nick_name;
    public String avatar;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
