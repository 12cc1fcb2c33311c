/*
 * Event reporting a list position and an isPrise flag, with an optional private infoType read
 * through getInfoType.
 */
package com.brarerio.android.vgbox.event;

public class AddPriseEvent extends BaseEvent {

    public int position;
    public boolean isPrise;
    private String infoType;

    /**
     * This form leaves infoType null, so getInfoType returns null for events built this way.
     */
    public AddPriseEvent(int position, boolean isPrise) {
        this.position = position;
        this.isPrise = isPrise;
    }

    public AddPriseEvent(int position, boolean isPrise, String infoType) {
        this.position = position;
        this.isPrise = isPrise;
        this.infoType = infoType;
    }

    public String getInfoType() {
        return infoType;
    }
}
