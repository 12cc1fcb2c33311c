/*
 * Lets the user view or pick a point on an AMap map and, in picking mode, returns its coordinates,
 * district code and township to the caller. onCreate reads the intent. initMap then configures the
 * map, its camera listener and the top bar's confirm button, and initView chooses between showing
 * a given point and free picking. checkLocationPermission starts periodic location fixes and may
 * forward-geocode a requested district to centre the camera. In picking mode each camera stop
 * schedules a reverse geocode of the screen centre, and its answer updates la, lo, district and
 * location, which map, geocoder and handler callbacks share on the main thread.
 */
package com.brarerio.android.vgbox.activity.mine.shopManage.add_org.gps;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.AMapGestureListener;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.common.android.applib.components.util.Debug;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.mine.shopManage.add_org.location_select.GpsManager;
import com.brarerio.android.vgbox.bean.MapMarkerData;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.ViewUtils;
import com.brarerio.android.vgbox.widget.DialogMultiSelect;
import com.brarerio.android.vgbox.widget.TopBar;

import java.util.List;

import rx.Observer;

/**
 * Receives both forward and reverse geocoding answers, from geocoderSearch and from the one-off
 * search built in goToSelectArea.
 */
public class GpsActivity extends BaseActivity implements GeocodeSearch.OnGeocodeSearchListener {
    public static final String GPS_TITLE = "title";

    /**
     * Read as strings and parsed with Double.parseDouble, only when SHOW_ORG_FLG is true; a
     * missing or non-numeric value makes initView throw.
     */
    public static final String ARG_LA = "la";
    public static final String ARG_LO = "lo";
    public static final String ARG_ADDRESS = "address";
    /**
     * Boolean extra, default false: true means the activity opens on the point given by ARG_LA and
     * ARG_LO.
     */
    public static final String SHOW_ORG_FLG = "CorrectionErrorActivityFlg";
    /**
     * Boolean extra, default true: true is picking mode with the confirm button; false is
     * view-only mode, which shows the title in an info window and hides that button.
     */
    public static final String SHOW_SAVE_FLG = "show_save_flg";
    /**
     * When DISTRICT_NAME is empty, onCreate discards DISTRICT too, so the district checks treat
     * both as absent.
     */
    public static final String DISTRICT_NAME = "districtName";
    public static final String DISTRICT = "district";

    /**
     * Result extras set on confirm: latitude and longitude as doubles, the township as location,
     * and the district's ad code.
     */
    public static final String RESULT_LATITUDE = "result_latitude";
    public static final String RESULT_LONGITUDE = "result_longitude";
    public static final String RESULT_LOCATION = "result_location";
    public static final String RESULT_DISTRICT = "result_district";

    /**
     * Milliseconds between a camera stop and the reverse geocode of the new screen centre.
     */
    public static final int DELAY = 200;
    String latitudeText, longitudeText, addressText;
    @BindView(R.id.map)
    MapView mapView;
    @BindView(R.id.top_bar)
    TopBar topBar;

    @BindView(R.id.img_guide)
    ImageView imgGuide;
    @BindView(R.id.img_large)
    ImageView imgLarge;
    @BindView(R.id.img_small)
    ImageView imgSmall;
    @BindView(R.id.rl_location_icon)
    RelativeLayout rlLocationIcon;

    private AMap aMap;
    /**
     * Stays true from initView until its delayed marker runnable runs; meanwhile
     * getLocationRunnable leaves la and lo at the given point.
     */
    private boolean showPostionFlg = false;
    private GeocodeSearch geocoderSearch;
    /**
     * la and lo hold the selected point, with 0 and 0 meaning none yet; nowLa and nowLo hold the
     * latest location fix.
     */
    private double la, lo, nowLa, nowLo;
    private String location;
    private String districtName;
    private String district;
    private MapMarkerData data = new MapMarkerData();
    private DialogMultiSelect dialogMultiSelect;
    private KProgressHUD progressHUD;
    /**
     * Camera target used when forward geocoding finds no address; both default to 0 when their
     * extras are missing.
     */
    private double current_la;
    private double current_lo;
    /**
     * Null until initView's delayed runnable or the first matching reverse geocode creates it.
     */
    private Marker marker;
    private boolean showSaveFlg;
    private String[] dialogDataSource = new String[]{"使用高德地图导航", "使用百度地图导航"};
    private MyLocationStyle myLocationStyle;

    private AMapLocationClient mAMapLocationClient;
    /**
     * Carries the delayed marker and camera runnables; onDestroy removes whatever is still queued
     * on it.
     */
    private final Handler handler = new Handler();

    /**
     * RxPermissions emits true only when every requested permission is granted; on denial nothing
     * runs, so nowLa and nowLo stay 0 and the location button does nothing.
     */
    private void checkLocationPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            startLocation();

