/*
 * String codes that tell one-to-one chat apart from group chat messages.
 */
package com.telvotra.imlib.chat.messages;

/**
 *
 * 消息类型(00是单聊,01是群聊)
 *
 */
public class MsgTypes {

    public static final String CHAT = "00";
    public static final String GROUP_CHAT = "01";

}
