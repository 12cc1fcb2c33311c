/*
 * Shows one custom campaign's details. It reads a news id from the launching intent and asks the
 * details presenter for the campaign. On success it fills the header, counters and sign-up button,
 * then loads the campaign's H5 page into the WebView. The page calls back through a JavaScript
 * bridge: image taps open photo browsers, and a long press sends the image URL to a main-thread
 * handler, which loads it with Glide and decodes any QR code in a background task before offering
 * a one-item action dialog. Bottom-bar clicks and the more-menu dialog callbacks all read the
 * shared dataBean, favourite flag and last decode result, so most of them depend on the details
 * request having succeeded first.
 */
package com.brarerio.android.vgbox.presentation.campaign_custom;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.campaign_survey.CampaignSurveyActivity;
import com.brarerio.android.vgbox.activity.comment.CommentActivity;
import com.brarerio.android.vgbox.activity.information.InfoDetailContact;
import com.brarerio.android.vgbox.activity.information.InfoDetailPresenter;
import com.brarerio.android.vgbox.activity.information.ReportActivity;
import com.brarerio.android.vgbox.activity.mine.settings.CommonH5Activity;
import com.brarerio.android.vgbox.activity.photo_browser.PhotoBrowserActivity;
import com.brarerio.android.vgbox.activity.photo_browser.PhotoVideoBrowserActivity;
import com.brarerio.android.vgbox.activity.shopdetail.OrgMainPageBiz;
import com.brarerio.android.vgbox.activity.sign_up_campaign.SignUpCampaignActivity;
import com.brarerio.android.vgbox.bean.H5JsPicVideoBean;
import com.brarerio.android.vgbox.bean.InformationBean;
import com.brarerio.android.vgbox.bean.UpdateShopCollectionEvent;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.BaseEvent;
import com.brarerio.android.vgbox.event.CollectEvent;
import com.brarerio.android.vgbox.event.DeriveNidEvent;
import com.brarerio.android.vgbox.event.ReEditNewsCampaignEvent;
import com.brarerio.android.vgbox.event.UpdateInfoComNumEvent;
import com.brarerio.android.vgbox.fragment.attend.versioncontrol.DownloadFileContact;
import com.brarerio.android.vgbox.presentation.campaign_new.SignedUserActivity;
import com.brarerio.android.vgbox.presentation.campaign_poster.CampaignPosterActivity;
import com.brarerio.android.vgbox.presentation.news.MoreFuncDialog;
import com.brarerio.android.vgbox.presentation.news.NewsDetailsContact;
import com.brarerio.android.vgbox.presentation.news.NewsDetailsPresenter;
import com.brarerio.android.vgbox.presentation.publisher_new.main_publisher.PublisherActivity;
import com.brarerio.android.vgbox.shareapi.ShareBean;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.OnceRequestBiz;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.util.WeakAsyncTask;
import com.brarerio.android.vgbox.util.cache.FileCacheManager;
import com.brarerio.android.vgbox.widget.DropUpListDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CustomCampaignDetailActivity extends BaseActivity implements DropUpListDialog.DialogItemClickListener, InfoDetailContact.IInfoDetailView, DownloadFileContact.IDownloadFileView, MoreFuncDialog.OnItemSelectCallBack, NewsDetailsContact.View {

    private static final String TAG = "CustomCampaignDetailAct";

    @BindView(R.id.web_view)
    WebView mWebView;

    @BindView(R.id.tv_comment_num)
    TextView mTvCommentNum;

    @BindView(R.id.tv_registration)
    TextView mTvRegistration;

    @BindView(R.id.tv_sign_up_count)
    TextView mTvSignUpCount;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.ll_last_edit)
    LinearLayout mLlLastEdit;

    @BindView(R.id.tv_last_edit_time)
    TextView mTvLastEditTime;

    @BindView(R.id.tv_last_editor)
    TextView mTvLastEditor;

    @BindView(R.id.tv_visitor_hint)
    TextView mTvRedPoint;

    @BindView(R.id.ll_refresh)
    LinearLayout llRefresh;

    @BindView(R.id.iv_more)
    ImageView mIvMore;

    @BindView(R.id.rl_show_campaign_survey)
    RelativeLayout mRlShowCamSurvey;

    @BindColor(R.color.weilai_color_007)
    int grayColor;

    @BindColor(R.color.weilai_color_112)
    int redColor;

    @BindDrawable(R.mipmap.baoming_bg1)
    Drawable randomBg1;

    @BindDrawable(R.mipmap.baoming_bg2)
    Drawable randomBg2;

    @BindColor(R.color.weilai_color_101)
    int blackColor;

    /**
     * Set when showDetails finds the enrolled count at or above the limit, and never reset here.
     * When set, the sign-up click marks the intent as full and forces pay method "01" on the bean.
     */
    boolean signUpFull = false;

    /**
     * Campaign returned by the details request. It stays null until onSuccess, so click paths
     * either check it or rely on the more button staying unclickable until then.
     */
    private InformationBean.DataBean dataBean;

    /**
     * Current user's org id, left as the empty string when the user has none. It is compared with
     * the campaign's org to decide the survey row, the dialog's manage flag, and whether org staff
     * are blocked from calling or signing up.
     */
    private String curOrgId = "";

    /**
     * Copied from the campaign only when the server value is non-empty; otherwise it keeps its
     * previous value, which starts as null.
     */
    public String priseFlg;//点赞状态
    /**
     * Holds "00" for not favourited and "01" for favourited, as collectSuccess flips it between
     * these two values after each successful request.
     */
    public String collectFlg;//收藏状态

    /**
     * Used only to record a phone call against a nid once the user confirms the call dialog.
     */
    private OnceRequestBiz collectInfoBiz;

    /**
     * Created on each tap of the more button; kept so onResume can tell it to dismiss its share
     * loading indicator.
     */
    private MoreFuncDialog moreFuncDialog;

    /**
     * Dialog built for the latest QR decode; kept so the QR branch of onClick can dismiss it.
     */
    private DropUpListDialog mDecodeDialog;
    /**
     * Last non-empty text decoded from a long-pressed image. DecodeCodeTask writes it and onClick
     * reads it when the user picks the QR item.
     */
    private String decodeResult;

    private String nid;
    /**
     * List position passed by the launcher, default 0. It is echoed back in each CollectEvent so
     * the receiving list can update the matching row.
     */
    int newsPosition;

    /**
     * Handles favourite requests, reporting back through collectSuccess or collectFail.
     */
    private InfoDetailPresenter presenter;

    private KProgressHUD mProgressHUD;
    private DecodeCodeTask decodeCodeTask;

    /**
     * Created while the activity is constructed on the main thread, so the no-argument Handler
     * binds to the main looper. Messages posted from the JavaScript bridge thread are therefore
     * handled there.
     */
    private MyHandler mHandler = new MyHandler(this);

    /**
     * Loads campaign details and reports back through onSuccess or onFail; it is created in
     * initData.
     */
    private NewsDetailsContact.Presenter detailsPresenter;

    /**
     * Records a confirmed phone call for the given nid; an empty nid is ignored without a request.
     */
    private void collectCallRecord(String nid) {
        if (TextUtils.isEmpty(nid)) {
            return;
        }
        collectInfoBiz.callRecord(nid);
    }

    /**
     * Setup order matters: views are bound before the WebView and listeners touch them, and the
     * nid is read before the request uses it. initData also creates detailsPresenter before the
     * final line calls it. The loading HUD covers only this synchronous setup, not the network
     * request.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showPbLoading(true);
        setContentView(R.layout.activity_custom_campaign_detail);
        unbinder = ButterKnife.bind(this);
        getIntentData();
        initWebView();
        initData();
        initListener();
        showPbLoading(false);
        detailsPresenter.getInfoDetails(nid);
    }

    @Override
    public void onSuccess(InformationBean informationBean) {
        // Re-enables the more button that initData disabled, since its dialog reads dataBean.
        // dataBean is assigned before showDetails, which dereferences it throughout.
        mIvMore.setClickable(true);
        dataBean = informationBean.getDataBean();
        showDetails();
    }

    @Override
    public void onFail(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On return from a share target, the dialog is told to hide its share loading state. The
        // dialog exists only after the more button has been tapped.
        if (moreFuncDialog != null) {
            moreFuncDialog.shareOnResumeDismissLoading();
        }
    }

    /**
     * The nid drives the details request, the page URL and every action below.
     */
    private void getIntentData(){
        nid = getIntent().getStringExtra("arg_nid");
        newsPosition = getIntent().getIntExtra("arg_normal_news_position", 0);
    }

    private void initData() {
        llRefresh.setVisibility(View.VISIBLE);
        // The repository chain is read twice. curOrgId is replaced only when the user's org id is
        // non-empty.
        if (!StringUtils.isEmptyString(UserRepository.getInstance().getUserBean().getUser().getOrgid())) {
            curOrgId = UserRepository.getInstance().getUserBean().getUser().getOrgid();
        }

        // Both presenters take this activity as their view, so their results arrive through the
        // callback methods further down.
        presenter = new InfoDetailPresenter(this);
        collectInfoBiz = new OnceRequestBiz();
        detailsPresenter = new NewsDetailsPresenter(this);

        //详情加载成功前mIvMore不可点击
        mIvMore.setClickable(false);
    }

    private void initListener() {
        llRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    /**
     * Configures the WebView for the campaign page and routes its navigation. JavaScript is
     * enabled, and JsInterface is exposed to page script under the name "android". That is how the
     * page reaches onImageLongClick, bigImg and onImageClick.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private void initWebView() {
        WebSettings settings = mWebView.getSettings();
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
        mWebView.addJavascriptInterface(new JsInterface(), "android");
        settings.setUseWideViewPort(true);
        settings.setSaveFormData(false);
        settings.setBuiltInZoomControls(true);
        settings.setSavePassword(false);//保存密码
        settings.setSupportZoom(false);
        //设置webview的界面编码
        settings.setDefaultTextEncodingName("utf-8");
        settings.setBlockNetworkImage(false);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setDisplayZoomControls(false);
        // This plain chrome client is replaced by the one set further down, because a WebView
        // holds only one chrome client at a time.
        mWebView.setWebChromeClient(new WebChromeClient());

        settings.setCacheMode(WebSettings.LOAD_DEFAULT);//由缓存确定是否从网络加载
        settings.setDomStorageEnabled(true);
        settings.setAppCacheMaxSize(8 * 1024 * 1024);// 缓存最多可8MB
        String cacheDirPath = getApplicationContext().getCacheDir().getAbsolutePath();
        settings.setAppCachePath(cacheDirPath);
        settings.setAllowFileAccess(true);// 可以读取文件缓存
        settings.setAppCacheEnabled(true);

        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setInitialScale(99);
        settings.setTextZoom(100);
        // Mixed-content mode exists only from Lollipop on, hence the runtime check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Once the activity is finishing, late page callbacks return before the default
                // handling.
                if (isFinishing()) {
                    return;
                }
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (isFinishing()) {
                    return;
                }
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Three link kinds are handled natively and return true, so the WebView does not
                // load them. An org map page opens the org's main page and posts the nid as a
                // sticky event. The signed-up list page opens SignedUserActivity. tel: links start
                // a call. Every other URL goes to the default handling. These branches read
                // dataBean, which is set before the page is loaded.
                if (url.contains("app_mapOrgDetails.jsp")) {
                    new OrgMainPageBiz(CustomCampaignDetailActivity.this).go2OrgMainPage(dataBean.getOrgid(), "", "");
                    EventBus.getDefault().postSticky(new DeriveNidEvent(dataBean.getNid()));
                } else if (url.contains("minprogram/templateAll.html")) {
                    Intent intent = new Intent(CustomCampaignDetailActivity.this, SignedUserActivity.class);
                    intent.putExtra("arg_activity_num", dataBean.getRegistrationInfo().getActivitynum());
                    intent.putExtra("arg_nid", dataBean.getNid());
                    intent.putExtra("arg_org_id", dataBean.getOrgid());
                    startActivity(intent);
                } else if (url.startsWith("tel:")) {
                    // The number is the text after the last colon, so "tel:12345" dials "12345".
                    CommonUtil.doCallPhone(url.substring(url.lastIndexOf(":") + 1), CustomCampaignDetailActivity.this);
                } else {
                    return super.shouldOverrideUrlLoading(view, url);
                }

                return true;
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            //设置播放视频时 候的占位图
            @Override
            public Bitmap getDefaultVideoPoster() {
                return super.getDefaultVideoPoster();
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress 100 hides the refresh bar; lower values leave it visible, and nothing
                // is done once finishing.
                if (isFinishing()) {
                    return;
                }
                if (newProgress == 100) {
                    //页面加载完成
                    llRefresh.setVisibility(View.GONE);
                }
                super.onProgressChanged(view, newProgress);
            }

        });
        // Back key presses first step back through the page history. Only when there is none does
        // the key fall through to the activity.
        mWebView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (mWebView.canGoBack()) {
                            mWebView.goBack();
                            return true;
                        }
                    }
                }
                return false;
            }
        });
    }

    /**
     * Moves long-press work from the JavaScript bridge thread to the main thread. It holds the
     * activity weakly and drops the message once that reference is cleared.
     */
    private class MyHandler extends Handler {

        private final WeakReference<CustomCampaignDetailActivity> mActivity;

        private MyHandler(CustomCampaignDetailActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            CustomCampaignDetailActivity activity = mActivity.get();
            if (activity == null) {
                return;
            }
            // Only message code 0 is handled; onImageLongClick sends it with the image URL as obj.
            if (msg.what == 0) {
                loadImageToBitmap((String) msg.obj);
            }
        }
    }

    /**
     * Fetches the image as a Bitmap with Glide. Once it is ready, a DecodeCodeTask starts on
     * AsyncTask's thread pool, so QR decoding stays off the UI thread. Nothing is loaded once the
     * activity is finishing, and the field keeps only the latest task.
     */
    private void loadImageToBitmap(String obj) {
        if (!isFinishing()) {
            Glide.with(this)
                    .load(obj)
                    .asBitmap()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            //根据bitmap得到对应的二维码信息
                            decodeCodeTask = new DecodeCodeTask(CustomCampaignDetailActivity.this, resource);
                            decodeCodeTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        }
                    });
        }
    }

    /**
     * Decodes a QR code from one bitmap. The activity is handed to WeakAsyncTask and passed back
     * into both callbacks.
     */
    private class DecodeCodeTask extends WeakAsyncTask<Void, Void, String, CustomCampaignDetailActivity> {

        private Bitmap bitmap;

        public DecodeCodeTask(CustomCampaignDetailActivity activity, Bitmap bitmap) {
            super(activity);
            this.bitmap = bitmap;
        }

        /**
         * Runs on the executor thread and returns the decoded text; an empty result is treated as
         * "no code found".
         */
        @Override
        protected String runInBackground(CustomCampaignDetailActivity customCampaignDetailActivity, Void... params) {
            //同步解析图片
            return QRCodeDecoder.syncDecodeQRCode(bitmap);
        }

        @Override
        protected void onTargetPostExecute(CustomCampaignDetailActivity customCampaignDetailActivity, String result) {
            // A result that arrives while the activity is finishing is dropped. With an empty
            // result the list stays empty and no dialog appears. Otherwise the text is saved in
            // decodeResult and a one-item dialog is shown, whose click returns to onClick with
            // that item's label.
            if (customCampaignDetailActivity.isFinishing()) {
                return;
            }
            super.onTargetPostExecute(customCampaignDetailActivity, result);
            List<String> stringList = new ArrayList<>();
            if (!StringUtils.isEmptyString(result)) {
                stringList.add("识别图中二维码");
                decodeResult = result;
            }
            if (stringList.size() < 1) {
                return;
            }

            mDecodeDialog = new DropUpListDialog(CustomCampaignDetailActivity.this, R.style.transdialog);
            mDecodeDialog.addViews(stringList);
            mDecodeDialog.setTvTitle("更多操作");
            mDecodeDialog.setDialogItemClickListener(CustomCampaignDetailActivity.this);
            mDecodeDialog.show();
        }
    }

    /**
     * Methods called by page script. WebView invokes them on a background thread, which is why the
     * long-press path goes through mHandler.
     */
    public class JsInterface {
        /**
         * 长按点击事件
         */
        @JavascriptInterface
        public void onImageLongClick(String url) {
            // The URL is only forwarded here; loading and decoding happen once the handler runs on
            // the main thread.
            Message message = new Message();
            message.obj = url;
            message.what = 0;
            mHandler.sendMessage(message);
        }

        /**
         * 视频点击
         */
        @JavascriptInterface
        public void bigImg(String bean) {
            // The JSON is parsed into H5JsPicVideoBean. Its src and videoSrc are comma-separated
            // strings, each split into an ArrayList, and the browser always opens at position 0.
            H5JsPicVideoBean bean1 = new Gson().fromJson(bean, new TypeToken<H5JsPicVideoBean>() {
            }.getType());
            Intent intent = new Intent(CustomCampaignDetailActivity.this, PhotoVideoBrowserActivity.class);
            intent.putExtra("position", 0);
            intent.putExtra("describe", bean1.imgtext);
            intent.putStringArrayListExtra("list", CommonUtil.arraytolist(bean1.src.split(","), new ArrayList<String>()));
            intent.putStringArrayListExtra("video", CommonUtil.arraytolist(bean1.videoSrc.split(","), new ArrayList<String>()));
            startActivity(intent);
        }

        @JavascriptInterface
        public void onImageClick(String src, String describe, String list) {
            // Builds the image list from the comma-separated string and opens the browser at src's
            // index, falling back to 0 when src is absent. For list "a,b,c" and src "b" the
            // position is 1; for src "x" it is 0.
            String[] imgSrcs = list.split(",");
            ArrayList<String> srcList = new ArrayList<>();
            CommonUtil.arraytolist(imgSrcs, srcList);
            int position = srcList.indexOf(src);
            position = position < 0 ? 0 : position;
            Intent intent = new Intent(CustomCampaignDetailActivity.this, PhotoBrowserActivity.class);
            intent.putExtra("position", position);
            intent.putStringArrayListExtra("list", srcList);
            intent.putExtra("orgid", dataBean.getOrgid());
            startActivity(intent);
        }
    }

    /**
     * Handles the back button and the bottom-bar actions. Each branch reads dataBean, so most
     * either check it or run only after details have loaded.
     */
    @OnClick({R.id.iv_more, R.id.iv_finish, R.id.rl_comment, R.id.rl_campaign_consult, R.id.tv_registration, R.id.rl_show_campaign_survey})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                onBackPressed();
                break;
            case R.id.iv_more://更多点击
                // The manage flag is true when the user is a manager, or is not a normal user and
                // created the campaign, and in either case only when the current org matches the
                // campaign's org. The later arguments pass whether the user created it, whether
                // collectFlg is "00", and the campaign's showpeople value.
                String uid = UserRepository.getInstance().getUid();
                moreFuncDialog = MoreFuncDialog.newInstance(getShareBean(), (UserRepository.getInstance().isManager() || (!UserRepository.getInstance().isNormal() &&
                        TextUtils.equals(uid, dataBean.getCreateuid()))) && TextUtils.equals(curOrgId, dataBean.getOrgid()), true,
                        uid.equals(dataBean.getCreateuid()), TextUtils.equals("00", collectFlg), dataBean.getShowpeople(),
                        true);
                moreFuncDialog.show(getSupportFragmentManager(), "MoreFuncDialog");
                break;
            case R.id.rl_comment://评论
                // Comments need the campaign ids, so until details arrive the tap only shows a
                // wait toast.
                if (dataBean == null) {
                    ToastUtil.toastCenter(this, "数据加载中，请稍后...");
                    break;
                }
                Intent intent = new Intent(this, CommentActivity.class);
                intent.putExtra("newid", dataBean.getNid());
                intent.putExtra("newstype", "02");
                intent.putExtra("touid", dataBean.getCreateuid());
                intent.putExtra("orgid", dataBean.getOrgid());
                startActivity(intent);
                break;
            case R.id.rl_campaign_consult://点击打电话
                // Without CALL_PHONE, the tap only requests it with request code 1. The call
                // dialog is reached on a later tap once the permission is held.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                } else {

                    // Org staff viewing their own org's campaign get a tip instead of the action;
                    // the same rule guards sign-up.
                    if (!UserRepository.getInstance().isNormal() && TextUtils.equals(curOrgId, dataBean.getOrgid())) {
                        ToastUtil.loadFialTip(this, "机构管理员/教师身份下不支持此操作");
                        return;
                    }

                    // instanceof is false for null, so the dialog appears only when dataBean is
                    // set. Confirming the call records it for this nid.
                    if (dataBean instanceof InformationBean.DataBean) {
                        DialogUtil.showCallDialog(this, this, dataBean.getCtphone(), new DialogUtil.onCallPhoneClick() {
                            @Override
                            public void onCallPhone() {
                                collectCallRecord(dataBean.getNid());
                            }
                        });
                    }
                }
                break;
            case R.id.tv_registration://点击报名
                if (!UserRepository.getInstance().isNormal() && TextUtils.equals(curOrgId, dataBean.getOrgid())) {
                    ToastUtil.loadFialTip(this, "机构管理员/教师身份下不支持此操作");
                    return;
                }
                if (dataBean instanceof InformationBean.DataBean) {
                    Intent intent1 = new Intent(this, SignUpCampaignActivity.class);
                    // When the quota is full, the button stays enabled only for normal users. The
                    // intent type then marks the full case, and the bean's pay method is set to
                    // "01" before the bean is sent.
                    if (signUpFull) {
                        intent1.setType("arg_signup_full");
                        dataBean.setPaymethod("01");
                        Debug.log(TAG, "当前人数已满");
                    }
                    intent1.putExtra("sign_up_data", dataBean);
                    // The K12 value is forwarded only when the latest org info exists and holds a
                    // non-empty value.
                    if (dataBean.getLatestOrgInfo() != null) {
                        if (!StringUtils.isEmptyString(dataBean.getLatestOrgInfo().getK12())) {
                            intent1.putExtra("arg_if_org_k12", dataBean.getLatestOrgInfo().getK12());
                        }
                    }
                    startActivityForResult(intent1, RequestCode.SIGN_UP_CODE);
                }

                break;
            case R.id.rl_show_campaign_survey://展示报名信息
                if (dataBean != null) {
                    Intent intent1 = new Intent(this, CampaignSurveyActivity.class);
                    intent1.putExtra("sign_up_count", dataBean.getActivitynum());
                    intent1.putExtra("arg_nid", dataBean.getNid());
                    intent1.putExtra("arg_org_id", dataBean.getOrgid());
                    intent1.putExtra("cam_title", dataBean.getTitle());
                    intent1.putExtra("arg_cam_or_course_flag", "01");
                    // The org name is taken from this activity's own launching intent, not from
                    // dataBean.
                    intent1.putExtra("arg_org_name", getIntent().getStringExtra("arg_org_name"));
                    if (dataBean.getLatestOrgInfo() != null) {
                        if (!StringUtils.isEmptyString(dataBean.getLatestOrgInfo().getK12())) {
                            intent1.putExtra("arg_if_org_k12", dataBean.getLatestOrgInfo().getK12());
                        }
                    }
                    if (dataBean.getRegistrationInfo() != null) {
                        intent1.putExtra("arg_cancel_count", dataBean.getRegistrationInfo().getCancelnum());
                    }
                    startActivity(intent1);
                } else {
                    ToastUtil.toastCenter(this, "数据加载中，请稍后...");
                }

                break;
        }
    }

    /**
     * Fills the header from dataBean and sets the last-edit row, unread badge and survey row. It
     * then decides the sign-up button's state and loads the preview page.
     */
    private void showDetails() {
        mTvCommentNum.setText("问 · " + dataBean.getEvacnt());
        mTvTitle.setText(dataBean.getTitle() + "");
        mTvSignUpCount.setText(dataBean.getNewsOutline().getStudentnum() + "人已报名");

        if (!StringUtils.isEmptyString(dataBean.getNewsOutline().getUpdatetime())) {
            mTvLastEditTime.setText(dataBean.getNewsOutline().getUpdatetime() + "");
        }

        if (!StringUtils.isEmptyString(dataBean.getNewsOutline().getUpdater())) {
            mTvLastEditor.setText("（" + dataBean.getNewsOutline().getUpdater() + "）");
        }

        if (dataBean.getNewsOutline().getUnread() > 0) {
            mTvRedPoint.setVisibility(View.VISIBLE);
            // The badge shows the unread count capped at "99": 42 shows "42" and 150 shows "99".
            // Zero or less hides it.
            mTvRedPoint.setText(dataBean.getNewsOutline().getUnread() > 99 ? "99" : dataBean.getNewsOutline().getUnread() + "");
        } else {
            mTvRedPoint.setVisibility(View.GONE);
        }

        // The last-edit row is hidden only when both the update time and the updater are empty.
        if (StringUtils.isEmptyString(dataBean.getNewsOutline().getUpdatetime())
                && StringUtils.isEmptyString(dataBean.getNewsOutline().getUpdater())) {
            mLlLastEdit.setVisibility(View.GONE);
        } else {
            mLlLastEdit.setVisibility(View.VISIBLE);
        }

        if (!StringUtils.isEmptyString(dataBean.getPraiseflg())) {
            priseFlg = dataBean.getPraiseflg();
        }
        if (!StringUtils.isEmptyString(dataBean.getFavoriteflg())) {
            collectFlg = dataBean.getFavoriteflg();
        }

        // The survey entry is visible only to non-normal users whose current org owns the
        // campaign.
        if (!UserRepository.getInstance().isNormal() && TextUtils.equals(curOrgId, dataBean.getOrgid())) {
            mRlShowCamSurvey.setVisibility(View.VISIBLE);
        } else {
            mRlShowCamSurvey.setVisibility(View.GONE);
        }

        //点击报名前的判断
        if (dataBean.getActivitynum() >= dataBean.getStudentnum()) {//如果人数已满
            // Full means activitynum is at or above studentnum. Normal users keep an enabled red
            // button and sign up through the full path; everyone else sees a disabled gray button.
            signUpFull = true;
            if (UserRepository.getInstance().isNormal()) {
                mTvRegistration.setText("立即报名");
                mTvRegistration.setBackgroundColor(redColor);
                mTvRegistration.setEnabled(true);
            } else {
                mTvRegistration.setText("名额已满");
                mTvRegistration.setBackgroundColor(grayColor);
                mTvRegistration.setEnabled(false);
            }
        }

        // These checks run in order, and later ones override earlier ones. A full and expired
        // campaign shows expired, and delflg "02" shows closed whatever came before.
        if (!StringUtils.isEmptyString(dataBean.getEndtime())) {
            // Today's date, formatted yyyy-MM-dd, is compared with the end time. A positive
            // difference from TimeUtil marks the campaign expired.
            long diffDay = TimeUtil.getCompareDays(TimeUtil.getDateWithFormater("yyyy-MM-dd"), dataBean.getEndtime());
            if (diffDay > 0) {
                mTvRegistration.setText("已过期");
                mTvRegistration.setBackgroundColor(grayColor);
                mTvRegistration.setEnabled(false);
            }
        }

        if (TextUtils.equals("02", dataBean.getDelflg())) {
            mTvRegistration.setText("已关闭");
            mTvRegistration.setBackgroundColor(grayColor);
            mTvRegistration.setEnabled(false);
        }

        // The page loads only after details arrive, because the URL needs the nid; "00" requests
        // the preview form.
        mWebView.loadUrl(getH5Url("00"));
    }

    /**
     * 获取一键编辑的H5url
     *
     * @param showOrHide 预览—00；正式展示一01
     */
    private String getH5Url(String showOrHide) {
        // Builds the page URL from a fixed base plus tradplattype, nid and showorhide. Only the
        // preview value "00" adds type=01. It also adds orgIdentity=01 when the user has an org
        // identity and the campaign belongs to the current org. For nid 7 previewed by such a
        // user, the query ends nid=7&showorhide=00&type=01&orgIdentity=01. Share links use "01"
        // and carry none of these extras.
        StringBuilder builder = new StringBuilder();
        builder.append("https://www.h5-pages.example/jsp/webh5/yqxdt/h5CampaignOfCustom.html");
        builder.append("?tradplattype=yqxds");

        builder.append("&nid=" + dataBean.getNid());
        builder.append("&showorhide=" + showOrHide);

        if (TextUtils.equals("00", showOrHide)) {
            builder.append("&type=01");
            if (UserRepository.getInstance().isOrgIdenty()) {
                if (TextUtils.equals(dataBean.getOrgid(), UserRepository.getInstance().getCurrentOId())) {
                    builder.append("&orgIdentity=01");
                }
            }
        }
        Debug.log(TAG, "全新编辑报名Url:" + builder.toString());
        return builder.toString();
    }

    @Override
    public void onClick(int position, String text) {
        // Dispatches on the chosen item's label, not its position. In the QR branch, decoded text
        // containing "http" goes to the org page when it is an org map link, otherwise to a common
        // H5 page with sharing on. Any other text is shown in a toast. The dialog is dismissed in
        // both cases.
        switch (text) {
            case "识别图中二维码":
                if (decodeResult.contains("http")) {
                    if (decodeResult.contains("app_mapOrgDetails.jsp")) {
                        new OrgMainPageBiz(this).go2OrgMainPage(dataBean.getOrgid(), "", "");
                    } else {
                        Intent intent = new Intent(this, CommonH5Activity.class);
                        intent.putExtra("common_title", "识别二维码");
                        intent.putExtra("common_load_url", decodeResult);
                        intent.putExtra("need_share", "01");
                        startActivity(intent);
                    }
                } else {
                    ToastUtil.toastCenter(this, "解析结果：" + decodeResult);
                }
                if (!isFinishing() && mDecodeDialog != null) {
                    mDecodeDialog.dismiss();
                }
                break;
            case "收藏":
            case "取消收藏":
                // Passes the current collectFlg; collectSuccess flips it once the presenter
                // reports success.
                presenter.collect(mTvTitle, UserRepository.getInstance().getAuthId(),
                        dataBean.getNid(), dataBean.getCreateuid(), "02", collectFlg);
                break;
            case "举报":
                Intent intent1 = new Intent(this, ReportActivity.class);
                intent1.putExtra("type", "02");
                intent1.putExtra("id", dataBean.getNid());
                startActivity(intent1);
                break;
            case "活动二维码":
                Intent intent2 = new Intent(this, CampaignPosterActivity.class);
                intent2.putExtra("orgid", dataBean.getOrgid());
                intent2.putExtra("nid", dataBean.getNid());
                startActivity(intent2);
                break;
        }
    }


    @Override
    public void downloadFail(String msg) {

    }

    @Override
    public void downloadSuccess() {

    }

    @Override
    public void onClickQrCode() {
        // Opens the campaign poster with the campaign's org id and nid, the same as the poster
        // item in onClick.
        Intent intent2 = new Intent(this, CampaignPosterActivity.class);
        intent2.putExtra("orgid", dataBean.getOrgid());
        intent2.putExtra("nid", dataBean.getNid());
        startActivity(intent2);
    }

    @Override
    public void onClickCopyEdit() {
        Intent intent = new Intent(this, PublisherActivity.class);
        // The bean reaches the publisher through the file cache under "copy_edit_data", not
        // through the intent. The request code lets a successful publish close this screen.
        FileCacheManager.getInstance(this).cacheFile("copy_edit_data", dataBean);
        intent.putExtra("post_flag", 1);
        intent.putExtra("arg_publish_copy_edit", true);
        startActivityForResult(intent, RequestCode.CAMPAIGN_PUBLISHED_CODE);
    }

    @Override
    public void onClickReEdit() {
        Intent intent = new Intent(this, PublisherActivity.class);
        // The grouping number comes from this activity's launching intent, default 0. It is
        // written into the bean before the bean is cached under "edit_old_data".
        dataBean.setGroupingnum(getIntent().getIntExtra("arg_grouping_num",0));
        FileCacheManager.getInstance(this).cacheFile("edit_old_data", dataBean);
        intent.putExtra("arg_publish_reedit", true);
        intent.putExtra("post_flag", 1);
        startActivityForResult(intent, RequestCode.CAMPAIGN_PUBLISHED_CODE);
    }

    @Override
    public void onClickFav(String flag) {
        // Unlike the menu-item path in onClick, the flag here comes from the dialog rather than
        // from collectFlg.
        presenter.collect(mTvTitle, UserRepository.getInstance().getAuthId(),
                dataBean.getNid(), dataBean.getCreateuid(), "02", flag);
    }

    @Override
    public void onClickReport() {
        Intent intent1 = new Intent(this, ReportActivity.class);
        intent1.putExtra("type", "02");
        intent1.putExtra("id", dataBean.getNid());
        startActivity(intent1);
    }

    @Override
    public void onClickDelete() {
        ToastUtil.toastCenter(this, "敬请期待");
    }

    @Override
    public void collectSuccess() {
        // Posts a collection-update event first, then toggles collectFlg. "00" becomes "01" with a
        // collected toast and a CollectEvent marked true for newsPosition; "01" becomes "00" with
        // the reverse. Any other value, such as null when the campaign had no favourite flag, only
        // posts the first event.
        EventBus.getDefault().post(new UpdateShopCollectionEvent());
        if ("00".equals(collectFlg)) {
            collectFlg = "01";
            ToastUtil.toastCenter(this, "已收藏");
            EventBus.getDefault().post(new CollectEvent(newsPosition, true, "02"));

        } else if ("01".equals(collectFlg)) {
            collectFlg = "00";
            ToastUtil.toastCenter(this, "取消收藏");
            EventBus.getDefault().post(new CollectEvent(newsPosition, false, "02"));
        }
    }

    @Override
    public void collectFail(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    /**
     * 获取分享数据
     *
     * @return
     */
    private ShareBean getShareBean() {

        // Share text prefers the summary when it is still non-empty after zero-width spaces and
        // HTML tags are removed. Next comes the first non-empty entry of the picdescribe JSON
        // list, and last the default prompt.
        ShareBean shareBean = new ShareBean();

        if (dataBean instanceof InformationBean.DataBean) {
            String info = "点击查看详情";
            if (!StringUtils.isEmptyString(dataBean.getSummary()) && !StringUtils.isEmptyString(StringUtils.delHTMLTag(dataBean.getSummary().replace("\u200b", "")))) { //零宽空格
                info = CommonUtil.deleteSomeSpecialSymbol(CommonUtil.getInfoShareContent(dataBean));
            } else if (!StringUtils.isEmptyString(dataBean.getPicdescribe())) {
                List<String> picDescribes = new Gson().fromJson(dataBean.getPicdescribe(), new TypeToken<List<String>>() {
                }.getType());
                if (picDescribes != null && picDescribes.size() > 0) {
                    for (int i = 0; i < picDescribes.size(); i++) {
                        if (!StringUtils.isEmptyString(picDescribes.get(i))) {
                            info = picDescribes.get(i);
                            break;
                        }
                    }
                }
            }
            shareBean.setContentText(info);
            // The image prefers the background, then the logo, then a fixed default image. With an
            // empty background and logo "a.png", the image is "a.png".
            String urlPic = dataBean.getLogo();
            if (!StringUtils.isEmptyString(dataBean.getBackground())) {
                urlPic = dataBean.getBackground();
            } else if (StringUtils.isEmptyString(urlPic)) {
                urlPic = "http://static.h5-assets.example/matter/logoWE17.jpg";
            }
            shareBean.setImageUrl(urlPic);
            shareBean.setTitle(dataBean.getTitle());
            // The published form "01" is used for all three URL fields.
            String url = getH5Url("01");
            shareBean.setUrl(url);
            shareBean.setTitleUrl(url);
            shareBean.setSiteUrl(url);
            shareBean.setType(3);
            shareBean.setNid(dataBean.getNid());
            return shareBean;
        }
        // Null is returned only when dataBean is not set, since instanceof fails on null.
        return null;
    }

    @Subscribe
    public void refresh(BaseEvent baseEvent) {
        // Receives EventBus posts. A comment-count event updates the question counter, and a
        // re-edit event closes this screen.
        if (baseEvent instanceof UpdateInfoComNumEvent) {
            mTvCommentNum.setText("问 · " + ((UpdateInfoComNumEvent) baseEvent).getNum());
        }
        if (baseEvent instanceof ReEditNewsCampaignEvent) {
            finish();
        }
    }

    @Override
    public void showPbLoading(boolean show) {
        // The HUD is created lazily on the first show. A hide request before any show does
        // nothing, and no calls act once the activity is finishing.
        if (isFinishing()) {
            return;
        }
        if (mProgressHUD == null) {
            if (show) {
                mProgressHUD = HUDUtils.create(this);
                mProgressHUD.show();
            }
        } else {
            if (show) {
                mProgressHUD.show();
            } else {
                mProgressHUD.dismiss();
            }
        }
    }

    @Override
    public void onCopyLink() {

    }


    @Override
    public void update(long total, long loaded) {
        // Download progress is only logged, and not after the activity starts finishing.
        if (isFinishing()) {
            return;
        }
        Debug.log(TAG, "total:" + total + ", loaded:" + loaded);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results act. A successful sign-up shows the success dialog, and a
        // finished publish after copy or re-edit closes this screen; other request codes are
        // ignored.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case RequestCode.SIGN_UP_CODE://报名成功
                    DialogUtil.showSignUpSucessDialog(this, new DialogUtil.CommitCallBack() {
                        @Override
                        public void onClickCommit() {
                        }
                    });
                    break;
                case RequestCode.CAMPAIGN_PUBLISHED_CODE:
                    finish();
                    break;
            }
        }
    }

}
