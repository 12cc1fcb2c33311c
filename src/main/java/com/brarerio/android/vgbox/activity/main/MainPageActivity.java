package com.brarerio.android.vgbox.activity.main;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.TimeUtil;
import com.netease.nim.uikit.common.ui.drop.DropCover;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.brarerio.android.im.IMClient;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.mine.selectChild.RelatedChildActivity;
import com.brarerio.android.vgbox.activity.mine.selectorg.SelectOrgActivity;
import com.brarerio.android.vgbox.activity.mine.settings.bind_wechat.BindWechatDialog;
import com.brarerio.android.vgbox.activity.mine.settings.myorg.MyOrgListActivity;
import com.brarerio.android.vgbox.activity.search.SearchActivity;
import com.brarerio.android.vgbox.activity.shop.ShopFragment;
import com.brarerio.android.vgbox.activity.shopdetail.OrgMainPageBiz;
import com.brarerio.android.vgbox.activity.zxing.ScanActivity;
import com.brarerio.android.vgbox.bdlocation.GpsLocationMoudle;
import com.brarerio.android.vgbox.bdlocation.LocationCallBack;
import com.brarerio.android.vgbox.bean.DraftsNumBean;
import com.brarerio.android.vgbox.bean.HomeRedCntResponse;
import com.brarerio.android.vgbox.bean.HomepageAnnouncementResponse;
import com.brarerio.android.vgbox.bean.InviteListBean;
import com.brarerio.android.vgbox.bean.StuBirthdayFestivalInfoBean;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.bean.VersionInfoBean;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.BaseEvent;
import com.brarerio.android.vgbox.event.ChangeIdentyEvent;
import com.brarerio.android.vgbox.event.EmStrangerUnReadMsgNumEvent;
import com.brarerio.android.vgbox.event.EmUnReadMsgNumEvent;
import com.brarerio.android.vgbox.event.RegisterSuccessEvent;
import com.brarerio.android.vgbox.event.UpdateInfoEvent;
import com.brarerio.android.vgbox.fragment.mine.MineFragment;
import com.brarerio.android.vgbox.im.IMConversationListFragment;
import com.brarerio.android.vgbox.presentation.campaign_new.CreateNewCampaignActivity;
import com.brarerio.android.vgbox.presentation.community.CommunityShareFragment;
import com.brarerio.android.vgbox.presentation.dynamics.CreateOrgDynamicsActivity;
import com.brarerio.android.vgbox.presentation.external_links.ExternalLinksActivity;
import com.brarerio.android.vgbox.presentation.home.CoordinatorLayoutFragment;
import com.brarerio.android.vgbox.presentation.main_page.MainPageContract;
import com.brarerio.android.vgbox.presentation.main_page.MainPagePresenter;
import com.brarerio.android.vgbox.presentation.news_drafts.NewNewsDraftsListActivity;
import com.brarerio.android.vgbox.presentation.publisher_new.main_publisher.PublisherActivity;
import com.brarerio.android.vgbox.receiver.NetWorkStateReceiver;
import com.brarerio.android.vgbox.service.Features;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.FileUtils;
import com.brarerio.android.vgbox.util.PermissionUtils;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.RxApiManager;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.util.VersionUtil;
import com.brarerio.android.vgbox.widget.BirthdayDialog;
import com.brarerio.android.vgbox.widget.DropUpShowDialog;
import com.brarerio.android.vgbox.widget.GlideCircleTransform;
import com.brarerio.android.vgbox.widget.HeadLineATextView;
import com.brarerio.android.vgbox.widget.Tabs;
import com.brarerio.android.vgbox.widget.publish_pop.KickBackAnimator;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import brarerio.android.ushare.push.PushClient;

/**
 * 主页面
 */
public class MainPageActivity extends BaseActivity implements Tabs.ITabClickCallback, MainPageContract.View, View.OnClickListener, IFragmentInterface {

    public boolean isConflict = false;

    private Tabs mBottomTabs;
    private DropCover dropCover;
    private TextView mTvNickName;
    private TextView mTvRelativeStuInfo;
    private ViewPager viewPager;

    private ShopFragment mShopFragment;
    private CommunityShareFragment mCommunityShareFragment;
    private IMConversationListFragment mIMConversationListFragment;
    private CoordinatorLayoutFragment mCoordinatorLayoutFragment;
    private MineFragment mMineFragment;
    private List<Fragment> mFragments = new ArrayList<>();
    private int unAcceptCount, unReadMessageCount, strUnReadMessageCount;

    private int unReadDynamicCount;

    private HomeRedCntResponse homeRedCntResponse;
    private GpsLocationMoudle mGpsLocationMoudle;
    private HomePageAgent agent;
    private MainPageContract.Presenter mPresenter;

    private PagerAdapter mPageAdapter;
    NetWorkStateReceiver networkReceiver;

    private AlertDialog.Builder exceptionBuilder;
    private VersionInfoBean mVersionInfoBean;
    boolean isRegisterFromIntent;

    private ImageView mIvSearch;
    private ImageView mIvScanCode;
    private TextView mTvCurrentOrgName;
    private TextView mTvCurrentOrgAddress;

    private FrameLayout mFlPublish;
    private ImageView mIvClose;
    private HeadLineATextView mTvDay;
    private TextView mTvWeekDay;
    private TextView mTvYearMonth;
    private LinearLayout mLlPublishLayout;
    private FrameLayout mFlSendDynamics;
    private TextView mTvPublishNews;
    private TextView mTvPublishCampaign;
    private TextView mTvPublishLink;
    private LinearLayout mLlDrafts;
    private TextView mTvDrafts;

    private FrameLayout mFlNotificationAuthorityPop;//通知权限弹窗
    private ImageView mIvCloseNotificationPop;
    private TextView mTvGoOpenNotificationAuthority;

    private FrameLayout mFlFestivalPop;//节日弹窗
    private ImageView mIvFestival;
    private ImageView mIvCloseFestival;

    private FrameLayout mFlSolarTermPop;//节气气泡
    private ImageView mIvSolarTerm;
    private ImageView mIvCloseSolarTerm;

    BirthdayDialog birthdayDialog;
    private boolean hasNewKeTang;
    private boolean hasNewKeHou;
    private RelativeLayout mRlParent;