                            // Geocodes the district only when both extras are present and the
                            // district differs from the one GpsManager has saved; initView covers
                            // the equal case by moving to GpsManager's stored coordinates.
                            if (!TextUtils.isEmpty(district) && !TextUtils.isEmpty(districtName)) {
                                if (!TextUtils.equals(district, GpsManager.getInstance().getSaveDistrictWithDeault())) {
                                    goToSelectArea(district, districtName);
                                }
                            }
                        }
                    }
                });
    }


    /**
     * Uses its own GeocodeSearch so the answer arrives in onGeocodeSearched, which moves the
     * camera to the first match or to the fallback point.
     */
    private void goToSelectArea(String cityCode, String cityName) {
        GeocodeSearch search = new GeocodeSearch(this);
        search.setOnGeocodeSearchListener(this);
        GeocodeQuery query = new GeocodeQuery(cityName, cityCode);// 第一个参数表示地址，第二个参数表示查询城市，中文或者中文全拼，citycode、adcode，
        search.getFromLocationNameAsyn(query);// 发起异步地理编码请求

    }

    /**
     * Must run before initView, which reads aMap and adds the marker to it.
     */
    private void initMap() {
        if (aMap == null) {
            aMap = mapView.getMap();
        }

        geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(this);

        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        aMap.getUiSettings().setTiltGesturesEnabled(false);
        myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.interval(2000);
        myLocationStyle.myLocationType(1);
        // Alpha 0 in both colours hides the accuracy circle, leaving only the location dot.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
        myLocationStyle.showMyLocation(true);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.setMyLocationEnabled(true);
        // One TextView is created lazily and reused for every marker; returning it from
        // getInfoWindow replaces the whole window, so getInfoContents returns null.
        aMap.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {
            TextView infoView = null;

            @Override
            public View getInfoWindow(Marker marker) {
                if (infoView == null) {
                    infoView = new TextView(GpsActivity.this);
                }
                render(marker, infoView);
                return infoView;
            }

            @Override
            public View getInfoContents(Marker marker) {
                return null;
            }

            // For example, where 80dp is 240 pixels, a 1080-pixel-wide screen wraps the title at
            // 840 pixels.
            public void render(Marker marker, View view) {
                String title = marker.getTitle();
                TextView infoView = (TextView) view;
                infoView.setText(title);
                //最大宽度为屏幕宽度减去80dp
                infoView.setMaxWidth(ViewUtils.getPhoneWidth(GpsActivity.this) - ViewUtils.dp2px(GpsActivity.this, 80));
            }
        });
        aMap.setAMapGestureListener(new AMapGestureListener() {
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

            @Override
            public void onMapStable() {

            }
        });
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                Log.e("onCameraChange", "onCameraChange");
            }

            // In view mode the marker is put back on la and lo after every move; in picking mode
            // the centre is reverse geocoded DELAY ms after the camera settles.
            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {

                if (!showSaveFlg) {
                    // 标记点可能尚未创建
                    if (marker != null) {
                        marker.setPosition(new LatLng(la, lo));
                    }
                } else {
                    mapView.postDelayed(getLocationRunnable, DELAY);
                    Log.e("onCameraChange", "onCameraChangeFinish");
                }
            }
        });
        // Confirm works in two presses: with a point chosen and zoom below the maximum, it zooms
        // to the maximum and shows the hint, and only a press at maximum zoom returns the result.
        // At zoom 16 with a maximum of 20, the first press animates to 20 and the second finishes
        // with RESULT_OK.
        topBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // la and lo both 0 means no point has been picked, so the activity ends with
                // RESULT_CANCELED and no extras.
                if (la != 0 || lo != 0) {
                    float z = aMap.getCameraPosition().zoom;
                    if (z < aMap.getMaxZoomLevel()) {
                        aMap.animateCamera(CameraUpdateFactory.zoomTo(aMap.getMaxZoomLevel()));
                        showOrgAddHint();
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra(RESULT_LATITUDE, la);
                        intent.putExtra(RESULT_LONGITUDE, lo);
                        intent.putExtra(RESULT_LOCATION, location);
                        intent.putExtra(RESULT_DISTRICT, district);

                        setResult(RESULT_OK, intent);
                        finish();
                    }
                } else {
                    setResult(RESULT_CANCELED);
                    finish();
                }
            }
        });
    }

    /**
     * Reverse geocodes the current camera centre; the answer goes to onRegeocodeSearched.
     */
    private Runnable getLocationRunnable = new Runnable() {
        @Override
        public void run() {
            LatLng target = aMap.getCameraPosition().target;
            // The point is looked up within 100 metres and sent in the map's own coordinates.
            RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(target.latitude, target.longitude), 100, GeocodeSearch.AMAP);
            // While showPostionFlg is true, la and lo keep the given point, so answers for other
            // centres fail the match in onRegeocodeSearched and are dropped.
            if (!showPostionFlg) {
                la = target.latitude;
                lo = target.longitude;
            }
            geocoderSearch.getFromLocationAsyn(query);
        }
    };


    /**
     * Runs after initMap, because both branches and the marker click listener use aMap.
     */
    private void initView() {
        showPostionFlg = getIntent().getBooleanExtra(SHOW_ORG_FLG, false);
        showSaveFlg = getIntent().getBooleanExtra(SHOW_SAVE_FLG, true);
        if (showPostionFlg) {
            latitudeText = getIntent().getStringExtra(ARG_LA);
            longitudeText = getIntent().getStringExtra(ARG_LO);
            addressText = getIntent().getStringExtra(ARG_ADDRESS);
            // Throws if either extra is missing or not a number.
            la = Double.parseDouble(latitudeText);
            lo = Double.parseDouble(longitudeText);

            if (!showSaveFlg) {
                imgGuide.setVisibility(View.VISIBLE);
            } else {
                DialogUtil.showTipsISeeDialog(this, "请手动拖拽地图定位点至机构所在位置，误差尽量不要超过10米");
            }
            // Runs 1000 ms later; by then mapView has normally been laid out, so its width and
            // height give a usable centre pixel.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    MarkerOptions markerOptions = new MarkerOptions().position(new LatLng(la, lo));

                    if (!showSaveFlg) {
                        // The title is set only in view mode, where the info window adapter shows
                        // it.
                        markerOptions.title(addressText);
                    }
                    marker = aMap.addMarker(markerOptions);

                    marker.setPosition(new LatLng(la, lo));
                    if (!showSaveFlg) {
                        marker.setInfoWindowEnable(true);
                        marker.showInfoWindow();
                    } else {
                        marker.setInfoWindowEnable(false);
                    }
                    marker.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.gps));
                    // Pins the marker to the map's centre pixel, for example (540, 960) on a 1080
                    // by 1920 view, so it stays still while the map moves under it; the camera
                    // move below then puts la and lo under that pixel.
                    marker.setPositionByPixels(mapView.getWidth() / 2, mapView.getHeight() / 2);
                    aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(la, lo), 16));
                    // From now on, camera stops overwrite la and lo with the screen centre.
                    showPostionFlg = false;
                }
            }, 1000);

        } else {
            DialogUtil.showTipsISeeDialog(this, "请手动拖拽地图定位点至机构所在位置，误差尽量不要超过10米");
            // TextUtils.equals is also true when both values are null. Only this equal case moves
            // to GpsManager's stored coordinates after 3000 ms; a differing district is geocoded
            // from checkLocationPermission.
            if (TextUtils.equals(district, GpsManager.getInstance().getSaveDistrictWithDeault())) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(GpsManager.getInstance().getLatitude(), GpsManager.getInstance().getLongitude()), 16));
                    }
                }, 3000);
            }
        }

        //如果不可编辑
        if (!showSaveFlg) {
            topBar.getRightTextView().setVisibility(View.GONE);
        }
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // A marker without a title, such as one made in picking mode, borrows the address
                // GpsManager saved; returning false leaves the map's default click handling in
                // place.
                if (TextUtils.isEmpty(marker.getTitle())) {
                    marker.setTitle(GpsManager.getInstance().getSavaAddress());
                }
                //点击弹出窗口
                return false;
            }
        });
    }

    /**
     * Shown by the confirm button when it zooms to the maximum instead of returning.
     */
    private void showOrgAddHint() {
        DialogUtil.showTipsISeeDialog(this, getResources().getString(R.string.gps_select_in_map_hint));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gps);
        // Binding must come before mapView.onCreate, since mapView is a bound field.
        ButterKnife.bind(this);
        mapView.onCreate(savedInstanceState);
        progressHUD = new KProgressHUD(this);
        district = getIntent().getStringExtra(DISTRICT);
        districtName = getIntent().getStringExtra(DISTRICT_NAME);
        // These keys are literals; both default to 0, which puts the fallback camera target at 0,
        // 0.
        current_la = getIntent().getDoubleExtra("location_La", 0);

        current_lo = getIntent().getDoubleExtra("location_Lo", 0);
        if (TextUtils.isEmpty(districtName)) {
            district = null;
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra(GPS_TITLE))) {
            topBar.setTitle(getIntent().getStringExtra(GPS_TITLE));
        }
        // initView uses aMap from initMap, and the permission request comes last because it starts
        // location updates.
        initMap();
        initView();
        checkLocationPermission();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the delayed runnables on handler so they do not touch the map after
        // mapView.onDestroy.
        handler.removeCallbacksAndMessages(null);
        if (mapView != null) {
            mapView.onDestroy();
        }
        if (mAMapLocationClient != null) {
            mAMapLocationClient.onDestroy();
        }
    }

    /**
     * Waits 1500 ms on a fresh Handler and checks isFinishing again before touching the map. A
     * null result does nothing. Otherwise the camera moves to zoom 14 at the first address, or to
     * current_la and current_lo when the list is empty. In picking mode that move ends in
     * onCameraChangeFinish, which reverse geocodes the new centre.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
        if (isFinishing()) {
            return;
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                if (geocodeResult == null) {

                    return;
                }


                List<GeocodeAddress> geocodeAddressList = geocodeResult.getGeocodeAddressList();
                if (geocodeAddressList != null && geocodeAddressList.size() > 0) {


                    // Only the first match is used, and data keeps its coordinates.
                    data.lat = geocodeAddressList.get(0).getLatLonPoint().getLatitude();
                    data.lng = geocodeAddressList.get(0).getLatLonPoint().getLongitude();
                    aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(data.lat, data.lng), 14));


                } else {
                    aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(current_la, current_lo), 14));
                }


            }
        }, 1500);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
        // Location updates stop while paused and restart in onResume; mAMapLocationClient stays
        // null until permission is granted.
        if (null != mAMapLocationClient) {
            mAMapLocationClient.stopLocation();
        }

    }

    /**
     * Only picking mode uses these answers. A result whose query point matches la and lo sets
     * district to the ad code and location to the township, and the first such match also creates
     * the marker if none exists.
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        if (isFinishing()) {
            return;
        }
        if (!showSaveFlg) {
            return;
        }
        if (regeocodeResult != null) {
            progressHUD.dismiss();
            LatLng latLng = new LatLng(la, lo);
            // The district code and township are kept only when the
            // queried point equals the current la/lo exactly. This discards answers for older
            // camera positions; both values come from the same camera target.
            if (regeocodeResult.getRegeocodeQuery().getPoint().getLatitude() == la
                    && regeocodeResult.getRegeocodeQuery().getPoint().getLongitude() == lo) {
                district = regeocodeResult.getRegeocodeAddress().getAdCode();
                location = regeocodeResult.getRegeocodeAddress().getTownship();
                //设置marker
                if (marker == null) {
                    MarkerOptions markerOptions = new MarkerOptions().position(latLng);

                    marker = aMap.addMarker(markerOptions);
                    marker.setPosition(latLng);
                    marker.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.gps));
                    // Centres the marker using the display metrics, for example (540, 1170) on a
                    // 1080 by 2340 display, then zooms to 16, which ends in another camera stop
                    // and reverse geocode.
                    marker.setPositionByPixels(getResources().getDisplayMetrics().widthPixels / 2, getResources().getDisplayMetrics().heightPixels / 2);
                    aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
                    marker.setInfoWindowEnable(false);
                }

            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (null != mAMapLocationClient) {
            mAMapLocationClient.startLocation();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
        if (null != mAMapLocationClient) {
            mAMapLocationClient.startLocation();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mAMapLocationClient != null) {
            mAMapLocationClient.stopLocation();
        }
    }

    /**
     * Builds a new client on each call, asking for high-accuracy fixes every 5000 ms.
     */
    private void startLocation() {
        AMapLocationClientOption option = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setInterval(1000 * 5);
        mAMapLocationClient = new AMapLocationClient(this);
        mAMapLocationClient.setLocationOption(option);
        mAMapLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // Every callback value, null included, goes to GpsManager's cache before the null
                // check; only non-null fixes update nowLa and nowLo.
                GpsManager.getInstance().saveCacheLocation(aMapLocation);
                if (aMapLocation != null) {

                    Debug.d("GpsActivity onLocationChanged-->" + aMapLocation.toString());
                    nowLa = aMapLocation.getLatitude();
                    nowLo = aMapLocation.getLongitude();
                }
            }
        });
        mAMapLocationClient.startLocation();
    }

    private void toCurrentLocation() {
        // 0 and 0 means no fix has arrived yet, so the button does nothing.
        if (nowLa == 0 && nowLo == 0) {
            return;
        }

        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(nowLa, nowLo), 16));
    }

    @OnClick({R.id.img_large, R.id.img_small, R.id.rl_location_icon})
    public void onViewClicked(View view) {
        // The zoom buttons step one level from the current zoom, so 15.3 becomes 16.3 or 14.3.
        switch (view.getId()) {
            case R.id.img_large:
                aMap.animateCamera(CameraUpdateFactory.zoomTo(aMap.getCameraPosition().zoom + 1));
                break;
            case R.id.img_small:
                aMap.animateCamera(CameraUpdateFactory.zoomTo(aMap.getCameraPosition().zoom - 1));
                break;
            case R.id.rl_location_icon:
                toCurrentLocation();
                break;
            default:
        }
    }
}
