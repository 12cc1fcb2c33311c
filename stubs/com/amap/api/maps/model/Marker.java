// Stand-in for AMap's Marker (AMap map SDK, not usable here): a point on the map with a title and
// snippet. A marker set by pixels stays at that screen point, so its position follows the camera.
package com.amap.api.maps.model;

import android.graphics.Point;

import com.amap.api.maps.AMap;

public final class Marker {

    private final AMap map;
    private LatLng position;
    private Point screenPosition;
    private String title;
    private String snippet;
    private BitmapDescriptor icon;
    private float zIndex;
    private boolean infoWindowEnable = true;
    private boolean autoOverturnInfoWindow;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.position = options.position;
        this.title = options.title;
        this.icon = options.icon;
    }

    public LatLng getPosition() {
        return screenPosition != null ? map.getProjection().fromScreenLocation(screenPosition) : position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        this.screenPosition = null;
    }

    public void setPositionByPixels(int x, int y) {
        this.screenPosition = new Point(x, y);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }

    public void setInfoWindowEnable(boolean enable) {
        this.infoWindowEnable = enable;
    }

    public void setAutoOverturnInfoWindow(boolean autoOverturn) {
        this.autoOverturnInfoWindow = autoOverturn;
    }

    /** Shows this marker's info window on the map view, made by the map's InfoWindowAdapter. */
    public void showInfoWindow() {
        if (infoWindowEnable) {
            map.showInfoWindow(this);
        }
    }
}
