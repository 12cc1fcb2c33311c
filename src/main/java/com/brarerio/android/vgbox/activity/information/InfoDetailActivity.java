/*
 * Shows one information item as a web page inside a web view, with a bottom bar of actions for
 * collecting, praising, reporting, sharing, commenting and, for activities, signing up or calling.
 * onCreate reads the intent extras into fields, then configures and loads the page, then sets the
 * bar state from those same fields and creates the presenter. Click handling sends collect
 * requests to the presenter, praise to the agent, and starts other screens for report, comment,
 * map and sign-up. Sharing builds a ShareBean from whichever of four bean types came in the
 * intent. The "00"/"01" flag strings are shared by getIntentData, initData, the click handler and
 * collectSuccess, which flips collectFlag after a successful collect.
 */
package com.brarerio.android.vgbox.activity.information;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.Debug;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.comment.CommentActivity;
import com.brarerio.android.vgbox.activity.map.ShowAdressMapActivity;
import com.brarerio.android.vgbox.activity.shopdetail.OrgMainPageBiz;
import com.brarerio.android.vgbox.activity.sign_up_campaign.SignUpCampaignActivity;
import com.brarerio.android.vgbox.bean.DynamicInfoBean;
import com.brarerio.android.vgbox.bean.InformationBean;
import com.brarerio.android.vgbox.bean.ShareListBean;
import com.brarerio.android.vgbox.bean.UpdateShopCollectionEvent;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.BaseEvent;
import com.brarerio.android.vgbox.event.CollectEvent;
import com.brarerio.android.vgbox.event.UpdateInfoComNumEvent;
import com.brarerio.android.vgbox.fragment.collections.bean.InfoShareBean;
import com.brarerio.android.vgbox.presentation.news.NewsShareDialog;
import com.brarerio.android.vgbox.shareapi.ShareBean;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.Go2SpaceUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class InfoDetailActivity extends BaseActivity implements InfoDetailContact.IInfoDetailView {

    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.lt_net_error)
    LinearLayout ltNetError;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.img_right)
    ImageView authorPic;
    @BindView(R.id.txt_short_name)
    TextView tvName;
    @BindView(R.id.finger)
    ImageButton imgPrise;
    @BindView(R.id.collect)
    ImageButton imgCollect;
    @BindView(R.id.report)
    ImageButton imgReport;
    @BindView(R.id.share)
    ImageButton imgShare;
    @BindView(R.id.btn_top_bar_left)
    ImageButton back;
    @BindView(R.id.news)
    TextView tvCommentNum;
    @BindView(R.id.bottom)
    LinearLayout bottomLayout;
    @BindView(R.id.ll_activity_bottom)
    LinearLayout mLlActivityBottom;
    @BindView(R.id.rl_activity_consult)
    RelativeLayout mRlActivityConsult;
    @BindView(R.id.rl_activity_sign)
    RelativeLayout mRlActivitySign;
    @BindView(R.id.rl_activity_share)
    RelativeLayout mRlActivityShare;

    /**
     * List index of the item, passed on to agent.addPrise and carried in every CollectEvent so the
     * caller can find the row.
     */
    int position;
    String sid;
    String uid;
    String orgid;
    /**
     * Replaced by the intent extra in getIntentData; after initWebView it holds the normalised URL
     * that sharing also uses.
     */
    String contentUrl = "";
    String priseFlag;
    String collectFlag;
    String reportFlag;
    String autherName;
    String autherPicUrl;
    /**
     * Stays "00" when the NAME_FLG extra is absent or empty; "01" switches the avatar to the
     * organisation logo and its click to the organisation page.
     */
    String nameFlg = "00";
    String infoType;
    /**
     * "01" swaps the normal bottom bar for the activity bar (consult, sign up, share) in initData.
     */
    String activityFlg = "00";//是否是活动
    /**
     * Created together with the activity; position() posts its map launch through this handler.
     */
    Handler handler = new Handler();
    /**
     * Shown in the badge only when greater than zero; refresh() replaces it from events.
     */
    int contentNum;//评论数

    String picUrl;
    String title;
    String summary;
    private String orgurl;
    /**
     * Defaults to true when the extra is missing, so the bottom bar is hidden only when a caller
     * passes false.
     */
    private boolean showBottomFlg;
    InfoDetailAgent agent;
    private OrgMainPageBiz orgMainPageBiz;
    /**
     * Gates execScript; while false, scripts are retried instead of run.
     */
    private boolean isReady = false;
    private NewsShareDialog mShareDialog;

    public static final String AUTHER_NAME = "auther_name";
    public static final String AUTHER_PICURL = "auther_url";
    public static final String NAME_FLG = "name_flg";
    public static final String CONTENT_URL = "content_url";
    public static final String PRISE_FLAG = "prise_flag";
    public static final String COLLECT_FLAG = "collect_flag";
    public static final String ORGID = "orgid";
    public static final String UID = "uid";
    public static final String REPORT_FLAG = "report_flag";
    public static final String COMMENT_NUM = "content_num";
    public static final String SID = "sid";
    public static final String POSTIION = "position";
    public static final String INFO_TYPE = "info_type";
    public static final String ACTIVITY_FLG = "activity_flg";
    public static final String ORGURL = "org_url";
    public static final String GPS = "gps";
    public static final String PPOSITIONNAME = "positionName";
    public static final String BOTTOM_FLG = "bottom_flg";
    public static final String MONEY = "money";
    private InfoDetailPresenter presenter;
    /**
     * Matched in onActivityResult to recognise the return from the sign-up screen.
     */
    private static final int REQUEST_CODE_SIGNUP = 100;
    /**
     * Raw bean from the intent; the share and call actions test its runtime type.
     */
    private Object dataBean;
    /**
     * At most one of these four typed views is non-null, set by the else-if chain in
     * getIntentData.
     */
    private ShareListBean.DataBean dataBean1;
    private InformationBean.DataBean dataBean2;
    private InfoShareBean.DataBean dataBean3;
    private DynamicInfoBean.DataBean dataBean4;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: views must be bound before initWebView and initData touch them, and the
        // intent data must be read before initWebView builds the URL from contentUrl.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_detail);
        ButterKnife.bind(this);
        getIntentData();

        initWebView();
        initData();
    }

    /**
     * Copies every extra into fields; missing string extras become null and missing int extras
     * become 0.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        contentUrl = intent.getStringExtra(CONTENT_URL);
        autherName = intent.getStringExtra(AUTHER_NAME);
        autherPicUrl = intent.getStringExtra(AUTHER_PICURL);
        priseFlag = intent.getStringExtra(PRISE_FLAG);
        collectFlag = intent.getStringExtra(COLLECT_FLAG);
        reportFlag = intent.getStringExtra(REPORT_FLAG);
        contentNum = intent.getIntExtra(COMMENT_NUM, 0);
        sid = intent.getStringExtra(SID);
        position = intent.getIntExtra(POSTIION, 0);
        infoType = intent.getStringExtra(INFO_TYPE);
        activityFlg = intent.getStringExtra(ACTIVITY_FLG);
        uid = intent.getStringExtra(UID);
        orgid = intent.getStringExtra(ORGID);
        // Reads the extra twice so an absent or empty value keeps the "00" default.
        if (!StringUtils.isEmptyString(intent.getStringExtra(NAME_FLG))) {
            nameFlg = intent.getStringExtra(NAME_FLG);
        }
        title = intent.getStringExtra("title");
        picUrl = intent.getStringExtra("picurl");
        summary = intent.getStringExtra("summary");
        orgurl = intent.getStringExtra(ORGURL);
        showBottomFlg = intent.getBooleanExtra(BOTTOM_FLG, true);
        dataBean = intent.getSerializableExtra("dataBean");

        Serializable data = intent.getSerializableExtra("arg_normal_news_data_bean");
        // dataBean ends up holding the "arg_normal_news_data_bean" extra, or null when that extra
        // is absent.
        dataBean = data;
        // Only the first matching type is assigned; for any other type dataBean stays set while
        // all four typed fields stay null.
        if (data instanceof ShareListBean.DataBean) {
            dataBean1 = ((ShareListBean.DataBean) dataBean);
        } else if (dataBean instanceof InformationBean.DataBean) {
            dataBean2 = ((InformationBean.DataBean) dataBean);
        } else if (dataBean instanceof InfoShareBean.DataBean) {
            dataBean3 = ((InfoShareBean.DataBean) dataBean);
            // Nurl is assigned after Surl, so it wins when both are present; when both are null
            // the CONTENT_URL extra is kept.
            if(dataBean3.getSurl()!=null){
                contentUrl = dataBean3.getSurl();
            }
            if(dataBean3.getNurl() != null){
                contentUrl = dataBean3.getNurl();
            }
        } else if (dataBean instanceof DynamicInfoBean.DataBean) {
            dataBean4 = ((DynamicInfoBean.DataBean) dataBean);
        }

    }

    @RequiresApi(api = 21)
    private void initWebView() {
        // Wide viewport plus overview mode fit the page width to the screen; zoom is turned off as
        // a whole.
        WebSettings settings = mWebView.getSettings();
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setJavaScriptEnabled(true);
        settings.setSaveFormData(false);   //不保存表单数据
        settings.setBuiltInZoomControls(true);
        settings.setSavePassword(false);
        settings.setSupportZoom(false);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setDisplayZoomControls(false);
        // This plain client is replaced below by the one that drives the progress bar.
        mWebView.setWebChromeClient(new WebChromeClient());
        settings.setDomStorageEnabled(true);
        //设置滚动条不可见
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(false);
        //文字大小
        settings.setTextZoom(100);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // The request's URL goes through the same handling as the string overload.
                return shouldOverrideUrlLoading(view, request.getUrl().toString());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // For "tel:010-1234" the text after the last colon, "010-1234", is dialled and
                // true stops the web view from loading the link; any other URL takes the default
                // handling.
                if (url != null) {
                    if ("tel".equalsIgnoreCase(Uri.parse(url).getScheme())) {
                        String phone = url.substring(url.lastIndexOf(":") + 1);
                        CommonUtil.doCallPhone(phone, InfoDetailActivity.this);
                        return true;
                    }
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }


            @Override
            public void onPageFinished(WebView view, String url) {
                // Together with onPageStarted this keeps the progress bar visible for exactly the
                // span of each page load, including in-page navigation.
                pb.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                pb.setVisibility(View.VISIBLE);
                super.onPageStarted(view, url, favicon);
            }

        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress arrives in the range 0 to 100 and is written straight into the bar.
                pb.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }


            @Override
            public boolean onJsAlert(WebView view, final String url, String message, JsResult result) {
                // The page uses alert() as a status channel: "01" makes the web view visible, "02"
                // shows a load-failure toast, "03" a server-error toast.
                Debug.log(TAG, "message：" + message);
                if (message != null) {
                    if ("01".equals(message)) {
                        view.setVisibility(View.VISIBLE);
                        Debug.log(TAG, "title：" + view.getTitle());
                    }else if("02".equals(message)){
                        ToastUtil.loadFialTip(InfoDetailActivity.this,"加载失败");
                    }else if("03".equals(message)){
                        ToastUtil.loadFialTip(InfoDetailActivity.this,"后台错误");
                    }
                    // Any non-null message, even an unknown one, hides the progress bar.
                    pb.setVisibility(View.GONE);
                }

                Debug.log("message======",message);
                // Cancelling the result and returning true suppress the native dialog and let the
                // page script continue.
                result.cancel();
                return true;
            }


            @Override
            public Bitmap getDefaultVideoPoster() {

                return super.getDefaultVideoPoster();
            }
        });


        if (!contentUrl.contains("http://") && !contentUrl.contains("https://")) {
            contentUrl = "http://" + contentUrl;
        }
        // These four built-in intro pages get extra query parameters appended to the end of the
        // URL.
        if (contentUrl.contains("html/sys/studyAppIntro.html") || contentUrl.contains("html/sys/studyparentLoginIntro.html") || contentUrl.contains("jsp/webh5/studyAppParentFunctionIntro.jsp") || contentUrl.contains("html/sys/studyJoinus.html")) {
            contentUrl += "&information2=02&orgid=";
        }
        // The login intro page also gets an admin flag after those parameters: "00" for a normal
        // user, "01" for any other.
        if (contentUrl.contains("html/sys/studyparentLoginIntro.html")) {
            if (UserRepository.getInstance().isNormal()) {
                contentUrl += "&admin=00";
            } else {
                contentUrl += "&admin=01";
            }
        }
        Debug.log(TAG, "url:" + contentUrl);
        mWebView.loadUrl(contentUrl);
        mWebView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down event is handled, so one back press pops at most one page;
                // returning false when there is no history lets the activity handle back.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {  //只处理向下的按键事件
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (mWebView.canGoBack()) {
                            mWebView.goBack();// 返回上一页面
                            return true;
                        }
                    }
                }
                return false;
            }
        });
    }

    /**
     * Polls every 100 ms until isReady is true, each retry posting through a new Handler on the
     * current thread's looper, then runs the script through load.
     */
    protected void execScript(final String uri) {
        Debug.log(TAG, "exec: " + uri);
        if (isReady) {
            load(uri);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    execScript(uri);
                }
            }, 100);
        }
    }

    /**
     * On KitKat and later the script is evaluated with a callback that discards its result; older
     * versions load the string as a URL, so it must carry the javascript: scheme to run.
     */
    private void load(String uri) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.evaluateJavascript(uri, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                }
            });
        } else {
            mWebView.loadUrl(uri);
        }
    }

    private void initData() {

        agent = new InfoDetailAgent(this);
        orgMainPageBiz = new OrgMainPageBiz(this);

        tvName.setText(autherName);
        // In activity mode the activity bar appears only for normal users, and the regular bar is
        // hidden for every user.
        if (TextUtils.equals(activityFlg, "01")) {
            if (UserRepository.getInstance().isNormal()) {
                mLlActivityBottom.setVisibility(View.VISIBLE);
            } else {
                mLlActivityBottom.setVisibility(View.GONE);
            }
            bottomLayout.setVisibility(View.GONE);
        } else {
            bottomLayout.setVisibility(View.VISIBLE);
            mLlActivityBottom.setVisibility(View.GONE);
        }
        // nameFlg "01" hides the author name and shows the organisation logo from orgurl;
        // otherwise the author picture is shown, with the same placeholder on load failure.
        if ("01".equals(nameFlg)) {
            tvName.setVisibility(View.INVISIBLE);
            Picasso.get().load(orgurl).error(R.mipmap.ic_we17).into(authorPic);
        } else {
            tvName.setVisibility(View.VISIBLE);
            Picasso.get().load(autherPicUrl).error(R.mipmap.ic_we17).into(authorPic);
        }
        // Applied after the branches above, so a false flag hides the regular bar even outside
        // activity mode.
        if (showBottomFlg == false) {
            bottomLayout.setVisibility(View.GONE);
        }
        if (contentNum > 0) {
            tvCommentNum.setVisibility(View.VISIBLE);
            tvCommentNum.setText(contentNum + "");
        } else {
            tvCommentNum.setVisibility(View.GONE);
        }
        // Only "01" selects the highlighted icon; "00", null or any other value shows the plain
        // one.
        imgPrise.setImageResource("01".equals(priseFlag) ? R.mipmap.support_information_y : R.mipmap.support_information);
        imgCollect.setImageResource("01".equals(collectFlag) ? R.mipmap.collect_information_y : R.mipmap.collect_information);

        // Created last; the click handler depends on it for collecting.
        presenter = new InfoDetailPresenter(this);
    }

    /**
     * One handler for every bar button; each case maps a view id to its action.
     */
    @OnClick({R.id.btn_top_bar_left, R.id.collect, R.id.report, R.id.share, R.id.finger, R.id.img_right, R.id.rl_comment, R.id.rl_activity_sign, R.id.rl_activity_share, R.id.rl_activity_consult})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_bar_left:
                onBackPressed();
                break;
            case R.id.collect:
                // The current collectFlag goes with the request; collectSuccess flips it and the
                // icon afterwards.
                presenter.collect(imgCollect, UserRepository.getInstance().getAuthId(), sid, uid, infoType, collectFlag);
                break;
            case R.id.report:
                Intent i = new Intent(InfoDetailActivity.this, ReportActivity.class);
                i.putExtra("type", infoType);
                i.putExtra("id", sid);
                startActivity(i);
                break;
            // Both share buttons build one ShareBean; if dataBean is null or of none of the tested
            // types, the dialog still opens with an empty bean.
            case R.id.share:
            case R.id.rl_activity_share:
                ShareBean shareBean = new ShareBean();
                if (dataBean instanceof ShareListBean.DataBean) {
                    // Default image used when the bean has no picture fields.
                    String imageUrl = "http://static.example/matter/logo.jpg";
                    if (dataBean1.getContentpicsurl() != null && dataBean1.getContentpicsurl().split(",") != null && dataBean1.getContentpicsurl().split(",").length > 0) {
                        // Takes the first comma-separated entry and drops everything from "!@" on,
                        // e.g. "a.jpg!@x,b.jpg" gives "a.jpg".
                        imageUrl = dataBean1.getContentpicsurl().split(",")[0].split("!@")[0];
                        if (imageUrl == null) {
                            imageUrl = "http://static.example/matter/logo.jpg";
                        }
                    } else if (!StringUtils.isEmptyString(dataBean1.getNapicsurl())) {
                        imageUrl = dataBean1.getNapicsurl();
                    } else if (!StringUtils.isEmptyString(dataBean1.getNapicurl())) {
                        imageUrl = dataBean1.getNapicurl();
                    }
                    shareBean.setContentText(dataBean1.getSummary());
                    shareBean.setImageUrl(imageUrl);
                    // Title is fixed text; the title link falls back to contentUrl when the bean
                    // has no URL.
                    shareBean.setTitle("来自示例应用的分享");
                    shareBean.setUrl(contentUrl);
                    if (!StringUtils.isEmptyString(dataBean1.getUrl())) {
                        shareBean.setTitleUrl(dataBean1.getUrl());
                    } else {
                        shareBean.setTitleUrl(contentUrl);
                    }
                    shareBean.setSiteUrl(dataBean1.getUrl());
                    //机构id
                    String orgid = dataBean1.getOrgid();
                }
                // Information-share beans are handled in two blocks: ftype "03" here and ftype
                // "02" further down.
                if (dataBean instanceof InfoShareBean.DataBean) {
                    if ("03".equals(dataBean3.getFtype())) {
                        shareBean.setContentText(dataBean3.getSsummary());
                        // Image, title and links are set only inside this picture check; without
                        // pictures only the content text is filled.
                        if(dataBean3.getScontentpicsurl()!=null && dataBean3.getScontentpicsurl().split(",")!=null && dataBean3.getScontentpicsurl().split(",").length>0){
                            String imageUrl = dataBean3.getScontentpicsurl().split(",")[0].split("!@")[0];
                            if(imageUrl != null){
                                shareBean.setImageUrl(imageUrl);
                                shareBean.setTitle("来自示例应用的分享");
                                shareBean.setUrl(contentUrl);
                                if (!StringUtils.isEmptyString(dataBean3.getSurl())) {
                                    shareBean.setTitleUrl(dataBean3.getSurl());
                                } else {
                                    shareBean.setTitleUrl(contentUrl);
                                }
                                shareBean.setSiteUrl(dataBean3.getSurl());
                            }
                        }

                    }
                }
                // Showpeople "01" or "02" blocks sharing outright: a toast is shown and the method
                // returns before any dialog opens.
                if (dataBean instanceof InformationBean.DataBean) {
                    if (TextUtils.equals("01",((InformationBean.DataBean) dataBean).getShowpeople())) {
                        ToastUtil.toastCenter(InfoDetailActivity.this, "该活动仅内部可见，不可分享到第三方！");
                        return;
                    } else if (TextUtils.equals("02",((InformationBean.DataBean)dataBean).getShowpeople())) {
                        ToastUtil.toastCenter(InfoDetailActivity.this, "该活动仅员工可见，不可分享到第三方！");
                        return;
                    }

                    // 摘要去掉零宽空格和标签后为空时，取第一条非空图片描述
                    String contenTTEXT = StringUtils.delHTMLTag(dataBean2.getSummary().replace("\u200b", ""));
                    if (!StringUtils.isEmptyString(contenTTEXT)) {
                        // When the stripped text is non-empty, the summary is used with tags
                        // removed but zero-width spaces kept.
                        contenTTEXT = StringUtils.delHTMLTag(dataBean2.getSummary());
                    } else {
                        contenTTEXT="点击查看详情";
                        if (!StringUtils.isEmptyString(dataBean2.getPicdescribe())) {
                            // The picture descriptions are a JSON array of strings, e.g. ["",
                            // "cap"] gives "cap"; when all are empty the default text stays.
                            List<String> list = new Gson().fromJson(dataBean2.getPicdescribe(), new TypeToken<List<String>>() {}.getType());
                            if (list != null && list.size() > 0) {
                                for (int i1 = 0; i1 < list.size(); i1++) {
                                    if (!StringUtils.isEmptyString(list.get(i1))) {
                                        contenTTEXT=list.get(i1);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    shareBean.setContentText(contenTTEXT);
                    String urlpic = dataBean2.getContentpicsurl();
                    String urlpic2 = dataBean2.getContentpicurl();
                    String logo = ((InformationBean.DataBean) dataBean).getLogo();
                    String imgUrl = "";
                    // Image priority is contentpicsurl, then contentpicurl, then logo, then the
                    // default; "p1.jpg,p2.jpg" gives "p1.jpg", and here the "!@" part is not
                    // removed.
                    if (!StringUtils.isEmptyString(urlpic)) {
                        imgUrl = urlpic.split(",")[0];
                    } else if (!StringUtils.isEmptyString(urlpic2)) {
                        imgUrl = urlpic2.split(",")[0];
                    } else if (!StringUtils.isEmptyString(logo)) {
                        imgUrl = logo;
                    } else {
                        imgUrl = "http://static.example/matter/logo.jpg";
                    }
                    shareBean.setImageUrl(imgUrl);
                    shareBean.setTitle(dataBean2.getTitle());
                    shareBean.setUrl(contentUrl);
                    shareBean.setTitleUrl(dataBean2.getUrl());
                    shareBean.setSiteUrl(dataBean2.getUrl());
                    String id = dataBean2.getOrgid() + "";
                    String sid = dataBean2.getNid();
                }
                if (dataBean instanceof InfoShareBean.DataBean) {
                    // Same visibility check as for information beans, applied only to ftype "02".
                    if ("02".equals(((InfoShareBean.DataBean) dataBean).getFtype())) {
                        if (TextUtils.equals("01",(((InfoShareBean.DataBean) dataBean).getShowpeople()))) {
                            ToastUtil.toastCenter(InfoDetailActivity.this, "该活动仅内部可见，不可分享到第三方！");
                            return;
                        } else if (TextUtils.equals("02",(((InfoShareBean.DataBean) dataBean).getShowpeople()))) {
                            ToastUtil.toastCenter(InfoDetailActivity.this, "该活动仅员工可见，不可分享到第三方！");
                            return;
                        }
                        // dataBean2 is set only for information beans, so in this branch it is
                        // null and nsummary supplies the text.
                        if (dataBean2 != null) {
                            shareBean.setContentText(StringUtils.delHTMLTag(dataBean2.getSummary()));
                        } else {
                            shareBean.setContentText(StringUtils.delHTMLTag(dataBean3.getNsummary()));
                        }
                        shareBean.setImageUrl(dataBean3.getNcontentpicsurl().split(",")[0]);
                        shareBean.setTitle(dataBean3.getNtitle());
                        shareBean.setUrl(contentUrl);
                        shareBean.setTitleUrl(dataBean3.getNurl());
                        shareBean.setSiteUrl(dataBean3.getNurl());
                    }
                }
                if (dataBean instanceof DynamicInfoBean.DataBean) {
                    String imageUrl = "http://static.example/matter/logo.jpg";
                    // Same image rules as the share-list case: first entry before "!@", otherwise
                    // the picture URL, otherwise the default.
                    if (dataBean4.getContentpicsurl() != null && dataBean4.getContentpicsurl().split(",") != null && dataBean4.getContentpicsurl().split(",").length > 0) {
                        imageUrl = dataBean4.getContentpicsurl().split(",")[0].split("!@")[0];
                        if (imageUrl == null) {
                            imageUrl = "http://static.example/matter/logo.jpg";
                        }
                    } else if (!StringUtils.isEmptyString(dataBean4.getNapicurl())) {
                        imageUrl = dataBean4.getNapicurl();
                    } else if (!StringUtils.isEmptyString(dataBean4.getNapicurl())) {
                        imageUrl = dataBean4.getNapicurl();
                    }
                    shareBean.setContentText(dataBean4.getSummary());
                    shareBean.setImageUrl(imageUrl);
                    shareBean.setTitle("来自示例应用的分享");
                    shareBean.setUrl(contentUrl);
                    if (!StringUtils.isEmptyString(dataBean4.getUrl())) {
                        shareBean.setTitleUrl(dataBean4.getUrl());
                    } else {
                        shareBean.setTitleUrl(contentUrl);
                    }
                    shareBean.setSiteUrl(dataBean4.getUrl());
                    //机构id
                    String orgid = dataBean4.getOrgid() + "";
                }
                // The dialog is kept so onResume can clear its loading state when the user returns
                // from the share target.
                mShareDialog = NewsShareDialog.newInstance(shareBean);
                mShareDialog.show(getSupportFragmentManager(), "CommunityShareDialog");
                break;
            case R.id.finger:
                // Praise goes to the agent with the current flag and the index, ids and icon it
                // needs.
                agent.addPrise(priseFlag, position, sid, infoType, imgPrise, uid, orgid);
                break;
            case R.id.img_right:
                // The avatar opens the organisation page when nameFlg is "01"; otherwise the user
                // space opens with type "01" when there is no orgid and "02" when there is one.
                if ("01".equals(nameFlg)) {
                    orgMainPageBiz.go2OrgMainPage(orgid, "", "");
                } else {
                    Go2SpaceUtil.goToSapce(InfoDetailActivity.this, uid, StringUtils.isEmptyString(orgid) ? "01" : "02", orgid);
                }
                break;
            case R.id.rl_comment:
                // The comment screen receives the item id, its type, the author id and the
                // organisation id.
                Intent intent = new Intent(InfoDetailActivity.this, CommentActivity.class);
                intent.putExtra("newid", sid);
                intent.putExtra("newstype", infoType);
                intent.putExtra("touid", uid);
                intent.putExtra("orgid", orgid);
                startActivity(intent);
                break;

            case R.id.rl_activity_consult:
                // Without CALL_PHONE the permission is requested with code 1 and no call is
                // placed; the user has to tap again after granting it.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                } else {
                    // Only information beans carry a phone; for "a;b" only "a" is dialled, and a
                    // null phone does nothing.
                    if (dataBean instanceof InformationBean.DataBean) {
                        Intent intents = new Intent(Intent.ACTION_CALL);
                        String phone = ((InformationBean.DataBean) dataBean).getCtphone();
                        if (phone != null) {
                            if (phone.contains(";")) {
                                intents.setData(Uri.parse("tel:" + phone.split(";")[0]));
                            } else {
                                intents.setData(Uri.parse("tel:" + phone));
                            }
                            startActivity(intents);
                        }
                    }
                }
                break;

            case R.id.rl_activity_sign:
                // Sign-up is offered only for information beans; the result comes back through
                // onActivityResult with REQUEST_CODE_SIGNUP.
                if (dataBean instanceof InformationBean.DataBean) {
                    Intent signIntent = new Intent(InfoDetailActivity.this, SignUpCampaignActivity.class);
                    signIntent.putExtra("sign_up_data", (InformationBean.DataBean) dataBean);
                    startActivityForResult(signIntent, REQUEST_CODE_SIGNUP);
                }

                break;
        }
    }

    @Override
    public void collectSuccess() {
        // The shop-collection update is posted on every success, before the flag is checked.
        EventBus.getDefault().post(new UpdateShopCollectionEvent());
        // Toggles between "00" and "01"; any other value, including null, leaves the icon
        // unchanged and posts no CollectEvent.
        if ("00".equals(collectFlag)) {
            collectFlag = "01";
            imgCollect.setImageResource(R.mipmap.collect_information_y);
            ToastUtil.toastCenter(this, "已收藏");
            EventBus.getDefault().post(new CollectEvent(position, true, infoType));
        } else if ("01".equals(collectFlag)) {
            collectFlag = "00";
            imgCollect.setImageResource(R.mipmap.collect_information);
            ToastUtil.toastCenter(this, "取消收藏");
            EventBus.getDefault().post(new CollectEvent(position, false, infoType));
        }
    }

    @Override
    public void collectFail(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    public class JsInteration {
        @JavascriptInterface
        public void callNumber(final String number) {
            //拨打电话
            if (ContextCompat.checkSelfPermission(InfoDetailActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                // Asks for the permission and returns; the page must call again once it is
                // granted.
                ActivityCompat.requestPermissions(InfoDetailActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
            } else {
                Intent intents = new Intent(Intent.ACTION_CALL);
                // For "a;b" only "a" is dialled, the same rule as the consult button.
                if (number.contains(";")) {
                    intents.setData(Uri.parse("tel:" + number.split(";")[0]));
                } else {
                    intents.setData(Uri.parse("tel:" + number));
                }
                // Extra phone-collect report, sent only when the loaded URL contains the site
                // prefix checked here.
                if (contentUrl.contains("https://www.map8.com/")) {
                    orgMainPageBiz.collectPhone("", "", "", "", "", "", "00");
                }
                startActivity(intents);
            }
        }

        @JavascriptInterface
        public void position(final String gps, final String positionName) {
            //点击查看地图
            if (!StringUtils.isEmptyString(gps) && gps.contains(",")) {
                // The map screen is started from a task posted through the handler created with
                // the activity, not inside the script call.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Intent i = new Intent(InfoDetailActivity.this, ShowAdressMapActivity.class);
                        i.putExtra(GPS, gps);
                        i.putExtra(PPOSITIONNAME, positionName);
                        i.putExtra("orgflg", true);
                        InfoDetailActivity.this.startActivity(i);
                    }
                });
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return from sign-up shows the success dialog; its commit callback does
        // nothing.
        if (requestCode == REQUEST_CODE_SIGNUP && resultCode == RESULT_OK) {
            DialogUtil.showSignUpSucessDialog(this, new DialogUtil.CommitCallBack() {
                @Override
                public void onClickCommit() {

                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the web history; the activity closes only when there is none
        // left.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the share dialog's loading state after returning from an external share.
        if (mShareDialog != null) {
            mShareDialog.shareOnResumeDismissLoading();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The web view is destroyed after super.onDestroy to release its resources.
        if (mWebView != null) {
            mWebView.destroy();
        }
    }

    @Subscribe
    public void refresh(BaseEvent baseEvent) {
        // Any event other than a comment-count update is ignored; a count of zero or less hides
        // the badge.
        if (baseEvent instanceof UpdateInfoComNumEvent) {
            UpdateInfoComNumEvent event = (UpdateInfoComNumEvent) baseEvent;
            if (event.getNum() > 0) {
                tvCommentNum.setVisibility(View.VISIBLE);
                tvCommentNum.setText(event.getNum() + "");
            } else {
                tvCommentNum.setVisibility(View.GONE);
                tvCommentNum.setText(event.getNum() + "");
            }
        }
    }
}
