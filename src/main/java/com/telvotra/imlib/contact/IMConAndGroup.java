package com.telvotra.imlib.contact;

/**
 * 会话类，表示一个单聊或者群聊
 */
public class IMConAndGroup {
}
