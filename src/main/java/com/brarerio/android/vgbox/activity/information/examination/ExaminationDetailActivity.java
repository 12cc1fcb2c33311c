/*
 * Shows one daily-question item: the page URL from the intent is loaded into a WebView, and a
 * bottom bar offers praise, collect, comment, report and share using ids from a data bean passed
 * in the same intent. onCreate runs getIntentData, initData, initView and initWebView in that
 * order, because each reads fields the one before it set. The page calls back through JsInterface.
 * A long-pressed image goes through MyHandler to Glide, then to a background QR decode, then to a
 * drop-up menu that either passes on the decoded text or downloads the image through
 * DownloadFilePresenter. Praise and favorite state live in "00"/"01" flag fields that are flipped
 * only when the matching request succeeds.
 */
package com.brarerio.android.vgbox.activity.information.examination;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.comment.CommentActivity;
import com.brarerio.android.vgbox.activity.information.InfoDetailContact;
import com.brarerio.android.vgbox.activity.information.InfoDetailPresenter;
import com.brarerio.android.vgbox.activity.information.ReportActivity;
import com.brarerio.android.vgbox.activity.photo_browser.PhotoBrowserActivity;
import com.brarerio.android.vgbox.activity.shopdetail.OrgMainPageBiz;
import com.brarerio.android.vgbox.bean.LittleQuestionStuListBean;
import com.brarerio.android.vgbox.bean.UpdateShopCollectionEvent;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.BaseEvent;
import com.brarerio.android.vgbox.event.CollectEvent;
import com.brarerio.android.vgbox.event.UpdateInfoComNumEvent;
import com.brarerio.android.vgbox.fragment.attend.versioncontrol.DownloadFileContact;
import com.brarerio.android.vgbox.fragment.attend.versioncontrol.DownloadFilePresenter;
import com.brarerio.android.vgbox.presentation.news.NewsShareDialog;
import com.brarerio.android.vgbox.shareapi.ShareBean;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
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
 * Acts as the view for three callback contracts: collect results from InfoDetailPresenter, item
 * taps from DropUpListDialog, and progress and outcome from DownloadFilePresenter.
 */
public class ExaminationDetailActivity extends BaseActivity implements InfoDetailContact.IInfoDetailView, DropUpListDialog.DialogItemClickListener, DownloadFileContact.IDownloadFileView {

    /**
     * Intent extra keys: CONTENT_URL carries the page loaded into the WebView, and DATABEAN
     * carries a serializable LittleQuestionStuListBean.DataBean that supplies every id used by the
     * bottom bar.
     */
    public static final String CONTENT_URL="content_url";
    public static final String DATABEAN="databean";
    @BindView(R.id.bottom)
    LinearLayout bottomLayout;
    @BindView(R.id.webView)
    WebView mWebView;

    @BindView(R.id.img_back)
    ImageView mImgBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    /**
     * Replaced by a new dialog on each decode; dismissed from onClick, showPbLoading and
     * downloadFail.
     */
    private DropUpListDialog mDecodeDialog;
    private DecodeCodeTask decodeCodeTask;
    /**
     * Set only when the QR decode produced non-empty text, and read when the user picks the QR
     * option.
     */
    private String decodeResult;
    /**
     * Set before the image is decoded, so "save image" downloads the same URL that was
     * long-pressed.
     */
    private String longPressImageUrl;
    private KProgressHUD mProgressHUD;
    private InfoDetailPresenter presenter;
    String contentUrl="";

    private LittleQuestionStuListBean.DataBean examinationDataBean;
    /**
     * "01" means on, which selects the highlighted icons in initView, and "00" means off. Both
     * flags stay null when no data bean was passed.
     */
    String favoriteFlag;
    String praiseFlag;
    String title;
    String newsType;
    int collectId;
    String createUid;
    String orgId;

    /**
     * Read once by initView. A value above zero shows the comment count badge.
     */
    int commentNum;

    String reservedText;
    String reservedNote;

    private NewsShareDialog newsShareDialog;

