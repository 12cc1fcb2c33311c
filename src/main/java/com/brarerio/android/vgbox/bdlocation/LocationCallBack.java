/*
 * Reports an AMap location result: either the location fix or an error message.
 */
package com.brarerio.android.vgbox.bdlocation;

import com.amap.api.location.AMapLocation;

public interface LocationCallBack {
    void onLocationSuccess(AMapLocation location);
    void onLocationFailed(String error);
}
