package com.brarerio.android.vgbox.event;

/**
 * <p>
 * 刷新小红点
 * <p>
 */
public class RefreshRedCntEvent extends BaseEvent{
}
