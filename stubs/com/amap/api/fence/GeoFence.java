// Stand-in for AMap's GeoFence (AMap location SDK, not usable here): a round fence and where the
// device stands towards it.
package com.amap.api.fence;

import com.amap.api.location.DPoint;

public class GeoFence {

    final DPoint center;
    final float radius;
    final String customId;
    int status;
    long enteredAt;

    GeoFence(DPoint center, float radius, String customId) {
        this.center = center;
        this.radius = radius;
        this.customId = customId;
    }

    public String getCustomId() {
        return customId;
    }

    public int getStatus() {
        return status;
    }
}
