/*
 * Shows one web page in a Tencent SDK WebView and opens each link the page navigates to as a new
 * instance of this same activity, so tapped links stack screens. onCreate binds the views and
 * configures the WebView first. It then reads the URL, title and org id from the launching Intent,
 * and only after that loads the page. Links to the org detail page go to the org main page when an
 * org id is known. The page's script can call bigImg through the "android" bridge to open the
 * photo/video browser, and its alert() calls are read as status codes rather than shown as
 * dialogs.
 */
package com.brarerio.android.vgbox.presentation.class_image;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.common.android.applib.components.util.Debug;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.photo_browser.PhotoVideoBrowserActivity;
import com.brarerio.android.vgbox.activity.shopdetail.OrgMainPageBiz;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;

public class ClassImageDetailActivity extends BaseActivity{
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.ll_refresh)
    LinearLayout llRefresh;

    /**
     * Set only by getIntentData from the H5_URL extra, so getIntentData must run before loadUrl.
     */
    private String h5Url;
    Unbinder unbinder;

    /**
     * Extra keys used both by goToDetailPage here and by ClassImageH5Activity to launch this
     * screen.
     */
    public static final String H5_URL = "class_image_h5_url";
    public static final String H5_TITLE = "class_image_h5_title";
    public static final String ORGID = "orgid";

    /**
     * Org id from the launching Intent; it is forwarded to every child page so org links keep
     * working on deeper screens.
     */
    private String orgid;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_image_detail);
        unbinder = ButterKnife.bind(this);
        // Placeholder text; getIntentData replaces it with the H5_TITLE extra a few steps later.
        tvTitle.setText("成长轨迹（课堂影像·评语）");
        // The client and the JavaScript bridge must be installed before loadUrl, or the first page
        // would load without them.
        initWebView();
        getIntentData();
        loadUrl();
    }

    private void getIntentData() {
        h5Url = getIntent().getStringExtra(H5_URL);
        tvTitle.setText(getIntent().getStringExtra(H5_TITLE));
        orgid = getIntent().getStringExtra(ORGID);
    }

    @OnClick(R.id.iv_finish)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
        }
    }

    /**
     * Stacks another instance of this activity for the link, passing the current orgid along.
     */
    private void goToDetailPage(String url,String title){
        Intent intent = new Intent(this,ClassImageDetailActivity.class);
        intent.putExtra(H5_URL,url);
        intent.putExtra(H5_TITLE,title);
        intent.putExtra(ORGID,orgid);
        startActivity(intent);
    }

    /**
     * The WebView is destroyed before unbind, because unbind sets mWebView to null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mWebView.destroy();
        unbinder.unbind();
    }

    /**
     * Lifecycle calls are forwarded so page timers and media pause and resume with the activity.
     */
    @Override
    public void onPause() {
        super.onPause();
        mWebView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mWebView.onResume();
    }

    private void initWebView() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        // Page script reaches JsInterface methods as window.android, for example
        // android.bigImg(json).
        mWebView.addJavascriptInterface(new JsInterface(), "android");// 设置js调用宿主函数入口
        webSettings.setUseWideViewPort(true);
        webSettings.setSaveFormData(false);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSavePassword(false);
        webSettings.setSupportZoom(false);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setBlockNetworkImage(false);
        webSettings.setPluginState(WebSettings.PluginState.ON);

        webSettings.setDisplayZoomControls(false);
        // Only the last setWebChromeClient call takes effect, so this client is replaced by the
        // one set further down.
        mWebView.setWebChromeClient(new WebChromeClient());

        // Serves cached resources when present, even stale ones, and uses the network otherwise.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        webSettings.setDomStorageEnabled(true);

        webSettings.setDatabaseEnabled(true);
        // Prefers the external cache directory and falls back to the internal one when external
        // storage is unavailable.
        String cacheDirPath = (getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir()).getAbsolutePath();
        webSettings.setAppCachePath(cacheDirPath);
        Log.i(TAG, "cache path：：" + cacheDirPath);
        webSettings.setAppCacheEnabled(true);
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // compatibility mode: passive mixed content such as images and video only
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWebView.setInitialScale(99);// 初始放大比列
        webSettings.setTextZoom(100);
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Debug.log(TAG, "onPageStarted");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Hides the loading overlay once any page finishes loading.
                llRefresh.setVisibility(View.GONE);
                Debug.log(TAG, "onPageFinished");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if(url.contains("app_mapOrgDetails.jsp")
                        && !TextUtils.isEmpty(orgid)){
                    new OrgMainPageBiz(ClassImageDetailActivity.this).go2OrgMainPage(orgid,"","");

                }else if(url.contains("classvideo.html")){
                    // Appends with '&', which relies on the link already carrying a query string.
                    url = url + "&type=01";
                    goToDetailPage(url,view.getTitle());
                }else{
                    goToDetailPage(url,view.getTitle());
                }
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling means a page with a certificate error is not loaded.
                handler.cancel();
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public Bitmap getDefaultVideoPoster() {
                return super.getDefaultVideoPoster();
            }

            // Treats the alert text as a status code. "01" makes the view visible, "02" shows a
            // load-failure toast and "03" shows a server-error toast. Any other text is only
            // logged. Returning true after result.cancel() suppresses the dialog and lets the
            // page's alert() call return.
            @Override
            public boolean onJsAlert(WebView view, String url, String message,
                                     JsResult result) {
                Debug.log(TAG, "message：" + message);
                if (message != null) {
                    if ("01".equals(message)) {
                        view.setVisibility(View.VISIBLE);
                        Debug.log(TAG, "title：" + view.getTitle());

                    } else if ("02".equals(message)) {
                        ToastUtil.loadFialTip(ClassImageDetailActivity.this, "加载失败");
                    } else if ("03".equals(message)) {
                        ToastUtil.loadFialTip(ClassImageDetailActivity.this, "后台错误");
                    }
                }
                Debug.log("message======", message);
                result.cancel();
                return true;
            }
        });
    }

    private void loadUrl(){
        Debug.log(TAG,"课堂影像url:" + h5Url);
        mWebView.loadUrl(h5Url);
    }

    public class JsInterface {
        @JavascriptInterface
        public void bigImg(String str) {
            // Expects a JSON object matching PicVideoBean. The index string becomes the start
            // position, and Integer.valueOf throws on non-numeric text. Comma-separated picture
            // and video URLs become lists; for example, "a.jpg,b.jpg" yields two entries.
            Gson gson = new Gson();
            PicVideoBean picVideoBean = gson.fromJson(str, new TypeToken<PicVideoBean>() {
            }.getType());
            Intent intent = new Intent(ClassImageDetailActivity.this, PhotoVideoBrowserActivity.class);
            intent.putExtra("position", Integer.valueOf(picVideoBean.getIndex()));
            intent.putExtra("describe", picVideoBean.getPicdescribe());
            ArrayList<String> l = new ArrayList<String>();
            l = (ArrayList) CommonUtil.arraytolist(picVideoBean.getContentpicurl().split(","), l );
            intent.putStringArrayListExtra("list", l);
            // Starts a new list for the videos instead of reusing the one already handed to the
            // "list" extra.
            l = new ArrayList<String>();
            l = (ArrayList) CommonUtil.arraytolist(picVideoBean.getContentvideo().split(","), l);
            intent.putStringArrayListExtra("video", l);
            startActivity(intent);
        }
    }
}
