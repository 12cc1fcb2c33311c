/*
 * Shows an organization's home page in an X5 WebView with a native bottom bar for likes,
 * questions, calls, editing and sharing. onCreate binds views, then initData picks the page URL
 * and rbiid from the intent, initView loads the page, and the presenter is asked for the org info.
 * onGetOrgInfo stores infoBean and passes an ownership flag back to the presenter, and the initBtn
 * callbacks build the bar from infoBean. The page reports back through alert() messages and the
 * JsInteration bridge, whose UI work is posted to the handler. webUrl, rbiid, orgId and infoBean
 * are shared by the click handlers, the sharing methods and the bridge.
 */
package com.brarerio.android.vgbox.activity.shopdetail;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.manage.classManage.teachersManage.TeacherInformationHomePageActivity;
import com.brarerio.android.vgbox.activity.map.ShowAdressMapActivity;
import com.brarerio.android.vgbox.activity.shopdetail.org_detail.comments.OrgCommentsActivity;
import com.brarerio.android.vgbox.bean.InformationBean;
import com.brarerio.android.vgbox.bean.MyOrgCanCreditInsurBean;
import com.brarerio.android.vgbox.bean.OrgDetailBean;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.BaseEvent;
import com.brarerio.android.vgbox.event.DeriveNidEvent;
import com.brarerio.android.vgbox.fragment.attend.versioncontrol.DownloadFileContact;
import com.brarerio.android.vgbox.fragment.attend.versioncontrol.DownloadFilePresenter;
import com.brarerio.android.vgbox.presentation.campaign_new.NewCampaignTemplateDetailActivity;
import com.brarerio.android.vgbox.presentation.edit_mainpage.EditMainPageOrSmallAppActivity;
import com.brarerio.android.vgbox.presentation.news.NewsDetailActivity;
import com.brarerio.android.vgbox.presentation.news.NewsShareDialog;
import com.brarerio.android.vgbox.presentation.person_call.PersonalCallActivity;
import com.brarerio.android.vgbox.shareapi.ShareBean;
import com.brarerio.android.vgbox.shareapi.ShareHelper;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.Go2SpaceUtil;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.ChristmasView;
import com.brarerio.android.vgbox.widget.DialogMultiSelect;

