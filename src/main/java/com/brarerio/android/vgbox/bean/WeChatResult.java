/*
 * Event pairing the WeChat SDK BaseResp with a billno and billid, all as public fields.
 */
package com.brarerio.android.vgbox.bean;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.brarerio.android.vgbox.event.BaseEvent;

public class WeChatResult extends BaseEvent {

    public BaseResp baseResp;
    public String billno;
    public String billid;
}
