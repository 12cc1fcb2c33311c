/*
 * Lets the user retitle a link item loaded from the "info_data" cache, then save it as a draft,
 * preview it, or go on to publish. initData must run before initView, because initView shows the
 * cached item's link and title. Next copies the cached item's fields into mInfoBean and opens the
 * detail screen with request code 1. When that screen returns result code 9090 with its save flag
 * set, reEditPresenter commits, and onCommitComplete closes the screen. Saving a draft goes
 * through draftPresenter, whose callbacks dismiss the progress HUD and show a toast.
 */
package com.brarerio.android.vgbox.presentation.external_links;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.Debug;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.createshare.activity.SetInformationDetailActivity;
import com.brarerio.android.vgbox.bean.InformationBean;
import com.brarerio.android.vgbox.bean.NewsDraftBean;
import com.brarerio.android.vgbox.bean.ShareInformationBean;
import com.brarerio.android.vgbox.presentation.news_drafts.NewsDraftsContact;
import com.brarerio.android.vgbox.presentation.news_drafts.NewsDraftsListActivity;
import com.brarerio.android.vgbox.presentation.news_drafts.NewsDraftsPresenter;
import com.brarerio.android.vgbox.presentation.reedit.ReEditNewsCampaignContract;
import com.brarerio.android.vgbox.presentation.reedit.ReEditNewsCampaignPresenter;
import com.brarerio.android.vgbox.util.OnceRequestBiz;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.util.cache.FileCacheManager;
import com.brarerio.android.vgbox.widget.TopBarMap;

import java.io.File;
import java.io.Serializable;

