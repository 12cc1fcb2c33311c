/*
 * Plain holder for one chat peer's nickname, avatar URL, uid and friend flag, with a toString that
 * prints all four fields for logging.
 */
package com.brarerio.android.vgbox.easeui.domain;

public class ChatUserInfo {
    public String nick;
    public String nipicurl;
    public String uid;
    public Boolean friendFlg;//用来存储用户是否为好友

    @Override
    public String toString() {
        return "ChatUserInfo{" +
                "nick='" + nick + '\'' +
                ", nipicurl='" + nipicurl + '\'' +
                ", uid='" + uid + '\'' +
                ", friendFlg=" + friendFlg +
                '}';
    }
}
