/*
 * Shows a launch splash image for the signed-in user's organization, then moves on to either the
 * studying screen or the main page. onCreate sets the window mode, then initData works out the
 * school name, the start-image URL (openUrl) and a per-user preference key, and may start
 * auto-login. Only after the layout is set does initSplashView load an image into its views, from
 * the URL cached on the last launch or from openUrl. It then saves the current openUrl under that
 * key for the next launch. loadView runs once an image or fallback is ready and starts the
 * countdown, and jumpToNextPage routes using mIsDefaultToSchool, which the checkbox and click
 * handlers also change and persist.
 */
package com.brarerio.android.vgbox.activity.leadsplash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.content.res.AppCompatResources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.common.android.applib.components.util.Debug;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.main.MainPageActivity;
import com.brarerio.android.vgbox.activity.studying.StudyingActivity;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.ExitEvent;
import com.brarerio.android.vgbox.util.ContextUtils;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.RxUtils;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.SkipCountDownTimer;
import com.brarerio.android.vgbox.util.StringUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutionException;

import rx.Observable;
import rx.Subscriber;

public class ActivityLauncherSchoolScreen extends BaseActivity {
    private ImageView imgTopPic;
    private ImageView imgCheckBox;
    private ViewStub viewStub;

    User user;
    private TextView tvSchName;
    private TextView mTvSkip;
    SkipCountDownTimer countDownTimer;

    /**
     * Read from the launching intent and passed on unchanged to MainPageActivity in toMain,
     * together with mapPhone.
     */
    private boolean fromMapFlag;//是否从地图过来
    private String mapPhone = "";
    private String schoolName, openUrl, key;
    private boolean mIsDefaultToSchool;
    /**
     * Threshold compared with SizeUtil.getPhoneHeight in onCreate; shorter screens hide both bars,
     * taller ones keep the navigation bar.
     */
    private final int HEIGHT_TO_HIDE_BAR = 1920;
    /**
     * True only when the preference under key holds a non-empty URL from an earlier launch;
     * cacheOpenUrl then holds that URL.
     */
    private boolean hasCacheUrl;
    private String cacheOpenUrl;
    /**
     * Reads the stored routing choice, defaulting to false; when true the countdown and skip
     * button lead to StudyingActivity instead of MainPageActivity.
     */
    public static boolean isDefaultToSchool(){
        return (boolean) PreferenceUtil.get(Constants.KEY_DEFAULT_INTO_STUDYING,false);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // For example, a height of 1280 is below 1920, so the status and navigation bars are both
        // hidden.
        int height = SizeUtil.getPhoneHeight(this);
        if(height < HEIGHT_TO_HIDE_BAR){
            Debug.log(TAG,"该机型高度小于"+HEIGHT_TO_HIDE_BAR+"，不显示底部栏");
            ContextUtils.setFullScreen(this);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }else{
            ContextUtils.setFullScreenWithNavigation(this);
        }
        // initData must run before initSplashView, because the latter reads schoolName, openUrl,
        // key and the cache fields it sets.
        initData();
        setContentView(R.layout.activity_splash_new1);
        initSplashView();
    }

