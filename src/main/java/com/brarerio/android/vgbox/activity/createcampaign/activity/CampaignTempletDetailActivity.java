/*
 * Shows a single campaign or news item in an embedded WebView and runs the actions around it. The
 * item comes as an InformationBean.DataBean intent extra. onCreate binds the views, then
 * getIntentData fills the header and picks the page URL, initWebView configures the WebView and
 * loads that URL with extra query parameters, and initData applies the user's role and the
 * enrolment and expiry state. Bottom-bar clicks and MoreFuncDialog callbacks share dataBean,
 * curOrgId and collectFlg. Most actions depend on whether the user is a normal user or an admin of
 * the campaign's own organisation. Long-pressing an image in the page goes through JsInterface,
 * MyHandler, a Glide bitmap load and DecodeCodeTask, which opens a dialog whose labels
 * onClick(int, String) matches.
 */
package com.brarerio.android.vgbox.activity.createcampaign.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;
import cn.sharesdk.ShareSDKHelper;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.shareapi.ShareBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.TimeUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.campaign_survey.CampaignSurveyActivity;
import com.brarerio.android.vgbox.activity.comment.CommentActivity;
import com.brarerio.android.vgbox.activity.createshare.richeditor.RichEditorActivity;
import com.brarerio.android.vgbox.activity.information.InfoDetailAgent;
import com.brarerio.android.vgbox.activity.information.InfoDetailContact;
import com.brarerio.android.vgbox.activity.information.InfoDetailPresenter;
import com.brarerio.android.vgbox.activity.information.ReportActivity;
import com.brarerio.android.vgbox.activity.mine.settings.CommonH5Activity;
import com.brarerio.android.vgbox.activity.photo_browser.PhotoBrowserActivity;
import com.brarerio.android.vgbox.activity.shopdetail.OrgMainPageBiz;
import com.brarerio.android.vgbox.activity.sign_up_campaign.SignUpCampaignActivity;
import com.brarerio.android.vgbox.bean.CampaignPosterBean;
import com.brarerio.android.vgbox.bean.InformationBean;
import com.brarerio.android.vgbox.bean.UpdateShopCollectionEvent;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.BaseEvent;
import com.brarerio.android.vgbox.event.CollectEvent;
import com.brarerio.android.vgbox.event.ReEditNewsCampaignEvent;
import com.brarerio.android.vgbox.event.UpdateInfoComNumEvent;
import com.brarerio.android.vgbox.fragment.attend.versioncontrol.DownloadFileContact;
import com.brarerio.android.vgbox.fragment.attend.versioncontrol.DownloadFilePresenter;
import com.brarerio.android.vgbox.presentation.campaign_poster.CampaignPosterActivity;
import com.brarerio.android.vgbox.presentation.news.MoreFuncDialog;
import com.brarerio.android.vgbox.presentation.reedit.ReEditCampaignActivity;
import com.brarerio.android.vgbox.presentation.reedit.ReEditCampaignTemplateActivity;
import com.brarerio.android.vgbox.presentation.reedit.ReEditNewsActivity;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.OnceRequestBiz;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.util.WeakAsyncTask;
import com.brarerio.android.vgbox.widget.DropUpListDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements four callback contracts: the info-detail view (collect results), the download view
 * (image saving), MoreFuncDialog's item callbacks and DropUpListDialog's item click listener.
 * Their methods below are called by those collaborators, not by this class.
 */
