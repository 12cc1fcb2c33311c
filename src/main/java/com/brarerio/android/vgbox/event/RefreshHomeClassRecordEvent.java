package com.brarerio.android.vgbox.event;

/**
 * <p>
 * 刷新主页-上课记录
 * <p>
 */
public class RefreshHomeClassRecordEvent extends BaseEvent{
}
