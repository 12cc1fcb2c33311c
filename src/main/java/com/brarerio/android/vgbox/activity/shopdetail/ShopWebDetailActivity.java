/*
 * Shows one organization's home page inside a WebView with three tabs (shop, comment, info), each
 * loading a fixed page, and lets the page open native screens through a JavaScript bridge.
 * onCreate binds the views and calls initData. initData reads the intent extras, works out who is
 * acting (the own org id with type "03" for managers and creators, the user id with "04"
 * otherwise), sets up the WebView with a host allow-list and alert-based load signals, writes
 * cookies and loads the shop page. The click handler, the bridge, subscribed events and back
 * navigation all share the tab state in currentTab and previousTab. Follow and favorite actions go
 * through dialogs to the presenter, whose callbacks update the buttons.
 */
package com.brarerio.android.vgbox.activity.shopdetail;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.createshare.activity.ActivityPhotoBrowser;
import com.brarerio.android.vgbox.activity.information.InfoDetailActivity;
import com.brarerio.android.vgbox.activity.manage.classManage.teachersManage.TeacherInformationHomePageActivity;
import com.brarerio.android.vgbox.activity.map.ShowAdressMapActivity;
import com.brarerio.android.vgbox.activity.mine.leavemessage.LeaveMessageAgent;
import com.brarerio.android.vgbox.activity.mine.leavemessage.activity.LeaveMessageActivity;
import com.brarerio.android.vgbox.activity.mine.shopManage.ShopManageActivity;
import com.brarerio.android.vgbox.bean.InformationBean;
import com.brarerio.android.vgbox.bean.ShareListBean;
import com.brarerio.android.vgbox.bean.ShopWebDetailBean;
import com.brarerio.android.vgbox.bean.UpdateShopCollectionEvent;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.bean.WriteShopCommentEvent;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.data.datasource.ShopWebDetailDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.BaseEvent;
import com.brarerio.android.vgbox.event.CollectEvent;
import com.brarerio.android.vgbox.presentation.campaign_new.NewCampaignTemplateDetailActivity;
import com.brarerio.android.vgbox.shareapi.ShareBean;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.Go2SpaceUtil;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The view side of the shop detail contract. The presenter built at the end of initData reports
 * back through attendSuccess, attendFail, collectSuccess and collectFail.
 */
public class ShopWebDetailActivity extends BaseActivity implements ShopWebDetailContact.IShopWebDetailView {
    /**
     * Intent extra keys. ADDRESS, STUNAME, ORGTYPE, ORGLISTFLG and RBIID are read in initData,
     * while UID, ORGID, PHOTOB, GPS and PPOSITIONNAME are written into intents that the bridge
     * starts.
     */
    public static final String ADDRESS = "addressText";
    public static final String STUNAME = "stuNameText";
    public static final String ORGTYPE = "orgTypeText";
    public static final String UID = "uid";
    public static final String ORGID = "orgid";
    public static final String IDFLG = "idflg";
    public static final String PHOTOB = "photob";
    public static final String ORGLISTFLG = "orglistflg";
    public static final String GPS = "gps";
    public static final String POSITION = "position";
    public static final String RBIID = "rbiid";
    public static final String PPOSITIONNAME = "positionName";
    public static final String COLLECT_FLAG = "collect_flag";
    public static final String ORGNEARBYFLG = "orgNearbyflg";
    /**
     * Read from the "dataBean" serializable extra in initData. The share click writes its URL and
     * title fields, so it must be present when that button is tapped.
     */
    ShareBean shareBean;


