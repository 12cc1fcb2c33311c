/*
 * Shows one news item. On create it reads the nid from the launching Intent and asks
 * NewsDetailsPresenter for the details. When onSuccess delivers the bean, it fills the author bar,
 * counters and praise/collect icons, then loads a decorated URL into the WebView. Pages call back
 * through the JsInterface bridge to open image browsers, dial numbers or decode a long-pressed
 * image; that last path runs through MyHandler, Glide and DecodeCodeTask before a save/decode
 * dialog appears. The dataBean field stays null until onSuccess, so most user actions check it
 * before routing to comment, report, edit, copy, delete or share flows.
 */
package com.brarerio.android.vgbox.presentation.news;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.PicassoUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.comment.CommentActivity;
import com.brarerio.android.vgbox.activity.information.InfoDetailAgent;
import com.brarerio.android.vgbox.activity.information.InfoDetailContact;
import com.brarerio.android.vgbox.activity.information.InfoDetailPresenter;
import com.brarerio.android.vgbox.activity.information.ReportActivity;
import com.brarerio.android.vgbox.activity.photo_browser.PhotoBrowserActivity;
import com.brarerio.android.vgbox.activity.photo_browser.PhotoVideoBrowserActivity;
import com.brarerio.android.vgbox.activity.shopdetail.OrgMainPageActivity;
import com.brarerio.android.vgbox.activity.shopdetail.OrgMainPageBiz;
import com.brarerio.android.vgbox.bean.DailyProblemShareBean;
import com.brarerio.android.vgbox.bean.H5JsPicVideoBean;
import com.brarerio.android.vgbox.bean.InformationBean;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.bean.UpdateShopCollectionEvent;
import com.brarerio.android.vgbox.data.datasource.CreateShareDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.BaseEvent;
import com.brarerio.android.vgbox.event.CollectEvent;
import com.brarerio.android.vgbox.event.DeriveNidEvent;
import com.brarerio.android.vgbox.event.ReEditNewsCampaignEvent;
import com.brarerio.android.vgbox.event.UpdateInfoComNumEvent;
import com.brarerio.android.vgbox.fragment.attend.versioncontrol.DownloadFileContact;
import com.brarerio.android.vgbox.fragment.attend.versioncontrol.DownloadFilePresenter;
import com.brarerio.android.vgbox.presentation.external_links.ExternalLinksActivity;
import com.brarerio.android.vgbox.presentation.external_links.ReEditLinksActivity;
import com.brarerio.android.vgbox.presentation.publisher_new.main_publisher.PublisherActivity;
import com.brarerio.android.vgbox.presentation.reedit.NewsEditRecordActivity;
import com.brarerio.android.vgbox.shareapi.ShareBean;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.Go2SpaceUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.util.WeakAsyncTask;
import com.brarerio.android.vgbox.util.cache.FileCacheManager;
import com.brarerio.android.vgbox.widget.DropUpListDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscriber;

