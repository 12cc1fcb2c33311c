/*
 * Event holding one relationship string, fixed at construction and readable only through its
 * getter.
 */
package com.brarerio.android.vgbox.event;

public class RelationshipEvent extends BaseEvent {
    private String mRelationship;
    public RelationshipEvent(String relationship) {
        mRelationship = relationship;
    }

    public String getRelationship() {
        return mRelationship;
    }
}
