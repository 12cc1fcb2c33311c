/*
 * Event carrying a single int count, set at construction and read through getNum.
 */
package com.brarerio.android.vgbox.event;

public class UpdateInfoComNumEvent extends BaseEvent{
    private int num;

    public UpdateInfoComNumEvent(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }
}
