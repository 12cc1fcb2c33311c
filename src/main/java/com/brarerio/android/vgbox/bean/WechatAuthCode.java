/*
 * BaseEvent subclass whose only payload is the code field.
 */
package com.brarerio.android.vgbox.bean;

import com.brarerio.android.vgbox.event.BaseEvent;

public class WechatAuthCode extends BaseEvent{

    public String code;     //微信登录授权码
}
