/*
 * Same shape as AttendEvent, a single attendFlg, but posted as its own type.
 */
package com.brarerio.android.vgbox.event;

public class AttendFromFanEvent extends BaseEvent {

    public boolean attendFlg;

    public AttendFromFanEvent(boolean attendFlg) {
        this.attendFlg = attendFlg;
    }

}
