/*
 * Lets the user pick a province, then a city, then a district where one exists, from the location
 * tree held by LocationModelImpl, or pick the device's current district, and returns the choice to
 * the caller as an activity result. Tab positions 0 to 2 decide which of three RecyclerViews is
 * shown, and the city and district tabs are added or removed as higher levels are chosen. The
 * click handlers write the per-level sid, name and position fields plus hasAreaLevel and
 * mSelectNowLocation, and commit() reads them to build the result Intent. onCreate runs initView
 * before initData because initData uses the views and adapters that initView creates. A
 * current-location fix comes from an AMap client, started only once location permission is held
 * and no district is cached in GpsManager.
 */
package com.brarerio.android.vgbox.activity.mine.shopManage.add_org.location_select;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.mine.shopManage.add_org.location_select.adapter.AreaLocationAdapter;
import com.brarerio.android.vgbox.activity.mine.shopManage.add_org.location_select.adapter.CityLocationAdapter;
import com.brarerio.android.vgbox.activity.mine.shopManage.add_org.location_select.adapter.ProvinceLocationAdapter;
import com.brarerio.android.vgbox.activity.mine.shopManage.add_org.location_select.adapter.SearchResultAdapter;
import com.brarerio.android.vgbox.bean.LocSearchBean;
import com.brarerio.android.vgbox.bean.LocationBean;
import com.brarerio.android.vgbox.domain.location.LocationModelImpl;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.util.KeyBoardUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.IOSStyleDialog;
import com.brarerio.android.vgbox.widget.TopBar;

import java.util.ArrayList;
import java.util.List;

public class LocationSelectActivity extends BaseActivity implements AMapLocationListener {
    /**
     * Location code whose province, city and district are preselected by initSelectedStatus; when
     * empty or absent, only the province tab is shown.
     */
    public static final String ARG_DEFAULT_AREA = "arg_default";
    public static final String RESULT_NAME = "value";
    /**
     * Holds the code of the deepest level chosen: the district sid, the city sid when the city has
     * no districts, or the province sid for the province special-cased in commit.
     */
    public static final String RESULT_CODE = "code";
    public static final String RESULT_A = "result_A";
    public static final String RESULT_P = "result_p";
    public static final String RESULT_C = "result_c";
    /**
     * RESULT_LA and RESULT_LO carry latitude and longitude, taken from the chosen bean or, in
     * current-location mode, from GpsManager.
     */
    public static final String RESULT_LA = "location_La";
    public static final String RESULT_LO = "location_Lo";
    public static final String ARG_NEED_SEARCH = "arg_need_search";
    public static final String ARG_NEED_TOPBAR = "arg_need_topbar";
    public static final String ARG_NEED_SEARCH_BACK = "arg_need_search_back";
    public static final String ARG_NEED_NOW_LOCATION = "arg_need_now_location";
    /**
     * When true, judgeCanCommit shows a confirmation dialog, and the result is returned only after
     * the user confirms.
     */
    public static final String ARG_IS_CHANGE_LOCATION = "arg_is_change_location";
    public static final String ARG_TITLE = "arg_bar_title";
    public static final String ARG_CAN_CHANGE_LOCATION = "arg_can_change_location";
    private RecyclerView rvArea;
    private RecyclerView rvCity;
    private RecyclerView rvProvince;
    private TabLayout tabLayout;
    private TopBar topBar;
    private TextView tvSelected;
    private RelativeLayout rlSearch;
    private ImageView imgBack;
    private EditText etSearch;
    private ImageView imgDelete;
    private TextView tvSearch;
    private LinearLayout ltNowLocation;
    private SearchResultAdapter searchResultAdapter;
    private RecyclerView rvSearch;
    private TextView tvNowLocation;
    private boolean needNowLocation;
    private ImageView imgCurrentLocationSelect;
    /**
     * Set when the current-location row is tapped and cleared by any province click; commit uses
     * the GPS-derived branch while it is true.
     */
    private boolean mSelectNowLocation;
    private boolean needSearchBack;
    private boolean needTopBar;
    private String defaultCode;
    private boolean isNeedSearch;
    private boolean isChangeLocation;

