/*
 * Event pairing an integer eventType with a message string. Both are private, fixed at
 * construction and read through getters, while BaseEvent's eventInfo stays null.
 */
package com.brarerio.android.vgbox.event;

/*
班级管理的事件发送
 */
public class CircleManageEvent extends BaseEvent {

    private String eventMsg;

    private int eventType;

    public CircleManageEvent(int eventType, String eventMsg) {
        this.eventType = eventType;
        this.eventMsg = eventMsg;
    }

    public String getEventMsg() {
        return eventMsg;
    }

    public int getEventType() {
        return eventType;
    }
}
