/*
 * Event carrying a single nid string given at construction.
 */
package com.brarerio.android.vgbox.event;

public class DeriveNidEvent extends BaseEvent {
    public String nid ;

    public DeriveNidEvent(String nid) {
        this.nid = nid;
    }
}
