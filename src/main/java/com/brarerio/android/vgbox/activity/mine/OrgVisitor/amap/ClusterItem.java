/*
 * Anything placed in a cluster must supply its map position.
 */
package com.brarerio.android.vgbox.activity.mine.OrgVisitor.amap;

import com.amap.api.maps.model.LatLng;

public interface ClusterItem {
    LatLng getPosition();
}
