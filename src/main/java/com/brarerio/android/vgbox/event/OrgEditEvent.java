/*
 * Plain event carrying rbiid as a String, which stays null with the no-argument constructor.
 */
package com.brarerio.android.vgbox.event;

public class OrgEditEvent {
    public String rbiid;

    public OrgEditEvent() {
    }

    public OrgEditEvent(String rbiid) {
        this.rbiid = rbiid;
    }
}
