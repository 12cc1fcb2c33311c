// Stand-in for AMap's BitmapDescriptor (AMap map SDK, not usable here): a marker or location icon, from a
// resource or a bitmap.
package com.amap.api.maps.model;

public final class BitmapDescriptor {

    private final int resourceId;
    private final android.graphics.Bitmap bitmap;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
        this.bitmap = null;
    }

    BitmapDescriptor(android.graphics.Bitmap bitmap) {
        this.resourceId = 0;
        this.bitmap = bitmap;
    }

    public android.graphics.Bitmap getBitmap() {
        return bitmap;
    }

    public int getResourceId() {
        return resourceId;
    }
}
