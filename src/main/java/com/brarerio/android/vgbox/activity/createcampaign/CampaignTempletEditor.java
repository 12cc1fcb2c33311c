/*
 * Hosts a template editor inside a WebView. The view loads a bundled HTML page, pushes field
 * values into it by running Campaign.* scripts, and receives clicks and HTML back through a
 * JavaScript bridge object. Setters escape their text with escapeJs, and every script goes through
 * executeJs, which queues scripts until onPageFinished marks the page ready and then runs them in
 * order. Organisation info, background URL and contact phone are only stored by their setters;
 * initHtml sends them when the page finishes loading. Each page event has one listener slot, and
 * an event whose listener is null does nothing.
 */
package com.brarerio.android.vgbox.activity.createcampaign;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.common.android.applib.components.util.Debug;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CampaignTempletEditor extends WebView {
    /**
     * Used only as the log tag for every script passed to executeJs.
     */
    private String TAG = CampaignTempletEditor.class.getSimpleName();

    private static final String SETUP_HTML = "file:///android_asset/CampaignTemplet.html";
    /**
     * Set only in onPageFinished. It is true when the finished URL matches SETUP_HTML ignoring
     * case and false after any other page, which sends later scripts back to the queue.
     */
    private boolean isReady = false;
    private OnPageLoadFinishedListener onPageLoadFinishedListener;
    /**
     * Holds the last HTML the page sent through getHtml4Android, and stays empty until then.
     */
    private String mContents = "";
    private String mOrgInfo = "";
    private String mBgUrl = "";
    private String mContactPhone = "";

    private OnSetBgClickListener mSetBgListener;
    private OnSetTitleClickListener mSetTitleListener;
    private OnSetSubTitleClickListener mSetSubTitleListener;
    private OnSetCourseIntroClickListener mSetCourseIntroListener;
    private OnSetSuitableCrowdClickListener mSetSuitableCrowdListener;
    private OnSetTeaInfoClickListener mSetTeaInfoListener;
    private OnSetSyllabusClickListener mSetSyllabusListener;
    private OnSetRegistrationNoticesClickListener mSetRegistrationNoticesListener;
    private OnSetOrgIntroClickListener mSetOrgIntroListener;
    private OnSetBasicSettingsClickListener mSetBasicSettingsListener;
    private OnGetInnerHtmlListener mGetInnerHtmlListener;
    private OnGetPreviewHtmlListener mGetPreviewHtmlListener;

    public CampaignTempletEditor(Context context) {
        this(context, null);
    }

    public CampaignTempletEditor(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    @SuppressLint({"SetJavaScriptEnabled", "addJavascriptInterface"})
    public CampaignTempletEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // In the layout editor preview isInEditMode is true, so no bridge, clients, settings or
        // page load are set up.
        if (!isInEditMode()) {
            // Page scripts reach the inner bridge object under the name AndroidCampaignInterface,
            // and its methods forward to the listener fields.
            addJavascriptInterface(new AndroidCampaign4JsInterface(), "AndroidCampaignInterface");
            setVerticalScrollBarEnabled(false);
            setHorizontalScrollBarEnabled(false);
            setWebViewClient(createWebViewClient());
            setWebChromeClient(new WebChromeClient());
            WebSettings settings = getSettings();
            // Both the Campaign scripts and the bridge callbacks need JavaScript turned on.
            settings.setJavaScriptEnabled(true);

            // The page loads asynchronously, so setter calls made before onPageFinished are queued
            // by executeJs rather than lost.
            load();
        }
    }

    protected EditorWebViewClient createWebViewClient() {
        return new EditorWebViewClient();
    }

    /**
     * 加载编辑器页面
     */
    public void load() {
        loadUrl(SETUP_HTML);
    }

    public void setCamBg(String url) {
        // Runs as soon as the page is ready, unlike setBgUrl, which only stores the URL for
        // initHtml.
        executeJs("javascript:Campaign.setBg('" + escapeJs(url) + "')");

    }

    public void setCamTitle(String title) {
        executeJs("javascript:Campaign.setTitle('" + escapeJs(title) + "')");
    }

    public void setCamSubTitle(String subtitle) {
        executeJs("javascript:Campaign.setSubTitle('" + escapeJs(subtitle) + "')");
    }

    public void setCamCourseIntro(String intro) {
        executeJs("javascript:Campaign.setCourseIntro('" + escapeJs(intro) + "')");
    }

    public void setCamSuitableCrowd(String origin, String suitableCrowd) {
        // Each argument is escaped separately and passed as its own single-quoted string argument.
        executeJs("javascript:Campaign.setSuitableCrowd('" + escapeJs(origin) + "', '" + escapeJs(suitableCrowd) + "')");
    }

    public void setCamTeaInfo(String origin, String teaInfo) {
        executeJs("javascript:Campaign.setTeaInfo('" + escapeJs(origin) + "', '" + escapeJs(teaInfo) + "')");

    }

    public void setCamSyllabus(String syllabus) {
        executeJs("javascript:Campaign.setSyllabus('" + escapeJs(syllabus) + "')");
    }

    public void setCamRegistrationNotices(String registrationNotices) {
        executeJs("javascript:Campaign.setRegistrationNotices('" + escapeJs(registrationNotices) + "')");
    }

    public void setCamOrgIntro(String CamOrgIntro) {
        executeJs("javascript:Campaign.setOrgIntro('" + escapeJs(CamOrgIntro) + "')");
    }

    public void setCamBasicSettings(String campaignData) {
        executeJs("javascript:Campaign.setBasicSettings('" + escapeJs(campaignData) + "')");
    }

    public void setScanCode(String campaignUrl, String qrcode) {
        executeJs("javascript:Campaign.setScanCode('" + escapeJs(campaignUrl) + "', '" + escapeJs(qrcode) + "')");
    }

    private static String escapeJs(String value) {
        if (value == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder(value.length() + 16);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c < 0x20 || c == '\'' || c == '"' || c == '\\' || c == '<' || c == '>'
                    || c == '&' || c == '%' || (int) c == 0x2028 || (int) c == 0x2029) {
                sb.append(String.format(Locale.US, "\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    public void getHtml() {
        // This only asks the page for its HTML. The result comes back later through
        // getHtml4Android and the inner-HTML listener, not as a return value.
        executeJs("javascript:Campaign.getHTML()");
    }

    public void getPreviewHtml() {
        // The preview HTML arrives later through getPreviewHtml4Android.
        executeJs("javascript:Campaign.getPreviewHTML()");
    }

    /**
     * The page calls these bridge methods, and WebView runs them on its own background thread, not
     * the UI thread, so the listeners run off the main thread too.
     */
    private class AndroidCampaign4JsInterface {

        @JavascriptInterface
        public void setBgClick() {
            if (mSetBgListener != null) {
                mSetBgListener.onSetBgClick();
            }
        }

        @JavascriptInterface
        public void setTitleClick() {
            if (mSetTitleListener != null) {
                mSetTitleListener.onSetTitleClick();
            }
        }

        @JavascriptInterface
        public void setSubTitleClick() {
            if (mSetSubTitleListener != null) {
                mSetSubTitleListener.onSetSubTitleClick();
            }

        }

        @JavascriptInterface
        public void setCourseIntroClick() {
            if (mSetCourseIntroListener != null) {
                mSetCourseIntroListener.onSetCourseIntroClick();
            }

        }

        @JavascriptInterface
        public void setSuitableCrowdClick() {
            if (mSetSuitableCrowdListener != null) {
                mSetSuitableCrowdListener.onSetSuitableCrowdClick();
            }

        }

        @JavascriptInterface
        public void setTeaInfoClick() {
            if (mSetTeaInfoListener != null) {
                mSetTeaInfoListener.onSetTeaInfoClick();
            }
        }

        @JavascriptInterface
        public void setSyllabusClick() {
            if (mSetSyllabusListener != null) {
                mSetSyllabusListener.onSetSyllabusClick();
            }
        }

        @JavascriptInterface
        public void setRegistrationNoticesClick() {
            if (mSetRegistrationNoticesListener != null) {
                mSetRegistrationNoticesListener.onSetRegistrationNoticesClick();
            }
        }

        @JavascriptInterface
        public void setOrgIntroClick() {
            if (mSetOrgIntroListener != null) {
                mSetOrgIntroListener.onSetOrgIntroClick();
            }
        }

        @JavascriptInterface
        public void setBasicSettingsClick() {
            if (mSetBasicSettingsListener != null) {
                mSetBasicSettingsListener.onSetBasicSettingsClick();
            }
        }

        @JavascriptInterface
        public void getHtml4Android(String html) {
            // The HTML is cached before the listener check, so mContents updates even when no
            // listener is set.
            mContents = html;
            if (mGetInnerHtmlListener != null) {
                mGetInnerHtmlListener.onGetInnerHtmlSuccess(html);

            }
        }

        @JavascriptInterface
        public void getPreviewHtml4Android(String html) {
            // Unlike getHtml4Android, this method caches nothing.
            if (mGetPreviewHtmlListener != null) {
                mGetPreviewHtmlListener.onGetPreviewHtmlSuccess(html);

            }
        }

    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        super.setPadding(left, top, right, bottom);
    }

    @Override
    public void setPaddingRelative(int start, int top, int end, int bottom) {
        // Start and end go straight to left and right whatever the layout direction.
        setPadding(start, top, end, bottom);
    }

    public void setEditorBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
    }

    /**
     * 执行传入的js代码, 页面未就绪时延迟重试
     */
    protected void executeJs(final String script) {
        // Every script is logged with its full text, whether it runs now or is queued.
        Debug.log(TAG, "exec: " + script);
        // A script runs at once only when the queue is empty. Otherwise a new script could
        // overtake older queued ones.
        if (isReady && mPendingJs.isEmpty()) {
            load(script);
        } else {
            // Until the page is ready, scripts are queued and a check re-posts itself on the UI
            // thread every 100 ms, with no retry limit. Queued scripts run in the order they were
            // made, and later calls wait behind them, so their order is kept.
            if (mPendingJs.isEmpty()) {
                postDelayed(mFlushPendingJs, 100);
            }
            mPendingJs.add(script);
        }
    }

    /**
     * Holds scripts waiting for isReady, oldest first.
     */
    private final List<String> mPendingJs = new ArrayList<>();

    private final Runnable mFlushPendingJs = new Runnable() {
        @Override
        public void run() {
            if (isReady) {
                while (!mPendingJs.isEmpty()) {
                    // Drains the whole queue in one pass, taking from the front so the order is
                    // kept.
                    load(mPendingJs.remove(0));
                }
            } else {
                // The page is still not ready, so the check runs again in 100 ms.
                postDelayed(this, 100);
            }
        }
    };

    /**
     * Runs one script. API 19 and later use evaluateJavascript with a callback that ignores the
     * result, and older versions load the script as a javascript: URL. In JavaScript the
     * javascript: prefix parses as a statement label, so the same string works on both paths.
     */
    private void load(String script) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            evaluateJavascript(script, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {

                }
            });
        } else {
            loadUrl(script);
        }
    }

    public void setOnPageLoadFinishedListener(OnPageLoadFinishedListener onPageLoadFinishedListener) {
        this.onPageLoadFinishedListener = onPageLoadFinishedListener;
    }

    /**
     * 回调接口, 编辑器加载完毕后回调
     */
    public interface OnPageLoadFinishedListener {
        void onPageFinished();
    }

    private class EditorWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            // Compares the full URL ignoring case, so any other page finishing clears readiness.
            isReady = url.equalsIgnoreCase(SETUP_HTML);
            // initHtml is called before the listener. With the page ready and the queue empty, its
            // scripts run immediately.
            initHtml();

            if (onPageLoadFinishedListener != null) {
                onPageLoadFinishedListener.onPageFinished();
            }

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    protected class EditorWebViewClient2 extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
            return super.onJsBeforeUnload(view, url, message, result);
        }
    }

    private void initHtml() {

        // Empty or unset values are skipped. These three values are sent only here, so setting
        // them after the page has finished takes effect only on the next page load.
        if (!StringUtils.isEmptyString(mOrgInfo)) {
            executeJs("javascript:Campaign.setOrgInfo('" + escapeJs(mOrgInfo) + "')");
        }

        if (!StringUtils.isEmptyString(mBgUrl)) {
            executeJs("javascript:Campaign.setBg('" + escapeJs(mBgUrl) + "')");
        }

        if (!StringUtils.isEmptyString(mContactPhone)) {
            executeJs("javascript:Campaign.setContactPhone('" + escapeJs(mContactPhone) + "')");
        }
    }

    public void setSetBgListener(OnSetBgClickListener setBgListener) {
        mSetBgListener = setBgListener;
    }

    public void setSetTitleListener(OnSetTitleClickListener setTitleListener) {
        mSetTitleListener = setTitleListener;
    }

    public void setSetSubTitleListener(OnSetSubTitleClickListener setSubTitleListener) {
        mSetSubTitleListener = setSubTitleListener;
    }

    public void setSetCourseIntroListener(OnSetCourseIntroClickListener setCourseIntroListener) {
        mSetCourseIntroListener = setCourseIntroListener;
    }

    public void setSetSuitableCrowdListener(OnSetSuitableCrowdClickListener setSuitableCrowdListener) {
        mSetSuitableCrowdListener = setSuitableCrowdListener;
    }

    public void setSetTeaInfoListener(OnSetTeaInfoClickListener setTeaInfoListener) {
        mSetTeaInfoListener = setTeaInfoListener;
    }

    public void setSetSyllabusListener(OnSetSyllabusClickListener setSyllabusListener) {
        mSetSyllabusListener = setSyllabusListener;
    }

    public void setSetRegistrationNoticesListener(OnSetRegistrationNoticesClickListener setRegistrationNoticesListener) {
        mSetRegistrationNoticesListener = setRegistrationNoticesListener;
    }

    public void setSetOrgIntroListener(OnSetOrgIntroClickListener setOrgIntroListener) {
        mSetOrgIntroListener = setOrgIntroListener;
    }

    public void setSetBasicSettingsListener(OnSetBasicSettingsClickListener setBasicSettingsListener) {
        mSetBasicSettingsListener = setBasicSettingsListener;
    }

    public void setGetInnerHtmlListener(OnGetInnerHtmlListener getInnerHtmlListener) {
        mGetInnerHtmlListener = getInnerHtmlListener;
    }

    public void setGetPreviewHtmlListener(OnGetPreviewHtmlListener getPreviewHtmlListener){
        mGetPreviewHtmlListener = getPreviewHtmlListener;
    }

    /**
     * This setter only stores the value, and initHtml sends it when a page finishes loading.
     */
    public void setOrgInfo(String orgInfo) {
        mOrgInfo = orgInfo;
    }

    public void setBgUrl(String bgUrl) {
        mBgUrl = bgUrl;
    }

    public void setContactPhone(String contactPhone) {
        mContactPhone = contactPhone;
    }

    public interface OnSetBgClickListener {
        void onSetBgClick();
    }

    public interface OnSetTitleClickListener {
        void onSetTitleClick();
    }

    public interface OnSetSubTitleClickListener {
        void onSetSubTitleClick();
    }

    public interface OnSetCourseIntroClickListener {
        void onSetCourseIntroClick();
    }

    public interface OnSetSuitableCrowdClickListener {
        void onSetSuitableCrowdClick();
    }

    public interface OnSetTeaInfoClickListener {
        void onSetTeaInfoClick();
    }

    public interface OnSetSyllabusClickListener {
        void onSetSyllabusClick();
    }

    public interface OnSetRegistrationNoticesClickListener {
        void onSetRegistrationNoticesClick();
    }

    public interface OnSetOrgIntroClickListener {
        void onSetOrgIntroClick();
    }

    public interface OnSetBasicSettingsClickListener {
        void onSetBasicSettingsClick();
    }

    public interface OnGetInnerHtmlListener {
        void onGetInnerHtmlSuccess(String html);
    }

    public interface OnGetPreviewHtmlListener {
        void onGetPreviewHtmlSuccess(String html);
    }
}
