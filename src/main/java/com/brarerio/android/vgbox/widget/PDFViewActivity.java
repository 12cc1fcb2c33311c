/*
 * Shows a PDF inside a Tencent SDK WebView by loading a bundled pdf.js asset page, with the remote
 * PDF address appended as the query string, and lets the user save the file locally. Callers start
 * it through startActivity, which packs the url and title extras that onCreate reads back.
 * onCreate then binds views, creates the HUD, configures the WebView and click listeners, and only
 * then loads the page. The download button checks storage permissions and hands the url to a
 * DownloadFilePresenter, which reports back through the IDownloadFileView callbacks here. Each of
 * those callbacks returns early once the activity is finishing.
 */
package com.brarerio.android.vgbox.widget;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.fragment.attend.versioncontrol.DownloadFileContact;
import com.brarerio.android.vgbox.fragment.attend.versioncontrol.DownloadFilePresenter;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

public class PDFViewActivity extends BaseActivity implements DownloadFileContact.IDownloadFileView {

    @BindView(R.id.iv_finish)
    ImageView mIvFinish;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.ll_download)
    LinearLayout mLlDownload;
    @BindView(R.id.pb)
    ProgressBar pb;

    private String mUrl;
    private KProgressHUD mHud;

    /**
     * Uses the injected mWebView and pb, so it must run after ButterKnife.bind in onCreate.
     */
    private void initWebView() {
        WebSettings settings = mWebView.getSettings();
        mWebView.getSettings().setJavaScriptEnabled(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setDisplayZoomControls(false);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        mWebView.setHorizontalScrollBarEnabled(false);//水平不显示
        mWebView.setVerticalScrollBarEnabled(false); //垂直不显示
        // Pins text scaling at 100 percent so the system font size setting does not resize the
        // rendered page.
        settings.setTextZoom(100);
        settings.setSupportZoom(false);
        //若上面是false，则该WebView不可缩放，这个不管设置什么都不能缩放。
        settings.setBuiltInZoomControls(true);
        //设置此属性，可任意比例缩放,不设置则会有左右滑动
        settings.setUseWideViewPort(true);

        mWebView.setWebViewClient(new WebViewClient() {
            // The isFinishing guard keeps page callbacks that arrive after finish() from touching
            // the progress bar.
            @Override
            public void onPageFinished(WebView view, String url) {
                if(isFinishing()) return;
                pb.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap bitmap) {
                if(isFinishing()) return;
                pb.setVisibility(View.VISIBLE);
                super.onPageStarted(view, url, bitmap);
            }
        });

        // ==========================================================================================
        // use to pdf.js:
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(com.tencent.smtt.sdk.WebView webView, int process) {
                if(isFinishing()) return;
                pb.setProgress(process);
                super.onProgressChanged(webView, process);
            }
        });

        mWebView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back steps through the WebView history while there is history; returning false
                // otherwise lets the activity handle Back.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
                        mWebView.goBack();
                        return true;
                    }
                }
                return false;
            }
        });
        mWebView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
                        mWebView.goBack();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * The extra keys "url" and "title" must match the ones onCreate reads.
     */
    public static void startActivity(Context context, String url, String title) {
        Intent intent = new Intent(context, PDFViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public void downloadFail(String msg) {
        if(isFinishing()) return;
        // Hides the HUD that the download click showed.
        showPbLoading(false);
        Debug.log(TAG, "downloadFail:" + msg);
        ToastUtil.toastCenter(this, "下载失败，请重试！");
    }

    @Override
    public void downloadSuccess() {
        if(isFinishing()) return;
        showPbLoading(false);
        ToastUtil.toastCenter(PDFViewActivity.this, "文件已成功下载到蔚来一起学文件夹中");
    }

    protected void initListener(){
        mIvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mLlDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both read and write storage permissions must be granted; if either is missing,
                // both are requested with request code 1 and no download starts on this tap.
                if (ContextCompat.checkSelfPermission(PDFViewActivity.this,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(PDFViewActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {
                    // A new presenter is built on every tap, with this activity as both the
                    // context and the callback view.
                    DownloadFilePresenter presenter = new DownloadFilePresenter(PDFViewActivity.this, PDFViewActivity.this, (Application) MyApplication.getContext());
                    presenter.downloadFile(mUrl, "02", "蔚来一起学老板号授权证明书.pdf");
                    // The HUD is shown only after the download is queued; downloadSuccess or
                    // downloadFail dismisses it.
                    showPbLoading(true);
                } else {
                    ActivityCompat.requestPermissions(PDFViewActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_view);
        ButterKnife.bind(this);

        mTvTitle.setText(StringUtils.handleString(getIntent().getStringExtra("title")));
        // mHud must exist before any showPbLoading call, so it is created before the listeners are
        // wired.
        mHud = HUDUtils.create(this);

        initWebView();
        // Runs after ButterKnife.bind, so its listener on mIvFinish replaces the one the binding
        // set, and tapping it calls finish() directly.
        initListener();

        mUrl = getIntent().getStringExtra("url");
        mWebView.loadUrl("file:///android_asset/pdf.html?" + mUrl);
    }

    @Override
    public void showPbLoading(boolean is){
        // Skipped while finishing, so a late presenter callback never shows or dismisses the HUD
        // on a closing activity.
        if(isFinishing()) return;
        if(is){
            mHud.show();
        } else {
            mHud.dismiss();
        }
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
    public void update(long total, long loaded) {
        // Download progress is only logged; no view reflects total or loaded.
        if(isFinishing()) return;
        Debug.log(TAG, "total:" + total + ", loaded:" + loaded);

    }
}
