package com.brarerio.android.vgbox.event;

/**
 * <p>
 * EM重新登录成功
 * <p>
 */
public class ReLoginEmEvent extends BaseEvent{
}
