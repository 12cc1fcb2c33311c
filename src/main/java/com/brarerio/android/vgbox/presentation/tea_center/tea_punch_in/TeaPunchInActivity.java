/*
 * Runs the teacher clock-in screen. It loads today's punch records and the punch rule through the
 * presenter, decides whether the device is at an allowed place, and submits a punch after the user
 * confirms. A place counts as allowed when the connected Wi-Fi BSSID is in the rule's BSSID set,
 * or when the last geofence event for the rule's GPS points is enter or stay. judgePunchIn
 * rechecks this after each location fix, fence broadcast, rule load and tap, and stores the match
 * in mTeaPunchInInfo, which getPunchInfo serialises for the presenter. Location, fences, a
 * broadcast receiver and a one-second clock start during onCreate, and onDestroy releases all
 * four.
 */
package com.brarerio.android.vgbox.presentation.tea_center.tea_punch_in;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.fence.GeoFence;
import com.amap.api.fence.GeoFenceClient;
import com.amap.api.fence.GeoFenceListener;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.DPoint;
import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.tencent.bugly.crashreport.CrashReport;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bdlocation.GpsLocationMoudle;
import com.brarerio.android.vgbox.bdlocation.LocationCallBack;
import com.brarerio.android.vgbox.bean.GpsLocationBean;
import com.brarerio.android.vgbox.bean.TeaPunchInAddressAndGps;
import com.brarerio.android.vgbox.bean.TeaPunchInInfo;
import com.brarerio.android.vgbox.bean.TeaPunchInRuleBean;
import com.brarerio.android.vgbox.bean.WifiInfoBean;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.tea_center.TeaCenterContact;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.NetworkUtil;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.IOSStyleDialog;
import com.brarerio.android.vgbox.widget.RoundCornerImageView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Serves as the presenter's view and as the location callback, so results from both sources come
 * back into this activity on its methods.
 */
