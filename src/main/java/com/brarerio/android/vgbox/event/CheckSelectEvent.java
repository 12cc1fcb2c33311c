/*
 * Event holding a selectKey string that is set once at construction and read through getSelectKey.
 */
package com.brarerio.android.vgbox.event;

/**
 * 选中完毕后
 */

public class CheckSelectEvent extends BaseEvent {
    private String selectKey;

    public CheckSelectEvent(String selectKey) {
        this.selectKey = selectKey;
    }

    public String getSelectKey() {
        return selectKey;
    }
}
