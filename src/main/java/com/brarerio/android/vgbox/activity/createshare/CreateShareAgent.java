/*
 * Configures WebViews that preview a shared link, copies the page title into the screen's text
 * fields, and reads the current clipboard text. Four initWebView overloads turn off zoom, use a
 * wide viewport, enable JavaScript and DOM storage, ignore URLs that contain a fixed marker, and
 * report each finished page to an onWebLoadCallback. The first overload fills an EditText
 * directly; the others report titles through the callback. The last two also fill a TextView, one
 * for the platform WebView and one for the Tencent X5 WebView.
 */
package com.brarerio.android.vgbox.activity.createshare;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import com.brarerio.android.vgbox.util.StringUtils;

import java.lang.ref.WeakReference;

public class CreateShareAgent {

    /**
     * Resolved once in the constructor, so this is a strong reference; it is null if the weak
     * reference was already cleared, and getClipString then returns an empty string.
     */
    Activity activity;

    public CreateShareAgent(WeakReference<Activity> activityWeakReference) {
        activity = activityWeakReference.get();
    }

    public String getClipString(){
        // Stays empty when there is no clip, when the clip has no items, or when any step throws,
        // for example when the first item holds no text.
        String s = "";
        try {
            ClipboardManager mClipMgr = (ClipboardManager)activity.getSystemService(Context.CLIPBOARD_SERVICE);
            mClipMgr.getPrimaryClip();
            if(mClipMgr.hasPrimaryClip() && mClipMgr.getPrimaryClip().getItemCount() > 0) {
                s = mClipMgr.getPrimaryClip().getItemAt(0).getText().toString();
            }
        }catch(Exception e) {
            e.printStackTrace();
        }
        return s;
    }
    /**
     * Overload used when the title should go into an EditText. Caching is off here, and
     * onLoadFinish is the only callback method it calls, so callback must not be null.
     */
    public void initWebView(WebView wv, final EditText et, final boolean isMove,
                            final String clipString, final onWebLoadCallback callback) {

        WebSettings settings = wv.getSettings();
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        wv.getSettings().setJavaScriptEnabled(true);
        wv.getSettings().setDomStorageEnabled(true);

        wv.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                callback.onLoadFinish();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true tells the WebView the navigation is handled, so any URL that
                // contains this marker is dropped instead of loaded; other URLs load normally.
                if(url.contains("snssdk141")){
                    return true ;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        wv.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // With isMove, the EditText gets the processed clipboard text, the caret moves to
                // its end, and the page title is ignored; otherwise the EditText gets the trimmed
                // page title.
                if (isMove) {
                    et.setText(StringUtils.handleString(clipString));
                    et.setSelection(et.getText().toString().length());
                } else {
                    System.out.println("===" + title+"---");
                    et.setText(title.trim());
                }
            }
        });

    }
    /**
     * Overload that reports titles only through the callback. It prefers cached pages over the
     * network, and on API 21 and later it lets HTTPS pages load HTTP content.
     */
    public void initWebView(WebView wv, final onWebLoadCallback callback) {

        WebSettings settings = wv.getSettings();
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        //设置H5缓存模式： 优先使用缓存，否则加载网络
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        //设置完全允许加载图片
        settings.setBlockNetworkImage(false);
        //支持js
        settings.setJavaScriptEnabled(true);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        wv.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                callback.onLoadFinish();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if(url.contains("snssdk141")){
                    return true ;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        wv.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onReceivedTitle(WebView view, String title) {

                if (title != null) {
                    // Skips any title that is contained in the current URL, such as the URL
                    // itself.
                    if (!view.getUrl().contains(title)) {
                        System.out.println("===" + title+"---");
                        callback.onReceiveTitle(title.trim());
                    }
                }
            }
        });

    }
    /**
     * Uses the same settings as the callback-only overload, but the title also goes into tv, and
     * only while tv is still empty.
     */
    public void initWebView(WebView wv, final TextView tv, final onWebLoadCallback callback) {

        WebSettings settings = wv.getSettings();
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        //设置H5缓存模式： 优先使用缓存，否则加载网络
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        //设置完全允许加载图片
        settings.setBlockNetworkImage(false);
        //支持js
        settings.setJavaScriptEnabled(true);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        wv.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                callback.onLoadFinish();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if(url.contains("snssdk141")){
                    return true ;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        wv.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onReceivedTitle(WebView view, String title) {

                if (title != null) {
                    if (!view.getUrl().contains(title)) {
                        System.out.println("===" + title+"---");
                        // Left-to-right marks (U+200E) are stripped before the emptiness check, so
                        // a tv that holds only such marks still counts as empty. Once a title is
                        // written, later titles neither overwrite it nor reach the callback.
                        if (TextUtils.isEmpty(tv.getText().toString().replace("\u200e",""))) {
                            tv.setText(title.trim());
                            callback.onReceiveTitle(title.trim());
                        }

                    }
                }
            }
        });

    }

    /**
     * Tencent X5 counterpart of the TextView overload, with the same cache, mixed-content,
     * URL-blocking and title rules; its cache and mixed-content values come from the platform
     * WebSettings constants.
     */
    public void initWebView(com.tencent.smtt.sdk.WebView wv, final TextView tv, final onWebLoadCallback callback) {

        com.tencent.smtt.sdk.WebSettings settings = wv.getSettings();
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        //设置H5缓存模式： 优先使用缓存，否则加载网络
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        //设置完全允许加载图片
        settings.setBlockNetworkImage(false);
        //支持js
        settings.setJavaScriptEnabled(true);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        wv.setWebViewClient(new com.tencent.smtt.sdk.WebViewClient(){
            @Override
            public void onPageFinished(com.tencent.smtt.sdk.WebView view, String url) {
                super.onPageFinished(view, url);
                callback.onLoadFinish();
            }

            @Override
            public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView view, String url) {
                if(url.contains("snssdk141")){
                    return true ;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        wv.setWebChromeClient(new com.tencent.smtt.sdk.WebChromeClient(){
            @Override
            public void onReceivedTitle(com.tencent.smtt.sdk.WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (title != null) {
                    if (!view.getUrl().contains(title)) {
                        System.out.println("===" + title+"---");
                        if (TextUtils.isEmpty(tv.getText().toString().replace("\u200e",""))) {
                            tv.setText(title.trim());
                            callback.onReceiveTitle(title.trim());
                        }

                    }
                }
            }
        });

    }
    /**
     * Every overload calls onLoadFinish each time a page finishes. onReceiveTitle is called only
     * by the last three overloads, and only for titles that pass their filters.
     */
    public interface onWebLoadCallback{
        public void onLoadFinish();
        public void onReceiveTitle(String title);
    }
}