    @BindView(R.id.img_edit)
    ImageView imgedit;
    @BindView(R.id.img_collect)
    ImageView imgCollect;
    @BindView(R.id.tv_share)
    ImageView tvShare;
    @BindView(R.id.tv_shop)
    TextView tvShop;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.img_back)
    ImageView imgBack;

    @BindView(R.id.img_finsh)
    ImageView imgFinsh;


    @BindView(R.id.line_info)
    View lineInfo;
    @BindView(R.id.line_comment)
    View lineComment;
    @BindView(R.id.line_shop)
    View lineShop;
    @BindView(R.id.lt_comment)
    LinearLayout ltComment;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.ll_attend)
    LinearLayout llAttend;
    @BindView(R.id.tv_attend)
    TextView tvAttend;


    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.lt_order)
    LinearLayout ltOrder;
    @BindView(R.id.tv_collect)
    TextView tvCollect;

    /**
     * The organization this screen shows. It is used as a cookie value, the follow target (toid),
     * the favorite and comment target, and the share URL parameter.
     */
    String orgId;
    private int listPosition;
    private String rbiid;
    private String ctype;
    private String cuid;
    private String toid;
    private String authid;
    private ShareListBean.DataBean dataBean;
    private ShopWebDetailPresenter presenter;
    private KProgressHUD progressHUD;
    /**
     * Operation code that submitAttend sends to presenter.attend: "01" when the button currently
     * reads followed or mutual, "00" otherwise.
     */
    private String flag;
    String managerTitle;
    String managerLogo;
    String managerUid;
    String addressText;
    String orgListFlag;
    String stuName;
    String orgTypeText;
    /**
     * Parsed as an integer before a manager's follow confirmation; values above 10000 add the
     * distance notice first.
     */
    String memberCount;
    String otherFlag;
    /**
     * "00" means not favorited and "01" means favorited. collectSuccess toggles only these two
     * values, so any other value leaves the favorite UI as it is.
     */
    String favoriteFlag;
    String orgRelationFlag;
    Map<String,String> params;
    /**
     * True when the page switched tabs through the bridge, false after a tab tap.
     */
    boolean fromJs;
    /**
     * 0 is shop, 1 is comment and 2 is info. The three tab methods set it, and onClick and
     * onBackPressed read it.
     */
    int currentTab = 0;
    int previousTab = 0;
    /**
     * Built with the activity on the main thread. Bridge methods are called off that thread, so UI
     * work is posted here.
     */
    Handler handler = new Handler();
    private String ologo;
    private String oname;

    // 只放行白名单中的主机
    private boolean checkHostName(String hostString) {
        // Only the host of each entry is compared; paths are ignored. trim drops the trailing
        // space on the second entry, so Uri.parse still gets its host.
        String[] allowedUrls = {"https://www.orgsite.example/", "http://static.assets.example ",
                "http://static.media.example/bucea/image"};
        for (String allowedUrl : allowedUrls) {
            String allowedHost = Uri.parse(allowedUrl.trim()).getHost();
            // Compared case-insensitively, so an upper-case spelling of an allowed host also
            // passes. A null host never matches.
            if (allowedHost != null && allowedHost.equalsIgnoreCase(hostString)) {
                return true;
            }
        }
        return false;

    }

    /**
     * Marks tab 1 active by coloring its label and showing its underline, resets the other two,
     * then reloads the comment page. Callers that track history set previousTab before calling.
     */
    private void inCommentView() {
        currentTab = 1;
        tvShop.setTextColor(getResources().getColor(R.color.weilai_color_101));
        tvComment.setTextColor(getResources().getColor(R.color.weilai_color_003));
        tvInfo.setTextColor(getResources().getColor(R.color.weilai_color_101));
        lineComment.setVisibility(View.VISIBLE);
        lineInfo.setVisibility(View.GONE);
        lineShop.setVisibility(View.GONE);
        webview.loadUrl("https://www.orgsite.example/jsp/webh5/consult.jsp");
    }

    /**
     * Marks tab 0 active with the same coloring scheme and loads the shop page. This is also the
     * page initData loads first.
     */
    private void inShop() {
        currentTab = 0;
        tvShop.setTextColor(getResources().getColor(R.color.weilai_color_003));
        tvComment.setTextColor(getResources().getColor(R.color.weilai_color_101));
        tvInfo.setTextColor(getResources().getColor(R.color.weilai_color_101));
        lineComment.setVisibility(View.GONE);
        lineInfo.setVisibility(View.GONE);
        lineShop.setVisibility(View.VISIBLE);
        webview.loadUrl("https://www.orgsite.example/jsp/webh5/organ.jsp");
    }

    /**
     * Marks tab 2 active, highlighting tvInfo and lineInfo, and loads the review page.
     */
    private void ininforView() {
        currentTab = 2;
        tvShop.setTextColor(getResources().getColor(R.color.weilai_color_101));
        tvComment.setTextColor(getResources().getColor(R.color.weilai_color_101));
        tvInfo.setTextColor(getResources().getColor(R.color.weilai_color_003));
        lineComment.setVisibility(View.GONE);
        lineInfo.setVisibility(View.VISIBLE);
        lineShop.setVisibility(View.GONE);
        webview.loadUrl("https://www.orgsite.example/jsp/webh5/review.jsp");
    }

    LeaveMessageAgent leaveMessageAgent;
    String pendingId, pendingText;
    /**
     * Registered under the name "android" in initData, so page script calls these as
     * android.method(...). Calls arrive on a WebView thread, not the main thread, which is why
     * most methods post to handler.
     */
    public class JsInteration {

        @JavascriptInterface
        public void inComment(final String type) {

            handler.post(new Runnable() {
                public void run() {
                    // "00" switches to the comment tab and "01" to the info tab; any other value
                    // does nothing. previousTab is saved before the tab method overwrites
                    // currentTab.
                    if ("00".equals(type)){
                        previousTab = currentTab;
                        fromJs = true;
                        inCommentView();

                    }else if("01".equals(type)){
                        fromJs = true;
                        previousTab = currentTab;
                        ininforView();
                    }
                }
            });

        }

        @JavascriptInterface
        public void gotoInfoDetail(final String json) {

            handler.post(new Runnable() {
                public void run() {
                    // Gson returns null for empty input, and a null result opens nothing.
                    InformationBean.DataBean dataBean = new Gson().fromJson(json, InformationBean.DataBean.class);
                    if (dataBean != null) {
                        Intent intent;
                        // activityflg "01" opens the campaign template detail screen; every other
                        // value opens the plain info detail screen.
                        if ("01".equals(dataBean.getActivityflg())) {

                            intent = new Intent(ShopWebDetailActivity.this, NewCampaignTemplateDetailActivity.class);
                        } else {
                            intent = new Intent(ShopWebDetailActivity.this, InfoDetailActivity.class);
                        }

                        // The link URL is used only when it is non-empty and is not a substring of
                        // the fixed placeholder message. Because contains is called on the
                        // message, any fragment of it, even one character, also falls back to
                        // getUrl.
                        if (dataBean.getLinkurl() != null && !dataBean.getLinkurl().isEmpty() && !"剪切板中未检测到有效链接，再次点击插入链接可重新编辑".contains(dataBean.getLinkurl())) {
                            intent.putExtra("content_url", dataBean.getLinkurl());
                        } else {
                            intent.putExtra("content_url", dataBean.getUrl());
                        }
                        // The remaining extras copy bean fields for the detail screen. info_type
                        // is always "02", and the whole bean travels as "dataBean" as well.
                        intent.putExtra("orgid", dataBean.getOrgid());
                        intent.putExtra("auther_name", dataBean.getRealname());
                        intent.putExtra("auther_url", dataBean.getNapicurl());
                        intent.putExtra("content_num", dataBean.getEvacnt());
                        intent.putExtra("info_type", "02");

                        intent.putExtra("activity_flg", dataBean.getActivityflg());
                        intent.putExtra("money", dataBean.getMoney());
                        intent.putExtra("uid", dataBean.getCreateuid());
                        intent.putExtra("sid", dataBean.getNid());
                        intent.putExtra("prise_flag", dataBean.getPraiseflg());
                        intent.putExtra("collect_flag", dataBean.getFavoriteflg());
                        intent.putExtra("name_flg", dataBean.getHideflg());
                        intent.putExtra("org_url", dataBean.getLogo());

                        intent.putExtra("title", dataBean.getTitle());

                        intent.putExtra("picsurl", dataBean.getPicurl());
                        intent.putExtra("summary", dataBean.getSummary());
                        intent.putExtra("dataBean", dataBean);
                        startActivity(intent);
                    }
                }
            });

        }

        /**
         * Starts the teacher home page straight from the bridge thread, without posting, passing
         * the uid, the orgid and flg "1".
         */
        @JavascriptInterface
        public void back(String uid,String orgid){
            Intent intent=new Intent(ShopWebDetailActivity.this, TeacherInformationHomePageActivity.class);
            intent.putExtra(UID,uid);
            intent.putExtra(ORGID,orgid);
            intent.putExtra("flg","1");
            startActivity(intent);
        }

        @JavascriptInterface
        public void gotoSpace(String uid, String orgid) {
            handler.post(new Runnable() {
                public void run() {
                    // An empty orgid opens the space with type "01", a non-empty one with type
                    // "02". The orgid is passed along in both cases.
                    if (StringUtils.isEmptyString(orgid)) {
                        Go2SpaceUtil.goToSapce(ShopWebDetailActivity.this, uid, "01", orgid);
                    } else {
                        Go2SpaceUtil.goToSapce(ShopWebDetailActivity.this, uid, "02", orgid);
                    }

                }
            });

        }

        @JavascriptInterface
        public void fabulous(final String message) {
            handler.post(new Runnable() {
                public void run() {

                    ToastUtil.toastCenter(ShopWebDetailActivity.this,message);
                }
            });

        }

        /**
         * Opens the dialer with the number filled in; it does not place the call. Only the first
         * entry of a semicolon-separated list is used, so "123;456" becomes "tel:123". NEW_TASK is
         * set on the intent.
         */
        @JavascriptInterface
        public void callNumber(String mobile) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_DIAL);
            if (mobile.contains(";")) {
                intent.setData(Uri.parse("tel:" + mobile.split(";")[0]));
            } else {
                intent.setData(Uri.parse("tel:" + mobile));
            }
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }

        /**
         * Writes the tapped image URL and description into the shared dataBean before handing it
         * to the photo browser. dataBean is created at the end of onCreate, so the page cannot
         * reach this before then.
         */
        @JavascriptInterface
        public void inPhotoBrwser(String imgUrl, String picdesc, int position) {
            handler.post(new Runnable() {
                public void run() {
                    Intent intent = new Intent(ShopWebDetailActivity.this, ActivityPhotoBrowser.class);
                    intent.putExtra(PHOTOB,"00");
                    intent.putExtra("imgPosition",position);
                    dataBean.setContentpicurl(imgUrl);
                    dataBean.setPicdescribe(picdesc);
                    intent.putExtra("bean", dataBean);
                    startActivity(intent);
                }
            });
        }

        @JavascriptInterface
        public void position(String gpsPosition, String positionName) {
            // Returns without posting unless gpsPosition is non-empty and contains a comma, as in
            // two comma-separated coordinates. The map screen gets orgflg true.
            if (StringUtils.isEmptyString(gpsPosition) || !gpsPosition.contains(",")) {
                return;
            }
            handler.post(new Runnable() {
                public void run() {
                    Intent intent = new Intent(ShopWebDetailActivity.this, ShowAdressMapActivity.class);
                    intent.putExtra(GPS, gpsPosition);
                    intent.putExtra(PPOSITIONNAME, positionName);
                    intent.putExtra("orgflg",true);
                    startActivity(intent);
                }
            });

        }
        /**
         * Stores the page's title and logo for the write-comment screen that the lt_comment click
         * starts. It runs on the bridge thread without posting.
         */
        @JavascriptInterface
        public void intentData(String title,String logo) {
                oname=title;
                ologo=logo;
        }


    }

    private void initButton() {
        toGetData();

    }



    /**
     * Must run after ButterKnife.bind because it touches imgedit and webview. setOldCookie runs
     * before the first loadUrl so that the first request already carries the cookies.
     */
    private void initData() {

        style = getIntent().getStringExtra("type");
        authid = UserRepository.getInstance().getAuthId();
        orgId = getIntent().getStringExtra("orgid");
        listPosition = getIntent().getIntExtra("position", 0);
        orgListFlag = getIntent().getStringExtra(ORGLISTFLG);
        addressText = getIntent().getStringExtra(ADDRESS);
        stuName = getIntent().getStringExtra(STUNAME);
        orgTypeText = getIntent().getStringExtra(ORGTYPE);
        rbiid = getIntent().getStringExtra(RBIID);
        // myconflg comes from the intent only when type is "search"; otherwise it stays "00".
        if (!StringUtils.isEmptyString(style) && style.equals("search")) {
            myconflg = getIntent().getStringExtra("myconflg");
        } else {
            myconflg = "00";
        }

        // Managers and creators act as their own organization (type "03"); everyone else acts as
        // themselves (type "04").
        if (UserRepository.getInstance().isManager() || UserRepository.getInstance().isCreater()) {
            cuid = UserRepository.getInstance().getUserBean().getOrgmap().getOrgid();
            ctype = "03";
        } else {
            cuid = UserRepository.getInstance().getUid();
            ctype = "04";
        }
        toid = orgId;
        shareBean = (ShareBean) getIntent().getSerializableExtra("dataBean");
        // The edit icon stays visible only when the user's own org id equals orgId. A missing org
        // map or a null org id hides it.
        User.OrgMapBean orgMapBean=UserRepository.getInstance().getUserBean().getOrgmap();
        if(orgMapBean!=null) {

            String orgid=orgMapBean.getOrgid();
            if(orgid==null||!orgid.equals(orgId)){
                imgedit.setVisibility(View.GONE);
            }
        }else{
            imgedit.setVisibility(View.GONE);
        }
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Dismisses the loading HUD so a failed load does not leave the spinner up.
                progressHUD.dismiss();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning false lets this WebView load every navigation itself instead of
                // handing it to another app.
                return false;
            }

            @SuppressWarnings("deprecation")
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                try {
                    URL uri = new URL(url);

                    String hostString = uri.getHost();
                    if (hostString == null) {

                    } else if (checkHostName(hostString)) {
                        return super.shouldInterceptRequest(view, url);
                    } else {
                        Debug.log("siwebview", "no mine host!" + hostString);
                    }
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                return new WebResourceResponse(null, null, null);
            }

            @TargetApi(21)
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {

                String url = request.getUrl().toString();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    String hostString = request.getUrl().getHost();
                    if (hostString == null) {

                    } else if (checkHostName(hostString)) {
                        return super.shouldInterceptRequest(view, request);
                    } else {
                        return new WebResourceResponse(null, null, null);
                    }
                }
                return super.shouldInterceptRequest(view, request);
            }
        });
        webview.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {

                Debug.log(BaseActivity.d,"message："+message);
                if (message != null) {
                    if ("01".equals(message)) {
                        progressHUD.dismiss();
                    } else if ("02".equals(message)) {
                        progressHUD.dismiss();
                        ToastUtil.loadFialTip(ShopWebDetailActivity.this, "加载失败");
                    } else if ("03".equals(message)) {
                        progressHUD.dismiss();
                        ToastUtil.loadFialTip(ShopWebDetailActivity.this, "后台错误");
                    }
                }
                Debug.log("message======", message);
                // cancel() plus returning true means no alert dialog appears and the page script
                // carries on.
                result.cancel();
                return true;
            }
        });
        WebSettings settings = webview.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        // Exposes JsInteration to every page loaded here under the name "android". JavaScript must
        // be enabled on the line above for the page to call it.
        webview.addJavascriptInterface(new JsInteration(), "android");
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setSaveFormData(false);
        settings.setBuiltInZoomControls(true);
        settings.setSavePassword(false);

        settings.setSupportZoom(false);
        settings.setDefaultTextEncodingName("utf-8");
        webview.setVerticalScrollBarEnabled(false);
        webview.setHorizontalScrollBarEnabled(false);
        settings.setBlockNetworkImage(false);
        // Starts at 99 percent scale, together with the wide viewport and overview mode set above.
        webview.setInitialScale(99);

        setOldCookie();
        webview.loadUrl("https://www.orgsite.example/jsp/webh5/organ.jsp");



        // The presenter is created last. The clicks that need it can only fire after onCreate has
        // returned.
        presenter = new ShopWebDetailPresenter(this);
    }

    /**
     * Writes type, rbiid and openWhere cookies for the site root, plus a device cookie on one
     * phone model. sync() flushes them to storage.
     */
    private void setCookie() {
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();

        cookieManager.setCookie("https://www.orgsite.example/", "type=01");
        cookieManager.setCookie("https://www.orgsite.example/", "rbiid=" + rbiid);
        cookieManager.setCookie("https://www.orgsite.example/", "openWhere=02");
        if ("SM-G9550".equals(CommonUtil.getPhoneModel())) {
            cookieManager.setCookie("https://www.orgsite.example/", "device=s8");
        }
        CookieSyncManager.getInstance().sync();

    }

    /**
     * Writes the session cookies (authId, type, orgid) and the display text cookies. The text goes
     * through toUtf8 so non-ASCII characters survive in a cookie value. An empty text makes toUtf8
     * return null, and string concatenation then writes the literal "null".
     */
    private void setOldCookie() {
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();

        cookieManager.setCookie("https://www.orgsite.example/", "authId=" + UserRepository.getInstance().getAuthId());
        cookieManager.setCookie("https://www.orgsite.example/", "type=01");
        cookieManager.setCookie("https://www.orgsite.example/", "orgid=" + orgId);
        cookieManager.setCookie("https://www.orgsite.example/", "addressText=" + toUtf8(addressText));
        cookieManager.setCookie("https://www.orgsite.example/", "stuNameText=" + toUtf8(stuName));
        cookieManager.setCookie("https://www.orgsite.example/", "orgTypeText=" + toUtf8(orgTypeText));
        // Only this one device model also gets the device cookie.
        if ("SM-G9550".equals(CommonUtil.getPhoneModel())) {
            cookieManager.setCookie("https://www.orgsite.example/", "device=s8");
        }
        CookieSyncManager.getInstance().sync();
    }

    private String myconflg = "00";

    private String style = "1";

    /**
     * Order matters: bind the views, then initData (which starts the page load), then create and
     * show the HUD. Load callbacks arrive after onCreate returns, so the HUD exists by the time
     * they dismiss it. dataBean is created last for the photo browser bridge.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_web_detail);
        ButterKnife.bind(this);
        dataSource = new ShopWebDetailDataSource();
        initData();
        initButton();
        progressHUD = HUDUtils.create(this);
        progressHUD.show();
        dataBean = new ShareListBean.DataBean();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the child views and destroying the WebView releases it together with the
        // activity.
        webview.removeAllViews();
        webview.destroy();
    }

    @Subscribe
    public void onEventMainThread(BaseEvent event) {
        if (event instanceof WriteShopCommentEvent) {
            String msg = ((WriteShopCommentEvent) event).getMsg();
            if ("ShopWebDetailActivity".equals(msg)) {
                inCommentView();
            }
        }
        if (event instanceof UpdateShopCollectionEvent) {
            ininforView();
        }
    }

    private void toGetData() {


    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.img_finsh,R.id.tv_message, R.id.img_back, R.id.img_edit, R.id.tv_shop, R.id.tv_comment, R.id.tv_info, R.id.lt_comment, R.id.tv_attend, R.id.tv_share, R.id.lt_order, R.id.rl_chat, R.id.rl_collect})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_chat:
                // The chat action is refused when the manager uid is unknown or when the manager
                // is the current user, meaning the organization is the user's own.
                if (managerUid == null) {
                    ToastUtil.toastCenter(this,"无法获得此机构管理员信息");
                    return;
                }
                if(managerUid.equals(UserRepository.getInstance().getUid())){
                    ToastUtil.toastCenter(this,"此机构为您名下机构，不能发起会话");
                    return;
                }
                break;
            case R.id.rl_collect:
                // Sends the current favoriteFlag with type "01". collectSuccess then flips the
                // flag, so a second tap reverses the first.
                presenter.collect(UserRepository.getInstance().getAuthId(), orgId,
                        managerUid, "01", favoriteFlag);
                break;
            case R.id.tv_message:
                leaveMessageAgent = new LeaveMessageAgent(this, "01", "",orgId);
                leaveMessageAgent.toShowCommentDialog();

                break;
            case R.id.img_finsh:
                finish();
                break;
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.img_edit:
                startActivity(new Intent(this, ShopManageActivity.class));
                break;

            case R.id.tv_shop:
                // A tab tap clears fromJs and ignores a tap on the active tab so the page is not
                // reloaded. Otherwise it records previousTab and switches.
                fromJs = false;
                if(currentTab==0)
                    return;
                previousTab = currentTab;
                inShop();

                break;
            case R.id.tv_comment:
                fromJs = false;
                if(currentTab==1)
                    return;
                previousTab = currentTab;
                inCommentView();
                break;
            case R.id.tv_info:
                fromJs = false;
                if(currentTab==2)
                    return;
                previousTab = currentTab;

                ininforView();

                break;
            case R.id.lt_comment:
                Intent intent = new Intent(ShopWebDetailActivity.this, WriteShopCommentActivity.class);
                intent.putExtra("type", "00");
                intent.putExtra("remarkedid", orgId);
                intent.putExtra("orgid", orgId);
                intent.putExtra("oname", oname);
                intent.putExtra("ologo", ologo);
                startActivity(intent);
                break;
            case R.id.tv_attend:
                // Normal users and managers/creators get different dialogs. The not-yet-followed
                // label routes to the follow flow and any other label to the cancel flow. Other
                // roles do nothing.
                if (UserRepository.getInstance().isNormal()) {
                    if (tvAttend.getText().toString().equals("加关注")) {
                        showNormalConcernDialg();
                    } else {
                        showcancalDialog();
                    }
                } else if (UserRepository.getInstance().isManager()||UserRepository.getInstance().isCreater()) {
                    if (tvAttend.getText().toString().equals("加关注")) {
                        showManagerConcernDialg();
                    } else {
                        showManagerecancelDialog();
                    }
                }

                break;
            case R.id.tv_share:
                // The share URL carries orgId as its query parameter and fills all four URL
                // fields. A missing content text is set to an empty string.
                String url = "https://www.orgsite.example/jsp/webh5/organ.jsp?orgid=" + orgId;
                shareBean.setSiteUrl(url);

                shareBean.setUrl(url);
                shareBean.setSite(url);
                shareBean.setTitleUrl(url);
                shareBean.setTitle("机构主页");
                if(TextUtils.isEmpty(shareBean.getContentText())){
                    shareBean.setContentText("");
                }
                break;
            case R.id.lt_order:
                Intent intent1=new Intent(ShopWebDetailActivity.this, LeaveMessageActivity.class);
                startActivity(intent1);
                break;

        }
    }

    private void showNormalConcernDialg() {
        // The hint flag uses the fixed key suffix "nomid". Once the hint has been acknowledged,
        // later follows submit at once without the dialog.
        boolean flag = (boolean) PreferenceUtil.get(Constants.KEY_NORMAL_CONCERN_HINT + "nomid", false);
        if (flag) {
            submitAttend();
            toGetData();
            tvAttend.setBackgroundColor(getResources().getColor(R.color.weilai_color_007));
        } else {
            DialogUtil.showCommitDialog(this, "友情提示！",
                    "该机构发出的所有资讯都将显示在您的首页中，便于您了解更多。",
                    "我知道了",
                    new int[]{0, 0, 0, (R.color.weilai_color_101)},
                    new DialogUtil.CommitCallBack() {
                        @Override
                        public void onClickCommit() {
                            submitAttend();
                            tvAttend.setBackgroundColor(getResources().getColor(R.color.weilai_color_007));
                            PreferenceUtil.put(Constants.KEY_NORMAL_CONCERN_HINT + "nomid", true);
                        }
                    });
        }
    }


    private void showManagerecancelDialog() {
        // This flag uses the literal suffix "orgid", not the orgId value, so it is shared across
        // all organizations. Only the "不再显示" button stores it; both buttons go on to the cancel
        // confirmation.
        boolean flag = (boolean) PreferenceUtil.get(Constants.KEY_MANAGER_CONCERN_HINT + "orgid", false);
        if (flag) {
            showcancalDialog();
        } else {
            DialogUtil.showCommonHintDialog(this, "友情提示!", "您作为管理员取消关注对方机构后，您当前所在机构的学员家长将不会在关注和接收对方发出的资讯",
                    "不再显示", "我知道了", new int[]{0, 0, 0, (R.color.weilai_color_003)},
                    new DialogUtil.CommonHintCallBack() {
                        @Override
                        public void onLeftClick() {
                            showcancalDialog();
                            PreferenceUtil.put(Constants.KEY_MANAGER_CONCERN_HINT + "orgid", true);
                        }

                        @Override
                        public void onRightClick() {
                            showcancalDialog();
                        }
                    });
        }
    }

    private void showManagerConcernDialg() {
        // This flag is keyed per orgId. When it is already set, the hint is skipped and the
        // distance check runs directly.
        boolean flag = (boolean) PreferenceUtil.get(Constants.KEY_MANAGER_CONCERN_HINT+orgId, false);
        if (flag) {
            // For example, memberCount "12000" is above 10000, so the distance notice appears and
            // its OK leads to the confirmation. "800" goes straight to the confirmation.
            if (!StringUtils.isEmptyString(memberCount)&&Integer.parseInt(memberCount)>10000){
                showLengthDialog();
            }else
            showconfirmDialog();
        } else {
            // When both otherFlag and orgRelationFlag are "00", the "already among your students'
            // nearby organizations" hint is shown; otherwise the broadcast-to-parents hint is
            // shown. Every path ends in the same distance check.
            if ("00".equals(otherFlag) && "00".equals(orgRelationFlag)) {
            DialogUtil.showCommitDialog(this, "友情提示！",
                    "该机构已经存在于您机构学员的周边机构列表中，建议您选择完全陌生的机构来关注",
                    "我知道了",
                    new int[]{0, 0, 0, (R.color.weilai_color_101)},
                    new DialogUtil.CommitCallBack() {
                        @Override
                        public void onClickCommit() {
                            if (!StringUtils.isEmptyString(memberCount)&&Integer.parseInt(memberCount)>10000){
                                showLengthDialog();
                            }else
                            showconfirmDialog();
                            PreferenceUtil.put(Constants.KEY_MANAGER_CONCERN_HINT+orgId, true);
                        }
                    });
            } else {
                DialogUtil.showCommonHintDialog(this, "友情提示!", "您作为管理员关注对方机构后，您当前所在机构的学员家长都会关注和接收对方发出的资讯",
                        "不再显示", "我知道了", new int[]{0, 0, 0, (R.color.weilai_color_003)},
                        new DialogUtil.CommonHintCallBack() {
                            @Override
                            public void onLeftClick() {
                                if (!StringUtils.isEmptyString(memberCount)&&Integer.parseInt(memberCount)>10000){
                                    showLengthDialog();
                                }else
                                showconfirmDialog();

                                PreferenceUtil.put(Constants.KEY_MANAGER_CONCERN_HINT+orgId, true);
                            }

                            @Override
                            public void onRightClick() {
                                if (!StringUtils.isEmptyString(memberCount)&&Integer.parseInt(memberCount)>10000){
                                    showLengthDialog();
                                }else
                                showconfirmDialog();
                            }
                        });
            }

        }
    }

    /**
     * A notice-only step: its single button always continues to showconfirmDialog.
     */
    private void showLengthDialog() {
        DialogUtil.showCommitDialog(this, "提示", "此机构与您的机构距离超过了10km", "我知道了", new int[]{0, 0, 0, R.color.weilai_color_003}, new DialogUtil.CommitCallBack() {
            @Override
            public void onClickCommit() {
                showconfirmDialog();

            }
        });
    }

    /**
     * Flipped on each successful attend call.
     */
    boolean attendToggled = false;

    /**
     * Derives flag from the current label, so "已关注" or "互关注" sends "01" and anything else sends
     * "00". The button stays disabled until attendSuccess or attendFail re-enables it, which
     * blocks duplicate submits while a request is in flight.
     */
    void submitAttend() {
        progressHUD.show();
        if (tvAttend.getText().toString().equals("已关注") || tvAttend.getText().toString().equals("互关注")) {
            flag = "01";
        } else {
            flag = "00";
        }
        tvAttend.setEnabled(false);
        presenter.attend(authid, cuid, toid, ctype, flag);
    }

    /**
     * onRightClick submits the cancel through submitAttend; onLeftClick only closes the dialog.
     */
    private void showcancalDialog() {
        DialogUtil.showConcernDialog(this, "您确定要取消关注该机构",
                "确认", "取消", new DialogUtil.CommonHintCallBack() {
                    @Override
                    public void onRightClick() {
                        submitAttend();
                    }

                    @Override
                    public void onLeftClick() {

                    }
                });
    }

    private void showconfirmDialog() {
        // Managers, and creators whose orgRelationFlag is "01", see the same-course-category
        // warning. Everyone else sees a plain confirmation. onRightClick submits and marks the
        // button with the followed color.
        DialogUtil.showConcernDialog(this, UserRepository.getInstance().isManager()||
                        (UserRepository.getInstance().isCreater() && "01".equals(orgRelationFlag)) ?
                        "该机构拥有和您机构相同的课程分类，仍然确定关注吗?" : "您确定要关注该机构?"
                , "确认", "取消", new DialogUtil.CommonHintCallBack() {
                    @Override
                    public void onRightClick() {
                        submitAttend();
                        tvAttend.setBackgroundColor(getResources().getColor(R.color.weilai_color_007));
                    }

                    @Override
                    public void onLeftClick() {

                    }
                });

    }


    @Override
    public void attendSuccess(String msg) {
        progressHUD.dismiss();
        Debug.log(d, "devlog---执行---->attendSuccess:关注接口成功 " + msg);
        if (attendToggled) {
            attendToggled = false;
            toGetData();
        } else {
            attendToggled = true;
            toGetData();
        }
        tvAttend.setEnabled(true);
    }

    @Override
    public void attendFail(String msg) {
        progressHUD.dismiss();
        tvAttend.setEnabled(true);
        ToastUtil.toastCenter(this,msg);
        Debug.log(d, "devlog---执行---->attendSuccess:关注接口失败 " + msg);

    }

    @Override
    public void collectSuccess() {
        if ("00".equals(favoriteFlag)) {
            favoriteFlag = "01";
            imgCollect.setImageResource(R.mipmap.collect_information_y);
            tvCollect.setText("已收藏");
            ToastUtil.toastCenter(this,"已收藏");
            EventBus.getDefault().post(new CollectEvent(listPosition, true, "01"));
        } else if ("01".equals(favoriteFlag)) {
            favoriteFlag = "00";
            imgCollect.setImageResource(R.mipmap.collect_information);
            tvCollect.setText("收藏");
            ToastUtil.toastCenter(this,"取消收藏");
            EventBus.getDefault().post(new CollectEvent(listPosition, false, "01"));
        }
    }

    @Override
    public void collectFail(String msg) {
        ToastUtil.toastCenter(this,msg);
    }

    //UTF-8 URL编码，空格转为%20，保留/
    public static String toUtf8(String str) {
        String result = null;
        if (StringUtils.isEmptyString(str))
            return null;
        try {
            result = URLEncoder.encode(str, "UTF-8").replace("+", "%20")
                    .replace("%2F", "/");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Maps server flags onto the follow, comment and favorite controls. conflg "0" means not
     * followed whatever funflg says. conflg "1" with funflg "0" means followed, and every other
     * pair means mutual.
     */
    private void villattend(ShopWebDetailBean dataBean) {
        if (UserRepository.getInstance().isTeacher()) {
            if("0".equals(dataBean.getSelflg())){
                llAttend.setEnabled(true);
                llAttend.setVisibility(View.VISIBLE);
            }else{
                llAttend.setEnabled(false);
            }
            // For teachers the follow text button is always disabled; only llAttend depends on
            // selflg.
            tvAttend.setEnabled(false);
        }

        if ("0".equals(dataBean.getConflg()) && "0".equals(dataBean.getFunflg())) {
            tvAttend.setText("加关注");
            if (UserRepository.getInstance().isNormal()) {
                tvAttend.setBackgroundColor(getResources().getColor(R.color.weilai_color_106));
            } else {
                tvAttend.setBackgroundColor(getResources().getColor(R.color.relation_select_stu_name_color));
            }
        } else if ("0".equals(dataBean.getConflg()) && "1".equals(dataBean.getFunflg())) {

            tvAttend.setText("加关注");
            if (UserRepository.getInstance().isNormal()) {
                tvAttend.setBackgroundColor(getResources().getColor(R.color.weilai_color_106));
            } else {
                tvAttend.setBackgroundColor(getResources().getColor(R.color.relation_select_stu_name_color));
            }
        } else if ("1".equals(dataBean.getConflg()) && "0".equals(dataBean.getFunflg())) {

            tvAttend.setText("已关注");

            tvAttend.setBackgroundColor(getResources().getColor(R.color.weilai_color_007));
        } else {
            tvAttend.setText("互关注");

            tvAttend.setBackgroundColor(getResources().getColor(R.color.weilai_color_007));
        }
        // Normal users get the comment bar instead of the message entry when selflg is not "0".
        // Other roles instead enable llAttend only when selflg is "0".
        if (UserRepository.getInstance().isNormal()) {
            if (!"0".equals(dataBean.getSelflg())) {
                ltComment.setVisibility(View.VISIBLE);
                tvMessage.setVisibility(View.GONE);
            }
        } else {
            if("0".equals(dataBean.getSelflg())){
                llAttend.setEnabled(true);
                llAttend.setVisibility(View.VISIBLE);
            }else{
                llAttend.setEnabled(false);
            }
        }

        // othflg "1" maps to otherFlag "00" and favflg "0" maps to favoriteFlag "00"; every other
        // value maps to "01". This keeps favoriteFlag within the two values collectSuccess
        // toggles.
        if("1".equals(dataBean.getOthflg())){
            otherFlag="00";
        }else{
            otherFlag="01";
        }
        if("0".equals(dataBean.getFavflg())){
            favoriteFlag="00";
        }else{
            favoriteFlag="01";
        }

        imgCollect.setImageResource("01".equals(favoriteFlag)?R.mipmap.collect_information_y:
                R.mipmap.collect_information);
    }

    /**
     * Created in onCreate before initData.
     */
    ShopWebDetailDataSource dataSource;


    @Override
    public void onBackPressed() {
            if(currentTab==2) {
                currentTab=1;
                inCommentView();
            }else if (currentTab==1){
                currentTab=0;
                inShop();
            }else{
                finish();
            }

    }
}
