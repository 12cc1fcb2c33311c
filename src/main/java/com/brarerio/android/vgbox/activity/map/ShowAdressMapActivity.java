/*
 * Shows one place on an AMap map as a marker with an info window, either an organisation address
 * or the user's home address, chosen by intent flags. onCreate sets up the map, then initData
 * fills the title, latitude, longitude and orgAddress from the intent and the user's zone. Then
 * loadData picks a path from what was found. With coordinates and text it marks the spot directly.
 * With coordinates only it asks MapAdressPresenter for the address, which returns through
 * setAddress. With text only it asks the presenter for coordinates. The lifecycle overrides
 * forward each call to the MapView, and home mode also shows a one-time hint dialog.
 */
package com.brarerio.android.vgbox.activity.map;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.StringUtils;

public class ShowAdressMapActivity extends BaseActivity implements MapContact.IMapAdressView, View.OnClickListener {
    /**
     * Organisation mode, from the "orgflg" extra; also makes initData read the "positionName" and
     * "gps" extras.
     */
    private boolean orgFlg;

    private String orgAddress;
    private String orgGps;

    private boolean homeFlg;

    private boolean editflg;
    /**
     * Latitude and longitude stay 0 unless a gps string is parsed, and loadData treats 0 as having
     * no coordinates.
     */
    private double latitude;
    private double longitude;

    private MapView mMapview;
    private ImageView mImgBack;
    private TextView mTvTitle;

    private AMap aMap;

