/*
 * Pairs an address string with a GPS string.
 */
package com.brarerio.android.vgbox.bean;

/**
 * 功能：GPS定位
 */
public class GpsLocationBean {
    public String address;
    public String gps;

    public GpsLocationBean(String address, String gps) {
        this.address = address;
        this.gps = gps;
    }

    /**
     * Leaves both fields null, for callers that fill them in later.
     */
    public GpsLocationBean() {
    }
}
