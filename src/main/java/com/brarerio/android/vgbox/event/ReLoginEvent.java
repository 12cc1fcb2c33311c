package com.brarerio.android.vgbox.event;

/**
 * <p>
 * 重新登录
 * <p>
 */
public class ReLoginEvent extends BaseEvent{
}