public class CampaignTempletDetailActivity extends BaseActivity implements InfoDetailContact.IInfoDetailView, DownloadFileContact.IDownloadFileView, MoreFuncDialog.OnItemSelectCallBack,
        DropUpListDialog.DialogItemClickListener {

    /**
     * Extra keys that onClickCopyEdit uses to pass the item's fields to RichEditorActivity; the
     * editor must read the same key strings.
     */
    public static final String PAY_METHOD = "pay_method";//支付方式
    public static final String MONEY = "money";//金额
    public static final String STUDENT_NUM = "student_num";//招生数
    public static final String END_TIME = "end_time";//截止时间
    public static final String PHONE = "phone";//咨询电话
    public static final String TITLE = "title";//标题
    public static final String SUMMARY = "summary";//文章摘要
    public static final String LINK_URL = "link_url";//链接

    @BindView(R.id.iv_more)
    ImageView mIvMore;
    @BindView(R.id.rl_campaign_consult)
    RelativeLayout mRlConsult;//联系电话
    @BindView(R.id.tv_registration)
    TextView mTvRegistration;//立即报名
    @BindView(R.id.tv_comment_num)
    TextView mTvCommentNum;//评论
    @BindView(R.id.rl_show_campaign_survey)
    RelativeLayout mRlShowCamSurvey;//查看调查
    /**
     * Background colour given to the registration button in initData once the end time has passed.
     */
    @BindColor(R.color.weilai_color_007)
    int grayColor;
    @BindColor(R.color.weilai_color_112)
    int redColor;
    @BindArray(R.array.campaign_more_org_un_collect)
    String[] moreOptionsOrgUnCollect;
    @BindArray(R.array.campaign_more_org_collected)
    String[] moreOptionsOrgCollected;
    @BindArray(R.array.campaign_more_normal_un_collect)
    String[] moreOptionsNormalUnCollect;
    @BindArray(R.array.campaign_more_normal_collected)
    String[] moreOptionsNormalCollected;
    @BindView(R.id.tv_last_editor)
    TextView mTvLastEditor;
    @BindView(R.id.tv_last_edit_time)
    TextView mTvLastEditTime;
    @BindView(R.id.ll_last_edit)
    LinearLayout mLlLastEdit;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_sign_up_count)
    TextView mTvSignUpCount;
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.pb)
    ProgressBar pb;
    /**
     * Source of every field shown or sent by this screen, read once in getIntentData. initData and
     * the share code change it in place, for example by setting the pay method.
     */
    private InformationBean.DataBean dataBean;
    /**
     * Stay null unless the bean carries a non-empty flag. For collectFlg, "00" means not yet
     * collected and "01" means collected; collectSuccess flips between the two.
     */
    public String priseFlg;
    public String collectFlg;
    /**
     * Starts as the bean's link or page URL and is then extended with query parameters in
     * initWebView before it is loaded.
     */
    String currentUrl = "";
    @BindView(R.id.lt_net_error)
    LinearLayout ltNetError;
    private Unbinder unbinder;
    /**
     * Records phone calls against the item id after the dial intent is sent; see collectCallRecod.
     */
    private OnceRequestBiz collectInfoBiz;

    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    private KProgressHUD mProgressHUD;
    private String TAG = CampaignTempletDetailActivity.class.getSimpleName();
    /**
     * Only the most recent decode task is kept, and that is the one onDestroy cancels.
     */
    private DecodeCodeTask decodeCodeTask;
    /**
     * Set only when QR decoding returned a non-empty text. The "recognize" option is offered only
     * in that case, so onClick reads it only after a successful decode.
     */
    private String decodeResult;
    // 长按的图片地址
    private String longClickImageUrl;

    private int praiseCount = 0;

    /**
     * List position of this item on the screen that opened it; it is sent back in CollectEvent so
     * that list can update its row.
     */
    int newsPosition;

    // 当前机构id
    private String curOrgId = "";
    ShareSDKHelper shareSDKHelper;

    private InfoDetailPresenter presenter;
    InfoDetailAgent infoDetailAgent;


    /**
     * Created during field initialisation on the main thread, so its messages run there.
     * JavascriptInterface calls arrive on a WebView thread, and Glide and dialogs need the main
     * thread.
     */
    private MyHandler mHandler = new MyHandler(this);

    // 对话框列表
    private DropUpListDialog mMoreOptionsDialog;
    /**
     * Rebuilt on each successful long-press decode. It is kept so onClick, showPbLoading and
     * downloadFail can dismiss it.
     */
    private DropUpListDialog mDecodeDialog;

    /**
     * Save type passed unchanged to DownloadFilePresenter.downloadFile when an image is saved.
     */
    private String saveType = "00";

    /**
     * Decodes a QR code from a long-pressed image off the main thread. WeakAsyncTask hands the
     * target activity to both callbacks, and onTargetPostExecute then builds the options dialog.
     */
    private class DecodeCodeTask extends WeakAsyncTask<Void, Void, String, CampaignTempletDetailActivity> {

        private Bitmap bitmap;

        public DecodeCodeTask(CampaignTempletDetailActivity activity, Bitmap bitmap) {
            super(activity);
            this.bitmap = bitmap;
        }

        @Override
        protected String runInBackground(CampaignTempletDetailActivity activity, Void... params) {
            // The result is tested with isEmptyString later, so an image with no readable code
            // only leads to a dialog without the recognize option.
            return QRCodeDecoder.syncDecodeQRCode(bitmap);
        }

        @Override
        protected void onTargetPostExecute(CampaignTempletDetailActivity activity, String result) {
            // A result that arrives after the activity started finishing is dropped, so no dialog
            // is attached to a closing window.
            if (!activity.isFinishing()) {
                super.onTargetPostExecute(activity, result);

                // "Save image" is always the first option; the QR option is added only for a
                // non-empty decode result. These label texts are the keys onClick switches on, so
                // they must stay identical to the case labels there.
                List<String> dataList = new ArrayList<>();
                dataList.add("保存图片");

                // A new dialog replaces the previous reference on every long press; only the
                // latest one can be dismissed through the field.
                mDecodeDialog = new DropUpListDialog(CampaignTempletDetailActivity.this, R.style.transdialog);
                if (!StringUtils.isEmptyString(result)) {
                    CampaignTempletDetailActivity.this.decodeResult = result;
                    dataList.add("识别图中二维码");
                }

                CampaignTempletDetailActivity.this.mDecodeDialog.addViews(dataList, new int[]{});
                CampaignTempletDetailActivity.this.mDecodeDialog.setTvTitle("更多操作");
                // Item taps are routed to onClick(int, String) of this activity.
                CampaignTempletDetailActivity.this.mDecodeDialog.setDialogItemClickListener(CampaignTempletDetailActivity.this);
                CampaignTempletDetailActivity.this.mDecodeDialog.show();
            }
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters. Views must be bound before getIntentData writes into them, getIntentData
        // must set currentUrl before initWebView appends parameters to it, and initData sets
        // curOrgId, which the click handlers compare later.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_campagn_templet_detail);
        unbinder = ButterKnife.bind(this);
        getIntentData();

        initWebView();
        initData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are handled. A finished sign-up shows the success dialog with a
        // callback that does nothing, and a published re-edit closes this page because its content
        // is now stale.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case RequestCode.SIGN_UP_CODE:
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

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Reads the item from the intent and fills the header. The extra must be present, because the
     * bean is dereferenced at once.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        dataBean = (InformationBean.DataBean) intent.getSerializableExtra("arg_normal_news_data_bean");
        // The link URL is used only when it is non-null, non-empty and not contained in the
        // clipboard hint text. Otherwise the bean's page URL is used. Because the test is contains
        // on the hint, any link that is a fragment of that hint text also falls back to getUrl().
        if (dataBean.getLinkurl() != null && !dataBean.getLinkurl().isEmpty() && !"剪切板中未检测到有效链接，再次点击插入链接可重新编辑".contains(dataBean.getLinkurl())) {
            currentUrl = dataBean.getLinkurl();
        } else {
            currentUrl = dataBean.getUrl();
        }
        this.praiseCount = dataBean.getPracnt();

        mTvCommentNum.setText("问 · " + dataBean.getEvacnt());
        mTvTitle.setText(dataBean.getTitle() + "");
        if (!StringUtils.isEmptyString(dataBean.getLastedittime())) {
            // Keeps only the part before the first space, so a value shaped like "yyyy-MM-dd
            // HH:mm:ss" is shown as "yyyy-MM-dd".
            mTvLastEditTime.setText(dataBean.getLastedittime().split(" ")[0] + "");
        }

        if (!StringUtils.isEmptyString(dataBean.getLasteditname())) {
            mTvLastEditor.setText("（" + dataBean.getLasteditname() + "）");
        }
        // The last-edit row is hidden only when both the time and the editor name are empty;
        // either one alone keeps it visible.
        if (StringUtils.isEmptyString(dataBean.getLastedittime()) && StringUtils.isEmptyString(dataBean.getLasteditname())) {
            mLlLastEdit.setVisibility(View.GONE);
        } else {
            mLlLastEdit.setVisibility(View.VISIBLE);
        }
        // Defaults to 0 when the caller passed no position.
        this.newsPosition = intent.getIntExtra("arg_normal_news_position", 0);
        if (!StringUtils.isEmptyString(dataBean.getPraiseflg())) {
            this.priseFlg = dataBean.getPraiseflg();
        }
        if (!StringUtils.isEmptyString(dataBean.getFavoriteflg())) {
            this.collectFlg = dataBean.getFavoriteflg();
        }

        mTvSignUpCount.setText(dataBean.getActivitynum() + "人已报名");
    }

    private void initData() {
        // Assumes a logged-in user, since getUserBean().getUser() is dereferenced directly.
        if (!StringUtils.isEmptyString(UserRepository.getInstance().getUserBean().getUser().getOrgid())) {
            curOrgId = UserRepository.getInstance().getUserBean().getUser().getOrgid();
        }

        shareSDKHelper = new ShareSDKHelper();

        infoDetailAgent = new InfoDetailAgent(this);
        presenter = new InfoDetailPresenter(this);
        collectInfoBiz = new OnceRequestBiz();

        // The survey entry is shown only to a non-normal user whose organisation id equals the
        // campaign's organisation id.
        if (!UserRepository.getInstance().isNormal() && TextUtils.equals(curOrgId, dataBean.getOrgid())) {
            mRlShowCamSurvey.setVisibility(View.VISIBLE);
        } else {
            mRlShowCamSurvey.setVisibility(View.GONE);
        }

        // Once enrolment reaches the quota, the pay method on the shared bean is set to "02", so
        // sign-up and copy-edit see that value. For example, 30 signed up with a quota of 30
        // changes it. With a quota of 0, any count, even 0, changes it.
        if (dataBean.getActivitynum() >= dataBean.getStudentnum()) {
            dataBean.setPaymethod("02");
        }
        // When getCompareDays between today's "yyyy-MM-dd" date and the end time is positive, the
        // button is relabelled, greyed with grayColor and disabled, so its click handler can no
        // longer fire.
        if (!StringUtils.isEmptyString(dataBean.getEndtime()) && TimeUtil.getCompareDays(TimeUtil.getDateWithFormater("yyyy-MM-dd"), dataBean.getEndtime()) > 0) {
            mTvRegistration.setText("已过期");
            mTvRegistration.setBackgroundColor(grayColor);
            mTvRegistration.setEnabled(false);
        }

    }

    /**
     * Configures the WebView, installs the clients that drive the progress bar and back
     * navigation, appends the page-specific query parameters to currentUrl and loads it.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void initWebView() {
        WebSettings webSettings = mWebView.getSettings();
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Page scripts reach JsInterface under the global name "android", for example
        // window.android.onImageClick(src, data).
        mWebView.addJavascriptInterface(new JsInterface(), "android");
        webSettings.setPluginState(WebSettings.PluginState.ON);
        //不显示缩放按钮
        webSettings.setDisplayZoomControls(false);
        mWebView.setWebChromeClient(new WebChromeClient());
        webSettings.setDomStorageEnabled(false);

        mWebView.setHorizontalScrollBarEnabled(false);//水平不显示
        mWebView.setVerticalScrollBarEnabled(false); //垂直不显示

        // Fixed at 100 so page text does not scale with the system font size; zoom is turned off
        // by setSupportZoom(false) on the next line.
        webSettings.setTextZoom(100);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);

        // Compatibility mode lets the page load some plain-http subresources inside a secure page
        // instead of blocking all of them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // 加载链接停留webView，而不是链接出去
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // This client replaces any client set earlier, so it is the one in effect for page events.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                // Returning false lets the WebView load each navigation itself, so tapped links
                // stay inside this page instead of opening a browser.
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Page callbacks can arrive after the activity starts finishing, so the progress
                // bar is touched only while it is still active.
                if (!isFinishing()) {
                    if (pb != null) {
                        //开始加载时显示进度条
                        pb.setVisibility(View.VISIBLE);
                    }
                    super.onPageStarted(view, url, favicon);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (!isFinishing()) {
                    // For template flag "01" viewed by a non-normal user, a script is injected
                    // after the page finishes. The first loadUrl defines showOriginal and the
                    // second calls it, making the first element with class
                    // 'mainer-article-preview-source' visible.
                    if (TextUtils.equals(dataBean.getTempletflg(), "01")) {
                        if (!UserRepository.getInstance().isNormal()) {
                            StringBuilder sb = new StringBuilder();
                            sb.append("function showOriginal(){");
                            sb.append("var box= document.getElementsByClassName('mainer-article-preview-source')[0];");
                            sb.append("box.style.display='block';");
                            sb.append("}");
                            mWebView.loadUrl("javascript:" + sb.toString());
                            mWebView.loadUrl("javascript:showOriginal()");
                        }
                    }
                    if (pb != null) {
                        pb.setVisibility(View.GONE);
                    }
                    super.onPageFinished(view, url);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
            }
        });
        // Replaces the plain WebChromeClient set above and mirrors the load progress (0 to 100)
        // into the progress bar.
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (!isFinishing()) {
                    if (pb != null) {
                        pb.setProgress(newProgress);
                    }
                    super.onProgressChanged(view, newProgress);
                }
            }

        });
        // Back presses on the focused WebView step back through its history. Only ACTION_DOWN with
        // history available is consumed; otherwise the key goes on to the activity.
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
        // Adds openWhere and type with "?" or "&" depending on whether a query already exists. For
        // example, "page" becomes "page?openWhere=02&type=01" and "page?id=5" becomes
        // "page?id=5&openWhere=02&type=01".
        currentUrl = currentUrl.concat((currentUrl.contains("?") ? "&" : "?") + "openWhere=02&type=01");
        if (currentUrl.contains("html/sys/studyAppIntro.html")) {
            // The organisation name is URI-encoded and becomes empty when the bean has none, so
            // the parameter is always present for this intro page.
            currentUrl = currentUrl.concat("&information=01&orgname=" + Uri.encode(StringUtils.isEmptyString(dataBean.getOname()) ? "" : dataBean.getOname()));
        }
        // Each of these four intro pages gets information2=02. The app intro page therefore
        // carries both information=01 and information2=02.
        if (currentUrl.contains("html/sys/studyAppIntro.html")
                || currentUrl.contains("html/sys/studyparentLoginIntro.html")
                || currentUrl.contains("jsp/webh5/studyAppParentFunctionIntro.jsp")
                || currentUrl.contains("html/sys/studyJoinus.html")) {
            currentUrl = currentUrl.concat("&information2=02");
        }
        //在线家长管理员标识
        if (currentUrl.contains("html/sys/studyparentLoginIntro.html")) {
            if (UserRepository.getInstance().isNormal()) {
                currentUrl = currentUrl.concat("&admin=00");//在线家长
            } else {
                currentUrl = currentUrl.concat("&admin=01");//机构管理员
            }
        }
        Debug.log(TAG, "url:" + currentUrl);
        mWebView.loadUrl(currentUrl);
    }

    /**
     * Steps back through web history first and leaves the activity only when no earlier page
     * exists.
     */
    @Override
    public void onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Handles the bottom bar and title bar. Call, sign-up and comment are gated by isNormal() and
     * by comparing curOrgId with the campaign's org id, and blocked cases show a toast.
     */
    @OnClick({R.id.iv_finish, R.id.rl_comment, R.id.iv_more, R.id.rl_campaign_consult, R.id.tv_registration, R.id.rl_show_campaign_survey})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                onBackPressed();
                break;
            case R.id.iv_more:
                String currentUid = UserRepository.getInstance().getUid();
                // The dialog receives the share bean (null for restricted visibility, see
                // getShareBean), whether the viewer administers this campaign's organisation, a
                // constant true, whether the viewer created the item, and whether it is not yet
                // collected ("00").
                MoreFuncDialog dialog = MoreFuncDialog.newInstance(getShareBean(),
                        !UserRepository.getInstance().isNormal() && TextUtils.equals(curOrgId, dataBean.getOrgid()),
                        true, currentUid.equals(dataBean.getCreateuid()), TextUtils.equals("00", collectFlg));
                dialog.show(getSupportFragmentManager(), "MoreFuncDialog");

                break;
            case R.id.rl_campaign_consult:
                // When CALL_PHONE is not yet granted, this branch only requests it with request
                // code 1 and places no call, so the user taps again after granting.
                if (ContextCompat.checkSelfPermission(CampaignTempletDetailActivity.this,
                        Manifest.permission.CALL_PHONE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(CampaignTempletDetailActivity.this,
                            new String[]{android.Manifest.permission.CALL_PHONE}, 1);
                } else {
                    // Only normal users or admins of another organisation may call; an admin of
                    // the campaign's own organisation gets the toast.
                    if (UserRepository.getInstance().isNormal() || !TextUtils.equals(curOrgId, dataBean.getOrgid())) {
                        if (dataBean instanceof InformationBean.DataBean) {
                            String ctphone = dataBean.getCtphone();
                            if (ctphone != null) {
                                Uri parse;
                                // When several numbers are joined by ";", only the first is
                                // dialled; for example "123;456" becomes "tel:123".
                                if (ctphone.contains(";")) {
                                    String[] split = ctphone.split(";");
                                    String num = split[0];
                                    parse = Uri.parse("tel:" + num);
                                } else {
                                    parse = Uri.parse("tel:" + ctphone);
                                }
                                TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

                                Intent intent;
                                // On API 23+ with more than one SIM slot, ACTION_DIAL opens the
                                // dialer so the user can choose a SIM. Otherwise ACTION_CALL
                                // places the call directly, which relies on the permission checked
                                // above.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && tm.getPhoneCount() > 1) {
                                    intent = new Intent(Intent.ACTION_DIAL, parse);
                                } else {
                                    intent = new Intent(Intent.ACTION_CALL, parse);
                                }
                                startActivity(intent);
                                // The call is recorded only after the dial intent has been
                                // started.
                                collectCallRecod(dataBean.getNid());
                            }
                        }
                    } else {
                        ToastUtil.loadFialTip(this, "机构管理员身份下不支持此操作");
                    }
                }
                break;
            case R.id.tv_registration:
                // Same role rule as calling. The sign-up result comes back with SIGN_UP_CODE and
                // is handled in onActivityResult.
                if (UserRepository.getInstance().isNormal() || !TextUtils.equals(curOrgId, dataBean.getOrgid())) {
                    if (dataBean instanceof InformationBean.DataBean) {
                        Intent intent = new Intent(this, SignUpCampaignActivity.class);
                        intent.putExtra("sign_up_data", dataBean);
                        startActivityForResult(intent, RequestCode.SIGN_UP_CODE);
                    }
                } else {
                    ToastUtil.loadFialTip(this, "机构管理员身份下不支持此操作");
                }
                break;
            case R.id.rl_comment:
                // Unlike call and sign-up, comments are open to normal users and to admins of the
                // campaign's own organisation; admins of other organisations get the toast.
                if (UserRepository.getInstance().isNormal() || TextUtils.equals(curOrgId, dataBean.getOrgid())) {
                    Intent intent = new Intent(this, CommentActivity.class);
                    intent.putExtra("newid", dataBean.getNid());
                    intent.putExtra("newstype", "02");
                    intent.putExtra("touid", dataBean.getCreateuid());
                    intent.putExtra("orgid", dataBean.getOrgid());
                    startActivity(intent);
                } else {
                    ToastUtil.loadFialTip(this, "机构管理员身份下不支持此操作");
                }
                break;
            case R.id.rl_show_campaign_survey:
                // Reachable only when initData made the survey row visible, that is, for admins of
                // the campaign's organisation.
                Intent intent = new Intent(this, CampaignSurveyActivity.class);
                intent.putExtra("sign_up_count", dataBean.getActivitynum());
                intent.putExtra("cam_nid", dataBean.getNid());
                intent.putExtra("cam_title", dataBean.getTitle());
                startActivity(intent);
                break;
        }
    }

    /**
     * Blank ids are skipped so no call record is sent without an item id.
     */
    private void collectCallRecod(String id) {
        if (!TextUtils.isEmpty(id)) {
            collectInfoBiz.callRecord(id);
        }
    }

    /**
     * Builds the share content and hands it to ShareSDKHelper. Items visible only internally
     * ("01") or only to staff ("02") show a toast and are not shared.
     */
    private void doShare() {
        if (TextUtils.equals("01", dataBean.getShowpeople())) {
            ToastUtil.toastCenter(CampaignTempletDetailActivity.this, "该活动仅内部可见，不可分享到第三方！");
        } else if (TextUtils.equals("02", dataBean.getShowpeople())) {
            ToastUtil.toastCenter(CampaignTempletDetailActivity.this, "该活动仅员工可见，不可分享到第三方！");
        } else {
            String shareOrgId = "";
            //分享的内容传递
            ShareSDKHelper.ShareBean shareBean = shareSDKHelper.getBean();
            if (dataBean instanceof InformationBean.DataBean) {
                String shareSummary = "点击查看详情";

                // Summary priority for template "00": course intro, then the first non-empty entry
                // of the course picture descriptions JSON array. For other templates: the
                // HTML-stripped summary, then the first non-empty picture description. The
                // fallback is the fixed "view details" text.
                if (TextUtils.equals("00", dataBean.getTempletflg())) {
                    if (!StringUtils.isEmptyString(dataBean.getCourseintro())) {
                        shareSummary = dataBean.getCourseintro();
                    } else if (!StringUtils.isEmptyString(dataBean.getCoursepicdescribes())) {
                        Gson picDescribeGson = new Gson();
                        List<String> picDescribeList = picDescribeGson.fromJson(dataBean.getCoursepicdescribes(), new TypeToken<List<String>>() {
                        }.getType());
                        if (picDescribeList != null && picDescribeList.size() > 0) {
                            for (int index = 0; index < picDescribeList.size(); index++) {
                                if (!StringUtils.isEmptyString(picDescribeList.get(index))) {
                                    shareSummary = picDescribeList.get(index);
                                    break;
                                }
                            }
                        }
                    }
                } else if (!StringUtils.isEmptyString(StringUtils.delHTMLTag(dataBean.getSummary().replace("\u200b", "")))) {
                    shareSummary = StringUtils.delHTMLTag(dataBean.getSummary());
                } else if (!StringUtils.isEmptyString(dataBean.getPicdescribe())) {
                    Gson picDescribeGson = new Gson();
                    List<String> picDescribeList = picDescribeGson.fromJson(dataBean.getPicdescribe(), new TypeToken<List<String>>() {
                    }.getType());
                    if (picDescribeList != null && picDescribeList.size() > 0) {
                        for (int index = 0; index < picDescribeList.size(); index++) {
                            if (!StringUtils.isEmptyString(picDescribeList.get(index))) {
                                shareSummary = picDescribeList.get(index);
                                break;
                            }
                        }
                    }
                }
                shareBean.setContentText(shareSummary);

                // Image priority: first entry of the comma-separated content pictures, then the
                // single content picture, then the first course picture from JSON, then the org
                // logo, then this default.
                String picUrl = "http://static.example/matter/logo.jpg";
                String coursepicurls = dataBean.getCoursepicurls();
                Gson gson = new Gson();
                List<String> list = new ArrayList<>();
                try {
                    list = gson.fromJson(coursepicurls, new TypeToken<List<String>>() {
                    }.getType());
                } catch (JsonSyntaxException e) {
                }
                if (!StringUtils.isEmptyString(dataBean.getContentpicsurl())) {
                    // Only the part before the first comma is used; for example "a.jpg,b.jpg"
                    // gives "a.jpg".
                    picUrl = dataBean.getContentpicsurl().split(",")[0];
                } else if (!StringUtils.isEmptyString(dataBean.getContentpicurl())) {
                    picUrl = dataBean.getContentpicurl().split(",")[0];
                } else if (list != null && list.size() > 0) {
                    picUrl = list.get(0);
                } else if (!StringUtils.isEmptyString(dataBean.getLogo())) {
                    picUrl = dataBean.getLogo();
                }

                shareBean.setImageUrl(picUrl);
                shareBean.setTitle(dataBean.getTitle());

                String shareUrl = "";
                // Share URL priority: explicit share URL, then page URL, then link URL; all three
                // empty leaves "".
                if (!StringUtils.isEmptyString(dataBean.getShareurl())) {
                    shareUrl = dataBean.getShareurl();
                } else if (!StringUtils.isEmptyString(dataBean.getUrl())) {
                    shareUrl = dataBean.getUrl();
                } else if (!StringUtils.isEmptyString(dataBean.getLinkurl())) {
                    shareUrl = dataBean.getLinkurl();
                }
                if (shareUrl != null) {
                    shareUrl = shareUrl.concat("?tradplattype=yqx");
                }
                if (shareUrl.contains("html/sys/studyAppIntro.html")) {
                    shareUrl = shareUrl.concat("?information=01&orgname=" + (StringUtils.isEmptyString(dataBean.getOname()) ? "" : dataBean.getOname()));
                }
                shareBean.setUrl(shareUrl);
                shareBean.setTitleUrl(shareUrl);
                shareBean.setSiteUrl(shareUrl);
                shareOrgId = dataBean.getOrgid();
            }

            // The org id goes along with the content; for restricted items neither is built
            // because of the early toast branches.
            shareSDKHelper.campaignShare(this, shareBean, shareOrgId);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();

        // Stops the QR decode if it is still running so no dialog is built for a destroyed
        // activity.
        if (decodeCodeTask != null) {
            decodeCodeTask.cancel(true);
        }

        if (mWebView != null) {
            mWebView.removeAllViews();
            mWebView.destroy();
        }
    }

    /**
     * Dialog items arrive as their label text, so each case must match the strings that build the
     * dialog lists exactly. After any item, the more-options dialog is dismissed when one exists.
     */
    @Override
    public void onClick(int pos, String item) {
        switch (item) {
            case "分享":
                doShare();
                break;
            case "再次编辑":
                Intent intent;
                // This path maps only template "00" to the campaign editor and every other flag to
                // the news editor; doClickReEdit also sends "02" to the template editor.
                if (TextUtils.equals("00", dataBean.getTempletflg())) {
                    intent = new Intent(this, ReEditCampaignActivity.class);
                } else {
                    intent = new Intent(this, ReEditNewsActivity.class);
                }
                intent.putExtra("arg_reedit_campaign_data_bean", dataBean);
                startActivityForResult(intent, RequestCode.CAMPAIGN_PUBLISHED_CODE);
                break;
            case "活动二维码":
                Intent intent1 = new Intent(this, CampaignPosterActivity.class);
                CampaignPosterBean bean = new CampaignPosterBean();
                bean.setShareUrl(dataBean.getShareurl());
                bean.setOrgLogo(dataBean.getLogo());
                bean.setOrgName(dataBean.getOname());
                bean.setTitle(dataBean.getTitle());
                bean.setBeginTime(dataBean.getCreatetime());
                bean.setEndTime(dataBean.getEndtime());
                bean.setAddress(dataBean.getAddress());
                bean.setPhone(dataBean.getCtphone());
                intent1.putExtra("arg_cam_poster_data_bean", bean);
                startActivity(intent1);
                break;
            case "收藏":
            case "取消收藏":
                // Both labels send the current collectFlg; collectSuccess flips the local flag
                // once the presenter reports success.
                presenter.collect(mIvMore, UserRepository.getInstance().getAuthId(),
                        dataBean.getNid(), dataBean.getCreateuid(), "02", collectFlg);
                break;
            case "举报":
                Intent intent2 = new Intent(this, ReportActivity.class);
                intent2.putExtra("type", "02");
                intent2.putExtra("id", dataBean.getNid());
                startActivity(intent2);
                break;
            case "识别图中二维码":
                // A result containing "http" is treated as a URL. The org-detail page pattern
                // opens the main page of this campaign's organisation, not an id read from the
                // code. Other URLs open in CommonH5Activity with openWhere and type appended using
                // "?" or "&" as needed.
                if (decodeResult.contains("http")) {
                    if (decodeResult.contains("http://www.app.example/jsp/webh5/app_mapOrgDetails.jsp?")) {
                        new OrgMainPageBiz(this).go2OrgMainPage(dataBean.getOrgid(), "", "");
                    } else {
                        Intent commonH5Intent = new Intent(this, CommonH5Activity.class);
                        commonH5Intent.putExtra("common_title", "识别二维码");
                        if (decodeResult.contains("?")) {
                            commonH5Intent.putExtra("common_load_url", decodeResult.concat("&").concat("openWhere=02").concat("&").concat("type=01"));

                        } else {
                            commonH5Intent.putExtra("common_load_url", decodeResult.concat("?").concat("openWhere=02").concat("&").concat("type=01"));
                        }
                        commonH5Intent.putExtra("need_share", "01");
                        startActivity(commonH5Intent);
                    }
                } else {
                    // A decoded text that is not a URL is only shown in a toast.
                    ToastUtil.toastCenter(this, "解析结果：" + decodeResult);
                }
                if (!isFinishing() && mDecodeDialog != null) {
                    mDecodeDialog.dismiss();
                }
                break;
            case "保存图片":
                // Results of the download come back through showPbLoading, update, downloadSuccess
                // and downloadFail on this activity.
                DownloadFilePresenter presenter = new DownloadFilePresenter(this, this, (Application) MyApplication.getContext());
                presenter.downloadFile(longClickImageUrl, saveType);
                break;
        }
        if (!isFinishing() && mMoreOptionsDialog != null) {
            mMoreOptionsDialog.dismiss();
        }
    }

    /**
     * Same content rules as doShare but returns the bean instead of sharing. It returns null when
     * visibility is "01" or "02", so callers must accept a null bean.
     */
    private ShareBean getShareBean() {
        ShareBean shareBean = null;
        if (TextUtils.equals("01", dataBean.getShowpeople())) {

        } else if (TextUtils.equals("02", dataBean.getShowpeople())) {

        } else {
            String shareOrgId = "";
            //分享的内容传递
            shareBean = new ShareBean();
            if (dataBean instanceof InformationBean.DataBean) {
                String shareSummary = "点击查看详情";

                if (TextUtils.equals("00", dataBean.getTempletflg())) {
                    if (!StringUtils.isEmptyString(dataBean.getCourseintro())) {
                        shareSummary = dataBean.getCourseintro();
                    } else if (!StringUtils.isEmptyString(dataBean.getCoursepicdescribes())) {
                        Gson picDescribeGson = new Gson();
                        List<String> picDescribeList = picDescribeGson.fromJson(dataBean.getCoursepicdescribes(), new TypeToken<List<String>>() {
                        }.getType());
                        if (picDescribeList != null && picDescribeList.size() > 0) {
                            for (int index = 0; index < picDescribeList.size(); index++) {
                                if (!StringUtils.isEmptyString(picDescribeList.get(index))) {
                                    shareSummary = picDescribeList.get(index);
                                    break;
                                }
                            }
                        }
                    }
                } else if (!StringUtils.isEmptyString(StringUtils.delHTMLTag(dataBean.getSummary().replace("\u200b", "")))) {
                    shareSummary = StringUtils.delHTMLTag(dataBean.getSummary());
                } else if (!StringUtils.isEmptyString(dataBean.getPicdescribe())) {
                    Gson picDescribeGson = new Gson();
                    List<String> picDescribeList = picDescribeGson.fromJson(dataBean.getPicdescribe(), new TypeToken<List<String>>() {
                    }.getType());
                    if (picDescribeList != null && picDescribeList.size() > 0) {
                        for (int index = 0; index < picDescribeList.size(); index++) {
                            if (!StringUtils.isEmptyString(picDescribeList.get(index))) {
                                shareSummary = picDescribeList.get(index);
                                break;
                            }
                        }
                    }
                }
                shareBean.setContentText(shareSummary);

                String picUrl = "http://static.example/matter/logo.jpg";
                String coursepicurls = dataBean.getCoursepicurls();
                Gson gson = new Gson();
                List<String> list = new ArrayList<>();
                try {
                    list = gson.fromJson(coursepicurls, new TypeToken<List<String>>() {
                    }.getType());
                } catch (JsonSyntaxException e) {
                }
                if (!StringUtils.isEmptyString(dataBean.getContentpicsurl())) {
                    picUrl = dataBean.getContentpicsurl().split(",")[0];
                } else if (!StringUtils.isEmptyString(dataBean.getContentpicurl())) {
                    picUrl = dataBean.getContentpicurl().split(",")[0];
                } else if (list != null && list.size() > 0) {
                    picUrl = list.get(0);
                } else if (!StringUtils.isEmptyString(dataBean.getLogo())) {
                    picUrl = dataBean.getLogo();
                }

                shareBean.setImageUrl(picUrl);
                shareBean.setTitle(dataBean.getTitle());

                String shareUrl = "";
                if (!StringUtils.isEmptyString(dataBean.getShareurl())) {
                    shareUrl = dataBean.getShareurl();
                } else if (!StringUtils.isEmptyString(dataBean.getUrl())) {
                    shareUrl = dataBean.getUrl();
                } else if (!StringUtils.isEmptyString(dataBean.getLinkurl())) {
                    shareUrl = dataBean.getLinkurl();
                }
                if (shareUrl != null) {
                    // Adds the platform flag with "?" or "&" as needed, so "page" becomes
                    // "page?tradplattype=yqx" and "page?id=5" becomes
                    // "page?id=5&tradplattype=yqx".
                    shareUrl = shareUrl.concat((shareUrl.contains("?") ? "&" : "?") + "tradplattype=yqx");
                }
                if (shareUrl.contains("html/sys/studyAppIntro.html")) {
                    // The app intro page gets information and the raw, unencoded org name, or an
                    // empty name when there is none.
                    shareUrl = shareUrl.concat("&information=01&orgname=" + (StringUtils.isEmptyString(dataBean.getOname()) ? "" : dataBean.getOname()));
                }
                shareBean.setUrl(shareUrl);
                shareBean.setTitleUrl(shareUrl);
                shareBean.setSiteUrl(shareUrl);
                shareOrgId = dataBean.getOrgid();
            }
        }
        return shareBean;
    }

    /**
     * UpdateShopCollectionEvent is always posted. The flag then flips "00" to "01" (collected) or
     * "01" to "00" (removed), each posting a CollectEvent with newsPosition. When the flag is null
     * or another value, neither branch runs.
     */
    @Override
    public void collectSuccess() {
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
    public void collectFail(String reason) {
        ToastUtil.toastCenter(this, reason);
    }

    /**
     * Event handler: a comment-count update rewrites the counter label, and a re-edit event closes
     * this page, whose content is then out of date.
     */
    @Subscribe
    public void refresh(BaseEvent event) {
        if (event instanceof UpdateInfoComNumEvent) {
            mTvCommentNum.setText("问 · " + ((UpdateInfoComNumEvent) event).getNum());
        }
        if (event instanceof ReEditNewsCampaignEvent) {
            finish();
        }
    }

    /**
     * Message 0 carries the long-pressed image URL from JsInterface and starts loading it on the
     * main thread. The message is ignored once the weakly held activity is gone.
     */
    private class MyHandler extends Handler {
        private final WeakReference<CampaignTempletDetailActivity> mActivity;

        private MyHandler(CampaignTempletDetailActivity activity) {
            mActivity = new WeakReference<CampaignTempletDetailActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final CampaignTempletDetailActivity activity = mActivity.get();

            if (activity != null) {
                switch (msg.what) {
                    case 0:
                        loadImageToBitmap((String) msg.obj);
                        break;
                }
            }
        }
    }

    /**
     * The HUD is created lazily on the first show request; a hide request before any show does
     * nothing. Any open decode dialog is dismissed first so the HUD is not covered.
     */
    @Override
    public void showPbLoading(boolean isShow) {
        if (!isFinishing()) {
            if (mDecodeDialog != null && mDecodeDialog.isShowing()) {
                mDecodeDialog.dismiss();
            }

            if (mProgressHUD == null) {
                if (isShow) {
                    mProgressHUD = KProgressHUD.create(this);
                    mProgressHUD.show();
                }
            } else {
                if (isShow) {
                    mProgressHUD.show();
                } else {
                    mProgressHUD.dismiss();
                }
            }
        }
    }

    /**
     * Progress is only logged; no progress UI is updated.
     */
    @Override
    public void update(long progress, long total) {
        if (!isFinishing()) {
            Debug.log(TAG, "total:" + progress + ", loaded:" + total);
        }
    }

    @Override
    public void downloadSuccess() {
        if (!isFinishing()) {
            ToastUtil.toastCenter(this, "保存成功");
        }
    }

    @Override
    public void downloadFail(String reason) {
        // Failures close the decode dialog if it is still open and show a retry toast; the reason
        // itself goes only to the log.
        if (!isFinishing()) {
            if (mDecodeDialog != null && mDecodeDialog.isShowing()) {
                mDecodeDialog.dismiss();
            }

            Debug.log(TAG, "downloadFail:" + reason);
            ToastUtil.toastCenter(this, "保存失败，请重试！");
        }
    }

    @Override
    public void onClickReEdit() {
        doClickReEdit(true);
    }

    /**
     * Chooses the editor by template flag: "00" campaign editor, "02" template editor, anything
     * else news editor. A successful result with CAMPAIGN_PUBLISHED_CODE makes onActivityResult
     * close this page.
     */
    private void doClickReEdit(boolean isReEdit) {
        Intent intent;
        if (TextUtils.equals("00", dataBean.getTempletflg())) {
            intent = new Intent(this, ReEditCampaignActivity.class);
        } else if (TextUtils.equals("02", dataBean.getTempletflg())) {
            intent = new Intent(this, ReEditCampaignTemplateActivity.class);
        } else {
            intent = new Intent(this, ReEditNewsActivity.class);
        }
        intent.putExtra("arg_flag_re_edit", isReEdit);
        intent.putExtra("arg_reedit_campaign_data_bean", dataBean);
        startActivityForResult(intent, RequestCode.CAMPAIGN_PUBLISHED_CODE);
    }

    @Override
    public void onClickCopyEdit() {
        Intent intent = new Intent(this, RichEditorActivity.class);
        intent.putExtra("copy_edit", true);
        intent.putExtra("post_flag", 1);
        intent.putExtra(LINK_URL, dataBean.getLinkurl());
        intent.putExtra(SUMMARY, dataBean.getSummary());
        intent.putExtra(TITLE, dataBean.getTitle());
        intent.putExtra(PAY_METHOD, dataBean.getPaymethod());
        intent.putExtra(MONEY, String.valueOf(dataBean.getMoney()));
        intent.putExtra(STUDENT_NUM, dataBean.getStudentnum());
        intent.putExtra(END_TIME, dataBean.getEndtime());
        intent.putExtra(PHONE, dataBean.getCtphone());

        startActivity(intent);
    }

    @Override
    public void onClickDelete() {
        ToastUtil.toastCenter(this, "敬请期待");
    }

    @Override
    public void onClickFav(String collectFlg) {
        presenter.collect(mTvTitle, UserRepository.getInstance().getAuthId(),
                dataBean.getNid(), dataBean.getCreateuid(), "02", collectFlg);
    }

    @Override
    public void onClickReport() {
        Intent intent2 = new Intent(this, ReportActivity.class);
        intent2.putExtra("type", "02");
        intent2.putExtra("id", dataBean.getNid());
        startActivity(intent2);
    }

    @Override
    public void onClickQrCode() {
        Intent intent1 = new Intent(this, CampaignPosterActivity.class);
        CampaignPosterBean bean = new CampaignPosterBean();
        bean.setShareUrl(dataBean.getShareurl());
        bean.setOrgLogo(dataBean.getLogo());
        bean.setOrgName(dataBean.getOname());
        bean.setTitle(dataBean.getTitle());
        bean.setBeginTime(dataBean.getCreatetime());
        bean.setEndTime(dataBean.getEndtime());
        bean.setAddress(dataBean.getAddress());
        bean.setPhone(dataBean.getCtphone());
        intent1.putExtra("arg_cam_poster_data_bean", bean);
        startActivity(intent1);
    }

    @Override
    public void onCopyLink() {
    }

    private void doReEdit(boolean isReEdit) {
        Intent intent;
        if (TextUtils.equals("00", dataBean.getTempletflg())) {
            intent = new Intent(this, ReEditCampaignActivity.class);
        } else if (TextUtils.equals("02", dataBean.getTempletflg())) {
            intent = new Intent(this, ReEditCampaignTemplateActivity.class);
        } else{
            intent = new Intent(this, ReEditNewsActivity.class);
        }
        intent.putExtra("arg_flag_re_edit", isReEdit);
        intent.putExtra("arg_reedit_campaign_data_bean", dataBean);
        startActivityForResult(intent, RequestCode.CAMPAIGN_PUBLISHED_CODE);
    }

    /**
     * Methods called from page scripts through the "android" name; they run on a WebView thread,
     * not the main thread.
     */
    public class JsInterface {

        @JavascriptInterface
        public void onImageClick(String src, String data) {
            ArrayList<String> photos = new ArrayList<>(1);
            photos.add(src);
            Intent photoIntent = new Intent(CampaignTempletDetailActivity.this, PhotoBrowserActivity.class);
            photoIntent.putExtra("position", 0);
            photoIntent.putStringArrayListExtra("list", photos);
            startActivity(photoIntent);
        }

        @JavascriptInterface
        public void onImageLongClick(String currentImageUrl, String allImgUrls) {
            Message message = new Message();
            message.obj = currentImageUrl;
            message.what = 0;
            mHandler.sendMessage(message);
        }

        @JavascriptInterface
        public void goToOrgMainPage(String data, String orgName) {
            OrgMainPageBiz orgMainPageBiz = new OrgMainPageBiz(CampaignTempletDetailActivity.this);
            orgMainPageBiz.go2OrgMainPage(CampaignTempletDetailActivity.this.dataBean.getOrgid(), "", "");
        }
    }

    /**
     * Stores the URL for a later save, loads it as a bitmap with Glide, then decodes it with a new
     * DecodeCodeTask.
     */
    private void loadImageToBitmap(String url) {
        longClickImageUrl = url;
        Glide.with(this)
                .load(url).asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
                        decodeCodeTask = new DecodeCodeTask(CampaignTempletDetailActivity.this, bitmap);
                        // Runs on the shared thread pool instead of AsyncTask's default serial
                        // executor, so decoding does not wait behind other queued tasks.
                        decodeCodeTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    }
                });
    }
}
