/*
 * Event describing an upload's stage. Status is one of START, PROGRESS, FINISH or ERROR, alongside
 * progress, a video local URL, a tip and an id, all public and mutable.
 */
package com.brarerio.android.vgbox.event;

/**
 * <p>
 * 上传动态
 * <p>
 */
public class UploadDynamicEvent extends BaseEvent{
    public static final int START = 0;
    public static final int PROGRESS = 1;
    public static final int FINISH = 2;
    public static final int ERROR = 3;

    public int status = START;
    public int progress = 0;
    public String videoLocalUrl;
    public String tip;
    public String nid;

    public UploadDynamicEvent(int status, String videoLocalUrl) {
        this.status = status;
        this.videoLocalUrl = videoLocalUrl;
    }

    /**
     * The no-argument form leaves status at START and progress at 0, so callers assign fields
     * directly.
     */
    public UploadDynamicEvent() {
    }
}
