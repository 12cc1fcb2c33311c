/*
 * Base class for events. It holds an optional eventInfo string, and toString prints it after the
 * simple class name and two spaces, or prints null when eventInfo is unset.
 */
package com.brarerio.android.vgbox.event;

public class BaseEvent {

    public @interface EventType {
        String COURSE_AND_CLASS_UPDATE = "导师中心班级课程更新";
    }

    public String eventInfo;

    @Override
    public String toString() {
        return this.getClass().getSimpleName() + "  " + eventInfo;
    }

    public BaseEvent(){

    }

    public BaseEvent(@EventType String info){
        this.eventInfo = info;
    }
}
