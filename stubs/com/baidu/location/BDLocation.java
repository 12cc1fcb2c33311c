// Stand-in for Baidu's BDLocation (Baidu location SDK, not served): a location fix with its kind.
// It is an AMapLocation too, since the app hands Baidu fixes to callbacks that take AMap's.
package com.baidu.location;

import com.amap.api.location.AMapLocation;

public class BDLocation extends AMapLocation {

    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkException = 63;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    private final int locType;

    BDLocation(AMapLocation location, int locType) {
        super(location);
        this.locType = locType;
    }

    public int getLocType() {
        return locType;
    }
}
