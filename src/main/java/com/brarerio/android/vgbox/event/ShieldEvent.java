/*
 * Plain event, not a BaseEvent, holding a flag and a second string; getMsg returns the num field.
 */
package com.brarerio.android.vgbox.event;

public class ShieldEvent {
    String flg;
    String num;

    public ShieldEvent(String flg, String num) {
        this.flg = flg;
        this.num = num;
    }

    public String getFlg() {
        return flg;
    }

    public String getMsg() {
        return num;
    }

}
