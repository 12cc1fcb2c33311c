/*
 * Plain event carrying an int rbiid, while OrgEditEvent holds rbiid as a String.
 */
package com.brarerio.android.vgbox.event;

public class DeleteOrgEvent {
    public int rbiid;

    public DeleteOrgEvent(int rbiid) {
        this.rbiid = rbiid;
    }
}
