/*
 * Event carrying one string payload, which its constructor also writes to the debug log under the
 * class tag.
 */
package com.brarerio.android.vgbox.event;

import com.common.android.applib.components.util.Debug;

public class PunchInEvent extends BaseEvent{
    private static final String TAG = "PunchInEvent";
    public String event;

    public PunchInEvent(String event) {
        this.event = event;
        Debug.log(TAG,""+event);
    }
}
