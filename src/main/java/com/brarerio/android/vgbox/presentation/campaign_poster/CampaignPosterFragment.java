/*
 * Hosts a poster web page in a Tencent X5 WebView that is built in code and added to the
 * fl_webview container. It talks to the page through a JavaScript bridge registered as "android".
 * The page reports its load state through alerts and editSuccess. After the fragment runs
 * establish_img(), the page returns a rendered poster as base64 through getImgUrl. The shared
 * isSavePic flag decides whether that image is saved to the gallery (long-press save) or passed to
 * the callback given to getBitmap. Bridge work goes through ThreadExecutor, and results are posted
 * to mHandler before views or flags are touched.
 */
package com.brarerio.android.vgbox.presentation.campaign_poster;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.util.BitmapUtil;
import com.brarerio.android.vgbox.util.ContextUtils;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.ThreadExecutor;
import com.brarerio.android.vgbox.util.ToastUtil;

public class CampaignPosterFragment extends FragmentBase {

    private static final String TAG = "CampaignPosterFragment";
    public WebView mWebView;

    @BindView(R.id.ll_refresh)
    LinearLayout llRefresh;
    @BindView(R.id.fl_webview)
    FrameLayout flWebView;

    /**
     * Set true only when the page calls editSuccess; read through loadComplete().
     */
    private boolean loadComplete = false;
    private KProgressHUD mHud;
    private String h5Url;
    /**
     * True routes the next image from getImgUrl to the gallery; false routes it to callBack. It is
     * cleared after a save or a failed decode.
     */
    private boolean isSavePic;//是否保存图片
    /**
     * Set by getBitmap and used only when an image arrives while isSavePic is false.
     */
    private GetBitmapCallBack callBack;
    /**
     * Created with no Looper argument, so it posts to the looper of the thread that constructs the
     * fragment.
     */
    private Handler mHandler = new Handler();

