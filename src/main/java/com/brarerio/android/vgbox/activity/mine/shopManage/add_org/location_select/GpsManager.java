/*
 * Gets a single position fix from the AMap location client and caches it in the app's default
 * SharedPreferences, where the getters read it back. getGpsInfo starts a fresh client with this
 * object as its listener. The first successful callback in onLocationChanged stops and destroys
 * that client. Unless the sale_location flag in PreferenceUtil is set, it then passes the fix to
 * saveCacheLocation. Every value is stored as a string under a fixed key, so the readers parse it
 * and fall back to 0, an empty string or a fixed default when nothing has been saved yet.
 */
package com.brarerio.android.vgbox.activity.mine.shopManage.add_org.location_select;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.domain.location.LocationModelImpl;
import com.brarerio.android.vgbox.util.PreferenceUtil;

/**
 * Description:gps流程
 */
public class GpsManager implements AMapLocationListener {
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private Context context = MyApplication.getContext();
    private SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
    /**
     * This editor is created once and reused by every save; each save ends with apply, which
     * writes the batch asynchronously.
     */
    private SharedPreferences.Editor editor = preferences.edit();

    private static GpsManager instance;
    /**
     * Coordinates of the last location passed to saveCacheLocation, used to skip an identical
     * repeat; both start at 0.
     */
    private double mLastLat, mLastLong;
    private GpsManager() {
    }
    /**
     * Creates the instance on the first call and returns the same object afterwards, so all
     * callers share the client and the last coordinates.
     */
    public static GpsManager getInstance() {
        if (instance == null) {
            synchronized (GpsManager.class) {
                instance = new GpsManager();
            }
        }
        return instance;
    }
    @MainThread
    public void getGpsInfo(){
        // Stops and destroys a client left from an earlier call, so only the newest client
        // delivers callbacks to this listener.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = new AMapLocationClient(context);
        mLocationOption = new AMapLocationClientOption();
        mlocationClient.setLocationListener(this);
        //高精度定位
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(5000);
        //需要返回地址信息
        mLocationOption.setNeedAddress(true);
        // The 5000 ms interval makes the client report repeatedly, but onLocationChanged shuts it
        // down after the first successful fix, so repeats only matter while fixes keep failing.
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();//启动定位
    }
    //纬度
    public double getLatitude(){
        // Returns 0 when no latitude is saved; parseDouble would throw on a non-numeric string,
        // but saveCacheLocation writes only doubles turned into strings by concatenation.
        String latiture = preferences.getString("gps_la", "");
        if (!TextUtils.isEmpty(latiture)) {
            return Double.parseDouble(latiture);
        }
        return 0;
    }
    //纬度
    public double getLatitudeWithDefault(){
        String latiture = preferences.getString("gps_la", "");
        if (!TextUtils.isEmpty(latiture)) {
            return Double.parseDouble(latiture);
        }
        // Fixed fallback used when no fix is saved, where getLatitude would return 0 instead.
        return 39.90886;
    }
    public double getLongitude(){
        String longitude = preferences.getString("gps_lo", "");
        if (!TextUtils.isEmpty(longitude)) {
            return Double.parseDouble(longitude);
        }
        return 0;
    }
    //经度
    public double getLongitudeWithDefault(){
        String longitude = preferences.getString("gps_lo", "");
        if (!TextUtils.isEmpty(longitude)) {
            return Double.parseDouble(longitude);
        }
        // Fixed fallback longitude that pairs with the fallback in getLatitudeWithDefault.
        return 116.39739;
    }
    public String getSavaAddress(){
        return preferences.getString("gps_address", "");
    }
    public String getSaveGps() {
        // Stored as longitude, a comma, then latitude, for example "34.25,12.5" for latitude 12.5
        // and longitude 34.25.
        return preferences.getString("gps_normal_info", "");
    }
    public String getSaveGpsWithDefault() {
        return preferences.getString("gps_normal_info", Constants.DEFAULT_GPS_INFO);
    }
    public String getSaveDistrict(){
        return preferences.getString("district_normal_info", "");
    }
    public String getSaveDistrictWithDeault(){
        return preferences.getString("district_normal_info", "110102");
    }
    public String getSaveCity(){
        // City code that saveCacheLocation derives from the ad code through
        // LocationModelImpl.getSecondCode.
        return preferences.getString("city_code", "");
    }

    @MainThread
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                Log.e("Amapsuccess", "gps--" + aMapLocation.getLongitude() + "-" + aMapLocation.getLatitude()+"district--"+aMapLocation.getDistrict()+"AdCode--"+aMapLocation.getAdCode());
                // Destroying and nulling the client after the first good fix makes each getGpsInfo
                // call a one-shot request; a new position needs another getGpsInfo call.
                if (mlocationClient != null) {
                    mlocationClient.stopLocation();
                    mlocationClient.onDestroy();
                    mlocationClient = null;
                }
                // When sale_location is true the fix is dropped and the cached values stay
                // unchanged.
                boolean send_message = (boolean) PreferenceUtil.get("sale_location", false);
                if (!send_message) {
                    saveCacheLocation(aMapLocation);
                }
            } else {
                //定位失败:
                //错误码:errCode
                // 错误信息:errInfo

                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }

    @MainThread
    public void saveCacheLocation(@NonNull AMapLocation aMapLocation) {
        // The comparison uses exact doubles against the previous fix; because both fields start at
        // 0, a first fix of exactly 0,0 is also skipped.
        if (mLastLat == aMapLocation.getLatitude() && mLastLong == aMapLocation.getLongitude()) {
            return;//定位位置没有变化，不继续执行，防止两次重复定位
        }
        // The last coordinates are updated before the error-code check, so they follow every
        // location passed in, not only the ones that get saved.
        mLastLat = aMapLocation.getLatitude();
        mLastLong = aMapLocation.getLongitude();

        if (aMapLocation.getErrorCode() == 0) {
            // Coordinates are written only when both are nonzero. Latitude 12.5 and longitude
            // 34.25 store gps_la "12.5", gps_lo "34.25" and gps_normal_info "34.25,12.5". The
            // district, city and address below are saved even when the coordinates are skipped.
            if (mLastLat != 0 && mLastLong != 0) {
                editor.putString("gps_normal_info", mLastLong + "," + mLastLat);
                editor.putString("gps_la", mLastLat + "");
                editor.putString("gps_lo", mLastLong + "");
            }
            if (!TextUtils.isEmpty(aMapLocation.getAdCode())) {
                String fullCode = aMapLocation.getAdCode();
                editor.putString("district_normal_info", fullCode);
            }
            // An empty result from getSecondCode leaves the stored city_code as it was.
            String sCode = LocationModelImpl.getInstance().getSecondCode(aMapLocation.getAdCode());
            if (!TextUtils.isEmpty(sCode)) {
                editor.putString("city_code", sCode);
            }
            if (!TextUtils.isEmpty(aMapLocation.getDescription())) {
                editor.putString("gps_address", aMapLocation.getDescription());
            }
            // Commits every put from this call in one asynchronous write.
            editor.apply();
        }
    }
}