public class NewsDetailActivity extends BaseActivity implements InfoDetailContact.IInfoDetailView
        , DropUpListDialog.DialogItemClickListener, DownloadFileContact.IDownloadFileView
        , MoreFuncDialog.OnItemSelectCallBack, NewsDetailsContact.View {
    /**
     * Request code for the copy-and-create publisher screen; onActivityResult finishes this
     * activity only when that request returns RESULT_OK.
     */
    public static final int REQ_COPY_EDIT = 0x41;

    /**
     * Holds "00" or "01", starts as "00" and is overwritten from the bean in showInfoDetails;
     * collectSuccess flips it and the collect tap passes it to the presenter.
     */
    public String collectFlg = "00";
    /**
     * Same "00"/"01" convention as collectFlg; it picks the praise icon and is passed to
     * addNewsPrise on each tap.
     */
    public String priseFlg = "00";
    @BindView(R.id.rl_show_edit_survey)
    RelativeLayout mRlShowEditSurvey;
    /**
     * URL most recently built by showInfoDetails and handed to the WebView; it is rebuilt from the
     * bean on each call.
     */
    String currentUrl = "";
    /**
     * Comment count taken from the bean's evacnt; it only drives the badge when details first
     * arrive.
     */
    int commentCount = 0;
    /**
     * Passed unchanged as the save type to downloadFile when the user saves a long-pressed image.
     */
    private String saveType = "00";
    /**
     * Position of this item in the caller's list, read from the Intent with default 0 and echoed
     * in praise and CollectEvent posts.
     */
    int newsPosition;
    InfoDetailAgent infoDetailAgent;
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.img_right)
    ImageView mIvAuthorAvatar;
    @BindView(R.id.txt_short_name)
    TextView tvName;
    @BindView(R.id.news)
    TextView tvCommentNum;
    @BindView(R.id.collect)
    ImageButton imgCollect;
    @BindView(R.id.finger)
    ImageButton imgPrise;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.lt_net_error)
    LinearLayout ltNetError;
    @BindView(R.id.bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_refresh)
    LinearLayout llRefresh;
    @BindView(R.id.rl_right)
    RelativeLayout mRlRight;
    @BindView(R.id.iv_more)
    ImageView mIvMore;
    @BindView(R.id.tv_last_edit_hint)
    TextView mTvLastEditHint;
    @BindView(R.id.tv_last_edit_time)
    TextView mTvLastEditTime;
    @BindView(R.id.tv_last_editor)
    TextView mTvLastEditor;
    @BindView(R.id.tv_visitor_count)
    TextView mTvVisitorCount;
    @BindArray(R.array.news_more)
    String[] moreOptions;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.v_divider)
    View vDivider;
    /**
     * Built anew on each tap of the more icon, so it is null until the first tap; onClick and
     * doReEdit dismiss it when set.
     */
    private DropUpListDialog mMoreOptionsDialog;
    /**
     * Dialog built by DecodeCodeTask after a long press; showPbLoading and downloadFail close it
     * if it is still open.
     */
    private DropUpListDialog mDecodeDialog;
    private InfoDetailPresenter presenter;
    private String nid;
    private WebSettings settings;
    private InformationBean.DataBean dataBean;
    private boolean isOnPause;
    private AudioManager.OnAudioFocusChangeListener listener;
    private AudioManager audioManager;
    /**
     * Last QR decode task started; onDestroy cancels it so no dialog is built for a destroyed
     * screen.
     */
    private DecodeCodeTask decodeCodeTask;
    private KProgressHUD mProgressHUD;
    private OrgMainPageBiz orgMainPageBiz;
    /**
     * URL of the image last long-pressed in the page; the save-image option downloads this URL.
     */
    private String decodePic;
    /**
     * Text decoded from the last long-pressed image; it is set only when decoding returns a
     * non-empty result.
     */
    private String decodeResult;
    private boolean teaDelFlg = false; //被老师删除的记录
    private NewsShareDialog newsShareDialog;

    private NewsDetailsContact.Presenter detailsPresenter;

    /**
     * Deletes the given news item on the server with the current authId and the bean's nid. On
     * success it returns the bean under "arg_info_news_bean" with RESULT_OK and closes; a server
     * refusal shows its errmsg, and a transport error shows the exception text.
     */
    private void deleteInfo(InformationBean.DataBean bean) {
        CreateShareDataSource repository = new CreateShareDataSource();
        showPbLoading(true);
        // showPbLoading(true) creates the HUD on first use, which is why the label can be set
        // right after it.
        mProgressHUD.setLabel("正在删除");

        Map<String, String> params = new HashMap<>();
        params.put("authId", UserRepository.getInstance().getAuthId());
        params.put("nid", bean.getNid());

        repository.deleteInfo(params, new Subscriber<StringResponseData>() {
            @Override
            public void onCompleted() {

            }

            // Failure path only hides the HUD and reports; the screen stays open so the user can
            // retry.
            @Override
            public void onError(Throwable e) {
                showPbLoading(false);
                ToastUtil.toastCenter(NewsDetailActivity.this, "删除失败：" + e.toString());
            }

            @Override
            public void onNext(StringResponseData s) {
                showPbLoading(false);
                // isSucceed separates a server-side refusal (message from errmsg) from a
                // successful delete, which hands the deleted bean back to the caller.
                if (s.isSucceed()) {
                    ToastUtil.toastCenter(NewsDetailActivity.this, "删除成功");
                    Intent intent = new Intent();
                    intent.putExtra("arg_info_news_bean", bean);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    ToastUtil.toastCenter(NewsDetailActivity.this, s.errmsg);
                }
            }
        });
    }

    /**
     * Created while the activity is constructed on the main thread, so its messages run on the
     * main looper even when sent from the JavaScript bridge thread.
     */
    private MyHandler mHandler = new MyHandler(this);

    /**
     * Reads launch extras; a missing nid stays null and is still passed to getInfoDetails, and a
     * missing position defaults to 0.
     */
    private void getIntentData() {
        nid = getIntent().getStringExtra("arg_nid");
        newsPosition = getIntent().getIntExtra("arg_normal_news_position", 0);
        String telFlg = getIntent().getStringExtra("arg_tea_del_flg");
        // Only the exact string "01" sets the flag; a missing extra or any other value leaves it
        // false.
        teaDelFlg = "01".equals(telFlg) ? true:false ;
    }

    /**
     * Creates the agents and presenters that later callbacks rely on; detailsPresenter must exist
     * before onCreate requests the details.
     */
    private void initData() {
        // The refresh layer stays visible until onSuccess hides it, so a slow or failed load keeps
        // it on screen.
        llRefresh.setVisibility(View.VISIBLE);
        infoDetailAgent = new InfoDetailAgent(this);
        orgMainPageBiz = new OrgMainPageBiz(this);
        detailsPresenter = new NewsDetailsPresenter(this);
        presenter = new InfoDetailPresenter(this);
    }

    /**
     * The empty listener makes the refresh layer consume taps, so touches do not reach the views
     * below it while loading.
     */
    private void initListener() {
        llRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    /**
     * Configures the WebView once, before any URL is loaded: JavaScript with the "android" bridge,
     * DOM storage, caching, mixed content and the navigation and progress clients.
     */
    private void initWebView() {
        settings = mWebView.getSettings();
        //设置自适应屏幕，两者合用
        settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小

        //缩放操作
        settings.setUseWideViewPort(true);

        //其他细节操作
        settings.setJavaScriptEnabled(true);
        // Exposes JsInterface to page scripts under the name "android"; showInfoDetails can remove
        // it again for linked pages whose path is not informationShare.jsp.
        mWebView.addJavascriptInterface(new JsInterface(), "android");
        settings.setSaveFormData(false);
        settings.setBuiltInZoomControls(true);
        settings.setSavePassword(false);
        settings.setSupportZoom(false);
        settings.setDefaultTextEncodingName("utf-8");//设置编码格式
        settings.setPluginState(WebSettings.PluginState.ON);//支持插件
        settings.setDisplayZoomControls(false);
        settings.setDomStorageEnabled(true);

        // Default cache mode plus an 8 MB application cache (8 * 1024 * 1024 = 8,388,608 bytes)
        // stored in the app's cache directory.
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setAppCacheMaxSize(8 * 1024 * 1024);
        String appCacheDir = this.getApplicationContext().getCacheDir().getAbsolutePath();
        settings.setAppCachePath(appCacheDir);
        settings.setAllowFileAccess(false);
        settings.setAppCacheEnabled(true);
        // This plain client is replaced by the custom WebChromeClient set further down, which is
        // the one that handles alerts and progress.
        mWebView.setWebChromeClient(new WebChromeClient());


        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(false);

        settings.setTextZoom(100);

        // Mixed-content mode exists only from Lollipop onward; compatibility mode lets secure
        // pages load some insecure resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // Drives the progress bar around page loads, logs load errors, cancels on certificate
        // errors and turns tel: links into phone calls.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Callbacks can arrive after finish() has been called; the guard keeps them from
                // touching views of a closing screen.
                if (NewsDetailActivity.this.isFinishing()) {
                    return;
                }
                pb.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (NewsDetailActivity.this.isFinishing()) {
                    return;
                }
                pb.setVisibility(View.VISIBLE);
                super.onPageStarted(view, url, favicon);
            }

            // Errors are only logged; the page decides what to show, and the refresh layer is not
            // brought back.
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                Debug.log(TAG, "onReceivedError：" + error.toString());
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                Debug.log(TAG, "onReceivedHttpError：" + errorResponse.toString());
                super.onReceivedHttpError(view, request, errorResponse);
            }

            // Cancelling stops the load of any page with a certificate problem instead of
            // continuing.
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                Debug.log(TAG, "onReceivedSslError：" + error.toString());
                handler.cancel();
            }

            // Older-API hook. For a URL such as "tel:10086" it takes the text after the last
            // colon, "10086", starts the call and returns true so the WebView does not try to load
            // it.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("tel:")) {
                    CommonUtil.doCallPhone(url.substring(url.lastIndexOf(":") + 1), NewsDetailActivity.this);
                    return true;
                }

                return super.shouldOverrideUrlLoading(view, url);
            }

            // Newer-API hook. Only the tel scheme goes to the string overload; any other scheme
            // returns false, so the WebView loads it itself.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return "tel".equalsIgnoreCase(request.getUrl().getScheme()) && shouldOverrideUrlLoading(view, request.getUrl().toString());
            }
        });

        // Custom chrome client: JavaScript alerts are used as status signals and load progress
        // feeds the progress bar.
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public Bitmap getDefaultVideoPoster() {
                return super.getDefaultVideoPoster();
            }

            /**
             * 通过JS操作Android，接原生弹出框功能
             */
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // The page signals status through alert text: "01" makes the WebView visible, "02"
                // and "03" show error tips, and any non-null message hides the progress bar.
                // Cancelling the result and returning true means no native alert dialog appears.
                Debug.log(TAG, "message：" + message);
                if (message != null) {
                    if ("01".equals(message)) {
                        view.setVisibility(View.VISIBLE);
                        Debug.log(TAG, "title：" + view.getTitle());
                    } else if ("02".equals(message)) {
                        ToastUtil.loadFialTip(NewsDetailActivity.this, "加载失败");
                    } else if ("03".equals(message)) {
                        ToastUtil.loadFialTip(NewsDetailActivity.this, "后台错误");
                    }
                    pb.setVisibility(View.GONE);
                }
                Debug.log("message======", message);
                result.cancel();
                return true;
            }

            // Progress arrives as 0 to 100 and is mirrored onto the progress bar while the screen
            // is not finishing.
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (NewsDetailActivity.this.isFinishing()) {
                    return;
                }
                pb.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }

        });

        // Handles back only on ACTION_DOWN, so the matching key-up does not step back a second
        // time; without WebView history the key falls through to onBackPressed.
        mWebView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN && mWebView.canGoBack()) {  //表示按返回键 时的操作
                    mWebView.goBack();   //后退
                    return true;    //已处理
                }
                return false;
            }
        });
    }

    /**
     * Setup order matters: views are bound before the WebView is configured, the nid is read
     * before it is requested, and the presenters are created before getInfoDetails is called.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        // The unbinder is stored in the base class field; ButterKnife must bind before any
        // @BindView field is used below.
        unbinder = ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        getIntentData();
        initWebView();
        initData();
        initListener();
        // Starts the asynchronous details load; the answer comes back through onSuccess or onFail.
        detailsPresenter.getInfoDetails(nid);
    }

    /**
     * Fetches the long-pressed image as a Bitmap with Glide, then decodes it for a QR code on the
     * shared thread pool, so decoding does not block the main thread.
     */
    private void loadImageToBitmap(String url){
        Glide.with(this).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                // The task is kept in decodeCodeTask so onDestroy can cancel it; a newer long
                // press replaces the reference.
                decodeCodeTask = new DecodeCodeTask(NewsDetailActivity.this,resource);
                decodeCodeTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });
    }

    /**
     * Cancels any pending QR decode, then detaches and destroys the WebView before the base class
     * tears down the screen.
     */
    @Override
    protected void onDestroy() {
        if (decodeCodeTask != null) {
            decodeCodeTask.cancel(true);
        }
        // removeAllViews runs before destroy so no child views stay attached to a destroyed
        // WebView.
        if (mWebView != null) {
            mWebView.removeAllViews();
            mWebView.destroy();
        }
        this.isOnPause = false;
        super.onDestroy();
    }

    /**
     * Moves long-press work from the JavaScript bridge thread onto the main thread. It holds the
     * activity weakly and drops the message once the activity has been collected.
     */
    private class MyHandler extends Handler {
        /**
         * 对当前Activity的弱引用
         */
        private final WeakReference<NewsDetailActivity> mActivity;

        /**
         * Only message code 0 is handled; its obj must be the image URL String sent by
         * onImageLongClick, and other codes are ignored.
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            NewsDetailActivity activity = mActivity.get();
            if (activity != null) {
                switch (msg.what) {
                    case 0:
                        loadImageToBitmap((String) msg.obj);
                        break;
                }
            }
        }

        private MyHandler(NewsDetailActivity service) {
            mActivity = new WeakReference<>(service);
        }
    }

    /**
     * Methods the page calls through the "android" bridge. They run on a WebView thread rather
     * than the main thread, and several of them read dataBean, which is null before details
     * arrive.
     */
    public class JsInterface {
        @JavascriptInterface
        public void doClickAd(String url) {
            Debug.log(TAG, "doClickAd:" + url);
        }

        /**
         * Opens the organization page for the loaded news item's orgid, then posts the current nid
         * as a sticky event so a screen that registers later can still read it.
         */
        @JavascriptInterface
        public void goToOrgMainPage(String rbiid, String orgid) {
            new OrgMainPageBiz(NewsDetailActivity.this).go2OrgMainPage(dataBean.getOrgid(), "", "");
            // Sticky posting keeps the event for subscribers that register after it was sent.
            EventBus.getDefault().postSticky(new DeriveNidEvent(nid));
        }


        @JavascriptInterface
        public void openOrgDetail(String rbiid, String orgid) {
            new OrgMainPageBiz(NewsDetailActivity.this).go2OrgMainPage(orgid, "", "");
            EventBus.getDefault().postSticky(new DeriveNidEvent(nid));
        }

        /**
         * Parses the JSON into H5JsPicVideoBean and opens the photo/video browser at position 0;
         * src and videoSrc are comma-separated lists that become the "list" and "video" extras.
         */
        @JavascriptInterface
        public void bigImg(String json) {
            Gson gson = new Gson();
            H5JsPicVideoBean bean = gson.fromJson(json, new TypeToken<H5JsPicVideoBean>() {
            }.getType());

            Intent intent = new Intent(NewsDetailActivity.this, PhotoVideoBrowserActivity.class);
            intent.putExtra("position", 0);
            intent.putExtra("describe", bean.imgtext);
            ArrayList<String> list = new ArrayList<>();
            intent.putStringArrayListExtra("list", CommonUtil.arraytolist(bean.src.split(","), list));

            ArrayList<String> listVideo = new ArrayList<>();
            intent.putStringArrayListExtra("video", CommonUtil.arraytolist(bean.videoSrc.split(","), listVideo));
            startActivity(intent);
        }

        /**
         * Dials the given number through CommonUtil, the same route tel: links take in the WebView
         * client.
         */
        @JavascriptInterface
        public void callNumber(String num) {
            CommonUtil.doCallPhone(num, NewsDetailActivity.this);
        }

        /**
         * Opens the photo browser on the tapped image. postUrl is a comma-separated list of all
         * image URLs, and the position is the tapped URL's index in it.
         */
        @JavascriptInterface
        public void onImageClick(String url, String html, String postUrl) {
            String[] array = postUrl.split(",");
            ArrayList<String> list = new ArrayList<>();
            CommonUtil.arraytolist(array, list);
            // Example: postUrl "a,b,c" with url "b" gives 1; url "x" is not found, so indexOf
            // returns -1, which is clamped to 0 below.
            int position = list.indexOf(url);
            Intent intent = new Intent(NewsDetailActivity.this, PhotoBrowserActivity.class);
            position = position < 0 ? 0 : position;
            intent.putExtra("position", position);
            intent.putStringArrayListExtra("list", list);
            intent.putExtra("orgid",dataBean.getOrgid());
            startActivity(intent);
        };

        /**
         * Queues the URL to MyHandler with code 0, which loads it as a bitmap and runs the QR
         * decode, and remembers the URL for the save-image option.
         */
        @JavascriptInterface
        public void onImageLongClick(String url, String html) {
            Message message = new Message();
            message.obj = url;
            message.what = 0;
            mHandler.sendMessage(message);
            // Set on the bridge thread; it is read later on the main thread when the user taps the
            // save-image item.
            decodePic = url;
        };

    };

    /**
     * Decodes a QR code from a bitmap in the background, then shows a dialog that always offers
     * saving the image and adds the QR option only when decoding produced text.
     */
    private class DecodeCodeTask extends WeakAsyncTask<Void, Void, String, NewsDetailActivity> {
        private Bitmap bitmap;

        public DecodeCodeTask(NewsDetailActivity activity, Bitmap bitmap) {
            super(activity);
            this.bitmap = bitmap;
        }

        /**
         * Runs off the main thread; returns the decoded text from QRCodeDecoder, which this class
         * treats as absent when it is empty.
         */
        @Override
        protected String runInBackground(NewsDetailActivity activity, Void... params) {
            return QRCodeDecoder.syncDecodeQRCode(bitmap);
        }

        @Override
        protected void onTargetPostExecute(NewsDetailActivity activity, String result) {
            // A decode that finishes while the screen is closing shows no dialog.
            if (activity.isFinishing()) {
                return;
            }
            super.onTargetPostExecute(activity, result);
            List<String> list = new ArrayList<>();
            list.add("保存图片");
            mDecodeDialog = new DropUpListDialog(NewsDetailActivity.this, R.style.transdialog);
            // decodeResult is only updated when this decode found something, and the extra option
            // is added only then.
            if (!StringUtils.isEmptyString(result)) {
                decodeResult = result;
                list.add("识别图中二维码");
            }

            mDecodeDialog.addViews(list);
            mDecodeDialog.setTvTitle("更多操作");
            mDecodeDialog.setDialogItemClickListener(NewsDetailActivity.this);
            mDecodeDialog.show();
        }
    }

    /**
     * EventBus subscriber for BaseEvent posts. A comment-count update redraws the badge, and a
     * ReEditNewsCampaignEvent closes this screen.
     */
    @Subscribe
    public void refresh(BaseEvent event) {
        if (event instanceof UpdateInfoComNumEvent) {
            UpdateInfoComNumEvent cEvent = (UpdateInfoComNumEvent) event;
            // Badge rule: 1 to 99 shows the number, above 99 shows "99+", and 0 or less hides the
            // badge; for example 150 gives "99+".
            if (cEvent.getNum() > 0) {
                tvCommentNum.setVisibility(View.VISIBLE);
                tvCommentNum.setText(cEvent.getNum() <= 99 ? String.valueOf(cEvent.getNum()) : "99+");
            } else {
                tvCommentNum.setVisibility(View.GONE);
                tvCommentNum.setText(cEvent.getNum() <= 99 ? String.valueOf(cEvent.getNum()) : "99+");
            }
        }
        if (event instanceof ReEditNewsCampaignEvent) {
            finish();
        }
    }

    /**
     * Presenter callback for getInfoDetails: stores the bean that every later action depends on,
     * renders it, then removes the refresh layer.
     */
    @Override
    public void onSuccess(InformationBean informationBean) {
        dataBean = informationBean.getDataBean();
        showInfoDetails();
        llRefresh.setVisibility(View.GONE);
    }

    /**
     * A failed details load shows the error and closes the screen, since nothing on it can work
     * without dataBean.
     */
    @Override
    public void onFail(String err) {
        ToastUtil.toastCenter(this, err);
        finish();
    }

    /**
     * Forwards the pause to the WebView so page activity pauses with the screen.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mWebView != null) {
            mWebView.onPause();
        }
    }

    /**
     * Resumes the WebView, and if the share dialog was ever created, lets it clear its loading
     * state after returning from another screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mWebView != null) {
            mWebView.onResume();
        }
        if (newsShareDialog != null) {
            newsShareDialog.shareOnResumeDismissLoading();
        }
    }

    /**
     * Renders dataBean: picks which top-right control to show, fills the edit-record strip, author
     * name and avatar, badge and icons, then builds currentUrl and loads it. A non-empty link URL
     * takes priority over the bean's own URL.
     */
    private void showInfoDetails() {
        String orgid = "";
        if (!StringUtils.isEmptyString(UserRepository.getInstance().getUserBean().getUser().getOrgid())) {
            orgid = UserRepository.getInstance().getUserBean().getUser().getOrgid();
        }

        //仅限：管理员---本人创建--已发布
        if ((UserRepository.getInstance().isManager() || (!UserRepository.getInstance().isNormal() && TextUtils.equals(UserRepository.getInstance().getUid(), dataBean.getCreateuid())))
                && (TextUtils.equals(orgid, dataBean.getOrgid())) && !TextUtils.equals("03", dataBean.getActivityflg())) {
            // The more icon and the right-side panel are mutually exclusive: exactly one of them
            // is visible after this check.
            mIvMore.setVisibility(View.VISIBLE);
            mRlRight.setVisibility(View.GONE);
        } else {
            mIvMore.setVisibility(View.GONE);
            mRlRight.setVisibility(View.VISIBLE);
        }

        // Captured here only for the badge; later count changes arrive through the refresh
        // subscriber instead.
        commentCount = dataBean.getEvacnt();
        // The edit-record strip shows only when the item has an update time or updater, belongs to
        // the user's own org, and the user is not a normal user.
        if (StringUtils.isEmptyString(dataBean.getNewsOutline().getUpdatetime()) && StringUtils.isEmptyString(dataBean.getNewsOutline().getUpdater())) {
            mRlShowEditSurvey.setVisibility(View.GONE);
        } else {
            if (TextUtils.equals(dataBean.getOrgid(), orgid) && !UserRepository.getInstance().isNormal()) {
                mRlShowEditSurvey.setVisibility(View.VISIBLE);
            } else {
                mRlShowEditSurvey.setVisibility(View.GONE);
            }
        }
        // Items with comefrom "10" show a plain reading hint with empty time and editor; the
        // others show the last edit time, the editor in brackets and the reader count.
        if (TextUtils.equals(dataBean.getComefrom(), "10")) {
            mTvLastEditHint.setText("阅读访问");
            mTvLastEditTime.setText("");
            mTvLastEditor.setText("");
        } else {
            mTvLastEditHint.setText("最后编辑：");
            if (!StringUtils.isEmptyString(dataBean.getNewsOutline().getUpdatetime())) {
                mTvLastEditTime.setText(dataBean.getNewsOutline().getUpdatetime());
            }
            if (!StringUtils.isEmptyString(dataBean.getNewsOutline().getUpdater())) {
                mTvLastEditor.setText("（" + dataBean.getNewsOutline().getUpdater() + "）");
            }
            mTvVisitorCount.setText(String.valueOf(dataBean.getNewsOutline().getCount()) + "人阅读");
        }

        // Empty server flags keep the "00" defaults, so the icons below fall back to the
        // unselected images.
        if (!StringUtils.isEmptyString(dataBean.getPraiseflg())) {
            priseFlg = dataBean.getPraiseflg();
        }
        if (!StringUtils.isEmptyString(dataBean.getFavoriteflg())) {
            collectFlg = dataBean.getFavoriteflg();
        }

        // Display name fallback order: nickname, then tname, then realname, then the "暂无"
        // placeholder.
        if (!StringUtils.isEmptyString(dataBean.getNickname())) {
            tvName.setText(dataBean.getNickname());
        } else if (!StringUtils.isEmptyString(dataBean.getTname())) {
            tvName.setText(dataBean.getTname());
        } else if (!StringUtils.isEmptyString(dataBean.getRealname())) {
            tvName.setText(dataBean.getRealname());
        } else {
            tvName.setText("暂无");
        }

        // When hideflg is "01", the name is hidden (INVISIBLE keeps its space) and the org logo
        // replaces the author's picture; R.mipmap.ic_we17 is the fallback image in both cases.
        if ("01".equals(dataBean.getHideflg())) {
            tvName.setVisibility(View.INVISIBLE);
            PicassoUtil.showImageWithDefault(this, dataBean.getLatestOrgInfo().getLogo(), mIvAuthorAvatar, R.mipmap.ic_we17);
        } else {
            tvName.setVisibility(View.VISIBLE);
            PicassoUtil.showImageWithDefault(this, dataBean.getNapicurl(), mIvAuthorAvatar, R.mipmap.ic_we17);
        }

        if (commentCount > 0) {
            tvCommentNum.setVisibility(View.VISIBLE);
            tvCommentNum.setText(commentCount > 99 ? "99+" : String.valueOf(commentCount));
        } else {
            tvCommentNum.setVisibility(View.GONE);
        }

        // Only "01" selects the highlighted icon; any other value shows the plain one.
        imgPrise.setImageResource("01".equals(priseFlg) ? R.mipmap.support_information_y : R.mipmap.support_information);
        imgCollect.setImageResource("01".equals(collectFlg) ? R.mipmap.collect_information_y : R.mipmap.collect_information);

        // Link branch. contains is called on the placeholder text, so any linkurl that is a
        // substring of that message, such as its shorter form, counts as no link and falls through
        // to the bean's URL.
        if (dataBean.getLinkurl() != null && !dataBean.getLinkurl().isEmpty() && !"剪切板中未检测到有效链接，再次点击插入链接可重新编辑".contains(dataBean.getLinkurl())) {
            currentUrl = dataBean.getLinkurl();
            // Query parameters are appended depending on what the link already has. Example:
            // ".../informationShare.jsp" gets "?nid=<nid>&orgid=...", while
            // ".../informationShare.jsp?nid=5" gets only "&orgid=..." and the rest.
            if (currentUrl.contains("informationShare.jsp")) {
                if ((currentUrl.contains("?nid"))) {
                    currentUrl = currentUrl.concat("&orgid=" + dataBean.getOrgid() + "&tradplattype=yqxds"+"&showorhide=00&openWhere=02&type=01");
                } else if (currentUrl.contains("?")) {
                    currentUrl = currentUrl.concat("&nid=" + dataBean.getNid() + "&orgid=" + dataBean.getOrgid() + "&tradplattype=yqxds"+"&showorhide=00&openWhere=02&type=01");
                } else {
                    currentUrl = currentUrl.concat("?nid=" + dataBean.getNid() + "&orgid=" + dataBean.getOrgid() + "&tradplattype=yqxds"+"&showorhide=00&openWhere=02&type=01");
                }
            } else if (currentUrl.contains("informationShare.jsp")) {
                currentUrl = currentUrl.concat("&orgid=" + dataBean.getOrgid() + "&tradplattype=yqxds"+"&showorhide=00&openWhere=02&type=01");
            }
            Debug.log(TAG, "murl:" + currentUrl);
            // The path ignores the query, so only links whose path really ends in
            // informationShare.jsp keep the "android" bridge; it is removed before loadUrl so the
            // loaded page cannot reach it.
            String linkPath = Uri.parse(currentUrl).getPath();
            if (linkPath == null || !linkPath.endsWith("informationShare.jsp")) {
                mWebView.removeJavascriptInterface("android");
            }
            // Returning here skips the URL building below, which applies only to items without a
            // usable link.
            mWebView.loadUrl(currentUrl);
            return;
        }

        // Bean URL branch: a "?" is ensured first so every later concat can start with "&".
        currentUrl = dataBean.getUrl();
        if (!currentUrl.contains("?")) {
            currentUrl = currentUrl.concat("?");
        }
        if (!currentUrl.contains("dailyQuestion.jsp")) {
            currentUrl = currentUrl.concat("&openWhere=02&type=01");
        } else {
            currentUrl = currentUrl.concat("&showorhide=00");
        }
        // The intro and join pages get extra org parameters, and the parent-login intro also gets
        // admin=00 for normal users or admin=01 for everyone else.
        if (currentUrl.contains("html/sys/studyAppIntro.html")) {
            currentUrl = currentUrl.concat("&information=01&orgname=" + (!StringUtils.isEmptyString(dataBean.getOname()) ? dataBean.getOname() : ""));
        }
        if (currentUrl.contains("html/sys/studyAppIntro.html")
                || currentUrl.contains("html/sys/studyparentLoginIntro.html")
                || currentUrl.contains("jsp/webh5/studyAppParentFunctionIntro.jsp")
                || currentUrl.contains("html/sys/studyJoinus.html")) {
            currentUrl = currentUrl.concat("&information2=02&orgid=" + dataBean.getOrgid());
        }
        if (currentUrl.contains("html/sys/studyparentLoginIntro.html")) {
            if (UserRepository.getInstance().isNormal()) {
                currentUrl = currentUrl.concat("&admin=00");
            } else {
                currentUrl = currentUrl.concat("&admin=01");
            }
        }
        // informationShare.jsp pages are redirected to the h5News.html path, forced to https when
        // the string has no "https", and given nid, orgid and display parameters unless a leading
        // "?nid" is already present.
        if (currentUrl.contains("informationShare.jsp")) {
            currentUrl = currentUrl.replace("informationShare.jsp", "yqxdt/h5News.html");
            if (!currentUrl.contains("https")) {
                currentUrl = currentUrl.replace("http", "https");
            }
            if ((currentUrl.contains("?nid"))) {
                currentUrl = currentUrl.concat("&orgid=" + dataBean.getOrgid() + "&tradplattype=yqxds"+"&showorhide=00");
            } else if (currentUrl.contains("?")) {
                currentUrl = currentUrl.concat("&nid=" + dataBean.getNid() + "&orgid=" + dataBean.getOrgid() + "&tradplattype=yqxds"+"&showorhide=00");
            } else {
                currentUrl = currentUrl.concat("?nid=" + dataBean.getNid() + "&orgid=" + dataBean.getOrgid() + "&tradplattype=yqxds"+"&showorhide=00");
            }
        } else if (currentUrl.contains("informationShare.jsp")) {
            if (!currentUrl.contains("https")) {
                currentUrl = currentUrl.replace("http", "https");
            }
            currentUrl = currentUrl.concat("&orgid=" + dataBean.getOrgid() + "&tradplattype=yqxds"+"&showorhide=00");
        }
        Debug.log(TAG, "url:" + currentUrl);

        //特殊处理地图的链接，可获取rbiid，到网点的详情
        if (currentUrl.contains("https://www.orgmap.example/jsp/webh5/app_mapOrgDetails.jsp?tradplattype=yqxds")) {
            // Map detail links open the organization page natively with the link's rbiid and the
            // item's orgid, and this screen finishes.
            String rbiid = Uri.parse(currentUrl).getQueryParameter("rbiid");
            Intent intent = new Intent(this, OrgMainPageActivity.class);
            intent.putExtra("rbiid", rbiid);
            intent.putExtra("orgid", dataBean.getOrgid());
            intent.setType("00");
            startActivity(intent);
            finish();
        }
        mWebView.loadUrl(currentUrl);
    }

    /**
     * Presenter callback after a collect request succeeds. It always posts
     * UpdateShopCollectionEvent, then flips "00"/"01", updates the icon and broadcasts a
     * CollectEvent; any other flag value only sends the first event.
     */
    @Override
    public void collectSuccess() {
        EventBus.getDefault().post(new UpdateShopCollectionEvent());
        if ("00".equals(collectFlg)) {
            collectFlg = "01";
            imgCollect.setImageResource(R.mipmap.collect_information_y);
            ToastUtil.toastCenter(this, "已收藏");
            EventBus.getDefault().post(new CollectEvent(newsPosition, true, "02"));
        } else if ("01".equals(collectFlg)) {
            collectFlg = "00";
            imgCollect.setImageResource(R.mipmap.collect_information);
            ToastUtil.toastCenter(this, "取消收藏");
            EventBus.getDefault().post(new CollectEvent(newsPosition, false, "02"));
        }
    }

    /**
     * On failure the flag and icon stay as they were, so a retry sends the same state.
     */
    @Override
    public void collectFail(String err) {
        ToastUtil.toastCenter(this, err);
    }

    /**
     * Shows or hides the shared progress HUD and always closes an open decode dialog first. The
     * HUD is created lazily on the first show; a hide before any show does nothing.
     */
    @Override
    public void showPbLoading(boolean show) {
        if (isFinishing()) {
            return;
        }
        if (mDecodeDialog != null && mDecodeDialog.isShowing()) {
            mDecodeDialog.dismiss();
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

    /**
     * Click handler for both drop-up dialogs. It dispatches on the item's text, so the labels here
     * must match those added in DecodeCodeTask and in the moreOptions array.
     */
    @Override
    public void onClick(int flag, String msg) {
        switch (msg) {
            // Downloads the last long-pressed image URL; success and failure come back through
            // downloadSuccess and downloadFail.
            case "保存图片":
                DownloadFilePresenter downloadFilePresenter = new DownloadFilePresenter(NewsDetailActivity.this, NewsDetailActivity.this, (Application) MyApplication.getContext());
                downloadFilePresenter.downloadFile(decodePic, saveType, "pic");
                break;
            // Acts on the last non-empty decode result and needs dataBean for the orgid, which is
            // null until details have loaded.
            case "识别图中二维码":
                if (dataBean == null) {
                    ToastUtil.toastCenter(this, "数据正在加载中，请稍后...");
                    return;
                }
                CommonUtil.identifyQRCode(NewsDetailActivity.this, decodeResult, dataBean.getOrgid());
                if (isFinishing()) {
                    return;
                }
                if (mDecodeDialog != null) {
                    mDecodeDialog.dismiss();
                }
                break;

            // Closes the menu first, then asks for confirmation; the delete itself runs only on
            // the right-hand button, after checking that details exist.
            case "删除资讯":
                if (!isFinishing() && mMoreOptionsDialog != null) {
                    mMoreOptionsDialog.dismiss();
                }

                DialogUtil.showConcernDialog(this, "确认删除这条资讯？", "确认", "取消", new DialogUtil.CommonHintCallBack() {
                    @Override
                    public void onLeftClick() {

                    }

                    @Override
                    public void onRightClick() {
                        if (dataBean == null) {
                            ToastUtil.toastCenter(NewsDetailActivity.this, "数据正在加载中，请稍后...");
                            return;
                        }
                        deleteInfo(dataBean);
                    }
                });
                break;
            // Copy-and-create shares its logic with the more-functions callback in
            // onClickCopyEdit.
            case "复制新建":
                onClickCopyEdit();
                break;
            // Same flow as doReEdit but guarded against dataBean being null; fixed items with
            // comefrom "10" cannot be edited.
            case "再次编辑":
                if (dataBean == null) {
                    ToastUtil.toastCenter(this, "数据正在加载中，请稍后...");
                    return;
                }
                if (TextUtils.equals("10", dataBean.getComefrom())) {
                    ToastUtil.toastCenter(this, "固定资讯，不允许再次编辑！");
                    return;
                } else {
                    // A real link edits through ReEditLinksActivity; otherwise the publisher edits
                    // the post. In both cases the bean is cached to a file for the next screen to
                    // read.
                    if (!StringUtils.isEmptyString(dataBean.getLinkurl()) && !TextUtils.equals("剪切板中未检测到有效链接", dataBean.getLinkurl())) {
                        Intent intent = new Intent(this, ReEditLinksActivity.class);
                        intent.putExtra("arg_flag_re_edit", true);
                        FileCacheManager.getInstance(this).cacheFile("info_data", dataBean);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(this, PublisherActivity.class);
                        intent.putExtra("arg_publish_reedit", true);
                        FileCacheManager.getInstance(this).cacheFile("edit_old_data", dataBean);
                        intent.putExtra("arg_reedit_campaign_data_bean", dataBean);
                        intent.putExtra("arg_activity_flag", dataBean.getActivityflg());
                        startActivity(intent);

                        if (isFinishing()) {
                            return;
                        }
                        if (mMoreOptionsDialog != null) {
                            mMoreOptionsDialog.dismiss();
                        }
                    }
                }
                break;
        }
    }

    /**
     * Download callbacks may arrive after the screen starts closing, so each one first checks
     * isFinishing.
     */
    @Override
    public void downloadSuccess() {
        if (isFinishing()) {
            return;
        }
        ToastUtil.toastCenter(this, "保存成功");
    }

    @Override
    public void downloadFail(String msg) {
        if (isFinishing()) {
            return;
        }
        if (mDecodeDialog != null && mDecodeDialog.isShowing()) {
            mDecodeDialog.dismiss();
        }
        Debug.log(TAG, "downloadFail:" + msg);
        ToastUtil.toastCenter(this, "保存失败，请重试！");
    }

    /**
     * Progress is only logged; total and loaded are passed through as received.
     */
    @Override
    public void update(long total, long loaded) {
        if (isFinishing()) {
            return;
        }
        Debug.log(TAG, "total:" + total + ", loaded:" + loaded);
    }

    /**
     * Single handler for the title bar, the bottom bar and the edit-record strip. Each branch that
     * needs the item checks dataBean first, because details load asynchronously.
     */
    @OnClick({R.id.btn_top_bar_left, R.id.collect, R.id.finger, R.id.img_right, R.id.share, R.id.report, R.id.iv_more, R.id.rl_comment, R.id.rl_show_edit_survey})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_bar_left:
                onBackPressed();
                break;

            case R.id.report:
                if (this.dataBean == null) {
                    ToastUtil.toastCenter(this, "数据正在加载中，请稍后...");
                    return;
                }
                Intent intent = new Intent(this, ReportActivity.class);
                intent.putExtra("type", "02");
                intent.putExtra("id", this.dataBean.getNid());
                startActivity(intent);
                break;

            case R.id.rl_comment:
                if (this.dataBean == null) {
                    ToastUtil.toastCenter(this, "数据正在加载中，请稍后...");
                    return;
                }
                intent = new Intent(this, CommentActivity.class);
                intent.putExtra("newid", this.dataBean.getNid());
                intent.putExtra("newstype", "02");
                intent.putExtra("touid", this.dataBean.getCreateuid());
                intent.putExtra("orgid", this.dataBean.getOrgid());
                intent.putExtra("arg_news_show_people", dataBean.getShowpeople());
                intent.putExtra("arg_news_come_from", dataBean.getComefrom());

                startActivity(intent);
                break;

            case R.id.finger:
                if (this.dataBean == null) {
                    ToastUtil.toastCenter(this, "数据正在加载中，请稍后...");
                    return;
                }
                // The agent receives the current flag and the icon view and handles the praise
                // request and icon update itself.
                infoDetailAgent.addNewsPrise(priseFlg, newsPosition, this.dataBean.getNid(), "02", imgPrise, this.dataBean.getCreateuid(), this.dataBean.getOrgid());
                break;

            case R.id.collect:
                if (this.dataBean == null) {
                    ToastUtil.toastCenter(this, "数据正在加载中，请稍后...");
                    return;
                }
                // Sends the current collect flag with the request; collectSuccess flips it only
                // after the server accepts.
                presenter.collect(imgCollect, UserRepository.getInstance().getAuthId(), this.dataBean.getNid(), this.dataBean.getCreateuid(), "02", collectFlg);
                break;

            case R.id.img_right:

                if (dataBean == null) {
                    ToastUtil.toastCenter(this, "数据正在加载中，请稍后...");
                    return;
                }
                // Hidden authors and records flagged through teaDelFlg lead to the organization
                // page; otherwise the creator's space opens, with "01" when the item has no orgid
                // and "02" when it has one.
                if ("01".equals(dataBean.getHideflg()) || teaDelFlg){ //保护隐私的状态
                    orgMainPageBiz.go2OrgMainPage(dataBean.getOrgid(), "", "");
                }else{
                    Go2SpaceUtil.goToSapce(this, dataBean.getCreateuid(), StringUtils.isEmptyString(dataBean.getOrgid()) ? "01" : "02", dataBean.getOrgid());
                }
                break;

            // A new dialog is built on every tap from the moreOptions array, with 45 passed as an
            // extra layout value, and replaces the previous reference.
            case R.id.iv_more:
                mMoreOptionsDialog = new DropUpListDialog(this, R.style.transdialog);
                mMoreOptionsDialog.addViews(Arrays.asList(moreOptions), 45);
                mMoreOptionsDialog.setTvTitle("更多操作");
                mMoreOptionsDialog.setDialogItemClickListener(this);
                mMoreOptionsDialog.show();
                break;

            case R.id.rl_show_edit_survey:
                if (dataBean == null) {
                    ToastUtil.toastCenter(this, "数据正在加载中，请稍后...");
                    return;
                }

                Intent goIntent = new Intent(this, NewsEditRecordActivity.class);
                goIntent.putExtra("arg_nid", dataBean.getNid());
                goIntent.putExtra("cam_title", dataBean.getTitle());
                goIntent.putExtra("come_from", dataBean.getComefrom());
                // Forwards the org name this screen itself was launched with; it is null if the
                // caller did not supply it.
                goIntent.putExtra("arg_org_name", getIntent().getStringExtra("arg_org_name"));
                startActivity(goIntent);
                break;
            // Builds the share payload (text, image, title and URL) from dataBean and shows it in
            // NewsShareDialog.
            case R.id.share: {
                if (dataBean == null) {
                    ToastUtil.toastCenter(this, "数据正在加载中，请稍后...");
                    return;
                }
                final ShareBean shareBean = new ShareBean();
                if (dataBean != null) {
                    String contentText = "点击查看详情";
                    if (!StringUtils.isEmptyString(dataBean.getSummary()) && !StringUtils.isEmptyString(StringUtils.delHTMLTag(dataBean.getSummary().replace("\u200b", "")))) {
                        if (!StringUtils.isEmptyString(dataBean.getLinkurl()) && !TextUtils.equals("剪切板中未检测到有效链接", dataBean.getLinkurl()) && !dataBean.getLinkurl().contains("informationShare.jsp")) {
                            contentText = StringUtils.delHTMLTag(dataBean.getSummary().replace("\u200b", ""));
                        } else {
                            try {
                                contentText = CommonUtil.deleteSomeSpecialSymbol(CommonUtil.getInfoShareContent(dataBean)).trim();
                            } catch (JsonSyntaxException e) {
                                // 解析失败时使用默认文案
                            }
                        }
                    } else if (!StringUtils.isEmptyString(dataBean.getPicdescribe())) {
                        // Without a summary, picdescribe is read as a JSON list of strings and its
                        // first non-empty entry becomes the share text.
                        List<String> picDescribes = new Gson().fromJson(dataBean.getPicdescribe(), new TypeToken<List<String>>() {
                        }.getType());
                        if (picDescribes != null && picDescribes.size() > 0) {
                            for (int i = 0; i < picDescribes.size(); i++) {
                                if (!StringUtils.isEmptyString(picDescribes.get(i))) {
                                    contentText = picDescribes.get(i);
                                    break;
                                }
                            }
                        }
                    }
                    shareBean.setContentText(contentText);
                    dataBean.getContentpicsurl();
                    dataBean.getContentpicurl();

                    // Image by showtype: "00" and "02" use picurl, "01" takes the first entry of
                    // the comma-separated picurl, and any other value uses a fixed logo URL.
                    shareBean.setImageUrl(TextUtils.equals(dataBean.getShowtype(), "00") ? dataBean.getPicurl() :
                            TextUtils.equals(dataBean.getShowtype(), "01") ? dataBean.getPicurl().split(",")[0] : TextUtils.equals(dataBean.getShowtype(), "02") ? dataBean.getPicurl() : "http://static.newsapp.example/matter/logoWE17.jpg");
                    shareBean.setTitle(dataBean.getTitle());
                    // Share URL priority: shareurl, then url, then linkurl; if all are empty, the
                    // URL stays "" and none of the rewrites below match.
                    String shareUrl = "";
                    if (!StringUtils.isEmptyString(dataBean.getShareurl())) {
                        shareUrl = dataBean.getShareurl();
                    } else if (!StringUtils.isEmptyString(dataBean.getUrl())) {
                        shareUrl = dataBean.getUrl();
                    } else if (!StringUtils.isEmptyString(dataBean.getLinkurl())) {
                        shareUrl = dataBean.getLinkurl();
                    }
                    if (shareUrl.contains("dailyQuestion.jsp")) {
                        Gson gson = new Gson();
                        // This local dataBean shadows the field inside the block, which is why the
                        // summary is read through this.dataBean; the summary is parsed as the
                        // daily-question JSON.
                        DailyProblemShareBean dataBean = gson.fromJson(this.dataBean.getSummary(), new TypeToken<DailyProblemShareBean>() {
                        }.getType());
                        shareBean.setContentText(dataBean != null && dataBean.getContant() != null && !dataBean.getContant().isEmpty() ? StringUtils.handleString(dataBean.getContant().get(0).getTitle() + dataBean.getContant().get(0).getQuestion()) : "点击查看每日一题");
                        // Removes the in-app openWhere=02 marker from shared daily-question links
                        // and adds showorhide=01.
                        if (shareUrl.contains("openWhere=02")) {
                            shareUrl = shareUrl.replace("openWhere=02", "");
                        }
                        shareUrl = shareUrl.concat("&showorhide=01");
                    }
                    // The intro pages get information=01 and orgid appended here, starting with
                    // "?" rather than the "&" used when building the display URL.
                    if (shareUrl.contains("html/sys/studyAppIntro.html")) {
                        shareUrl = shareUrl.concat("?information=01&orgname=" + (StringUtils.isEmptyString(dataBean.getOname()) ? "" : dataBean.getOname()) + "&orgid=" + dataBean.getOrgid());
                    }
                    if (shareUrl.contains("html/sys/studyparentLoginIntro.html")) {
                        shareUrl = shareUrl.concat("?information=01&orgid=" + dataBean.getOrgid());
                        if (UserRepository.getInstance().isNormal()) {
                            shareUrl = shareUrl.concat("&admin=00");
                        } else {
                            shareUrl = shareUrl.concat("&admin=01");
                        }
                    }
                    if (shareUrl.contains("jsp/webh5/studyAppParentFunctionIntro.jsp")) {
                        shareUrl = shareUrl.concat("?information=01&orgid=" + dataBean.getOrgid());
                    }
                    if (shareUrl.contains("html/sys/studyJoinus.html")) {
                        shareUrl = shareUrl.concat("?information=01&orgid=" + dataBean.getOrgid());
                    }
                    // Same informationShare.jsp rewrite as in showInfoDetails, but with
                    // showorhide=01, and the sharer's uid is appended at the end.
                    if (shareUrl.contains("informationShare.jsp")) {
                        shareUrl = shareUrl.replace("informationShare.jsp", "yqxdt/h5News.html");
                        if (!shareUrl.contains("https")) {
                            shareUrl = shareUrl.replace("http", "https");
                        }
                        if ((shareUrl.contains("?nid"))) {
                            shareUrl = shareUrl.concat("&orgid=" + dataBean.getOrgid() + "&tradplattype=yqxds"+"&showorhide=01");
                        } else if (shareUrl.contains("?")) {
                            shareUrl = shareUrl.concat("&nid=" + dataBean.getNid() + "&orgid=" + dataBean.getOrgid() + "&tradplattype=yqxds"+"&showorhide=01");
                        } else {
                            shareUrl = shareUrl.concat("?nid=" + dataBean.getNid() + "&orgid=" + dataBean.getOrgid() + "&tradplattype=yqxds"+"&showorhide=01");
                        }
                        shareUrl = shareUrl.concat("&uid=" + UserRepository.getInstance().getUid());
                    }

                    // One URL serves as the link, the title link and the site link of the share.
                    shareBean.setUrl(shareUrl);
                    shareBean.setTitleUrl(shareUrl);
                    shareBean.setSiteUrl(shareUrl);
                    shareBean.setType(1);
                    shareBean.setNid(dataBean.getNid());
                }
                newsShareDialog = NewsShareDialog.newInstance(shareBean);
                newsShareDialog.show(getSupportFragmentManager(), "NewsShareDialog");
                break;
            }
        }
    }

    /**
     * Back steps through the WebView's page history first and leaves the screen only when there is
     * none.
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
     * Copy-and-create. Fixed items with comefrom "10" are refused. Link items are cached as
     * "info_data" and open ExternalLinksActivity, after which this screen closes; other items are
     * cached as "copy_edit_data" and open the publisher for a result.
     */
    @Override
    public void onClickCopyEdit() {
        if (TextUtils.equals("10", dataBean.getComefrom())) {
            ToastUtil.toastCenter(this, "固定资讯，不允许复制新建！");
        } else {
            if (!StringUtils.isEmptyString(dataBean.getLinkurl()) && !TextUtils.equals("剪切板中未检测到有效链接", dataBean.getLinkurl())) {
                Intent intent = new Intent(this, ExternalLinksActivity.class);
                intent.putExtra("copy_edit", true);
                FileCacheManager.getInstance(this).cacheFile("info_data", dataBean);
                startActivity(intent);
                finish();
            } else {
                Intent intent = new Intent(this, PublisherActivity.class);
                FileCacheManager.getInstance(this).cacheFile("copy_edit_data", dataBean);
                intent.putExtra("arg_publish_copy_edit", true);
                // Started for a result so that onActivityResult can close this screen once the
                // copy is published with RESULT_OK.
                startActivityForResult(intent, REQ_COPY_EDIT);
            }
        }
    }

    /**
     * The more-functions dialog's re-edit entry delegates to doReEdit.
     */
    @Override
    public void onClickReEdit() {
        doReEdit(true);
    }

    @Override
    public void onClickDelete() {

    }

    @Override
    public void onClickQrCode() {

    }

    @Override
    public void onClickReport() {

    }

    @Override
    public void onClickFav(String cancle) {

    }

    @Override
    public void onCopyLink() {

    }

    /**
     * Re-edit without a dataBean check. Fixed items with comefrom "10" are refused, link items
     * open ReEditLinksActivity from the "info_data" cache, and all others open the publisher with
     * the bean cached, passed in the Intent and with its activity flag; the menu is then closed.
     */
    public void doReEdit(boolean isPSA) {
        if (TextUtils.equals("10", dataBean.getComefrom())) {
            ToastUtil.toastCenter(this, "固定资讯，不允许再次编辑！");
            return;
        } else {
            if (!StringUtils.isEmptyString(dataBean.getLinkurl()) && !TextUtils.equals("剪切板中未检测到有效链接", dataBean.getLinkurl())) {
                Intent intent = new Intent(this, ReEditLinksActivity.class);
                intent.putExtra("arg_flag_re_edit", true);
                FileCacheManager.getInstance(this).cacheFile("info_data", dataBean);
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, PublisherActivity.class);
                intent.putExtra("arg_publish_reedit", true);
                FileCacheManager.getInstance(this).cacheFile("edit_old_data", dataBean);
                intent.putExtra("arg_reedit_campaign_data_bean", dataBean);
                intent.putExtra("arg_activity_flag", dataBean.getActivityflg());
                startActivity(intent);
                if (isFinishing()) {
                    return;
                }
                if (mMoreOptionsDialog != null) {
                    mMoreOptionsDialog.dismiss();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful copy-and-create closes this screen; other requests and results are
        // ignored beyond the base class.
        if (requestCode == REQ_COPY_EDIT && resultCode == RESULT_OK) {
            finish();
        }
    }
}
