/*
 * Routes a launch of the app to its first screen and, for a signed-in member of an organisation,
 * shows a splash image for a few seconds first. onCreate drops a duplicate launcher instance,
 * forwards a pending IM notification, and starts a profile refresh. It then runs initData, which
 * picks the splash URL, cache key, QR code and logo from the stored user, and switchToJump, which
 * sends the user to role selection, the invitation page, or the splash layout. A countdown, the
 * skip button or a click then leaves through toMain or toSchool. Each exit checks isFinishing
 * first, so a second exit request does nothing.
 */
package com.brarerio.android.vgbox.activity.leadsplash;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.content.res.AppCompatResources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.common.android.applib.components.util.Debug;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.first_accept_invitation.AcceptInvitationFirstActivity;
import com.brarerio.android.vgbox.activity.login.LoginPresenter;
import com.brarerio.android.vgbox.activity.main.MainPageActivity;
import com.brarerio.android.vgbox.activity.register.SelectLoginRoleActivity;
import com.brarerio.android.vgbox.activity.register.personal.RegisterContract;
import com.brarerio.android.vgbox.activity.shopdetail.OrgDetailActivity;
import com.brarerio.android.vgbox.activity.studying.StudyingActivity;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.ContextUtils;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.SkipCountDownTimer;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ActivityLauncher extends Activity {

    /**
     * Delay in milliseconds before a user with no stored profile is sent to role selection.
     */
    public static final long WAIT_TIME = 500L;
    public static final String TAG = "ActivityLauncher";
    /**
     * Query parameter read from the launch Uri in toMain; a numeric value opens that
     * organisation's detail page.
     */
    public static final String ARG_RBIID = "rbiid";
    public static final String ARG_TYPE = "type";

    /**
     * imgTopPic, mIvOrgLogo and mIvQrcode are bound in switchToJump and stay null on the login and
     * invitation paths.
     */
    private ImageView imgTopPic, imgCheckBox, mIvOrgLogo, mIvQrcode;

    private TextView tvSchName, mTvSkip;
    private User user;

    /**
     * openUrl is the splash URL chosen for this launch; key is the preference key under which it
     * is stored for the next launch.
     */
    private String openUrl, key;
    private String schoolName;

    private SkipCountDownTimer skipCountDownTimer;

    private RequestManager glide;
    private ViewStub mViewStub;

    //Line to judge whether to cache, the next time you open this, the key value is openUrl
    private boolean hasCacheUrl;
    /**
     * URL that was stored under key on the previous launch; it is shown only when it contains
     * "http".
     */
    private String cacheOpenUrl;
    private View mflashView;

    private RelativeLayout mRlQrcode,mRlSplash;
    /**
     * QR code and logo URLs, filled by getOrgOpenUrl, by the user's org map, or by the random
     * peripheral pick in initData. An empty mQrcode hides the QR block.
     */
    private String mQrcode, mOrgLogo;
    private RegisterContract.ILoginCallBack loginCallback;
    private LoginPresenter loginPresenter;

    private RequestListener<String, GlideDrawable> listener;

    private boolean mIsDefaultToSchool;

    /**
     * Screens whose height, as reported by SizeUtil, is below this value get a full-screen window
     * without the bottom bar.
     */
    private final int HEIGHT_TO_HIDE_BAR = 1920;
    private boolean fromMapFlag;
    private String mapPhone="";
    /**
     * True when there is no stored user, or when the user has neither organisation keys nor
     * organisation role keys.
     */
    private boolean noAcceptInvite=false;

    private boolean isDefaultToSchool=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 非任务根且由桌面启动图标打开时，直接关闭此activity
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) &&
                    Intent.ACTION_MAIN.equals(action)) {
                finish();
                return;
            }
        }

        // The splash theme is applied before setContentView so that the layout is inflated with
        // it.
        setTheme(R.style.Theme_Splash);
        //隐藏底部栏操作；
        if (SizeUtil.getPhoneHeight(this) < HEIGHT_TO_HIDE_BAR) {
            Debug.log(TAG,"该机型高度小于1920，不显示底部栏");
            ContextUtils.setFullScreen(this);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(R.layout.activity_launch);

        Debug.log(TAG,"进入APP");
        parseNotifyIntent();//解析IM的notify信息
        // The calls run in this order because switchToJump needs mViewStub from initView, and it
        // needs user, schoolName, mQrcode and noAcceptInvite from initData.
        initView();
        autoLogin();
        initData();

        switchToJump();
    }

    private void autoLogin(){
        // The presenter is created on every launch, but a refresh is requested only when the
        // repository reports that the stored user needs auto login.
        loginPresenter = new LoginPresenter();
        User userBean= UserRepository.getInstance().getUserBean();
        Debug.log("autologin", "-------------------------开始自动登录-"+UserRepository.getInstance().isNeedAutoLogin(userBean)+"-------------------------------------");
        if(UserRepository.getInstance().isNeedAutoLogin(userBean)) {
            loginCallback = new RegisterContract.ILoginCallBack() {
                @Override
                public void onLoginFailed(String reason) {
                    //登录失败设置自动登录为true,以后每次进入都自动登录
                    UserRepository.getInstance().setAutoLogin(true);
                    ToastUtil.toastCenter(ActivityLauncher.this,reason);
                }

                @Override
                public void onLoginSuccess() {
                    UserRepository.getInstance().setAutoLogin(true);
                }
            };
            loginPresenter.refreshUserInfo(loginCallback);
        }
    }
    /**
     * 解析IM的notify
     */
    private void parseNotifyIntent() {
        // Launches without the IM notification extra leave the normal splash flow untouched.
        if (!getIntent().hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
            return;
        }
        ArrayList messages = (ArrayList) getIntent().getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
        // A missing list or more than one message opens the plain main page. A single message is
        // passed on to MainPageActivity under the same extra key so that it can be handled there.
        if (messages == null || messages.size() > 1) {
            toMain();
        } else {
            Intent intent = new Intent(this, MainPageActivity.class);
            intent.putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", (Serializable) messages.get(0));
            startActivity(intent);
            finish();
        }
    }

    /**
     * Returns the splash URL of the first entry in the user's org-picture list whose name equals
     * orgName, or "" when the list is null, empty or has no match. As a side effect a match also
     * stores that entry's QR code and logo in mQrcode and mOrgLogo.
     */
    private String getOrgOpenUrl(String orgName){
        List<User.ListOrgPicurlBean> listorgpicurl=UserRepository.getInstance().getUserBean().getListorgpicurl();

        if(listorgpicurl==null||listorgpicurl.size()==0){
            return "";

        }
        Debug.log(TAG,listorgpicurl.toString());
        for (int i = 0; i <listorgpicurl.size() ; i++) {
            if(TextUtils.equals(orgName,listorgpicurl.get(i).getOname())){
               mQrcode=listorgpicurl.get(i).getQrcode();
               mOrgLogo=listorgpicurl.get(i).getLogo();
               return listorgpicurl.get(i).getPicurl();
            }
        }
        return "";
    }

    private void initData() {
        user = UserRepository.getInstance().getUserBean();

        glide = Glide.with(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // These two extras are carried through unchanged to MainPageActivity by toMain.
            fromMapFlag = extras.getBoolean("fromMapFlg", false);
            mapPhone = extras.getString("phone");
        }
        // By operator precedence this reads as user == null OR (no org keys AND no org role keys).
        // When it is true, none of the splash fields are set, and switchToJump later chooses login
        // or invitation.
        noAcceptInvite=user==null||(user.getOrguserKey()==null||user.getOrguserKey().size()==0)&&
                (user.getOrguserroleKey()==null||user.getOrguserroleKey().size()==0);

        if(noAcceptInvite){
            return;
        }

        schoolName = "我的在读机构";

        // Normal users rotate through their organisations, one per launch. Other roles always show
        // the organisation from their org map.
        if(UserRepository.getInstance().isNormal()){
            // 取用户所在的机构列表里的机构名轮流显示，再去listorgpicurl里找同名机构的开机图

            List<User.OrguserKeyBean> orguserKey=user.getOrguserKey();
            // Builds a list of distinct, non-empty organisation names in their original order, to
            // be used for the rotation below.
            List<String> orgNameList=new ArrayList<String>();
            for(int i=0;i<orguserKey.size();i++){
                if(orgNameList.indexOf(orguserKey.get(i).getOname())==-1&&
                        !StringUtils.isEmptyString(orguserKey.get(i).getOname())){
                    orgNameList.add(orguserKey.get(i).getOname());
                }
            }
            // The name shown last time is stored per IM user name under "welcome" plus that name.
            String welcomeName= (String)PreferenceUtil.get("welcome"+UserRepository.getInstance().getIMUserName(), "");
            Debug.log(TAG,"获取机构名缓存："+welcomeName);
            if(!StringUtils.isEmptyString(welcomeName)){
                // Rotation example with list [A, B, C]: a stored "B" (index 1) gives "C", a stored
                // "C" (index 2) wraps to "A", and a stored name that is not in the list gives "A".
                // With no stored name the first entry is used, and with an empty list the name
                // stays "".
                int index=orgNameList.indexOf(welcomeName);
                if(index!=-1){
                    if(index<orgNameList.size()-1){
                        welcomeName=orgNameList.get(index+1);
                    }else{
                        welcomeName=orgNameList.get(0);
                    }
                }else{
                    welcomeName=orgNameList.isEmpty()?"":orgNameList.get(0);
                }
            }else{
                if(orgNameList.size()>0){
                    welcomeName=orgNameList.get(0);
                }
            }
            Debug.log(TAG,"根据机构名"+welcomeName+"去ListOrgPicurlBean+里取开机图:");
            openUrl=getOrgOpenUrl(welcomeName);
            Debug.log(TAG,"--------普通身份--------"
                    +"\n 机构名:"+welcomeName+"\n开机图:"+openUrl+"-----------");
            // The chosen name is saved so that the next launch moves on to the following
            // organisation.
            PreferenceUtil.put("welcome"+UserRepository.getInstance().getIMUserName(), ""+welcomeName);
            schoolName=welcomeName;
            // The cache key joins the IM user name, the organisation name and a role suffix, so
            // each user and organisation pair keeps its own stored splash URL.
            key = UserRepository.getInstance().getIMUserName()+welcomeName+"普通身份开机图";
        }else {
            User.OrgMapBean orgMapBean = user.getOrgmap();

            if(orgMapBean!=null) {
                schoolName = orgMapBean.getOname();
                mOrgLogo = orgMapBean.getLogo();
                mQrcode = orgMapBean.getQrcode();
                openUrl = orgMapBean.getPicurl();
                Debug.log(TAG,"--------非普通身份---------"
                        +"\n 机构名:"+schoolName+"\n开机图:"+openUrl);

                // When the org map carries no picture, the same organisation is looked up by name
                // in the org-picture list, which may also fill mQrcode and mOrgLogo.
                if(StringUtils.isEmptyString(openUrl)){

                    Debug.log(TAG,"--------mapbean里的是空的，则根据机构名"+schoolName+"去ListOrgPicurlBean+里取------------"
                            +"\n开机图:"+openUrl);
                    openUrl=getOrgOpenUrl(schoolName);
                }else{
                    Debug.log(TAG,"--------mapbean里有开机图------------"
                            +"\n开机图:"+openUrl);
                }

            }else{
                Debug.log(TAG,"--------mapbean里的是空，该所在机构没有开机图");
            }
            key = UserRepository.getInstance().getIMUserName()+schoolName+"机构开机图";
        }

        if(StringUtils.isEmptyString(openUrl)){
             //机构都没有开机图时，从周边开机图里随机展示一张
            List<User.SpMapListBean> spMapList=user.getSpMapList();
            List<User.ListOrgPicurlBean> listOrgPicurlBeanList=user.getListorgpicurl();

            // A random peripheral image is picked only when the org-picture list is non-null and
            // empty, and the peripheral list has at least one entry. For example, with three
            // peripheral entries nextInt(3) selects index 0, 1 or 2, and that entry supplies the
            // URL, QR code and logo.
            if(listOrgPicurlBeanList==null||listOrgPicurlBeanList.size()!=0||spMapList==null||spMapList.size()<=0){
                Debug.log(TAG,"没有周边开机图");
            }else{
               int num= new Random().nextInt(spMapList.size());
               User.SpMapListBean mapListBean=spMapList.get(num);
               openUrl=mapListBean.getStartpicture();
                mQrcode=mapListBean.getQrcode();
                mOrgLogo=mapListBean.getLogo();
                Debug.log(TAG,"--------周边开机图-----------"
                        +"\n开机图:"+openUrl);
            }
        }

        // A stored value counts as a usable cache only when it is non-empty and contains "http".
        // Otherwise hasCacheUrl keeps its default of false.
        if (PreferenceUtil.contains(key)) {
            cacheOpenUrl = (String) PreferenceUtil.get(key, "");
            hasCacheUrl = StringUtils.isEmptyString(cacheOpenUrl)?false : cacheOpenUrl.contains("http");
        }

        // The image that initSplashView will show is fetched into the disk cache here. That is the
        // stored URL when there is one, and the current URL otherwise.
        if(!hasCacheUrl){
            Debug.log(TAG,"预加载当前开机图-----");
            Glide.with(MyApplication.getContext())
                    .load(openUrl)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .preload();
        }else{
            Debug.log(TAG,"预加载上次缓存的图-----");
            glide.load(cacheOpenUrl)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .preload();
        }
        Debug.log(TAG,"存入当前开机图："+openUrl);
        // The current URL is always stored, even when it is empty. So on a second launch with the
        // same key, the image chosen on the first launch is shown, while the newly chosen one
        // waits for the launch after that.
        PreferenceUtil.put(key, openUrl);
        // The checkbox state starts from the saved default-into-studying preference.
        mIsDefaultToSchool=isDefaultToSchool();
    }

    /**
     * 加载开机图
     */
    private void initSplashView() {
        // Both the success and failure callbacks pass a drawable to loadSplashView, which also
        // starts the countdown. The countdown therefore starts only after Glide reports back.
        SimpleTarget target = new SimpleTarget<GlideDrawable>() {
            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                super.onLoadFailed(e, errorDrawable);
                loadSplashView(errorDrawable);
                if(e!=null){
                    Debug.log(TAG,"onLoadFailed :"+e.getMessage());
                }

            }

            @Override
            public void onLoadStarted(Drawable placeholder) {
                super.onLoadStarted(placeholder);
                Debug.log(TAG,"onLoadStarted :");
            }

            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                Debug.log(TAG,"onResourceReady :");
                loadSplashView(resource);
            }
        };

        // The URL stored on the previous launch takes priority over the one just chosen.
        if(hasCacheUrl){
            Debug.log(TAG,"上次的开机图----------------------");
            if(StringUtils.isEmptyString(cacheOpenUrl)) {
                Debug.log(TAG,"加载默认开机图："+cacheOpenUrl);
                glide.load(R.mipmap.start_test)
                        .into(target);
            }else{
                Debug.log(TAG,"加载缓存开机图："+cacheOpenUrl);
                glide.load(cacheOpenUrl)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .dontAnimate()
                        .error(R.mipmap.start_test)
                        .into(target);
            }
        }else {
            Debug.log(TAG,"当前获取的开机图----------------------");
            // With no current URL, the bundled default image is shown at once without Glide, and
            // the countdown begins immediately.
            if (StringUtils.isEmptyString(openUrl)) {
                Debug.log(TAG,"开机默认图加载成功");
                loadSplashView(AppCompatResources.getDrawable(this,R.mipmap.start_test));
            } else {
                Debug.log(TAG,"加载当前开机图："+openUrl);
                glide.load(openUrl)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .dontAnimate()
                        .error(R.mipmap.start_test)
                        .into(target);
            }
        }
    }

    /**
     * Every splash path ends here, and this is the only caller of startDelayJump.
     */
    private void loadSplashView(Drawable errorDrawable) {
        Debug.log(TAG,"开机图加载完成后开始绘制页面");
        imgTopPic.setImageDrawable(errorDrawable);
        Debug.log(TAG,"开机图加载成功,开始倒计时");
        startDelayJump();
    }



    private void initView() {
        // The stub is inflated later in switchToJump, and only for users who have accepted an
        // invitation.
        mViewStub = (ViewStub) findViewById(R.id.view_stub);
    }

    /**
     * click the top image to enter the main page, and record in sp that the studying page is entered by default
     */
    public void onTopImageClick(View view) {
        toMain();
        PreferenceUtil.put(Constants.KEY_DEFAULT_INTO_STUDYING, true);
    }

    public void onSchoolNameClick(View view) {
        toSchool();
    }

    /**
     * The tap is ignored once the activity is finishing. Otherwise the flag is flipped, the icon
     * is refreshed, and the new value is saved as the default-into-studying preference.
     */
    public void onCheckBoxClick(View view) {
        if (isFinishing()) {
            return;
        }
        mIsDefaultToSchool = !mIsDefaultToSchool;
        setImageCheckBox();
        PreferenceUtil.put(Constants.KEY_DEFAULT_INTO_STUDYING, mIsDefaultToSchool);

    }
    /**
     * click on the top of the bottom of the text to enter the main page, the default record in SP enter the main page
     */
    public void onBottomEmptyViewClick(View v) {
        toMain();
        PreferenceUtil.put(Constants.KEY_DEFAULT_INTO_STUDYING,false);
    }

    private void startDelayJump() {
        // Total time is 4000 ms with a 1000 ms interval. Only tick values 0 to 3 update the skip
        // label.
        skipCountDownTimer = new SkipCountDownTimer(4000, 1000);
        skipCountDownTimer.start(new SkipCountDownTimer.coundownCallBack() {
            @Override
            public void onTick(int secondsUntilFinished) {
                Debug.log(TAG,"倒计时"+secondsUntilFinished);
                if (secondsUntilFinished >= 0 && secondsUntilFinished < 4) {
                    mTvSkip.setText("跳过 " + secondsUntilFinished);
                    // Both a zero tick and onFinish call skipToMain. The second call does nothing
                    // because the timer field has been cleared and toMain returns once the
                    // activity is finishing.
                    if (secondsUntilFinished == 0) {
                        skipToMain();
                    }
                }
            }

            @Override
            public void onFinish() {
                mTvSkip.setText("跳过 " + 0);
                skipToMain();
            }
        });
    }


    /**
     * Users without a stored profile go to role selection, users with no accepted invitation go to
     * the invitation page, and everyone else sees the splash layout.
     */
    private void switchToJump() {
        if (isUseredLogined()) {
            if(noAcceptInvite){
                //解决没有接收邀请的直接到邀请页面；
                toAcceptInvitation();
            }else {
                // A ViewStub can be inflated only once, so an existing inflated view is made
                // visible instead of being inflated again.
                if (mflashView != null) {
                    mflashView.setVisibility(View.VISIBLE);
                } else {
                    mflashView = mViewStub.inflate();
                }

                tvSchName = (TextView) mflashView.findViewById(R.id.txt_name);
                imgCheckBox = (ImageView) mflashView.findViewById(R.id.img_cb);

                if (schoolName != null && !schoolName.isEmpty()) {
                    tvSchName.setText(schoolName);
                }
                // These views must be bound before initSplashView runs, because loadSplashView and
                // the countdown callbacks write to imgTopPic and mTvSkip.
                imgTopPic = (ImageView) findViewById(R.id.img_top);
                mTvSkip = (TextView) findViewById(R.id.tv_skip);

                mRlQrcode = (RelativeLayout) findViewById(R.id.rl_qr_code);
                mIvOrgLogo = (ImageView) findViewById(R.id.iv_logo);
                mIvQrcode = (ImageView) findViewById(R.id.iv_org_code);

                mTvSkip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Disabling the button stops repeated taps from requesting the exit more
                        // than once.
                        mTvSkip.setEnabled(false);
                        skipToMain();
                    }
                });
                mTvSkip.setVisibility(View.VISIBLE);

                if (!TextUtils.isEmpty(mQrcode)) {
                    // The logo is requested only after the QR code image loads, and a failed QR
                    // load hides the whole QR block. Returning false lets Glide go on to update
                    // the target as usual.
                    listener = new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            mRlQrcode.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            mRlQrcode.setVisibility(View.VISIBLE);
                            Glide.with(ActivityLauncher.this)
                                    .load(mOrgLogo)
                                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                    .dontAnimate()
                                    .error(R.mipmap.ic_map_logo)
                                    .into(mIvOrgLogo);
                            return false;
                        }
                    };
                    glide.load(mQrcode)
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .dontAnimate()
                            .listener(listener)
                            .into(mIvQrcode);
                } else {
                    mRlQrcode.setVisibility(View.GONE);
                }
                setImageCheckBox();
                initSplashView();
            }

        }else{
            // The delayed task holds this activity only through a weak reference. It switches to
            // role selection after WAIT_TIME, unless the activity has been collected or is already
            // finishing.
            new Handler().postDelayed(new Runnable() {
                WeakReference<ActivityLauncher> activityRef = new WeakReference<>(ActivityLauncher.this);

                @Override
                public void run() {
                    ActivityLauncher activity = activityRef.get();
                    if (activity != null && !activity.isFinishing()) {
                        toLoginRoleSelect();
                    }
                }
            }, WAIT_TIME);
        }
    }
    /**
     *  the user has not logged in, enter the login page
     */
    void toLoginRoleSelect() {
        //切换身份界面(选择身份界面)
        Intent intent = new Intent();
        intent.setClass(this, SelectLoginRoleActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     *  skip to other ways to enter the main page
     */
    void skipToMain() {
        // The timer is cancelled and cleared first, so no later tick can request another exit.
        if (skipCountDownTimer != null) {
            Debug.log(TAG,"取消定时器");
            skipCountDownTimer.cancel();
            skipCountDownTimer=null;
        }
        WeakReference<ActivityLauncher> activityRef= new WeakReference<>(ActivityLauncher.this);
        Activity activity=activityRef.get();
        if(activity!=null&&!activity.isFinishing()) {
            toMain();
        }
    }

    /**
     *  the user has not accepted an invitation, enter the invitation page
     */
    void toAcceptInvitation() {
        if(isFinishing()){
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, AcceptInvitationFirstActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     *  check whether the user is logged in
     * @return
     */
    private boolean isUseredLogined() {
        // Logged in means only that initData found a stored user bean; the state of the session is
        // not checked.
        if(user != null){
            return true;
        }else{
            return false;
        }
    }

    private void setImageCheckBox() {
        if (mIsDefaultToSchool) {
            imgCheckBox.setImageResource(R.mipmap.welcome_new10);
        } else {
            imgCheckBox.setImageResource(R.mipmap.welcome_new10);
        }
    }

    private void toVGScreen() {
        Intent i = new Intent(this, ActivityVGScreen.class);
        startActivity(i);
        finish();
    }

    /**
     * Jump to the main page
     */
    private void toMain() {
        if(isFinishing()){
            return;
        }

        // A launch Uri with a numeric rbiid opens OrgDetailActivity. A non-numeric value is logged
        // and the flow falls through to the main page.
        if (getIntent() != null) {
            Uri uri = getIntent().getData();
            if (uri != null) {
                String rbiid = uri.getQueryParameter(ARG_RBIID);
                // A link carrying a numeric rbiid query parameter opens that organisation's detail
                // page instead of the main page.
                if (rbiid != null) {
                    try {
                        OrgDetailActivity.start(this, Integer.parseInt(""+rbiid));
                        finish();
                        return;
                    } catch (NumberFormatException e) {
                        Debug.log(TAG, "rbiid is not a number: " + rbiid);
                    }
                }
            }
        }

        Intent i = new Intent(this, MainPageActivity.class);
        i.putExtra("fromMapFlg",fromMapFlag);
        i.putExtra("phone",mapPhone);
        startActivity(i);
        finish();
        Debug.log(TAG,"跳转到MainPageActivity");
        // Records that the user entered the main page this time; toSchool saves true under the
        // same key.
        PreferenceUtil.put(Constants.KEY_USER_INTO_STUDYING,false);
    }

    /**
     * Jump to Studying
     */
    private void toSchool() {
        if(isFinishing()){
            return;
        }

        PreferenceUtil.put(Constants.KEY_USER_INTO_STUDYING, true);
        startActivity(new Intent(this, StudyingActivity.class));
        finish();
    }

    /**
     * Reads the default-into-studying preference, returning false when it has never been saved.
     */
    public static boolean isDefaultToSchool() {
        return (boolean) PreferenceUtil.get(Constants.KEY_DEFAULT_INTO_STUDYING, false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        long lastTime = System.currentTimeMillis();
        // Shows how long it has been since the time stored under "applaunch". With no stored value
        // the current time is used, so the logged duration is 0. This runs on every focus change.
        long firstTime = (long) PreferenceUtil.get("applaunch", lastTime);
        Debug.log(TAG,"闪屏页展示时间" + (lastTime - firstTime));

    }

    @Override
    protected void onDestroy() {
        Debug.log(TAG,"onDestroy");
        // The countdown is cancelled here so that its callbacks cannot touch views or start
        // activities after the activity is destroyed.
        if (skipCountDownTimer != null) {
            Debug.log(TAG,"取消定时器");
            skipCountDownTimer.cancel();
            skipCountDownTimer = null;
        }
        listener=null;
        if(glide!=null){
            // Stops the RequestManager created in initData, which ends its image requests for this
            // activity.
            glide.onDestroy();
            glide=null;
        }
        user=null;
        imgTopPic=null;
        imgCheckBox=null;
        mIvOrgLogo=null;
        mIvQrcode=null;
        cacheOpenUrl=null;
        mflashView=null;
        mRlQrcode=null;
        loginPresenter=null;
        loginCallback=null;
        super.onDestroy();
    }

    public void releaseImageViewResouce(ImageView imageView) {
        if (imageView == null) {
            return;
        }
        Drawable drawable = imageView.getDrawable();
        // Only a BitmapDrawable whose bitmap has not already been recycled is recycled.
        if (drawable != null && drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            Bitmap bitmap = bitmapDrawable.getBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }

    /**
     * 收到新的intent时重新解析IM的notify
     * @param intent
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent replaces the intent returned by getIntent, so both parseNotifyIntent and a
        // later toMain read the new notification extra and Uri.
        setIntent(intent);
        parseNotifyIntent();
    }
}
