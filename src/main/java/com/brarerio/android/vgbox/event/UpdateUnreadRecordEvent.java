package com.brarerio.android.vgbox.event;

/**
 * <p>
 * 更新未读上课记录
 * <p>
 */
public class UpdateUnreadRecordEvent extends BaseEvent{
}
