package com.brarerio.android.vgbox.bean;

/**
 * Adds a message count to the common response fields. msgcnt is an int and reads 0 until it is
 * set.
 */
public class AddNotificationBean extends ResponseData {


    /**
     * status : 000
     * errmsg : 操作成功
     * msg : 操作成功
     * msgcnt : 3
     * opcode : 000
     */

    private int msgcnt;

    public int getMsgcnt() {
        return msgcnt;
    }

    public void setMsgcnt(int msgcnt) {
        this.msgcnt = msgcnt;
    }
}
