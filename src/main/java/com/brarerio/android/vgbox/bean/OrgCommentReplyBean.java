/*
 * Holds one reply: its own id coid, its text, a creation-time string and a second id, tocoid.
 * Implementing Serializable lets instances go through Java object serialization, and every field
 * is an int or a String, which serialize as they are.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;

public class OrgCommentReplyBean implements Serializable{

    /**
     * coid : 100
     * content : 新回复内容
     * createtime : 2017-12-05 10:50:26
     * tocoid : 1573
     */

    private int coid;
    private String content;
    private String createtime;
    private int tocoid;



    public int getCoid() {
        return coid;
    }

    public void setCoid(int coid) {
        this.coid = coid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public int getTocoid() {
        return tocoid;
    }

    public void setTocoid(int tocoid) {
        this.tocoid = tocoid;
    }
}