import java.net.MalformedURLException;
import java.net.URL;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrgMainPageActivity extends BaseActivity implements DownloadFileContact.IDownloadFileView,
        OrgDetailContract.View {
    /**
     * APP打开机构主页
     */
    public static final String APP_WEB_LINK = "00";
    /**
     * 直接打开H5链接
     */
    public static final String H5_LINK = "01";
    /**
     * intent 参数 key
     */
    public static final String ORGID = "orgid";
    public static final String RBIID = "rbiid";
    public static final String UID = "uid";
    public static final String ORG_TITLE = "org_title";
    public static final String ORG_LOGO = "org_logo";
    public static final String GPS = "gps";
    public static final String PPOSITIONNAME = "positionName";
    private static final String LINK = "link";
    private static final String TAG = "OrgMainPageActivity";
    @BindView(R.id.img_dianzan) ImageView imgDianZan;
    @BindView(R.id.tv_zan_sum) TextView tvZanSum;
    @BindView(R.id.tv_pinglun_sum) TextView tvPinglunSum;
    @BindView(R.id.img_pinglun) ImageView imgPinglun;
    @BindView(R.id.webview) WebView webview;
    @BindView(R.id.tv_new_comment_count) TextView mTvNewCommentCount;
    @BindView(R.id.tv_comment_count) FrameLayout mTvCommentCount;
    @BindView(R.id.fl_btn) FrameLayout mFlBtn;
    @BindView(R.id.rl_org_detail_bottom) LinearLayout mRlOrgDetailBottom;
    @BindView(R.id.tv_call) TextView tvCall;
    @BindView(R.id.rl_edit) RelativeLayout mRlEdit;
    @BindView(R.id.tv_edit_org) TextView tvEditOrg;
    @BindView(R.id.ll_comment) LinearLayout llComment;
    @BindView(R.id.ll_passerby) LinearLayout mLlPasserby;
    @BindView(R.id.rl_dianzan) RelativeLayout rlDianzan;
    @BindView(R.id.rl_pinglun) RelativeLayout rlPinglun;
    @BindView(R.id.ll_refresh) LinearLayout llRefresh;
    @BindView(R.id.pb) ProgressBar pb;
    @BindView(R.id.icl_prise) LinearLayout llPriseAndComment;
    @BindView(R.id.tv_share) ImageView tvShare;
    @BindView(R.id.christ_dianzan) ChristmasView christmasView;
    private DialogMultiSelect dialogMultiSelect;
    private KProgressHUD mProgressHUD;//菊花
    private OrgDetailBean orgDetailBean;
    private String webUrl;
    private OrgMainPageBiz orgMainPageBiz;
    private String orgId;
    private String province;
    private String city;
    private String district;
    private String gps;
    private String adress;
    private NewsShareDialog newsShareDialog;
    private DialogMultiSelect mDialogMultiSelect;
    private String identity;//判断身份的字段,01:园长或老板;02:老师;03:普通用户
    /**
     * Stays 0 when the intent or link carries no rbiid, or one that does not parse as an int; it
     * is then used in the page URL, the org-info request, likes, calls, editing and sharing.
     */
    private int rbiid;
    private OrgDetailContract.Presenter mPresenter;
    private String type;//00:APP打开机构主页;01:直接打开H5链接
    private String orgTitle;
    private String orgLogo;
    private ShareBean shareBean;
    private ShareHelper shareHelper;
    /**
     * Set only by a sticky DeriveNidEvent in onEventMainThread. It may still be null when onCreate
     * reports the org click.
     */
    private String derivenid;
    private OrgDetailBean.InfoBean infoBean;
    /**
     * Created when the activity is constructed, so it posts to the main thread. The bridge methods
     * use it because JavaScript interface calls arrive on a different thread.
     */
    Handler handler=new Handler();

    /**
     * The initBtn callbacks read infoBean without null checks, so the ownership flag is only
     * passed to the presenter once org info has arrived. The org counts as the user's own when
     * orgId equals the current org id of the user repository.
     */
    private void initBottomBar() {
        if (infoBean == null)
            return;

        mPresenter.onOrgFlgGetFinish(TextUtils.equals(orgId, UserRepository.getInstance().currentOrgid()));
    }


    private void initData() {
        orgMainPageBiz = new OrgMainPageBiz(this);
        new OrgDetailPresenter(this);

        // These stored location values fall back to fixed defaults when the keys are absent. They
        // feed the page URL here and collectPhone in the bridge.
        province = (String) PreferenceUtil.get("省", "北京市");
        city = (String) PreferenceUtil.get("市", "北京市");
        district = (String) PreferenceUtil.get("区", "丰台区");
        gps = (String) PreferenceUtil.get(Constants.KEY_NORMAL_GPS_INFO, Constants.DEFAULT_GPS_INFO);
        adress = (String) PreferenceUtil.get("详细地址", "未获取到详细位置");
        // Null or any other value matches neither branch, which leaves webUrl null and rbiid 0.
        type = getIntent().getType();
        if (UserRepository.getInstance().isManager() || UserRepository.getInstance().isCreater()) {//园长或者老板
            identity = "01";
        } else if (UserRepository.getInstance().isTeacher()) {
            identity = "02";
        } else if (UserRepository.getInstance().isNormal()) {
            identity = "03";

        }
        // In app mode the page URL is built locally. rbiid comes from a string extra, and the
        // location and identity values are appended as query parameters.
        if (APP_WEB_LINK.equals(type)) {
            orgId = getIntent().getStringExtra("orgid");
            String id = getIntent().getStringExtra(RBIID);
            if (id != null) {
                try {
                    rbiid = Integer.parseInt(id);
                } catch (NumberFormatException e) {
                    rbiid = 0;
                }
            }
            // The parameter order matters: the sharing methods cut this URL at "&province", so
            // everything from province onward never reaches a shared link.
            webUrl = "https://www.orgpages.example/jsp/webh5/app_mapOrgDetails.jsp?tradplattype=yqxds"
                    + "&type=01&rbiid=" + rbiid + "&province=" + province + "&city=" + city + "&district="
                    + district + "&gps=" + gps + "&openWhere=02&showorhide=01&identity=" + identity;
            orgTitle = getIntent().getStringExtra(ORG_TITLE);
            orgLogo = getIntent().getStringExtra(ORG_LOGO);
            // The native share button is shown only in this mode, because the share methods
            // rebuild the link from this URL's prefix.
            tvShare.setVisibility(View.VISIBLE);

        } else if (H5_LINK.equals(type)) {
            // In link mode the URL is taken as is, and rbiid is recovered from its query so that
            // likes, calls and editing still target the right org.
            webUrl = getIntent().getStringExtra(LINK);
            tvShare.setVisibility(View.GONE);
           if (webUrl != null && webUrl.contains("rbiid=")) {
                // start 指向 "rbiid=" 中的 "="，end 为其后第一个 "&" 或链接末尾
                int start = webUrl.indexOf("rbiid=") + "rbiid".length();
                int end = webUrl.indexOf("&", start);
                if (end < 0) {
                    end = webUrl.length();
                }
                // Example: "...&rbiid=42&x=1" gives start at '=' and end at the next '&', so the
                // substring is "42". With "rbiid=" at the very end, the substring is empty, the
                // parse fails and rbiid becomes 0.
                if (start < end) {
                    String id = webUrl.substring(start + 1, end);
                    try {
                        rbiid = Integer.parseInt(id);
                    } catch (NumberFormatException e) {
                        rbiid = 0;
                    }
                }
            }

        }

        Debug.log("机构主页url：", webUrl + "");
        shareHelper = new ShareHelper(this);
        // The share payload can arrive prefilled in the "dataBean" extra. Otherwise an empty bean
        // is filled in later by the share methods.
        shareBean = (ShareBean) getIntent().getSerializableExtra("dataBean");
        if (shareBean == null) {
            shareBean = new ShareBean();
        }
        (getWindow()).setFormat(PixelFormat.TRANSLUCENT);
    }

    private void initView() {
        mProgressHUD = HUDUtils.create(this);
        initWebview();

    }

    private void initWebview() {

        webview.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The WebView is kept invisible until this point, an error, or an alert "01", so a
                // half-rendered page is not shown.
                pb.setVisibility(View.GONE);
                view.setVisibility(View.VISIBLE);

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            @Deprecated
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {

                // Older overload: a request goes through only when it parses as a URL, has a host,
                // passes checkHostName and is not the literal "undefined" page. Malformed or
                // host-less URLs also fall to the blank response below.
                URL currentUrl = null;//不在域名中的连接被过滤掉
                try {
                    currentUrl = new URL(url);
                    String host = currentUrl.getHost();
                    if (host != null) if (checkHostName(host) && !"https://www.orgpages.example/undefined".equals(url)) {
                        return super.shouldInterceptRequest(view, url);
                    } else {
                        Debug.log("webview", "no mine host!" + host);
                    }
                } catch (MalformedURLException e1) {
                    e1.printStackTrace();
                }
                // A response with null MIME type, encoding and stream gives the page an empty
                // result in place of a network load.
                return new WebResourceResponse(null, null, null);
            }

            @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Links to another org-detail page are not opened in place. Each one starts a new
                // instance of this activity in H5_LINK mode with the link as an extra, and
                // returning true stops this WebView from loading it.
                if (url.contains("https://www.orgpages.example/jsp/webh5/app_mapOrgDetails.jsp?tradplattype=yqxds")) {//打开机构主页

                    Intent intent = new Intent(OrgMainPageActivity.this, OrgMainPageActivity.class);
                    intent.setType(OrgMainPageActivity.H5_LINK);
                    intent.putExtra(OrgMainPageActivity.LINK, url);
                    startActivity(intent);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @TargetApi (Build.VERSION_CODES.LOLLIPOP)
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();

                // Newer overload: unlike the older one, a request with a null host is passed on to
                // the default handling rather than blanked.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    String host = request.getUrl().getHost();
                    if (host != null) if (!checkHostName(host) || "https://www.orgpages.example/undefined".equals(
                            url) || "https://www.orgpages.example/undefined".equals(url)) {
                        return new WebResourceResponse(null, null, null);//屏蔽掉这个请求
                    }
                }

                return super.shouldInterceptRequest(view, request);
            }

            // The view is made visible here so the WebView's own error page shows rather than a
            // blank area.
            @Override public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                view.setVisibility(View.VISIBLE);
            }
        });

        WebSettings webSettings = webview.getSettings();
        // JavaScript must stay enabled: the bridge below and the alert signals in onJsAlert both
        // depend on it.
        webview.getSettings().setJavaScriptEnabled(true);
        // Page scripts reach the JsInteration methods through the global object named "android".
        webview.addJavascriptInterface(new JsInteration(), "android");
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSaveFormData(false);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSavePassword(false);
        webSettings.setSupportZoom(false);
        webSettings.setDefaultTextEncodingName("utf-8"); //设置编码格式
        webview.setVerticalScrollBarEnabled(false);  //取消滚动条-垂直
        webview.setHorizontalScrollBarEnabled(false);//取消滚动条-水平
        webSettings.setBlockNetworkImage(false);
        webview.setInitialScale(99);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDatabasePath(this.getApplicationContext()
                .getDir("database", Context.MODE_PRIVATE)
                .getPath());
        // 1024 * 1024 * 8 = 8,388,608 bytes of application cache.
        webSettings.setAppCacheMaxSize(1024 * 1024 * 8);
        webSettings.setAppCacheEnabled(true);
        webSettings.setAppCachePath(this.getApplicationContext()
                .getDir("cache", Context.MODE_PRIVATE)
                .getPath());
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        // A fixed 100 percent text zoom keeps the layout the same whatever the system font size.
        webSettings.setTextZoom(100);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 兼容模式: https页面中不加载http脚本
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webview.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback) {

                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            // The page uses alert() as a status channel: "01" reveals the WebView, while "02" and
            // "03" show load-failure and server-error toasts. Any non-null message hides the
            // progress bar.
            @Override public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                Debug.log(TAG, "message：" + message);
                if (message != null) {
                    if ("01".equals(message)) {
                        view.setVisibility(View.VISIBLE);
                        Debug.log(TAG, "title：" + view.getTitle());

                    } else if ("02".equals(message)) {

                        ToastUtil.loadFialTip(OrgMainPageActivity.this, "加载失败");
                    } else if ("03".equals(message)) {
                        ToastUtil.loadFialTip(OrgMainPageActivity.this, "后台错误");
                    }
                    pb.setVisibility(View.GONE);
                }
                Debug.log("message======", message);
                // Cancelling the result and returning true means no native alert dialog is ever
                // shown for these messages.
                result.cancel();
                return true;
            }

            @Override public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress can still arrive after finish(); the guard avoids touching views of a
                // finishing activity.
                if (isFinishing()) return;
                pb.setProgress(newProgress);
                Debug.log("orgMainPageActivity", "进度：" + newProgress);
                // llRefresh is made visible in onCreate and hidden only when loading reaches 100.
                if (newProgress == 100) {

                    llRefresh.setVisibility(View.GONE);
                }
            }
        });
        // Back presses that go to the WebView move back through its history first. onBackPressed
        // below does the same for presses handled by the activity.
        webview.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack()) {
                    webview.goBack(); //goBack()表示返回WebView的上一页面
                    return true;
                }
            }

            return false;
        });
        // Load starts only after all clients and settings are in place, so the first page load
        // already goes through the interceptors and the bridge.
        webview.setVisibility(View.INVISIBLE);
        webview.loadUrl(webUrl);
    }

    /**
     * Returns true for every host, so in both intercept overloads only the "undefined" URL (and,
     * in the older one, malformed or host-less URLs) is blocked.
     */
    private boolean checkHostName(String host) {

        return true;
    }

    /**
     * 转发
     */
    private void shareOrgMainPage() {
        // Does nothing unless webUrl is an org-detail page. Example: in app mode,
        // "...&type=01&rbiid=5&province=X&..." is cut to "...&type=01&rbiid=5", dropping the
        // location and identity parameters.
        String orgMainUrl = webUrl;
        if (webUrl.contains("https://www.orgpages.example/jsp/webh5/app_mapOrgDetails.jsp?tradplattype=yqxds")) {
            if (APP_WEB_LINK.equals(type) && webUrl.contains("province")) {
                orgMainUrl = webUrl.split("&province")[0];
            }
            // Links opened in link mode are not cut at province, so "&openWhere=02" is removed
            // separately to keep it out of the shared link.
            orgMainUrl = orgMainUrl.replace("&openWhere=02", "");
            Debug.log(TAG, orgMainUrl);
            if (!StringUtils.isEmptyString(orgLogo)) {
                shareBean.setImageUrl(orgLogo);
            }

            shareBean.setSiteUrl(orgMainUrl);
            shareBean.setUrl(orgMainUrl);
            shareBean.setSite(orgMainUrl);
            shareBean.setTitleUrl(orgMainUrl);
            if (!StringUtils.isEmptyString(orgTitle)) {
                // Title choice: the org title from the intent, else the page's current title, else
                // a fixed generic title; the first two get a "home page" suffix.
                shareBean.setTitle(orgTitle + "的机构主页");
            } else {
                if (webview != null && !StringUtils.isEmptyString(webview.getTitle())) {
                    shareBean.setTitle(webview.getTitle() + "的机构主页");
                } else {
                    shareBean.setTitle("机构主页");
                }
            }
            if (TextUtils.isEmpty(shareBean.getContentText())) {
                shareBean.setContentText("");
            }
            shareBean.setType(2);
            shareBean.setRbbid("" + rbiid);
            newsShareDialog = NewsShareDialog.newInstance(shareBean);
            // The dialog takes the filled bean. onResume later tells this dialog to drop its
            // loading state after the user returns from a share target.
            newsShareDialog.show(getSupportFragmentManager(), "OrgShareDialog");


        }

    }
    /**
     * Builds the same link and title as shareOrgMainPage but hands the bean straight to the share
     * helper instead of showing the share dialog. It is reached from the post-call hint dialog.
     */
    private void shareOrgMainPageToWechat() {
        String orgMainUrl = webUrl;
        if (webUrl.contains("https://www.orgpages.example/jsp/webh5/app_mapOrgDetails.jsp?tradplattype=yqxds")) {
            if (APP_WEB_LINK.equals(type) && webUrl.contains("province")) {
                orgMainUrl = webUrl.split("&province")[0];
            }
            orgMainUrl = orgMainUrl.replace("&openWhere=02", "");
            Debug.log(TAG, orgMainUrl);
            if (!StringUtils.isEmptyString(orgLogo)) {
                shareBean.setImageUrl(orgLogo);
            }

            shareBean.setSiteUrl(orgMainUrl);
            shareBean.setUrl(orgMainUrl);
            shareBean.setSite(orgMainUrl);
            shareBean.setTitleUrl(orgMainUrl);
            if (!StringUtils.isEmptyString(orgTitle)) {
                shareBean.setTitle(orgTitle + "的机构主页");
            } else {
                if (webview != null && !StringUtils.isEmptyString(webview.getTitle())) {
                    shareBean.setTitle(webview.getTitle() + "的机构主页");
                } else {
                    shareBean.setTitle("机构主页");
                }
            }
            if (TextUtils.isEmpty(shareBean.getContentText())) {
                shareBean.setContentText("");
            }
            shareBean.setType(2);
            shareBean.setRbbid("" + rbiid);
            shareHelper.shareH5Web(shareBean, 3);


        }

    }

    /**
     * @description 打call成功提示
     */
    private void showCallHintDialog() {
        // Shown after a successful call. The left button only closes the dialog; the right one
        // shares to WeChat through shareOrgMainPageToWechat.
        DialogUtil.showCommonHintDialog(this, "打Call成功", "可以麻烦您分享一下朋友圈吗？不胜感激", "算了吧", "去分享",
                new int[] {
                        0,0,R.color.comfirm_grey,R.color.comfirm_croci}, new DialogUtil.CommonHintCallBack() {
                    @Override public void onLeftClick() {

                    }

                    @Override public void onRightClick() {
                        shareOrgMainPageToWechat();
                    }
                });
    }
    /**
     * Passes infoBean as a JSON string plus the same ownership flag used by initBottomBar, and
     * starts the comments screen for a result with request code 20.
     */
    private void toCommentActivity() {
        Intent toCommentActivity = new Intent(this, OrgCommentsActivity.class);
        toCommentActivity.putExtra("org_info", new Gson().toJson(infoBean));
        toCommentActivity.putExtra("org_my_flg", TextUtils.equals(this.orgId,
                UserRepository.getInstance().currentOrgid()));

        this.startActivityForResult(toCommentActivity, 20);
    }
    @Override
    public void changePriseCnt(int i) {
        // Adjusts the local count of today's likes after a like. Later taps pass this value to the
        // presenter, and startPriseAnimator adds it to the total shown.
        infoBean.daylikecnt += i;
    }

    @Override
    public void dissMissHud() {
        mProgressHUD.dismiss();
    }

    @Override
    public void downloadFail(String msg) {
        if (isFinishing()) return;
        // A failed download also closes the image-save dialog if it is still open, then shows a
        // retry toast.
        if (dialogMultiSelect != null && dialogMultiSelect.isShowing()) {
            dialogMultiSelect.dismiss();
        }
        Debug.log(TAG, "downloadFail:" + msg);
        ToastUtil.toastCenter(OrgMainPageActivity.this, "保存失败，请重试！");
    }

    @Override
    public void downloadSuccess() {
        if (isFinishing()) return;
        ToastUtil.toastCenter(OrgMainPageActivity.this, "保存成功");
    }

    @Override
    public Context getActivityContext() {
        return OrgMainPageActivity.this;
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void goToClaimActivity() {

    }

    @Override
    public void goToSelectCreditOrgActivity(MyOrgCanCreditInsurBean myOrgCanCreditInsurBean) {

    }

    @Override
    public void initBtnNormalIdentity() {
        // Bottom bar for an org that is not the user's own: the consult area is shown and the edit
        // button hidden.
        mRlOrgDetailBottom.setVisibility(View.VISIBLE);
        mFlBtn.setVisibility(View.VISIBLE);
        mRlEdit.setVisibility(View.GONE);
        mLlPasserby.setVisibility(View.VISIBLE);
        // cstatus 为 14 时隐藏点赞和评论
        if(TextUtils.equals(infoBean.cstatus,"14")){
            llPriseAndComment.setVisibility(View.GONE);
        }else{
            llPriseAndComment.setVisibility(View.VISIBLE);
        }
        //点赞总数
        tvZanSum.setText("赞·".concat(String.valueOf(infoBean.likecnt)));
        //是否点过赞
        if (infoBean.daylikecnt > 0) {
            // The icon only ever switches to the liked state; nothing here resets it to the
            // unliked image.
            imgDianZan.setImageResource(R.mipmap.zhuye_yidianzan);
        }

        tvPinglunSum.setText("问·".concat(String.valueOf(infoBean.commentcnt)));
    }

    @Override
    public void initBtnOrgIdentityIsMine() {
        // Bottom bar for the user's own org: the edit button replaces the consult area, and a
        // badge shows new questions.
        mRlOrgDetailBottom.setVisibility(View.VISIBLE);
        mFlBtn.setVisibility(View.VISIBLE);
        mRlEdit.setVisibility(View.VISIBLE);
        mLlPasserby.setVisibility(View.GONE);
        //点赞总数
        tvZanSum.setText("赞·".concat(String.valueOf(infoBean.likecnt)));
        //是否点过赞
        if (infoBean.daylikecnt > 0) {
            imgDianZan.setImageResource(R.mipmap.zhuye_yidianzan);
        }

        tvPinglunSum.setText("问·".concat(String.valueOf(infoBean.commentcnt)));
        // Example: newcomnum 3 shows "+3". Zero or a negative value hides the badge.
        if (infoBean.newcomnum > 0) {
            mTvNewCommentCount.setVisibility(View.VISIBLE);
            mTvNewCommentCount.setText("+".concat(String.valueOf(infoBean.newcomnum)));
        } else {
            mTvNewCommentCount.setVisibility(View.GONE);
        }


        // Only the background changes with the edit-or-credit flag. The edit button stays visible
        // and clickable either way.
        if (orgDetailBean.isCanEditOrCredit()) {
            tvEditOrg.setBackgroundResource(R.drawable.bg_001_r_100);

        } else {
            tvEditOrg.setBackgroundResource(R.drawable.bg_104_r_100);
        }
    }

    @Override
    public void initBtnOrgIdentityNotMe() {
        // The not-me, sale and visitor cases all hide the entire bottom bar.
        mRlOrgDetailBottom.setVisibility(View.GONE);
    }

    @Override
    public void initBtnSaleIdentity() {
        mRlOrgDetailBottom.setVisibility(View.GONE);
    }

    @Override
    public void initBtnVistorIdentity() {
        mRlOrgDetailBottom.setVisibility(View.GONE);
    }

    @Override
    public boolean isBottomBtnAllGone() {
        // Always reports that the bottom buttons are not all hidden.
        return false;
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    @Override
    public boolean isViewFinsih() {
        return isViewFinished();
    }

    /**
     * Only RESULT_OK results are handled. After a successful call the page is reloaded, the share
     * hint shown and the call button permanently disabled for this screen; after editing, only the
     * page is reloaded.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case RequestCode.CALL_SUCCESS:
                    //打Call成功，刷新webview
                    webview.reload();
                    showCallHintDialog();
                    tvCall.setText("已打Call");
                    tvCall.setBackgroundColor(getResources().getColor(R.color.weilai_color_004));
                    tvCall.setEnabled(false);
                    break;
                case RequestCode.EDIT_POSTER_CODE:
                    webview.reload();
                    break;
            }
        }

    }

    @Override
    public void onBackPressed() {
        // The back arrow and the system back key both step back through WebView history before
        // leaving the activity.
        if (webview != null && webview.canGoBack()) webview.goBack();
        else super.onBackPressed();
    }

    @OnClick ({
            R.id.img_back, R.id.tv_call, R.id.rl_edit, R.id.ll_passerby, R.id.rl_pinglun,R.id.rl_dianzan, R.id.tv_share
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_share:
                shareOrgMainPage();
                break;
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.rl_pinglun:
                toCommentActivity();
                break;
            case R.id.tv_call:
                // The call button first shows a notice. Only confirming it opens the call screen,
                // whose successful result comes back as CALL_SUCCESS.
                DialogUtil.showComfirmDialog(OrgMainPageActivity.this, "友情提示！", "亲，半年内只能打Call一次，请认真操作~",
                        "我知道了", new int[] {0, 0, 0, R.color.weilai_color_003},
                        new DialogUtil.CommitCallBack() {
                            @Override public void onClickCommit() {
                                Intent intent = new Intent(OrgMainPageActivity.this,
                                        PersonalCallActivity.class);
                                intent.putExtra(RBIID, String.valueOf(rbiid));
                                intent.putExtra(ORGID, orgId);
                                startActivityForResult(intent, RequestCode.CALL_SUCCESS);
                            }
                        });
                break;
            case R.id.rl_dianzan://点赞
                // The presenter receives today's like count so it can decide between a like and
                // the seven-per-day limit. infoBean must already be loaded by this time.
                mPresenter.onUserClickPrise(rbiid,infoBean.daylikecnt);
                break;
            case R.id.rl_edit:
                Intent intent = new Intent(OrgMainPageActivity.this, EditMainPageOrSmallAppActivity.class);
                intent.putExtra("org_showtopico", 2);
                // rbiid is passed here as an int extra, while the call screen receives it as a
                // string.
                intent.putExtra("arg_ribid", rbiid);
                startActivityForResult(intent, RequestCode.EDIT_POSTER_CODE);
                break;
            case R.id.ll_passerby:
                mPresenter.onUserClickConsult(orgDetailBean);
                break;

        }
    }

    /**
     * Order matters: views are bound before initData shows or hides the share button, and initData
     * must set webUrl before initView loads it.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_org_main_page);
        ButterKnife.bind(this);
        // Registering delivers any pending sticky DeriveNidEvent, so derivenid may already be
        // filled before the org-click report below.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        llRefresh.setVisibility(View.VISIBLE);
        initData();
        initView();

        // mPresenter is assigned only through setPresenter, which must have run during initData's
        // presenter construction; otherwise this call has no presenter.
        mPresenter.getOrgInfo(rbiid);
        orgMainPageBiz.appUserClickOrgs(orgId, derivenid);
    }

    @Override protected void onDestroy() {

        // The WebView is detached from its parent and cleared before destroy, and the field is
        // nulled so later callbacks such as onBackPressed skip it.
        if (webview != null) {
            ((ViewGroup) webview.getParent()).removeView(webview);
            webview.removeAllViews();
            webview.destroy();
            webview = null;
        }
        super.onDestroy();
        // This clears every sticky event on the default bus, not just DeriveNidEvent, before
        // unregistering.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
    }

    /**
     * @description 订阅事件
     */
    @Subscribe (sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEvent event) {
        // Only DeriveNidEvent is used. Other BaseEvent types reach this method and are ignored.
        if (event instanceof DeriveNidEvent) {
            derivenid = ((DeriveNidEvent) event).nid;

        }

    }

    @Override public void onGetOrgInfo(OrgDetailBean orgDetailBean) {
        this.orgDetailBean = orgDetailBean;
        infoBean = orgDetailBean.info;
        // The bar is hidden first. It becomes visible again only when the presenter calls one of
        // the initBtn callbacks that show it.
        mRlOrgDetailBottom.setVisibility(View.GONE);
        initBottomBar();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from an external share app leaves loading indicators up, so both share paths
        // are told to dismiss them here.
        if (shareHelper != null) {
            shareHelper.shareOnResumeDismissLoading();
        }
        if (newsShareDialog != null) {
            newsShareDialog.shareOnResumeDismissLoading();
        }

    }

    @Override
    public void setAllBottomBtnGone() {
        mFlBtn.setVisibility(View.GONE);
    }

    @Override
    public void setConcernBtnState(boolean b) {

    }

    @Override
    public void setPresenter(OrgDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void setPriseHaveNum() {
        imgDianZan.setImageResource(R.mipmap.zhuye_yidianzan);
    }

    @Override
    public void showCallPhoneHintDialog(String phone) {


    }

    @Override
    public void showCanNotCreditDialog() {

    }

    @Override
    public void showCopyDialig(final String weixin) {

        String[] s = new String[] {"复制"};
        // A single-item menu. Choosing it closes the dialog, copies the WeChat text to the
        // clipboard and shows a toast.
        mDialogMultiSelect = new DialogMultiSelect(this, true, "更多", s, new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mDialogMultiSelect.dismiss();
                // 得到剪贴板管理器
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                if (cmb != null) {
                    // The first five characters of the passed text are dropped, and only the rest
                    // is copied.
                    cmb.setPrimaryClip(ClipData.newPlainText(null, weixin.substring(5)));
                }
                toastMsg("已经复制到剪切板");

            }
        });
        mDialogMultiSelect.setFormat(1);
        mDialogMultiSelect.show();

    }


    @Override
    public void showCopyWeixin(String weixin) {

    }

    @Override
    public void showCreditDialog(String addCreditOrgName) {

    }

    @Override
    public void showHud() {
        mProgressHUD.show();
    }

    @Override
    public void showLoading(boolean show) {

    }

    @Override
    public void showLoginDialog() {

    }

    @Override
    public void showMaxSevenPriseHint() {
        // Reaching the limit pins today's count at 7, so the next like tap reports 7 to the
        // presenter again.
        infoBean.daylikecnt = 7;
        //当达到7次点赞后，toast:每天最多点7个赞哦
        ToastUtil.toastMaxSevenPrise(OrgMainPageActivity.this, "每天最多点".concat(String.valueOf(7)).concat("个赞哦"));
    }

    @Override
    public void showPbLoading(boolean b) {
        // Besides toggling the progress HUD, this closes any open image-save dialog first.
        if (isViewFinished()) return;

        //关闭之前弹出的更多dialog
        if (dialogMultiSelect != null && dialogMultiSelect.isShowing()) {
            dialogMultiSelect.dismiss();
        }
        if (mProgressHUD == null) {
            return;
        }
        if (b) {
            mProgressHUD.show();
        } else {
            mProgressHUD.dismiss();
        }
    }

    @Override
    public void showShareHintDialog() {

    }

    @Override
    public void startPriseAnimator(int daylikecnt) {

        christmasView.startAnimation();
        // The shown total is today's likes plus the stored total. Example: likecnt 10 and
        // daylikecnt 2 gives "赞·12".
        tvZanSum.setText("赞·".concat(String.valueOf((daylikecnt + infoBean.likecnt))));
    }

    @Override
    public void toLoginActivity() {

    }

    @Override
    public void toShowOrHideTopInfo(boolean isPassBy) {

    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void update(long total, long loaded) {
        if (isFinishing()) return;
        Debug.log("OrgMainPageActivity", "total:" + total + ", loaded:" + loaded);
    }

    /**
     * Methods exposed to page JavaScript as "android". Those that touch dialogs or start screens
     * mostly post to the main-thread handler; callNumber and back run directly on the bridge
     * thread.
     */
    public class JsInteration {
        /**
         * 弹出电话的方法
         *
         * @param phone
         */

        @JavascriptInterface
        public void callNumber(final String phone) {
            // Without the call permission, this only requests it with request code 1. The page has
            // to call again after it is granted to get the dialog.
            if (ContextCompat.checkSelfPermission(OrgMainPageActivity.this,
                    Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                //如果没有授予该权限，就去提示用户请求
                ActivityCompat.requestPermissions(OrgMainPageActivity.this, new String[] {Manifest.permission.CALL_PHONE}, 1);
            } else {
                String phones = phone;
                // Several numbers separated by semicolons reduce to the first. Example: "123;456"
                // dials "123".
                if (phone.contains(";")) {
                    String[] split = phone.split(";");
                    phones = split[0];
                }
                DialogUtil.showCallDialog(OrgMainPageActivity.this, OrgMainPageActivity.this, phones,
                        new DialogUtil.onCallPhoneClick() {
                            @Override
                            public void onCallPhone() {
                                // Choosing to call records the attempt with the org id, the stored
                                // location values and the fixed code "00".
                                orgMainPageBiz.collectPhone(rbiid + "", gps, province, city, district, adress, "00");
                            }
                        });
            }
        }

        /**
         * 长按图片时弹出保存图片的对话框
         *
         * @param url  图片地址
         * @param type 为 "00" 时弹出
         */
        @JavascriptInterface
        public void onLongClick(String url, String type) {
            // Only type "00" shows the save dialog; other types do nothing. The dialog is stored
            // in dialogMultiSelect so that showPbLoading and downloadFail can close it.
            handler.post(() -> {
            if ("00".equals(type)) {
                //弹出包含"保存图片"的dialog，点击后下载图片
                String[] items = new String[] {"保存图片"};
                dialogMultiSelect = new DialogMultiSelect(OrgMainPageActivity.this, items,
                        new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                Debug.log(TAG, "url:" + url);
                                // Any menu item starts the download. The activity is both context
                                // and progress view, so downloadSuccess, downloadFail and update
                                // receive the result.
                                new DownloadFilePresenter(OrgMainPageActivity.this, OrgMainPageActivity.this,
                                        (Application) MyApplication.getContext()).downloadFile(url, type, "pic");
                            }
                        });
                dialogMultiSelect.setFormat(1);
                dialogMultiSelect.show();
            }
            });

        }

        /**
         * 跳转到空间详情的方法
         *
         * @param clid 空间id
         */

        @JavascriptInterface
        public void gotoSpace(final String clid, final String derivenid) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // The bridge's derivenid argument shadows the field. An empty value opens the
                    // space in mode "01", a non-empty one in mode "02", and the value is passed
                    // along either way.
                    if (StringUtils.isEmptyString(derivenid)) {
                        Go2SpaceUtil.goToSapce(OrgMainPageActivity.this, clid, "01",derivenid);
                    } else {
                        Go2SpaceUtil.goToSapce(OrgMainPageActivity.this, clid, "02",derivenid);
                    }
                }
            });


        }

        /**
         * 点击资讯跳转到活动或资讯详情
         *
         * @param infoJson
         */
        @JavascriptInterface
        public void gotoInfoDetail(final String infoJson) {
            OrgMainPageActivity.this.handler.post(new Runnable() {
                @Override
                public void run() {
                    // The JSON is parsed on the main thread. A null result opens nothing.
                    InformationBean.DataBean dataBean = new Gson().fromJson(infoJson, InformationBean.DataBean.class);
                    if (dataBean != null) {
                        Intent intent;
                        // Activity items open the campaign screen with no extras. All other items
                        // open the news detail screen with the bean, its nid and the org name.
                        if ("01".equals(dataBean.getActivityflg())) {//活动
                            intent =
                                    new Intent(OrgMainPageActivity.this, NewCampaignTemplateDetailActivity.class);
                        } else {//常规资讯
                            intent = new Intent(OrgMainPageActivity.this, NewsDetailActivity.class);
                            intent.putExtra("arg_normal_news_data_bean", dataBean);
                            intent.putExtra("arg_nid", dataBean.getNid());
                            intent.putExtra("arg_org_name", dataBean.getOname());
                        }
                        OrgMainPageActivity.this.startActivity(intent);

                    }
                }
            });
        }

        /**
         * 跳转到老师个人主页
         *
         * @param url 老师的 uid
         */
        @JavascriptInterface
        public void back(String url, String teaorgid) {
            // Despite its name, the url argument carries the teacher's uid; it is sent with the
            // teacher's org id and flag "1".
            Intent intent = new Intent(OrgMainPageActivity.this,
                    TeacherInformationHomePageActivity.class);
            intent.putExtra(UID, url);
            intent.putExtra(ORGID, teaorgid);
            intent.putExtra("flg", "1");

            startActivity(intent);
        }

        /**
         * 调起地图方法
         *
         * @param gps     地图的具体坐标(xxx,xxx)
         * @param message 地址
         */
        @JavascriptInterface
        public void position(final String gps, final String message) {
            if (StringUtils.isEmptyString(gps)) return;
            // Only coordinates in "x,y" form open the map, together with the address text. Empty
            // input or input without a comma is ignored.
            if (gps.contains(",")) {
                OrgMainPageActivity.this.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(OrgMainPageActivity.this, ShowAdressMapActivity.class);
                        intent.putExtra(GPS, gps);
                        intent.putExtra(PPOSITIONNAME, message);
                        intent.putExtra("orgflg",true);
                        startActivity(intent);
                    }
                });

            }
        }
    }
}