    /**
     * The adapters receive these same list objects in initView, so the lists are cleared and
     * refilled in place and the adapters are then notified; the fields are final and are never
     * reassigned.
     */
    private final List<LocationBean> mProvinceList = new ArrayList<>();//省份
    private final List<LocationBean.CityBean> mCityList = new ArrayList<>();//市级
    private final List<LocationBean.CityBean.SiteBean> mAreaList = new ArrayList<>();//区县

    //筛选的结果
    private String pSid;
    private String cSid;
    private String aSid;
    private String pName;
    private String cName;
    private String aName;
    /**
     * -1 means nothing is selected at that level; commit indexes the lists with these values, so
     * each must match the selected row when commit runs.
     */
    private int pPosition = -1;
    private int cPosition = -1;
    private int aPosition = -1;

    private ProvinceLocationAdapter mProvinceAdapter;
    private CityLocationAdapter mCityAdapter;
    private AreaLocationAdapter mAreaAdapter;

    /**
     * Set to false when the chosen city has no sites; commit then returns the city as the deepest
     * level.
     */
    boolean hasAreaLevel = true;


    /**
     * Stays null until getGpsInfo runs; onRequestPermissionsResult checks it so a second client is
     * not created, and onDestroy stops and releases it.
     */
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;

    private KProgressHUD mHud;

