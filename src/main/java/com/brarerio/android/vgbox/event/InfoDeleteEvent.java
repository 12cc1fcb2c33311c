/*
 * Event identifying deleted content by an infoType string and an infoId string, both public.
 */
package com.brarerio.android.vgbox.event;

/**
 * 删除时发送的event
 */
public class InfoDeleteEvent extends BaseEvent {

    public String infoType;
    public String infoId;

    public InfoDeleteEvent(String infoType, String infoId) {
        this.infoType = infoType;
        this.infoId = infoId;
    }
}
