package com.brarerio.android.vgbox.event;

/**
 * <p>
 * 打卡成功
 * <p>
 */
public class PunchSuccessEvent {
}
