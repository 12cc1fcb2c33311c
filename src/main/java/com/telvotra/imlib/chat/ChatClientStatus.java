/*
 * Integer codes for the connection state, rising from 0 (unconnected) to 2 (connected).
 */
package com.telvotra.imlib.chat;

public interface ChatClientStatus {
    int UN_CONNECTED = 0;
    int CONNECTING = 1;
    int CONNECTED = 2;
}
