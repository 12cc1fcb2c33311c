/*
 * Event carrying one int num set at construction.
 */
package com.brarerio.android.vgbox.event;

//修改个人时将不同页面的点赞数和关注数刷新
public class NumberEvent extends BaseEvent {

    public int num;

    public NumberEvent(int num) {
        this.num = num;
    }
}
