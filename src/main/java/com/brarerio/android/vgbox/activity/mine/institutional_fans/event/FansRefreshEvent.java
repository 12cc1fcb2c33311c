/*
 * Holds a single public rbiid string, set once by the constructor; it has no other state or
 * behavior.
 */
package com.brarerio.android.vgbox.activity.mine.institutional_fans.event;

public class FansRefreshEvent {

    public String rbiid;

    public FansRefreshEvent(String rbiid) {
        this.rbiid = rbiid;
    }
}
