/*
 * Shows a campaign preview by loading a bundled HTML template into a WebView and filling it from
 * Java through JavaScript calls. Callers first store values with the setters, choose the page with
 * setPreviewFlg or setLinkUrl, and then call load(). When the page finishes, onPageFinished marks
 * the view ready if the URL matches SETUP_HTML. It then pushes each non-empty stored field to the
 * page's NewPreview or TempletPreview object, escaping each value with escapeJs first. runScript
 * keeps every script waiting until the page is ready. The page can send edited HTML back through
 * the AndroidInterface bridge to an OnTextChangeListener.
 */
package com.brarerio.android.vgbox.activity.createcampaign;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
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

@SuppressWarnings("unused")
public class CampaignPreviewEditor extends WebView {

    private String TAG = CampaignPreviewEditor.class.getSimpleName();

    /**
     * True only after a page whose URL equals SETUP_HTML (ignoring case) has finished loading;
     * runScript keeps rescheduling scripts while it is false.
     */
    private boolean isReady = false;

    /**
     * Values for the "01" template, pushed by execNew.
     */
    private String newContents = "";
    private String campaignTitle = "";
    private String oName = "";
    private String uName = "";
    private String time = "";

    /**
     * Values for the default template, pushed by execTemplet; empty strings are skipped there, so
     * these empty defaults send nothing.
     */
    private String mOrgInfo = "";
    private String mBgUrl = "";
    private String mContactPhone = "";
    private String mTitle = "";
    private String mSubTitle = "";
    private String mCourseIntro = "";
    private String mSuitableCrowd = "";
    private String mSuitableCrowdTitle = "";
    private String mTeacherInfo = "";
    private String mTeacherInfoTitle = "";
    private String mSyllabus = "";
    private String mRegistrationNotices = "";
    private String mOrgIntro = "";
    private String mBasicInfo = "";
    private String mScanCode = "";
    private String mOrgLogo = "";

    /**
     * URL loaded by load() and compared with the finished URL in onPageFinished to decide
     * readiness.
     */
    private String SETUP_HTML = "";

    /**
     * "01" makes onPageFinished run execNew; any other value, including this default, runs
     * execTemplet.
     */
    private String mPreviewFlg = "00";

    private OnTextChangeListener mTextChangeListener;

    /**
     * Set after the first deleteEmptyContent call and not cleared in this class, so that cleanup
     * runs once per instance.
     */
    private boolean deleteflg = false;

    private OnPageLoadFinishedListener onPageLoadFinishedListener;

