package com.brarerio.android.vgbox.event;

/*
用于点赞时候的事件
 */
public class PraiseEvent extends BaseEvent {
}
