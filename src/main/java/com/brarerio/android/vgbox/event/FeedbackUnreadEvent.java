/*
 * Event pairing an adviseid string with an isRead flag, both public and set at construction.
 */
package com.brarerio.android.vgbox.event;

public class FeedbackUnreadEvent extends BaseEvent {

    public String adviseid;

    public boolean isRead;

    public FeedbackUnreadEvent(String adviseid, boolean isRead) {
        this.adviseid = adviseid;
        this.isRead = isRead;
    }
}
