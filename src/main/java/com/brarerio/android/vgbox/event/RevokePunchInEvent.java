package com.brarerio.android.vgbox.event;

/**
 * <p>
 * 撤销打卡
 * <p>
 */
public class RevokePunchInEvent extends BaseEvent{
}
