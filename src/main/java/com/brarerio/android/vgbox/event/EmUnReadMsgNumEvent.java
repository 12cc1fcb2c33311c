/*
 * Same shape as EmStrangerUnReadMsgNumEvent: one unread message count, set at construction and
 * changeable through its setter.
 */
package com.brarerio.android.vgbox.event;

public class EmUnReadMsgNumEvent extends BaseEvent {

    private int unReadMsgNum;

    public EmUnReadMsgNumEvent(int unReadMsgNum) {
        this.unReadMsgNum = unReadMsgNum;
    }

    public int getUnReadMsgNum() {
        return unReadMsgNum;
    }

    public void setUnReadMsgNum(int unReadMsgNum) {
        this.unReadMsgNum = unReadMsgNum;
    }
}
