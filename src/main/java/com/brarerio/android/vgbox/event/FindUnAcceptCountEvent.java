/*
 * Event carrying a single int count set at construction.
 */
package com.brarerio.android.vgbox.event;

public class FindUnAcceptCountEvent extends BaseEvent{
    public int count;

    public FindUnAcceptCountEvent(int count) {
        this.count = count;
    }
}
