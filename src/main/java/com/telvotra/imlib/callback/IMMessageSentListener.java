/*
 * Listener that follows one outgoing message, by its id, through sending, sent or failed.
 */
package com.telvotra.imlib.callback;

public interface IMMessageSentListener {
    void onMessageSending(String messageId);
    void onMessageSent(String messageId);
    void onMessageSentFailed(String messageId);
}
