/*
 * Event carrying a string eventType and eventMsg, both read through getters.
 */
package com.brarerio.android.vgbox.event;

/*
收藏管理的卡片事件
 */
public class CollectManageEvent extends BaseEvent {

    private String eventMsg;

    private String eventType;

    public CollectManageEvent(String eventType, String eventMsg) {
        this.eventType = eventType;
        this.eventMsg = eventMsg;
    }

    public String getEventMsg() {
        return eventMsg;
    }

    public String getEventType() {
        return eventType;
    }

    /**
     * The Boolean argument is not stored, so events built this way have null eventType and
     * eventMsg.
     */
    public CollectManageEvent(Boolean b) {
    }
}
