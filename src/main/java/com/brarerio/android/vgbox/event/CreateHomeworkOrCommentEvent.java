/*
 * Event carrying an int type, set by its only constructor.
 */
package com.brarerio.android.vgbox.event;

public class CreateHomeworkOrCommentEvent extends BaseEvent {
    public int type = 0; //0作业 1评语

    public CreateHomeworkOrCommentEvent(int type) {
        this.type = type;
    }
}
