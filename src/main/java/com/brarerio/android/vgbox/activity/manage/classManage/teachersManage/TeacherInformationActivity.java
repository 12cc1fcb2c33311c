/*
 * Hosts a WebView that renders a teacher's home page and bridges page actions back into native
 * screens. onCreate binds views, reads uid, orgid, flag and an optional ShareBean from the intent,
 * and writes auth and identity cookies before initWebView loads the page. Outgoing requests are
 * filtered by host. The page reports load status through JavaScript alerts, which drive the
 * progress HUD, and calls the JsInteration bridge, registered as "android", to open photos, spaces
 * or organization pages. The edit button asks EditselfPresenter for teacher details, and its
 * success callback opens the edit screen.
 */
package com.brarerio.android.vgbox.activity.manage.classManage.teachersManage;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.createshare.activity.ActivityPhotoBrowser;
import com.brarerio.android.vgbox.activity.mine.editself.EditselfContract;
import com.brarerio.android.vgbox.activity.mine.editself.EditselfPresenter;
import com.brarerio.android.vgbox.activity.shopdetail.OrgMainPageBiz;
import com.brarerio.android.vgbox.bean.ShareListBean;
import com.brarerio.android.vgbox.bean.TeacherMsgBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.shareapi.ShareBean;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.Go2SpaceUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.TestWebView;

import java.net.MalformedURLException;
import java.net.URL;

