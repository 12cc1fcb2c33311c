/*
 * Listener for each connection stage, from connecting through error to disconnected.
 */
package com.telvotra.imlib.callback;

public interface IMConnectionListener {
    void onConnected();

    void onConnecting();

    void onConnectError(Exception e);

    void onDisconnecting();

    void onDisconnected();
}
