/*
 * Shows a class location on an AMap map. The coordinate string from the arg_class_lonlat intent
 * extra becomes a marker once the map has loaded, and the camera jumps to it at zoom 16 one second
 * after creation. onCreate must run initMap before initListener and startLocationByGps, because
 * both use aMap. The MapView receives the activity's create, resume, pause and destroy calls so it
 * follows the lifecycle. The delayed camera move is held by mHandler so onDestroy can cancel it.
 */
package com.brarerio.android.vgbox.presentation.collage_course;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;

/**
 * 说明:预览上课地点
 */
public class PreviewClassAddressActivity extends BaseActivity{
    /**
     * Expected as two comma-separated numbers, with the first part used as latitude and the second
     * as longitude; for example "31.2,121.5" gives LatLng(31.2, 121.5). A value without a comma
     * throws ArrayIndexOutOfBoundsException where it is split, and a non-number throws
     * NumberFormatException.
     */
    private String latLon;
    Unbinder unbinder;
    private AMap aMap;
    private Handler mHandler;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.map_view)
    MapView mMapView;

    private void initData() {
        latLon = getIntent().getStringExtra("arg_class_lonlat");
    }

    private void initListener() {
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                // With no coordinate the map still loads, but no marker is placed.
                if (TextUtils.isEmpty(latLon)) {
                    return;
                }
                String[] split = latLon.split(",");
                LatLng latLng = new LatLng(Double.parseDouble(split[0]), Double.parseDouble(split[1]));
                aMap.addMarker(new MarkerOptions().position(latLng)
                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.gps)));
            }
        });
    }

    /**
     * 设置一些amap的属性
     */
    private void initMap() {
        // Fetches the AMap only once; the MapView must already be bound and created, which
        // onCreate does first.
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);
        aMap.getUiSettings().setTiltGesturesEnabled(false);
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(5);
        myLocationStyle.interval(2000);
        myLocationStyle.myLocationType(5);
        myLocationStyle.showMyLocation(true);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        aMap.setMyLocationEnabled(true);
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setZoomGesturesEnabled(true);
    }

    private void initView() {
        tvTitle.setText("上课地点");
    }

    /**
     * 将镜头移到传入的上课地点经纬度
     */
    private void startLocationByGps() {
        if(!TextUtils.isEmpty(latLon)){
            String[] split = latLon.split(",");
            final LatLng latLng = new LatLng(Double.parseDouble(split[0]), Double.parseDouble(split[1]));
            // Kept in a field so onDestroy can remove the pending move if the activity closes
            // within the second.
            mHandler = new Handler();
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16f));
                }
            }, 1000);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_class_address);
        unbinder = ButterKnife.bind(this);
        mMapView.onCreate(savedInstanceState);
        //根据经纬度,定位
        initMap();
        initData();
        initView();
        initListener();
        startLocationByGps();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing pending callbacks stops the delayed moveCamera from running against a destroyed
        // map.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        mMapView.onDestroy();
        unbinder.unbind();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @OnClick(R.id.iv_finish)
    public void onViewClicked(View view) {
        // Only iv_finish is bound to this handler, and it closes the screen.
        switch (view.getId()){
            case R.id.iv_finish:
                finish();
                break;
        }
    }
}
