/*
 * Event carrying one int position in the field podition.
 */
package com.brarerio.android.vgbox.event;

//删除的时候需要发送此事件
public class PositionEvent extends BaseEvent {

    public int podition;

    public PositionEvent(int podition) {
        this.podition = podition;
    }
}