    /**
     * The URL is stored under "h5url", the key initPageData() reads back.
     */
    public static CampaignPosterFragment newInstance(String url) {
        CampaignPosterFragment fragment = new CampaignPosterFragment();
        Bundle bundle = new Bundle();
        bundle.putString("h5url",url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    @Nullable
    protected Unbinder bindViews(View view) {
        return ButterKnife.bind(this, view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_campaign_poster;
    }

    /**
     * initWebView must run first because the listener and loadUrl use mWebView. initPageData must run
     * before loadUrl because it sets h5Url.
     */
    @Override
    protected void setUpContent() {
        super.setUpContent();
        initWebView();
        initPageData();
        initPageListener();
        loadUrl();
    }

    private void initPageData() {
        // mHud must exist before the save listener, getBitmap or the permission result call
        // show(). getArguments() is non-null only when the fragment was built through newInstance.
        mHud = HUDUtils.create(getContext());
        h5Url = getArguments().getString("h5url");
    }

    private void initPageListener(){
        // Returning false means the long press is not consumed, so the WebView still handles it
        // after the dialog is shown.
        mWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                DialogUtil.showSaveDialog(getContext(), new DialogUtil.showSavePicCallBack() {
                    @Override
                    public void onSaveClick() {
                        // Both storage permissions must already be granted. Otherwise a request
                        // with code 1 is made and the save continues in
                        // onRequestPermissionsResult.
                        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                                && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED){
                            mHud.show();
                            // Set before asking the page, so getImgUrl saves the returned image
                            // instead of calling callBack.
                            isSavePic = true;
                            // Calls the page's establish_img function; the page answers later
                            // through JsInterface.getImgUrl.
                            mWebView.loadUrl("javascript:establish_img()");
                        }else {
                            CampaignPosterFragment.this.requestPermissions(new String[]{
                                    Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                return false;
            }
        });
    }

    private void initWebView() {
        // The view is configured here and then added to flWebView, so flWebView must already be
        // bound when setUpContent runs.
        mWebView = new WebView(getContext());

        WebSettings settings = mWebView.getSettings();
        settings.setLoadWithOverviewMode(true);
        // 支持JS
        settings.setJavaScriptEnabled(true);
        // 添加JS交互
        mWebView.addJavascriptInterface(new JsInterface(), "android");
        settings.setUseWideViewPort(true);
        settings.setSaveFormData(false);
        settings.setBuiltInZoomControls(true);
        settings.setSavePassword(false);
        // 缩放
        settings.setSupportZoom(false);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setBlockNetworkImage(false);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setDisplayZoomControls(false);
        // The chrome client set further down replaces this one; only the last setWebChromeClient
        // call takes effect.
        mWebView.setWebChromeClient(new com.tencent.smtt.sdk.WebChromeClient());
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDomStorageEnabled(true);
        mWebView.setHorizontalScrollBarEnabled(false);//水平不显示滚动条
        mWebView.setVerticalScrollBarEnabled(false); //垂直不显示滚动条
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an HTTPS page load some plain HTTP content; the call is
            // guarded to API level 21 and above.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWebView.setInitialScale(99);
        settings.setTextZoom(100);//不受系统字体大小改变影响

        mWebView.setWebViewClient(new com.tencent.smtt.sdk.WebViewClient() {
            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // A certificate error cancels the load instead of proceeding.
                sslErrorHandler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // Returning false lets the WebView load every navigated URL itself, inside this
                // view.
                return false;
            }
        });

        mWebView.setWebChromeClient(new com.tencent.smtt.sdk.WebChromeClient(){
            @Override
            public Bitmap getDefaultVideoPoster() {
                return super.getDefaultVideoPoster();
            }

            @Override
            public boolean onJsAlert(com.tencent.smtt.sdk.WebView view, String url, String message, com.tencent.smtt.export.external.interfaces.JsResult result) {
                Debug.log(TAG,"message："+message);
                if (message != null) {
                    if ("01".equals(message)) {
                        view.setVisibility(View.VISIBLE);//显示WebView
                        Debug.log(TAG,"title："+ view.getTitle());
                    } else if ("02".equals(message)) {
                        ToastUtil.loadFialTip(getContext(),"加载失败");
                    } else if ("03".equals(message)) {
                        ToastUtil.loadFialTip(getContext(),"后台错误");
                    }
                }
                Debug.log("message======", message);
                result.cancel();
                return true;
            }

            @Override
            public void onProgressChanged(com.tencent.smtt.sdk.WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });

        // The WebView fills the container in both directions.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        flWebView.addView(mWebView, params);
        mWebView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {//处理返回键
                // When there is WebView history, back goes one page back and is consumed.
                // Otherwise false is returned so the back key falls through to the host.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    if (mWebView.canGoBack()) {
                        mWebView.goBack();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    private void loadUrl(){
        Debug.log(TAG,"海报url:"+ h5Url);
        // The refresh layout is shown once loading starts, and editSuccess hides it when the page
        // reports it is ready.
        mWebView.loadUrl(h5Url);
        llRefresh.setVisibility(View.VISIBLE);
    }

    /**
     * Each bridge method checks that the activity is not finishing before it starts and again
     * before touching views or fragment state.
     */
    public class JsInterface {
        @JavascriptInterface
        public void editSuccess(){//加载完成
            if (getActivity().isFinishing()){
                return;
            }
            ThreadExecutor.getInstance().exec(new Runnable() {
                @Override
                public void run() {
                    if (getActivity().isFinishing()){
                        return;
                    }
                    // The UI change is posted to mHandler, so llRefresh and loadComplete are
                    // changed on the handler's thread.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (getActivity().isFinishing()){
                                return;
                            }
                            llRefresh.setVisibility(View.GONE);
                            loadComplete = true;

                        }
                    });
                }
            });
        }

        //定义JS需要调用的方法
        //被JS调用的方法必须加入@JavascriptInterface注解
        @JavascriptInterface
        public void getImgUrl(final String base64) {
            Debug.log("H5传过来的base64地址：", String.valueOf(base64));
            if (getActivity().isFinishing()){
                return;
            }
            ThreadExecutor.getInstance().exec(new Runnable() {
                @Override
                public void run() {
                    // The base64 string is decoded on the executor thread. A null bitmap clears
                    // isSavePic, closes the HUD and shows an error toast instead.
                    final Bitmap bitmap = BitmapUtil.base64ToBitmap(base64);
                    if (bitmap == null){
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (getActivity().isFinishing()){
                                    return;
                                }
                                isSavePic = false;
                                mHud.dismiss();
                                ToastUtil.toastCenter(getContext(),"哎呀，服务开小差了~");
                            }
                        });
                        return;
                    }
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // This step checks the context's finishing state through ContextUtils
                            // rather than getActivity().isFinishing().
                            if (ContextUtils.isContextFinishing(getContext())){
                                return;
                            }
                            if (isSavePic){
                                BitmapUtil.saveToSystemGallery(getContext(),bitmap);
                                ToastUtil.toastCenter(getContext(),"操作成功，图片已存放在手机根目录中名为蔚来一起学的文件夹下");
                                isSavePic = false;
                            }else {
                                // Reached only when isSavePic is false; it relies on getBitmap
                                // having stored callBack.
                                callBack.onSuccess(bitmap);
                            }

                            // The HUD is closed on both the save and the callback path.
                            mHud.dismiss();
                        }
                    });
                }
            });
        }
    }

    /**
     * Shows the HUD and asks the page to render the image. The reply comes back through getImgUrl,
     * and while isSavePic is false it is handed to this callback.
     */
    public void getBitmap(GetBitmapCallBack callBack){
        mHud.show();
        mWebView.loadUrl("javascript:establish_img()");
        this.callBack = callBack;
    }

    public interface GetBitmapCallBack{
        void onSuccess(Bitmap bitmap);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 1){
            // The indices follow the request order CAMERA, READ, WRITE, so 1 and 2 are the storage
            // grants. The length check covers an empty result from a cancelled request. For
            // example, {DENIED, GRANTED, GRANTED} still starts the save.
            if (grantResults.length > 2 && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED){//成功获取权限
                mHud.show();
                isSavePic = true;
                mWebView.loadUrl("javascript:establish_img()");
            }
        }
    }

    /**
     * Reports whether the page has called editSuccess.
     */
    public boolean loadComplete(){
        return loadComplete;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView was created in code, so the fragment releases it here.
        mWebView.destroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses and resumes the WebView in step with the fragment's lifecycle.
        mWebView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mWebView.onResume();
    }
}
