package com.brarerio.android.vgbox.presentation.online_tutorials.publish_link;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.tencent.smtt.sdk.WebView;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.createshare.CreateShareAgent;
import com.brarerio.android.vgbox.bean.HomeworkBean;
import com.brarerio.android.vgbox.presentation.after_class.notice.create_notice.select_on_stu_list.select_result.ResultBean;
import com.brarerio.android.vgbox.presentation.after_class.notice.create_notice.send_object.SendObjectBean;
import com.brarerio.android.vgbox.presentation.online_tutorials.VisibleRangeSelectActivity;
import com.brarerio.android.vgbox.presentation.online_tutorials.tutorials_cover.TutorialsCoverActivity;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.util.cache.FileCacheManager;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.List;

public class PublishLinkActivity extends BaseActivity implements PublishLinkContract.View {

    /**
     * Request codes that tell onActivityResult whether a result came from the cover picker or from
     * the visible-range picker.
     */
    private static final int COVER_CODE = 1;
    private static final int SEND_OBJECT_CODE = 2;
    @BindView(R.id.title)
    TextView mTvTitle;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.et_title)
    EditText mEtTitle;
    @BindView(R.id.tv_link)
    TextView mTvLink;
    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.tv_text)
    TextView mTvText;

    private KProgressHUD mHud;
    private CreateShareAgent agent;
    private PublishLinkContract.Presenter presenter;

    /**
     * Set only by loadClipboardUrl; checkSave needs it to be non-empty, and once it is set a back
     * press asks for confirmation.
     */
    private String mLinkUrl;
    private String mCoverPath;
    /**
     * Holds the chosen students; it is written to the file cache before the range picker opens and
     * replaced by the cached copy when that picker returns OK.
     */
    private SendObjectBean mSendObjectBean = new SendObjectBean();
    private List<HomeworkBean.SendBean> replyStuList;
    private List<HomeworkBean.SendBean> allStuList;

    /**
     * 检查可保存状态
     */
    private void checkSave() {
        // The text watcher and web callbacks can still fire while the activity is finishing, and
        // the button is left untouched then.
        if (isFinishing()) {
            return;
        }
        // Selected and enabled follow the same rule; a title of "  " with a link gives false for
        // both, because the title is trimmed first.
        mTvSave.setSelected(!TextUtils.isEmpty(mEtTitle.getText().toString().trim()) && !TextUtils.isEmpty(mLinkUrl));
        mTvSave.setEnabled(!TextUtils.isEmpty(mEtTitle.getText().toString().trim()) && !TextUtils.isEmpty(mLinkUrl));
    }

    private void initData() {
        agent = new CreateShareAgent(new WeakReference<>(this));
        mHud = HUDUtils.create(this);
        presenter = new PublishLinkPresenter(this, this);
    }

    private void initListener() {
        // Caps the title at 20 characters and shows the given hint when input would go past that.
        CommonUtil.setMaxInputFilter(PublishLinkActivity.this, mEtTitle, 20, "不能超过20字");
        mEtTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including text set from code, re-runs the save-button rule.
                checkSave();
            }
        });
    }

    private void initView() {
        mTvTitle.setText("编辑链接");
        mTvSave.setText("下一步");
        /**初始化webview*/
        agent.initWebView(mWebView, mEtTitle, new CreateShareAgent.onWebLoadCallback() {
            @Override
            public void onLoadFinish() {
                // The HUD shown by loadUrl is dismissed here, when the page finishes loading.
                if (mHud.isShowing()) {
                    mHud.dismiss();
                }
                checkSave();
            }

            @Override
            public void onReceiveTitle(String title) {
                // A page title fills the field only while it is still empty, so a title the user
                // typed is kept; the cursor then moves to the end of the new text.
                if (TextUtils.isEmpty(mEtTitle.getText())) {
                    mEtTitle.setText(title);
                    mEtTitle.setSelection(mEtTitle.getText().length());
                    checkSave();
                }
            }
        });
    }

    private void loadUrl(String url) {
        // The HUD stays up until onLoadFinish dismisses it.
        mHud.show();
        // Shows the field mLinkUrl rather than the argument; both callers pass mLinkUrl, so the
        // two agree.
        mTvLink.setText(mLinkUrl);
        mTvLink.setTextColor(getResources().getColor(R.color.color_110));
        mWebView.setVisibility(View.VISIBLE);
        mWebView.loadUrl(url);
    }

    private void setNoLinkStatus() {
        // Clearing the title fires the text watcher, so checkSave runs and, with an empty title,
        // disables save.
        mEtTitle.setText("");
        mTvLink.setText("剪切板中未检测到有效连接");
        mTvLink.setTextColor(getResources().getColor(R.color.weilai_color_112));
        mWebView.setVisibility(View.GONE);
    }

    /**
     * 设置已选的学员人数
     */
    private void setObjectNum() {
        // A null or empty selection shows no count text.
        if (mSendObjectBean.mAllStuList == null || mSendObjectBean.mAllStuList.size() == 0) {
            mTvText.setText("");
        } else {
            mTvText.setText("已选学员" + mSendObjectBean.mAllStuList.size() + "人");
        }
    }

    @Override
    public String getCoverPath() {
        return mCoverPath;
    }

    @Override
    public String getLinkTitle() {
        return mEtTitle.getText().toString();
    }

    @Override
    public String getLinkUrl() {
        return mLinkUrl;
    }

    @Override
    public String getStids() {
        // Joins each student's stid with commas and drops the trailing one: stids 12 and 34 build
        // "12,34," and return "12,34"; an empty list returns "", which the presenter uses to
        // choose the visible range.
        StringBuilder sb = new StringBuilder();
        for (ResultBean s : mSendObjectBean.mAllStuList) {
            sb.append(s.stid + ",");
        }
        if (sb.length() > 1) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    /**
     * 获取剪切板内容
     */
    @SuppressLint("SetJavaScriptEnabled")
    protected void loadClipboardUrl() {
        // An empty clipboard leads to the no-link state.
        if (!TextUtils.isEmpty(agent.getClipString())) {
            String clipperStr = agent.getClipString();
            if (clipperStr != null && clipperStr.indexOf("http://") != -1 && (clipperStr.indexOf("https://") == -1 || clipperStr.indexOf("http://") < clipperStr.indexOf("https://"))) {
                /**截取 http://或https:// 到结尾*/
                mLinkUrl = clipperStr.substring(clipperStr.indexOf("http://"));
                loadUrl(mLinkUrl);
                Debug.log(TAG, "url:" + mLinkUrl);
            } else if (clipperStr != null && clipperStr.indexOf("https://") != -1) {
                mLinkUrl = clipperStr.substring(clipperStr.indexOf("https://"));
                loadUrl(mLinkUrl);
                Debug.log(TAG, "url:" + mLinkUrl);
            } else {
                setNoLinkStatus();
            }
        } else {
            setNoLinkStatus();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, which keeps the previous cover and student selection.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case COVER_CODE:
                    // Publishing starts directly from the cover picker's result, and the HUD stays
                    // up until onSuccess or onFail dismisses it.
                    mCoverPath = data.getStringExtra("pic_cover");
                    mHud.setLabel("正在发布");
                    mHud.show();
                    presenter.publish();
                    break;
                case SEND_OBJECT_CODE:
                    // Reads back the selection the range picker left under the same cache key that
                    // was written before it opened.
                    mSendObjectBean = FileCacheManager.getInstance(PublishLinkActivity.this)
                            .getCache("notice_send_object_bean", SendObjectBean.class);
                    setObjectNum();
                    break;
                default:
                    break;
            }
        }
    }

    @OnClick({R.id.img_back, R.id.tv_save, R.id.tv_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.tv_save:
                // checkSave already gates the button, but the trimmed-title rule is checked again
                // on click.
                if (TextUtils.isEmpty(mEtTitle.getText().toString().trim())) {
                    ToastUtil.toastCenter(this, "请输入标题~");
                    return;
                }
                Intent intent1 = new Intent(this, TutorialsCoverActivity.class);
                // Passes the current cover path, so the picker can show it when reopened.
                intent1.putExtra("pic_cover", mCoverPath);
                startActivityForResult(intent1, COVER_CODE);
                break;
            case R.id.tv_text:
                Intent intent2 = new Intent(this, VisibleRangeSelectActivity.class);
                intent2.putExtra("send_object_from_type", "03");
                intent2.putExtra("no_cancel_stu_list", (Serializable) replyStuList);
                // Caches the current selection under the key that onActivityResult reads after the
                // picker returns.
                FileCacheManager.getInstance(PublishLinkActivity.this).cacheFile("notice_send_object_bean", mSendObjectBean);
                startActivityForResult(intent2, SEND_OBJECT_CODE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        //如果已经选择了封面或者链接就提示
        if (!TextUtils.isEmpty(mLinkUrl) || !TextUtils.isEmpty(mCoverPath)) {
            DialogUtil.showTipsDialog(this, "确认取消上传教程？", "我再看看", "确认取消", new DialogUtil.CommonHintCallBack() {
                @Override
                public void onRightClick() {
                    PublishLinkActivity.super.onBackPressed();
                }

                @Override
                public void onLeftClick() {

                }
            });
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_link);
        unbinder = ButterKnife.bind(this);
        // initData must run before initView, because initView uses agent and the web callbacks use
        // mHud.
        initData();
        initView();
        initListener();
        // Clipboard reading is posted to the title view, so it runs after onCreate returns, on a
        // later pass of the main thread.
        mEtTitle.post(new Runnable() {
            @Override
            public void run() {
                loadClipboardUrl();
            }
        });
    }

    @Override
    public void onFail(String msg) {
        // The HUD is dismissed only if showing, because a failure can arrive after it was already
        // closed.
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void onSuccess() {
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
        ToastUtil.toastCenter(this, "发布成功");
        // RESULT_OK tells the caller that a tutorial was published before this screen closes.
        setResult(RESULT_OK);
        finish();
    }
}
