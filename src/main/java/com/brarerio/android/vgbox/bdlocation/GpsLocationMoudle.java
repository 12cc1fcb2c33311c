/*
 * Wraps an AMap location client and passes each result to a LocationCallBack as either a success
 * or a failure. The client is built in the constructor, and built again on start if stopLocation
 * has destroyed it. The once flag, set by whichever start method ran last, decides whether the
 * first result tears the client down.
 */
package com.brarerio.android.vgbox.bdlocation;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * Locates the device with AMap (high accuracy, with the address): startLocation keeps reporting
 * every 2 s until stopLocation, startOnceLocation reports once. Each fix goes to
 * onLocationSuccess, each failure to onLocationFailed.
 */
public class GpsLocationMoudle implements AMapLocationListener {

    private AMapLocationClient mLocationClient;
    private LocationCallBack mLocationCallBack;
    private boolean once;
    private final Context mContext;

    public GpsLocationMoudle(Context context, LocationCallBack locationCallBack) {
        this.mLocationCallBack = locationCallBack;
        // Keeps only the application context, so the client does not hold on to the context passed
        // in.
        this.mContext = context.getApplicationContext();
        createClient();
    }

    private void createClient() {
        mLocationClient = new AMapLocationClient(mContext);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Milliseconds between fixes while locating continuously.
        option.setInterval(2000);
        option.setNeedAddress(true);
        mLocationClient.setLocationOption(option);
        mLocationClient.setLocationListener(this);
    }

    public void startLocation() {
        once = false;
        if (mLocationClient == null) {
            createClient();
        }
        mLocationClient.startLocation();
    }

    public void startOnceLocation() {
        once = true;
        if (mLocationClient == null) {
            createClient();
        }
        mLocationClient.startLocation();
    }

    public void stopLocation() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // Stops before calling back, so a callback that starts locating again gets a newly built
        // client.
        if (once) {
            stopLocation();
        }
        // Error code 0 counts as success; any other code, or a null result, goes to
        // onLocationFailed.
        if (location != null && location.getErrorCode() == 0) {
            mLocationCallBack.onLocationSuccess(location);
        } else {
            // A null location gives a fixed message in place of the client's error text.
            mLocationCallBack.onLocationFailed(location == null ? "无法获取有效定位" : location.getErrorInfo());
        }
    }
}
