/*
 * Event that may carry an nid; the no-argument constructor leaves nid null.
 */
package com.brarerio.android.vgbox.event;

public class CreateDynamicEvent extends BaseEvent {
    public String nid ;
    public CreateDynamicEvent() {
    }

    public CreateDynamicEvent(String nid) {
        this.nid = nid;
    }
}
