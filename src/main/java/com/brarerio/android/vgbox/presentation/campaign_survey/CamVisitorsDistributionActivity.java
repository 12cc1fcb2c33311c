/*
 * Shows a campaign's visitors as markers on an AMap map, starting from a JSON list passed in the
 * intent. initView reads the intent extras and either draws every visitor, or shows the time bar
 * and draws only those that pass the range filter. Each tab click clears the map, refilters
 * locally and asks CampaignVisitorsPresenter for page 1 again. The presenter answers through the
 * CampaignVisitorsContract.View callbacks, and getVisitorsSuccess merges the reply into
 * mVisitorsList and reapplies the last range. The map view must receive the activity's lifecycle
 * calls, and initMap must run before any marker is added because it sets aMap.
 */
package com.brarerio.android.vgbox.presentation.campaign_survey;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.BindViews;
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
import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.mine.OrgVisitor.VisitorRefreshEvent;
import com.brarerio.android.vgbox.bean.CampaignVisitorsBean;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CamVisitorsDistributionActivity extends BaseActivity implements CampaignVisitorsContract.View {
    /**
     * Intent extra keys read in initView; VISITORS_LIST carries the visitor list as a JSON string
     * and VISITOR_NO selects "00" or "01".
     */
    public static final String CAM_TITLE = "cam_title";
    public static final String NID = "nid";
    public static final String VISITORS_LIST = "visitors_list";
    public static final String VISITOR_NO = "visitor_no";

    @BindView(R.id.mv_visitors_distribution)
    MapView mMapView;
    @BindView(R.id.tv_campaign_title)
    TextView mTvCamTitle;
    @BindView(R.id.ll_top_bar)
    LinearLayout llTopBar;    //顶部筛选显隐布局

    /**
     * Parallel to lines: index 0 to 3 is week, month, three months and year, and resetViews uses
     * the same index into both arrays, so the order must match.
     */
    @BindViews({R.id.tv_one_week, R.id.tv_one_month, R.id.tv_three_month, R.id.tv_one_year})
    TextView[] timeViews;
    @BindViews({R.id.line_one_week, R.id.line_one_month, R.id.line_three_month, R.id.line_one_year})
    View[] lines;


    private String mTime = "00"; //00：最近一周，01：最近一月,02:最近三月,03:最近一年
    /**
     * Read from preferences when the activity object is built, before onCreate; expected as
     * "longitude,latitude", the same layout showMarkers parses.
     */
    private String mGps = (String) PreferenceUtil.get(Constants.KEY_NORMAL_GPS_INFO, Constants.DEFAULT_GPS_INFO);

    /**
     * Captured once at construction, so every filter measures visitor times against the moment the
     * screen was opened, not the moment of the click.
     */
    private String currentTime = TimeUtil.getDateWithFormater("yyyy-MM-dd HH:mm:ss");

    private AMap aMap;
    private KProgressHUD mHud;
    private String nid;             //活动id
    private String visitorNo;       //00:不显示顶部时间筛选，
    //                                01:显示顶部时间筛选
    private List<CampaignVisitorsBean.ListBean> mVisitorsList;//拜访者列表集合
    private Unbinder unbinder;
    private CampaignVisitorsContract.Presenter mPresenter;

    /**
     * ButterKnife resolves this color during binding; resetViews uses it for the chosen tab's
     * text.
     */
    @BindColor(R.color.color_001)
    int selected;

    /**
     * Last range passed to getFilterList, reused by getVisitorsSuccess to refilter after a reload;
     * it stays 0 until getFilterList first runs.
     */
    private int filterType;   //筛选时间类型


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cam_visitors_distribution);
        unbinder = ButterKnife.bind(this);
        // The map view needs onCreate with the saved state before initMap calls getMap.
        mMapView.onCreate(savedInstanceState);
        initMap();
        initView();
        startLocationByGps();
    }


    private void initData() {
    }
   /**根据筛选条件获取拜访者集合*/
    private void getFilterList(int filterType) {
        this.filterType = filterType;
        List<CampaignVisitorsBean.ListBean> filterList = new ArrayList<>();
        for (int i = 0; i < mVisitorsList.size(); i++) {
            long[] result = TimeUtil.getDistanceTimes(currentTime, mVisitorsList.get(i).getLasttime());
            if (result[0] < filterType) {
                filterList.add(mVisitorsList.get(i));
            }
        }
        showMarkers(filterList);
    }

    private void initMap() {
        // The map is fetched only once; later calls keep the same instance.
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);
        aMap.getUiSettings().setTiltGesturesEnabled(false);

        // The stroke and fill colors below are fully transparent, so the accuracy circle is
        // invisible and only the gps icon is drawn.
        MyLocationStyle myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.myLocationType(5);
        myLocationStyle.interval(2000);
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        myLocationStyle.showMyLocation(true);
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.gps));
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(false);
        aMap.getUiSettings().setRotateGesturesEnabled(false);  //禁用旋转手势
        aMap.getUiSettings().setZoomControlsEnabled(false);    //隐藏默认的缩放按钮
        aMap.getUiSettings().setZoomGesturesEnabled(true);      //允许通过手势缩放地图


    }

    private void initView() {
        // The presenter's constructor calls setPresenter with itself, so mPresenter is set twice
        // to the same object.
        mPresenter = new CampaignVisitorsPresenter(this);

        nid = getIntent().getStringExtra(NID);
        visitorNo = getIntent().getStringExtra(VISITOR_NO);
        String campaign_title = getIntent().getStringExtra(CAM_TITLE);
        if (!StringUtils.isEmptyString(campaign_title)) {
            mTvCamTitle.setText(campaign_title);
        }
        String visitors_list = getIntent().getStringExtra(VISITORS_LIST);
        // Gson parses the JSON extra into a list; the TypeToken subclass keeps the element type,
        // which plain List.class would lose.
        mVisitorsList = new Gson().fromJson(visitors_list, new TypeToken<List<CampaignVisitorsBean.ListBean>>() {
        }.getType());
        // Highlights the week tab, matching the 7 passed to getFilterList below.
        resetViews(0);
        // With "00" every visitor is drawn and the time bar is hidden; with "01" the bar is shown
        // and the one-week filter applies; any other value draws nothing and leaves the bar as
        // laid out.
        if (visitorNo.equals("00")) {//不显示顶部时间筛选
            llTopBar.setVisibility(View.GONE);
            showMarkers(mVisitorsList);
        } else if (visitorNo.equals("01")) {//显示顶部时间筛选
            llTopBar.setVisibility(View.VISIBLE);
            getFilterList(7);

        }
    }

    /**
     * Turns every tab black with its underline hidden, then colors and underlines only the tab at
     * index, which must be 0 to 3.
     */
    private void resetViews(int index) {
        for (int i = 0; i < timeViews.length; i++) {
            timeViews[i].setTextColor(Color.BLACK);
            lines[i].setVisibility(View.INVISIBLE);
        }
        timeViews[index].setTextColor(selected);
        lines[index].setVisibility(View.VISIBLE);
    }

    /**
     * Adds markers on top of whatever is already on the map. Each gps string is split on commas as
     * longitude then latitude, so "116.40,39.90" gives LatLng(39.90, 116.40); entries that are
     * empty or have fewer than two parts are skipped.
     */
    private void showMarkers(final List<CampaignVisitorsBean.ListBean> visitorsList) {

        // Marker changes go through the UI thread; runOnUiThread runs the block at once when
        // already there and queues it otherwise, which keeps it after an aMap.clear queued
        // earlier.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < visitorsList.size(); i++) {
                    String gps = visitorsList.get(i).getGps();
                    if (!TextUtils.isEmpty(gps)) {
                        String[] vis = gps.split(",");
                        if (vis.length > 1) {
                            LatLng latLng = new LatLng(Double.parseDouble(vis[1]), Double.parseDouble(vis[0]));
                            aMap.addMarker(new MarkerOptions().position(latLng)
                                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.location_fangke)));
                        }

                    }
                }
            }
        });
    }


    @OnClick({R.id.tv_one_week, R.id.tv_one_month, R.id.tv_three_month, R.id.tv_one_year, R.id.iv_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_one_week:
                aMap.clear();
                mTime = "00";
                resetViews(0);
                getFilterList(7);
                mPresenter.loadCampaignVisitorsInfo(false);
                EventBus.getDefault().post(new VisitorRefreshEvent("01"));
                break;
            case R.id.tv_one_month:
                aMap.clear();
                mTime = "01";
                resetViews(1);
                getFilterList(30);
                mPresenter.loadCampaignVisitorsInfo(false);
                EventBus.getDefault().post(new VisitorRefreshEvent("01"));
                break;
            case R.id.tv_three_month:
                aMap.clear();
                mTime = "02";
                resetViews(2);
                getFilterList(90);
                mPresenter.loadCampaignVisitorsInfo(false);
                EventBus.getDefault().post(new VisitorRefreshEvent("01"));
                break;
            case R.id.tv_one_year:
                aMap.clear();
                mTime = "03";
                resetViews(3);
                getFilterList(365);
                mPresenter.loadCampaignVisitorsInfo(false);
                EventBus.getDefault().post(new VisitorRefreshEvent("01"));
                break;
            case R.id.iv_finish:
                onBackPressed();
                break;
        }
    }

    /**
     * Centers the camera on the stored position at zoom 14 after a one-second delay, on a Handler
     * tied to the thread running onCreate. An empty value, or one without a comma, leaves the
     * camera where it is.
     */
    private void startLocationByGps() {
        if (!TextUtils.isEmpty(mGps)) {
            String[] vis = mGps.split(",");
            if (vis.length > 1) {
                final LatLng location = new LatLng(Double.parseDouble(vis[1]), Double.parseDouble(vis[0]));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 14));
                    }
                }, 1000);
            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a visible HUD before the window is torn down.
        showLoading(false);
        mMapView.onDestroy();
        // Clears the ButterKnife bindings; the view fields are null after this.
        unbinder.unbind();
    }

    @Override
    public void showLoading(boolean show) {
        if (!show) {
            if (mHud != null && mHud.isShowing()) {
                mHud.dismiss();
            }
            return;
        }
        if (mHud == null) {
            mHud = HUDUtils.create(this);
        }
        mHud.show();
    }

    @Override
    public void setPresenter(CampaignVisitorsContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void loadComplete() {
        if (isFinishing())
            return;
        if (mHud != null && mHud.isShowing()) {
            mHud.dismiss();
        }
    }

    @Override
    public void noData() {

    }

    @Override
    public void noMoreData() {

    }

    @Override
    public String getCampaignId() {
        return nid;
    }

    /**
     * Sent by the presenter as the "apptype" request value.
     */
    @Override
    public String getAppType() {
        return "APP";
    }

    @Override
    public void getTotalCount(int totalCount) {

    }

    @Override
    public void getVisitorsFail(String errmsg) {
        ToastUtil.toastCenter(CamVisitorsDistributionActivity.this, errmsg);
    }

    @Override
    public void getVisitorsSuccess(@NonNull List<CampaignVisitorsBean.ListBean> list, boolean isRefresh) {
        if (isRefresh) {//下拉刷新
            mVisitorsList.clear();
        }
        mVisitorsList.addAll(list);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                aMap.clear();
            }
        });
        getFilterList(filterType);
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

}
