/*
 * Plain event, outside BaseEvent, carrying one isOk flag.
 */
package com.brarerio.android.vgbox.event;

//点击确定及取消后的事件
public class OkOrCancelEvent {

    public boolean isOk;

    public OkOrCancelEvent(boolean isOk) {
        this.isOk = isOk;
    }
}
