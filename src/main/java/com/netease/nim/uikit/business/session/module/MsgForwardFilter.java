package com.netease.nim.uikit.business.session.module;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * Decides which messages may not be forwarded.
 */
public interface MsgForwardFilter {

    /**
     * @return true when the message is kept out of forwarding
     */
    boolean shouldIgnore(IMMessage message);
}
