/*
 * Shows a preview of a sign-up campaign in a Tencent smtt WebView. It loads a fixed preview page
 * for the current organization; once loading reaches full progress, it pushes the cached form data
 * into the page by calling the page's setContent JavaScript function. The form data comes from the
 * "info_data" file cache. The publish button returns RESULT_OK to the caller, but first asks which
 * update type to store when the screen was opened with an edit-or-copy flag other than blank or
 * "01".
 */
package com.brarerio.android.vgbox.presentation.campaign_custom;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.brarerio.android.vgbox.activity.createcampaign.bean.CampaignBasicInfoBean;
import com.brarerio.android.vgbox.bean.ShareInformationBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.util.cache.FileCacheManager;

/**
 * Description : 活动报名预览
 */
public class CustomCampaignPreviewActivity extends BaseActivity {

    private static final String TAG = "CustomCampaignPreviewAc";

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_refresh)
    LinearLayout llRefresh;
    @BindView(R.id.web_view)
    WebView mWebView;

    /**
     * Form data read from the cache. setContent and publish both use it without a null check, and
     * publish writes it back with an updatetype.
     */
    private ShareInformationBean bean;

    /**
     * Intent extra that decides the publish path: blank or "01" finishes directly, and any other
     * value asks for an update type first.
     */
    private String editOrCopyFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_campaign_preview);
        // unbinder is a field inherited from BaseActivity.
        unbinder = ButterKnife.bind(this);

        tvTitle.setText("预览");

        // The WebView is configured and the cache is read before loadUrl, because the progress
        // callback that calls setContent needs both the clients and bean in place.
        initWebView();
        initData();

        // The query string carries type=01 and the current organization id.
        String url = "https://www.campaign-host.example/jsp/webh5/templateRegistrationNewYulan.html?type=01&orgid="
                + UserRepository.getInstance().getCurrentOId();
        mWebView.loadUrl(url);

        Debug.log(TAG, "全新编辑报名预览url:" + url);
    }

    private void initData() {
        //读取上一个界面缓存数据
        bean = FileCacheManager.getInstance(CustomCampaignPreviewActivity.this).getCache(
                "info_data", ShareInformationBean.class);

        editOrCopyFlag = getIntent().getStringExtra("arg_edit_or_copy_flag");

    }

    private void initWebView() {
        WebSettings settings = mWebView.getSettings();
        settings.setLoadWithOverviewMode(true);
        // 开启JavaScript支持
        settings.setJavaScriptEnabled(true);
        mWebView.addJavascriptInterface(new JsInterface(), "android");//给js对象起个别名，在js里申明以便调用
        //设置网页适应
        settings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        settings.setSaveFormData(false);
        settings.setBuiltInZoomControls(true);
        settings.setSavePassword(false);
        settings.setSupportZoom(false);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setBlockNetworkImage(false);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setDisplayZoomControls(false);
        // A later call in this method replaces this plain chrome client with the one that handles
        // alerts and progress, so only that second client takes effect.
        mWebView.setWebChromeClient(new WebChromeClient());
        // 设置使用缓存
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setDomStorageEnabled(true);
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(false);
        // Mixed-content mode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT  >= Build.VERSION_CODES.LOLLIPOP) {
            // 兼容模式: https页面中不加载http脚本
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // setInitialScale takes a percentage, so the page starts at 99% scale.
        mWebView.setInitialScale(99);
        settings.setTextZoom(100);

        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Any certificate error cancels the load instead of proceeding.
                sslErrorHandler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // Returning true stops the WebView from navigating to links tapped inside the
                // page, so the preview stays on its first URL.
                return true;
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                Debug.log(TAG, "onPageFinished");
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                Debug.log(TAG, "onPageStarted");
            }

        });
        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override   //视频默认背景图片
            public Bitmap getDefaultVideoPoster() {
                return super.getDefaultVideoPoster();
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                Debug.log(TAG, "message：" + message);
                // The page reports its state through alert() with codes: "01" shows the WebView,
                // "02" and "03" show load-failed and server-error tips, and any other message is
                // only logged.
                if (message != null) {
                    //加载成功的回调
                    if ("01".equals(message)) {
                        view.setVisibility(View.VISIBLE);
                        Debug.log(TAG, "title：" + view.getTitle());
                    } else if ("02".equals(message)) {//加载失败
                        ToastUtil.loadFialTip(CustomCampaignPreviewActivity.this, "加载失败");
                    } else if ("03".equals(message)) {//后台错误
                        ToastUtil.loadFialTip(CustomCampaignPreviewActivity.this, "后台错误");
                    }
                }

                Debug.log("message======", message);
                // Cancelling the result and returning true suppresses the native alert dialog, so
                // these status alerts are never shown to the user.
                result.cancel();
                return true;
            }

            //页面加载完成后填充内容
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // setContent runs when progress reaches 100, once the page and its setContent
                // function have loaded.
                if (newProgress == 100) {
                    setContent();
                }
            }
        });
    }

    /**
     * load 正文
     */
    private void setContent() {
        // Guards against a progress callback that arrives after the activity is finishing or its
        // views are unbound.
        if (isFinishing() || mWebView == null) return;

        PreviewData previewData = new PreviewData();
        previewData.title = bean.getTitle();
        // CommonUtil.getHtmlContent converts the cached rich-text data into the body before it is
        // sent.
        previewData.summary = CommonUtil.getHtmlContent(bean.htmltext);
        previewData.background = bean.getBackground();

        // The basic settings are stored in the bean as a JSON string and parsed here to get price,
        // original price, count, date and phone.
        CampaignBasicInfoBean basicInfoBean = new Gson().fromJson(bean.bascisettings, new TypeToken<CampaignBasicInfoBean>() {
        }.getType());

        previewData.money = basicInfoBean.getMoney();
        previewData.originprice = basicInfoBean.getOriginprice();
        previewData.count = basicInfoBean.getCount();
        previewData.date = basicInfoBean.getDate();
        previewData.tel = basicInfoBean.getTel();

        String content = new Gson().toJson(previewData);

        // The whole PreviewData is passed to the page's setContent function as a JSON string
        // literal in single quotes.
        mWebView.loadUrl("javascript:setContent('" + content + "')");
        Debug.log(TAG, "javascript:setContent('" + content + "')");
    }

    private void publish() {
        // With no flag, or a flag of "01", the screen just returns RESULT_OK and leaves the cache
        // unchanged.
        if (StringUtils.isEmptyString(editOrCopyFlag) || TextUtils.equals("01", editOrCopyFlag)) {
            setResult(RESULT_OK);
            finish();
        } else {
            // Otherwise the dialog's buttons store updatetype "00" (left) or "01" (right) in the
            // cached "info_data" bean before returning RESULT_OK, so the choice survives in the
            // cache.
            DialogUtil.showReeditHintDialog(this, new DialogUtil.CommonHintCallBack() {
                @Override
                public void onLeftClick() {
                    bean.updatetype = "00";
                    FileCacheManager.getInstance(CustomCampaignPreviewActivity.this).cacheFile("info_data", bean);
                    setResult(RESULT_OK);
                    finish();
                }

                @Override
                public void onRightClick() {
                    bean.updatetype = "01";
                    FileCacheManager.getInstance(CustomCampaignPreviewActivity.this).cacheFile("info_data", bean);
                    setResult(RESULT_OK);
                    finish();
                }
            });
        }
    }

    @OnClick({R.id.iv_finish, R.id.tv_publish})
    public void onViewClicked(View v) {
        int viewId = v.getId();
        if (viewId == R.id.iv_finish) {
            finish();
        } else if (viewId == R.id.tv_publish) {
            publish();
        }
    }

    /**
     * Payload for the page's setContent; Gson uses these field names as the JSON keys.
     */
    class PreviewData {

        public String title;
        public String summary;
        public String background;

        public String count;
        public String date;
        public String tel;
        public double money;
        public double originprice;
    }

    /**
     * Registered with addJavascriptInterface under the name android, so page scripts can call
     * loadSuccess.
     */
    public class JsInterface { //这里面的函数需要在js中去调用，需要给函数添加@JavascriptInterface注解
        @JavascriptInterface
        public void loadSuccess() {
            // JavaScript interface methods are not called on the UI thread, so hiding the refresh
            // layout is posted to it.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    llRefresh.setVisibility(View.GONE);
                }
            });
        }
    }
}
