/*
 * Shows a web page in a WebView. The URL is built from the user's authId and rbiid, and the
 * WebView stays hidden behind a progress layout until the page says it is ready. The page can say
 * so by calling loadfinish() on the JavaScript bridge, which posts TYPE_LOAD_FINISH to MyHandler,
 * or by raising an alert with message "01"; alerts "02" and "03" show a toast instead.
 * shouldOverrideUrlLoading controls navigation: list-page URLs open IntelligentPosterListActivity,
 * and currentUrl, set on load and on each page finish, decides which other URL may continue.
 * onCreate binds views and creates the handler before setting up and loading the WebView, and the
 * activity forwards its pause, resume and destroy to the WebView.
 */
package com.brarerio.android.vgbox.presentation.intelligent_poster;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.RemoveableLinearLayout;

import java.lang.ref.WeakReference;

public class IntelligentPosterPageActivity extends BaseActivity{
    @BindView(R.id.iv_finish)
    ImageView mIvFinish;
    @BindView(R.id.tv_title)
    TextView  mTvTitle;
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.rl_pb)
    RelativeLayout mRlPb;

    /**
     * Created in onCreate on the main thread, so its messages are handled on the thread where
     * views may be changed.
     */
    private Handler mHandler;
    /**
     * Message code sent by JsInterface.loadfinish and handled by MyHandler to show the loaded
     * page.
     */
    private final int TYPE_LOAD_FINISH = 0;
    private final int TYPE_SHOW_MENU = 1;

    @BindView(R.id.tv_edit)
    TextView mTvEdit;
    @BindView(R.id.tv_download)
    TextView mTvDownload;
    @BindView(R.id.ll_menu)
    LinearLayout mLlMenu;
    @BindView(R.id.img_pyq)
    ImageView mImgPyq;
    @BindView(R.id.img_weixin)
    ImageView mImgWeixin;
    @BindView(R.id.img_qq)
    ImageView mImgQq;
    @BindView(R.id.img_weibo)
    ImageView mImgWeibo;
    @BindView(R.id.img_qzon)
    ImageView mImgQzon;
    @BindView(R.id.ll_share)
    RemoveableLinearLayout mLlShare;

    /**
     * initWebView exposes this to page scripts under the name "android". Bridge methods are called
     * off the main thread, which is why loadfinish posts a message instead of touching views
     * itself.
     */
    public class JsInterface {
        @JavascriptInterface
        public void loadfinish() {
            Message msg = new Message();
            msg.what = TYPE_LOAD_FINISH;
            mHandler.sendMessage(msg);
        }

    }
    /**
     * Last URL loaded here or reported finished; shouldOverrideUrlLoading lets a navigation
     * through only when it equals this exact string.
     */
    String currentUrl;
    private void loadUrl(){
        // Without an rbiid nothing is loaded and currentUrl stays null.
        if(UserRepository.getInstance().getRbiid()==null)
            return;
        // The query carries type=01 plus the authId and rbiid held by UserRepository.
        String url = "https://www.h5host.example/jsp/webh5/smartPosterPage/smartPosterIndex.html?type=01&authId="+ UserRepository.getInstance().getAuthId()+"&rbiid="+UserRepository.getInstance().getRbiid();
        mWebView.loadUrl(url);
        currentUrl = url;
        Debug.log(d,currentUrl);
    }
    @OnClick({R.id.iv_finish})
    public void onClick(View v){
        int id = v.getId();
        if (id == R.id.iv_finish) {
            this.onBackPressed();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intelligent_poster);
        ButterKnife.bind(this);
        // Records in preferences that this page has been opened.
        PreferenceUtil.put("has_come_in_posterpage",true);
        // Must come before loadUrl, since the page may call loadfinish as soon as its script runs.
        mHandler = new MyHandler(this);
        mTvTitle.setText("智能海报");
        initWebView();
        loadUrl();
    }

    /**
     * Holds the activity only weakly so queued messages do not keep a finished activity alive;
     * once the reference is cleared, the message is dropped.
     */
    private class MyHandler extends Handler {
        private final WeakReference<IntelligentPosterPageActivity> mActivity;

        private MyHandler(IntelligentPosterPageActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            IntelligentPosterPageActivity activity = mActivity.get();
            if (activity == null) return;
            switch (msg.what) {
                case TYPE_LOAD_FINISH:
                    // Undoes what onPageStarted did and shows the loaded page.
                    mWebView.setVisibility(View.VISIBLE);
                    mRlPb.setVisibility(View.GONE);
                    break;
            }
        }
    }

    private void initWebView() {
        WebSettings settings = mWebView.getSettings();
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
        // Registered before any load so page scripts can call window.android.loadfinish().
        mWebView.addJavascriptInterface(new JsInterface(),"android");
        settings.setUseWideViewPort(true);
        settings.setSaveFormData(false);
        settings.setBuiltInZoomControls(true);
        settings.setSavePassword(false);
        settings.setSupportZoom(false);
        settings.setDefaultTextEncodingName("utf-8");//设置编码格式
        settings.setBlockNetworkImage(false);//设置加载图片
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setDisplayZoomControls(false);
        // Replaced later in this method by the client that handles alerts.
        mWebView.setWebChromeClient(new WebChromeClient());
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDomStorageEnabled(true);
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode: no http scripts inside https pages
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        mWebView.setInitialScale(99); //设置webview 100%展示
        settings.setTextZoom(100); //设置文字缩放不随系统文字缩放变化
        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView webView, String weburl) {
                Debug.log(d,"onPageFinished");
                // The title bar takes the page's own title after each load.
                mTvTitle.setText(webView.getTitle());
                currentUrl = weburl;
            }

            @Override
            public void onPageStarted(WebView webView, String weburl,
                                      Bitmap favicon) {
                // Each page start hides the WebView behind the progress layout. TYPE_LOAD_FINISH
                // or alert "01" shows the WebView and hides the progress layout again.
                mWebView.setVisibility(View.INVISIBLE);
                mRlPb.setVisibility(View.VISIBLE);
                Debug.log(d,"onPageStarted");
            }


            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Any SSL error cancels the load instead of going on with it.
                sslErrorHandler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Example: a link whose URL contains "smartPosterList.html" is not loaded here; it
                // opens IntelligentPosterListActivity with that URL and the current page title,
                // and returning true stops the WebView.
                if (url.contains("smartPosterList.html")) {
                    goToDetailPage(url,view.getTitle());
                    return true;
                } else if (currentUrl.equals(url)) {
                    return super.shouldOverrideUrlLoading(view, currentUrl);
                }
                // Any other URL also returns true, so the WebView stays on the current page.
                return true;
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient(){
            @Override
            public Bitmap getDefaultVideoPoster() {
                return super.getDefaultVideoPoster();
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                Debug.log(d,"message："+message);
                if(message!=null) {
                    // "01" is the second way to show the page, matching the TYPE_LOAD_FINISH
                    // handling.
                    if ("01".equals(message)){
                        view.setVisibility(View.VISIBLE);
                        mRlPb.setVisibility(View.GONE);
                        Debug.log(d,"title："+view.getTitle());
                    }else if ("02".equals(message)) {
                        ToastUtil.loadFialTip(IntelligentPosterPageActivity.this, "加载失败");
                    }else if ("03".equals(message)){
                        ToastUtil.loadFialTip(IntelligentPosterPageActivity.this,"后台错误");
                    }
                }
                Debug.log("message======", message);
                result.cancel();
                return true;
            }

            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
            }

        });
    }

    /**
     * Passes the "url" and "title" extras to the list activity.
     */
    private void goToDetailPage(String url,String title){
        Intent intent = new Intent(IntelligentPosterPageActivity.this, IntelligentPosterListActivity.class);
        intent.putExtra("url",url);
        intent.putExtra("title",title);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the WebView once the activity is destroyed.
        mWebView.destroy();
    }

    @Override
    public void onPause() {
        super.onPause();
            // Pauses the WebView along with the activity; onResume resumes both.
            mWebView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
            mWebView.onResume();
    }

}
