/*
 * Event that carries a single tip string, stored unchanged by its only constructor.
 */
package com.brarerio.android.vgbox.event;

/*
用与注册成功后跳转到我的账号界面
 */
public class AccountEvent extends BaseEvent {
    public String tip ;

    public AccountEvent(String tip) {
        this.tip = tip;
    }
}
