// Stand-in for the NetEase NIM SDK's RecentContact (IM cloud, not served): a conversation in the
// recent list.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public interface RecentContact {

    String getContactId();

    SessionTypeEnum getSessionType();

    int getUnreadCount();

    /** The text of the last message. */
    String getContent();
}
