/*
 * Shows visitor locations as clustered markers on an AMap map. onCreate binds the views, prepares
 * the map and reads the launch extras. In mode "00" it plots a passed list of locations directly;
 * in mode "01" it shows a time-range bar and asks the presenter for locations. getGPSSuccess, the
 * contract's location callback, rebuilds the point list and redraws the clusters. The activity
 * also supplies the node id and time window through the contract's getters, and acts as the
 * cluster renderer that picks each background by cluster size.
 */
package com.brarerio.android.vgbox.activity.mine.OrgVisitor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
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
import com.amap.api.maps.model.MyLocationStyle;
import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.mine.OrgVisitor.amap.ClusterItem;
import com.brarerio.android.vgbox.activity.mine.OrgVisitor.amap.ClusterOverlay;
import com.brarerio.android.vgbox.activity.mine.OrgVisitor.amap.ClusterRender;
import com.brarerio.android.vgbox.activity.mine.OrgVisitor.amap.RegionItem;
import com.brarerio.android.vgbox.bean.HomePageUpdateRviscntBean;
import com.brarerio.android.vgbox.bean.HomePageUpdateVisgpscntBean;
import com.brarerio.android.vgbox.bean.HomePageVisitorBean;
import com.brarerio.android.vgbox.bean.NewsVisitorBean;
import com.brarerio.android.vgbox.bean.NewsVisitorNewsBean;
import com.brarerio.android.vgbox.bean.VisitorGPSBean;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.util.ViewUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VisitorDistributionActivity extends BaseActivity implements OrgVisitorContact.View, ClusterRender {

    /**
     * Intent extra keys. In mode "00" the launcher must pass a serialized, non-empty location list
     * under VISITOR_BEAN, because initView reads its first element.
     */
    public static final String VISITOR_BEAN="visitor_bean";
    public static final String VISITOR_TITLE ="visitor_title";
    public static final String VISITOR_NO="visitor_no";
    public static final String VISITOR_TYPE="visitor_type";
    public static final String NID="nid";

    @BindView(R.id.mv_visitors_distribution)
    MapView mMapView;
    @BindView(R.id.tv_campaign_title)
    TextView mTvCamTitle;
    @BindViews({R.id.line_one_week,R.id.line_one_month,R.id.line_three_month,R.id.line_one_year})
    View[] lines;
    @BindViews({R.id.tv_one_week,R.id.tv_one_month,R.id.tv_three_month,R.id.tv_one_year})
    TextView[] timeViews;
    @BindView(R.id.ll_top_bar)
    LinearLayout llTopBar;
    /**
     * Text color of the selected range tab; resetViews paints every other tab black.
     */
    @BindColor(R.color.color_001)
    int selected;
    Unbinder unbinder;

    private KProgressHUD kProgressHUD;
    private OrgVisitorContact.Presenter presenter;
    private AMap aMap;
    /**
     * Read from preferences once, when the activity object is built, with the constant as
     * fallback. In mode "01" the camera is centered here.
     */
    private String mGps = (String) PreferenceUtil.get(Constants.KEY_NORMAL_GPS_INFO, Constants.DEFAULT_GPS_INFO);
    private List<VisitorDistributionBean> visitorBeanList;
    private String visitorTitle;
    //0:地图，1:刷新
    private String visitorNo;
    private String visitorType;
    private String nid;
    /**
     * Number of days back from today that the fetch covers. It is always 7, 30, 90 or 365, set by
     * the tab handlers; the starting value of 7 matches tab 0, which is selected at start.
     */
    private int filterType =7;
    /**
     * Fixed to the date the activity was created, in yyyy-MM-dd form, and returned by getEndTime.
     */
    private String endTime = TimeUtil.getDateWithFormater("yyyy-MM-dd");
    /**
     * Collects cluster items across showMarkers calls. It is emptied only in getGPSSuccess, when a
     * previous visitor list exists.
     */
    private List<ClusterItem> clusterItemList=new ArrayList<>();
    private ClusterOverlay clusterOverlay;
    //用于存放之前申明的圆形对象，每个对象对应不同的数字，用于存放在界面动态部分所需的背景
    private Map<Integer, Drawable> mBackDrawAbles = new HashMap<Integer, Drawable>();

    /**
     * 根据指定的半径和背景颜色值生成圆形背景
     */
    private Bitmap drawCircle(int radius, int color) {
        // Creates a square bitmap twice the radius wide. A full 360-degree arc drawn with the
        // center included fills a disc that touches all four edges. For example, radius 60 gives a
        // 120 by 120 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(radius * 2, radius * 2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        RectF rectF = new RectF(0, 0, radius * 2, radius * 2);
        paint.setColor(color);
        canvas.drawArc(rectF, 0, 360, true, paint);
        return bitmap;
    }

    /**
     * Must run before initView and refreshVisitor, which read the presenter, the progress HUD and
     * the extras set here.
     */
    private void initData() {

        presenter = new OrgVisitorPresenter(this);
        kProgressHUD = HUDUtils.create(this);

        Intent intent = getIntent();
        visitorBeanList= (List<VisitorDistributionBean>)intent.getSerializableExtra(VISITOR_BEAN);
        visitorTitle=intent.getStringExtra(VISITOR_TITLE);
        visitorNo=intent.getStringExtra(VISITOR_NO);
        visitorType=intent.getStringExtra(VISITOR_TYPE);
        nid=intent.getStringExtra(NID);
    }
    /**
     * 初始化地图
     */
    private void initMap() {

        // The map is fetched only when not yet set, so calling this again reuses the same map
        // object.
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        aMap.setMapType(1);
        aMap.getUiSettings().setTiltGesturesEnabled(false);
        MyLocationStyle style = new MyLocationStyle();
        style.myLocationType(5);
        style.interval(2000);
        style.myLocationType(1);
        style.showMyLocation(true);
        style.strokeColor(Color.argb(0, 0, 0, 0));
        style.radiusFillColor(Color.argb(0, 0, 0, 0));
        style.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.gps));
        aMap.setMyLocationStyle(style);
        // The location style is configured, but showing the user's own location stays switched
        // off.
        aMap.setMyLocationEnabled(false);
        //禁用旋转
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        //不显示地图缩放按钮
        aMap.getUiSettings().setZoomControlsEnabled(false);
        //启用缩放手势
        aMap.getUiSettings().setZoomGesturesEnabled(true);
    }

    private void initView() {
        mTvCamTitle.setText(visitorTitle);
        // Mode "00" plots the passed list at once and centers on its first entry, so that list
        // must hold at least one element. Mode "01" only centers on the stored GPS and leaves
        // plotting to the fetch started in refreshVisitor. Any other mode does neither.
        if(TextUtils.equals(visitorNo,"00")){
            llTopBar.setVisibility(View.GONE);
            showMarkers(visitorBeanList);
            startLocationByGps(visitorBeanList.get(0).getGps());
            return;
        }
        if(TextUtils.equals(visitorNo,"01")){
            llTopBar.setVisibility(View.VISIBLE);
            resetViews(0);
            startLocationByGps(mGps);
            return;
        }
    }

    /**
     * 刷新访客
     */
    private void refreshVisitor(){
        // Only mode "01" fetches, and visitorType then selects which of the two presenter requests
        // runs. The HUD shown here is dismissed in getGPSSuccess.
        if(TextUtils.equals(visitorNo,"01")){
            kProgressHUD.show();
            if(TextUtils.equals(visitorType,"00")){
                presenter.getHomePageGpsNum();
            }else if(TextUtils.equals(visitorType,"01")){
                presenter.getInfoGpsNum();
            }
        }
    }

    /**
     * 选中不同时间显示不同UI
     */
    private void resetViews(int clickTime){
        // timeViews and lines are parallel arrays in tab order (week, month, three months, year),
        // so clickTime must be 0 to 3.
        for(int i=0;i<timeViews.length;i++){
            timeViews[i].setTextColor(Color.BLACK);
            lines[i].setVisibility(View.INVISIBLE);
        }
        timeViews[clickTime].setTextColor(selected);
        lines[clickTime].setVisibility(View.VISIBLE);
    }
    /**
     * 在地图上添加聚合点
     */
    private void showMarkers(final List<VisitorDistributionBean> beans){
        // Runs on the UI thread because it builds the map overlay.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for(int i = 0; i<beans.size(); i++){
                    String currentGPS = beans.get(i).getGps();
                    if(!TextUtils.isEmpty(currentGPS)){
                        // GPS strings are read longitude first, so "116.4,39.9" becomes
                        // LatLng(39.9, 116.4). Entries that are empty or have no comma are
                        // skipped. Each marker's title is the entry's index in beans.
                        String[] split = currentGPS.split(",");
                        if(split.length > 1){
                            LatLng latLng = new LatLng(Double.parseDouble(split[1]),Double.parseDouble(split[0]));
                            RegionItem item=new RegionItem(latLng,""+i);
                            clusterItemList.add(item);
                        }
                    }
                }
                //将点加入到ClusterOverlay中
                clusterOverlay = new ClusterOverlay(aMap,clusterItemList, ViewUtils.dp2px(VisitorDistributionActivity.this, 35),VisitorDistributionActivity.this);
                //设置聚合点的背景渲染
                clusterOverlay.setClusterRenderer(VisitorDistributionActivity.this);
            }
        });
    }
    /**
     * 根据gps移动地图视角
     */
    private void startLocationByGps(final String gps) {
        // Uses the same longitude-first format as showMarkers; an empty or comma-less value leaves
        // the camera where it is.
        if(!TextUtils.isEmpty(gps)){
            String[] split = gps.split(",");
            if(split.length > 1){
                final LatLng latLng = new LatLng(Double.parseDouble(split[1]),Double.parseDouble(split[0]));
                final Handler handler1 = new Handler();
                // Moves to zoom level 14 one second later, on the Handler of the thread that
                // created it.
                handler1.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14));
                    }
                },1000);
            }
        }
    }
    /**
     * 根据数量返回地图上不同的背景
     */
    @Override
    public Drawable getDrawAble(int num) {
        // Each of the four backgrounds is built once and then cached in mBackDrawAbles under its
        // size bucket, not under the count. A single visitor gets the location icon. Counts below
        // 5, including 0, get the key-2 disc; 5 to 9 get key 3; 10 or more get key 4. For example,
        // num 7 takes the third branch. All discs share a 60dp radius.
        int radius = ViewUtils.dp2px(getApplicationContext(), 60);
        if (num == 1) {
            Drawable bitmapDes = mBackDrawAbles.get(1);
            if (bitmapDes == null) {
                bitmapDes = getApplication().getResources().getDrawable(R.mipmap.location_fangke);
                mBackDrawAbles.put(1, bitmapDes);
            }
            return bitmapDes;
        } else if (num < 5) {
            Drawable bitmapDes = mBackDrawAbles.get(2);
            if (bitmapDes == null) {
                bitmapDes = new BitmapDrawable(null, drawCircle(radius, Color.argb(159, 210, 154, 6)));
                mBackDrawAbles.put(2, bitmapDes);
            }
            return bitmapDes;
        } else if (num < 10) {
            Drawable bitmapDes = mBackDrawAbles.get(3);
            if (bitmapDes == null) {
                bitmapDes = new BitmapDrawable(null, drawCircle(radius, Color.argb(199, 217, 114, 0)));
                mBackDrawAbles.put(3, bitmapDes);
            }
            return bitmapDes;
        } else {
            Drawable bitmapDes = mBackDrawAbles.get(4);
            if (bitmapDes == null) {
                bitmapDes = new BitmapDrawable(null, drawCircle(radius, Color.argb(235, 215, 66, 2)));
                mBackDrawAbles.put(4, bitmapDes);
            }

            return bitmapDes;
        }
    }

    /**
     * This screen does not use these contract callbacks, so they have empty bodies.
     */
    @Override
    public void getHomePageVisitorSuccess(HomePageVisitorBean bean, boolean isLoad) {

    }

    @Override
    public void updateRviscntSuccess(HomePageUpdateRviscntBean bingo) {

    }

    @Override
    public void updateVisgpscntSuccess(HomePageUpdateVisgpscntBean bingo) {

    }

    @Override
    public void getNewsVisitorSuccess(NewsVisitorBean bingo, boolean isLoading) {

    }

    @Override
    public void getNewsVisitorNewsSuccess(NewsVisitorNewsBean bingo) {

    }

    @Override
    public String getEndTime() {
        return endTime;
    }

    @Override
    public void getGPSSuccess(VisitorGPSBean bean) {
        // The first result creates the list. When a list already exists, both it and the cluster
        // items are cleared, so the new points replace the old ones instead of adding to them.
        if(visitorBeanList==null){
            visitorBeanList=new ArrayList<>();
        }else{
            visitorBeanList.clear();
            clusterItemList.clear();
        }
        // An empty result shows a toast naming the current range, but still redraws with no points
        // and dismisses the HUD.
        if(bean.getList().size()==0){
            if(filterType==7){
                ToastUtil.toastCenter(VisitorDistributionActivity.this,"近一周暂无访客");
            }else if(filterType==30){
                ToastUtil.toastCenter(VisitorDistributionActivity.this,"近一月暂无访客");
            }else if(filterType==90){
                ToastUtil.toastCenter(VisitorDistributionActivity.this,"近三月暂无访客");
            }else if(filterType==365){
                ToastUtil.toastCenter(VisitorDistributionActivity.this,"近一年暂无访客");
            }
        }
        for(int i=0;i<bean.getList().size();i++){
            // Only the GPS value of each result item is copied over.
            VisitorDistributionBean beanEntity=new VisitorDistributionBean();
            beanEntity.setGps(bean.getList().get(i).getGps());
            visitorBeanList.add(beanEntity);
        }
        showMarkers(visitorBeanList);
        kProgressHUD.dismiss();
    }

    @Override
    public String getNid() {
        return nid;
    }

    @Override
    public String getStartTime() {
        // The window starts today moved back filterType days; for example, the month tab sets
        // filterType to 30, which gives today minus 30 days.
        return TimeUtil.addTimeday(new Date(System.currentTimeMillis()),-filterType);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cam_visitors_distribution);
        unbinder=ButterKnife.bind(this);
        // The MapView needs the saved state here, and onResume, onPause and onDestroy forward the
        // lifecycle to it. Binding comes first so mMapView is set, and initMap precedes initView
        // because markers and the camera use aMap.
        mMapView.onCreate(savedInstanceState);// 此方法必须重写
        initMap();
        initData();
        initView();
        refreshVisitor();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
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

    @OnClick({R.id.iv_finish, R.id.rl_one_week, R.id.rl_one_month, R.id.rl_three_month, R.id.rl_one_year})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.rl_one_week:
                // Each tab clears the map, highlights its tab and sets filterType before
                // refreshVisitor, because the start of the fetch window is read from filterType.
                aMap.clear();
                resetViews(0);
                filterType =7;
                refreshVisitor();
                break;
            case R.id.rl_one_month:
                aMap.clear();
                resetViews(1);
                filterType =30;
                refreshVisitor();
                break;
            case R.id.rl_three_month:
                aMap.clear();
                resetViews(2);
                filterType =90;
                refreshVisitor();
                break;
            case R.id.rl_one_year:
                aMap.clear();
                resetViews(3);
                filterType =365;
                refreshVisitor();
                break;
        }
    }
}
