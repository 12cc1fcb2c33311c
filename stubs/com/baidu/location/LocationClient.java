// Stand-in for Baidu's LocationClient (Baidu location SDK, not served): hands on to the device's
// position through com.amap.api.location.AMapLocationClient (android.location underneath). A fix
// is TypeGpsLocation or TypeNetWorkLocation by its provider; a missing permission comes as
// TypeServerError, no enabled provider as TypeCriteriaException.
package com.baidu.location;

import android.content.Context;
import android.location.LocationManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private final AMapLocationClient client;
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();

    public LocationClient(Context context) {
        client = new AMapLocationClient(context);
        client.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                int locType;
                if (location.getErrorCode() == 0) {
                    locType = LocationManager.GPS_PROVIDER.equals(location.getProvider())
                            ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation;
                } else {
                    locType = location.getErrorCode() == 12 ? BDLocation.TypeServerError : BDLocation.TypeCriteriaException;
                }
                BDLocation bdLocation = new BDLocation(location, locType);
                for (BDLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(bdLocation);
                }
            }
        });
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        AMapLocationClientOption amapOption = new AMapLocationClientOption();
        // A scanSpan of 0, Baidu's setting for one fix, goes on unchanged as the interval.
        amapOption.setInterval(option.scanSpan);
        amapOption.setNeedAddress(option.needAddress);
        client.setLocationOption(amapOption);
        client.startLocation();
    }

    /**
     * Restarts updates with the current option, whereas Baidu's requestLocation asks an already
     * started client for a fix.
     */
    public void requestLocation() {
        start();
    }

    public void stop() {
        client.stopLocation();
    }
}
