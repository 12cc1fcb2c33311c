/*
 * BaseEvent carrying one attendFlg; the no-argument constructor leaves it false.
 */
package com.brarerio.android.vgbox.event;

/*
用于关注取消关注时候的事件
 */
public class AttendEvent extends BaseEvent {

    public boolean attendFlg;

    public AttendEvent(boolean attendFlg) {
        this.attendFlg = attendFlg;
    }

    public AttendEvent() {
    }
}
