package com.brarerio.android.vgbox.event;

/**
 * Posted when a class, its students or its attendance changed; event names the change, e.g.
 * "editStudent", "delClass", "attend".
 */
public class ClassManageEvent extends BaseEvent {

    private final String event;
    private int position;

    public ClassManageEvent(String event) {
        this.event = event;
    }

    public String getEvent() {
        return event;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
