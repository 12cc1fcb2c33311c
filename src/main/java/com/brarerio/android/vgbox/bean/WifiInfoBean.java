/*
 * Holds a network name and BSSID as public fields, settable after construction and serializable.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;

public class WifiInfoBean implements Serializable {

    public WifiInfoBean(String name, String BSSID) {
        this.name = name;
        this.BSSID = BSSID;
    }

    public String name;
    public String BSSID;
}
