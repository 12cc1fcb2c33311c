/*
 * Event whose only data is the eventInfo string handed up to BaseEvent.
 */
package com.brarerio.android.vgbox.event;

public class CommodityChangeEvent extends BaseEvent {

    public CommodityChangeEvent(String eventType){
        super(eventType);
    }
}
