/*
 * A ClusterItem whose position and title are set once in the constructor; with no setters, neither
 * can change afterwards.
 */
package com.brarerio.android.vgbox.activity.mine.OrgVisitor.amap;

import com.amap.api.maps.model.LatLng;

public class RegionItem implements ClusterItem {
    private LatLng mLatLng;
    private String mTitle;

    public RegionItem(LatLng latLng, String title) {
        mLatLng = latLng;
        mTitle = title;
    }

    @Override
    public LatLng getPosition() {
        return mLatLng;
    }

    public String getTitle() {
        return mTitle;
    }
}
