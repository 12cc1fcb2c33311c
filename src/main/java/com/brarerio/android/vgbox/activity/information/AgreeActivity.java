/*
 * Shows the user agreement page in a WebView with a title bar, a back button and a progress bar.
 * onCreate inflates the layout, binds the views and then calls initWebView. initWebView sets
 * caching and storage, installs clients that drive the progress bar from page events and load
 * progress, and loads the fixed agreement address. The page can also report its load status
 * through JavaScript alert messages, which the chrome client turns into progress-bar and toast
 * changes instead of dialogs. The back button finishes the activity.
 */
package com.brarerio.android.vgbox.activity.information;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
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
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.Debug;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.util.NetworkUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

public class AgreeActivity extends BaseActivity {
    @BindView(R.id.cmwebView)
    WebView cmWebView;
    @BindView(R.id.tv_title)
    TextView tvtitle;
    @BindView(R.id.iv_finish)
    ImageView imgback;
    @BindView(R.id.pb)
    ProgressBar pb;

    String agreementUrl="https://www.portal.example/jsp/webh5/userAgreement.jsp";

    private void initWebView(){
        tvtitle.setText("用户协议");
        WebSettings settings = cmWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Online, the WebView uses the normal cache rules; offline, it serves any cached copy
        // first and goes to the network only when none exists, so an agreement page seen before
        // can still open without a connection.
        if (NetworkUtil.isNetworkConnected()){
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        }else {
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        // Database and app cache live in private app directories. The app cache starts capped at 8
        // MB (8 * 1024 * 1024 bytes), and onReachedMaxAppCacheSize below raises that quota.
        settings.setDatabasePath(this.getApplicationContext().getDir("database", MODE_PRIVATE).getPath());
        settings.setAppCacheMaxSize(8 * 1024 * 1024);
        settings.setAppCacheEnabled(true);
        settings.setAppCachePath(this.getApplicationContext().getDir("cache", MODE_PRIVATE).getPath());
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);
        cmWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // Shows the progress bar when a page starts and hides it when it finishes. Returning false
        // from shouldOverrideUrlLoading lets the WebView load tapped links itself.
        cmWebView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView webView, String s) {
                pb.setVisibility(View.GONE);
                super.onPageFinished(webView, s);
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                pb.setVisibility(View.VISIBLE);
                super.onPageStarted(webView, s, bitmap);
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
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                return false;
            }
        });
        cmWebView.setWebChromeClient(new WebChromeClient(){


            @Override
            public boolean onJsAlert(WebView webView, String url, String message, JsResult result) {

                Debug.log(AgreeActivity.TAG,"message：" + message);
                // 页面通过 alert 回传加载状态码
                if (message != null) {
                    if ("01".equals(message)) {
                        pb.setVisibility(View.GONE);
                    } else if ("02".equals(message)) {
                        pb.setVisibility(View.GONE);
                        ToastUtil.loadFialTip(AgreeActivity.this, "加载失败");
                    } else if ("03".equals(message)) {
                        pb.setVisibility(View.GONE);
                        ToastUtil.loadFialTip(AgreeActivity.this, "后台错误");
                    }

                }
                Debug.log("message================================", message);

                result.cancel();
                return true;
            }

            @Override
            public void onProgressChanged(WebView webView, int i) {
                pb.setProgress(i);
                super.onProgressChanged(webView, i);
            }

            @Override
            public void onReachedMaxAppCacheSize(long spaceNeeded, long quota, WebStorage.QuotaUpdater quotaUpdater) {
                quotaUpdater.updateQuota(spaceNeeded*2);
            }
        });
        cmWebView.loadUrl(agreementUrl);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and binding must happen before
        // initWebView, because initWebView uses the bound views.
        setContentView(R.layout.activity_comment_webview);
        ButterKnife.bind(this);
        initWebView();
    }

    @OnClick(R.id.iv_finish)
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.iv_finish:
                finish();
                break;

        }
    }
}