public class TeaPunchInActivity extends BaseActivity implements TeaCenterContact.TeaPunchInView, LocationCallBack {
    /**
     * Used both for the geofence client's pending intent and for the receiver's filter, so fence
     * events are delivered back to mGeoFenceReceiver.
     */
    public static final String GEOFENCE_BROADCAST_ACTION = "com.location.apis.geofencedemo.broadcast";
    @BindView(R.id.img_head)
    RoundCornerImageView mImgHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_role_name)
    TextView mTvRoleName;
    @BindView(R.id.ll_punch_card)
    LinearLayout mLlPunch;
    @BindView(R.id.fl_punch)
    FrameLayout mFlPunch;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_work_status)
    TextView mTvWorkStatus;
    @BindView(R.id.tv_address_or_wifi_name)
    TextView mTvAddressOrWifiName;
    @BindView(R.id.iv_finish)
    ImageView mIvFinish;
    @BindView(R.id.iv_arrow_work_status)
    ImageView mIvArrowWorkStatus;
    @BindView(R.id.tv_tip)
    TextView mTvTip;
    @BindView(R.id.rl_punch_info)
    RelativeLayout mRlPunchInfo;
    @BindView(R.id.tv_btn_text)
    TextView mTvBtnText;
    @BindView(R.id.rv_today_rec)
    RecyclerView mRvTodayRec;
    @BindView(R.id.root)
    RelativeLayout mRoot;
    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;
    @BindView(R.id.tv_cur_time)
    TextView mTvCurTime;
    /**
     * The extra keys set here are read back in initView; the result sent back later by
     * onPunchInSuccess carries arg_punch_in_type and arg_update_time.
     */
    public static void startTeaPunchInActivity(Activity activity,String name,String picture,String info,String punchInType,int requestCode){
        Intent intent=new Intent(activity,TeaPunchInActivity.class);
        intent.putExtra("teacher_name",name);
        intent.putExtra("arg_picture",picture);
        intent.putExtra("teacher_info",info);
        intent.putExtra("arg_punch_in_type",punchInType);
        activity.startActivityForResult(intent,requestCode);
    }
    /**
     * Assigned only through setPresenter, so it stays null until the presenter constructed in
     * initData calls back.
     */
    TeaCenterContact.TeaPunchInPresenter presenter;
    /**
     * Today's records; the last item is treated as the latest, both for the displayed state and
     * for the five-minute gap check.
     */
    private List<TeaPunchInInfo.DataBean.RecordListBean> mPunchInRecList;
    private TeaPunchInTodayRecAdapter mPunchInRecAdapter;
    private WifiManager wifiMgr;
    private KProgressHUD mHud;
    private List<GpsLocationBean> mPunchInGps;
    /**
     * BSSIDs taken from the rule's Wi-Fi list; being a set, repeats from later reloads collapse
     * into one entry.
     */
    private Set<String> mPunchInWifiIds;
    private String mRuleId;
    /**
     * Snapshot of the connected Wi-Fi, taken at the latest judgePunchIn; null when Wi-Fi is not
     * connected.
     */
    private WifiInfoBean mCurWifiInfoBean;
    /**
     * Built from the latest successful location fix; null until the first fix arrives.
     */
    private TeaPunchInAddressAndGps.AddressBean mAddressBean;
    /**
     * The type the next punch will submit, "00" or "01", as chosen by setPunchInType.
     */
    private String mCurPunchInType;
    /**
     * Punch payload; judgePunchIn clears and refills its wifiInfo and address fields on every
     * check.
     */
    private TeaPunchInAddressAndGps mTeaPunchInInfo;
    private GpsLocationMoudle moudle;
    private GeoFenceClient mGeoFenceClient;
    private Subscription timeObservable;

    @Override
    public void setPresenter(TeaCenterContact.TeaPunchInPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    @Override
    public void onGetPunchInInfoSuccess(TeaPunchInInfo bean) {
        if(isViewFinished()){
            return;
        }
        if(bean==null){
            return;
        }
        loadView(bean);
    }

    @Override
    public void onGetPunchInInfoFailed(String errorMessage) {

    }

    @Override
    public void onPunchInSuccess() {
        ToastUtil.toastCenter(TeaPunchInActivity.this, "打卡成功");
        getIntent().putExtra("arg_punch_in_type",getPunchType());
        getIntent().putExtra("arg_update_time", TimeUtil.getDateWithFormater("yyyy-MM-dd HH:mm:ss"));
        setResult(RESULT_OK,getIntent());
        if(isViewFinished()){
            return;
        }
        presenter.getPunchInInfo();
    }

    @Override
    public void onPunchInFailed(String msg) {
        ToastUtil.toastCenter(TeaPunchInActivity.this, msg);
        presenter.getPunchInInfo();
    }

    @Override
    public void setLoadingLabel(String msg) {
        mHud.setLabel(msg);
    }

    @Override
    public String getId() {
        return mRuleId;
    }

    @Override
    public String getPunchInfo() {
        if(mTeaPunchInInfo!=null){
            return new Gson().toJson(mTeaPunchInInfo);
        }
        return "";
    }

    @Override
    public String getPunchType() {
        return mCurPunchInType;
    }

    @Override
    public void showLoading(boolean refresh) {
        if(mHud==null){
            mHud=HUDUtils.create(this,"正在保存");
        }
        if(refresh){
            mHud.show();
        } else {
            mHud.dismiss();
        }
    }

    @OnClick({R.id.fl_punch, R.id.iv_finish, R.id.tv_work_status})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_punch:
                // Both collections are empty when no rule has been loaded or when the rule lists
                // neither Wi-Fi nor GPS points.
                if (mPunchInWifiIds.isEmpty() && mPunchInGps.isEmpty()) {
                    ToastUtil.toastCenter(TeaPunchInActivity.this, "请设置打卡规则");
                    return;
                }
                // Running the check at tap time refreshes mTeaPunchInInfo, so the payload that
                // doPunchIn later reads reflects this moment.
                if(judgePunchIn()) {
                    if(mPunchInRecList.size()>0) {
                        // Compares the last record's punchtime with the current time, both in
                        // "yyyy-MM-dd HH:mm:ss". If the gap comes out as 3 minutes, the tap is
                        // refused; a gap of 5 or more goes on to the dialog.
                        long min = TimeUtil.getDistanceMinute(mPunchInRecList.get(mPunchInRecList.size() - 1).punchtime, TimeUtil.getDateWithFormater("yyyy-MM-dd HH:mm:ss"),
                                "yyyy-MM-dd HH:mm:ss");
                        if (min < 5) {
                            ToastUtil.toastCenter(this, "5分钟内不能再次打卡哦~");
                            return;
                        }
                    }
                    // doPunchIn runs only on confirm; the cancel button just closes the dialog.
                    new IOSStyleDialog(this, "提示", "确认提交打卡信息？",
                            "确认", "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            presenter.doPunchIn();
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).show();
                }else{
                    ToastUtil.toastCenter(TeaPunchInActivity.this, "您当前不在打卡有效范围内");
                }
                break;
            case R.id.iv_finish:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * Last geofence event code from the broadcast; the debug labels read 1 as entered, 2 as left,
     * and 4 as stayed ten minutes. Until a broadcast arrives it stays 0, which counts as not
     * inside.
     */
    private int mLocationStatus;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The timer, receiver, fences and location updates are all released before
        // super.onDestroy; mGeoFenceReceiver is set by its field initializer, so it is registered
        // from onCreate on.
        if(timeObservable!=null && !timeObservable.isUnsubscribed()){
            timeObservable.unsubscribe();
        }
        if (mGeoFenceReceiver != null) {
            unregisterReceiver(mGeoFenceReceiver);
        }
        if(mGeoFenceClient!=null){
            mGeoFenceClient.removeGeoFence();
        }
        if(moudle!=null){
            moudle.stopLocation();
        }
        super.onDestroy();
    }

    private void initData() {
        // The lists and mTeaPunchInInfo are created before startLocation because onLocationSuccess
        // calls judgePunchIn, which reads them.
        mPunchInRecList=new ArrayList<>();
        mPunchInRecAdapter=new TeaPunchInTodayRecAdapter(this,mPunchInRecList);
        CommonUtil.initVerticalRecycleView(this, mRvTodayRec, R.drawable.recycler_view_divider_bg_height_0);
        mRvTodayRec.setAdapter(mPunchInRecAdapter);
        // onCreate calls presenter.getPunchInInfo right after initData, and presenter is set only
        // in setPresenter, so this constructor is what that call depends on.
        new TeaPunchInPresenterImpl(this);
        mTeaPunchInInfo=new TeaPunchInAddressAndGps();
        mPunchInWifiIds=new HashSet<>();
        wifiMgr= (WifiManager) MyApplication.getContext().getApplicationContext().getSystemService(this.WIFI_SERVICE);
        moudle = new GpsLocationMoudle(this, this);
        mPunchInGps=new ArrayList<>();
        moudle.startLocation();
        mGeoFenceClient = new GeoFenceClient(getApplicationContext());
        // Fence events are broadcast with GEOFENCE_BROADCAST_ACTION and caught by
        // mGeoFenceReceiver.
        mGeoFenceClient.createPendingIntent(GEOFENCE_BROADCAST_ACTION);
        // Enter, exit and stay each trigger a broadcast, and each one overwrites mLocationStatus.
        mGeoFenceClient.setActivateAction(GeoFenceClient.GEOFENCE_IN | GeoFenceClient.GEOFENCE_OUT | GeoFenceClient.GEOFENCE_STAYED);
    }

    private void initView() {
        mTvTitle.setText(UserRepository.getInstance().getCurrentOName());
        mHud= HUDUtils.create(TeaPunchInActivity.this,"正在加载");
        // The header shows month, day and weekday; the weekday is derived from the current full
        // timestamp.
        mTvAddressOrWifiName.setText(TimeUtil.getDateWithFormater("MM月dd日")+"/"+
                TimeUtil.getWeekStringByDate(TimeUtil.getDateWithFormater("yyyy-MM-dd HH:mm:ss")));
        String punchInType=getIntent().getStringExtra("arg_punch_in_type");
        String role=getIntent().getStringExtra("teacher_info");
        mTvName.setText(getIntent().getStringExtra("teacher_name"));
        mTvRoleName.setText(role);
        PicassoUtil.showImageWithDefault(this, getIntent().getStringExtra("arg_picture"), mImgHead,
                R.mipmap.teachers);
        // Sets the first state from the caller's type before any records load; loadView later
        // replaces it using the last record.
        setPunchInType(punchInType);
        setTimeView();
    }

    private void setTimeView() {
        mTvCurTime.setText(TimeUtil.getDateWithFormater("HH:mm:ss"));
        // Ticks once a second and updates on the main thread; the subscription is kept so
        // onDestroy can stop it.
        timeObservable = Observable.interval(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Long>() {
            @Override
            public void onCompleted() {
                unsubscribe();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Long aLong) {
                mTvCurTime.setText(TimeUtil.getDateWithFormater("HH:mm:ss"));
            }
        });
    }

    /**
     * Rebuilt on every judgePunchIn, so it only ever holds the most recent check.
     */
    StringBuilder debugLog=new StringBuilder();
    /**
     * Two paths each allow a punch: the Wi-Fi path needs the current BSSID in the rule set, and
     * the fence path needs status 1 or 4. The tip is made visible first and hidden when a path
     * matches.
     */
    private boolean judgePunchIn(){
        debugLog=new StringBuilder();
        debugLog.append(" 当前连接的wifi:\n");
        if(NetworkUtil.isWifiConnected(this)) {
            // Android reports the SSID wrapped in double quotes, so they are stripped for the
            // display name; matching itself uses the BSSID.
            mCurWifiInfoBean = new WifiInfoBean(
                    wifiMgr.getConnectionInfo().getSSID().replace("\"", ""),
                    wifiMgr.getConnectionInfo().getBSSID());
            debugLog.append(mCurWifiInfoBean.name + "\n");
            debugLog.append(mCurWifiInfoBean.BSSID + "\n");
        }else{
            mCurWifiInfoBean = null;
        }
        // With no Wi-Fi and no location fix there is nothing to check, and the payload is left as
        // the previous check set it.
        if(mAddressBean==null && mCurWifiInfoBean==null){
            debugLog.append("mAddressBean == null && mCurWifiInfoBean == null\n");
            mTvTip.setVisibility(View.VISIBLE);
            return false;
        }
        mTvTip.setVisibility(View.VISIBLE);
        mTeaPunchInInfo.wifiInfo=null;
        debugLog.append("保存的wifi:\n"+mPunchInWifiIds.toString());
        debugLog.append("是否包含？");
        // Example: the rule lists BSSIDs A and B and the device is connected to A, so wifiInfo is
        // set from A and the tip is hidden.
        if(mCurWifiInfoBean!=null && CommonUtil.isContainsWifiSSID(mPunchInWifiIds,mCurWifiInfoBean.BSSID)){
            debugLog.append("包含");
            mTeaPunchInInfo.wifiInfo=new TeaPunchInAddressAndGps.WifiInfoBean(mCurWifiInfoBean.BSSID
                    ,mCurWifiInfoBean.name);
            mTvTip.setVisibility(View.GONE);
        }else{
            debugLog.append("不包含");
        }
        mTeaPunchInInfo.address=null;
        debugLog.append(" 当前定位信息：");
        debugLog.append(mLocationStatus==1?"进入地理围栏":mLocationStatus==2?"退出地理围栏":
                mLocationStatus==4?"停留在地理围栏内10分钟":"");
        debugLog.append(" gps：\n"+(mAddressBean==null?null:mAddressBean.gps));
        debugLog.append(" address：\n"+(mAddressBean==null?null:mAddressBean.address));
        // The fence path needs status 1 or 4; with exit (2) or no event, address stays null even
        // when a fix exists. The address stored is the latest fix, not the fence centre.
        if(mLocationStatus==1||mLocationStatus==4) {
            mTeaPunchInInfo.address = mAddressBean;
            mTvTip.setVisibility(View.GONE);
        }
        debugLog.append("是否可以打卡？");
        // Either path is enough; only when both are null is the punch refused.
        if(mTeaPunchInInfo.wifiInfo==null && mTeaPunchInInfo.address==null){
            debugLog.append("否");
            return false;
        }
        debugLog.append("是");
        return true;
    }

    private void infoRecord(){
        // A long press on the status label reruns the check and sends its log to the crash-report
        // service as a caught exception. Returning false leaves the long press unconsumed.
        mTvWorkStatus.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                judgePunchIn();
                CrashReport.postCatchedException(new Throwable(debugLog.toString()));
                ToastUtil.toastCenter(TeaPunchInActivity.this,"log上传成功");
                return false;
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tea_punchin);
        ButterKnife.bind(this);
        // Registered before initData, so fences created there already report to this receiver.
        // Only the geofence action is acted on in onReceive.
        IntentFilter it = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        it.addAction(GEOFENCE_BROADCAST_ACTION);
        registerReceiver(mGeoFenceReceiver, it);
        initData();
        initView();
        // First load; the result comes back through onGetPunchInInfoSuccess into loadView.
        presenter.getPunchInInfo();
        infoRecord();
    }

    private BroadcastReceiver mGeoFenceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(GEOFENCE_BROADCAST_ACTION)) {
                Bundle bundle = intent.getExtras();
                // Stores the event code, and the recheck updates the tip and the payload right
                // away.
                mLocationStatus = bundle.getInt("event");
                Log.e(TeaPunchInActivity.TAG, "围栏行为更新: "+mLocationStatus);
                judgePunchIn();
            }
        }
    };


    private void loadView(TeaPunchInInfo bean) {
        // Records are replaced on every load, so the refresh after a punch does not duplicate
        // them.
        if(bean.data!=null) {
            mPunchInRecList.clear();
            if(!CommonUtil.isListEmpty(bean.data.recordList)) {
                mPunchInRecList.addAll(bean.data.recordList);
            }
            if(!CommonUtil.isListEmpty(mPunchInRecList)) {
                mTvEmptyView.setVisibility(View.GONE);
                // The last record's punchtype decides the next punch type and the button labels.
                setPunchInType(mPunchInRecList.get(mPunchInRecList.size() - 1).punchtype);
            }else{
                mTvEmptyView.setVisibility(View.VISIBLE);
            }
            mPunchInRecAdapter.notifyDataSetChanged();
            if(mPunchInRecList.size()>0) {
                mRvTodayRec.smoothScrollToPosition(mPunchInRecList.size() - 1);
            }
        }
        // Without a rule the user sees a toast, and mLlPunch visibility is left as it was.
        if(bean.data!=null && bean.data.rule!=null){
            mLlPunch.setVisibility(View.VISIBLE);
            TeaPunchInRuleBean.DataBean rule=bean.data.rule;
            mRuleId=rule.id;
            // punchwifi holds a JSON array of WifiInfoBean, of which only the BSSID is kept. A
            // parse error is logged and the set stays as it was.
            if(!TextUtils.isEmpty(rule.punchwifi)){
                try {
                    List<WifiInfoBean> list=new Gson().fromJson(rule.punchwifi,
                            new TypeToken<List<WifiInfoBean>>(){}.getType());
                    if(!CommonUtil.isListEmpty(list)){
                        for (WifiInfoBean it : list){
                            mPunchInWifiIds.add(it.BSSID);
                        }
                    }
                }catch (JsonParseException e){
                    Log.e(TeaPunchInActivity.TAG, "onGetPunchInRuleResult: "+e.getMessage());
                }
            }
            // punchgps holds a JSON array; each element goes into mPunchInGps and becomes a fence,
            // with rule.gpsaccuracy as the radius string.
            if(!TextUtils.isEmpty(rule.punchgps)){
                try {
                    List<GpsLocationBean> list=new Gson().fromJson(rule.punchgps,
                            new TypeToken<List<GpsLocationBean>>(){}.getType());
                    if(!CommonUtil.isListEmpty(list)){
                        mPunchInGps.addAll(list);
                        addPunchInGeoFence(list,rule.gpsaccuracy);
                    }
                }catch (JsonParseException e){
                    Log.e(TeaPunchInActivity.TAG, "onGetPunchInRuleResult: "+e.getMessage());
                }
            }
        }else{
            ToastUtil.toastCenter(this,"未开启打卡功能");
        }
            // Rechecks with the newly loaded rule, and runs whether or not a rule arrived.
            judgePunchIn();
    }

    /**
     * Points with a blank gps are skipped, and an empty accuracy becomes "100". Example:
     * "30.5,114.3" with accuracy "" gives a fence at latitude 30.5, longitude 114.3 with radius
     * 100. "30.5" alone throws ArrayIndexOutOfBoundsException, which is logged, and the remaining
     * points are still added.
     */
    private void addPunchInGeoFence(List<GpsLocationBean> list,String accuracy) {
        for (GpsLocationBean bean:list){
            if (TextUtils.isEmpty(bean.gps)) {
                continue;
            }
            if(TextUtils.isEmpty(accuracy)){
                accuracy="100";
            }
            try {
                double latitude = Double.parseDouble(bean.gps.split(",")[0]);
                double logitude = Double.parseDouble(bean.gps.split(",")[1]);
                mGeoFenceClient.addGeoFence(new DPoint(latitude, logitude), Float.parseFloat(accuracy), "业务ID");
            } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                Log.e(TeaPunchInActivity.TAG, "addPunchInGeoFence: "+e.getMessage());
            }
        }
        GeoFenceListener listener = new GeoFenceListener() {
            @Override
            public void onGeoFenceCreateFinished(List<GeoFence> list, int i, String s) {
            }
        };
        mGeoFenceClient.setGeoFenceListener(listener);
    }

    /**
     * Maps the last punched type to the next one. "00" leads to "01" (shown as working, off-work
     * button), "01" leads to "00" (shown as off duty, punch-again button), and null or any other
     * value leads to "00" (not punched yet).
     */
    private void setPunchInType(String type){
        if("00".equals(type)){
            mCurPunchInType="01";
            mTvWorkStatus.setText("工作中");
            mTvWorkStatus.setBackgroundResource(R.drawable.shape_rectangle_bg_1797ce_radius_13);
            mTvBtnText.setText("下班打卡");
            mFlPunch.setBackgroundResource(R.mipmap.dakaxiaban_ico);
        }else if("01".equals(type)){
            mCurPunchInType="00";
            mTvWorkStatus.setText("已下班");
            mTvWorkStatus.setBackgroundResource(R.drawable.shape_rectangle_bg_b0b3bf_radius_13);
            mTvBtnText.setText("再次打卡");
            mFlPunch.setBackgroundResource(R.mipmap.zaicidaka_ico);
        }else{
            mCurPunchInType="00";
            mTvWorkStatus.setText("未打卡");
            mTvWorkStatus.setBackgroundResource(R.drawable.shape_rectangle_fff4443_angle_13);
            mTvBtnText.setText("上班打卡");
            mFlPunch.setBackgroundResource(R.mipmap.daka_ico);
        }
    }


    @Override
    public void onLocationSuccess(AMapLocation location) {
        Debug.log("打卡获取位置信息",
                "gps：" + location.getLongitude() +
                        "\nDistrict: " + location.getDistrict() +
                        "\nAdCode" + location.getAdCode()+
                        "\n省：" + location.getProvince() +
                        "\n市：" + location.getCity() +
                        "\n区：" + location.getDistrict() +
                        "\n详细地址：" + location.getAddress());
        // Stored as "longitude,latitude" to six decimals, the reverse of the order mAddressBean
        // uses.
        PreferenceUtil.put(Constants.KEY_NORMAL_GPS_INFO, CommonUtil.getAfterPointSixNum(location.getLongitude()) + "," + CommonUtil.getAfterPointSixNum(location.getLatitude()));
        //记录区域信息
        PreferenceUtil.put(Constants.KEY_NORMAL_DISTRICT_INFO, location.getAdCode());
        PreferenceUtil.put("省", location.getProvince());
        PreferenceUtil.put("市", location.getCity());
        PreferenceUtil.put("区", location.getDistrict());
        PreferenceUtil.put("详细地址", location.getAddress());
        // Keeps the POI name and "latitude,longitude", the same order addPunchInGeoFence parses.
        mAddressBean=new TeaPunchInAddressAndGps.AddressBean(
                location.getPoiName(),
                location.getLatitude()+","+location.getLongitude()
                );
        // Rechecks with the new fix, though judgePunchIn only uses the address while the fence
        // status is 1 or 4.
        judgePunchIn();
    }

    @Override
    public void onLocationFailed(String cause) {
        // On failure mAddressBean keeps its previous value, or stays null if no fix has arrived
        // yet.
        ToastUtil.toastCenter(this,"定位失败");
    }
}
