/*
 * Event wrapping one CollectResult from the info detail package, stored unchanged in a public
 * field.
 */
package com.brarerio.android.vgbox.event;

import com.brarerio.android.vgbox.activity.info_detail.bean.CollectResult;

/**
 * 收藏时发送的event
 */
public class InfoCollectEvent extends BaseEvent {

    public CollectResult collectResult;

    public InfoCollectEvent(CollectResult collectResult) {
        this.collectResult = collectResult;
    }
}
