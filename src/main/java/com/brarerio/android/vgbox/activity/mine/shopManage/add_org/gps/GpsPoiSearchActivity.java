/*
 * Lets the user pick a map point for an organisation. The map keeps a pin fixed at the screen
 * centre, and whenever the camera stops moving, the centre becomes the picked point and is
 * reverse-geocoded to refresh the district code. The starting point comes from the launching
 * intent, or else from GpsManager's stored position, while a location client feeds the live device
 * fix used for recentring. A keyword search in PoiSearchResultActivity can move the camera to a
 * chosen place. Saving returns latitude, longitude and district to the caller, but only once the
 * map is zoomed to within one level of its maximum.
 */
package com.brarerio.android.vgbox.activity.mine.shopManage.add_org.gps;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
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
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.mine.shopManage.add_org.location_select.GpsManager;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.ViewUtils;
import com.brarerio.android.vgbox.widget.IOSStyleDialog;

/**
 *  地图坐标拾取
 */
public class GpsPoiSearchActivity extends BaseActivity implements AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener,LocationSource  {

    @BindView(R.id.mapview)
    MapView mapView;
    @BindView(R.id.rl_location_icon)
    RelativeLayout rlLocation;
    @BindView(R.id.img_large)
    ImageView imgLarge;
    @BindView(R.id.img_small)
    ImageView imgSmall;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.ll_zoom)
    LinearLayout llZoom;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    @BindColor(R.color.color_001)
    int enableColor;

    @BindColor(R.color.color_103)
    int disableColor;

    /**
     * Reverse-geocoder created in initMap; its replies arrive in onRegeocodeSearched.
     */
    private GeocodeSearch geocoderSearch;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;;
    private AMap aMap;
    private MyLocationStyle myLocationStyle;
    /**
     * District code that is passed to the keyword search and returned on save. It starts from the
     * intent or GpsManager, then is replaced by each reverse-geocode reply to the latest query.
     */
    private String district;
    /**
     * nowLo/nowLa hold the latest device fix from onLocationChanged and stay 0 until the first fix
     * arrives; the locate button recentres on them.
     */
    private double nowLo;
    private double nowLa;
    public static final String DISTRICT= "district";
    public static final String RESULT_DISTRICT= "result_district";
    public static final String RESULT_LONGITUDE= "result_longitude";
    public static final String RESULT_LATITUDE= "result_latitude";
    public static final String RESULT_KEYWORD= "keyword";
    /**
     * These two keys are used both for the starting point this activity receives and for the place
     * PoiSearchResultActivity sends back.
     */
    public static final String DISTRICT_LATITUDE= "latitude";
    public static final String DISTRICT_LONGITUDE= "longitude";
    public static final String IS_EDIT_GPSPOI="edit_poi";

    public static final String ARG_SALE = "arg_saleflg";

    /**
     * The picked point. A value of 0 in both means nothing has been picked, and save then cancels.
     * It is set from the intent, from the search result, and from the camera centre after every
     * camera stop except the first.
     */
    private double longitude;
    private double latitude;
    private Marker marker ;

    /**
     * When true, saving asks for confirmation first, and the sale_location preference cannot
     * override the starting point.
     */
    private boolean isEditPoi=false;//是否是编辑poi
    /**
     * Makes onLocationChanged move the camera to the device fix at most once.
     */
    private boolean hasLocationFlg=false;

    /**
     * Request code that ties onActivityResult to the keyword search screen.
     */
    private static int REQ_SEARCH_CODE = 33;
    public static final int HINT_CONTENT_SUCCESS=1000;
    /**
     * Milliseconds to wait after the camera stops before its centre is read.
     */
    public static final int DELAY = 200;
    /**
     * Keeps the first camera stop from overwriting latitude/longitude, so the starting point set
     * in initLocation is kept.
     */
    private boolean isFirst = true;
    /**
     * Runs only the delayed pin placement from initLocation, so onDestroy can cancel it.
     */
    private final Handler handler = new Handler();
    /**
     * Point of the most recent reverse-geocode query; a reply for any other point is out of date.
     */
    private LatLonPoint lastQueryPoint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gps_poisearch);
        ButterKnife.bind(this);
        // MapView needs each lifecycle call forwarded. This one must come after binding, because
        // mapView is only set by binding.
        mapView.onCreate(savedInstanceState);

        // When GPS is off, a prompt appears after one second, but only if the activity is still in
        // the foreground and not finishing.
        if (!CommonUtil.gpsIsOpen(this)){
            new android.os.Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(CommonUtil.isRunningForeground(GpsPoiSearchActivity.this)&&!isFinishing()) {
                        new IOSStyleDialog(GpsPoiSearchActivity.this, "提示", "请先开启GPS，获取准确的机构位置信息", "去开启", "暂不开启", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                // If no activity handles the location settings action, this falls
                                // back to the general settings screen; a failure there is ignored.
                                try {
                                    startActivity(intent);
                                } catch (ActivityNotFoundException ex) {
                                    intent.setAction(Settings.ACTION_SETTINGS);
                                    try {
                                        startActivity(intent);
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }, null).show();
                    }
                }
            }, 1000);
        }

        district=getIntent().getStringExtra(DISTRICT);
        isEditPoi=getIntent().getBooleanExtra(IS_EDIT_GPSPOI,false);
        // Without a district extra, the district saved by GpsManager, or its default, is used.
        if(TextUtils.isEmpty(district))
            district= GpsManager.getInstance().getSaveDistrictWithDeault();

        // initMap registers this activity as the map's location source, which leads to activate()
        // and so starts the location client.
        initMap();

        if(ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED ) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
        }

        tvSearch.setHint("请输入关键词快速定位");
    }



    private void initMap(){
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        // If no map is available, the geocoder, the listeners and the location source are all left
        // unset.
        if(aMap==null)
            return;

        geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(this);

        aMap.getUiSettings().setRotateGesturesEnabled(false);
        aMap.getUiSettings().setTiltGesturesEnabled(false);
        aMap.getUiSettings().setZoomControlsEnabled(false);//隐藏控件后进行自定义

        // The transparent stroke and fill hide the accuracy circle around the device position.
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.interval(2000);//连续定位时间间隔
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));//设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));//设置圆形的填充颜色
        myLocationStyle.showMyLocation(true);
        aMap.setMyLocationStyle(myLocationStyle);

        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.setLocationSource(this);
        aMap.setMyLocationEnabled(true);

        // Info windows show the marker title in one reused TextView, capped at the screen width
        // minus 80 dp.
        aMap.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {
            TextView infoView = null;
            @Override
            public View getInfoWindow(final Marker marker) {
                if (null == infoView) {
                    infoView = new TextView(GpsPoiSearchActivity.this);
                }
                render(marker, infoView);
                return infoView;
            }
            public void render(final Marker marker,  View view) {
                String title = marker.getTitle();
                ((TextView)view).setText(title);
                ((TextView)view).setMaxWidth(ViewUtils.getPhoneWidth(GpsPoiSearchActivity.this)- ViewUtils.dp2px(GpsPoiSearchActivity.this,80f));
            }

            @Override
            public View getInfoContents(Marker marker) {
                return null;
            }
        });

        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Each camera stop schedules a centre read and a reverse-geocode 200 ms later, so
                // panning or zooming changes the picked point.
                mapView.postDelayed(getLocationRunnable,DELAY);
            }
        });
    }



    @OnClick({R.id.rl_location_icon,R.id.img_large,R.id.img_small,R.id.img_back,R.id.img_save,R.id.rl_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_large:
                //放大
                final CameraUpdate large=CameraUpdateFactory.zoomTo(aMap.getCameraPosition().zoom + 1);
                aMap.animateCamera(large);
                break;
            case R.id.img_small:
                //缩小
                final CameraUpdate small=CameraUpdateFactory.zoomTo(aMap.getCameraPosition().zoom - 1);
                aMap.animateCamera(small);
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.img_save:
                onUserClickSave();
                break;
            case R.id.rl_edit:
                // Opens the keyword search, scoped by the current district; the chosen place comes
                // back in onActivityResult.
                Intent intent=new Intent(this, PoiSearchResultActivity.class);
                intent.putExtra(DISTRICT,district);
                startActivityForResult(intent,REQ_SEARCH_CODE);
                break;
            case R.id.rl_location_icon:
                // Recentres at zoom 16 on the latest device fix.
                LatLng cur_point = new LatLng(nowLa, nowLo);
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(cur_point,16));
                break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode==REQ_SEARCH_CODE&&resultCode==RESULT_OK) {
            if(data==null)
                return;
            String name=data.getStringExtra(RESULT_KEYWORD);
            // Missing coordinates default to 0, and the camera still moves to that point.
            latitude=data.getDoubleExtra(DISTRICT_LATITUDE,0);
            longitude=data.getDoubleExtra(DISTRICT_LONGITUDE,0);

            if(!TextUtils.isEmpty(name))
            tvSearch.setText(name);

            // This camera move ends in onCameraChangeFinish, which then takes the new centre as
            // the picked point.
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude),16));

        }

    }

    private void showOrgAddHint() {
        DialogUtil.showTipsISeeDialog(this, getResources().getString(R.string.gps_select_in_map_hint));
    }

    private void onUserClickSave() {

        // With no picked point the result is RESULT_CANCELED and no data is sent.
        if(latitude==0&&longitude==0) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }

        // For example, with a max zoom of 20 the camera must be at 19 or more. At 17 it animates
        // to 19, shows the hint and returns, so the user must tap save again.
        if (aMap.getCameraPosition().zoom<aMap.getMaxZoomLevel()-1){//缩放限制
            final CameraUpdate maxzoom=CameraUpdateFactory.zoomTo(aMap.getMaxZoomLevel() - 1);
            aMap.animateCamera(maxzoom);
            showOrgAddHint();
            return;
        }

        // In edit mode the point is returned only after the user confirms the dialog.
        if (isEditPoi){
            IOSStyleDialog iosStyleDialog = new IOSStyleDialog(this, "GPS更改提示", "由于10公里规则，更改位置后您的信用担保机构可能失效，确认更改您的GPS位置？", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();

                    backToPre();
                }
            });
            iosStyleDialog.show();
        }else{
            backToPre();
        }
    }

    /**
     * Returns the picked point and the district code under the RESULT_* keys, with RESULT_OK.
     */
    private void backToPre() {
        Intent intent=new Intent();
        intent.putExtra(RESULT_LATITUDE,latitude);
        intent.putExtra(RESULT_LONGITUDE,longitude);
        intent.putExtra(RESULT_DISTRICT,district);
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the pin placement still pending from initLocation.
        handler.removeCallbacksAndMessages(null);
        if (mapView!=null)
            mapView.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if(mlocationClient!=null)
            mlocationClient.stopLocation();//停止定位后，本地定位服务并不会被销毁
    }

    /**
     * Restarts the updates stopped in onStop; onResume starts them as well when the activity
     * returns.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if(mlocationClient!=null)
            mlocationClient.startLocation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mapView!=null)
            mapView.onResume();
        if(mlocationClient!=null)
            mlocationClient.startLocation();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mapView!=null)
            mapView.onPause();
        if(mlocationClient!=null)
            mlocationClient.stopLocation();//停止定位后，本地定位服务并不会被销毁
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            // Each fix is stored in GpsManager's cache before its coordinates are read here.
            GpsManager.getInstance().saveCacheLocation(amapLocation);

            nowLa=amapLocation.getLatitude();
            nowLo=amapLocation.getLongitude();

            // The camera jumps to the fix only once, and only while no starting point is known
            // (either coordinate is 0). That camera stop then makes the fix the picked point.
            if((latitude==0||longitude==0)&&!hasLocationFlg){
                LatLng cur_point = new LatLng(nowLa, nowLo);
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(cur_point,16));

                hasLocationFlg=true;
            }

        }
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        //设置定位
        initGpsInfo();
        // Starts the client first, then sets the starting point and the pin.
        initLocation();
    }

    private void initLocation() {
        // Read once here and used by the delayed task below.
        boolean isDirectTo= (Boolean) PreferenceUtil.get("sale_location",false);

        latitude=getIntent().getDoubleExtra(DISTRICT_LATITUDE,0);
        longitude=getIntent().getDoubleExtra(DISTRICT_LONGITUDE,0);

        // Either coordinate being 0 counts as missing, so GpsManager's stored position is used
        // instead.
        if(latitude==0||longitude==0) {
            latitude = GpsManager.getInstance().getLatitude();
            longitude = GpsManager.getInstance().getLongitude();
        }

        // One second later the pin is placed. With the sale_location preference set and not
        // editing, GpsManager's position replaces the intent's.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isDirectTo&&!isEditPoi){
                    latitude = GpsManager.getInstance().getLatitude();
                    longitude = GpsManager.getInstance().getLongitude();
                }

                //已有经纬度，需跳转到指定的经纬度位置
                MarkerOptions markerOption = new MarkerOptions();
                LatLng latLng = new LatLng(latitude, longitude);
                markerOption.position(latLng);
                marker = aMap.addMarker(markerOption);
                marker .setInfoWindowEnable(false);
                marker.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.gps));
                // Pins the marker to the screen's centre pixel, so it stays in the middle while
                // the map pans underneath it.
                marker.setPositionByPixels(getResources().getDisplayMetrics().widthPixels / 2, getResources().getDisplayMetrics().heightPixels / 2);
                final CameraUpdate center = CameraUpdateFactory.newLatLngZoom(latLng,16);
                aMap.animateCamera(center);
            }
        }, 1000);

    }


    private Runnable getLocationRunnable = new Runnable() {
        @Override
        public void run() {
            // 获取屏幕中心点在地图上的经纬度
            final LatLng target = aMap.getCameraPosition().target;
            // 100 is the search radius in metres around the centre point.
            final RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(
                    target.latitude, target.longitude), 100f, GeocodeSearch.AMAP);
            // Recorded before the async call, so onRegeocodeSearched can tell whether a reply
            // belongs to the newest query.
            lastQueryPoint = query.getPoint();
            if(!isFirst){
                latitude= target.latitude;
                longitude=target.longitude;
            }
            isFirst=false;
            geocoderSearch.getFromLocationAsyn(query);

        }
    };

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        // Replies that arrive after the activity starts finishing are ignored.
        if(isFinishing())
            return;
        if (regeocodeResult!=null){
            LatLng latLng=new LatLng(latitude,longitude);
            // The district code is taken only from the reply to the latest query.
            LatLonPoint queryPoint=regeocodeResult.getRegeocodeQuery().getPoint();
            if(queryPoint.getLatitude()==lastQueryPoint.getLatitude()&&queryPoint.getLongitude()==lastQueryPoint.getLongitude())
                district=regeocodeResult.getRegeocodeAddress().getAdCode();

             // Exact equality can hold because the query point and latitude/longitude come from
             // the same camera target. The pin is added here only if initLocation has not added
             // one yet.
             if(regeocodeResult.getRegeocodeQuery().getPoint().getLatitude()==latitude&&regeocodeResult.getRegeocodeQuery().getPoint().getLongitude()==longitude){

                if(marker==null){
                    marker=aMap.addMarker(new MarkerOptions().position(latLng));
                    marker.setPosition(latLng);
                    marker.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.gps));
                    marker.setPositionByPixels(getResources().getDisplayMetrics().widthPixels / 2, getResources().getDisplayMetrics().heightPixels / 2);
                    aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng,16));
                    marker.setInfoWindowEnable(false);
                }
            }


        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }


    @Override
    public void deactivate() {
        // Stops updates and releases the client; the map calls this when its location layer is
        // turned off.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
    }

    public void initGpsInfo(){

        // 初始化client
        mlocationClient = new AMapLocationClient(this);
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(this);
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
         // Asks for a fix every 5 s in high-accuracy mode; each fix arrives in onLocationChanged.
         mLocationOption.setInterval(5*1000);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);

        // 启动定位
        mlocationClient.startLocation();
    }

}