    /**
     * Every selection path that finishes a choice ends here, so the isChangeLocation confirmation
     * sits in one place; when it is false, commit runs at once.
     */
    private void judgeCanCommit() {
        if (isChangeLocation) {
            IOSStyleDialog iosStyleDialog = new IOSStyleDialog(LocationSelectActivity.this, "3个月内不能再次修改常居地，确认修改吗？",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            commit();
                        }
                    });
            iosStyleDialog.show();
        } else {
            commit();
        }
    }

    /**
     * Last step of a manual pick: records the site, shows the label as "P-C-A", and sets aPosition
     * before judgeCanCommit because commit reads mAreaList.get(aPosition).
     */
    private void onClickAreaItem(LocationBean.CityBean.SiteBean bean, int position) {
        // Hides the tick on the current-location row, because a manual pick replaces that choice.
        imgCurrentLocationSelect.setVisibility(View.GONE);
        aSid = bean.getSid();
        aName = bean.getSname();
        tvSelected.setText(pName + "-" + cName + "-" + aName);

        mAreaAdapter.setSelected(position);
        mAreaAdapter.notifyDataSetChanged();

        aPosition = position;
        judgeCanCommit();
    }


    private void onClickCityItem(LocationBean.CityBean bean, int position) {
        imgCurrentLocationSelect.setVisibility(View.GONE);
        cSid = bean.getSid();
        cName = bean.getSname();
        tvSelected.setText(pName + "-" + cName);

        // The old row and the new row are each notified, so only those two rebind to move the
        // selection mark.
        mCityAdapter.setSelected(position);
        mCityAdapter.notifyItemChanged(cPosition);
        mCityAdapter.notifyItemChanged(position);
        cPosition = position;

        LinearLayoutManager layoutManager = (LinearLayoutManager) rvCity.getLayoutManager();
        // Scrolls the chosen city to the top of its list.
        layoutManager.scrollToPositionWithOffset(cPosition, 0);
        //重新加载区县
        aSid = null;
        aName = null;
        //判断是否有区县级别
        if (bean.getSite() == null || bean.getSite().size() == 0) {
            hasAreaLevel = false;
            if (tabLayout.getTabAt(2) != null) {
                mAreaList.clear();
                tabLayout.removeTabAt(2);
            }
            judgeCanCommit();
            return;
        }
        // The city has districts: clear the previous district selection, refill the list, and
        // scroll it back to the top.
        hasAreaLevel = true;
        aPosition = -1;
        mAreaAdapter.setSelected(-1);
        mAreaList.clear();
        mAreaList.addAll(bean.getSite());
        mAreaAdapter.notifyDataSetChanged();
        LinearLayoutManager layoutManager2 = (LinearLayoutManager) rvArea.getLayoutManager();
        layoutManager2.scrollToPositionWithOffset(0, 0);

        // Tab 2 is added only once, so repeated city taps reuse the same tab.
        if (tabLayout.getTabAt(2) == null) {
            tabLayout.addTab(tabLayout.newTab().setText("区县"));
        }
        // The runnable looks up tab 2 when it runs 250 ms later, so the tab must still exist by
        // then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //需要延时
                tabLayout.getTabAt(2).select();
            }
        }, 250);
    }

    /**
     * First level of a manual pick: leaves current-location mode, stores the province, and resets
     * the city and district fields, because a new province makes them invalid.
     */
    private void onClickProvinceItem(LocationBean bean, int position) {
        mSelectNowLocation = false;
        imgCurrentLocationSelect.setVisibility(View.GONE);
        pSid = bean.getSid();
        pName = bean.getSname();
        tvSelected.setText(pName);

        mProvinceAdapter.setSelected(position);
        mProvinceAdapter.notifyItemChanged(pPosition);
        mProvinceAdapter.notifyItemChanged(position);
        pPosition = position;

        LinearLayoutManager layoutManager = (LinearLayoutManager) rvProvince.getLayoutManager();
        layoutManager.scrollToPositionWithOffset(pPosition, 0);

        cSid = null;
        cName = null;
        aSid = null;
        aName = null;

        //台湾省没有市级
        if (pName.contains("台湾")) {
            // This province is returned at province level right away; the city list and tabs are
            // not rebuilt.
            judgeCanCommit();
            return;
        }
        // Resets the city selection and loads this province's cities into the shared list.
        cPosition = -1;
        mCityAdapter.setSelected(-1);
        mCityList.clear();

        mCityList.addAll(bean.getCity());
        mCityAdapter.notifyDataSetChanged();
        LinearLayoutManager layoutManager2 = (LinearLayoutManager) rvCity.getLayoutManager();
        layoutManager2.scrollToPositionWithOffset(0, 0);

        // Removes the district tab and clears its list so districts of the previous city are not
        // shown, then makes sure the city tab exists before it is selected.
        if (tabLayout.getTabAt(2) != null) {
            mAreaList.clear();
            tabLayout.removeTabAt(2);
        }
        if (tabLayout.getTabAt(1) == null) {
            tabLayout.addTab(tabLayout.newTab().setText("城市"));
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //需要延时
                tabLayout.getTabAt(1).select();
            }
        }, 250);
    }


    /**
     * Shows only the list that matches the tab index; any index other than 0, 1 or 2 leaves
     * visibility unchanged.
     */
    private void refreshRecyclerView(int position) {
        switch (position) {
            case 0:
                rvProvince.setVisibility(View.VISIBLE);
                rvCity.setVisibility(View.GONE);
                rvArea.setVisibility(View.GONE);
                break;
            case 1:
                rvProvince.setVisibility(View.GONE);
                rvCity.setVisibility(View.VISIBLE);
                rvArea.setVisibility(View.GONE);
                break;
            case 2:
                rvProvince.setVisibility(View.GONE);
                rvCity.setVisibility(View.GONE);
                rvArea.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Passes an empty title, which initData skips, so the top bar keeps its layout title.
     */
    public static void start(Activity context, int requestCode, String defaultArea, boolean needSearch, boolean needTopBar, boolean needSearchBack, boolean needNowLocation, boolean isChangeLocation) {
        start(context, "", requestCode, defaultArea, needSearch, needTopBar, needSearchBack, needNowLocation, isChangeLocation);
    }

    /**
     * Packs every option into extras under the ARG_ keys that initData reads, and starts for a
     * result so the caller receives the RESULT_ extras.
     */
    public static void start(Activity context, String title, int requestCode, String defaultArea, boolean needSearch, boolean needTopBar, boolean needSearchBack, boolean needNowLocation, boolean isChangeLocation) {
        Intent intent = new Intent(context, LocationSelectActivity.class);
        intent.putExtra(ARG_DEFAULT_AREA, defaultArea);
        intent.putExtra(ARG_NEED_SEARCH, needSearch);
        intent.putExtra(ARG_NEED_TOPBAR, needTopBar);
        intent.putExtra(ARG_NEED_SEARCH_BACK, needSearchBack);
        intent.putExtra(ARG_NEED_NOW_LOCATION, needNowLocation);
        intent.putExtra(ARG_IS_CHANGE_LOCATION, isChangeLocation);
        intent.putExtra(ARG_TITLE, title);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Sets no title and no change-location extra, so initData reads a null title and
     * isChangeLocation false; the result goes to the fragment's onActivityResult.
     */
    public static void startInFragment(Fragment fragment, int requestCode, String defaultArea, boolean needSearch, boolean needTopBar, boolean needSearchBack, boolean needNowLocation) {
        Intent intent = new Intent(fragment.getActivity(), LocationSelectActivity.class);
        intent.putExtra(ARG_DEFAULT_AREA, defaultArea);
        intent.putExtra(ARG_NEED_SEARCH, needSearch);
        intent.putExtra(ARG_NEED_TOPBAR, needTopBar);
        intent.putExtra(ARG_NEED_SEARCH_BACK, needSearchBack);
        intent.putExtra(ARG_NEED_NOW_LOCATION, needNowLocation);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Builds the result for one of four cases and finishes. Example: after picking a district,
     * RESULT_NAME is "pName-cName-aName" and RESULT_CODE equals aSid, with latitude and longitude
     * taken from mAreaList at aPosition.
     */
    public void commit() {
        Intent intent = new Intent();
        // Current-location mode: the code and the area are the district saved by GpsManager, the
        // province code is derived from that district by LocationModelImpl, and the city is the
        // saved city.
        if (mSelectNowLocation) {
            intent.putExtra(RESULT_NAME, aName);
            intent.putExtra(RESULT_LA, GpsManager.getInstance().getLatitude());
            intent.putExtra(RESULT_LO, GpsManager.getInstance().getLongitude());
            intent.putExtra(RESULT_CODE, GpsManager.getInstance().getSaveDistrict());
            intent.putExtra(RESULT_A, GpsManager.getInstance().getSaveDistrict());
            intent.putExtra(RESULT_P, LocationModelImpl.getInstance().getProvinceCode(GpsManager.getInstance().getSaveDistrict()));
            intent.putExtra(RESULT_C, GpsManager.getInstance().getSaveCity());
        } else {
            // Special-cased province: only the province name, its code and its coordinates are
            // returned, with no city or area extras.
            if (pName.contains("台湾")){
                intent.putExtra(RESULT_NAME, pName);
                intent.putExtra(RESULT_CODE, pSid);
                intent.putExtra(RESULT_P, pSid);
                intent.putExtra(RESULT_LA, mProvinceList.get(pPosition).getLa());
                intent.putExtra(RESULT_LO, mProvinceList.get(pPosition).getLo());
            }else if (!hasAreaLevel) {
                intent.putExtra(RESULT_NAME, pName + "-" + cName);
                intent.putExtra(RESULT_CODE, cSid);
                intent.putExtra(RESULT_P, pSid);
                intent.putExtra(RESULT_C, cSid);
                intent.putExtra(RESULT_LA, mCityList.get(cPosition).getLa());
                intent.putExtra(RESULT_LO, mCityList.get(cPosition).getLo());
            } else {
                intent.putExtra(RESULT_NAME, pName + "-" + cName + "-" + aName);
                intent.putExtra(RESULT_CODE, aSid);
                intent.putExtra(RESULT_P, pSid);
                intent.putExtra(RESULT_C, cSid);
                intent.putExtra(RESULT_A, aSid);
                intent.putExtra(RESULT_LA, mAreaList.get(aPosition).getLa());
                intent.putExtra(RESULT_LO, mAreaList.get(aPosition).getLo());
            }
        }

        // The result is set before finish so the caller receives RESULT_OK with these extras.
        setResult(RESULT_OK, intent);
        KeyBoardUtils.hideInputForce(this);
        finish();
    }

    /**
     * Sets up a high-accuracy client that repeats every 5000 ms and requests an address so that
     * AdCode is filled; fixes arrive in onLocationChanged on this activity.
     */
    public void getGpsInfo() {
        //初始化client
        mlocationClient = new AMapLocationClient(this);
        //设置定位参数
        mLocationOption = new AMapLocationClientOption();
        // 设置定位监听
        mlocationClient.setLocationListener(this);
        // 设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置定位间隔,单位毫秒
        mLocationOption.setInterval(5000);
        // 设置定位参数
        mLocationOption.setNeedAddress(true);
        mlocationClient.setLocationOption(mLocationOption);
        // 按固定间隔持续定位，获取到结果后在onLocationChanged中调用stopLocation()
        mlocationClient.startLocation();
    }

    /**
     * Reads the launch options: needTopBar defaults to true and the other flags to false. It then
     * loads or reuses the location tree, applies visibility, and decides whether current location
     * is needed.
     */
    public void initData() {
        Intent intent = getIntent();
        needNowLocation = intent.getBooleanExtra(ARG_NEED_NOW_LOCATION, false);
        needSearchBack = intent.getBooleanExtra(ARG_NEED_SEARCH_BACK, false);
        needTopBar = intent.getBooleanExtra(ARG_NEED_TOPBAR, true);
        defaultCode = intent.getStringExtra(ARG_DEFAULT_AREA);
        isNeedSearch = intent.getBooleanExtra(ARG_NEED_SEARCH, false);
        isChangeLocation = intent.getBooleanExtra(ARG_IS_CHANGE_LOCATION, false);
        String title = intent.getStringExtra(ARG_TITLE);

        if (!TextUtils.isEmpty(title)) {
            topBar.setTitle(title);
        }

        // When the tree is not loaded yet, a HUD covers the wait; initLocation reports back
        // through a callback, and the work is posted to the UI thread because it touches views and
        // adapters.
        if (LocationModelImpl.getInstance().getLocationList() == null || LocationModelImpl.getInstance().getLocationList().size() == 0) {
            mHud.show();
            LocationModelImpl.getInstance().initLocation(new LocationModelImpl.CompleteCallback() {
                @Override
                public void initSuccess() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Skips the update if the activity is already closing by the time
                            // loading ends.
                            if (isFinishing()) {
                                return;
                            }
                            // Runs only once the tree exists, because initSelectedStatus reads it
                            // through LocationModelImpl.
                            initSelectedStatus();

                            mHud.dismiss();
                        }
                    });
                }
            });
        } else {
            initSelectedStatus();
        }

        if (isNeedSearch) {
            rlSearch.setVisibility(View.VISIBLE);
            tvSearch.setVisibility(View.GONE);
            etSearch.setHint("输入城市名查询");
            // Fills the current-location label from a cached district when one exists.
            if (!TextUtils.isEmpty(GpsManager.getInstance().getSaveDistrict()))
                tvNowLocation.setText(LocationModelImpl.getInstance().getAllLocationName(GpsManager.getInstance().getSaveDistrict()));
            // The search back button closes the screen without a result.
            if (needSearchBack) {
                imgBack.setVisibility(View.VISIBLE);
            } else {
                imgBack.setVisibility(View.GONE);
            }
        } else {
            rlSearch.setVisibility(View.GONE);
        }

        if (needTopBar) {
            topBar.setVisibility(View.VISIBLE);
        } else {
            topBar.setVisibility(View.GONE);
        }

        if (needNowLocation) {
            ltNowLocation.setVisibility(View.VISIBLE);
        } else {
            ltNowLocation.setVisibility(View.GONE);
        }

        //判断是否已经给予定位权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            //请求权限
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
        } else {
            //已经拥有定位权限
            if (needNowLocation) {
                // A cached district is shown instead of starting a new fix; otherwise a client is
                // started, and its result fills the label in onLocationChanged.
                if (!TextUtils.isEmpty(GpsManager.getInstance().getSaveDistrict())) {
                    tvNowLocation.setText(LocationModelImpl.getInstance().getAllLocationName(GpsManager.getInstance().getSaveDistrict()));
                } else {
                    getGpsInfo();
                }
            }
        }

    }

    /**
     * With no default code, shows the full province list under a single tab. Otherwise it turns
     * the code into sid, name and list index for each level and builds tabs down to the deepest
     * level that has a code, selecting the last one. Example: a code that names a city but no
     * district gives an empty aSid, so tabs 0 and 1 are added and tab 1 is selected.
     */
    public void initSelectedStatus() {
        if (TextUtils.isEmpty(defaultCode)) {
            // Appends to the shared list, so the province list fills only through this call.
            mProvinceList.addAll(LocationModelImpl.getInstance().getLocationList());
            mProvinceAdapter.notifyDataSetChanged();
            tabLayout.addTab(tabLayout.newTab().setText("省份"));
            tabLayout.getTabAt(0).select();
        } else {
            tvSelected.setText(LocationModelImpl.getInstance().getAllLocationName(defaultCode));

            pSid = LocationModelImpl.getInstance().getProvinceCode(defaultCode);
            cSid = LocationModelImpl.getInstance().getCityCode(defaultCode);
            aSid = LocationModelImpl.getInstance().getAreaCode(defaultCode);

            pName = LocationModelImpl.getInstance().getProvinceName(defaultCode);
            cName = LocationModelImpl.getInstance().getCityName(defaultCode);
            aName = LocationModelImpl.getInstance().getAreaName(defaultCode);

            pPosition = LocationModelImpl.getInstance().getPListIndex(defaultCode);
            cPosition = LocationModelImpl.getInstance().getCListIndex(defaultCode);
            aPosition = LocationModelImpl.getInstance().getAListIndex(defaultCode);

            mProvinceList.addAll(LocationModelImpl.getInstance().getLocationList());
            mProvinceAdapter.setSelected(pPosition);
            mProvinceAdapter.notifyDataSetChanged();
            LinearLayoutManager provinceLayoutManager = (LinearLayoutManager) rvProvince.getLayoutManager();
            provinceLayoutManager.scrollToPositionWithOffset(pPosition, 0);
            tabLayout.addTab(tabLayout.newTab().setText("省份"));

            // Only a province is known, so the province tab stays selected and no city tab is
            // added.
            if (TextUtils.isEmpty(cSid) && TextUtils.isEmpty(aSid)) {
                tabLayout.getTabAt(0).select();
            } else {
                // The cities come from the preselected province at pPosition, and cPosition
                // indexes into that list.
                mCityList.addAll(mProvinceList.get(pPosition).getCity());
                mCityAdapter.setSelected(cPosition);
                mCityAdapter.notifyDataSetChanged();
                LinearLayoutManager cityLayoutManager = (LinearLayoutManager) rvCity.getLayoutManager();
                cityLayoutManager.scrollToPositionWithOffset(cPosition, 0);

                tabLayout.addTab(tabLayout.newTab().setText("城市"));
                if (TextUtils.isEmpty(aSid)) {
                    tabLayout.getTabAt(1).select();
                } else {
                    // The districts come from the preselected city, and aPosition indexes into
                    // that list.
                    mAreaList.addAll(mCityList.get(cPosition).getSite());
                    mAreaAdapter.setSelected(aPosition);
                    mAreaAdapter.notifyDataSetChanged();

                    LinearLayoutManager areaLayoutManager = (LinearLayoutManager) rvArea.getLayoutManager();
                    areaLayoutManager.scrollToPositionWithOffset(aPosition, 0);
                    tabLayout.addTab(tabLayout.newTab().setText("区县"));
                    tabLayout.getTabAt(2).select();
                }
            }
        }
    }

    /**
     * Finds the views, creates one adapter per list over the shared lists, and wires every
     * listener; it must run before initData, which uses these fields.
     */
    public void initView() {
        rvArea = findViewById(R.id.rv_area);
        rvCity = findViewById(R.id.rv_city);
        rvProvince = findViewById(R.id.rv_province);
        tabLayout = findViewById(R.id.tab_layout);
        topBar = findViewById(R.id.top_bar);
        tvSelected = findViewById(R.id.tv_selected);
        rlSearch = findViewById(R.id.rl_search);
        imgBack = findViewById(R.id.img_back);
        ltNowLocation = findViewById(R.id.lt_now_location);
        etSearch = findViewById(R.id.et_search);
        imgDelete = findViewById(R.id.img_delete);
        tvSearch = findViewById(R.id.tv_search);
        rvSearch = findViewById(R.id.rv_search);
        tvNowLocation = findViewById(R.id.tv_now_location);
        imgCurrentLocationSelect = findViewById(R.id.img_now_location_select);

        // The HUD is created here but shown only when initData has to load the location tree.
        mHud = HUDUtils.create(this);

        searchResultAdapter = new SearchResultAdapter();
        rvSearch.setLayoutManager(new LinearLayoutManager(this));

        rvProvince.setLayoutManager(new LinearLayoutManager(this));
        rvCity.setLayoutManager(new LinearLayoutManager(this));
        rvArea.setLayoutManager(new LinearLayoutManager(this));
        mProvinceAdapter = new ProvinceLocationAdapter();
        mCityAdapter = new CityLocationAdapter();
        mAreaAdapter = new AreaLocationAdapter();

        mProvinceAdapter.setListData(mProvinceList);
        mCityAdapter.setListData(mCityList);
        mAreaAdapter.setListData(mAreaList);

        rvProvince.setAdapter(mProvinceAdapter);
        rvCity.setAdapter(mCityAdapter);
        rvArea.setAdapter(mAreaAdapter);
        rvSearch.setAdapter(searchResultAdapter);
        mProvinceAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<LocationBean>() {
            @Override
            public void onItemClick(LocationBean module, int position) {
                onClickProvinceItem(module, position);
            }
        });

        mCityAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<LocationBean.CityBean>() {
            @Override
            public void onItemClick(LocationBean.CityBean module, int position) {
                onClickCityItem(module, position);
            }
        });

        mAreaAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<LocationBean.CityBean.SiteBean>() {
            @Override
            public void onItemClick(LocationBean.CityBean.SiteBean module, int position) {
                onClickAreaItem(module, position);
            }
        });

        // Switching tabs shows the matching list and rebinds it so its selection mark is current.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        refreshRecyclerView(0);
                        mProvinceAdapter.notifyDataSetChanged();
                        break;
                    case 1:
                        refreshRecyclerView(1);
                        mCityAdapter.notifyDataSetChanged();
                        break;
                    case 2:
                        refreshRecyclerView(2);
                        mAreaAdapter.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Each edit queries LocationModelImpl with the full text; empty text hides the results and
        // the clear button.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(etSearch.getText().toString())) {
                    rvSearch.setVisibility(View.GONE);
                    imgDelete.setVisibility(View.GONE);
                } else {
                    List<LocSearchBean> list = LocationModelImpl.getInstance().getSearchResultList(etSearch.getText().toString());
                    // A null result keeps the previous list while the results view stays visible.
                    if (list != null) {
                        searchResultAdapter.setListData(list);
                        searchResultAdapter.notifyDataSetChanged();

                    }
                    imgDelete.setVisibility(View.VISIBLE);
                    rvSearch.setVisibility(View.VISIBLE);
                }
            }
        });

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyBoardUtils.hideInputForce(LocationSelectActivity.this);
                finish();
            }
        });

        // Replays the same clicks a user would make, from top to bottom, so each later call finds
        // its bean by indexOf in the list the earlier call just refilled. Level 1 picks a
        // province, level 2 a province and a city, and any other level goes down to a district.
        searchResultAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<LocSearchBean>() {
            @Override
            public void onItemClick(LocSearchBean module, int position) {
                // Moves focus off the search field before the keyboard is hidden.
                rlSearch.requestFocus();
                KeyBoardUtils.hideInputForce(LocationSelectActivity.this);
                switch (module.level) {
                    case 1:
                        onClickProvinceItem(module.locationBean, mProvinceList.indexOf(module.locationBean));
                        rvSearch.setVisibility(View.GONE);
                        break;
                    case 2:
                        onClickProvinceItem(module.locationBean, mProvinceList.indexOf(module.locationBean));
                        onClickCityItem(module.cityBean, mCityList.indexOf(module.cityBean));
                        rvSearch.setVisibility(View.GONE);
                        break;
                    default:
                        onClickProvinceItem(module.locationBean, mProvinceList.indexOf(module.locationBean));
                        onClickCityItem(module.cityBean, mCityList.indexOf(module.cityBean));
                        onClickAreaItem(module.siteBean, mAreaList.indexOf(module.siteBean));
                        // For a district hit, the results list stays visible and marks the tapped
                        // row.
                        searchResultAdapter.setSelected(position);
                        searchResultAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });

        // Chooses current-location mode: falls back to the district saved by GpsManager when aSid
        // is empty, and does nothing if neither exists.
        ltNowLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (TextUtils.isEmpty(aSid)) {
                    aSid = GpsManager.getInstance().getSaveDistrict();
                }
                if (TextUtils.isEmpty(aSid)) {
                    return;
                }
                // A label equal to the "not found" string resource means no location was resolved,
                // so a toast is shown instead.
                if (!TextUtils.equals(getString(R.string.not_get_current_location_hint), tvNowLocation.getText().toString())) {
                    KeyBoardUtils.hideInputForce(LocationSelectActivity.this);
                    aName = tvNowLocation.getText().toString();
                    imgCurrentLocationSelect.setVisibility(View.VISIBLE);

                    // Tab 2 is removed before tab 1; removing tab 1 first would shift the district
                    // tab to index 1 and leave it behind.
                    if (tabLayout.getTabAt(2) != null) {
                        mAreaList.clear();
                        tabLayout.removeTabAt(2);
                    }
                    if (tabLayout.getTabAt(1) != null) {
                        mCityList.clear();
                        tabLayout.removeTabAt(1);
                    }
                    mSelectNowLocation = true;
                    // Clears the province highlight and the selected label, because commit takes
                    // the GPS branch while mSelectNowLocation is true.
                    mProvinceAdapter.setSelected(-1);
                    mProvinceAdapter.notifyDataSetChanged();

                    tvSelected.setText("");
                    judgeCanCommit();

                } else {
                    ToastUtil.toastCenter(getApplicationContext(), "无法获取当前位置");
                }
            }
        });

        // Clears the query, which hides the results through the watcher, and reopens the keyboard
        // on the field.
        imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etSearch.setText("");
                etSearch.requestFocus();
                KeyBoardUtils.showInput(LocationSelectActivity.this, etSearch);

            }
        });
    }

    /**
     * initView must come before initData because initData reads the views and adapters that
     * initView creates.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_selected);
        ButterKnife.bind(this);
        initView();
        initData();

    }

    /**
     * Acts only on request code 1, and only when current location is wanted and both permissions
     * are now granted; a client is created only if none exists yet.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1 && needNowLocation
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            if (!TextUtils.isEmpty(GpsManager.getInstance().getSaveDistrict())) {
                tvNowLocation.setText(LocationModelImpl.getInstance().getAllLocationName(GpsManager.getInstance().getSaveDistrict()));
            } else if (mlocationClient == null) {
                getGpsInfo();
            }
        }
    }

    /**
     * Stops updates and releases the client so it does not keep calling back after the activity is
     * gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
    }

    /**
     * Every non-null fix is saved to GpsManager, including failed ones. A successful fix with a
     * non-empty AdCode becomes aSid, fills the label, and stops updates. A fix with an empty
     * AdCode lets updates continue at the 5000 ms interval.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            GpsManager.getInstance().saveCacheLocation(aMapLocation);
            if (aMapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                Log.i("amapLocation", "gps--" + aMapLocation.getLongitude() + "-" + aMapLocation.getLatitude()
                        + "district--" + aMapLocation.getDistrict() + "AdCode--" + aMapLocation.getAdCode());
                if (!TextUtils.isEmpty(aMapLocation.getAdCode())) {
                    aSid = aMapLocation.getAdCode();
                    tvNowLocation.setText(LocationModelImpl.getInstance().getAllLocationName(aSid));
                    mlocationClient.stopLocation();
                }


            } else {
                //定位失败时，输出错误码和错误信息
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }
}
