/*
 * Screen for attaching a link to homework: it previews a URL in a WebView and lets the user edit a
 * title of up to 20 characters. The URL comes from the LINK_URL and LINK_TITLE intent extras or,
 * when none is given, from the clipboard about 500 ms after opening. A CreateShareAgent sets up
 * the WebView and reports the page title and load completion; these, and each title edit,
 * re-evaluate whether Save is enabled. Save returns the URL and trimmed title under the same two
 * keys with RESULT_OK.
 */
package com.brarerio.android.vgbox.presentation.after_class.homework.create_homework;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.createshare.CreateShareAgent;
import com.brarerio.android.vgbox.util.CommonUtil;

import java.lang.ref.WeakReference;

public class InsertLinkActivity extends BaseActivity {

    /**
     * Key used both to read the starting link from the intent and to return the chosen link in the
     * result.
     */
    public static final String LINK_URL = "link_url";

    public static final String LINK_TITLE = "link_title";

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.et_title)
    EditText mEtTitle;
    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.tv_no_link_tip)
    TextView mTvNoLinkTip;

    private KProgressHUD mHud;

    /**
     * Set from the intent or from the clipboard; Save stays disabled while it is empty.
     */
    private String mLinkUrl;

    /**
     * Only the title passed in by the intent is kept here; when it is empty, the loaded page's
     * title fills the field instead.
     */
    private String mLinkTitle;

    private CreateShareAgent agent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insert_link_homework);
        unbinder = ButterKnife.bind(this);
        // The order matters: initView needs the agent created in initData, and getIntentData loads
        // a URL into the WebView that initView configured and shows the HUD made in initData.
        initData();
        initView();
        initListener();
        getIntentData();
    }

    private void initData() {
        agent = new CreateShareAgent(new WeakReference<>(this));
        mHud = HUDUtils.create(this);
    }

    private void getIntentData() {
        mLinkUrl = getIntent().getStringExtra(LINK_URL);
        mLinkTitle = getIntent().getStringExtra(LINK_TITLE);
        if (!TextUtils.isEmpty(mLinkUrl)) {
            mEtTitle.setText(mLinkTitle);
            // Moves the cursor to the end of the prefilled title.
            mEtTitle.setSelection(mEtTitle.getText().length());
            loadUrl(mLinkUrl);
            checkSave();
        } else {
            mEtTitle.requestFocus();
            // The clipboard is read after a 500 ms delay, and skipped if the screen is already
            // closing by then.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isFinishing()) {
                        return;
                    }
                    loadUrlFromClipboard();
                }
            }, 500);
        }
    }

    private void initListener() {
        // Caps the title at 20 characters and shows the given message when input is cut off.
        CommonUtil.setMaxInputFilter(this, mEtTitle, 20, "不能超过20字");

        mEtTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkSave();
            }
        });
    }

    private void initView() {
        agent.initWebView(mWebView, mEtTitle, new CreateShareAgent.onWebLoadCallback() {
            @Override
            public void onReceiveTitle(String title) {
                // A title that came with the intent is never replaced by the page's own title.
                if (TextUtils.isEmpty(mLinkTitle)) {
                    mEtTitle.setText(title);
                    mEtTitle.setSelection(mEtTitle.getText().length());
                    checkSave();
                }
            }

            @Override
            public void onLoadFinish() {
                // Closes the HUD that loadUrl opened.
                if (mHud.isShowing()) {
                    mHud.dismiss();
                }
                checkSave();
            }
        });
    }

    /**
     * Shows the HUD until onLoadFinish, and swaps the no-link tip for the WebView.
     */
    private void loadUrl(String linkUrl) {
        mHud.show();
        mTvNoLinkTip.setVisibility(View.GONE);
        mWebView.setVisibility(View.VISIBLE);
        mWebView.loadUrl(linkUrl);
    }

    private void setNoLinkStatus() {
        // Clearing the title triggers the text watcher, so Save becomes disabled.
        mEtTitle.setText("");
        mTvNoLinkTip.setVisibility(View.VISIBLE);
        mWebView.setVisibility(View.GONE);
    }

    /**
     * 加载剪贴板中的url
     */
    @SuppressLint("SetJavaScriptEnabled")
    protected void loadUrlFromClipboard() {
        if (!TextUtils.isEmpty(agent.getClipString())) {
            String url = agent.getClipString();
            if (url != null && url.indexOf("http://") != -1 && (url.indexOf("https://") == -1 || url.indexOf("http://") < url.indexOf("https://"))) {
                mLinkUrl = url.substring(url.indexOf("http://"));
                loadUrl(mLinkUrl);
                Debug.log(TAG, "url:" + mLinkUrl);
            } else if (url != null && url.indexOf("https://") != -1) {
                mLinkUrl = url.substring(url.indexOf("https://"));
                loadUrl(mLinkUrl);
                Debug.log(TAG, "url:" + mLinkUrl);
            } else {
                setNoLinkStatus();
            }
        } else {
            setNoLinkStatus();
        }
    }

    /**
     * Save is both selected and enabled only when the trimmed title and mLinkUrl are both
     * non-empty. The isFinishing check is there because web callbacks can arrive after the screen
     * starts closing.
     */
    private void checkSave() {
        if (isFinishing()) {
            return;
        }
        mTvSave.setSelected(!TextUtils.isEmpty(mEtTitle.getText().toString().trim())
                && !TextUtils.isEmpty(mLinkUrl));
        mTvSave.setEnabled(!TextUtils.isEmpty(mEtTitle.getText().toString().trim())
                && !TextUtils.isEmpty(mLinkUrl));
    }

    @OnClick({R.id.iv_finish, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.tv_save:
                Intent data = new Intent();
                data.putExtra(LINK_URL, mLinkUrl);
                // The result carries the trimmed title, matching the check in checkSave.
                data.putExtra(LINK_TITLE, mEtTitle.getText().toString().trim());
                setResult(RESULT_OK, data);
                finish();
                break;
        }
    }
}
