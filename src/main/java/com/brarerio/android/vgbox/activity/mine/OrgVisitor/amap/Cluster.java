/*
 * Groups cluster items around one anchor position and holds the map marker drawn for that group.
 * Items are appended in order to a list that getClusterItems returns directly, not a copy. The
 * marker is null until setMarker is called.
 */
package com.brarerio.android.vgbox.activity.mine.OrgVisitor.amap;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

public class Cluster {
    private Marker mMarker;
    private LatLng mLatLng;
    private List<ClusterItem> mClusterItems;

    Cluster(LatLng latLng) {
        mLatLng = latLng;
        mClusterItems = new ArrayList<>();
    }

    void addItem(ClusterItem clusterItem) {
        mClusterItems.add(clusterItem);
    }

    LatLng getLatLng() {
        return mLatLng;
    }

    Marker getMarker() {
        return mMarker;
    }

    void setMarker(Marker marker)
    {
        mMarker = marker;
    }

    int getItemCount() {
        return mClusterItems.size();
    }

    List<ClusterItem> getClusterItems() {
        return mClusterItems;
    }
}