    @BindView(R.id.pb)
    ProgressBar pb;

    @BindView(R.id.collect)
    ImageButton imgCollect;
    @BindView(R.id.finger)
    ImageButton imgPrise;
    @BindView(R.id.report)
    ImageButton imgReport;
    @BindView(R.id.share)
    ImageButton imgShare;
    @BindView(R.id.lt_net_error)
    LinearLayout ltNetError;
    @BindView(R.id.news)
    TextView tvCommentNum;
    private String type;

    /**
     * Carries long-press image URLs from the JavaScript bridge onto the main thread. It is created
     * with the activity, so it is bound to the main looper.
     */
    private MyHandler mHandler = new MyHandler(this);//创建对应的handler对象内容

    /**
     * Reaches the activity only through a WeakReference and drops the message once that reference
     * is cleared.
     */
    private class MyHandler extends Handler {
        private final WeakReference<ExaminationDetailActivity> mActivity;

        private MyHandler(ExaminationDetailActivity activity) {
            mActivity = new WeakReference<ExaminationDetailActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ExaminationDetailActivity activity = mActivity.get();
            if (activity != null) {
                // mActivity 不为空时才真正去处理
                if (msg.what == 0) {
                    String imageUrl = (String) msg.obj;
                    loadImageToBitmap(imageUrl);
                }
            }
        }
    }
    /**
     * Passed unchanged as the second argument of downloadFile when the user saves an image.
     */
    private String saveType = "00";

