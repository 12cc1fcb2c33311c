/*
 * Hosts a local HTML rich-text editor page in a WebView and drives it from Java through
 * javascript: URLs. Commands from setContent, getFocus and getContent go through execute. It runs
 * them at once after the page reports progress 100, and otherwise chains them into delaySetContent
 * to be flushed at that point. Reading content is a round trip: getHtmls() runs in the page, the
 * page answers through the AndroidJsInterface bridge, and the answer goes to the single stored
 * ContentCallBack.
 */
package com.brarerio.android.vgbox.presentation.publisher_new.rich_editor_web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.common.android.applib.components.util.Debug;
import com.google.gson.Gson;
import com.brarerio.android.vgbox.util.CommonUtil;

public class HtmlRichEditor extends WebView {

    private String HtmlUrl;
    private String TAG =  HtmlRichEditor.class.getSimpleName();
    /**
     * Only the latest callback from getContent is kept. It is not cleared after use, so it also
     * receives later results.
     */
    private ContentCallBack callBack;
    /**
     * Set true on the first progress-100 report and never reset, so commands are not queued again
     * after that.
     */
    private boolean isReady;

    public HtmlRichEditor(Context context) {
        this(context,null);
    }

    public HtmlRichEditor(Context context, AttributeSet attrs) {
        this(context,attrs,android.R.attr.webViewStyle);
    }

    @SuppressLint({"SetJavaScriptEnabled", "addJavascriptInterface"})
    public HtmlRichEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // In a layout preview, the bridge, clients and page load are all skipped.
        if (isInEditMode())
            return;

        // The page returns its HTML by calling this name.
        addJavascriptInterface(new AndroidJsInterface(), "AndroidJsInterface");
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        setWebViewClient(createWebViewClient());
        setWebChromeClient(createWebChromeClient());
        WebSettings webSettings =getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Uses a cached resource whenever one exists, even a stale one, and goes to the network
        // only on a miss.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setDomStorageEnabled(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        // Loading starts in the constructor, so execute calls made right after construction are
        // queued.
        load();
    }


    private WebChromeClient createWebChromeClient() {
        return new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100){
                    isReady = true;
                    // Flushes the queued chain, oldest first.
                    if (delaySetContent != null) {
                        delaySetContent.setContent();
                    }
                    InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(HtmlRichEditor.this,0);
                }

                super.onProgressChanged(view, newProgress);
            }
        };
    }

    private WebViewClient createWebViewClient() {
        return new WebViewClient(){

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);


            }
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

                super.onPageStarted(view, url, favicon);

            }
        };
    }

    private void execute(final String load){
        Debug.log(TAG,"trigger:"+load);
        // Before the page is ready commands are queued. Each call wraps the previous
        // delaySetContent, so queued commands run in the order they were issued.
        if (isReady){
            loadUrl(load);
        } else {
            // 页面未加载完成时，待加载完成后延迟执行
            final DelaySetContent previous = delaySetContent;
            delaySetContent = new DelaySetContent() {
                @Override
                public void setContent() {
                    if (previous != null) {
                        previous.setContent();
                    }
                    // Each queued command runs 500 ms after readiness rather than at once.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadUrl(load);
                        }
                    }, 500);
                    delaySetContent = null;
                }
            };
        }
    }

    public interface ContentCallBack {
        void onResult(String result);
    }

    public void getContent(ContentCallBack callBack){
        this.callBack = callBack;
        execute("javascript:getHtmls()");
    }

    public void getFocus(){
        execute("javascript:getFocus()");
    }

    public void load(){
        HtmlUrl = "file:///android_asset/ckeditorAndroid/ckeditor.html";//编辑器的h5文件放在本地assets下
        loadUrl(HtmlUrl);
    }

    public void setContent(String content){
        String value = CommonUtil.adaptOldNews(content);
        String load = "javascript:setHtmls(" + new Gson().toJson(value) + ")";
        execute(load);
    }


    /**
     * Head of the commands waiting for the page; null when nothing is pending.
     */
    DelaySetContent delaySetContent;

    interface DelaySetContent {
        void setContent();
    }



    private class AndroidJsInterface {
        @JavascriptInterface
        public void getHtmlContent(String result) {
            //替换
            result = result.replaceAll("\"","'");
            // Double quotes were turned into single quotes just above, so class="x" arrives as
            // class='x'. With no callback set, the result is dropped.
            if(callBack!=null) {
                callBack.onResult(result);
            }
        }
    }
}
