/*
 * Shows an AMap map for either an organisation address or the user's home location, chosen by
 * intent extras. Locating and saving are delegated to MapPresenter through MapContact.IMapView.
 * onCreate binds the views, passes the saved state to MapView and reads the extras. initData then
 * parses a stored "longitude,latitude" gps string into fields, creates the presenter, and centres
 * either on that point or on the current location once location permission is held. Each activity
 * lifecycle callback forwards to MapView, as the map requires.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.StringUtils;

/**
 * 地图定位页面：机构地址 / 住址定位
 */
public class BDMapActivity extends BaseActivity implements MapContact.IMapView{

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.img_to_now_location)
    ImageView imgToNowLocation;
    @BindView(R.id.mapview)
    MapView mapview;

    /**
     * Created in initData, which onCreate always reaches, so later clicks and onDestroy can use
     * it.
     */
    MapPresenter presenter;
    private boolean orgFlg;
    private boolean editflg;
    private boolean homeFlg;

    User.UserzoneBean userzone;
    private String orgGps;
    private String orgAddress;
    private double latitude;
    private double longitude;
    String gps;
    AMap aMap;//地图控制器

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        ButterKnife.bind(this);
        // MapView needs the saved state before the map is used, so this runs right after binding.
        mapview.onCreate(savedInstanceState);

        getIntentData();
        initAddressView();
        initData();
    }

    private void getIntentData() {
        // positionName and gps are read only when orgflg or editflg is set. Otherwise orgAddress
        // and orgGps stay null.
        orgFlg = getIntent().getBooleanExtra("orgflg", false);
        homeFlg = getIntent().getBooleanExtra("homeFlg", false);
        editflg = getIntent().getBooleanExtra("editflg", false);
        if (orgFlg || editflg) {
            orgAddress = getIntent().getStringExtra("positionName");
            orgGps = getIntent().getStringExtra("gps");
        }

    }


    private void initData() {
        User userBean;
        userBean = UserRepository.getInstance().getUserBean();
        if (userBean != null) {
            userzone = userBean.getUserzone();
        }

        // Home mode uses the coordinates only when the user zone has a gps string. Without one it
        // falls through to current-location mode below.
        if (homeFlg && (!StringUtils.isEmptyString(userzone.getGps()))) {
            StringUtils.isEmptyString(userzone.getAddress());
            tvTitle.setText("住址定位");
            if (!StringUtils.isEmptyString(userzone.getGps())) {
                String[] split = userzone.getGps().split(",");
                // The stored string is longitude first. For example, "120.1,30.2" gives latitude
                // 30.2 and longitude 120.1. Each value is passed through
                // CommonUtil.getAfterPointSixNum and parsed back to a double.
                latitude = Double.parseDouble(CommonUtil.getAfterPointSixNum(Double.parseDouble(split[1])));
                longitude = Double.parseDouble(CommonUtil.getAfterPointSixNum(Double.parseDouble(split[0])));
            }
        }

        // If orgflg is also set, organisation mode runs after home mode and overwrites its title
        // and coordinates. Saving stays visible only when editflg is set.
        if (orgFlg) {
            tvTitle.setText("机构地址");
            if (!editflg)
                tvSave.setVisibility(View.GONE);
            StringUtils.isEmptyString(orgAddress);
            if (!StringUtils.isEmptyString(orgGps)) {
                String[] split = orgGps.split(",");

                latitude = Double.parseDouble(CommonUtil.getAfterPointSixNum(Double.parseDouble(split[1])));
                longitude = Double.parseDouble(CommonUtil.getAfterPointSixNum(Double.parseDouble(split[0])));
            }
        }
        presenter = new MapPresenter(this, this);
        // If either location permission is missing, both are requested with code 1, and map setup
        // moves to onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED)
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
        else {
            // This repeats the condition in onRequestPermissionsResult: a known point is centred
            // on, otherwise the device location is used. In home mode orgAddress is usually null.
            if ((homeFlg && !StringUtils.isEmptyString(userzone.getGps())) || orgFlg) {
                presenter.setMapOption(latitude,longitude,orgAddress);
            } else presenter.setLocationOnMap();
        }
        // The hint dialog is shown in home mode until the user confirms it. The flag is stored per
        // user id, so each account sees it once.
        if(homeFlg && !(boolean) PreferenceUtil.get(Constants.KEY_GET_HOME_ADDRESS_HINT + UserRepository.getInstance().getUid(),false)){
            showHomeAddressDialog();
        }
    }

    private void showHomeAddressDialog(){
        DialogUtil.showCommitDialog(this,"友情提示!",getResources().getString(R.string.get_home_address_hint),"我知道了",new int[]{0,0,0,R.color.weilai_color_003},new DialogUtil.CommitCallBack() {
            @Override
            public void onClickCommit() {
                // The flag is stored only when the button is pressed. Dismissing the dialog any
                // other way leaves it to be shown again.
                PreferenceUtil.put(Constants.KEY_GET_HOME_ADDRESS_HINT + UserRepository.getInstance().getUid(),true);
            }
        });
    }

    private void initAddressView() {
    }

    @OnClick({R.id.img_back, R.id.tv_save, R.id.img_to_now_location})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_save:
                presenter.saveLocationAddress();
                break;
            case R.id.img_to_now_location:
                presenter.setLocationOnMap();
                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mapview.onResume ()，实现地图生命周期管理
        mapview.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mapview.onPause ()，实现地图生命周期管理
        mapview.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mapview.onSaveInstanceState (outState)，实现地图生命周期管理
        mapview.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mapview.onDestroy()，实现地图生命周期管理
        mapview.onDestroy();
        // Stops the presenter's location updates after the map itself is destroyed.
        presenter.stopLocation();

    }

    @Override
    public boolean isNeedLocationChange(){
        // Tells the presenter that location changes matter in every mode except organisation mode.
        return !orgFlg;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // This runs whatever grantResults holds. A known point, either home gps or
            // organisation, is centred on; otherwise the current location is used.
            case 1://定位
                if ((homeFlg && !StringUtils.isEmptyString(userzone.getGps())) || orgFlg) {
                    presenter.setMapOption(latitude, longitude, orgAddress);
                } else {
                    presenter.setLocationOnMap();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public AMap getAMap() {
        // The controller is fetched from MapView once and then cached.
        if(aMap == null){
            aMap = mapview.getMap();
        }
        return aMap;
    }

    @Override
    public void setGps(String gps) {
        // Only the gps is kept. setAddress below ignores its argument.
        this.gps = gps;
    }

    @Override
    public void setAddress(String address) {
    }
}
