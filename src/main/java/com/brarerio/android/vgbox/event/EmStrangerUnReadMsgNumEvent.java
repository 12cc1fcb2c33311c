/*
 * Event holding an unread message count. Unlike most events here it is mutable, because
 * setUnReadMsgNum can change the count after construction.
 */
package com.brarerio.android.vgbox.event;

public class EmStrangerUnReadMsgNumEvent extends BaseEvent {

    private int unReadMsgNum;

    public EmStrangerUnReadMsgNumEvent(int unReadMsgNum) {
        this.unReadMsgNum = unReadMsgNum;
    }

    public int getUnReadMsgNum() {
        return unReadMsgNum;
    }

    public void setUnReadMsgNum(int unReadMsgNum) {
        this.unReadMsgNum = unReadMsgNum;
    }
}
