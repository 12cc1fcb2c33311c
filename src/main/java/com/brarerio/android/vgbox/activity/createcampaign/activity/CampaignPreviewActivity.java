/*
 * Shows a campaign preview in a CampaignPreviewEditor and submits the edited share information
 * through a ShareInformationPresenter. onCreate binds views, reads the intent extras, fills the
 * editor and calls load, then sets listeners and creates the presenter. A PREVIEW_FLAG of "00"
 * fills the editor from a template bean; any other value fills it from the ShareInformationBean,
 * the current user's names and today's date. Page edits update the summary and trigger a commit
 * through MyHandler. The save button commits or makes the editor drop its image label, depending
 * on flag and link. The presenter reads its inputs through the IView getters.
 */
package com.brarerio.android.vgbox.activity.createcampaign.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.common.android.applib.components.util.Debug;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.createcampaign.CampaignPreviewEditor;
import com.brarerio.android.vgbox.activity.createcampaign.bean.CampaignTempletPreviewBean;
import com.brarerio.android.vgbox.activity.createshare.contact.ShareInformationContact;
import com.brarerio.android.vgbox.activity.createshare.presenter.ShareInformationPresenter;
import com.brarerio.android.vgbox.bean.ShareInformationBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CampaignPreviewActivity extends BaseActivity implements ShareInformationContact.IView {

    /**
     * Intent extra keys: PREVIEW_BEAN carries a serializable CampaignTempletPreviewBean, read only
     * when the flag is "00"; PREVIEW_FLAG carries the mode string; PREVIEW_INFO carries a
     * serializable ShareInformationBean.
     */
    public  static final String PREVIEW_BEAN = "preview_bean";
    public static final String PREVIEW_FLAG = "preview_flag";
    public static final String PREVIEW_INFO = "preview_info";

    private Unbinder unbinder;
    private String TAG = CampaignPreviewActivity.class.getSimpleName();

    ShareInformationContact.IPresenter presenter;

    /**
     * The handler reaches the activity only through a weak reference; a message with what 0 makes
     * it call presenter.commit(false).
     */
    private MyHandler mHandler = new MyHandler(CampaignPreviewActivity.this);

    @BindView(R.id.rl_preview_container)
    RelativeLayout mRlContainer;
    @BindView(R.id.img_back)
    ImageView mTvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.wv_campaign_editor)
    CampaignPreviewEditor mEditor;
    @BindView(R.id.rl_campaign_consult)
    RelativeLayout mRlConsult;
    @BindView(R.id.tv_registration)
    TextView mTvRegistration;

    private CampaignTempletPreviewBean previewBean;
    ShareInformationBean shareInfo;
    private String syncOrg;
    private String mPreviewFlg;//显示预览方式（确定模板是否可以插链接）

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_campaign_preview);
        // Binding must come before initData, because initData writes to mTvTitle and mEditor.
        unbinder = ButterKnife.bind(CampaignPreviewActivity.this);

        initView();
        initData();
        initListener();
        // The presenter is assigned only here, after initData and initListener. The save click and
        // the handler both dereference it, so they depend on it being set by the time they fire.
        presenter = new ShareInformationPresenter(CampaignPreviewActivity.this, this);
    }

    private void initView() {

    }

    /**
     * Runs from onCreate and again on every page-load-finished callback. Each run re-reads the
     * extras, resets the title and goes through initEditor, which calls mEditor.load() again.
     */
    private void initData() {
        mPreviewFlg = getIntent().getStringExtra(PREVIEW_FLAG);
        shareInfo = (ShareInformationBean) getIntent().getSerializableExtra(PREVIEW_INFO);
        syncOrg = getIntent().getStringExtra("sync_send_org_data");
        if (shareInfo != null) {
            // Concatenating with "" makes a null title show as the text "null" instead of passing
            // null to setText.
            mTvTitle.setText(shareInfo.title + "");
        }
        initEditor();
    }

    private void initListener() {


        // Once the page reports it has finished loading, the whole extras-to-editor setup runs
        // again.
        mEditor.setOnPageLoadFinishedListener(new CampaignPreviewEditor.OnPageLoadFinishedListener() {
            @Override
            public void onPageFinished() {
                initData();
            }
        });

        mTvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Edits are kept only when shareInfo exists. Each change stores the text as the summary
        // and posts message 0, so the handler commits with false on every reported change.
        mEditor.setOnTextChangeListener(new CampaignPreviewEditor.OnTextChangeListener() {
            @Override
            public void onTextChange(String text) {
                Debug.log(TAG, "onTextChange:" + text);
                if (shareInfo != null) {
                    shareInfo.setSummary(text);
                    mHandler.sendEmptyMessage(0);
                }
            }
        });
    }


    /**
     * With flag "01" and a linkurl that is non-empty and differs from the fixed placeholder
     * literal, this commits with true. An empty linkurl, or one equal to that literal, makes the
     * editor delete its image label and commits nothing. Any other flag, including "00" or null,
     * commits with false. The "01" branch dereferences shareInfo, so it must be non-null there.
     */
    @OnClick({R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                if ("01".equals(mPreviewFlg)) {
                    // The literal is the same one getLinkUrl returns for an empty link, so a
                    // linkurl equal to it counts as having no link.
                    if (!StringUtils.isEmptyString(shareInfo.linkurl) &&
                            !TextUtils.equals(shareInfo.linkurl,
                                    "\u526a\u5207\u677f\u4e2d\u672a\u68c0\u6d4b\u5230\u6709\u6548\u94fe\u63a5\uff0c\u518d\u6b21\u70b9\u51fb\u63d2\u5165\u94fe\u63a5\u53ef\u91cd\u65b0\u7f16\u8f91")) {
                        presenter.commit(true);
                    } else {
                        mEditor.deleteImageLabel();
                    }
                } else {
                    presenter.commit(false);
                }
                break;
        }
    }

    /**
     * The flag goes to the editor before any content. Every flag other than "00", including null,
     * takes the share-info path, which dereferences shareInfo and so needs PREVIEW_INFO to be
     * present.
     */
    private void initEditor() {
        mEditor.setPreviewFlg(mPreviewFlg);
        if ("00".equals(mPreviewFlg)) {
            previewBean = (CampaignTempletPreviewBean) getIntent().getSerializableExtra(PREVIEW_BEAN);
            initTempletEditor();
        } else {
            // A link is passed to the editor only when it is a real value and not the placeholder
            // literal.
            if (!StringUtils.isEmptyString(shareInfo.linkurl) &&
                            !TextUtils.equals(shareInfo.linkurl,"\u526a\u5207\u677f\u4e2d\u672a\u68c0\u6d4b\u5230\u6709\u6548\u94fe\u63a5\uff0c\u518d\u6b21\u70b9\u51fb\u63d2\u5165\u94fe\u63a5\u53ef\u91cd\u65b0\u7f16\u8f91")) {
                mEditor.setLinkUrl(shareInfo.linkurl);
            }
            mEditor.setCampaignTitle(shareInfo.title);
            mEditor.setOName(UserRepository.getInstance().getCurrentOName());
            mEditor.setUName(UserRepository.getInstance().getUserBean().getUser().getUname());
            // The pattern always yields ten characters for four-digit years, so substring(0, 10)
            // keeps the whole formatted date.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
            String time = df.format(new Date());
            mEditor.setTime(time.substring(0, 10));
            mEditor.setNewContents(shareInfo.previewSummary);
        }
        mEditor.load();
    }

    /**
     * Each template field goes to the editor only when it is non-empty, so empty fields leave the
     * page's own content in place. previewBean must be non-null here. The subtitle has its
     * newlines removed. The suitable-crowd and teacher sections also pass their section titles.
     * The scan code is paired with the current org logo.
     */
    private void initTempletEditor() {
        if (!StringUtils.isEmptyString(previewBean.getBgUrl())) {
            mEditor.setCamBgUrl(previewBean.getBgUrl());
        }

        if (!StringUtils.isEmptyString(previewBean.getOrgInfo())) {
            mEditor.setCamOrgInfo(previewBean.getOrgInfo());
        }

        if (!StringUtils.isEmptyString(previewBean.getCamTitle())) {
            mEditor.setCamTitle(previewBean.getCamTitle());
        }
        if (!StringUtils.isEmptyString(previewBean.getCamSubTitle())) {
            mEditor.setCamSubTitle(previewBean.getCamSubTitle().replace("\n", ""));
        }
        if (!StringUtils.isEmptyString(previewBean.getCourseIntro())) {
            mEditor.setCamCourseIntro(previewBean.getCourseIntro());
        }
        if (!StringUtils.isEmptyString(previewBean.getSuitableCrowd())) {
            mEditor.setCamSuitableCrowd(previewBean.getSuitableCrowd(), previewBean.getSuitableCrowdTitle());
        }
        if (!StringUtils.isEmptyString(previewBean.getTeacherInfo())) {
            mEditor.setCamTeaInfo(previewBean.getTeacherInfo(), previewBean.getTeacherInfoTitle());
        }
        if (!StringUtils.isEmptyString(previewBean.getSyllabus())) {
            mEditor.setCamSyllabus(previewBean.getSyllabus());
        }
        if (!StringUtils.isEmptyString(previewBean.getRegistrationNotices())) {
            mEditor.setCamRegistrationNotices(previewBean.getRegistrationNotices());
        }
        if (!StringUtils.isEmptyString(previewBean.getOrgIntro())) {
            mEditor.setCamOrgIntro(previewBean.getOrgIntro());
        }
        if (!StringUtils.isEmptyString(previewBean.getBasicInfo())) {
            mEditor.setCamBasicSettings(previewBean.getBasicInfo());
        }
        if (!StringUtils.isEmptyString(previewBean.getScanCode())) {
            mEditor.setScanCode(previewBean.getScanCode(), UserRepository.getInstance().getCurrentOLogo());
        }
    }

    /**
     * The container's children are removed first. The editor is then cleared, destroyed and set to
     * null; the null check makes any later call skip the editor teardown.
     */
    public void destroyWebView() {
        mRlContainer.removeAllViews();

        if (mEditor != null) {
            mEditor.clearHistory();
            mEditor.clearCache(true);
            mEditor.freeMemory();
            mEditor.destroy();
            mEditor = null;
        }
    }

    @Override
    protected void onDestroy() {
        Debug.log(TAG, "onDestroy");
        // The web view is torn down before super.onDestroy. unbind comes last, because it nulls
        // the bound fields, mEditor included, and it throws if it runs a second time.
        destroyWebView();
        super.onDestroy();
        unbinder.unbind();
    }


    @Override
    public String getShareTitle() {
        return shareInfo.title;
    }

    @Override
    public String getContent() {
        return shareInfo.getSummary();
    }

    @Override
    public String getLinkUrl() {
        // An empty linkurl is replaced by the same placeholder literal that the save check treats
        // as "no link".
        return !StringUtils.isEmptyString(shareInfo.linkurl) ? shareInfo.linkurl : "\u526a\u5207\u677f\u4e2d\u672a\u68c0\u6d4b\u5230\u6709\u6548\u94fe\u63a5\uff0c\u518d\u6b21\u70b9\u51fb\u63d2\u5165\u94fe\u63a5\u53ef\u91cd\u65b0\u7f16\u8f91";
    }

    @Override
    public ShareInformationBean getShareInfoBean() {
        return shareInfo;
    }

    @Override
    public File[] getImages() {
        // No image files are ever supplied; an empty array is returned rather than null.
        return new File[0];
    }

    @Override
    public String getDescribes() {
        return StringUtils.handleString(shareInfo.imgaeHints);
    }

    @Override
    public String getTempletFlg() {
        // Fixed codes for the presenter; this screen always reports "01" for the template flag and
        // commit type and "09" for the image module.
        return "01";
    }

    @Override
    public String getOrgs() {
        // The value comes from the "sync_send_org_data" extra and is null when that extra was not
        // sent.
        return syncOrg;
    }

    @Override
    public String getCommitType() {
        return "01";
    }

    @Override
    public String getImageModule() {
        return "09";
    }

    @Override
    public void onCommitComplete() {
        // A successful commit returns RESULT_OK to the caller and closes the preview.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void commitFail(String msg) {
        // On failure the presenter's message is shown as a toast, and the screen stays open so the
        // user can retry.
        ToastUtil.toastCenter(CampaignPreviewActivity.this, msg);
    }

    private class MyHandler extends Handler {

        private final WeakReference<CampaignPreviewActivity> mActivity;

        private MyHandler(CampaignPreviewActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            CampaignPreviewActivity activity = mActivity.get();
            // Messages that arrive after the activity has been collected are ignored.
            if (activity != null) {
                switch (msg.what) {
                    case 0:
                        presenter.commit(false);
                        break;
                }
            }
        }
    }

}