    /**
     * Source of the home address. Its gps string is in longitude-first order, as the parsing in
     * initData shows.
     */
    User.UserzoneBean userZone;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // AMap's MapView needs its host's lifecycle calls, so each of these four overrides
        // forwards one of them after super.
        mMapview.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapview.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapview.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapview.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_adress_map);
        // Order matters: initView creates mTvTitle and aMap, which initData and addMarker use, and
        // initData must fill the coordinate fields before loadData reads them.
        initView(savedInstanceState);
        initData();
        loadData();
    }

    private void loadData() {
        // Both values must be non-zero, so a point lying exactly on the equator or the prime
        // meridian is treated as missing.
        if (latitude != 0 && longitude != 0) {
            if (StringUtils.isEmptyString(orgAddress)) {
                // Reverse lookup by coordinates; the text comes back through setAddress, which
                // then places the marker.
                MapAdressPresenter mapAdressPresenter = new MapAdressPresenter(this, this);
                mapAdressPresenter.getStringAdressByLalo(latitude, longitude);
            } else {
                addMarker(latitude, longitude, orgAddress);
            }
        } else if (!StringUtils.isEmptyString(orgAddress)) {
            MapAdressPresenter mapAdressPresenter = new MapAdressPresenter(this, this);
            // No coordinates, but there is text: the presenter is asked for coordinates matching
            // the address.
            mapAdressPresenter.getStringLaloByAdress(orgAddress);
        }
        //权限判断
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Asks for both location permissions if either one is missing, using request code 1.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
        } else {
            if (homeFlg && StringUtils.isEmptyString(userZone.getGps())) {

            }
        }
        if (homeFlg) {
            // The hint flag is stored per user, under the key constant plus uid. It becomes true
            // only when the dialog's confirm button is pressed, so the dialog keeps showing until
            // then.
            if (!(boolean) PreferenceUtil.get(Constants.KEY_GET_HOME_ADDRESS_HINT + UserRepository.getInstance().getUid(), false)) {
                showHomeAddressDialog();
            }
        }
    }

    private void initData() {
        orgFlg = getIntent().getBooleanExtra("orgflg", false);
        homeFlg = getIntent().getBooleanExtra("homeFlg", false);
        editflg = getIntent().getBooleanExtra("editflg", false);
        // The address and gps extras are read only in org or edit mode. In home mode orgAddress
        // stays null, so loadData takes the reverse-lookup path for the home coordinates.
        if (orgFlg || editflg) {
            orgAddress = getIntent().getStringExtra("positionName");
            orgGps = getIntent().getStringExtra("gps");
        }

        User user = UserRepository.getInstance().getUserBean();
        if (user != null) {
            userZone = user.getUserzone();
        }

        if (homeFlg) {
            if (!StringUtils.isEmptyString(userZone.getGps())) {
                StringUtils.isEmptyString(userZone.getAddress());
                mTvTitle.setText("住址定位");
                if (!StringUtils.isEmptyString(userZone.getGps())) {
                    // The gps text is "longitude,latitude": index 1 goes to latitude and index 0
                    // to longitude. Each part is passed through CommonUtil.getAfterPointSixNum and
                    // parsed back to a double, so "116.4,39.9" gives latitude 39.9 and longitude
                    // 116.4.
                    String[] gpsArray = userZone.getGps().split(",");
                    latitude = Double.parseDouble(CommonUtil.getAfterPointSixNum(Double.parseDouble(gpsArray[1])));
                    longitude = Double.parseDouble(CommonUtil.getAfterPointSixNum(Double.parseDouble(gpsArray[0])));
                }
            }
        }
        // Runs after the home branch, so if both flags are set the organisation title and
        // coordinates win.
        if (orgFlg) {
            mTvTitle.setText("机构地址");
            if (StringUtils.isEmptyString(orgAddress)) {
            }
            if (!StringUtils.isEmptyString(orgGps)) {
                String[] gpsArray = orgGps.split(",");
                if (gpsArray != null) {
                    // Only a two-part string is used. Otherwise the coordinates stay 0, and
                    // loadData falls back to a lookup by address text if there is any.
                    if (gpsArray.length == 2) {
                        latitude = Double.parseDouble(CommonUtil.getAfterPointSixNum(Double.parseDouble(gpsArray[1])));
                        longitude = Double.parseDouble(CommonUtil.getAfterPointSixNum(Double.parseDouble(gpsArray[0])));
                    }
                }
            }
        }
    }

    private void initView(Bundle savedInstanceState) {
        mImgBack = (ImageView) findViewById(R.id.img_back);
        mImgBack.setOnClickListener(this);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mMapview = (MapView) findViewById(R.id.mapview);
        // The saved state must reach MapView.onCreate before getMap is used.
        mMapview.onCreate(savedInstanceState);
        aMap = mMapview.getMap();

        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.getUiSettings().setScaleControlsEnabled(false);

    }

    @Override
    public void setGps(String gps) {

    }

    @Override
    public void setAddress(Double mLatitude, Double mLongitude, String strAdress) {
        // The marker goes at the coordinates already held in the fields, and the callback's own
        // latitude and longitude are not used; only its text becomes the label.
        addMarker(this.latitude, this.longitude, strAdress);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.img_back) {
            onBackPressed();

        }
    }

    private void addMarker(double mLatitude, double mLongitude, String strAdress) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(new LatLng(mLatitude, mLongitude));
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.location_map_default));
        Marker marker = aMap.addMarker(markerOptions);
        // Text longer than 24 characters is split: characters 0–22 become the title and the rest
        // the snippet. A 30-character address gives a 23-character title and a 7-character
        // snippet, while exactly 24 characters all stay in the title.
        if (strAdress.length() > 24) {
            marker.setTitle(strAdress.substring(0, 23));
            marker.setSnippet(strAdress.substring(23));
        } else {
            marker.setTitle(strAdress);
        }
        marker.setAutoOverturnInfoWindow(true);
        marker.showInfoWindow();
        // Centres the camera on the marker at zoom level 16 at once, with no animation.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                new LatLng(mLatitude, mLongitude), 16));
    }

    /**
     * 住址提示对话框
     */
    private void showHomeAddressDialog() {
        DialogUtil.showCommitDialog(this, "友情提示!", getResources().getString(R.string.get_home_address_hint), "我知道了", new int[]{0, 0, 0, R.color.weilai_color_003}, new DialogUtil.CommitCallBack() {
            @Override
            public void onClickCommit() {
                // Stores the per-user flag that loadData checks, so the hint does not appear again
                // for this uid.
                PreferenceUtil.put(Constants.KEY_GET_HOME_ADDRESS_HINT + UserRepository.getInstance().getUid(), true);
            }
        });
    }
}
