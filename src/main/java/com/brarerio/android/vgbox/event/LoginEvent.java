/*
 * Event carrying one boolean b, set by its only constructor.
 */
package com.brarerio.android.vgbox.event;

/*
用于登录成功后的处理
 */
public class LoginEvent extends BaseEvent {

    public boolean b;

    public LoginEvent(boolean b) {
        this.b = b;
    }
}
