/*
 * Shows the attendance record web page inside a WebView for the logged-in user. onCreate tints the
 * status bar, binds the views, configures the WebView and then loads a URL whose query carries the
 * user's org id, login name and uid. When the page has rendered, it calls loadSuccess on the
 * JavaScript bridge registered as "android". That call hides the refresh layout and switches the
 * status bar color on the UI thread. Pause, resume and destroy are passed on to the WebView so it
 * stops its work when the screen goes away.
 */
package com.brarerio.android.vgbox.presentation.attendance_record;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.common.android.applib.components.util.Debug;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.ThreadExecutor;

/**
 * 描述 :  h5考勤记录
 */
public class AttendanceRecordH5Activity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.webView)
    WebView mWebView;

    @BindView(R.id.ll_refresh)
    LinearLayout llRefresh;

    Unbinder unbinder;

    private String h5Url;

    /**
     * Created along with the activity on its thread, so runnables posted here run on the UI
     * thread. The JavaScript bridge relies on this.
     */
    private Handler mHandler = new Handler();
    /**
     * Kept from onCreate so the bridge can change the status bar color later.
     */
    private Window window;

    /**
     * setStatusBarColor needs API 21, hence the annotation. The color is set before the layout is
     * inflated and is changed again once the page reports success.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        window = getWindow();
        window.setStatusBarColor(ContextCompat.getColor(
                AttendanceRecordH5Activity.this,R.color.weilai_color_001));
        setContentView(R.layout.activity_attendance_record_h5);

        // Binding must come before any use of tvTitle, mWebView or llRefresh, which stay null
        // until then.
        unbinder = ButterKnife.bind(this);

        tvTitle.setText("考勤记录");

        // Settings and the JavaScript interface are installed before loadUrl, so the first page
        // load already sees them.
        initWebView();
        loadUrl(UserRepository.getInstance().getUserBean().getUser().getOrgid());
    }



    private void initWebView() {
        //设置支持javascript脚本
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        // The page reaches loadSuccess as window.android.loadSuccess(). This only works because
        // JavaScript was enabled just above.
        mWebView.addJavascriptInterface(new JsInterface(), "android");
        webSettings.setUseWideViewPort(true);
        webSettings.setSaveFormData(false);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSavePassword(false);
        webSettings.setSupportZoom(false);// 设为false可禁用缩放功
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setBlockNetworkImage(false);

        webSettings.setPluginState(WebSettings.PluginState.ON);

        webSettings.setDisplayZoomControls(false);

        mWebView.setWebChromeClient(new WebChromeClient());

        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true);

        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(false);

        //兼容模式: https页面中不加载http脚本
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP){
            // On API 21 and later, compatibility mode lets an https page load some http content
            // that the WebView would otherwise block.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        mWebView.setInitialScale(99);
        webSettings.setTextZoom(100);

        mWebView.setWebViewClient(new WebViewClient() {
            // Returning false keeps every navigation inside this WebView instead of handing it to
            // another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                return false;
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onPageFinished(WebView webView, String url) {
                Debug.log(TAG,"onPageFinished");
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                Debug.log(TAG,"onPageStarted");
            }
        });

        // This client replaces the plain WebChromeClient set earlier. Both of its overrides only
        // defer to the superclass.
        mWebView.setWebChromeClient(new WebChromeClient() {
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

    private void initData() {
    }

    /**
     * Query values are joined into the URL exactly as UserRepository returns them. flg and type
     * are fixed strings sent on every load.
     */
    private void loadUrl(String orgid) {
        h5Url = "https://www.app-host.example/jsp/webh5/attendancRecord.html?orgid="+orgid+
                "&phone="+UserRepository.getInstance().getUserBean().getLoginname()+"&flg=00"+"&type=01"+"&uid="+UserRepository.getInstance().getUserBean().getUser().getUid();
        Debug.log(TAG,"考勤记录url:"+h5Url);
        mWebView.loadUrl(h5Url);
    }


    /**
     * The WebView is destroyed before unbind because unbind sets mWebView to null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mWebView.destroy();
        unbinder.unbind();
    }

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

    /**
     * Bound only to iv_finish, which closes the screen.
     */
    @OnClick(R.id.iv_finish)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_finish) {
            finish();
        }
    }


    /**
     * Page script calls the methods here on a WebView background thread, not on the UI thread.
     */
    public class JsInterface {
        /**
         * 定义JS需要调用的方法
         * 被JS调用的方法必须加入@JavascriptInterface注解
         */
        @JavascriptInterface
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        public void loadSuccess() {
            // Skips the UI update if the activity is already closing.
            if (AttendanceRecordH5Activity.this.isFinishing()){
                return;
            }
            // The work is handed to ThreadExecutor and from there posted to mHandler, so the view
            // changes end up running on the UI thread.
            ThreadExecutor.getInstance().exec(new Runnable() {
                @Override
                public void run() {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // unbind in onDestroy sets llRefresh to null, so a post that arrives
                            // after that returns here.
                            if (llRefresh == null) {
                                return;
                            }
                            llRefresh.setVisibility(View.GONE);
                            window.setStatusBarColor(ContextCompat.getColor(
                                    AttendanceRecordH5Activity.this,R.color.weilai_color_003));
                            // On API 23 and later, setting the system UI visibility to 0 clears
                            // every flag on the decor view, including status bar appearance flags.
                            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                // 清除状态栏的显示标志
                                AttendanceRecordH5Activity
                                        .this
                                        .getWindow()
                                        .getDecorView()
                                        .setSystemUiVisibility(0);
                            }
                        }
                    });
                }
            });
        }
    }

}
