package com.brarerio.android.vgbox.event;

/*
所有订阅实体，无论是自己的还是他人的
 */
public class AttentionEvent {
}
