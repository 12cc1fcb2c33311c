/*
 * Event carrying one isSuccess flag, set by its only constructor.
 */
package com.brarerio.android.vgbox.event;

public class ChangeIdentyEvent extends BaseEvent {
    public boolean isSuccess;

    public ChangeIdentyEvent(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}
