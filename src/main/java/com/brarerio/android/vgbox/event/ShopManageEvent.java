/*
 * Event holding two strings; its package-private constructor stores the first as tvType and the
 * second as msg.
 */
package com.brarerio.android.vgbox.event;

public class ShopManageEvent extends BaseEvent{
    String msg;
    String tvType;
    ShopManageEvent(String s, String msg){
        this.msg=msg;
        this.tvType=s;
    }
}