    @SuppressLint({"SetJavaScriptEnabled", "addJavascriptInterface"})
    public CampaignPreviewEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The layout editor's preview skips the bridge, clients and loading. At this point
        // SETUP_HTML still holds its empty initial value, so the template page itself is loaded by
        // a later load() call.
        if (!isInEditMode()) {
            // Exposes Android4JsInterface to page scripts as window.AndroidInterface.
            addJavascriptInterface(new Android4JsInterface(), "AndroidInterface");
            setVerticalScrollBarEnabled(false);
            setHorizontalScrollBarEnabled(false);
            setWebViewClient(createWebViewClient());
            setWebChromeClient(new WebChromeClient());
            final WebSettings settings = getSettings();
            settings.setJavaScriptEnabled(true);
            load();
        }

    }

    public CampaignPreviewEditor(Context context) {
        this(context, null);
    }

    public CampaignPreviewEditor(Context context, AttributeSet attrs) {
        // Passes the platform's default WebView style attribute so themed WebView styling applies.
        this(context, attrs, android.R.attr.webViewStyle);

    }

    protected EditorWebViewClient createWebViewClient() {
        return new EditorWebViewClient();
    }

    /**
     * @param flg 00-旧模板 01-新模板
     */
    public void setPreviewFlg(String flg) {
        // A value other than "00" or "01" leaves SETUP_HTML as it was but still sets the flag, so
        // onPageFinished runs execTemplet for it.
        mPreviewFlg = flg;
        if ("00".equals(mPreviewFlg)) {
            SETUP_HTML = "file:///android_asset/CampaignTempletPreview.html";
        } else if ("01".equals(mPreviewFlg)) {
            SETUP_HTML = "file:///android_asset/CampaignNewPreview.html";
        }
    }

    public void setLinkUrl(String url) {
        // Replaces the template URL. Which script set runs on finish still depends only on
        // mPreviewFlg.
        SETUP_HTML = url;
    }

    public void load() {
        // The setters only store values, and nothing is sent until onPageFinished fires after this
        // load. Values set afterwards therefore reach the page only on a later page load.
        loadUrl(SETUP_HTML);
    }

    public void setCamOrgInfo(String info) {
        mOrgInfo = info;
    }

    public void setCamBgUrl(String url) {
        mBgUrl = url;
    }

    public void setContactPhone(String phone) {
        mContactPhone = phone;
    }

    public void setCamTitle(String title) {
        mTitle = title;
    }

    public void setCamSubTitle(String subTitle) {
        mSubTitle = subTitle;
    }

    public void setCamCourseIntro(String intro) {
        mCourseIntro = intro;
    }

    /**
     * Only suitableCrowd decides whether the call is made in execTemplet; the title is passed even
     * if it is empty.
     */
    public void setCamSuitableCrowd(String suitableCrowd,String title) {
        mSuitableCrowd = suitableCrowd;
        mSuitableCrowdTitle = title;
    }

    public void setCamTeaInfo(String teacherInfo,String title) {
        mTeacherInfo = teacherInfo;
        mTeacherInfoTitle = title;
    }

    public void setCamSyllabus(String syllabus) {
        mSyllabus = syllabus;
    }

    public void setCamRegistrationNotices(String registrationNotices) {
        mRegistrationNotices = registrationNotices;
    }

    public void setCamOrgIntro(String orgIntro) {
        mOrgIntro = orgIntro;
    }

    public void setCamBasicSettings(String basicInfo) {
        mBasicInfo = basicInfo;
    }

    public void setScanCode(String scanCode, String logo) {
        mScanCode = scanCode;
        mOrgLogo = logo;
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        super.setPadding(left, top, right, bottom);
    }

    @Override
    public void setPaddingRelative(int start, int top, int end, int bottom) {
        // Maps start/end straight to left/right, so padding is not mirrored for right-to-left
        // layouts.
        setPadding(start, top, end, bottom);
    }

    public void setEditorBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
    }

    private class EditorWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            // Any other finished URL, such as a redirect or a link opened inside the view, sets
            // isReady false. The field scripts below are still queued and wait until a SETUP_HTML
            // load finishes.
            isReady = url.equalsIgnoreCase(SETUP_HTML);
            if ("01".equals(mPreviewFlg)) {
                execNew();
            } else {
                execTemplet();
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

    // Runs the script once the page is ready, otherwise retries after a short delay
    protected void runScript(final String script) {
        // Scripts run in call order once ready, because each waiting script is retried on the same
        // 100 ms schedule.
        if (isReady) {
            load(script);
            Debug.log(TAG, "exec: " + script);
        } else {
            // Posts through the view's own handler and calls runScript again. This repeats every
            // 100 ms with no limit until isReady becomes true.
            postDelayed(new Runnable() {

                @Override
                public void run() {
                    runScript(script);
                }
            }, 100);
        }
    }

    private void load(final String script) {
        // evaluateJavascript needs API 19 (KitKat). The leading "javascript:" is parsed by
        // JavaScript as a statement label, so the same string works here and as a URL below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            evaluateJavascript(script, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {

                }
            });
        } else {
            // Before KitKat the script is run by navigating to the javascript: URL, and its return
            // value is not available.
            loadUrl(script);
        }
    }

    private class Android4JsInterface {
        @SuppressWarnings("unused")
        @JavascriptInterface
        public void setHtmlContent(String html) {
            if (mTextChangeListener != null) {
                mTextChangeListener.onTextChange(html);
            }
        }
    }

    public interface OnPageLoadFinishedListener {
        void onPageFinished();
    }

    public void setOnPageLoadFinishedListener(OnPageLoadFinishedListener onPageLoadFinishedListener) {
        this.onPageLoadFinishedListener = onPageLoadFinishedListener;
    }

    private static String escapeJs(String value) {
        // A null value becomes the text "null" through String.valueOf, never a
        // NullPointerException.
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length() + 16);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '\\':
                    sb.append("\\\\");
                    break;
                case '\'':
                    sb.append("\\'");
                    break;
                case '"':
                    sb.append("\\\"");
                    break;
                case '\n':
                    sb.append("\\n");
                    break;
                case '\r':
                    sb.append("\\r");
                    break;
                default:
                    // Control characters below 0x20 and U+2028/U+2029 would end a single-quoted
                    // JavaScript literal. '%' is escaped so a javascript: URL loaded through
                    // loadUrl is not percent-decoded.
                    if (c < 0x20 || c == 0x2028 || c == 0x2029 || c == '<' || c == '>' || c == '%') {
                        sb.append(String.format("\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
                    break;
            }
        }
        return sb.toString();
    }

    /**
     * Each field becomes its own queued script, sent in this fixed order; a field left empty keeps
     * whatever the page already shows.
     */
    private void execNew() {
        if (!StringUtils.isEmptyString(campaignTitle)) {
            runScript("javascript:NewPreview.setCampaignTitle('" + escapeJs(campaignTitle) + "')");
        }
        if (!StringUtils.isEmptyString(oName)) {
            runScript("javascript:NewPreview.setOName('" + escapeJs(oName) + "')");
        }
        if (!StringUtils.isEmptyString(uName)) {
            runScript("javascript:NewPreview.setUName('" + escapeJs(uName) + "')");
        }
        if (!StringUtils.isEmptyString(time)) {
            runScript("javascript:NewPreview.setTime('" + escapeJs(time) + "')");
        }
        if (!StringUtils.isEmptyString(newContents)) {
            runScript("javascript:NewPreview.setContent('" + escapeJs(newContents) + "')");
        }
    }

    private void execTemplet() {
        if (!StringUtils.isEmptyString(mOrgInfo)) {
            runScript("javascript:TempletPreview.setOrgInfo('" + escapeJs(mOrgInfo) + "')");
        }
        if (!StringUtils.isEmptyString(mBgUrl)) {
            runScript("javascript:TempletPreview.setBg('" + escapeJs(mBgUrl) + "')");
        }
        if (!StringUtils.isEmptyString(mContactPhone)) {
            runScript("javascript:TempletPreview.setContactPhone('" + escapeJs(mContactPhone) + "')");
        }
        if (!StringUtils.isEmptyString(mTitle)) {
            runScript("javascript:TempletPreview.setTitle('" + escapeJs(mTitle) + "')");
        }
        if (!StringUtils.isEmptyString(mSubTitle)) {
            runScript("javascript:TempletPreview.setSubTitle('" + escapeJs(mSubTitle) + "')");
        }
        if (!StringUtils.isEmptyString(mCourseIntro)) {
            runScript("javascript:TempletPreview.setCourseIntro('" + escapeJs(mCourseIntro) + "')");
        }
        if (!StringUtils.isEmptyString(mSuitableCrowd)) {
            // Sends both values as two separately escaped quoted arguments.
            runScript("javascript:TempletPreview.setSuitableCrowd('" + escapeJs(mSuitableCrowd) + "', '" + escapeJs(mSuitableCrowdTitle) + "')");
        }
        if (!StringUtils.isEmptyString(mTeacherInfo)) {
            runScript("javascript:TempletPreview.setTeaInfo('" + escapeJs(mTeacherInfo) + "', '" + escapeJs(mTeacherInfoTitle) + "')");
        }
        if (!StringUtils.isEmptyString(mSyllabus)) {
            runScript("javascript:TempletPreview.setSyllabus('" + escapeJs(mSyllabus) + "')");
        }
        if (!StringUtils.isEmptyString(mRegistrationNotices)) {
            runScript("javascript:TempletPreview.setRegistrationNotices('" + escapeJs(mRegistrationNotices) + "')");
        }
        if (!StringUtils.isEmptyString(mOrgIntro)) {
            runScript("javascript:TempletPreview.setOrgIntro('" + escapeJs(mOrgIntro) + "')");
        }
        if (!StringUtils.isEmptyString(mBasicInfo)) {
            runScript("javascript:TempletPreview.setBasicSettings('" + escapeJs(mBasicInfo) + "')");
        }
        if (!StringUtils.isEmptyString(mScanCode)) {
            runScript("javascript:TempletPreview.setScanCode('" + escapeJs(mScanCode) + "', '" + escapeJs(mOrgLogo) + "')");
        }
        // Posts to a Handler for the thread running onPageFinished 100 ms later. By then runScript
        // may already have sent the field scripts, so the template can remove sections still left
        // empty.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // A later page finish on this instance skips the cleanup because the flag is
                // already set.
                if (!deleteflg) {
                    runScript("javascript:TempletPreview.deleteEmptyContent()");
                    deleteflg = true;
                }
            }
        }, 100);
    }

    public void setCampaignTitle(String campaignTitle) {
        this.campaignTitle = campaignTitle;
    }

    public void setOName(String oName) {
        this.oName = oName;
    }

    public void setUName(String uName) {
        this.uName = uName;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setNewContents(String newContents) {
        this.newContents = newContents;
    }

    public interface OnTextChangeListener {
        void onTextChange(String text);
    }

    public void setOnTextChangeListener(OnTextChangeListener mTextChangeListener) {
        this.mTextChangeListener = mTextChangeListener;
    }

    public void deleteImageLabel() {
        // Always targets NewPreview whatever mPreviewFlg is, and waits through runScript until the
        // page is ready.
        runScript("javascript:NewPreview.deleteImageLabel()");
    }

}
