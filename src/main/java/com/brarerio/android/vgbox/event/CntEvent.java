/*
 * Event carrying a count num next to its type, both public and set together.
 */
package com.brarerio.android.vgbox.event;

/**
 * 条目数事件，type 为服务端定义的类型
 */

public class CntEvent extends BaseEvent {

    public int type;
    public int num;

    public CntEvent(int type, int num) {
        this.type = type;
        this.num = num;
    }
}