    /**
     * One handler serves the header and the bottom bar. Most branches return early without a data
     * bean, because all the ids they send come from it.
     */
    @OnClick({R.id.report, R.id.img_back, R.id.rl_comment, R.id.collect, R.id.share, R.id.tv_save,R.id.finger})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.finger:
                // newsId and createUid are set only in initData, so they are null when the intent
                // carried no bean.
                if (examinationDataBean == null || createUid == null || newsId == null) {
                    return;
                }
                // Disabled while the request is in flight to block repeat taps; both callbacks
                // enable it again.
                imgPrise.setEnabled(false);
                // Sends the current praiseFlag. On success ChangePraise flips it, so the next tap
                // sends the new state.
                presenter.addNewsPrise(praiseFlag, newsId, "06", createUid,orgId, new InfoDetailPresenter.IPraiseCallback() {
                    @Override
                    public void onPraiseSuccess() {
                        ChangePraise();
                        imgPrise.setEnabled(true);
                    }

                    @Override
                    public void onPraisefailed(String message) {
                        imgPrise.setEnabled(true);
                        ToastUtil.toastCenter(ExaminationDetailActivity.this,""+message);
                    }
                });
                break;
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.tv_save:
                // This button is visible only when the intent type is "01" (see initView).
                if (null == orgId) {
                    Debug.log(TAG, "orgid ==null");
                } else {
                    Intent i = new Intent(this,ExaminationHistoryActivity.class);
                    i.putExtra("orgid", orgId);
                    startActivity(i);
                }
                break;
            case R.id.rl_comment:
                if (examinationDataBean == null) {
                    return;
                }
                Intent intent2 = new Intent(this, CommentActivity.class);
                intent2.putExtra("newid", examinationDataBean.getId());
                // "02" is the same news type code that initData stores in newsType.
                intent2.putExtra("newstype", "02");
                intent2.putExtra("touid", examinationDataBean.getCreateuid());
                intent2.putExtra("orgid", examinationDataBean.getOrgid());
                startActivity(intent2);
                break;
            case R.id.collect:
                if(examinationDataBean == null || createUid == null || newsId == null) {
                    return;
                }
                // The result comes back through collectSuccess or collectFail, which flip
                // favoriteFlag.
                presenter.collect(imgCollect, UserRepository.getInstance().getAuthId(), newsId, createUid, "09",favoriteFlag);
                break;
            case R.id.report:
                if (examinationDataBean == null) {
                    return;
                }
                Intent intent = new Intent(this, ReportActivity.class);
                intent.putExtra("type", "02");
                intent.putExtra("id", examinationDataBean.getId());
                startActivity(intent);
                break;
            case R.id.share:
                if (examinationDataBean == null) {
                    return;
                }
                ShareBean bean = new ShareBean();
                bean.setContentText("点击查看每日一题");
                String logo = examinationDataBean.getLogo();
                String image = examinationDataBean.getLogo();
                // Uses the first comma-separated logo entry: a logo of "a.jpg,b.jpg" gives
                // "a.jpg". Since image starts out equal to logo, an empty logo always falls
                // through to the default image.
                if(!StringUtils.isEmptyString(logo)){
                    image = logo.split(",")[0];
                }else if(StringUtils.isEmptyString(image)){
                    image = "http://static.media-host.example/matter/logoWE17.jpg";
                }
                bean.setImageUrl(image);
                // The share title is the question title followed by the organisation name in
                // parentheses.
                bean.setTitle(examinationDataBean.getTitle()+"("+examinationDataBean.getOname()+")");
                String url = "https://www.share-host.example/jsp/webh5/dailyQuestion.jsp?" + "nid=" + newsId;
                bean.setUrl(url);
                bean.setTitleUrl(url);
                // Kept in a field so onResume can clear its loading state when the user returns
                // from the share target.
                newsShareDialog = NewsShareDialog.newInstance(bean);
                newsShareDialog.show(getSupportFragmentManager(), "ExaminationDetailDialog");
                break;

        }
    }

    private void getIntentData(){
        Intent intent = getIntent();
        contentUrl= intent.getStringExtra(CONTENT_URL);
        examinationDataBean = (LittleQuestionStuListBean.DataBean) intent.getSerializableExtra(DATABEAN);
        // Read from Intent.getType(), the intent's MIME type slot rather than an extra; "01"
        // enables the "see more" history button.
        type = intent.getType();

    }

    private void initData() {
        // Without a bean, title and both flags stay null and no ids are set. The presenter is
        // still created.
        if(examinationDataBean!=null){
            // Falls back to the daily-question label when the bean has no title.
            title = examinationDataBean.getTitle()==null?"每日一题":examinationDataBean.getTitle();
            favoriteFlag = examinationDataBean.getFavoriteflg();
            praiseFlag = examinationDataBean.getPraiseflg();
            newsType = "02";
            newsId = examinationDataBean.getId();
            createUid = examinationDataBean.getCreateuid();
            orgId = examinationDataBean.getOrgid();
        }
        presenter = new InfoDetailPresenter(this);
    }

    private void initView() {
        // The title view is hidden even though its text is filled in below.
        mTitle.setVisibility(View.GONE);
        if (!StringUtils.isEmptyString(title))
            mTitle.setText(title);
        if("01".equals(type)){
            mTvSave.setVisibility(View.VISIBLE);
            mTvSave.setText("查看更多");
        }else{
            mTvSave.setVisibility(View.GONE);
        }
        if(commentNum>0){
            tvCommentNum.setVisibility(View.VISIBLE);
            tvCommentNum.setText(commentNum+"");
        }else{
            tvCommentNum.setVisibility(View.GONE);
        }
        // Any value other than "01", null included, shows the unselected icon.
        imgPrise.setImageResource("01".equals(praiseFlag)?R.mipmap.support_information_y:R.mipmap.support_information);
        imgCollect.setImageResource("01".equals(favoriteFlag)?R.mipmap.collect_information_y:R.mipmap.collect_information);
    }

    /**
     * 加载webView
     */

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void initWebView() {

        // JavaScript is needed because the page reports its status through alert() and calls the
        // "android" bridge.
        WebSettings webSettings = mWebView.getSettings();

        webSettings.setLoadWithOverviewMode(true);//设置WebView是否使用预览模式加载界面
        webSettings.setUseWideViewPort(true);//设置webView推荐使用的窗口
        webSettings.setJavaScriptEnabled(true); // 设置执行Javascript
        // Exposes JsInterface to page scripts as window.android; only its @JavascriptInterface
        // methods can be called.
        mWebView.addJavascriptInterface(new ExaminationDetailActivity.JsInterface(), "android");
        webSettings.setSaveFormData(false); // 不保存表单数据
        webSettings.setBuiltInZoomControls(true);// 设置显示缩放按钮
        webSettings.setSavePassword(false); // 不保存密码
        webSettings.setSupportZoom(false);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setPluginState(WebSettings.PluginState.ON);//启动flash视频
        webSettings.setDisplayZoomControls(false);
        mWebView.setWebChromeClient(new WebChromeClient());

        // LOAD_DEFAULT uses the cache according to the HTTP cache headers. DOM storage is turned
        // on for page scripts that need it.
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true);
        mWebView.setHorizontalScrollBarEnabled(false);//禁止水平滚动条
        mWebView.setVerticalScrollBarEnabled(false);//禁止纵向滚动条
        webSettings.setTextZoom(100);//文字大小

        // The progress bar is shown on page start and hidden on finish, and is also hidden by the
        // alert handler below.
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                pb.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }


            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                pb.setVisibility(View.VISIBLE);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Hands tel: links to the dialer using the text after the last colon, so
                // "tel:12345" dials "12345". Returning true keeps the WebView from loading the
                // link.
                if (url.startsWith("tel:")) {//在拨号界面显示
                    String telNumber = url.substring(url.lastIndexOf(":") + 1);
                    CommonUtil.doCallPhone(telNumber, ExaminationDetailActivity.this);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);


            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {

                super.onReceivedHttpError(view, request, errorResponse);

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // The request-based overload forwards to the string overload, so tel: handling
                // applies on both callback paths.
                return shouldOverrideUrlLoading(view, request.getUrl().toString());
            }


        });
        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public Bitmap getDefaultVideoPoster() {
                return super.getDefaultVideoPoster();

            }

            // 页面通过alert返回状态：01成功，02加载失败，03后台错误
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {

                // Any non-null message hides the progress bar, including codes other than the
                // three listed above.
                Debug.log(TAG, "message：" + message);
                if (message != null) {
                    if ("01".equals(message)) {
                        view.setVisibility(View.VISIBLE);
                        Debug.log(TAG, "title：" + view.getTitle());

                    } else if ("02".equals(message)) {
                        ToastUtil.loadFialTip(ExaminationDetailActivity.this, "加载失败");
                    } else if ("03".equals(message)) {
                        ToastUtil.loadFialTip(ExaminationDetailActivity.this, "后台错误");
                    }
                    pb.setVisibility(View.GONE);
                }
                Debug.log("message======", message);
                // Cancelling the result and returning true means no native alert dialog is shown
                // and the script's alert() call returns at once.
                result.cancel();

                return true;

            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {

                // newProgress runs from 0 to 100 and drives the bar directly.
                ExaminationDetailActivity.this.pb.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);

            }
        });
        // Loaded only after both clients are installed, so the first page's start, progress and
        // alert callbacks are caught.
        mWebView.loadUrl(contentUrl);
        // The back key first steps back through WebView history. Returning false once there is no
        // history lets the activity handle back. Only ACTION_DOWN is checked, so the matching
        // key-up is not consumed.
        mWebView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
                        mWebView.goBack();
                        return true;
                    }
                }
                return false;
            }
        });
    }




    /**
     * 将图片加载为Bitmap，并在后台识别其中的二维码
     */
    private void loadImageToBitmap(String imgUrl) {
        longPressImageUrl = imgUrl;

        // Glide decodes the URL to a Bitmap and delivers it in onResourceReady on the main thread,
        // which then starts the QR decode.
        Glide.with(this).load(imgUrl).asBitmap().into(new SimpleTarget<Bitmap>() {


            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                decodeCodeTask = new DecodeCodeTask(ExaminationDetailActivity.this, resource);
                // Uses the shared thread pool rather than AsyncTask's default serial executor, so
                // the decode is not queued behind other tasks.
                decodeCodeTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });
    }

    @Override
    public void collectSuccess() {
        // Posted on every success, before the flag is checked.
        EventBus.getDefault().post(new UpdateShopCollectionEvent());
        // Toggles from the old value: "00" becomes "01" and collect is announced, "01" becomes
        // "00" and uncollect is announced. A null flag changes nothing and shows no toast.
        if ("00".equals(favoriteFlag)) {
            favoriteFlag = "01";
            imgCollect.setImageResource(R.mipmap.collect_information_y);
            ToastUtil.toastCenter(this, "已收藏");
            EventBus.getDefault().post(new CollectEvent(collectId, true, newsType));
        } else if ("01".equals(favoriteFlag)) {
            favoriteFlag = "00";
            imgCollect.setImageResource(R.mipmap.collect_information);
            ToastUtil.toastCenter(this, "取消收藏");
            EventBus.getDefault().post(new CollectEvent(collectId, false, newsType));
        }
    }

    /**
     * Only "00" turns praise on; any other value, null included, becomes "00".
     */
    private void ChangePraise() {
        if ("00".equals(praiseFlag)) {
            praiseFlag= "01";
            imgPrise.setImageResource(R.mipmap.support_information_y);
        } else {
            praiseFlag = "00";
            imgPrise.setImageResource(R.mipmap.support_information);
        }
    }

    @Override
    public void collectFail(String message) {
        ToastUtil.toastCenter(this, message);
    }

    String newsId;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examination_info_detail);
        ButterKnife.bind(this);
        getIntentData();
        initData();
        initView();
        initWebView();
    }



    /**
     * Decodes the QR code from the long-pressed bitmap in the background, then builds the action
     * menu on the main thread.
     */
    private class DecodeCodeTask extends WeakAsyncTask<Void, Void, String, ExaminationDetailActivity> {

        private Bitmap bitmap;

        public DecodeCodeTask(ExaminationDetailActivity activity, Bitmap bitmap) {
            super(activity);
            this.bitmap = bitmap;
        }

        @Override
        protected String runInBackground(ExaminationDetailActivity activity, Void... params) {
            return QRCodeDecoder.syncDecodeQRCode(bitmap);
        }

        @Override
        protected void onTargetPostExecute(ExaminationDetailActivity activity, String result) {
            // Nothing is shown if the activity is finishing, so no dialog is attached to a closing
            // window.
            if (activity.isFinishing()) {
                return;
            }
            super.onTargetPostExecute(activity, result);
            // "Save image" is always offered. The QR option is added only when the decode returned
            // non-empty text, and that text is stored for onClick.
            List<String> list = new ArrayList<>();
            list.add("保存图片");
            mDecodeDialog = new DropUpListDialog(ExaminationDetailActivity.this, R.style.transdialog);
            if (!StringUtils.isEmptyString(result)) {
                decodeResult = result;
                list.add("识别图中二维码");

            }
            // An empty icon array is passed, so the items have no icons.
            mDecodeDialog.addViews(list, new int[]{});
            mDecodeDialog.setTvTitle("更多操作");
            mDecodeDialog.setDialogItemClickListener(ExaminationDetailActivity.this);
            mDecodeDialog.show();
        }

    }

    @Override
    public void onClick(int position, String tag) {
        // Matches on the item label, so these strings must stay identical to the ones
        // DecodeCodeTask adds.
        switch (tag) {
            case "识别图中二维码":
                // Passes the decoded text together with the organisation id from the data bean,
                // then closes the menu.
                CommonUtil.identifyQRCode(this, decodeResult, examinationDataBean.getOrgid());
                if (!isFinishing() && mDecodeDialog != null) {
                    mDecodeDialog.dismiss();
                }
                break;
            case "保存图片":
                // Progress and outcome come back through showPbLoading, update, downloadSuccess
                // and downloadFail; showPbLoading closes the menu.
                new DownloadFilePresenter(this, this, (Application) MyApplication.getContext()).downloadFile(longPressImageUrl, saveType, "pic");
                break;
            default:
                break;
        }
    }

    @Override
    public void showPbLoading(boolean showLoading) {
        if (isFinishing()) {
            return;
        }
        // The action menu is closed before the HUD appears, for both show and hide calls.
        if (mDecodeDialog != null && mDecodeDialog.isShowing()) {
            mDecodeDialog.dismiss();
        }
        // The HUD is created lazily on the first show request. A hide request before that does
        // nothing.
        if (mProgressHUD == null) {
            if (showLoading) {
                mProgressHUD = HUDUtils.create(this);
                mProgressHUD.show();
            }
        } else {
            if (showLoading) {
                mProgressHUD.show();
            } else {
                mProgressHUD.dismiss();
            }
        }
    }

    @Override
    public void downloadSuccess() {
        if (isFinishing()) {
            return;
        }
        ToastUtil.toastCenter(this, "保存成功");
    }

    @Override
    public void downloadFail(String errMsg) {
        if (isFinishing()) {
            return;
        }
        if (mDecodeDialog != null && mDecodeDialog.isShowing()) {
            mDecodeDialog.dismiss();
        }
        Debug.log(TAG, "downloadFail:" + errMsg);
        ToastUtil.toastCenter(this, "保存失败，请重试！");
    }

    @Override
    public void update(long total, long loaded) {
        // Progress is only logged; the HUD is the only progress shown on screen.
        if (isFinishing()) {
            return;
        }
        Debug.log(TAG, "total:" + total + ", loaded:" + loaded);
    }

    /**
     * Methods the page can call as window.android.* from script.
     */
    public class JsInterface {
        @JavascriptInterface
        public void openOrgDetail(final String url, final String oid) {
            // Both organisation callbacks ignore url and open the organisation main page by oid
            // alone.
            OrgMainPageBiz b = new OrgMainPageBiz(ExaminationDetailActivity.this);
            b.go2OrgMainPage(oid, "", "");
        }

        @JavascriptInterface
        public void goToOrgMainPage(final String url, final String oid) {
            OrgMainPageBiz b = new OrgMainPageBiz(ExaminationDetailActivity.this);
            b.go2OrgMainPage(oid, "", "");
        }


        @JavascriptInterface
        public void onImageClick(String imgs, String position) {
            // Opens the photo browser with a one-item list at index 0; the page's position string
            // is not used.
            ArrayList<String> list = new ArrayList<>(1);
            list.add(imgs);
            Intent intent= new Intent(ExaminationDetailActivity.this, PhotoBrowserActivity.class);
            intent.putExtra("position", 0);
            intent.putStringArrayListExtra("list", list);
            startActivity(intent);
        }

        @JavascriptInterface
        public void onImageLongClick(String imgs, String position) {
            // Sent through mHandler rather than calling Glide here, so the image load starts on
            // the main thread.
            Message msg = new Message();
            msg.obj = imgs;
            msg.what = 0;
            mHandler.sendMessage(msg);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed after super.onDestroy to release its resources.
        if (mWebView != null) {
            mWebView.destroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (newsShareDialog != null) {
            newsShareDialog.shareOnResumeDismissLoading();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any RESULT_OK shows the sign-up success dialog whatever the requestCode; its commit
        // callback does nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        DialogUtil.showSignUpSucessDialog(this, new DialogUtil.CommitCallBack() {
            @Override
            public void onClickCommit() {

            }
        });
    }

    /**
     * Updates the comment count badge from UpdateInfoComNumEvent and ignores other BaseEvent
     * types.
     */
    @Subscribe
    public void refresh(BaseEvent event) {
        if(event instanceof UpdateInfoComNumEvent){
            UpdateInfoComNumEvent e= (UpdateInfoComNumEvent) event;
            // A count of zero or less hides the badge, although the text is still set.
            if(e.getNum()>0){
                tvCommentNum.setVisibility(View.VISIBLE);
                tvCommentNum.setText(e.getNum()+"");
            }else{
                tvCommentNum.setVisibility(View.GONE);
                tvCommentNum.setText(e.getNum()+"");
            }
        }

    }
}
