/*
 * Event with no payload; its constructor only delegates to BaseEvent's constructor.
 */
package com.brarerio.android.vgbox.event;

/**
 * <p>
 * 回复留言回调
 * <p>
 */

public class ReplyMessageEvent  extends  BaseEvent  {
    public  ReplyMessageEvent(){
        super();
    }

}
