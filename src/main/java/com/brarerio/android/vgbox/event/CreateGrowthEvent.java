/*
 * Event carrying one int num; the only constructor always replaces the zero initializer.
 */
package com.brarerio.android.vgbox.event;

public class CreateGrowthEvent extends BaseEvent {
    public int num = 0;

    public CreateGrowthEvent(int num) {
        this.num = num;
    }
}