    /**
     * Location starts only when both fine and coarse permission are already granted. No permission
     * request is made here.
     */
    private void checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            startLocation();
        }
    }

    /**
     * Clears the temporary image folders on external storage and in the app's pictures directory
     * on every creation of this page.
     */
    private void delFile() {
        String externalStoragePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
        String[] paths = new String[]{externalStoragePath.concat("Tmp/"), externalStoragePath.concat("temp/"), externalStoragePath.concat("ztsTmp/")};
        for (String path : paths) {
            Debug.log(TAG, "path----" + path);
            FileUtils.deleteDir(path);
        }
        String savePath = getExternalFilesDir(Environment.DIRECTORY_PICTURES) + File.separator;
        FileUtils.deleteDir(savePath + "ztsTmp/");
    }

    /**
     * Opens the P2P or team chat named by a tapped IM notification. It also runs from onNewIntent,
     * so a tap while this page is alive opens the chat too.
     */
    private void getIntentData() {
        long time1 = System.currentTimeMillis();
        isRegisterFromIntent = getIntent().getBooleanExtra("register", false);
        IMMessage notifyContent = (IMMessage) getIntent().getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
        if (notifyContent != null) {
            switch (notifyContent.getSessionType()) {
                case P2P:
                    IMClient.getInstance().startP2PSession(this, notifyContent.getSessionId());
                    break;
                case Team:
                    IMClient.getInstance().startTeamSession(this, notifyContent.getSessionId());
                    break;
                default:
                    break;
            }
        }
        long time2 = System.currentTimeMillis();
        Debug.log("耗时测试", "getIntentData结束时间:" + time2);
        Debug.log("耗时测试", "getIntentData启动耗时:" + (time2 - time1));
    }

    private void initSplashData(User userBean) {

        if(userBean == null) return;

        List<String> list = new ArrayList<>();
        //开机图
        String url = "";

        // For a normal identity the splash org rotates on each first-login launch. The list holds
        // distinct, non-empty org names in server order. The org after the cached one is picked,
        // wrapping to the first. Example: with [A, B, C], cached B gives C, cached C gives A, and
        // an unknown cached name gives A.
        if(UserRepository.getInstance().isNormal()){
            List<User.OrguserKeyBean> orguserKey = userBean.getOrguserKey();
            if(orguserKey == null) return;
            for(int i = 0 ; i < orguserKey.size(); i++){
                if(list.indexOf(orguserKey.get(i).getOname()) == -1 && !StringUtils.isEmptyString(orguserKey.get(i).getOname())){
                    list.add(orguserKey.get(i).getOname());
                }
            }

            String organname = (String) PreferenceUtil.get("welcome"+ UserRepository.getInstance().getIMUserName(), "");
            Debug.log(TAG, "获取机构名缓存：" + organname);
            if(!StringUtils.isEmptyString(organname)){
                int pos = list.indexOf(organname);
                if(pos != -1){
                    if(pos < list.size() - 1){
                        pos = pos + 1;
                        organname = list.get(pos);
                    }else {
                        organname = list.get(0);
                    }
                }else {
                    organname = list.isEmpty() ? "" : list.get(0);
                }
            }else {
                if(list.size() > 0){
                    organname = list.get(0);
                }
            }
            // The chosen name is written back so the next launch moves one step further. If there
            // is no name at all, an empty string is stored.
            PreferenceUtil.put("welcome"+ UserRepository.getInstance().getIMUserName(), organname + "");
            url = getOrgOpenUrl(userBean, organname);
            Debug.log(TAG,"--------普通身份--------\n 机构名:" + organname + "\n开机图:" + url + "-----------");
            key =  UserRepository.getInstance().getIMUserName() + organname + "开机图";
        }else {
            User.OrgMapBean mapbean = userBean.getOrgmap();
            if(mapbean != null){
                String name = mapbean.getOname();
                url = mapbean.getPicurl();
                Debug.log(TAG,"--------非普通身份---------\n 机构名:"+ name + "\n开机图:"+ url);
                if(StringUtils.isEmptyString(url)){
                    url = getOrgOpenUrl(userBean, name);
                    Debug.log(TAG,"--------mapbean里的是空，该所在机构没有开机图------------\n开机图" + ":" +url);
                }
            }
            key =  UserRepository.getInstance().getIMUserName() + "开机图";
        }

        List<String> urls = new ArrayList<>();
        // The surrounding-area start pictures are used only when no org image was found and
        // listorgpicurl is present but empty. A null listorgpicurl gives no fallback.
        if(StringUtils.isEmptyString(url)){
            List<User.SpMapListBean> spMapList = userBean.getSpMapList();
            //用户在机构
            List<User.ListOrgPicurlBean> listorgPicurlBean = userBean.getListorgpicurl();
            if(listorgPicurlBean != null && listorgPicurlBean.size() == 0){
                if(spMapList != null && spMapList.size() > 0){
                    for(User.SpMapListBean b : spMapList){
                        urls.add(b.getStartpicture());
                    }
                    Debug.log(TAG,"--------周边开机图" + "-----------\n开机图" + ":" +url);
                }
            }
        }else{
            urls.add(url);
        }
        preloadOpenUrl(urls);
    }


    private void initData() {
        long time1 = System.currentTimeMillis();
        delFile();
        isIntoStudying = (Boolean) PreferenceUtil.get(Constants.KEY_USER_INTO_STUDYING, false);
        agent = new HomePageAgent(new WeakReference<MainPageActivity>(this));
        if (isRegisterFromIntent) {
            EventBus.getDefault().post(new RegisterSuccessEvent(RegisterSuccessEvent.INDENTITY_SHOP));
            agent.showRegisterSuccessDialog();
        }
        long time2 = System.currentTimeMillis();
        Debug.log("耗时测试", "initData结束时间:" + time2);
        Debug.log("耗时测试", "initData启动耗时:" + (time2 - time1));
    }

    private String key;

    private Handler backHandler = new Handler();

    private boolean isFinish;

    public static void start(Context context) {
        Intent intent = new Intent(context, MainPageActivity.class);
        // CLEAR_TASK with NEW_TASK removes any activities already in the task, so this page
        // becomes the root. The "firstLogin" type is the marker onCreate checks before preloading
        // splash images.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.setType("firstLogin");
        context.startActivity(intent);
    }

    private void initIdentifyView(){
        long time1 = System.currentTimeMillis();
        // Normal identities never get the publish panel and instead fetch the birthday, festival
        // and solar-term info. Other identities fill the date header and the draft count.
        if(UserRepository.getInstance().isNormal()){
            mFlPublish.setVisibility(View.GONE);
            mPresenter.getStuBirthdayFestivalInfo();
        }else{
            mTvDay.setText(TimeUtil.getDayStringByDate(TimeUtil.getBuryPointTime(),"yyyy-MM-dd"));
            mTvYearMonth.setText(TimeUtil.getDateWithDifferentPattern("yyyy-MM-dd","MM/yyyy",TimeUtil.getBuryPointTime()));
            mTvWeekDay.setText(TimeUtil.getWeekStringByDate(TimeUtil.getDateWithFormater("yyyy-MM-dd HH:mm:ss")));
            mPresenter.getNewsDraftsNum();
        }
        long time2 = System.currentTimeMillis();
        Debug.log("耗时测试", "initIdentifyView结束时间:" + time2);
        Debug.log("耗时测试", "initIdentifyView启动耗时:" + (time2 - time1));
    }

    private void initTopView() {
        mFlPublish.setOnClickListener(this);
        mIvClose.setOnClickListener(this);
        mFlSendDynamics.setOnClickListener(this);
        mTvPublishNews.setOnClickListener(this);
        mTvPublishCampaign.setOnClickListener(this);
        mTvPublishLink.setOnClickListener(this);
        mLlDrafts.setOnClickListener(this);

        mFlNotificationAuthorityPop.setOnClickListener(this);
        mIvCloseNotificationPop.setOnClickListener(this);
        mTvGoOpenNotificationAuthority.setOnClickListener(this);

        mFlFestivalPop.setOnClickListener(this);
        mIvCloseFestival.setOnClickListener(this);

        mFlSolarTermPop.setOnClickListener(this);
        mIvCloseSolarTerm.setOnClickListener(this);
    }

    boolean isIntoStudying;

    @Override
    public void showLoading(boolean active) {

    }

    private void show(int latestVersion){
        if(TextUtils.equals("develop_", "production_")) return;

        DialogUtil.showsettingupdatedialog(this, "忽略此版本", "安装新版本", "发现新版本，是否更新？", mVersionInfoBean.isForce(), new DialogUtil.showsettingupdatedinterface() {
            @Override
            public void onRightSelect() {
                DialogUtil.dissmiss();
                RxPermissions rxPermissions = new RxPermissions(MainPageActivity.this);
                // The update only starts when both storage permissions are granted, because
                // RxPermissions emits true only if every requested permission is granted.
                rxPermissions .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(aBoolean -> {
                            if(aBoolean){
                                VersionUtil.updateSettingVersion(MainPageActivity.this, mVersionInfoBean);
                            }else {
                                ToastUtil.toastCenter(MainPageActivity.this, "此功能需要开启读写手机存储权限");
                            }
                        });
            }

            @Override
            public void onLeftSelect() {
                // Ignoring stores the version number, and showUpdateDialog compares it with the
                // next latestVersion. Only that exact version stays silent.
                PreferenceUtil.put("key_ignore_version", latestVersion);
                DialogUtil.dissmiss();
            }

            @Override
            public void closeSelect() {
                // The close date and the closed version are stored together. Both must match for
                // showUpdateDialog to stay silent today.
                PreferenceUtil.put("key_update_close_date",System.currentTimeMillis());
                PreferenceUtil.put("key_update_close_version",latestVersion);
            }
        });
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void setVersionBean(VersionInfoBean versionBean) {
        mVersionInfoBean = versionBean;
    }

    @Override
    public void showHomepageAnnouncement(HomepageAnnouncementResponse.Data data,Bitmap bitmap) {
        // The announcement is shown again once more than rule days have passed since the start of
        // the day it was last shown. Example: rule 3, last shown on day 10 at 15:00. The base is
        // day 10 at 00:00, so it shows again after day 13 at 00:00.
        long days = data.getRule();
        long time = (long)PreferenceUtil.get("KEY_HOMEPAGE_ANNOUNCEMENT_TIMESTAMP", 0L);
        long timestamp = TimeUtil.string2Millis(TimeUtil.millis2String(time,"yyyy-MM-dd")+" 00:00:00","yyyy-MM-dd HH:mm:ss");
        long intervalTime = System.currentTimeMillis() - timestamp;
        // A negative interval means the clock is earlier than the stored day, and the announcement
        // is shown then too. days is a long, so the millisecond product is computed in long.
        if (intervalTime < 0 || intervalTime > days * 24 * 60 * 60 * 1000) {
            DialogUtil.showHomepageAnnouncementDialog(this, data,bitmap, () -> {
                // The timestamp is stored from the dialog callback, not when the dialog opens.
                PreferenceUtil.put("KEY_HOMEPAGE_ANNOUNCEMENT_TIMESTAMP", System.currentTimeMillis());
            });
        }
    }

    @Override
    public void getStuBirthdayFestivalInfoFail(String errorMsg) {
        Debug.log(TAG, "获取学员生日节日信息失败：" + errorMsg);
    }

    @Override
    public void getStuBirthdayFestivalInfoSuccess(StuBirthdayFestivalInfoBean.DataBean dataBean) {
        // blessingsFlg selects the pop: "00" festival, "01" solar term, "02" birthday. Any other
        // value shows nothing.
        if(TextUtils.equals("00", dataBean.getBlessingsFlg())){
            //节日
            showFestivalPop(dataBean.getBlessingsPicurl());
        }else if(TextUtils.equals("01", dataBean.getBlessingsFlg())){
            //节气
            showSolarTermsPop(dataBean.getBlessingsPicurl());
        }else if(TextUtils.equals("02", dataBean.getBlessingsFlg())){
            //生日
            if(!CommonUtil.isListEmpty(dataBean.getBirthStd())) {
                List<StuBirthdayFestivalInfoBean.DataBean.BirthStdBean> birthStd = dataBean.getBirthStd();
                StringBuilder stidBuilder = new StringBuilder();
                StringBuilder nameBuilder = new StringBuilder();
                StringBuilder ornameBuilder = new StringBuilder();
                // Student and org names are deduplicated through the sets, but the ids are not.
                // The sets have no fixed order, so the order of names can differ between calls.
                Set<String> nameSet = new HashSet<>();
                Set<String> nameOry = new HashSet<>();
                for (StuBirthdayFestivalInfoBean.DataBean.BirthStdBean birthStdBean : birthStd) {
                    stidBuilder.append(birthStdBean.getStid()).append("、");
                    nameSet.add(birthStdBean.getStname());
                    nameOry.add(birthStdBean.getOname());
                }
                for (String name : nameSet) {
                    nameBuilder.append(name).append("、");
                }
                for (String oname : nameOry) {
                    ornameBuilder.append(oname).append("、");
                }
                // Each builder ends with one "、", which is cut off here. The list was checked as
                // non-empty, so length() - 1 is never negative. Example: ids 1 and 2 give "1、2".
                String stidText = stidBuilder.substring(0, stidBuilder.length() - 1);
                String nameText = nameBuilder.substring(0, nameBuilder.length() - 1);
                String ornameText = ornameBuilder.substring(0, ornameBuilder.length() - 1);
                showBirthDayDialog(stidText, nameText, ornameText);
            }
        }
    }

    private void showBirthDayDialog(String stidText, String nameText, String ornameText) {
        //校验当日是否弹过
        if(!TextUtils.equals(stidText+TimeUtil.getDateWithFormater("MM-dd"), (String) PreferenceUtil.get("cache_birthday_pop", ""))){
            //显示弹窗
            birthdayDialog = new BirthdayDialog(this, stidText, nameText, ornameText);
            // The dialog is built either way but shown only while the activity is not finishing.
            if(!isViewFinished()){
                birthdayDialog.show();
            }
        }
    }

    private void showFestivalPop(String blessingsPicurl) {
        //当日有没有弹过
        String curTime = TimeUtil.getDateWithFormater("MM-dd")+UserRepository.getInstance().getCacheKeySuffix();
        if(!TextUtils.equals(curTime, (String) PreferenceUtil.get("cache_festival_pop", ""))){
            GlideCircleTransform glideCircleTransform = new GlideCircleTransform(this, blessingsPicurl, 26);
            glideCircleTransform.setExceptCorner(false, false , false, false);
            Glide.with(this)
                    .load(blessingsPicurl)
                    .asBitmap()
                    .transform(new CenterCrop(this), glideCircleTransform)
                    .into(mIvFestival);
            mFlFestivalPop.setVisibility(View.VISIBLE);
            PreferenceUtil.put("cache_festival_pop", curTime);
        }
    }

    private void showSolarTermsPop(String blessingsPicurl) {
        //当日有没有弹过
        String curTime = TimeUtil.getDateWithFormater("MM-dd")+UserRepository.getInstance().getCacheKeySuffix();
        if(!TextUtils.equals(curTime, (String) PreferenceUtil.get("cache_solar_term_pop", ""))){
            GlideCircleTransform glideCircleTransform = new GlideCircleTransform(this, blessingsPicurl, 26);
            glideCircleTransform.setExceptCorner(false, false , false, false);
            Glide.with(this)
                    .load(blessingsPicurl)
                    .asBitmap()
                    .transform(new CenterCrop(this), glideCircleTransform)
                    .into(mIvSolarTerm);
            mFlSolarTermPop.setVisibility(View.VISIBLE);
            PreferenceUtil.put("cache_solar_term_pop", curTime);
        }
    }

    private void showStopOperationDialog() {
        long lastShowTime = (long) PreferenceUtil.get("KEY_STOP_OPERATION_DIALOG_TIMESTAMP", 0L);
        String today = TimeUtil.getDateWithFormater("yyyy-MM-dd");
        //距上次提示超过7天，或满足日期条件时提示
        if (System.currentTimeMillis() - lastShowTime > 7L * 24 * 60 * 60 * 1000
                || TimeUtil.compareTwoTime(today, "2023-06-01", "yyyy-MM-dd")) {
            DialogUtil.showStopOperationDialog(this, new DialogUtil.CommitCallBack() {
                @Override
                public void onClickCommit() {
                    PreferenceUtil.put("KEY_STOP_OPERATION_DIALOG_TIMESTAMP", System.currentTimeMillis());
                }
            });
        }
    }

    private void initView() {
        long time1 = System.currentTimeMillis();
        mFlPublish = findViewById(R.id.fl_publish);
        mIvClose = findViewById(R.id.iv_publish_close);
        mTvDay = findViewById(R.id.tv_date_day);
        mTvWeekDay = findViewById(R.id.tv_date_week_day);
        mTvYearMonth = findViewById(R.id.tv_date_year_month);
        mLlPublishLayout = findViewById(R.id.ll_publish_layout);
        mFlSendDynamics = findViewById(R.id.fl_send_dynamics);
        mTvPublishNews = findViewById(R.id.tv_news);
        mTvPublishCampaign = findViewById(R.id.tv_campaign);
        mTvPublishLink = findViewById(R.id.tv_link);
        mLlDrafts = findViewById(R.id.ll_drafts);
        mTvDrafts = findViewById(R.id.tv_drafts);

        mFlNotificationAuthorityPop = findViewById(R.id.fl_notification_authority_pop);
        mIvCloseNotificationPop = findViewById(R.id.iv_close_notification_pop);
        mTvGoOpenNotificationAuthority = findViewById(R.id.tv_go_open_notification_authority);

        mFlFestivalPop = findViewById(R.id.fl_festival_pop);
        mIvFestival = findViewById(R.id.iv_festival);
        mIvCloseFestival = findViewById(R.id.iv_close_festival);

        mFlSolarTermPop = findViewById(R.id.fl_solar_terms_pop);
        mIvSolarTerm = findViewById(R.id.iv_solar_terms);
        mIvCloseSolarTerm = findViewById(R.id.iv_close_solar_terms);
        mBottomTabs = (Tabs) findViewById(R.id.bottom_tabs);
        viewPager = (ViewPager)findViewById(R.id.pager);
        dropCover = (DropCover) findViewById(R.id.drop_cover);
        mBottomTabs.setCurSelected(0);
        mBottomTabs.setTabClickCallback(this);
        long time2 = System.currentTimeMillis();
        Debug.log("耗时测试", "initView结束时间:" + time2);
        Debug.log("耗时测试", "initView启动耗时:" + (time2 - time1));
    }

    private void initFragment() {
        long time1 = System.currentTimeMillis();
        // The factory index here must match the add order below and the tab index. Positions 0 to
        // 4 are used as fixed numbers in onPageSelected, onSameItemClick and onPageShow.
        mCoordinatorLayoutFragment = (CoordinatorLayoutFragment) FragmentFactory.createFragment(0);
        mShopFragment = (ShopFragment) FragmentFactory.createFragment(1);
        mCommunityShareFragment = (CommunityShareFragment) FragmentFactory.createFragment(2);
        mIMConversationListFragment = (IMConversationListFragment) FragmentFactory.createFragment(3);
        mMineFragment = (MineFragment) FragmentFactory.createFragment(4);

        mFragments.add(mCoordinatorLayoutFragment);
        mFragments.add(mShopFragment);
        mFragments.add(mCommunityShareFragment);
        mFragments.add(mIMConversationListFragment);
        mFragments.add(mMineFragment);

        // dropCover is looked up in initView, so initView must run before this call.
        mIMConversationListFragment.setDropCover(dropCover);
        long time2 = System.currentTimeMillis();
        Debug.log("耗时测试", "initFragment结束时间:" + time2);
        Debug.log("耗时测试", "initFragment启动耗时:" + (time2 - time1));
    }

    private void initViewPager() {
        long time1 = System.currentTimeMillis();
        // With five fragments the limit is 4, so every page stays alive while swiping. This keeps
        // the fragment fields usable for setNoticeNum and onPageShow whichever tab is current. It
        // reads mFragments.size(), so initFragment must run first.
        viewPager.setOffscreenPageLimit(mFragments.size() - 1);
        mPageAdapter = new PagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(mPageAdapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                Log.e(TAG, "onPageSelected: " + position);
                // Pages 1, 2 and 4 use updatePageStyle(false) and pages 0 and 3 use true.
                // Reordering mFragments changes which page gets which style.
                if(position == 1 || position == 2 || position == 4){
                    updatePageStyle(false);
                }else{
                    updatePageStyle(true);
                }
                mBottomTabs.setCurSelected(position);
                // Every page change also refreshes the red-dot counts, because onPageShow starts
                // with queryHomeRedCnt.
                onPageShow(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        long time2 = System.currentTimeMillis();
        Debug.log("耗时测试", "initViewPager结束时间:" + time2);
        Debug.log("耗时测试", "initViewPager启动耗时:" + (time2 - time1));
    }

    /**
     * Skipping super means no fragment state is saved. On recreation the FragmentManager has
     * nothing to restore, and initFragment builds the only instances, which are the ones the
     * fields and mFragments refer to. If super is called here, restored copies could be shown in
     * the pager while the fields still point at other instances.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        //不调用super，不保存Fragment状态
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Debug.log(TAG, "onAttachedToWindow()");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Debug.log(TAG, "onCreate  开始");

        super.onCreate(savedInstanceState);
        // 已同意隐私政策时初始化推送
        if(CommonUtil.isAgreePrivacy()) {
            PushClient.getInstance().onAppStart(this);
        }
        showBindWechatPage();

        // The order below matters. The init steps need the views from this layout. getIntentData
        // sets isRegisterFromIntent, which initData reads. initView finds the views that
        // initTopView and initIdentifyView use. initFragment fills mFragments before initViewPager
        // sizes the pager.
        setContentView(R.layout.activity_main);
        initAfterContentView();
        // initIdentifyView and the presenter calls below go through mPresenter, which is only
        // assigned in setPresenter. The presenter is therefore created before them.
        new MainPagePresenter(this);
        getIntentData();
        initView();
        initTopView();
        initFragment();
        initViewPager();
        initData();
        initIdentifyView();
        initReceiver();


        /* 标识activity处于前台 */
        Features.showForeground = true;

        if (TextUtils.equals("01", "01")) {
            // 检查APP 版本
            mPresenter.updateVersion(1);
        }

        // Only a launch through start() carries this type. Only that launch preloads the splash
        // images.
        if("firstLogin".equals(getIntent().getType())){
            Debug.log(TAG,"预处理开机图-------------------------------------");
            initSplashData(UserRepository.getInstance().getUserBean());
        }
        Debug.log(TAG, "onCreate  结束");

        showNotificationPop();

        if(TextUtils.isEmpty((String) PreferenceUtil.get("arg_terms_of_service_dialog_flg", ""))){
            DialogUtil.showTermsOfServiceDialog(this, dialog -> {
                //查询是否更新了智能海报转换规则，若更新了，需要提示
                if(!UserRepository.getInstance().isNormal()){
                    mPresenter.queryUserKnowPosterTransfer();
                }
            });
        }else{
            //查询是否更新了智能海报转换规则，若更新了，需要提示
            if(!UserRepository.getInstance().isNormal()){
                mPresenter.queryUserKnowPosterTransfer();
            }
        }

        // Normal identities request announcements with "01" and all others with "00".
        mPresenter.findHomepageAnnouncement(UserRepository.getInstance().isNormal()?"01":"00");

        mPresenter.getInvitationInfo();

        checkLocationPermission();
    }

    private void showNotificationPop(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                String today = TimeUtil.getDateWithFormater("yyyy-MM-dd");
                String cacheDay = (String) PreferenceUtil.get("cache_notification_pop", today);
                if(!PermissionUtils.isNotificationEnabled(this)){
                    // The pop appears only while notifications are off and more than 30 days have
                    // passed since the stored date. The date is rewritten when the pop shows.
                    if(TimeUtil.getDistanceDays(today, cacheDay) > 30){
                        //大于30天，弹窗提示
                        mFlNotificationAuthorityPop.setVisibility(View.VISIBLE);
                        PreferenceUtil.put("cache_notification_pop", today);
                    }
                }
            }catch (Exception e){
                Log.e(TAG, "推送弹窗出错了，"+ e.toString());
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back to this page re-runs onPageShow for the current tab, which also refreshes
        // the red-dot counts.
        if(viewPager != null){
            onPageShow(viewPager.getCurrentItem());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        //释放资源
        mPresenter.destory();
        mPresenter = null;
        agent = null;
        mBottomTabs = null;
        mPageAdapter = null;

        if (mFragments != null) {
            mCoordinatorLayoutFragment = null;
            mShopFragment = null;
            mCommunityShareFragment = null;
            mIMConversationListFragment = null;
            mMineFragment = null;
            mFragments = null;
        }
        dropCover = null;

        super.onDestroy();
        if (exceptionBuilder != null) {
            exceptionBuilder.create().dismiss();
            exceptionBuilder = null;
        }

        if(birthdayDialog != null && birthdayDialog.isShowing()){
            birthdayDialog.dismiss();
            birthdayDialog = null;
        }

        /* 标识activity已不在前台 */
        Features.showForeground = false;
        // Pairs with the registration in initReceiver. The pending Rx calls are then cancelled and
        // location is stopped.
        unregisterReceiver(networkReceiver);
        RxApiManager.get().cancelAll();
        stopLocation();
    }

    /**
     * 接收事件，刷新未读数与身份信息
     *
     * @param event
     */
    @Subscribe(sticky = true)
    public void refresh(BaseEvent event) {
        if (isFinishing()) {
            return;
        }
        if (event instanceof EmUnReadMsgNumEvent) {
            unReadMessageCount = ((EmUnReadMsgNumEvent) event).getUnReadMsgNum();

            updateUnreadLabel();
        }

        if(event instanceof EmStrangerUnReadMsgNumEvent){
            strUnReadMessageCount = ((EmStrangerUnReadMsgNumEvent) event).getUnReadMsgNum();
            // The stranger count is added on top of the current total. The next
            // EmUnReadMsgNumEvent replaces that sum with its own value.
            unReadMessageCount += strUnReadMessageCount;
            updateUnreadLabel();
        }

        if (event instanceof ChangeIdentyEvent) {
            Debug.log(TAG,"主页接收到切换身份事件:");
            // A change of identity clears all three counts behind getExchangeCount. It rebuilds
            // the identity-dependent header and goes back to the first tab.
            unAcceptCount = 0;
            unReadDynamicCount = 0;
            unReadMessageCount = 0;
            initIdentifyView();
            if (mBottomTabs.getCurSelected() != 0) {
                viewPager.setCurrentItem(0);
            }
        }

        if (event instanceof UpdateInfoEvent){
            initIdentifyView();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        getIntentData();
    }
    private boolean mReceiverTag = false;
    /**
     * mReceiverTag keeps the network receiver from being registered twice. onDestroy unregisters
     * it.
     */
    private void initReceiver() {
        long time1 = System.currentTimeMillis();
        if (networkReceiver == null) {
            networkReceiver = new NetWorkStateReceiver();
        }
        if (!mReceiverTag) {    // 处于未注册状态
            IntentFilter filter = new IntentFilter();
            mReceiverTag = true;
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
            registerReceiver(networkReceiver, filter);
        }
        long time2 = System.currentTimeMillis();
        Debug.log("耗时测试", "initReceiver结束时间:" + time2);
        Debug.log("耗时测试", "initReceiver启动耗时:" + (time2 - time1));

    }


    public void setShareNewNum(int officenum, int confidencenum) {
    }

    public void setIMNewNum(int count) {
        mBottomTabs.setIMCount(count);
    }


    public void setHomeTabNewNum(int count) {
        mBottomTabs.setHomeTabNum(count);
    }

    public void setHomeTabHourDeductionNum(int count){
        mBottomTabs.setHomeTabHourDeductionNum(count);
    }

    public void setHomeTabRedDot(int isNew){
        mBottomTabs.setHomeTabRedDot(isNew);
    }

    public void setAfterclassTabNewNum(int count){
        mBottomTabs.setAfterClassTabNum(count);
    }

    /**
     * 未读交换数
     */
    public int getExchangeCount() {
        return unAcceptCount + unReadDynamicCount + unReadMessageCount;
    }

    public HomeRedCntResponse getHomeRedCntResponse() {
        return homeRedCntResponse;
    }
    //未读消息分发
    public void updateUnreadLabel() {
        mBottomTabs.setExchangeCount(getExchangeCount(), strUnReadMessageCount);
    }

    public void setMineNewNum(int publish, int audit, int approval) {
        mBottomTabs.setMineStatus(publish, audit, approval);
    }

    public void setShareDyCount(int count) {
        mBottomTabs.seShareCount(count);
    }

    @Override
    public void onClickPublish() {
        // The draft count is re-fetched each time the publish panel opens, so the label follows
        // drafts saved elsewhere.
        mPresenter.getNewsDraftsNum();
        mFlPublish.setVisibility(View.VISIBLE);
        showAnimation(mLlPublishLayout);
    }

    @Override
    public void onClickShare() {

        CreateOrgDynamicsActivity.startActivity(MainPageActivity.this,true);
    }

    @Override
    public void onClickANewTab(int index) {
        viewPager.setCurrentItem(index, false);
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    @Override
    public void onIntellPosterTipShow() {
        DialogUtil.showDeleteInvalidCourseDialog(this, "通知", "“智能海报”功能已取消，您可以前往蔚来地图APP继续使用~", "我知道了", new int[]{0, 0, 0, R.color.weilai_color_003}, new DialogUtil.CommitCallBack() {
            @Override
            public void onClickCommit() {
                mPresenter.setKnowPosterTransfer();
            }
        });
    }

    @Override
    public void onInvitationInfoShow(List<InviteListBean.DataBean> inviteList) {
        // For an org identity with a single org, "detail" opens the org of the first invitation,
        // so the list is expected to be non-empty.
        DialogUtil.showAcceptInvitationDialog(this, inviteList, new DialogUtil.AcceptInvitationDialogCallBack() {
            @Override
            public void goDetail() {
                if (UserRepository.getInstance().isNormal()) {
                    startActivity(new Intent(MainPageActivity.this, MyOrgListActivity.class));
                } else if (UserRepository.getInstance().isOrgIdenty()) {
                    if (UserRepository.getInstance().isHasMutiOrgIdenty()) {
                        startActivity(new Intent(MainPageActivity.this, SelectOrgActivity.class));
                    } else {
                        new OrgMainPageBiz(MainPageActivity.this).go2OrgMainPage(inviteList.get(0).getOrgid(), inviteList.get(0).getOname(), inviteList.get(0).getOlogo());
                    }
                }
            }

            @Override
            public void isee(String id) {
                mPresenter.acceptInvitationInfo(id);
            }
        });
    }

    @Override
    public void showUpdateDialog(int latestVersion) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String currentDate = df.format(Calendar.getInstance().getTime());//获取当前年月日
        //首次启动的时间
        String firstStartDate = "";
        if ((long) PreferenceUtil.get("key_first_start_time", 0L) != 0) {
            firstStartDate = df.format(new Date((long) PreferenceUtil.get("key_first_start_time", 0L)));
        }
        Debug.log(TAG, "当前日期：" + currentDate);
        Debug.log(TAG, "首次启动日期：" + firstStartDate);

        int ignoreVersion = (int) PreferenceUtil.get("key_ignore_version", -1);
        String dateSet = "";
        if ((long) PreferenceUtil.get("key_update_close_date", 0L) != 0) {
            dateSet = df.format(new Date((long) PreferenceUtil.get("key_update_close_date", 0L)));
        }
        int updateCloseVersion = (int) PreferenceUtil.get("key_update_close_version",-1);
        // An update is offered only when all of these hold. The installed code is below latest.
        // Today is not the first-start day, and a missing first-start time also suppresses the
        // offer. The version was not ignored. The dialog was not closed today for this same
        // version.
        if (VersionUtil.getVersionCode(MainPageActivity.this) < latestVersion) {
            if (TextUtils.isEmpty(firstStartDate) || TextUtils.equals(currentDate,firstStartDate)) {
                Debug.log(TAG, "启动日期为空或启动日期为当前日期，不提示版本更新");
            } else {
                if (ignoreVersion == latestVersion) {//忽略当前版本
                    Debug.log(TAG, "忽略版本跟此次要更新的版本一致，不提示版本更新");
                } else {
                    // Closing the dialog suppresses it only for the rest of that day and only for
                    // that version. A newer latestVersion shows it again at once.
                    if(updateCloseVersion == latestVersion){
                        if(TextUtils.equals(currentDate,dateSet)){
                            Debug.log(TAG, "点击了关闭，并且关闭的日期跟当前日期一致，不提示版本更新");
                        }else {
                            show(latestVersion);
                        }
                    }else{
                        show(latestVersion);
                    }
                }
            }
        } else {
            Debug.log(TAG, "您已经是最新版本");
        }
    }

    private void handlePublishPermission(Boolean aBoolean) {
        if(aBoolean){
            CreateOrgDynamicsActivity.startActivity(MainPageActivity.this,false);
            mFlPublish.setVisibility(View.GONE);
        }else {
            ToastUtil.toastCenter(MainPageActivity.this, "此功能需要开启读写手机存储和拍照权限");
        }
    }

    @Override
    public void onSuccessDraftsNum(List<DraftsNumBean.DraftsCntBean> draftsCntBeans) {
        int draftsNum = 0;
        // The count is the sum of activityflgCnt over all entries. An empty list shows 0.
        for(DraftsNumBean.DraftsCntBean draftsCntBean : draftsCntBeans){
            draftsNum += draftsCntBean.getActivityflgCnt();
        }
        mTvDrafts.setText("草稿箱 "+String.valueOf(draftsNum));
    }

    @Override
    public void onFailDraftsNum(String msg) {
        Debug.log(TAG, "获取资讯草稿数量失败："+msg);
    }

    @Override
    public void onBackPressed() {
        if((boolean)PreferenceUtil.get(Constants.KEY_USER_INTO_STUDYING, false)){

        }
        if(mFlPublish.getVisibility() == View.VISIBLE){
            mFlPublish.setVisibility(View.GONE);
        }else{
            // The first back press shows the exit toast and arms isFinish for 1000 ms. A second
            // press within that time finishes and exits the process. An open publish panel is
            // closed first and does not count as a press.
            if (!isFinish) {
                if (!isFinishing()) {
                    Toast.makeText(this, Constants.EXIT_MESSAGE, Toast.LENGTH_SHORT).show();
                    isFinish = true;
                    backHandler.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            isFinish = false;
                        }
                    }, 1000l);
                }
            } else {
                /* 保证彻底关闭应用程序 */
                finish();
                System.exit(0);
            }
        }
    }

    /**
     * Hands out the instances built in initFragment instead of creating new ones. Page i is
     * therefore always mFragments.get(i), and the tab index, the pager position and the switch
     * cases in onPageShow and onSameItemClick all refer to the same fragment.
     */
    private class PagerAdapter extends FragmentStatePagerAdapter {

        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return mFragments.get(i);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }


    @Override
    public void onQueryNewToRefreshResult(boolean keTang, boolean keHou) {
        if (isViewFinished()) return;
        hasNewKeTang = keTang;
        hasNewKeHou = keHou;
        // The lesson notice dot is set only when another tab is current. The two flags are kept
        // either way.
        if (mBottomTabs.getCurSelected() != 0) {
            mBottomTabs.setKeTangNewNotice(hasNewKeTang);
        }
    }

    public void queryHomeRedCnt() {
        mPresenter.queryHomeRedCnt(UserRepository.getInstance().isOrgIdenty(), "00");
    }

    @Override
    public void queryHomeRedCntSuccess(boolean isOrgIdenty, HomeRedCntResponse homeRedCntResponse) {
        // The response is stored before the fragments are notified, so getHomeRedCntResponse
        // returns the new data during their setNoticeNum calls.
        this.homeRedCntResponse = homeRedCntResponse;
        mBottomTabs.setNoticeNum(homeRedCntResponse);
        if(mCoordinatorLayoutFragment != null){
            mCoordinatorLayoutFragment.setNoticeNum();
        }
        if(mShopFragment != null){
            mShopFragment.setNoticeNum();
        }
        if(mCommunityShareFragment != null){
            mCommunityShareFragment.setNoticeNum();
        }
        if(mIMConversationListFragment != null){
            mIMConversationListFragment.setNoticeNum();
        }
        if(mMineFragment != null){
            mMineFragment.setNoticeNum();
        }
    }

    @Override
    public void onSameItemClick(int tabIndex) {
        // Only tabs 0 to 2 react to a second tap on the selected tab. The IM and mine tabs do
        // nothing.
        switch (tabIndex){
            case 0:{
                if(mCoordinatorLayoutFragment != null){
                    mCoordinatorLayoutFragment.scrollOrRefresh();
                }
                break;
            }
            case 1:{
                if(mShopFragment != null){
                    mShopFragment.scrollOrRefresh();
                }
                break;
            }
            case 2:{
                if(mCommunityShareFragment != null){
                    mCommunityShareFragment.scrollOrRefresh();
                }
                break;
            }
        }
    }

    private void onPageShow(int index){
        queryHomeRedCnt();
        switch (index){
            case 0:{
                if(mCoordinatorLayoutFragment != null){
                    mCoordinatorLayoutFragment.onPageShow();
                }
                break;
            }
            case 1:{
                if(mShopFragment != null){
                    mShopFragment.onPageShow();
                }
                break;
            }
            case 2:{
                if(mCommunityShareFragment != null){
                    mCommunityShareFragment.onPageShow();
                }
                break;
            }
            case 3:{
                if(mIMConversationListFragment != null){
                    mIMConversationListFragment.onPageShow();
                }
                break;
            }
            case 4:{
                if(mMineFragment != null){
                    mMineFragment.onPageShow();
                }
                break;
            }
        }
    }

    /**
     * One module is created and reused, and each call asks for a single fix. A successful fix
     * refreshes the distance info on the home fragment. A failed one is ignored.
     */
    private void startLocation() {
        if (mGpsLocationMoudle == null) {
            mGpsLocationMoudle = new GpsLocationMoudle(this, new LocationCallBack() {
                @Override
                public void onLocationSuccess(AMapLocation aMapLocation) {
                    if(mCoordinatorLayoutFragment != null){
                        mCoordinatorLayoutFragment.updateDistanceInfo();
                    }
                }

                @Override
                public void onLocationFailed(String msg) {

                }
            });
        }
        mGpsLocationMoudle.startOnceLocation();
    }

    private void stopLocation() {
        if (mGpsLocationMoudle != null) {
            mGpsLocationMoudle.stopLocation();
        }
    }

    /**
     * The children start 100 ms apart: child 0 at once, child 2 at 200 ms. Each is hidden first so
     * it does not appear before its turn. It then slides up from 400 px over 400 ms with the
     * KickBackAnimator evaluator.
     */
    private void showAnimation(ViewGroup childrenGroup) {
        int delay = 100;
        for (int i = 0; i < childrenGroup.getChildCount(); i++) {
            View view = childrenGroup.getChildAt(i);

            view.setVisibility(View.INVISIBLE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    WeakReference<MainPageActivity> wf = new WeakReference<MainPageActivity>(MainPageActivity.this);
                    // No child starts its animation while the exit flag from onBackPressed is set.
                    if (wf.get().isFinish) return;
                    view.setVisibility(View.VISIBLE);
                    ValueAnimator animator = ObjectAnimator.ofFloat(view,"translationY",  400, 0);
                    animator.setDuration(400);
                    KickBackAnimator kickBackAnimator = new KickBackAnimator();
                    kickBackAnimator.setDuration(400);
                    animator.setEvaluator(kickBackAnimator);
                    animator.start();
                }
            }, i * delay);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.fl_address_info:
            case R.id.fl_org_name:{
                //机构详情页
                List<User.OrguserroleKeyBean> oList = UserRepository.getInstance().getUserBean().getOrguserroleKey();
                if(UserRepository.getInstance().isOrgIdenty()){
                    if(UserRepository.getInstance().isHasMutiOrgIdenty()){
                        startActivity(new Intent(this, SelectOrgActivity.class));
                    }else {
                        // With one org identity the first role entry is opened. Nothing happens
                        // when the role list is empty.
                        if (oList != null && oList.size() > 0) {
                            new OrgMainPageBiz(this).go2OrgMainPage(oList.get(0).getOrgid(), oList.get(0).getOname(), oList.get(0).getLogosurl());
                        }
                    }
                }
                break;
            }
            case R.id.iv_scan_code:{
                if(PermissionUtils.isCameraUseable()){
                    startActivity(new Intent(this, ScanActivity.class));
                }else{
                    PermissionUtils.showPermissionDialog(this, "此功能需要开启摄像头权限");
                }
                break;
            }
            case R.id.iv_search:{
                Intent intent = new Intent();
                intent.setClass(this, SearchActivity.class);
                startActivity(intent);

                break;
            }
            case R.id.fl_publish:
            case R.id.iv_publish_close:{
                mFlPublish.setVisibility(View.GONE);
                break;
            }
            case R.id.fl_send_dynamics:{
                RxPermissions rxPermissions = new RxPermissions(MainPageActivity.this);
                // Publishing needs camera and both storage permissions. handlePublishPermission
                // gets true only when all three are granted.
                rxPermissions .request(Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(this::handlePublishPermission);
                break;
            }
            case R.id.tv_news:{
                Intent intent = new Intent(MainPageActivity.this, PublisherActivity.class);
                // post_flag 0 is used for a news post, and the blank campaign editor in showMenu
                // uses 1.
                intent.putExtra("post_flag", 0);
                startActivity(intent);
                mFlPublish.setVisibility(View.GONE);
                break;
            }
            case R.id.tv_campaign:{
                showMenu();
                mFlPublish.setVisibility(View.GONE);
                break;
            }
            case R.id.tv_link:{
                startActivity(new Intent(MainPageActivity.this, ExternalLinksActivity.class));
                mFlPublish.setVisibility(View.GONE);
                break;
            }
            case R.id.ll_drafts:{
                startActivity(new Intent(MainPageActivity.this, NewNewsDraftsListActivity.class));
                mFlPublish.setVisibility(View.GONE);
                break;
            }
            case R.id.fl_notification_authority_pop:
            case R.id.iv_close_notification_pop:{
                //关闭通知权限编辑弹窗
                mFlNotificationAuthorityPop.setVisibility(View.GONE);
                break;
            }
            case R.id.tv_go_open_notification_authority:{
                mFlNotificationAuthorityPop.setVisibility(View.GONE);
                PermissionUtils.gotoSet(this);
                break;
            }
            case R.id.iv_close_festival:
            case R.id.fl_festival_pop:{
                mFlFestivalPop.setVisibility(View.GONE);
                break;
            }
            case R.id.iv_close_solar_terms:
            case R.id.fl_solar_terms_pop:{
                mFlSolarTermPop.setVisibility(View.GONE);
                break;
            }
            case R.id.ll_stu_info:{
                startActivity(new Intent(this, RelatedChildActivity.class));
                break;
            }
            default:
                break;
        }
    }

    private void showBindWechatPage() {
        // The WeChat binding dialog needs a loaded user without a unionid, and the per-account
        // counter under key_close_bind_wechat must be above 7.
        if(UserRepository.getInstance().getUserBean() != null
                && UserRepository.getInstance().getUserBean().getUser() != null
                && TextUtils.isEmpty(UserRepository.getInstance().getUserBean().getUser().getUnionid())
                && (int)PreferenceUtil.get("key_close_bind_wechat"+UserRepository.getInstance().getCacheKeySuffix(), 0) > 7){
            //未绑定微信时弹窗
            new BindWechatDialog(this);
        }
    }

    /**
     * Returns the picurl of the first entry whose oname equals organname. Returns an empty string
     * for a null user, an empty list or no match.
     */
    private String getOrgOpenUrl(User userBean, String organname){
        if(userBean == null) return "";
        List<User.ListOrgPicurlBean> listorgpicurl = userBean.getListorgpicurl();
        if(listorgpicurl == null || listorgpicurl.size() == 0){
            return "";
        }else {
            for(int i = 0; i < listorgpicurl.size(); i++){
                if(TextUtils.equals(organname, listorgpicurl.get(i).getOname())){
                    return listorgpicurl.get(i).getPicurl();
                }
            }
        }
        return "";
    }

    /**
     * URLs are emitted on an io thread and the Glide preloads are started on the main thread.
     * DiskCacheStrategy.SOURCE keeps the downloaded original on disk for a later splash screen. An
     * empty or null list does nothing.
     */
    private void preloadOpenUrl(List<String> urls) {
        if(urls == null || urls.size() == 0) return;
        Debug.log(TAG, "预加载当前所有开机图");
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                for (String url : urls){
                    subscriber.onNext(url);
                }
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        Debug.log(TAG, "预加载当前所有开机图");
                        this.unsubscribe();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Debug.log(TAG, "预加载当前所有开机图 :"+e.getMessage());
                    }

                    @Override
                    public void onNext(String url) {
                        Glide.with(MainPageActivity.this)
                                .load(url)
                                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                .dontAnimate()
                                .preload();
                    }
                });
    }


    /**
     * 显示选择发布类型弹窗
     */
    private void showMenu(){
        DropUpShowDialog dropUpShowDialog = new DropUpShowDialog(this,R.style.transdialog);
        dropUpShowDialog.setTvTitle("请选择使用哪种方式发布报名活动");

        List<View> views = new ArrayList<>();
        View view1 = DialogUtil.generateMiddleItemView(this,"使用模板编辑",R.mipmap.ico_recommend);
        View view2 = DialogUtil.generateMiddleItemView(this,"全新编辑",-1);
        views.add(view1);
        views.add(view2);
        dropUpShowDialog.addViews(views);
        dropUpShowDialog.setDialogItemClickListener(new DropUpShowDialog.DialogItemClickListener() {
            @Override
            public void onClick(int pos) {
                // Item 0 opens the template-based campaign editor and item 1 the blank editor.
                // Either choice closes the publish panel and the dialog.
                switch (pos){
                    case 0:{
                        Intent intent = new Intent(MainPageActivity.this, CreateNewCampaignActivity.class);
                        startActivity(intent);
                        break;
                    }
                    case 1:{
                        Intent intent = new Intent(MainPageActivity.this, PublisherActivity.class);
                        intent.putExtra("post_flag", 1);
                        startActivity(intent);
                        break;
                    }
                }
                mFlPublish.setVisibility(View.GONE);
                dropUpShowDialog.dismiss();
            }
        });
        dropUpShowDialog.show();
    }


    @Override
    public void setPresenter(MainPageContract.Presenter presenter) {
        this.mPresenter = presenter;
    }
}
