/*
 * A location-picker map screen is driven here. The map is set up once; a single marker is placed
 * at a coordinate, titled with its address; and the chosen address plus a "longitude,latitude"
 * string go back to the calling activity. The marker is fed by two paths: a one-shot fix from
 * GpsLocationMoudle started by setLocationOnMap, and, when the view asks for it, reverse geocoding
 * of the camera centre 200 ms after the map settles. The callbacks write the shared latitude,
 * longitude, address and gps fields, and saveLocationAddress reads them.
 */
package com.brarerio.android.vgbox.activity.map;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Handler;
import android.support.annotation.NonNull;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.AMapGestureListener;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bdlocation.GpsLocationMoudle;
import com.brarerio.android.vgbox.bdlocation.LocationCallBack;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

public class MapPresenter implements MapContact.IMapViewPresenter, GeocodeSearch.OnGeocodeSearchListener,
        AMapLocationListener {
    protected GeocodeSearch geocodeSearch;
    protected MyLocationStyle myLocationStyle;
    MapContact.IMapView view;
    LatLng markerLatLng;
    /**
     * Hold the point most recently sent for reverse geocoding, so onRegeocodeSearched can drop
     * answers for any other point.
     */
    double longitude, latitude;
    String address;
    /**
     * Starts empty, so saveLocationAddress refuses to return until a location callback or geocode
     * result has filled it.
     */
    String gps = "";
    Handler handler = new Handler();
    /**
     * Zoom used by setMapOption's camera move; it starts at 18 and follows the user's zoom once a
     * camera change finishes.
     */
    private float mZoomLevel = 18;
    private Activity activity;
    private GpsLocationMoudle moudle;
    KProgressHUD progressHud;

    public MapPresenter(Activity activity, MapContact.IMapView view) {
        this.activity = activity;
        this.view = view;
        progressHud = HUDUtils.create(activity, "正在获取定位...");
        moudle = new GpsLocationMoudle(activity, new MyLocationCallBack());
        // Runs last, because it uses the view and may post the geocode runnable, which reads
        // geocodeSearch.
        initMap();
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    class MyLocationCallBack implements LocationCallBack {

        @Override
        public void onLocationFailed(@NonNull String error) {
            // The progress HUD shown by setLocationOnMap is dismissed on both outcomes.
            progressHud.dismiss();
            ToastUtil.toastCenter(activity, error);
        }

        @Override
        public void onLocationSuccess(AMapLocation location) {
            // Places the marker at the fix and moves the camera there, titled with the fix's own
            // address.
            setMapOption(location.getLatitude(), location.getLongitude(), location.getAddress());
            progressHud.dismiss();
        }
    }

    private Runnable getLocationRunnable = new Runnable() {
        @Override
        public void run() {
            // The camera centre, not a device location, is the point to be resolved.
            LatLng target = view.getAMap().getCameraPosition().target;
            RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(target.latitude, target.longitude),
                    100, GeocodeSearch.AMAP);
            // Stored before the async query is sent, so the result can be matched against these
            // exact values.
            latitude = target.latitude;
            longitude = target.longitude;
            view.setAddress(address);
            geocodeSearch.getFromLocationAsyn(query);
        }
    };

    private void initMap() {
        AMap mMap = view.getAMap();
        mMap.setMapType(AMap.MAP_TYPE_NORMAL);
        Activity activity = this.activity;
        this.geocodeSearch = new GeocodeSearch(activity);
        geocodeSearch.setOnGeocodeSearchListener(this);
        myLocationStyle = new MyLocationStyle();
// 设置连续定位模式下的定位间隔，单位为毫秒。
        myLocationStyle.interval(2000);
        myLocationStyle.myLocationType(5);
//设置是否显示定位小蓝点
        myLocationStyle.showMyLocation(true);
        mMap.setMyLocationStyle(myLocationStyle);
        UiSettings mUiSettings = mMap.getUiSettings();
        // Zoom buttons are hidden, but pinch zoom stays on.
        mUiSettings.setZoomControlsEnabled(false);
        mUiSettings.setZoomGesturesEnabled(true);
        mMap.setMyLocationEnabled(true);

        // The first lookup of the starting camera centre; each later one follows onMapStable.
        if (view.isNeedLocationChange()) {
            handler.postDelayed(getLocationRunnable, 200);
        }
        mMap.setAMapGestureListener(new AMapGestureListener() {
            @Override
            public void onMapStable() {
                if (view.isNeedLocationChange()) {
                    handler.postDelayed(getLocationRunnable, 200);
                }
            }

            @Override
            public void onDoubleTap(float v, float v1) {

            }

            @Override
            public void onSingleTap(float v, float v1) {

            }

            @Override
            public void onFling(float v, float v1) {

            }

            @Override
            public void onScroll(float v, float v1) {

            }

            @Override
            public void onLongPress(float v, float v1) {

            }

            @Override
            public void onDown(float v, float v1) {

            }

            @Override
            public void onUp(float v, float v1) {

            }
        });
        mMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Saved so the next setMapOption keeps the user's zoom instead of resetting to 18.
                mZoomLevel = cameraPosition.zoom;  //最终缩放级别
            }
        });
    }

    /**
     * Updates the stored coordinates, gps string (longitude first) and address, but does not move
     * the marker.
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        latitude = amapLocation.getLatitude();
        longitude = amapLocation.getLongitude();
        gps = String.valueOf(CommonUtil.getAfterPointSixNum(longitude)) + "," + String.valueOf(CommonUtil
                .getAfterPointSixNum(latitude));
        view.setGps(gps);
        address = amapLocation.getAddress();
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // A null result, or one for an older position than the stored one, is skipped. The
        // marker then moves to the stored camera-centre coordinates, titled with the formatted
        // address.
        if (result != null && result.getRegeocodeQuery().getPoint().getLatitude() == latitude
                && result.getRegeocodeQuery().getPoint().getLongitude() == longitude) {
            LatLng markerLatLng = new LatLng(latitude, longitude);
            gps = String.valueOf(CommonUtil.getAfterPointSixNum(longitude)) + "," + String.valueOf(CommonUtil
                    .getAfterPointSixNum(latitude));
            address = result.getRegeocodeAddress().getFormatAddress();

            setMapOption(latitude, longitude, result.getRegeocodeAddress().getFormatAddress());
        }
    }

    @Override
    public void saveLocationAddress() {
        // A null or empty gps means no location has been resolved yet, so nothing is returned.
        if (gps == null || gps.isEmpty()) {
            ToastUtil.toastCenter(activity, "无法获取该位置gps信息");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("address", address);
        intent.putExtra("gps", gps);
        // Result code 66 carries the address and gps extras; address may still be null if no
        // address was found.
        activity.setResult(66, intent);
        activity.finish();
    }

    @Override
    public void setLocationOnMap() {
        progressHud.show();
        moudle.startLocation();
    }

    public void setMapOption(double latitude, double longitude, String title) {
        // Clearing all overlays keeps at most one marker on the map.
        view.getAMap().clear();
        markerLatLng = new LatLng(latitude, longitude);
        LatLng easeLatLng = view.getAMap().getCameraPosition().target;
        // Screen pixel of the current camera centre, used to pin the marker to that spot on
        // screen.
        Point markerPoint = view.getAMap().getProjection().toScreenLocation(easeLatLng);
        Marker marker = view.getAMap().addMarker(new MarkerOptions().position(markerLatLng));
        marker.setPosition(markerLatLng);
        marker.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.location_map_default));
        // Pinned to pixels, the marker stays fixed on screen while the map moves under it.
        marker.setPositionByPixels(markerPoint.x, markerPoint.y);
        marker.setZIndex(1);
        if (title != null) {
            // Long titles are split: a 30-character address gives a 23-character title and a
            // 7-character snippet; one of exactly 24 stays whole as the title.
            if (title.length() > 24) {
                marker.setTitle(title.substring(0, 23));
                marker.setSnippet(title.substring(23));
            } else {
                marker.setTitle(title);
            }
        }
        marker.setAutoOverturnInfoWindow(true);
        marker.showInfoWindow();
        // Moves the camera to the new point at the remembered zoom.
        view.getAMap().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), mZoomLevel));
    }

    @Override
    public void stopLocation() {
        // Stops the GPS module started by setLocationOnMap.
        moudle.stopLocation();
    }
}
