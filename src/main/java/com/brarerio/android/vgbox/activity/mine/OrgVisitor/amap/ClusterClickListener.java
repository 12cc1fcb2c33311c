/*
 * A callback that receives the tapped marker and the cluster items it represents.
 */
package com.brarerio.android.vgbox.activity.mine.OrgVisitor.amap;

import com.amap.api.maps.model.Marker;

import java.util.List;

public interface ClusterClickListener {
    void onClick(Marker marker, List<ClusterItem> clusterItems);
}
