/*
 * Event that writes a Debug log entry each time one is constructed.
 */
package com.brarerio.android.vgbox.event;

import com.common.android.applib.components.util.Debug;

/*
用于IM的异步请求
 */
public class GetMsgAsyncEvent extends BaseEvent{
    public GetMsgAsyncEvent() {
        Debug.log("GetMsgAsyncEvent","发送消息");
    }
}