    /**
     * 初始化splash view
     */
    private void initSplashView() {
        tvSchName = (TextView) findViewById(R.id.txt_name);
        imgCheckBox = (ImageView) findViewById(R.id.img_cb);
        // When schoolName is null or empty, the name text from the layout is left in place.
        if (schoolName != null && !schoolName.isEmpty()) {
            tvSchName.setText(schoolName);
        }
        // Both the failure and success callbacks pass a drawable to loadView, so the countdown
        // starts whichever way the load ends.
        SimpleTarget imageTarget = new SimpleTarget<GlideDrawable>() {
            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                super.onLoadFailed(e, errorDrawable);
                loadView(errorDrawable);
                Debug.log(TAG, "onLoadFailed :" + e.getMessage());
            }

            @Override
            public void onLoadStarted(Drawable placeholder) {
                super.onLoadStarted(placeholder);
                Debug.log(TAG, "onLoadStarted :");
            }

            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                Debug.log(TAG, "onResourceReady :");
                loadView(resource);
            }
        };
        // The image from the previous launch is preferred; the freshly resolved openUrl is only
        // shown directly when nothing was cached.
        if (hasCacheUrl) {
            if (StringUtils.isEmptyString(cacheOpenUrl)) {
                Debug.log(TAG, "加载默认开机图：" + cacheOpenUrl);
                Glide.with(this)
                        .load(R.mipmap.start_test)
                        .into(imageTarget);
            } else {
                Debug.log(TAG, "加载缓存开机图：" + cacheOpenUrl);
                Glide.with(this)
                        .load(cacheOpenUrl)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .dontAnimate()
                        .error(R.mipmap.start_test)
                        .into(imageTarget);
            }
        } else if (StringUtils.isEmptyString(openUrl)) {
            Debug.log(TAG, "开机默认图加载成功");
            // With no URL at all, the bundled default image is shown at once without Glide.
            loadView( AppCompatResources.getDrawable(this, R.mipmap.start_test));
        } else {
            Debug.log(TAG, "加载当前开机图：" + openUrl);
            Glide.with(this)
                    .load(openUrl)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .dontAnimate()
                    .error(R.mipmap.start_test)
                    .into(imageTarget);
        }

        Debug.log(TAG, "存入当前开机图：" + openUrl);
        // Saving after choosing what to display means a changed URL is first shown on the
        // following launch, served from the disk cache that initData's preload filled.
        PreferenceUtil.put(key, openUrl);
    }

    private void initData(){
        fromMapFlag = getIntent().getBooleanExtra("fromMapFlg", false);// 是否和地图交互
        mapPhone = getIntent().getStringExtra("phone");

        //首先获取机构数据
        user = UserRepository.getInstance().getUserBean();
        // With no user, none of the organization fields or the key are set and autoLogin is not
        // started.
        if (user != null) {
            Debug.log("user信息:", user.toString());
            schoolName = "我的在读机构";
            List<String> orgUsersList = new ArrayList<>();
            // Normal users rotate through the distinct, non-empty names of their organizations;
            // other users take the name and picture from getOrgmap.
            if (UserRepository.getInstance().isNormal()) {
                // 获取老师或者学生所在机构的信息
                List<User.OrguserKeyBean> orguserKeyList = user.getOrguserKey();
                for (int i = 0; i < orguserKeyList.size(); i++) {
                    if (orgUsersList.indexOf(orguserKeyList.get(i).getOname()) == -1
                            && !StringUtils.isEmptyString(orguserKeyList.get(i).getOname())) {
                        orgUsersList.add(orguserKeyList.get(i).getOname());
                    }
                }
                // 根据机构数量进行文字轮播
                String orgDisplayContent = (String) PreferenceUtil.get("welcome" + UserRepository.getInstance().getIMUserName(), "");
                Debug.log(TAG, "获取机构名缓存：" + orgDisplayContent);
                // Rotation example: names [A, B, C] with B stored gives C; C stored wraps to A; an
                // unknown stored name gives A, or "" when the list is empty.
                if (!StringUtils.isEmptyString(orgDisplayContent)) {
                    int index = orgUsersList.indexOf(orgDisplayContent);
                    if (index != -1) {
                        if (index < orgUsersList.size() - 1) {
                            orgDisplayContent = orgUsersList.get(++index);
                        } else {
                            orgDisplayContent = orgUsersList.get(0);
                        }
                    } else {
                        orgDisplayContent = orgUsersList.size() > 0 ? orgUsersList.get(0) : "";
                    }
                } else {
                    // With no stored name and no organizations, orgDisplayContent stays the empty
                    // default returned by PreferenceUtil.get.
                    if (orgUsersList.size() > 0) {
                        orgDisplayContent = orgUsersList.get(0);
                    }
                }
                openUrl = getOrgOpenUrl(orgDisplayContent);
                Debug.log(TAG, "--------普通身份--------"
                        + "\n"
                        + " 机构名:" + orgDisplayContent
                        + "\n"
                        + "开机图:" + openUrl
                        + "-----------");
                // Stores the chosen name so the next launch moves on to the following
                // organization.
                PreferenceUtil.put("welcome" + UserRepository.getInstance().getIMUserName(), "" + orgDisplayContent);
                schoolName = orgDisplayContent;
                // The key combines the IM user name and the organization name, so each
                // organization keeps its own cached start image.
                key = UserRepository.getInstance().getIMUserName()+orgDisplayContent+"开机图";
            } else {
                User.OrgMapBean orgMapBean = user.getOrgmap();
                if (null != orgMapBean) {
                    schoolName = orgMapBean.getOname();
                    openUrl = orgMapBean.getPicurl();
                    Debug.log(TAG, "--------非普通身份---------" + "\n" + " 机构名:" + schoolName + "\n" + "开机图:" + openUrl);
                    if (StringUtils.isEmptyString(openUrl)) {
                        // Falls back to a lookup by name in the user's organization picture list
                        // when the map bean carries no picture.
                        openUrl = getOrgOpenUrl(schoolName);
                        Debug.log(TAG, "--------mapbean里的是空，该所在机构没有开机图------------\n"
                                + "开机图:" + openUrl);
                    }
                }
                key = UserRepository.getInstance().getIMUserName()+"开机图";
            }

            if (StringUtils.isEmptyString(openUrl)) {
                //尝试从周边开机图获取
                List<User.SpMapListBean> splist = user.getSpMapList();
                List<User.ListOrgPicurlBean> listorgpicurl = user.getListorgpicurl();
                // Surrounding-area pictures are only used when the organization picture list
                // exists but is empty; one of them is picked at random.
                if (listorgpicurl != null && listorgpicurl.size() == 0) {
                    if (splist != null && splist.size() > 0) {
                        int rd = new Random().nextInt(splist.size());
                        openUrl = splist.get(rd).getStartpicture();
                        Debug.log(TAG, "--------周边开机图-----------"
                                + "\n"
                                + "开机图:" + openUrl);
                    }
                }
            }
            mIsDefaultToSchool = isDefaultToSchool();
            // A key that exists but holds an empty string leaves hasCacheUrl false, the same as a
            // missing key.
            if(PreferenceUtil.contains(key)){
               cacheOpenUrl = (String) PreferenceUtil.get(key,"");
                if(StringUtils.isEmptyString(cacheOpenUrl))
                    hasCacheUrl = false;
                else
                    hasCacheUrl = true;
            }
            //如果没有缓存，则预加载
            if(!hasCacheUrl){
                Debug.log(TAG,"预加载当前开机图-----");
                // With no cached URL the current openUrl is fetched into Glide's source disk
                // cache, and initSplashView then loads it directly.
                Glide.with(this).load(openUrl).diskCacheStrategy(DiskCacheStrategy.SOURCE).preload();
            }
            autoLogin();
        }
    }

    /**
     * 机构图片加载完成后开始绘制页面
     * @param resource
     */
    private void loadView(Drawable resource) {
        Debug.log(TAG, "开机图加载完成后开始绘制页面");
        // Views are looked up on each call instead of in initSplashView, since this can run from a
        // Glide callback.
        imgTopPic = (ImageView) findViewById(R.id.img_top);
        mTvSkip = (TextView) findViewById(R.id.tv_skip);
        mTvSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling the button blocks a second tap from starting another navigation while
                // this one is under way.
                mTvSkip.setEnabled(false);
                jumpToNextPage();
            }
        });
        imgTopPic.setImageDrawable(resource);
        mTvSkip.setVisibility(View.VISIBLE);
        // Draws the checkbox from mIsDefaultToSchool, which initData has already read from
        // preferences.
        setImageCheckBox();
        Debug.log(TAG, "开机图加载成功");
        startDelayJump();
    }

    /**
     * 自动登录
     */
    private void autoLogin() {
        User mUser = UserRepository.getInstance().getUserBean();
        Debug.log("autologin", "-------------------------开始自动登录-" +
                UserRepository.getInstance().isNeedAutoLogin(mUser) + "-------------------------------------");
        // While the request runs, the repository's auto-login flag is set to false; onCompleted
        // and onError both set it back to true, and onNext only logs.
        if (UserRepository.getInstance().isNeedAutoLogin(mUser)) {
            UserRepository.getInstance().setAutoLogin(false);
            UserRepository.getInstance().autoLogin(new Subscriber<StringResponseData>() {
                @Override
                public void onCompleted() {
                    UserRepository.getInstance().setAutoLogin(true);
                    Debug.log("autologin", "登录完成");
                    unsubscribe();
                }

                @Override
                public void onError(Throwable e) {
                    UserRepository.getInstance().setAutoLogin(true);
                    Debug.log("autologin", "自动登录出错" + e.getMessage());
                }

                @Override
                public void onNext(StringResponseData stringResponseData) {
                    if (stringResponseData.isSucceed())
                        Debug.log("autologin", "自动登录成功");
                }
            });
        }

    }

    /**
     * 倒计时跳过
     */

    private void startDelayJump() {
        // The label only changes for tick values 1 to 3, and onFinish writes 0 before navigating.
        countDownTimer = new SkipCountDownTimer(4000, 1000);
        countDownTimer.start(new SkipCountDownTimer.coundownCallBack() {
            @Override
            public void onTick(int s) {
                Debug.log(TAG, "倒计时" + s);
                if (s > 0 && s < 4) {
                    mTvSkip.setText("跳过 " + s);
                }
            }

            @Override
            public void onFinish() {
                mTvSkip.setText("跳过 " + 0);
                jumpToNextPage();
                Debug.log(TAG, "倒计时结束");
            }
        });
    }

    /**
     * school name click
     *
     * @param view view
     */
    public void onSchoolNameClick(View view) {
        toSchool();
    }

    /**
     * top image click
     *
     * @param view view
     */
    public void onTopImageClick(View view) {
        // Opens the main page now but saves true, so on later launches the checkbox starts checked
        // and the countdown leads to StudyingActivity.
        toMain();
        PreferenceUtil.put(Constants.KEY_DEFAULT_INTO_STUDYING,true);
    }

    /**
     * bottom empty view click
     *
     * @param view view
     */
    public void onBottomEmptyViewClick(View view) {
        // Opens the main page and saves false, so later launches also route to the main page by
        // default.
        toMain();
        PreferenceUtil.put(Constants.KEY_DEFAULT_INTO_STUDYING,false);
    }

    /**
     * bottom check box click
     *
     * @param view view
     */
    public void onCheckBoxClick(View view) {
        // Flips the choice, redraws the checkbox and persists it at once, so the countdown's
        // destination follows the latest tap.
        if(!isFinishing()) {
            mIsDefaultToSchool = !mIsDefaultToSchool;
            setImageCheckBox();
            PreferenceUtil.put(Constants.KEY_DEFAULT_INTO_STUDYING, mIsDefaultToSchool);
        }
    }

    /**
     * 跳转至主页
     */
    private void toMain() {
        if(!isFinishing()) {
            // Records that the user went to the main page rather than the studying screen;
            // toSchool writes true to the same key.
            PreferenceUtil.put(Constants.KEY_USER_INTO_STUDYING, false);
            Intent intent = new Intent(this, MainPageActivity.class);
            intent.putExtra("fromMapFlg", fromMapFlag);
            intent.putExtra("phone", mapPhone);
            startActivity(intent);
            // Finishing removes the splash from the back stack; the isFinishing guard stops a
            // second call from starting another activity.
            finish();
        }
    }

    /**
     * 跳转至学校页面
     */
    private void toSchool() {
        if(!isFinishing()) {
            PreferenceUtil.put(Constants.KEY_USER_INTO_STUDYING, true);
            startActivity(new Intent(this, StudyingActivity.class));
            finish();
        }
    }

    /**
     * set image check box
     */
    private void setImageCheckBox() {
        if (mIsDefaultToSchool) {
            imgCheckBox.setImageResource(R.mipmap.welcome_new1);
        } else {
            imgCheckBox.setImageResource(R.mipmap.welcome_new10);
        }
    }
    void jumpToNextPage() {
        // Cancelling and clearing the timer first means a skip tap cannot be followed by the
        // countdown's own onFinish jump.
        if (countDownTimer != null) {
            Debug.log(TAG, "取消定时器");
            countDownTimer.cancel();
            countDownTimer = null;
        }
        final WeakReference<ActivityLauncherSchoolScreen> contentWeakReference = new WeakReference<>(ActivityLauncherSchoolScreen.this);
        // The reference is made from this and read at once, so get returns this activity, and the
        // isFinishing check decides whether to navigate.
        Activity activity = contentWeakReference.get();
        if (activity != null) {
            if (!activity.isFinishing()) {
                if (mIsDefaultToSchool) {
                    toSchool();
                } else {
                    toMain();
                }
            }
        }
    }
    /***************************************获取openurl*****************************************************/

    /**
     * 获取所在机构开机图
     */
    private String getOrgOpenUrl(String schname) {
        // Returns the picture URL of the first entry whose name matches schname exactly, or ""
        // when the list is null, empty or has no match.
        List<User.ListOrgPicurlBean> listorgpicurl = UserRepository.getInstance().getUserBean().getListorgpicurl();
        if (listorgpicurl == null || listorgpicurl.size() == 0) {
            return "";
        }
        for (int i = 0; i < listorgpicurl.size(); i++) {
            if (TextUtils.equals(schname, listorgpicurl.get(i).getOname())) {
                return listorgpicurl.get(i).getPicurl();
            }
        }
        return "";
    }

    /**
     * ================================
     * 生命周期的绑定
     * ===================================
     */

    @Override
    protected void onDestroy() {
        // Stops the countdown so its callbacks cannot touch views or start activities after the
        // activity is destroyed.
        if (countDownTimer != null) {
            Debug.log(TAG, "取消定时器");
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onExit(ExitEvent e) {
        super.onExit(e);
        Debug.log(TAG, "机构图页面执行---->onExit: ");
    }
    private void downLoadImage(Context context,final String url){
        try {
            try {
                // get on the returned FutureTarget blocks the calling thread until the full-size
                // bitmap has loaded or failed.
                FutureTarget<Bitmap> bitmapFutureTarget = Glide.with(context).load(url).asBitmap()
                        .into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);//指定Target尺寸
                if (bitmapFutureTarget != null) {
                    final Bitmap bitmap = bitmapFutureTarget.get();//Future的get方法会阻塞直到资源下载完成
                    // Wraps the loaded bitmap in an Observable handed to RxUtils.addSubscription;
                    // onNext writes it to disk only when it is non-null.
                    Observable<Bitmap> observable = Observable.just(bitmap);
                    Debug.log(TAG, "开始下载图片到本地");
                    RxUtils.addSubscription(observable, new Subscriber<Bitmap>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(Bitmap bitmap) {
                            if (bitmap != null) {
                                saveToFile(bitmap, url);
                            }
                        }
                    });
                }
            } catch (InterruptedException e1) {
                e1.printStackTrace();
            } catch (ExecutionException e1) {
                e1.printStackTrace();
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    private void saveToFile(final Bitmap bitmap, final String key) {
        // Writes only when external storage is mounted, into a fixed folder under its root that is
        // created when absent.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String dir = Environment.getExternalStorageDirectory().getPath() + File.separator + "示例学堂/开机图片/";
            File destDir = new File(dir);
            if (!destDir.exists()) {
                destDir.mkdirs();
            }
            try {
                // The file name is built from the key (the image URL at the call site); an
                // existing file is kept and not overwritten.
                File file = new File(dir + "_" + key + ".jpg");
                if (!file.exists()) {
                    BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                    // Saved as JPEG at quality 80, with the stream flushed and closed before
                    // success is logged.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
                    bos.flush();
                    bos.close();
                    Debug.log(TAG, "下载到本地成功");
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