public class ReEditLinksActivity extends BaseActivity implements ReEditNewsCampaignContract.IView, NewsDraftsContact.WebLinkView {
    @BindView(R.id.tv_link)
    TextView tvLink;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.rl_draft)
    RelativeLayout rlDraft;
    @BindView(R.id.rl_review)
    RelativeLayout rlReview;
    @BindView(R.id.tv_no_link)
    TextView tvNoLink;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.top_bar)
    TopBarMap topBar;

    /**
     * Loaded from the cache in initData, and used by initView, commit, the preview and most of the
     * getters.
     */
    InformationBean.DataBean dataBean;
    /**
     * Decides the update type set in commit: "01" when true, "00" when false.
     */
    private boolean isReEdit;
    private boolean isFromDraft;
    /**
     * Collects the title, link, images and settings for both the draft and the publish flow. It is
     * replaced by the bean the detail screen returns.
     */
    private ShareInformationBean mInfoBean = new ShareInformationBean();
    private NewsDraftBean.DraftsBean draftsBean;
    private NewsDraftsContact.Presenter draftPresenter;
    public static final String BEAN_PARAM = "bean";

    /**
     * Request code for the drafts list, kept apart from code 1, which the detail screen uses.
     */
    public static final int WEB_LINK_DRAF = 0;

    ReEditNewsCampaignContract.IPresenter reEditPresenter;

    private KProgressHUD kProgressHUD;
    /**
     * Is null until the detail screen returns with result code 9090, so getOrgs returns null
     * before that.
     */
    private String orgids;
    private int type;
    private String reeditFlg;
    /**
     * Stays true until the big-picture callback arrives. If Next is tapped before then, the detail
     * screen receives true.
     */
    private boolean bigPicFlag = true;
    private OnceRequestBiz onceRequestBiz;

    private void commit() {

        if(isReEdit){
            mInfoBean.updatetype = "01";
        }else {
            mInfoBean.updatetype = "00";
        }
        Intent intent = new Intent(this, SetInformationDetailActivity.class);

        mInfoBean.title = getShareTitle();
        // showpeople must hold a decimal number, or parseInt throws.
        mInfoBean.rangePosition = Integer.parseInt(dataBean.getShowpeople());
        mInfoBean.autherFlag = dataBean.getHideflg();//隐藏发布方
        Debug.log(TAG, "显示发布人" + mInfoBean.getAutherFlag());
        if (!StringUtils.isEmptyString(dataBean.getShowtype())) {
            // Takes the second character of showtype as the type position, so "02" gives 2.
            // showtype needs at least two characters.
            mInfoBean.typePosition = Integer.parseInt(dataBean.getShowtype().charAt(1) + "");
            if (TextUtils.equals("00", dataBean.getShowtype())) {
                mInfoBean.singleFilePath = dataBean.getPicurl();//使用缓存的图片
            } else if (TextUtils.equals("01", dataBean.getShowtype())) {
                // Splits picurl on commas into up to three paths. For example, "a.jpg,,c.jpg" sets
                // onePath and threePath, leaves twoPath unchanged, and ignores any fourth entry.
                String[] picStrings = dataBean.getPicurl().split(",");
                if (picStrings.length > 0 && !TextUtils.isEmpty(picStrings[0])) {
                    mInfoBean.onePath = picStrings[0];
                }
                if (picStrings.length > 1 && !TextUtils.isEmpty(picStrings[1])) {
                    mInfoBean.twoPath = picStrings[1];
                }
                if (picStrings.length > 2 && !TextUtils.isEmpty(picStrings[2])) {
                    mInfoBean.threePath = picStrings[2];
                }
            } else if (TextUtils.equals("02", dataBean.getShowtype())) {
                mInfoBean.singleFilePath = dataBean.getPicurl();//使用缓存的图片
            }
        }
        intent.putExtra("bigPicFlag", bigPicFlag);
        intent.putExtra(BEAN_PARAM, mInfoBean);
        intent.putExtra("ARG_IF_RE_EDIT", "00");
        intent.putExtra("sync_send_org_data", (Serializable) dataBean.getOrgids());
        // Request code 1 comes back to onActivityResult, which acts only on result code 9090.
        startActivityForResult(intent, 1);
    }

    /*获取是否大图信息*/
    private void getBigPicFlagRequest() {
        onceRequestBiz.bigPicJudge(new OnceRequestBiz.BigPicJudgeCallBack() {
            @Override
            public void onCallback(boolean bigFlag, int type) {
                // The callback stores both the flag and the type. Only bigPicFlag is read later,
                // in commit.
                bigPicFlag = bigFlag;
                ReEditLinksActivity.this.type = type;
                Debug.log(TAG, "是否可以发大图 :" + bigPicFlag);
            }
        });

    }


    private void initData() {
        kProgressHUD = KProgressHUD.create(this);
        draftPresenter = new NewsDraftsPresenter(this);
        ((NewsDraftsPresenter) draftPresenter).setView(this);
        reEditPresenter = new ReEditNewsCampaignPresenter(this, this);
        // Reads the item that the "info_data" cache holds. initView and commit use it without a
        // null check.
        dataBean = FileCacheManager.getInstance(this).getCache("info_data", InformationBean.DataBean.class);
        onceRequestBiz = new OnceRequestBiz();
        getBigPicFlagRequest();
        isReEdit = getIntent().getBooleanExtra("arg_flag_re_edit", false);
    }

    private void initListener() {

        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Opens the drafts list with flag "03" and request code WEB_LINK_DRAF. The chosen draft
        // fills the title and link in onActivityResult.
        topBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ReEditLinksActivity.this, NewsDraftsListActivity.class);
                intent.putExtra("activity_flg", "03");
                startActivityForResult(intent, WEB_LINK_DRAF);
            }
        });
    }

    private void initView() {
        // The drafts button is hidden here, even though initListener later attaches its listener.
        topBar.getRightTextView().setVisibility(View.GONE);
        WebSettings webSettings = webView.getSettings();
        //开启JavaScript
        webSettings.setJavaScriptEnabled(true);
        //开启DOM storage API 功能
        webView.getSettings().setDomStorageEnabled(true);
        // 设置可以与WebView可以自由交互
        webView.setWebViewClient(new WebViewClient());

        // Only a non-empty cached link fills the link text, the page and the title. Otherwise
        // these keep their layout defaults.
        if (!StringUtils.isEmptyString(dataBean.getLinkurl())) {
            tvLink.setText(dataBean.getLinkurl());
            webView.loadUrl(dataBean.getLinkurl());
            if (!StringUtils.isEmptyString(dataBean.getTitle())) {
                etTitle.setText(dataBean.getTitle());
            } else {
                etTitle.setText("");
            }
        }
    }

    private void toGetPermission() {
        // Asks for camera, read and write access together when either storage permission is
        // missing.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
            }, 1);
        }
    }
    @Override
    public ShareInformationBean getDraftShareInformationBean() {
        // Gives the draft presenter the bean that the rl_draft click fills with the current title
        // and link.
        return mInfoBean;
    }

    @Override
    public String getLinkUrl() {
        return dataBean.getLinkurl();
    }

    @Override
    public String getNid() {
        return dataBean.getNid();
    }

    @Override
    public String getOrgs() {
        return orgids;
    }

    @Override
    public String getPicUrl() {
        return dataBean.getPicurl();
    }
    @Override
    public ShareInformationBean getShareInfoBean() {
        return mInfoBean;
    }

    @Override
    public String getShareTitle() {
        return etTitle.getText().toString();
    }

    @Override
    public String getShareUrl() {
        return dataBean.getShareurl();
    }

    @Override
    public String getSynid() {
        return dataBean.getSynid();
    }

    @Override
    public String getUrl() {
        return dataBean.getUrl();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 9090 comes from the detail screen. The org ids and the returned bean are
        // stored even when issave is false, and only the commit is skipped.
        if (requestCode == 1 && resultCode == 9090) {
            orgids = data.getStringExtra("sync_org");
            Log.d(TAG, "机构ID: " + orgids);
            boolean issave = data.getBooleanExtra("issave", false);
            //分享资讯实体类
            mInfoBean = (ShareInformationBean) data.getSerializableExtra(BEAN_PARAM);
            if (!issave) {
                return;
            }
            reEditPresenter.commit(true);
        }
        // A chosen draft changes the title, the shown link and the page,
        // but dataBean keeps its link, so preview and getLinkUrl still use the cached one.
        if(requestCode == WEB_LINK_DRAF && resultCode == RESULT_OK){
            // Only a result with isFromDraft set to true changes the screen.
            isFromDraft = data.getBooleanExtra("isFromDraft",false);
            if(isFromDraft != false){
                draftsBean = (NewsDraftBean.DraftsBean) data.getSerializableExtra("arg_news_draft");
                // Hides the save-draft row once a draft has been loaded.
                rlDraft.setVisibility(View.GONE);
                etTitle.setText(draftsBean.getTitle());
                tvLink.setText(draftsBean.getLinkUrl());
                webView.loadUrl(draftsBean.getLinkUrl());
            }

        }

    }

    @OnClick({R.id.rl_draft, R.id.rl_review, R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_draft:
                // A draft takes its link from the link text, so a loaded draft's link is saved,
                // unlike in the preview branch.
                mInfoBean.setTitle(etTitle.getText().toString().trim());
                mInfoBean.setLinkurl(tvLink.getText().toString().trim());
                draftPresenter.createWebDraft();
                break;
            case R.id.rl_review:
                Intent intent = new Intent(this, LinksPreviewActivity.class);
                intent.putExtra("title", etTitle.getText().toString());
                // The preview gets the cached link, and LinksPreviewActivity trims it to the first
                // http or https address.
                intent.putExtra("linkUrl", dataBean.getLinkurl());

                startActivity(intent);
                break;
            case R.id.tv_next:
                //进入发布业务流程了
                mInfoBean.title = etTitle.getText().toString().trim();
                dataBean.setTitle(etTitle.getText().toString().trim());
                if (StringUtils.isEmptyString(etTitle.getText().toString())) {
                    Toast.makeText(this, "标题不能为空", Toast.LENGTH_SHORT).show();
                } else
                    commit();
                break;
        }
    }

    @Override
    public String getContent() {
        return "";
    }

    @Override
    public File[] getImages() {
        return new File[0];
    }

    @Override
    public void commitFail(String errorMsg) {

    }

    @Override
    public String getTempletFlg() {
        return "";
    }

    @Override
    public String getImageModule() {
        return "08";
    }

    @Override
    public String getDescribes() {
        return "";
    }

    @Override
    public void onCommitComplete() {
        // Called after a commit succeeds, and closes the editor.
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_external_links);
        unbinder = ButterKnife.bind(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        }
        // initData must come before initView, which reads dataBean. The permission request runs
        // last, after the screen is set up.
        initData();
        initView();
        initListener();
        toGetPermission();
    }

    @Override
    public void onCreateDraftFail(String error) {
        ToastUtil.toastCenter(this, error);
        // The HUD is dismissed on failure too, so the user can retry.
        kProgressHUD.dismiss();
    }

    @Override
    public void onCreateDraftSuccess() {
        kProgressHUD.dismiss();
        ToastUtil.toastCenter(this, "保存成功");
        // The screen closes only after the draft has been saved.
        finish();
    }
}
