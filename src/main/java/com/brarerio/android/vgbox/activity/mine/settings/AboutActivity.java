/*
 * Shows the About page inside a WebView: onCreate inflates the shared web layout, binds views with
 * ButterKnife, then configures and loads the page. The settings pick a cache mode from
 * connectivity, turn on JavaScript, DOM, database and app-cache storage under app-private
 * directories, and attach clients that drive the progress bar. The page reports its load state
 * through JavaScript alert messages, which are intercepted instead of shown. The back icon closes
 * the screen.
 */
package com.brarerio.android.vgbox.activity.mine.settings;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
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

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.util.NetworkUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

/**
 * @category 关于
 */

public class AboutActivity extends BaseActivity {

    @BindView(R.id.cmwebView)
    WebView cmWebView;
    @BindView(R.id.img_back)
    ImageView imgback;
    @BindView(R.id.title)
    TextView tvtitle;
    @BindView(R.id.tv_save)
    TextView tvsave;
    @BindView(R.id.pb)
    ProgressBar pb;
    /**
     * Loaded once at the end of initWebView; the page is expected to report its status through the
     * alert codes handled in onJsAlert.
     */
    String aboutUrl = "http://www.example-app.example/jsp/webh5/aboutUs.jsp";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_webview);
        // Binding must come before initWebView, which uses the bound title, save label, progress
        // bar and WebView; without it those fields stay null.
        ButterKnife.bind(this);
        initWebView();
    }

    private void initWebView() {
        tvtitle.setText("关于");
        // The shared layout has a save action that this read-only screen hides.
        tvsave.setVisibility(View.GONE);
        WebSettings webSettings = cmWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        //设置缓存模式
        if (NetworkUtil.isNetworkConnected(this)) {
            // Online: normal HTTP cache rules decide whether a stored response can be reused.
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            // Offline: any cached copy is used regardless of age, and the network is tried only
            // when no copy exists, so a previously visited page can still open.
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        // 开启 DOM storage API 功能
        webSettings.setDomStorageEnabled(true);
        //开启 database storage API 功能
        webSettings.setDatabaseEnabled(true);
        // getDir creates the directory if it is absent, inside the app's private data area.
        String cacheDirPath = getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        //设置数据库缓存路径
        webSettings.setDatabasePath(cacheDirPath);
        //开启 Application Caches 功能
        webSettings.setAppCacheMaxSize(1024 * 1024 * 8);
        // The quota set just above is 1024 * 1024 * 8 = 8,388,608 bytes (8 MiB);
        // onReachedMaxAppCacheSize can raise it later.
        webSettings.setAppCacheEnabled(true);
        String appCachePath = getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
        //设置 Application Caches 缓存目录
        webSettings.setAppCachePath(appCachePath);
        //允许使用文件
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        cmWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);//在当前的webview中跳转到新的url
                return true;

            }
        });
        // Returning false from shouldOverrideUrlLoading lets the WebView load clicked links
        // itself, in place, rather than handing them to another app.
        cmWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The bar is shown at the start of each navigation; onPageFinished and the alert
                // codes hide it again.
                pb.setVisibility(View.VISIBLE);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                pb.setVisibility(View.GONE);
                super.onPageFinished(view, url);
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
        cmWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Copies the WebView's 0 to 100 load percentage onto the bar.
                pb.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                Log.e(TAG, "message：" + message);
                //页面通过 alert 回传加载状态码
                if (null != message) {
                    // Code 01 means the page loaded: only the bar is hidden. Codes 02 and 03 also
                    // hide it and show a failure toast. Any other message is only logged.
                    if ("01".equals(message)) {
                        pb.setVisibility(View.GONE);
                    } else if ("02".equals(message)) {
                        pb.setVisibility(View.GONE);
                        ToastUtil.loadFialTip(AboutActivity.this, "加载失败");
                    } else if ("03".equals(message)) {
                        pb.setVisibility(View.GONE);
                        ToastUtil.loadFialTip(AboutActivity.this, "后台错误");
                    }
                }
                // Cancelling closes the JavaScript alert, and returning true tells the WebView the
                // alert was handled, so no dialog appears.
                result.cancel();
                return true;
            }

            @Override
            public void onReachedMaxAppCacheSize(long spaceNeeded, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
                // Grants double the space asked for; for example, a request for 3 MB sets the
                // quota to 6 MB.
                quotaUpdater.updateQuota(spaceNeeded * 2);
            }
        });
        cmWebView.loadUrl(aboutUrl);

    }

    @OnClick(R.id.img_back)
    public void onViewClicked(View view) {
        // Only the back icon is bound to this handler, and it finishes the activity.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

}
