/*
 * Shows a page of posters in an in-app WebView and opens the poster detail screen,
 * IntelligentPosterActivity, when the page follows a link under the detail-page prefix. The start
 * URL and title come from the launching intent. While a page loads, the WebView is hidden behind a
 * progress overlay. The page reveals it either by calling loadfinish() on the JavaScript bridge,
 * which posts a message to the main-thread Handler, or by raising an alert with the message "01".
 * Back navigation walks the WebView history before closing, and a successful edit result reloads
 * the page.
 */
package com.brarerio.android.vgbox.presentation.intelligent_poster;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.Debug;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.lang.ref.WeakReference;

public class IntelligentPosterListActivity extends BaseActivity {
    @BindView(R.id.iv_finish)
    ImageView mIvFinish;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.rl_pb)
    RelativeLayout mRlPb;
    String url;
    private Handler mHandler;
    /**
     * Message code sent by the JavaScript bridge and handled in MyHandler.
     */
    private final int TYPE_LOAD_FINISH = 0;         //加载完成
    private final int TYPE_SHOW_MENU = 1;

    private void goToDetailPage(String url, String title) {
        // Only URLs that contain the detail-page prefix start the detail screen; null and other
        // URLs are ignored. The page's current title goes along as the "title" extra.
        if (url != null && url.contains("https://www.map8.com/jsp/webh5/")) {
            Intent intent = new Intent(this, IntelligentPosterActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("title", title);
            startActivity(intent);
        }
    }

    public class JsInterface {

        @JavascriptInterface
        public void loadfinish() {
            Message message = new Message();
            message.what = TYPE_LOAD_FINISH;
            mHandler.sendMessage(message);
        }
    }

    private void initWebView() {
        WebSettings webSetting = mWebView.getSettings();
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setJavaScriptEnabled(true);
        // Registered before the first load, so the page can call android.loadfinish() as soon as
        // its scripts run.
        mWebView.addJavascriptInterface(new JsInterface(), "android");
        webSetting.setUseWideViewPort(true); //将图片调整到适合webview的大小
        webSetting.setSaveFormData(false);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setSavePassword(false);
        webSetting.setSupportZoom(false);
        webSetting.setDefaultTextEncodingName("utf-8");//设置编码格式
        webSetting.setBlockNetworkImage(false);
        webSetting.setPluginState(WebSettings.PluginState.ON);
        webSetting.setDisplayZoomControls(false);
        // The custom chrome client set further down replaces this one; only the last
        // setWebChromeClient call takes effect.
        mWebView.setWebChromeClient(new WebChromeClient());
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);

        webSetting.setDomStorageEnabled(true);
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(false);
        // setMixedContentMode exists only from Lollipop on, so the call is guarded by the SDK
        // level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode: no http scripts inside https pages
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        mWebView.setInitialScale(99);
        webSetting.setTextZoom(100);


        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String Url) {

                // Compares against the start URL stored in the url field, not the parameter. A
                // link to the start URL itself returns the superclass result and stays here. A
                // link containing the detail prefix opens the detail screen. Any other link is
                // swallowed, because returning true tells the WebView not to load it.
                String tempUrl = url;
                // the start page keeps loading in this WebView; poster links open the detail page
                if (tempUrl.equals(Url)) {
                    return super.shouldOverrideUrlLoading(view, url);
                } else if (Url.contains("https://www.map8.com/jsp/webh5/")) {
                    goToDetailPage(Url, view.getTitle());
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Each new page load hides the WebView and shows the overlay. It stays hidden
                // until loadfinish() or an "01" alert arrives.
                mWebView.setVisibility(View.INVISIBLE);
                mRlPb.setVisibility(View.VISIBLE);
                Debug.log(TAG, "onPageStarted");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Debug.log(TAG, "onPageFinished");
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling stops the load on any certificate error instead of going on.
                handler.cancel();
            }

        });
        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public Bitmap getDefaultVideoPoster() {
                return super.getDefaultVideoPoster();
            }

            @Override
            public boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
                Debug.log(TAG, "message：" + message);
                // Alerts serve as a status channel from the page: "01" reveals the content, "02"
                // and "03" show error toasts, and other messages are only logged.
                if (message != null) {
                    if ("01".equals(message)) {
                        webView.setVisibility(View.VISIBLE);
                        mRlPb.setVisibility(View.GONE);
                        Debug.log(TAG, "title：" + webView.getTitle());
                    } else if ("02".equals(message)) {
                        ToastUtil.loadFialTip(IntelligentPosterListActivity.this, "加载失败");
                    } else if ("03".equals(message)) {
                        ToastUtil.loadFialTip(IntelligentPosterListActivity.this, "后台错误");
                    }
                }
                Debug.log("message======", message);
                // Cancelling the result and returning true means no alert dialog is shown and the
                // page's alert() call returns at once.
                jsResult.cancel();
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The page's title replaces both the fixed title set in onCreate and the one from
                // the intent.
                mTvTitle.setText(title);
            }
        });
    }

    private void loadUrl() {
        // The url field must be set here before navigation begins, because
        // shouldOverrideUrlLoading compares against it.
        url = getIntent().getStringExtra("url");
        mTvTitle.setText(getIntent().getStringExtra("title"));
        mWebView.loadUrl(url);
        Debug.log(TAG, url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intelligent_poster);
        ButterKnife.bind(this);
        // Created on the main thread, so bridge messages are handled there. It must exist before
        // loadUrl, since the page may call loadfinish() once loaded.
        mHandler = new MyHandler(this);
        // This fixed title is soon replaced by the intent's title in loadUrl and then by the
        // page's own title.
        mTvTitle.setText("智能海报");
        initWebView();
        loadUrl();
    }

    @OnClick({R.id.iv_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            WebSettings webSettings = mWebView.getSettings();
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK); // 返回时优先使用缓存
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the edit request comes back with RESULT_OK, so the page is fetched
        // again. Cancelled results leave the page as it is.
        if (requestCode == RequestCode.EDIT_POSTER_CODE) {
            if (resultCode == RESULT_OK) {
                mWebView.reload();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The hardware back key gets the same history handling as onBackPressed, and the event is
        // consumed when the WebView can go back.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWebView != null && mWebView.canGoBack()) {
                WebSettings webSettings = mWebView.getSettings();
                webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                mWebView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Acts only while the weak reference still resolves; a message that arrives after the activity
     * is collected is dropped.
     */
    private class MyHandler extends Handler {
        private final WeakReference<IntelligentPosterListActivity> mActivity;

        private MyHandler(IntelligentPosterListActivity activity) {
            mActivity = new WeakReference<IntelligentPosterListActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            IntelligentPosterListActivity activity = mActivity.get();
            if (activity != null) {
                switch (msg.what) {
                    case TYPE_LOAD_FINISH:
                        mWebView.setVisibility(View.VISIBLE);
                        mRlPb.setVisibility(View.GONE);
                        break;
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the WebView's resources; the view must not be used after this.
        mWebView.destroy();
    }

    private boolean isPosterDetailPage(String url) {
        // Returns true for any URL that names neither the index page nor the list page.
        if (!url.contains("smartPosterIndex.html") && !url.contains("smartPosterList.html")) {
            return true;
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwards the lifecycle to the WebView, so its page processing pauses and resumes with
        // the activity.
        mWebView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mWebView.onResume();
    }
}