public class
TeacherInformationActivity extends BaseActivity implements EditselfContract.IView {
    @BindView(R.id.cmwebView)
    TestWebView cmWebView;
    @BindView(R.id.img_edit)
    ImageView imgedit;
    @BindView(R.id.img_back)
    ImageView imgback;
    @BindView(R.id.title)
    TextView title;

    /**
     * flgValue comes from the FLG extra and decides whether the shop-detail bridge call closes
     * this screen or opens the organization page. orgId also feeds a cookie.
     */
    String flgValue, orgId, writeHint;
    /**
     * Intent extra keys that callers must use when starting this activity.
     */
    public final static String UID = "uid";
    public final static String ORGID = "orgid";
    public final static String FLG = "flg";
    private boolean isTeacher;
    /**
     * The only page this activity loads directly; setCookie writes its cookies for the same portal
     * origin.
     */
    String teacherHomeUrl = "https://www.portal.example/jsp/webh5/teacherHome.jsp";
    /**
     * Created while the activity is constructed on the main thread, so Runnables posted to it from
     * the JavaScript bridge run on the UI thread.
     */
    Handler handler = new Handler();

    ShareBean shareBean;
    private String uId;
    private EditselfPresenter presenter;
    private String uname;
    private String province;
    private String birthday;
    private String tealabel;
    private String picurl;
    private String tname;
    private String turl;


    /**
     * A request host passes when it equals, case-insensitively, the host part of one of three base
     * URLs. Their paths are ignored, so any path on those hosts is allowed.
     */
    private boolean checkHostName(String host) {
        return isHostOf("https://www.portal.example/", host) ||
                isHostOf("http://static.images.example/bucea/image", host) ||
                isHostOf("http://static.media.example ", host);
    }

    /**
     * trim() strips surrounding whitespace before parsing, so a base URL with a trailing space
     * still yields its host. A null request host never matches.
     */
    private static boolean isHostOf(String baseUrl, String host) {
        return host != null && host.equalsIgnoreCase(Uri.parse(baseUrl.trim()).getHost());
    }

    /**
     * Reads the extras set by the caller and must run after ButterKnife.bind, since it hides
     * imgedit. setCookie later reads uId and orgId from here.
     */
    private void initData() {
        uId = getIntent().getStringExtra(UID);
        orgId = getIntent().getStringExtra(ORGID);
        flgValue = getIntent().getStringExtra(FLG);
        shareBean = (ShareBean) getIntent().getSerializableExtra("dataBean");

        // Only an exactly empty orgId selects the first hint text. Null or any other value selects
        // the second.
        if ("".equals(orgId)) {
            writeHint = "写点评";
        } else {
            writeHint = "写留言";
        }
        // Substitutes an empty ShareBean when the caller passed none, so later reads never see
        // null.
        if (shareBean == null) {
            shareBean = new ShareBean();
        }
        imgedit.setVisibility(View.GONE);
    }

    @Override
    public void getTeacherFailed(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    /**
     * Presenter callback after the edit button asks for teacher details. It opens
     * EditTeacherInfoActivity in mode flag 1 with the received data.
     */
    @Override
    public void getTeacherSucess(TeacherMsgBean.DataBean dataBean) {
        TeacherMsgBean.DataBean dataBean1 = new TeacherMsgBean.DataBean();
        dataBean1 = dataBean;
        Intent intent = new Intent(this, EditTeacherInfoActivity.class);
        intent.putExtra("flag", 1);
        intent.putExtra("TeacherMsg", dataBean);
        startActivity(intent);

    }

    /**
     * Exposed to page scripts under the name "android". WebView calls these methods on its own
     * background thread, which is why UI work is posted to handler.
     */
    public class JsInteration {

        @JavascriptInterface
        public void fabul(final String content) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.toastCenter(TeacherInformationActivity.this, content);
                }
            });
        }

        /**
         * An empty orgid opens the space with type "01", and any other orgid opens it with type
         * "02". In both cases orgid is passed on unchanged.
         */
        @JavascriptInterface
        public void goSpace(final String uid, final String orgid) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (StringUtils.isEmptyString(orgid)) {
                        Go2SpaceUtil.goToSapce(TeacherInformationActivity.this, uid, "01", orgid);
                    } else {
                        Go2SpaceUtil.goToSapce(TeacherInformationActivity.this, uid, "02", orgid);
                    }
                }
            });
        }

        /**
         * When the activity was started with flag "1", finishing returns to the caller instead of
         * opening another organization page. orgMainPageBiz is created in onCreate.
         */
        @JavascriptInterface
        public void gotoShopWebDetail(final String orgId, final String module) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if ("1".equals(flgValue)) {
                        finish();
                    } else {
                        orgMainPageBiz.go2OrgMainPage(orgId, "", "");

                    }

                }
            });
        }

        /**
         * Stores the title and URL straight from the bridge thread without posting to the handler.
         */
        @JavascriptInterface
        public void intentData(final String titleName, final String titleUrl) {
            tname = titleName;
            turl = titleUrl;
        }

        /**
         * Reuses the single dataBean created in onCreate, overwriting its picture path and
         * description on each call before handing it to the photo browser at the given position.
         */
        @JavascriptInterface
        public void gotoPhotoBrwser(final String path, final String text, final int position) {
            handler.post(new Runnable() {
                @Override
                public void run() {

                    Intent intent = new Intent(TeacherInformationActivity.this, ActivityPhotoBrowser.class);
                    intent.putExtra("photob", "00");
                    intent.putExtra("imgPosition", position);
                    dataBean.setContentpicurl(path);
                    dataBean.setPicdescribe(text);
                    intent.putExtra("bean", dataBean);
                    startActivity(intent);
                }
            });
        }

    }

    /**
     * While the WebView has history, back navigates within the page and resets the title to the
     * home-page heading. Otherwise it closes the activity.
     */
    @Override
    public void onBackPressed() {
        if (cmWebView.canGoBack()) {
            cmWebView.goBack();
            title.setText("教师主页");
        } else {
            finish();
        }
    }

    /**
     * The edit button only starts a presenter request; navigation happens later in
     * getTeacherSucess.
     */
    @OnClick({R.id.img_back, R.id.img_edit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.img_edit:
                presenter.getTeacherDetail();
                break;
        }
    }

    /**
     * Configures the WebView's clients, bridge and settings, then starts loading teacherHomeUrl.
     * It runs after setCookie so the first request already carries the cookies.
     */
    private void initWebView() {
        cmWebView.getSettings().setJavaScriptEnabled(true);
        cmWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url); // 使用当前WebView处理跳转
                return true;
            }
        });
        // setWebViewClient keeps only the most recently set client, so this client's overrides are
        // the ones in effect.
        cmWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
            }

            // Used on API levels below 21. It passes the request through only for allowed hosts,
            // and returns an empty response for any other host, a null host or an unparsable URL.
            @Override
            @Deprecated
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                try {
                    URL urlInfo = new URL(url);

                    String host = urlInfo.getHost();
                    if (host != null) {
                        if (checkHostName(host)) {
                            return super.shouldInterceptRequest(view, url);
                        } else {
                            Debug.log("siwebview", "no mine host!" + host);

                        }
                    }
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                // Block requests to unknown hosts with an empty response
                return new WebResourceResponse(null, null, null);
            }

            // On API 21 and above, a request is blocked with an empty response only when it has a
            // host that fails checkHostName. A request without a host falls through to the default
            // handling.
            @TargetApi(android.os.Build.VERSION_CODES.LOLLIPOP)
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {

                String url = request.getUrl().toString();

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    String host = request.getUrl().getHost();
                    if (host != null && !checkHostName(host)) {
                        return new WebResourceResponse(null, null, null);
                    }
                }

                return super.shouldInterceptRequest(view, request);


            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return false;
            }
        });
        cmWebView.setWebChromeClient(new WebChromeClient() {
            // The page reports its loading state through alert messages
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Handles the page's status codes: "01" dismisses the HUD, "02" dismisses it and
                // shows a load-failure tip, and "03" dismisses it and shows a server-error tip.
                // Any other message leaves the HUD showing.
                Debug.log(BaseActivity.TAG, "message：" + message);
                if (message != null) {
                    if ("01".equals(message)) {
                        progressHUD.dismiss();
                    } else if ("02".equals(message)) {
                        progressHUD.dismiss();
                        ToastUtil.loadFialTip(TeacherInformationActivity.this, "加载失败");
                    } else if ("03".equals(message)) {
                        progressHUD.dismiss();
                        ToastUtil.loadFialTip(TeacherInformationActivity.this, "后台错误");
                    }
                }
                // Cancelling the result and returning true marks the alert as handled, so the
                // page's alert completes without a native dialog.
                result.cancel();
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {

                super.onProgressChanged(view, newProgress);
            }

            // Mirrors the page title into the native title bar, replacing one specific page title
            // with a different label before showing it.
            @Override
            public void onReceivedTitle(WebView view, String taitl) {
                String zaitl = taitl;
                if (taitl.equals("教师点评")){
                    zaitl = "学员点评";
                }
                title.setText(zaitl);
                super.onReceivedTitle(view, zaitl);
            }
        });
        cmWebView.setOnScrollChangeListener(new TestWebView.OnScrollChangeListener() {
            @Override
            public void onPageEnd(int l, int t, int oldl, int oldt) {

            }

            @Override
            public void onPageTop(int l, int t, int oldl, int oldt) {


            }

            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {

            }
        });
        // JavaScript and DOM storage are required by the page and by the bridge. Form and password
        // saving are turned off.
        WebSettings settings = cmWebView.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);

        // The bridge name "android" is what page scripts use to reach JsInteration methods.
        cmWebView.addJavascriptInterface(new JsInteration(), "android");
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setSaveFormData(false);
        settings.setBuiltInZoomControls(true);
        settings.setSavePassword(false);
        settings.setSupportZoom(false);
        settings.setDefaultTextEncodingName("utf-8");


        //隐藏滚动条
        cmWebView.setVerticalScrollBarEnabled(false);
        cmWebView.setHorizontalScrollBarEnabled(false);

        settings.setBlockNetworkImage(false);

        cmWebView.loadUrl(teacherHomeUrl);
    }

    /**
     * Writes the auth id, type "01", orgid and uid as cookies for the portal origin. These are the
     * values the loaded page reads to identify the viewer and the teacher.
     */
    private void setCookie() {
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setCookie("https://www.portal.example/", "authId=" + UserRepository.getInstance().getAuthId());
        cookieManager.setCookie("https://www.portal.example/", "type=01");
        cookieManager.setCookie("https://www.portal.example/", "orgid=" + orgId);
        cookieManager.setCookie("https://www.portal.example/", "uid=" + uId);
        // Adds a device cookie only when the phone model string matches exactly.
        if ("SM-G9550".equals(CommonUtil.getPhoneModel())) {
            cookieManager.setCookie("https://www.portal.example/", "device=s8");
        }
        // Syncing flushes the cookies to storage so the page load issued right after sees them.
        CookieSyncManager.getInstance().sync();

    }

    /**
     * Created in onCreate after initWebView has issued the load. The alert handler in the chrome
     * client dismisses it.
     */
    private KProgressHUD progressHUD;

    /**
     * Order matters: views are bound before initData hides imgedit, initData provides the ids
     * setCookie needs, and cookies are set before initWebView loads the page. dataBean and
     * orgMainPageBiz are only read later, inside Runnables posted by the bridge.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_infor);
        ButterKnife.bind(this);
        initData();
        setCookie();
        initWebView();
        progressHUD = HUDUtils.create(this);
        progressHUD.show();
        dataBean = new ShareListBean.DataBean();
        presenter = new EditselfPresenter(this, this);
        orgMainPageBiz = new OrgMainPageBiz(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * A single instance reused for every gotoPhotoBrwser call.
     */
    private ShareListBean.DataBean dataBean;
    private OrgMainPageBiz orgMainPageBiz;

    private boolean isMySpace() {
        return false;
    }

}
