/*
 * Lets the user pick a region at province, city or district level, each list topped by an "All"
 * (全部) entry, and returns the codes, names and coordinates as an activity result. start() packs
 * the options into an Intent, onCreate builds the views and adapters in initView(), and initData()
 * reads the options and fills the lists from the LocationModelImpl singleton, loading it first if
 * it is empty. Clicks on the three adapters, on a search result or on the current-location row all
 * write the shared selection fields (names, sids, positions). They then either open the next tab
 * or call commit(), which builds the result Intent from those fields and finishes.
 */
package com.brarerio.android.vgbox.activity.mine.shopManage.add_org.location_select;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.brarerio.android.vgbox.widget.TopBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 包含全部字段的省市地址选择
 */
public class LocationSelectWithAllActivity extends BaseActivity {
    /**
     * 是否需要现在的定位
     */
    public static final String ARG_NEED_NOW_LOCATION = "arg_need_now_location";
    /**
     * 是否需要搜索返回
     */
    public static final String ARG_NEED_SEARCH_BACK = "arg_need_search_back";
    /**
     * 是否需要显示搜索栏
     */
    public static final String ARG_NEED_SEARCH = "arg_need_search";
    /**
     * 是否需要显示上面的topBar
     */
    public static final String ARG_NEED_TOPBAR = "arg_need_topbar";
    /**
     * 初始化areacode
     */
    public static final String ARG_DEFAULT_AREA = "arg_default";
    /**
     * Keys of the result Intent. RESULT_CODE holds the code of the deepest level chosen, RESULT_P,
     * RESULT_C and RESULT_A hold each level's code, and RESULT_LA and RESULT_LO hold the matching
     * latitude and longitude.
     */
    public static final String RESULT_CODE = "code";
    public static final String RESULT_NAME = "value";
    public static final String RESULT_P = "result_p";
    public static final String RESULT_C = "result_c";
    public static final String RESULT_A = "result_A";
    public static final String RESULT_LA = "location_La";
    public static final String RESULT_LO = "location_Lo";
    private TabLayout tabLayout;
    private RecyclerView rvProvince;
    private RecyclerView rvCity;
    private RecyclerView rvArea;
    private TextView tvSelected;
    private TopBar topBar;
    private ProvinceLocationAdapter mProvinceAdapter;
    private CityLocationAdapter mCityAdapter;
    private AreaLocationAdapter mAreaAdapter;
    private RelativeLayout rlSearch;
    private EditText etSearch;
    private TextView tvSearch;
    private ImageView imgBack;
    private LinearLayout ltNowLocation;
    private KProgressHUD mHud;
    private RecyclerView rvSearch;
    private ImageView imgDelete;
    private TextView tvNowLocation;
    private SearchResultAdapter searchResultAdapter;
    /**
     * Launch options read from the Intent in initData(); they only toggle the visibility of the
     * search bar, its back button, the top bar and the current-location row.
     */
    private boolean needNowLocation;
    private String pName;
    private String cName;
    private String aName;
    /**
     * Backing lists handed to the adapters in initView(); they are filled and cleared in place, so
     * the adapters must be notified after each change. Index 0 of each list is a synthetic "全部"
     * entry, so row n holds model item n-1.
     */
    private final List<LocationBean> mProvinceList = new ArrayList<>();
    private final List<LocationBean.CityBean> mCityList = new ArrayList<>();
    private final List<LocationBean.CityBean.SiteBean> mAreaList = new ArrayList<>();
    /**
     * Selected row in each adapter, -1 when nothing is chosen. They are used both to refresh the
     * previously highlighted row and to look up coordinates in commit().
     */
    private int pPosition = -1;
    private int cPosition = -1;
    private int aPosition = -1;
    /**
     * Codes of the chosen province, city and district; the city and district codes are nulled
     * whenever a higher level is chosen again.
     */
    private String pSid;
    private String cSid;
    private String aSid;
    private boolean needSearchBack;
    private boolean needTopBar;
    private String defaultCode;
    private boolean isNeedSearch;

