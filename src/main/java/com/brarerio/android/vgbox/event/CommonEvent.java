/*
 * Generic event with a position plus two strings, flg and type, all public and set together.
 */
package com.brarerio.android.vgbox.event;

public class CommonEvent extends BaseEvent {

    public int position;
    public String flg;
    public String type;
    public CommonEvent(int position, String flg, String type) {
        this.position = position;
        this.flg = flg;
        this.type = type;
    }
}
