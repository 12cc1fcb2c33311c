/*
 * onCreate reads the launch extras into url and title, sets up the share bar and a ShareHelper,
 * and then initWebView() configures the WebView and loads url. The WebView's two clients drive the
 * progress bar and fill the header. share() builds a ShareBean from the page currently on screen.
 * Back steps through the WebView's history first. The activity forwards its result and resume
 * callbacks to ShareHelper.
 */
package com.brarerio.android.vgbox.activity.mine.settings;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.shareapi.ShareBean;
import com.brarerio.android.vgbox.shareapi.ShareHelper;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.widget.SharingControlView;

/**
 * Shows a web page inside the app. The page comes from the "common_load_url" extra, the header
 * from "common_title" (else the page's own title); "need_share" of "01" shows the share bar, which
 * shares the page being shown.
 */
public class CommonH5Activity extends BaseActivity implements View.OnClickListener {

    private WebView mWebView;
    private ProgressBar pb;
    private TextView mTvTitle;
    private ImageView mImgBack;
    private SharingControlView mShareView;

    /**
     * The page address from the launch extra. If it is null, the WebView stays empty.
     */
    private String url;
    /**
     * The header text from the launch extra. When it is not empty, onReceivedTitle does not
     * replace the header.
     */
    private String title;
    private ShareHelper shareHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_h5);
        mWebView = (WebView) findViewById(R.id.webView);
        pb = (ProgressBar) findViewById(R.id.pb);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mImgBack = (ImageView) findViewById(R.id.img_back);
        mShareView = (SharingControlView) findViewById(R.id.share_view);
        mImgBack.setOnClickListener(this);

        url = getIntent().getStringExtra("common_load_url");
        title = getIntent().getStringExtra("common_title");
        if (!StringUtils.isEmptyString(title)) {
            mTvTitle.setText(title);
        }
        shareHelper = new ShareHelper(this);
        // Any other value, including a missing extra, hides the bar. The constant is on the left
        // of equals, so a null extra does not throw.
        if ("01".equals(getIntent().getStringExtra("need_share"))) {
            mShareView.setVisibility(View.VISIBLE);
            mShareView.setOnShareClickListener(new SharingControlView.OnShareClickListener() {
                @Override
                public void onShareClick(int who) {
                    share(who);
                }
            });
        } else {
            mShareView.setVisibility(View.GONE);
        }
        initWebView();
    }

    private void initWebView() {
        WebSettings settings = mWebView.getSettings();
        // JavaScript and DOM storage are turned on. Wide viewport together with overview mode
        // scales wide pages to fit the screen width.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                pb.setVisibility(View.VISIBLE);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                pb.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // newProgress runs from 0 to 100 and is passed straight to the bar.
                pb.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                super.onReceivedTitle(view, pageTitle);
                if (StringUtils.isEmptyString(title) && pageTitle != null && !pageTitle.contains("www")) {
                    mTvTitle.setText(pageTitle);
                }
            }
        });
        if (url != null) {
            mWebView.loadUrl(url);
        }
    }

    private void share(int who) {
        // Prefers the WebView's current address, which differs from url after a link has been
        // followed. Falls back to url before anything has loaded.
        String pageUrl = mWebView.getUrl() == null ? url : mWebView.getUrl();
        ShareBean bean = new ShareBean();
        bean.setContentText("点击查看详情");
        String logourl = UserRepository.getInstance().getCurrentOLogo();
        bean.setImageUrl(logourl);
        // The share title is whatever the header shows now, whether that came from the extra, the
        // page or the layout.
        bean.setTitle(mTvTitle.getText().toString());
        bean.setUrl(pageUrl);
        bean.setTitleUrl(pageUrl);
        bean.setSiteUrl(pageUrl);
        bean.setType(0);
        shareHelper.shareH5Web(bean, who);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_back) {
            // Goes through onBackPressed(), so the back image also steps back through web history
            // first.
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // ShareHelper receives every activity result, whether or not a share started it.
        shareHelper.shareOnActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        shareHelper.shareOnResumeDismissLoading();
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy() and must not be used after this line.
        mWebView.destroy();
        super.onDestroy();
    }
}
