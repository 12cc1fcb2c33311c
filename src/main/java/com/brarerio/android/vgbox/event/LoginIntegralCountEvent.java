/*
 * Plain event, not a BaseEvent, carrying one int integral value.
 */
package com.brarerio.android.vgbox.event;

/**
 * 签到积分和阅读积分
 */
public class LoginIntegralCountEvent {
    public int integral;

    public LoginIntegralCountEvent(int integral) {
        this.integral = integral;
    }
}
