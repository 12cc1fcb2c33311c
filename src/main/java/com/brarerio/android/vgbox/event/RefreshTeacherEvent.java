package com.brarerio.android.vgbox.event;

/**
 * <p>
 * 刷新老师
 * <p>
 */
public class RefreshTeacherEvent {
}
