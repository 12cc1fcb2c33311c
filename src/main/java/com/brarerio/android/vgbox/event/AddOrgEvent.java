/*
 * Plain event, not a BaseEvent subclass, carrying an rbiid with lo and la; the no-argument
 * constructor leaves all three at zero.
 */
package com.brarerio.android.vgbox.event;

public class AddOrgEvent {
    public int rbiid;
    public double lo;
    public double la;

    public AddOrgEvent(int rbiid, double lo, double la) {
        this.rbiid = rbiid;
        this.lo = lo;
        this.la = la;
    }

    public AddOrgEvent() {
    }
}
