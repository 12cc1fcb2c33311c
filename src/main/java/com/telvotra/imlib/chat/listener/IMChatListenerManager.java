/*
 * Declares an interface with no members, so implementers take on nothing.
 */
package com.telvotra.imlib.chat.listener;

public interface IMChatListenerManager {
}
