/*
 * Shows an instruction web page whose address arrives in the launching intent's "common_load_url"
 * extra, inside a WebView with JavaScript, DOM storage and an "android" script bridge turned on.
 * onCreate binds the views, then initWebView configures the WebView and starts the load,
 * initListener wires the scroll and share callbacks, and the ShareHelper is created last; share,
 * onActivityResult and onResume depend on that helper. Page URLs choose the header title and the
 * share content. Download links go to an external browser, and back navigation walks the WebView
 * history before the WebView is destroyed and the screen closes.
 */
package com.brarerio.android.vgbox.activity.mine.settings;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.Debug;
import com.brarerio.android.vgbox.ObservableWebView;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.shareapi.ShareBean;
import com.brarerio.android.vgbox.shareapi.ShareHelper;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.SharingControlView;

public class InstructionsH5Activity extends BaseActivity {

    @BindView(R.id.webView)
    ObservableWebView mWebView;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_class_list)
    TextView mTvClassList;
    @BindView(R.id.img_back)
    ImageView mImgBack;
    @BindView(R.id.lt_net_error)
    LinearLayout mLtNetError;
    @BindView(R.id.share_view)
    SharingControlView mShareView;
    /**
     * Read from the intent in initWebView; used for the first load and as the share link for every
     * page except the function introduction, even after the WebView has navigated elsewhere.
     */
    private String url;
    /**
     * Set only at the end of onCreate, after initWebView and initListener have run, so it is null
     * before then.
     */
    private ShareHelper shareHelper;

    /**
     * Must run after view binding, because it dereferences the bound WebView, progress bar and
     * title view.
     */
    private void initWebView() {
        // Null when the extra is absent; the value is passed to loadUrl unchanged.
        url = getIntent().getStringExtra("common_load_url");

        WebSettings settings=mWebView.getSettings();
        mWebView.getSettings().setJavaScriptEnabled(true);//启用js
        settings.setPluginState(WebSettings.PluginState.ON);//启用调用插件
        settings.setDisplayZoomControls(false);//隐藏缩放控件
        // The WebChromeClient set further down replaces this plain one.
        mWebView.setWebChromeClient(new WebChromeClient());
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);

        mWebView.addJavascriptInterface(new JsInteration(), "android");

        mWebView.setHorizontalScrollBarEnabled(false);//滚动条水平不显示
        mWebView.setVerticalScrollBarEnabled(false); //垂直不显示

        settings.setTextZoom(100); //控制网站字体大小
        settings.setSupportZoom(false);
        // Zoom support is switched off above and the on-screen controls are hidden, so this flag
        // alone does not make the page zoomable.
        settings.setBuiltInZoomControls(true);//设置可以缩放

        settings.setUseWideViewPort(true);//自适应屏幕大小

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode blocks http scripts inside https pages. The setter exists only
            // from API 21.
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // Keeps navigation inside this WebView, except the app download page, which goes to an
        // external browser. It also drives the progress bar's visibility.
        mWebView.setWebViewClient(new WebViewClient()             {
                @Override
                public void onPageFinished(WebView view, String url) {
                    pb.setVisibility(View.GONE);
                    super.onPageFinished(view, url);

                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    // Shown at each page start and hidden again when the page finishes or a script
                    // reports status through an alert.
                    pb.setVisibility(View.VISIBLE);

                    // The title is picked by a substring of the new URL. For example, a URL
                    // containing "studyAppParentFunctionIntro" gets the function-introduction
                    // title; other URLs keep the current title until onReceivedTitle changes it.
                    if (url != null){
                        if (url.contains("studyparentLoginIntro")){
                            mTvTitle.setText("星河学堂 邀请学员家长登录使用说明");
                        }else if (url.contains("studyAppParentFunctionIntro")){
                            mTvTitle.setText("星河学堂 学员/家长功能介绍");
                        }
                    }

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

                // Older string-based callback. Returning true means this client handled the URL
                // itself, either by loading it here or by launching a browser.
                @Deprecated
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    if (url != null && url.contains("jsp/webh5/we17AppDownload")){
                        downloadByBrowser(Uri.parse(url));
                    }else {
                        // Loading through loadUrl keeps the navigation in this WebView, so it
                        // enters the history that the back handling walks.
                        view.loadUrl(url);
                    }

                    return true;
                }

                // Request-based variant with the same rule. request.getUrl() is already a Uri, so
                // it is handed to the browser directly.
                @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    if (request.getUrl().toString().contains("jsp/webh5/we17AppDownload")){
                        downloadByBrowser(request.getUrl());
                    }else {
                        view.loadUrl(request.getUrl().toString());
                    }
                    return true;
                }
            });

        // Replaces the chrome client set earlier; this one handles page alerts, load progress, the
        // storage quota and titles.
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                Debug.log(TAG,"message："+message);
                if (message != null){
                    if ("01".equals(message)){
                        pb.setVisibility(View.GONE);
                    }else if ("02".equals(message)){
                        pb.setVisibility(View.GONE);
                        ToastUtil.loadFialTip(InstructionsH5Activity.this,"加载失败");
                    }else if ("03".equals(message)){
                        pb.setVisibility(View.GONE);
                        ToastUtil.loadFialTip(InstructionsH5Activity.this,"后台错误");
                    }
                }
                // Cancelling the result and returning true dismisses the alert without showing any
                // native dialog.
                result.cancel();
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                pb.setProgress(newProgress);

                super.onProgressChanged(view, newProgress);

            }

            @Override
            public void onReachedMaxAppCacheSize(long requiredStorage, long quota, WebStorage.QuotaUpdater quotaUpdater) {

                // Grants twice the size the page needs; for example, a 5 MB requirement raises the
                // quota to 10 MB.
                quotaUpdater.updateQuota(requiredStorage * 2);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Titles containing "www" are not shown, which leaves the title chosen earlier in
                // place.
                if (!title.contains("www"))
                    mTvTitle.setText(view.getTitle());
            }
        });

        // This listener is replaced by the one set after loadUrl below, before any key event can
        // reach it.
        mWebView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if(event.getAction()==KeyEvent.ACTION_DOWN){
                    if(keyCode==KeyEvent.KEYCODE_BACK){
                        if(mWebView.canGoBack()){
                            mWebView.goBack();
                            return true;
                        }

                    }

                }
                return false;
            }
        });
        Debug.log(TAG,"url:"+url);
        mWebView.loadUrl(url);

        // 返回事情监听
        mWebView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
                        mWebView.goBack();
                        return true;
                    }else{
                        return false;
                    }
                }else{
                    return false;
                }
            }
        });

    }

    /**
     * Opens the link with ACTION_VIEW in the browsable category so another app handles it.
     * startActivity throws ActivityNotFoundException if no app can.
     */
    private void downloadByBrowser(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setData(uri);
        startActivity(intent);
    }


    /**
     * Runs after initWebView. The share bar is shown when the page is at the top and hidden once
     * it scrolls to the middle, and taps on the bar pass the chosen target code to share.
     */
    private void initListener(){
        mWebView.setScrollViewListener(new ObservableWebView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableWebView scrollView,
                                        int x, int y, int oldx, int oldy) {
            }

            @Override
            public void onScrollFinish(ObservableWebView scrollView, int x, int y) {

            }

            @Override
            public void onScrolledToBottom() {
            }

            @Override
            public void onScrolledToMiddle() {
                mShareView.shareSwitch(false);
            }

            @Override
            public void onScrolledToTop() {
                mShareView.shareSwitch(true);
            }
        });

        mShareView.setOnShareClickListener(new SharingControlView.OnShareClickListener() {
            @Override
            public void onShareClick(int who) {
                share(who);
            }
        });
    }

    /**
     * Both branches build a type-0 web-page share with the same caption. The function-introduction
     * page shares the WebView's current URL with a fixed image. Any other page shares the intent
     * URL with the organization logo.
     */
    private void share(int who) {
        ShareBean bean = new ShareBean();
        if (mWebView.getUrl().contains("studyAppParentFunctionIntro")){
            bean.setContentText("点击查看详情");
            bean.setImageUrl("http://www.demo.example/images/webH5_mapApp/studyParentFun_01.jpg");
            bean.setTitle("星河学堂学员/家长功能介绍");
            bean.setUrl(mWebView.getUrl());
            bean.setTitleUrl(mWebView.getUrl());
            bean.setSiteUrl(mWebView.getUrl());
            bean.setType(0);
            shareHelper.shareH5Web(bean, who);
        }else {
            bean.setContentText("点击查看详情");
            // An empty stored logo selects the default image URL instead.
            String logourl = StringUtils.isEmptyString(UserRepository.getInstance().getCurrentOLogo()) ? "http://static.demo.example/matter/logo.jpg" : UserRepository.getInstance().getCurrentOLogo();
            String oname = StringUtils.isEmptyString(UserRepository.getInstance().getCurrentOName()) ? "" : UserRepository.getInstance().getCurrentOName();
            bean.setImageUrl(logourl);
            bean.setTitle("星河学堂邀请学员家长登录使用说明");
            bean.setUrl(url);
            bean.setTitleUrl(url);
            bean.setSiteUrl(url);
            bean.setType(0);
            shareHelper.shareH5Web(bean, who);
        }
    }

    /**
     * Back walks the WebView history first. Only on the first page is the WebView destroyed and
     * nulled before the activity closes; after that, the null check makes any further back press
     * return without doing anything.
     */
    @Override
    public void onBackPressed() {
        if (mWebView == null)
            return;
        if (mWebView.canGoBack())
            mWebView.goBack();
        else {
            mWebView.destroy();
            mWebView = null;

            super.onBackPressed();
        }
    }


    /**
     * Order matters: binding must come before initWebView and initListener touch the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instruction);
        ButterKnife.bind(this);
        initWebView();
        initListener();
        shareHelper = new ShareHelper(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every activity result reaches the share helper before the base class sees it.
        shareHelper.shareOnActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onCreate, when shareHelper
        // already exists.
        shareHelper.shareOnResumeDismissLoading();
    }

    /**
     * The back image goes through the same path as the system back key.
     */
    @OnClick({R.id.tv_class_list, R.id.img_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
        }
    }

    public class JsInteration {

        @JavascriptInterface
        public void onClickPic(String data) {
            Debug.log(TAG,"点击查看下载页"+data);
            // A tap on the page's picture opens the app advertisement screen on top of this one.
            startActivity(new Intent(InstructionsH5Activity.this, AdvertiseAppActivity.class));

        }
    }
}
