/*
 * Event with a type string and one payload: a count, a NewNoticeBean or a GrowthallmapBean. Each
 * constructor sets the type and exactly one payload, leaving the others at 0 or null, so receivers
 * must read the field that matches the type.
 */
package com.brarerio.android.vgbox.event;

import com.brarerio.android.vgbox.bean.NewNoticeBean;

public class JPushEvent extends BaseEvent {

    public String type;
    public int count;

    public NewNoticeBean bean;
    public NewNoticeBean.GrowthallmapBean growthbean;

    public JPushEvent(String type, int count) {
        this.type = type;
        this.count = count;
    }

    public JPushEvent(String type, NewNoticeBean bean) {
        this.type = type;
        this.bean = bean;
    }

    public JPushEvent(String type, NewNoticeBean.GrowthallmapBean bean) {
        this.type = type;
        this.growthbean = bean;
    }
}
