// Stand-in for the NetEase NIM SDK's IMMessage (IM cloud, not served).
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.Serializable;

public interface IMMessage extends Serializable {

    String getSessionId();

    SessionTypeEnum getSessionType();

    String getFromAccount();

    /** The sender's name when the message was sent, or null. */
    String getFromNick();

    /** A text message's text. */
    String getContent();
}
