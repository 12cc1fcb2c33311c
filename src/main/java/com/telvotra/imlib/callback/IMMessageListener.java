/*
 * Listener that receives incoming messages as one batch list per call.
 */
package com.telvotra.imlib.callback;

import com.telvotra.imlib.chat.messages.IMMessage;

import java.util.List;

public interface IMMessageListener {
    void onMessage(List<IMMessage> messages);
}
