/*
 * A BaseEvent that carries one message, set in the constructor and read through getMsg.
 */
package com.brarerio.android.vgbox.bean;

import com.brarerio.android.vgbox.event.BaseEvent;

public class WriteShopCommentEvent extends BaseEvent{
    String msg;

    public WriteShopCommentEvent(String msg){
        this.msg = msg;
    }

    public String getMsg(){
        return msg;
    }
}
