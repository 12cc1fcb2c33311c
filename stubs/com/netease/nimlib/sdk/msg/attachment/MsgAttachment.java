// Stand-in for the NetEase NIM SDK's MsgAttachment (IM cloud, not served): a custom message's payload.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

public interface MsgAttachment extends Serializable {
}
