/*
 * Shows a poster web page in a Tencent X5 WebView and lets the user share or download the poster
 * image, with page and activity talking through a JavaScript bridge named "android". Buttons call
 * page functions through javascript: URLs, and the page answers by calling JsInterface methods
 * with the image as base64. The image is decoded on a ThreadExecutor thread and handed back
 * through mHandler so that saving, sharing and view changes happen on the main thread. After a
 * share begins or a download is saved, curRecType holds the record code and getSharedParams asks
 * the page for the poster ids, which come back through onGetSharedParms and are recorded.
 */
package com.brarerio.android.vgbox.presentation.intelligent_poster;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebBackForwardList;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.intelligent_poster.edit_poster_details.EditPosterPicCoverActivity;
import com.brarerio.android.vgbox.presentation.intelligent_poster.edit_poster_details.bean.PosterDetailBean;
import com.brarerio.android.vgbox.shareapi.ShareHelper;
import com.brarerio.android.vgbox.shareapi.ShareHelperBiz;
import com.brarerio.android.vgbox.util.BitmapUtil;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.ContextUtils;
import com.brarerio.android.vgbox.util.OnceRequestBiz;
import com.brarerio.android.vgbox.util.ThreadExecutor;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.RemoveableLinearLayout;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class IntelligentPosterActivity extends BaseActivity {

    @BindView(R.id.img_qzon)
    ImageView mImgQzon;
    @BindView(R.id.img_weixin)
    ImageView mImgWeixin;
    @BindView(R.id.img_pyq)
    ImageView mImgPyq;
    @BindView(R.id.img_weibo)
    ImageView mImgWeibo;
    @BindView(R.id.img_qq)
    ImageView mImgQq;
    @BindView(R.id.tv_download)
    TextView mTvDownload;
    @BindView(R.id.iv_finish)
    ImageView mIvFinish;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_edit)
    TextView mTvEdit;
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.rl_pb)
    RelativeLayout mRlPb;
    @BindView(R.id.ll_share)
    RemoveableLinearLayout mLlShare;
    @BindView(R.id.ll_menu)
    LinearLayout mLlMenu;
    /**
     * Loading indicator shown while the page builds the share image. It is package-visible because
     * the count callbacks in this package dismiss it too.
     */
    KProgressHUD hud;
    /**
     * Starts as the intent's "url" extra and is replaced by each finished page's URL in
     * onPageFinished.
     */
    String currentUrl;

    private OnceRequestBiz onceRequestBiz;

    private ShareHelper shareHelper;
    /**
     * Created in onCreate without a Looper argument, so it runs on the main thread; bridge
     * callbacks use it to get back to the UI.
     */
    Handler mHandler;
    /**
     * The three what codes below are the only ones MyHandler acts on; any other code is ignored.
     */
    private final int TYPE_LOAD_FINISH = 0;
    private final int TYPE_SHOW_MENU = 1;
    private final int TYPE_SHARE = 2;
    /**
     * Record type code for the action in progress. TYPE_SHARE sets it just before sharePoster, and
     * getImgUrl sets "05" for a download; the share callback's onBegin then reads it.
     */
    private String curRecType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intelligent_poster);
        // Must run before initWebView and loadUrl, which use the bound views.
        ButterKnife.bind(this);
        hud = HUDUtils.create(this);
        mHandler = new MyHandler(this);

        shareHelper = new ShareHelper(this);
        // Only onBegin does anything: it asks the page for the record parameters of the share now
        // starting, using the curRecType set in TYPE_SHARE.
        shareHelper.setShareCallBack(new ShareHelperBiz.ShareCallBack() {
            @Override
            public void onResult() {

            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onBegin() {
                getSharedParams(curRecType);
            }
        });

        onceRequestBiz = new OnceRequestBiz();
        // Settings and the bridge have to be in place before the first load, so initWebView runs
        // before loadUrl.
        initWebView();
        loadUrl();
    }


    private void recordSharedOrDownload(final String posterId, final String rbiId,final String recType,final String posterFid){
        // A null for any parameter skips both the limit-count update and the record request.
        if (posterId == null || rbiId == null || recType == null ||posterFid == null){
            return;
        }
        UserRepository.getInstance().updateLimitCnt();
        onceRequestBiz.recPosterShareAndDownload(posterId,rbiId,recType,posterFid);
    }


    private void doDownLoadPoster(){
        // The page answers through JsInterface.getImgUrl. The button stays unclickable until that
        // path re-enables it, either on a decode failure or 200 ms after the image is saved.
        mWebView.loadUrl("javascript:downloadImg()");
        mTvDownload.setClickable(false);
    }


    private void doSharePoster(final int shareType){
        getShareBitmap(shareType);
    }

    /**
     * 机构剩余可用的广告牌海报分享/下载次数
     * @param orgLevel 为"01"时不限制
     * @param customeSize 当前所在机构的粉丝数
     * @param sharedAndDownCount 已分享或下载过的广告牌次数
     * @return 剩余次数
     */
    final int getCurOrgPosterCnt( String orgLevel,int customeSize, int sharedAndDownCount){
        // Only a level other than "01" with at most 9 fans is capped at 70. For example, level
        // "02", 5 fans and 60 uses gives 10 remaining. Level "01", or any level with 10 or more
        // fans, returns 1000. More than 70 uses gives a negative result, which the callbacks treat
        // like zero.
        if (!"01".equals(orgLevel) && customeSize <= 9){
            return 70 - sharedAndDownCount;
        }else {
            return 1000;//取个极大值(不限制）
        }
    }

    /**
     * 或得当前要分享或下载的bitmap
     */
    final void getShareBitmap(int shareType){
        // The HUD stays up until the page calls getImgUrlAndType and the image is either shared or
        // fails to decode.
        hud.show();
        mWebView.loadUrl("javascript:shareImage("+shareType+")");
    }


    /**
     * 分享或下载成功，或的id等参数
     */
    private void getSharedParams(String recType){
        UserRepository.getInstance().updateLimitCnt();
        // recType is put inside single quotes in the script, so the page receives it as a string
        // literal.
        mWebView.loadUrl("javascript:getSharedParams('"+recType+"')");
    }


    private class MyHandler extends Handler {
        /**
         * Holds the activity weakly; once it has been collected, every message is dropped.
         */
        private final WeakReference<IntelligentPosterActivity> mActivity;

        private MyHandler(IntelligentPosterActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            IntelligentPosterActivity activity = mActivity.get();
            if (activity != null) {
                switch (msg.what) {
                    // The page reports it is ready, so the progress panel is swapped for the page,
                    // the menu bar and the share bar.
                    case TYPE_LOAD_FINISH:
                        mWebView.setVisibility(View.VISIBLE);
                        mRlPb.setVisibility(View.GONE);
                        mLlMenu.setVisibility(View.VISIBLE);
                        mLlShare.setVisibility(View.VISIBLE);
                        break;
                    case TYPE_SHOW_MENU:
                                String msgObj = (String) msg.obj;
                                // The page passes "01" to allow editing; any other value, null
                                // included, shows only the download button.
                                if("01".equals(msgObj)){
                                    mTvDownload.setVisibility(View.VISIBLE);
                                    mTvEdit.setVisibility(View.VISIBLE);
                                    // Returning here leaves handleMessage, which has the same
                                    // effect as the break below.
                                    return;
                                }
                                mTvDownload.setVisibility(View.VISIBLE);
                                mTvEdit.setVisibility(View.GONE);

                        break;
                    case TYPE_SHARE:
                        Bitmap  obj = (Bitmap) msg.obj;
                        if(obj != null){
                            int shareType = msg.arg1;
                            // The bitmap is written to storage before sharing, whichever share
                            // target is chosen.
                            BitmapUtil.saveToSD(obj, IntelligentPosterActivity.this);
                            // Maps the share button's type to a record code: 5→"02", 2→"00",
                            // 3→"01", 1→"03", 4→"04". Any other type returns without sharing.
                            if(shareType == 5){
                                curRecType = "02";//分享到qq
                            }else if(shareType == 2){
                                curRecType = "00";//分享到微信
                            }else if(shareType == 3){
                                curRecType = "01";//分享到朋友圈
                            }else if(shareType == 1){
                                curRecType = "03";//分享到qq空间
                            }else if(shareType == 4){
                                curRecType = "04";//分享到微博
                            }else{
                               return;
                            }
                            hud.dismiss();
                            shareHelper.sharePoster(obj,shareType);
                        }
                        break;
                }
            }
        }
    }

    /**
     * Methods the page calls as window.android.*. They change no views directly and reach the UI
     * only through mHandler posts or messages.
     */
    public class JsInterface {
        @JavascriptInterface
        public void onLoadFinish(String showBottomMenu) {
            Message msg = new Message();
            msg.obj = showBottomMenu;
            msg.what = TYPE_SHOW_MENU;
            mHandler.sendMessage(msg);
        }

        @JavascriptInterface
        public void onGetSharedParms(String posterId,String rbiId,String recType,String posterFid) {
            Debug.log(TAG,"获取到分享、下载需要的参数"+posterId+rbiId+recType+posterFid);
            // Last step of the share/download record flow that getSharedParams starts.
            recordSharedOrDownload(posterId,rbiId,recType,posterFid);
        }

        @JavascriptInterface
        public void getImgUrlAndType(final String imgData,final int shareType) {
            Debug.log("H5传过来的base64地址：", String.valueOf(imgData));
            // Skips decoding once the activity is closing, so no bitmap is built for a screen that
            // is going away.
            if (isFinishing()){
                return;
            }
            ThreadExecutor.getInstance().exec(new Runnable() {
                @Override
                public void run() {
                    // Decoding a possibly large base64 image runs on the executor thread rather
                    // than the main thread.
                    final Bitmap bitmap = BitmapUtil.base64ToBitmap(imgData);

                    // A null result dismisses the HUD that getShareBitmap opened and shows a
                    // generic error toast instead of sharing.
                    if (bitmap == null) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (isFinishing()){
                                    return;
                                }
                                hud.dismiss();
                                ToastUtil.toastCenter(IntelligentPosterActivity.this, "哎呀，服务开小差了~");
                            }
                        });
                        return;
                    }

                    //分享图片到指定平台
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                           if(ContextUtils.isContextFinishing(IntelligentPosterActivity.this)){
                               return;
                           }
                                // The Runnable is already on the main thread; the message goes
                                // through MyHandler's TYPE_SHARE branch, with the share type in
                                // arg1.
                                Message msg = new Message();
                                msg.what = TYPE_SHARE;
                                msg.obj = bitmap;
                                msg.arg1 = shareType;
                                mHandler.sendMessage(msg);

                        }
                    });
                }
            });
        }

        @JavascriptInterface
        public  void customEdit(String params){
            Debug.log(TAG,"进自定义编辑页面" + params);
            PosterDetailBean posterDetailBean = new PosterDetailBean();

                Map<String,String> urlParams = CommonUtil.getUrlParams(params);
                // A non-numeric id or rbiid makes Integer.valueOf throw NumberFormatException, and
                // the edit screen is not opened.
                if (urlParams.containsKey("id")) posterDetailBean.id = Integer.valueOf(urlParams.get("id"));
                if (urlParams.containsKey("rbiid")) posterDetailBean.mrbiid = Integer.valueOf(urlParams.get("rbiid"));
                if (urlParams.containsKey("pictype")) posterDetailBean.pictype = urlParams.get("pictype");
                // Each editable flag is true only for the exact string "01"; any other value, null
                // included, gives false.
                if (urlParams.containsKey("picflg")) posterDetailBean.picCanEdit = TextUtils.equals("01",urlParams.get("picflg"));
                if (urlParams.containsKey("poster_fid")) posterDetailBean.fid = urlParams.get("poster_fid");
                if (urlParams.containsKey("timeflg")) posterDetailBean.timeCanEdit = TextUtils.equals("01",urlParams.get("timeflg"));
                if (urlParams.containsKey("titleflg")) posterDetailBean.titleCanEdit = TextUtils.equals("01",urlParams.get("titleflg"));
                if (urlParams.containsKey("contflg")) posterDetailBean.contentCanEdit = TextUtils.equals("01",urlParams.get("contflg"));
                if (urlParams.containsKey("sectitleflg")) posterDetailBean.sectitleCanEdit = TextUtils.equals("01",urlParams.get("sectitleflg"));
                if (urlParams.containsKey("titlesize")) posterDetailBean.titlesize = urlParams.get("titlesize");
                if (urlParams.containsKey("contsize")) posterDetailBean.contsize = urlParams.get("contsize");
                if (urlParams.containsKey("sectitlesize")) posterDetailBean.sectitlesize = urlParams.get("sectitlesize");

            // The edit screen receives the bean as a JSON string. Its result comes back through
            // onActivityResult.
            String param = new Gson().toJson(posterDetailBean);
            EditPosterPicCoverActivity.start(IntelligentPosterActivity.this,param);
        }

        @JavascriptInterface
        public void getImgUrl(final String imgData) {
            Debug.log("H5传过来的base64地址：", String.valueOf(imgData));
            if (isFinishing()){
                return;
            }
            ThreadExecutor.getInstance().exec(new Runnable() {
                @Override
                public void run() {
                    final Bitmap bitmap = BitmapUtil.base64ToBitmap(imgData);

                    if (bitmap == null) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (isFinishing()){
                                    return;
                                }
                                // Re-enables the download button that doDownLoadPoster disabled,
                                // so the user can try again.
                                mTvDownload.setClickable(true);
                                ToastUtil.toastCenter(IntelligentPosterActivity.this, "哎呀，服务开小差了~");
                            }
                        });
                        return;
                    }

                    //保存图片，提示
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if(ContextUtils.isContextFinishing(IntelligentPosterActivity.this)){
                                return;
                            }
                            hud.dismiss();
                            BitmapUtil.saveToSystemGallery(IntelligentPosterActivity.this, bitmap);
                            ToastUtil.toastCenter(IntelligentPosterActivity.this, "操作成功，图片已存放在手机根目录中名为蔚来一起学的文件夹下");
                            //下载统计
                            curRecType = "05";
                            // Counts the download with record code "05" through the same parameter
                            // round trip that shares use.
                            getSharedParams(curRecType);

                            // Re-enables the download button 200 ms after saving. The timer thread
                            // hands the change to the UI thread and then cancels the timer, so it
                            // runs once.
                            final Timer timer = new Timer();
                            timer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            mTvDownload.setClickable(true);
                                        }
                                    });
                                    timer.cancel();
                                }
                            },200);
                        }
                    });
                }
            });
        }


        @JavascriptInterface
        public void loadfinish() {
            // Page-ready signal; the same reveal can also come through an alert of "01" in
            // onJsAlert.
            Message msg = new Message();
            msg.what = TYPE_LOAD_FINISH;
            mHandler.sendMessage(msg);
        }
    }


    private void loadUrl() {
        // Both extras come from the starting intent; the title is later replaced by the page title
        // in onPageFinished.
        currentUrl = getIntent().getStringExtra("url");
        mTvTitle.setText(getIntent().getStringExtra("title"));
        mWebView.loadUrl(currentUrl);
        Debug.log(TAG, currentUrl);
    }


    private void initWebView() {
        //声明WebSettings子类
        WebSettings webSettings = mWebView.getSettings();
        //设置加载 HTML自适应屏幕大小
        webSettings.setLoadWithOverviewMode(true);
        //如果访问的页面中有Javascript，则webview必须设置支持Javascript
        webSettings.setJavaScriptEnabled(true);
        //注册供H5调用的接口
        mWebView.addJavascriptInterface(new JsInterface(), "android");

        //设置自适应屏幕，两者合用
        //将图片调整到适合webview的大小
        webSettings.setUseWideViewPort(true);
        //禁用网页上的表单数据自动保存功能
        webSettings.setSaveFormData(false);
        //启用内置缩放控件
        webSettings.setBuiltInZoomControls(true);
        //禁用WebView中密码的保存。
        webSettings.setSavePassword(false);
        //禁用在WebView内加载显示内容时的缩放功能。
        webSettings.setSupportZoom(false);
        //设置默认使用的文本编码名称。
        webSettings.setDefaultTextEncodingName("utf-8");
        //是否阻塞加载网络图片 协议http or https
        webSettings.setBlockNetworkImage(false);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        //不显示缩放控件
        webSettings.setDisplayZoomControls(false);
        mWebView.setWebChromeClient(new WebChromeClient());
        //设置缓存的模式
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //启用DOM存储
        webSettings.setDomStorageEnabled(true);
        //隐藏滚动条
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The constant comes from android.webkit and is passed to the X5 settings; it lets
            // pages served over HTTPS load some HTTP content.
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // A fixed initial scale and a text zoom of 100 stop the system font size from changing the
        // page layout.
        mWebView.setInitialScale(99);
        webSettings.setTextZoom(100);
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                WebSettings s1 = webView.getSettings();
                s1.setCacheMode(WebSettings.LOAD_DEFAULT);
                setScriptBridgeFor(s);
                webView.loadUrl(s);
                return true;
            }


            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest request) {
                return super.shouldInterceptRequest(webView, request);
            }


            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                mWebView.setVisibility(View.INVISIBLE);
                mRlPb.setVisibility(View.VISIBLE);
                Debug.log(TAG, "onPageStarted");
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                Debug.log(TAG, "onPageFinished");
                mTvTitle.setText(webView.getTitle());
                // Keeps currentUrl in step with redirects and in-page navigation.
                currentUrl = s;
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Cancelling stops the load on any certificate error, and no prompt is shown.
                sslErrorHandler.cancel();
            }
        });
        // Replaces the plain WebChromeClient set earlier; the page uses alerts as status signals,
        // not as dialogs.
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                Debug.log(TAG, "message：" + message);
                if (message != null) {
                    // "01" reveals the page, "02" shows a load-failure tip and "03" a server-error
                    // tip; other messages are only logged.
                    if ("01".equals(message)) {
                        view.setVisibility(View.VISIBLE);
                        mRlPb.setVisibility(View.GONE);
                        Debug.log(TAG, "title：" + view.getTitle());
                    } else if ("02".equals(message)) {
                        ToastUtil.loadFialTip(IntelligentPosterActivity.this, "加载失败");
                    } else if ("03".equals(message)) {
                        ToastUtil.loadFialTip(IntelligentPosterActivity.this, "后台错误");
                    }
                }
                Debug.log("message======", message);
                // Cancelling the result and returning true means no alert dialog is ever shown.
                result.cancel();
                return true;
            }

            @Override
            public Bitmap getDefaultVideoPoster() {
                return super.getDefaultVideoPoster();
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }


        });
    }

    @OnClick({R.id.img_qzon, R.id.img_pyq, R.id.img_weibo, R.id.img_weixin, R.id.img_qq, R.id.tv_download, R.id.iv_finish, R.id.tv_edit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_qzon:
                doSharePoster(1);
                break;
            case R.id.img_pyq:
                doSharePoster(3);
                break;
            case R.id.img_weibo:
                doSharePoster(4);
                break;
            case R.id.img_weixin:
                doSharePoster(2);
                break;
            case R.id.img_qq:
                doSharePoster(5);

                break;
            case R.id.tv_download:
                doDownLoadPoster();
                break;
            case R.id.iv_finish:
                onBackPressed();
                break;

            case R.id.tv_edit:
                // The page answers by calling JsInterface.customEdit with the poster's parameters.
                mWebView.loadUrl("javascript:customEdit()");
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Same back handling as onBackPressed, but it also consumes the key so the activity does
        // not close.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView != null && mWebView.canGoBack()) {
            WebSettings s = mWebView.getSettings();
            // The previous page is loaded cache-first so that going back does not refetch it.
            s.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            WebBackForwardList history = mWebView.copyBackForwardList();
            // canGoBack being true means there is an entry before the current one, so index minus
            // one points to the page goBack will show.
            setScriptBridgeFor(history.getItemAtIndex(history.getCurrentIndex() - 1).getUrl());
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Only poster pages get the app's script bridge: the page that a link or going back opens gets
     * it, any other page goes without it.
     */
    private void setScriptBridgeFor(String url) {
        // A plain case-sensitive string prefix check on the whole URL.
        if (url.startsWith("https://www.map8.com/jsp/webh5/")) {
            mWebView.addJavascriptInterface(new JsInterface(), "android");
        } else {
            mWebView.removeJavascriptInterface("android");
        }
    }

    @Override
    public void onBackPressed() {
        // The activity closes only when the WebView has no history left.
        if (mWebView != null && mWebView.canGoBack()) {
            WebSettings s = mWebView.getSettings();
            s.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            WebBackForwardList history = mWebView.copyBackForwardList();
            setScriptBridgeFor(history.getItemAtIndex(history.getCurrentIndex() - 1).getUrl());
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the WebView together with the activity.
        mWebView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mWebView.onResume();

        if(shareHelper != null){
            // Gives ShareHelper a chance to dismiss its loading state when the user returns from a
            // share target.
            shareHelper.shareOnResumeDismissLoading();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed here after super.onDestroy.
        mWebView.destroy();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Either request code with RESULT_OK reloads the page so the edited poster shows; a
        // cancelled edit leaves the page as it is.
        if ((requestCode == RequestCode.EDIT_POSTER_CODE || requestCode == 10) && resultCode == Activity.RESULT_OK){
                mWebView.reload();
        }
    }
}
