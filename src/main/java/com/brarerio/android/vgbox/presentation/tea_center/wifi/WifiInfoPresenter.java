/*
 * Holds a WifiManager taken from the given context; getConnectionInfo queries the current
 * connection but returns nothing to its caller.
 */
package com.brarerio.android.vgbox.presentation.tea_center.wifi;

import android.content.Context;
import android.net.wifi.WifiManager;

public class WifiInfoPresenter {

    WifiManager wifiManager;

    public WifiInfoPresenter(Context context) {
        wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    }

    public void getConnectionInfo() {
        wifiManager.getConnectionInfo();
    }
}
