package com.brarerio.android.vgbox.em;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;
import com.brarerio.android.vgbox.easeui.domain.ChatUserInfo;

/**
 * Chat helpers of the app around the chat SDK.
 */
public class DemoHelper {

    /**
     * Who sent a message, as the message itself tells: its sender's uid and the nickname carried
     * in its "fromnick" attribute. Null for no message.
     */
    public static ChatUserInfo getInfoFromMessage(EMMessage message) {
        if (message == null) {
            return null;
        }
        ChatUserInfo info = new ChatUserInfo();
        info.uid = message.getFrom();
        try {
            info.nick = message.getStringAttribute("fromnick");
        } catch (HyphenateException e) {
            info.nick = null;
        }
        return info;
    }
}
