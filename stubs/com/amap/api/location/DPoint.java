// Stand-in for AMap's DPoint (AMap location SDK, not usable here): a latitude/longitude value.
package com.amap.api.location;

public final class DPoint {

    private final double latitude;
    private final double longitude;

    public DPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