    /**
     * @param defaultSid 需要显示的默认地区
     */
    public static void start(Activity activity, int requestCode, String defaultSid, boolean isNeedSearch, boolean needTopBar, boolean needSearchBack, boolean needNowLoc) {
        // The result arrives in the caller's onActivityResult under requestCode. defaultSid may be
        // null or empty, in which case no level is preselected.
        Intent intent = new Intent(activity, LocationSelectWithAllActivity.class);
        intent.putExtra(ARG_DEFAULT_AREA, defaultSid);
        intent.putExtra(ARG_NEED_SEARCH, isNeedSearch);
        intent.putExtra(ARG_NEED_TOPBAR, needTopBar);
        intent.putExtra(ARG_NEED_SEARCH_BACK, needSearchBack);
        intent.putExtra(ARG_NEED_NOW_LOCATION, needNowLoc);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView() must run before initData(), because initData() uses mHud, the adapters and
        // the tab layout that initView() creates.
        setContentView(R.layout.activity_location_selected);
        initView();
        initData();
    }

    public void initData() {
        Intent intent = getIntent();
        // Every flag defaults to false when absent except the top bar, which is shown unless
        // ARG_NEED_TOPBAR is passed as false.
        needNowLocation = intent.getBooleanExtra(ARG_NEED_NOW_LOCATION, false);
        needSearchBack = intent.getBooleanExtra(ARG_NEED_SEARCH_BACK, false);
        needTopBar = intent.getBooleanExtra(ARG_NEED_TOPBAR, true);
        defaultCode = intent.getStringExtra(ARG_DEFAULT_AREA);
        isNeedSearch = intent.getBooleanExtra(ARG_NEED_SEARCH, false);
        // When the shared location list is null or empty, a HUD is shown while the model loads.
        // The callback posts back with runOnUiThread, and the isFinishing() check skips filling
        // the lists and dismissing the HUD once the activity is closing.
        if (LocationModelImpl.getInstance().getLocationList() == null || LocationModelImpl.getInstance().getLocationList().size() == 0) {
            mHud.show();
            LocationModelImpl.getInstance().initLocation(new LocationModelImpl.CompleteCallback() {
                @Override
                public void initSuccess() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (isFinishing()) return;
                            initSelectedStatus();
                            mHud.dismiss();
                        }
                    });
                }
            });
        } else {
            initSelectedStatus();
        }

        // The search bar only appears with ARG_NEED_SEARCH. The current-location text is filled
        // only when GpsManager has a saved district, and it is shown as the full name built by
        // getAllLocationName.
        if (isNeedSearch) {
            rlSearch.setVisibility(View.VISIBLE);
            tvSearch.setVisibility(View.GONE);
            etSearch.setHint("输入城市名查询");
            if (!TextUtils.isEmpty(GpsManager.getInstance().getSaveDistrict())) {
                tvNowLocation.setText(LocationModelImpl.getInstance().getAllLocationName(GpsManager.getInstance().getSaveDistrict()));
            }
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

    }

    /**
     * 地区选择回显
     */
    public void initSelectedStatus() {
        // With no default code, only the province list is filled (with "全部" prepended) and only
        // the province tab exists. The city and district tabs are added later by the click
        // handlers.
        if (TextUtils.isEmpty(defaultCode)) {     //默认值为空
            LocationBean locationBean = new LocationBean();
            locationBean.setSname("全部");
            mProvinceList.add(locationBean);
            mProvinceList.addAll(LocationModelImpl.getInstance().getLocationList());
            mProvinceAdapter.notifyDataSetChanged();
            tabLayout.addTab(tabLayout.newTab().setText("省份"));   //添加省份bar
            tabLayout.getTabAt(0).select();
        } else {
            //默认值不为空
            LocationBean locationBean;
            // Restores a default selection. The model returns each level's code, name and index
            // within its own list, and each index is shifted by one for the "全部" row. Example: a
            // province at model index 3 is row 4 in mProvinceList.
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

            locationBean = new LocationBean();
            locationBean.setSname("全部");
            mProvinceList.add(locationBean);
            mProvinceList.addAll(LocationModelImpl.getInstance().getLocationList());
            mProvinceAdapter.setSelected(pPosition + 1);
            mProvinceAdapter.notifyDataSetChanged();
            ((LinearLayoutManager) rvProvince.getLayoutManager()).scrollToPositionWithOffset(pPosition + 1, 0);
            // Tabs are added one level at a time. An empty city and district code stops at the
            // province tab, and an empty district code stops at the city tab. The last tab added
            // is the one selected, which makes its list visible.
            tabLayout.addTab(tabLayout.newTab().setText("省份"));
            if (TextUtils.isEmpty(cSid) && TextUtils.isEmpty(aSid)) {
                tabLayout.getTabAt(0).select();
            } else {
                LocationBean.CityBean cityBean = new LocationBean.CityBean();
                cityBean.setSname("全部");
                mCityList.add(cityBean);
                // The city list comes from the restored province row, so pPosition + 1 must point
                // into mProvinceList, which was filled just above.
                mCityList.addAll(mProvinceList.get(pPosition + 1).getCity());
                mCityAdapter.setSelected(cPosition + 1);
                mCityAdapter.notifyDataSetChanged();
                ((LinearLayoutManager) rvCity.getLayoutManager()).scrollToPositionWithOffset(cPosition + 1, 0);
                tabLayout.addTab(tabLayout.newTab().setText("城市"));

                if (TextUtils.isEmpty(aSid)) {
                    tabLayout.getTabAt(1).select();
                } else {
                    LocationBean.CityBean.SiteBean siteBean = new LocationBean.CityBean.SiteBean();
                    siteBean.setSname("全部");
                    mAreaList.add(siteBean);
                    mAreaList.addAll(mCityList.get(cPosition + 1).getSite());
                    mAreaAdapter.setSelected(aPosition + 1);
                    mAreaAdapter.notifyDataSetChanged();
                    ((LinearLayoutManager) rvArea.getLayoutManager()).scrollToPositionWithOffset(aPosition + 1, 0);
                    tabLayout.addTab(tabLayout.newTab().setText("区县"));
                    tabLayout.getTabAt(2).select();
                }
            }
            // After restoration the positions are moved to adapter row numbers. Later
            // notifyItemChanged calls and the list lookups in commit() then index the same rows
            // that the adapters highlight.
            pPosition++;
            cPosition++;
            aPosition++;
        }
    }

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
        // One HUD instance is created here and reused by initData() for the loading state.
        mHud = HUDUtils.create(this);

        searchResultAdapter = new SearchResultAdapter();
        rvSearch.setLayoutManager(new LinearLayoutManager(this));
        rvSearch.setAdapter(searchResultAdapter);

        rvProvince.setLayoutManager(new LinearLayoutManager(this));
        rvCity.setLayoutManager(new LinearLayoutManager(this));
        rvArea.setLayoutManager(new LinearLayoutManager(this));
        mProvinceAdapter = new ProvinceLocationAdapter();
        mCityAdapter = new CityLocationAdapter();
        mAreaAdapter = new AreaLocationAdapter();
        // Each adapter is given the activity's own list object, so later clear/add calls on these
        // lists change what the adapters show.
        mProvinceAdapter.setListData(mProvinceList);
        mCityAdapter.setListData(mCityList);
        mAreaAdapter.setListData(mAreaList);
        rvProvince.setAdapter(mProvinceAdapter);
        rvCity.setAdapter(mCityAdapter);
        rvArea.setAdapter(mAreaAdapter);

        mProvinceAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<LocationBean>() {
            @Override
            public void onItemClick(LocationBean item, int position) {
                onClickProvinceItem(item, position);
            }
        });

        mCityAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<LocationBean.CityBean>() {
            @Override
            public void onItemClick(LocationBean.CityBean item, int position) {
                onClickCityItem(item, position);
            }
        });

        mAreaAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<LocationBean.CityBean.SiteBean>() {
            @Override
            public void onItemClick(LocationBean.CityBean.SiteBean item, int position) {
                onClickAreaItem(item, position);
            }
        });

        // Tab index maps directly to level: 0 province, 1 city, 2 district. Selecting a tab shows
        // only that level's list and rebinds it. Reselecting or unselecting does nothing.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                switch (position) {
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
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit runs a search on the model with the whole text. A null result keeps
                // the previous results in the adapter. Empty text hides both the result list and
                // the clear button.
                if (!TextUtils.isEmpty(etSearch.getText().toString())) {
                    List<LocSearchBean> searchResultList = LocationModelImpl.getInstance().getSearchResultList(etSearch.getText().toString());
                    if (searchResultList != null) {
                        searchResultAdapter.setListData(searchResultList);
                        searchResultAdapter.notifyDataSetChanged();
                    }
                    imgDelete.setVisibility(View.VISIBLE);
                    rvSearch.setVisibility(View.VISIBLE);
                } else {
                    rvSearch.setVisibility(View.GONE);
                    imgDelete.setVisibility(View.GONE);
                }
            }
        });

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyBoardUtils.hideInputForce(LocationSelectWithAllActivity.this);
                finish();
            }
        });

        searchResultAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<LocSearchBean>() {
            @Override
            public void onItemClick(LocSearchBean item, int position) {
                // Focus moves to the search container before the keyboard is hidden, so the edit
                // text no longer holds input focus.
                rlSearch.requestFocus();
                KeyBoardUtils.hideInputForce(LocationSelectWithAllActivity.this);

                // A search hit is replayed as ordinary clicks from the top level down. The
                // province click must run first because it refills mCityList, and the city click
                // refills mAreaList, so each later indexOf searches a list that has just been
                // rebuilt. On a district hit the area click commits and finishes, so the result
                // list is not hidden there.
                if (item.level == 1) {
                    onClickProvinceItem(item.locationBean, mProvinceList.indexOf(item.locationBean));
                    rvSearch.setVisibility(View.GONE);
                } else if (item.level == 2) {
                    onClickProvinceItem(item.locationBean, mProvinceList.indexOf(item.locationBean));
                    onClickCityItem(item.cityBean, mCityList.indexOf(item.cityBean));
                    rvSearch.setVisibility(View.GONE);
                } else {
                    onClickProvinceItem(item.locationBean, mProvinceList.indexOf(item.locationBean));
                    onClickCityItem(item.cityBean, mCityList.indexOf(item.cityBean));
                    onClickAreaItem(item.siteBean, mAreaList.indexOf(item.siteBean));
                }

            }
        });

        ltNowLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyBoardUtils.hideInputForce(LocationSelectWithAllActivity.this);
                Intent intent = new Intent();
                // Uses the saved district as the result code; if GpsManager has none, the click
                // does nothing and the screen stays open.
                aSid = GpsManager.getInstance().getSaveDistrict();
                if (TextUtils.isEmpty(aSid)) return;
                aName = tvNowLocation.getText().toString();
                // The branch depends on the displayed name. For a name like "P-C-A", removing the
                // first dash leaves "PC-A", which still contains a dash, so three levels are
                // reported. "P-C" becomes "PC", so only province and city are reported, with the
                // district code used as the city code. The literal code 710000 is matched first
                // and reports a province only.
                if (TextUtils.equals("710000", aSid)) {
                    intent.putExtra(RESULT_P, "710000");
                } else if (aName.replaceFirst("-", "").contains("-")) {
                    intent.putExtra(RESULT_P, LocationModelImpl.getInstance().getProvinceCode(aSid));
                    intent.putExtra(RESULT_C, GpsManager.getInstance().getSaveCity());
                    intent.putExtra(RESULT_A, aSid);
                } else {
                    intent.putExtra(RESULT_CODE, aSid);
                    intent.putExtra(RESULT_P, LocationModelImpl.getInstance().getProvinceCode(aSid));
                    intent.putExtra(RESULT_C, aSid);
                }
                // Whatever branch ran, RESULT_CODE ends up as the saved district, and the name and
                // coordinates come from the displayed text and GpsManager.
                intent.putExtra(RESULT_CODE, aSid);
                intent.putExtra(RESULT_NAME, tvNowLocation.getText().toString());
                intent.putExtra(RESULT_LA, GpsManager.getInstance().getLatitude());
                intent.putExtra(RESULT_LO, GpsManager.getInstance().getLongitude());
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires afterTextChanged with empty input, which hides the
                // result list and this button. The keyboard is then reopened on the search field.
                etSearch.setText("");
                etSearch.requestFocus();
                KeyBoardUtils.showInput(LocationSelectWithAllActivity.this, etSearch);
            }
        });

    }

    /**
     * 点击省
     *
     * @param item 省实体类
     */
    private void onClickProvinceItem(LocationBean item, int position) {

        // Choosing a province replaces the displayed path with the province name alone. It clears
        // any city and district already chosen, so commit() cannot mix levels from different
        // provinces.
        pSid = item.getSid();
        pName = item.getSname();
        tvSelected.setText(pName);
        mProvinceAdapter.setSelected(position);
        // The old pPosition is refreshed before it is overwritten, so the previously highlighted
        // row is redrawn without the highlight.
        mProvinceAdapter.notifyItemChanged(pPosition);
        mProvinceAdapter.notifyItemChanged(position);
        pPosition = position;

        ((LinearLayoutManager) rvProvince.getLayoutManager()).scrollToPositionWithOffset(pPosition, 0);

        cName = null;
        cSid = null;

        aName = null;
        aSid = null;
        // Names containing 台湾 and the "全部" row end the selection here: commit() returns a
        // province-only or all-regions result without showing cities.
        if (pName.contains("台湾") || TextUtils.equals(pName, "全部")) {
            commit();
            return;
        }
        // Resets the city level: no city selected, and the list rebuilt as "全部" followed by this
        // province's cities, scrolled back to the top.
        cPosition = -1;
        mCityAdapter.setSelected(-1);
        mCityList.clear();
        LocationBean.CityBean cityBean = new LocationBean.CityBean();
        cityBean.setSname("全部");
        mCityList.add(cityBean);
        mCityList.addAll(item.getCity());
        mCityAdapter.notifyDataSetChanged();
        ((LinearLayoutManager) rvCity.getLayoutManager()).scrollToPositionWithOffset(0, 0);

        // A district tab left from an earlier choice is removed and its list cleared, so tab 2 can
        // only exist for the current city.
        if (tabLayout.getTabAt(2) != null) {
            mAreaList.clear();
            tabLayout.removeTabAt(2);
        }

        if (tabLayout.getTabAt(1) == null) {
            tabLayout.addTab(tabLayout.newTab().setText("城市"));
        }

        // The tab switch runs 250 ms later through a Handler on the current thread's looper.
        // Selecting tab 1 fires onTabSelected, which shows the city list.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                tabLayout.getTabAt(1).select();
            }
        }, 250);

    }

    /**
     * False after a city with no districts was chosen. commit() checks it before the "全部" branches
     * and then returns a city-level result.
     */
    boolean needSelectArea = true;

    /**
     * 点击市
     *
     * @param item 市实体类
     */
    private void onClickCityItem(LocationBean.CityBean item, int position) {

        cSid = item.getSid();
        cName = item.getSname();
        // pName is expected to be set already, by a province click or by the restore in
        // initSelectedStatus(), since it is joined into the displayed path.
        tvSelected.setText(pName + "-" + cName);
        mCityAdapter.setSelected(position);
        mCityAdapter.notifyItemChanged(cPosition);
        mCityAdapter.notifyItemChanged(position);
        cPosition = position;

        ((LinearLayoutManager) rvCity.getLayoutManager()).scrollToPositionWithOffset(cPosition, 0);

        aName = null;
        aSid = null;

        // The city "全部" row commits at province level, using pSid and the province's coordinates.
        if (TextUtils.equals(cName, "全部")) {
            commit();
            return;
        }
        // A city with a null or empty district list cannot go deeper, so it commits a city-level
        // result through the needSelectArea flag.
        if (item.getSite() == null || item.getSite().size() == 0) {
            needSelectArea = false;
            commit();
            return;
        }
        needSelectArea = true;

        // Resets the district level the same way the province click resets cities: "全部" first,
        // then the city's districts, with nothing selected.
        aPosition = -1;
        mAreaAdapter.setSelected(-1);
        mAreaList.clear();
        LocationBean.CityBean.SiteBean siteBean = new LocationBean.CityBean.SiteBean();
        siteBean.setSname("全部");
        mAreaList.add(siteBean);
        mAreaList.addAll(item.getSite());
        mAreaAdapter.notifyDataSetChanged();
        ((LinearLayoutManager) rvArea.getLayoutManager()).scrollToPositionWithOffset(0, 0);

        // The district tab is added only if missing, because restoring or re-clicking a city
        // within the same province may have created it already.
        if (tabLayout.getTabAt(2) == null) {
            tabLayout.addTab(tabLayout.newTab().setText("区县"));
        }

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                tabLayout.getTabAt(2).select();
            }
        }, 250);

    }

    /**
     * 点击县
     *
     * @param item 县实体类
     */
    private void onClickAreaItem(LocationBean.CityBean.SiteBean item, int position) {
        // Choosing a district always finishes the activity. The "全部" row leads to a city-level
        // result in commit(), and any other row leads to a full three-level result.
        aSid = item.getSid();
        aName = item.getSname();
        tvSelected.setText(pName + "-" + cName + "-" + aName);
        mAreaAdapter.setSelected(position);
        mAreaAdapter.notifyItemChanged(aPosition);
        mAreaAdapter.notifyItemChanged(position);
        aPosition = position;

        commit();
    }

    /**
     * 刷新列表显示
     */
    private void refreshRecyclerView(int position) {
        // Only the list for the selected level is visible, and the other two are hidden. Values
        // other than 0–2 change nothing.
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
        }
    }

    /**
     * 结果返回处理
     */
    public void commit() {
        // Branch order decides the result level. 台湾 is checked first, then a city without
        // districts, then "全部" at each level from the top down, and finally a full district
        // choice. Example: pName "P", cName "全部" returns name "P", code pSid and the province
        // row's coordinates.
        Intent intent = new Intent();
        if (pName.contains("台湾")) {
            intent.putExtra(RESULT_NAME, pName);
            intent.putExtra(RESULT_CODE, pSid);
            intent.putExtra(RESULT_P, pSid);

            intent.putExtra(RESULT_LA, mProvinceList.get(pPosition).getLa());
            intent.putExtra(RESULT_LO, mProvinceList.get(pPosition).getLo());

            setResult(RESULT_OK, intent);
        } else if (!needSelectArea) {
            // City-level result for a city that has no districts. Coordinates come from the city
            // row at cPosition.
            intent.putExtra(RESULT_NAME, pName + "-" + cName);
            intent.putExtra(RESULT_CODE, cSid);
            intent.putExtra(RESULT_P, pSid);
            intent.putExtra(RESULT_C, cSid);

            intent.putExtra(RESULT_LA, mCityList.get(cPosition).getLa());
            intent.putExtra(RESULT_LO, mCityList.get(cPosition).getLo());

            setResult(RESULT_OK, intent);
        } else if (TextUtils.equals(pName, "全部")) {    //判断是否直接返回全国
            // The all-regions result carries only the name "全部地区", with no codes or coordinates,
            // so callers must handle the missing extras.
            intent.putExtra(RESULT_NAME, "全部地区");
            setResult(RESULT_OK, intent);
        } else if (TextUtils.equals(cName, "全部")) {    //省一级
            // Province-level result: RESULT_CODE and RESULT_P both hold the province code.
            intent.putExtra(RESULT_NAME, pName);
            intent.putExtra(RESULT_CODE, pSid);
            intent.putExtra(RESULT_P, pSid);

            intent.putExtra(RESULT_LA, mProvinceList.get(pPosition).getLa());
            intent.putExtra(RESULT_LO, mProvinceList.get(pPosition).getLo());

            setResult(RESULT_OK, intent);
        } else if (TextUtils.equals(aName, "全部")) {    //城市一级
            // The district "全部" row gives the same extras as the no-district city branch: the city
            // code as RESULT_CODE, with coordinates from the city row.
            intent.putExtra(RESULT_NAME, pName + "-" + cName);
            intent.putExtra(RESULT_CODE, cSid);
            intent.putExtra(RESULT_P, pSid);
            intent.putExtra(RESULT_C, cSid);

            intent.putExtra(RESULT_LA, mCityList.get(cPosition).getLa());
            intent.putExtra(RESULT_LO, mCityList.get(cPosition).getLo());

            setResult(RESULT_OK, intent);
        } else {
            // Full selection: RESULT_CODE equals RESULT_A, and the coordinates come from the
            // district row at aPosition.
            intent.putExtra(RESULT_NAME, pName + "-" + cName + "-" + aName);
            intent.putExtra(RESULT_CODE, aSid);
            intent.putExtra(RESULT_P, pSid);
            intent.putExtra(RESULT_C, cSid);
            intent.putExtra(RESULT_A, aSid);

            intent.putExtra(RESULT_LA, mAreaList.get(aPosition).getLa());
            intent.putExtra(RESULT_LO, mAreaList.get(aPosition).getLo());

            setResult(RESULT_OK, intent);
        }
        // The activity finishes in every branch, so each path through commit() ends the selection
        // screen.
        finish();
    }

}
