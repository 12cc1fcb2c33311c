// Stand-in for AMap's GeoFenceListener (AMap location SDK, not usable here): told when fences are
// added (error code 0).
package com.amap.api.fence;

import java.util.List;

public interface GeoFenceListener {

    void onGeoFenceCreateFinished(List<GeoFence> fences, int errorCode, String customId);
}
