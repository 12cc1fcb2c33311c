package com.brarerio.android.vgbox.easeui.domain;

/**
 * A chat user: the user name it chats under, its nickname and avatar (a URL, or a drawable id
 * written as a number), and the letter it is sorted under.
 */
public class EaseUser {

    private String username;
    private String nick;
    private String avatar;
    private String initialLetter;

    public EaseUser(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    /**
     * The nickname, or the user name when there is none.
     */
    public String getNickname() {
        return nick == null || nick.isEmpty() ? username : nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getInitialLetter() {
        return initialLetter;
    }

    public void setInitialLetter(String initialLetter) {
        this.initialLetter = initialLetter;
    }
}
