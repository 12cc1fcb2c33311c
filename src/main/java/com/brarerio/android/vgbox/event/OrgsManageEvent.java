/*
 * Event with string eventType and eventMsg that are fixed at construction and read through
 * getters. It has the same layout as CollectManageEvent but without the Boolean constructor.
 */
package com.brarerio.android.vgbox.event;

/*
机构管理的事件发送
 */
public class OrgsManageEvent extends BaseEvent {

    private String eventMsg;

    private String eventType;

    public OrgsManageEvent(String eventType, String eventMsg) {
        this.eventType = eventType;
        this.eventMsg = eventMsg;
    }

    public String getEventMsg() {
        return eventMsg;
    }

    public String getEventType() {
        return eventType;
    }
}
