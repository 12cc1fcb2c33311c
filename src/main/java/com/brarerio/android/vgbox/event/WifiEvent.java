/*
 * Event reporting a Wi-Fi state as an int; the constructor does not check it against the connected
 * (0) and unconnected (1) constants.
 */
package com.brarerio.android.vgbox.event;

/**
 * <p>
 * wifi事件
 * <p>
 */
public class WifiEvent extends BaseEvent{
    public static final int WIFI_STATE_CONNECTED = 0;
    public static final int WIFI_STATE_UNCONNECTED = 1;

    public int wifiState;

    public WifiEvent(int wifiState) {
        this.wifiState = wifiState;
    }
}
