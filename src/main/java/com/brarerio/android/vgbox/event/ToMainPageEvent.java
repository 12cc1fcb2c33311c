/*
 * Event with no payload whose constructor only calls the BaseEvent constructor.
 */
package com.brarerio.android.vgbox.event;

/**
 * <p>
 * 回到首页
 * <p>
 */
public class ToMainPageEvent  extends BaseEvent{
    public ToMainPageEvent(){
        super();
    }
}
