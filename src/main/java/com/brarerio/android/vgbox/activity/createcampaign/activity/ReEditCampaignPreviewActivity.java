/*
 * Shows a web preview of a campaign being re-edited and lets the user save it through a presenter.
 * onCreate binds the views and reads the share info, the existing campaign data and the sync orgs
 * from the intent. It then fills the CampaignPreviewEditor either from a template bean (flag "00")
 * or from the share info, and loads it. The save button opens a hint dialog whose two choices set
 * shareInfoBean.updatetype to "01" or "00" before calling presenter.commit(false). The presenter
 * reads its inputs back through the IView getters and reports success, which closes the screen
 * with RESULT_OK, or failure, which shows a toast.
 */
package com.brarerio.android.vgbox.activity.createcampaign.activity;

import android.os.Bundle;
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
import com.brarerio.android.vgbox.bean.InformationBean;
import com.brarerio.android.vgbox.bean.ShareInformationBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.reedit.ReEditNewsCampaignContract;
import com.brarerio.android.vgbox.presentation.reedit.ReEditNewsCampaignPresenter;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ReEditCampaignPreviewActivity extends BaseActivity implements ReEditNewsCampaignContract.IView{

    /**
     * Used only as the Debug.log tag in onDestroy.
     */
    private String TAG = ReEditCampaignPreviewActivity.class.getSimpleName();

    /**
     * Intent extra keys: PREVIEW_BEAN holds a CampaignTempletPreviewBean that is read only when
     * PREVIEW_FLAG is "00", and PREVIEW_INFO holds the ShareInformationBean.
     */
    public static final String PREVIEW_BEAN = "preview_bean";
    public static final String PREVIEW_FLAG = "preview_flag";
    public static final String PREVIEW_INFO = "preview_info";

    /**
     * Read from the "sync_send_org_data" string extra and returned unchanged by getOrgs.
     */
    private String syncOrgs;

    /**
     * Created at the end of onCreate, after the views are filled, so it is first used from a save
     * click.
     */
    ReEditNewsCampaignContract.IPresenter presenter;
    /**
     * Existing campaign read from the "arg_reedit_campaign_data_bean" extra; getNid, getUrl,
     * getShareUrl, getSynid and getPicUrl all read from it.
     */
    InformationBean.DataBean campaignDataBean;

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
    private Unbinder unbinder;

    /**
     * 模板预览
     */
    private CampaignTempletPreviewBean previewBean;

    /**
     * 预览标志：
     * 00：模板预览
     * 其他：非模板预览
     */
    private String mPreviewFlg;
    /**
     * Only the title assignment checks this for null; initEditor's non-template branch, the save
     * handlers and the getters dereference it directly.
     */
    ShareInformationBean shareInfoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_campaign_preview);
        // Binding must come before initData, which writes mTvTitle and configures mEditor.
        unbinder = ButterKnife.bind(this);

        initView();
        initData();
        initListener();

        // The presenter is given this activity both as the context and as the view it pulls commit
        // data from.
        presenter = new ReEditNewsCampaignPresenter(this, this);
    }

    private void initView() {


    }

    /**
     * Re-reads every extra on each call, sets the title, then runs initEditor, which ends in
     * mEditor.load().
     */
    private void initData() {
        mPreviewFlg = getIntent().getStringExtra(PREVIEW_FLAG);
        shareInfoBean = (ShareInformationBean) getIntent().getSerializableExtra(PREVIEW_INFO);
       campaignDataBean = (InformationBean.DataBean) getIntent().getSerializableExtra("arg_reedit_campaign_data_bean");
        syncOrgs = getIntent().getStringExtra("sync_send_org_data");
        if (shareInfoBean !=null){
            // Concatenating with "" turns a null title into the text "null" instead of passing
            // null.
            mTvTitle.setText(shareInfoBean.title+"");
        }

        initEditor();
    }

    private void initListener() {
        // When the editor reports a finished page, initData runs again, so the fields are
        // reapplied and load is called once more.
        mEditor.setOnPageLoadFinishedListener(new CampaignPreviewEditor.OnPageLoadFinishedListener() {
            @Override
            public void onPageFinished() {
                initData();
            }
        });
        // Back closes the screen without committing.
        mTvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Only tv_save is routed here; the listener itself is attached by the view binding class.
     */
    @OnClick({R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                DialogUtil.showReeditHintDialog(ReEditCampaignPreviewActivity.this, new DialogUtil.CommonHintCallBack() {
                    @Override
                    public void onRightClick() {

                        // Both dialog choices commit the same way, differing only in updatetype,
                        // which the presenter can read through getShareInfoBean.
                        shareInfoBean.updatetype = "01";
                        presenter.commit(false);

                    }

                    @Override
                    public void onLeftClick() {

                        shareInfoBean.updatetype = "00";
                        presenter.commit(false);

                    }
                });
                break;
        }
    }


    /**
     * The flag is passed to the editor before any content, and both branches finish with the
     * single load call at the end.
     */
    private void initEditor() {
        mEditor.setPreviewFlg(mPreviewFlg);
        //模板预览
        if ("00".equals(mPreviewFlg)) {
            previewBean = (CampaignTempletPreviewBean)getIntent().getSerializableExtra(PREVIEW_BEAN);
            initTempletEditor();
            //非模板预览
        } else {
            // A link is set only when it is non-empty and differs from the fixed placeholder text
            // that getLinkUrl also returns.
            if (!StringUtils.isEmptyString(shareInfoBean.linkurl)) {
                if (!TextUtils.equals(shareInfoBean.linkurl,"剪切板中未检测到有效链接，再次点击插入链接可重新编辑")){
                    mEditor.setLinkUrl(shareInfoBean.linkurl);
                }
            }
            mEditor.setCampaignTitle(shareInfoBean.title);
            mEditor.setOName(UserRepository.getInstance().getCurrentOName());
            // Goes through UserRepository's user bean to its user to get the name shown in the
            // preview.
            mEditor.setUName(UserRepository.getInstance().getUserBean().getUser().getUname());

            // The pattern yields ten characters for a four-digit year, so the substring(0, 10)
            // below keeps the whole formatted date.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String dateStr = sdf.format(new java.util.Date());

            mEditor.setTime(dateStr.substring(0, 10));
            // The body comes from previewSummary, while getContent hands the presenter
            // getSummary() instead.
            mEditor.setNewContents(shareInfoBean.previewSummary);


        }
        mEditor.load();
    }

    /**
     * Each template section is copied to the editor only when non-empty, so blank sections keep
     * the editor's own state.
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
            // Newlines are stripped from the subtitle, e.g. "line1\nline2" becomes "line1line2".
            mEditor.setCamSubTitle(previewBean.getCamSubTitle().replace("\n", ""));
        }
        if (!StringUtils.isEmptyString(previewBean.getCourseIntro())) {
            mEditor.setCamCourseIntro(previewBean.getCourseIntro());
        }
        if (!StringUtils.isEmptyString(previewBean.getSuitableCrowd())) {
            // The crowd and teacher sections also pass their heading titles, which are not checked
            // for emptiness.
            mEditor.setCamSuitableCrowd(previewBean.getSuitableCrowd(),
                    previewBean.getSuitableCrowdTitle());
        }
        if (!StringUtils.isEmptyString(previewBean.getTeacherInfo())) {
            mEditor.setCamTeaInfo(previewBean.getTeacherInfo(),
                    previewBean.getTeacherInfoTitle());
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
            // The scan code is paired with the current organization's logo from UserRepository.
            mEditor.setScanCode(previewBean.getScanCode(),
                    UserRepository.getInstance().getCurrentOLogo());
        }
    }


    /**
     * 销毁webview
     */
    public void destroyWebView() {
        // The container's children are removed first, and mEditor is then nulled so a second call
        // skips the WebView teardown.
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
        // The WebView is torn down before super.onDestroy, and unbind runs last; unbind only nulls
        // fields, so the already-null mEditor is not a problem.
        destroyWebView();
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public String getShareTitle() {
        return shareInfoBean.title;
    }

    @Override
    public String getContent() {
        return shareInfoBean.getSummary();
    }

    @Override
    public String getLinkUrl() {
        // Returns the fixed placeholder text instead of shareInfoBean.linkurl.
        return "剪切板中未检测到有效链接，再次点击插入链接可重新编辑";
    }

    @Override
    public ShareInformationBean getShareInfoBean() {
        return shareInfoBean;
    }

    @Override
    public File[] getImages() {
        // A new empty array is returned on every call.
        return new File[0];
    }

    @Override
    public String getDescribes() {
        return shareInfoBean.imgaeHints;
    }

    @Override
    public String getTempletFlg() {
        // Fixed code, independent of mPreviewFlg.
        return "01";
    }

    @Override
    public String getImageModule() {
        // Fixed code returned on every call.
        return "09";
    }

    @Override
    public void onCommitComplete() {
        // The caller receives RESULT_OK before the screen closes.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public String getNid() {
        return campaignDataBean.getNid();
    }

    @Override
    public String getUrl() {
        return campaignDataBean.getUrl();
    }

    @Override
    public String getShareUrl() {
        return campaignDataBean.getShareurl();
    }

    @Override
    public String getOrgs() {
        return syncOrgs;
    }

    @Override
    public String getSynid() {
        return campaignDataBean.getSynid();
    }

    @Override
    public void commitFail(String msg) {
        // The screen stays open, so the user can tap save again.
        ToastUtil.toastCenter(this,msg);
    }

    @Override
    public String getPicUrl() {
        return campaignDataBean.getPicurl();
    }
}
