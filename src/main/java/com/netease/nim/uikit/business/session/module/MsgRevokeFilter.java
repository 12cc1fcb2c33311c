package com.netease.nim.uikit.business.session.module;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * Decides which messages may not be revoked.
 */
public interface MsgRevokeFilter {

    /**
     * @return true when the message can't be revoked
     */
    boolean shouldIgnore(IMMessage message);
}
