package com.brarerio.android.vgbox.event;

/**
 * <p>
 * 更新学生信息
 * <p>
 */
public class UpdateInfoEvent extends BaseEvent{
}
