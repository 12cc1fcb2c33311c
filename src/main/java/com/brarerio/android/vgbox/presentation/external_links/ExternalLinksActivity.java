/*
 * Screen for publishing a news item that is a titled external web link, previewed in a WebView.
 * The link comes from a draft (passed in the intent or picked from the drafts list), from the
 * cached data of an existing item in copy-edit mode, or from clipboard text read through
 * CreateShareAgent. "Next" caches the title and link under "info_data" and opens
 * SetInfoDetailActivity. When that screen returns with a save flag, ShareInformationPresenter
 * commits. The activity is the view for three presenters, answering their getters from its fields
 * and widgets, and it saves drafts through NewsDraftsPresenter.
 */
package com.brarerio.android.vgbox.presentation.external_links;

import android.Manifest;
import android.Manifest.permission;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.createshare.CreateShareAgent;
import com.brarerio.android.vgbox.activity.createshare.contact.ShareInformationContact;
import com.brarerio.android.vgbox.activity.createshare.presenter.ShareInformationPresenter;
import com.brarerio.android.vgbox.bean.InfoEditTypeBean;
import com.brarerio.android.vgbox.bean.InformationBean;
import com.brarerio.android.vgbox.bean.NewsDraftBean;
import com.brarerio.android.vgbox.bean.ShareInformationBean;
import com.brarerio.android.vgbox.presentation.news_drafts.NewsDraftsContact;
import com.brarerio.android.vgbox.presentation.news_drafts.NewsDraftsListActivity;
import com.brarerio.android.vgbox.presentation.news_drafts.NewsDraftsPresenter;
import com.brarerio.android.vgbox.presentation.publisher_new.set_detail.SetInfoDetailActivity;
import com.brarerio.android.vgbox.presentation.reedit.ReEditNewsCampaignContract;
import com.brarerio.android.vgbox.presentation.reedit.ReEditNewsCampaignPresenter;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.OnceRequestBiz;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.util.cache.FileCacheManager;
import com.brarerio.android.vgbox.widget.TopBarMap;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 外部链接
 */
public class ExternalLinksActivity extends BaseActivity implements ShareInformationContact.IView, ReEditNewsCampaignContract.IView, NewsDraftsContact.WebLinkView {

    public static final String BEAN_PARAM = "bean";
    /**
     * Extra key under which SetInfoDetailActivity returns the selected organisations; the value is
     * kept in syncOrg and returned by getOrgs.
     */
    public static final String SYNC_ORG = "sync_org";
    public static final int SETTING_RESULT_CODE = 9090;
    /**
     * Boolean intent extra that turns on copy-edit mode, where the link and title come from the
     * cached infoData.
     */
    public static final String COPY_EDIT = "copy_edit";
    public static final int WEB_LINK_DRAF = 0;


    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.tv_link)
    TextView tvLink;
    @BindView(R.id.tv_no_link)
    TextView tvNoLink;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tv_next)
    TextView tvNext;

    //重新编辑presenter
    ReEditNewsCampaignContract.IPresenter reEditPresenter;

    ShareInformationPresenter shareInfoPresenter;
    private KProgressHUD kProgressHUD;

    private CreateShareAgent agent;
    InformationBean.DataBean infoData;//复制已有链接的数据实体类.

    /**
     * Becomes true when toggleLink switches to link mode; the next toggleLink call switches back
     * and clears it.
     */
    private boolean addLinkFalg = false;//添加链接标记.
    /**
     * Page title reported through the agent's onReceiveTitle; handleEdittext(false) copies it into
     * the title field.
     */
    private String tempLinkTitle = "";
    /**
     * Not reassigned here, so the bigPicFlag extra sent on Next is true.
     */
    private boolean bigPicFlag = true;
    Boolean isCopyEdit = false;
    private List<InfoEditTypeBean> mInfoList = new ArrayList<>();
    /**
     * Carries the title and link to the presenters. It is filled from the widgets before draft
     * saves and Next, and replaced by the cached copy in getShareInfoBean.
     */
    private ShareInformationBean mInfoBean = new ShareInformationBean();
    private String syncOrg;
    @BindView(R.id.rl_draft)
    RelativeLayout rlDraft;
    @BindView(R.id.rl_review)
    RelativeLayout rlReview;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;


    /**
     * Read from the isFromDraft extra in initData, getIntentData and onActivityResult. It decides
     * whether a draft is updated or created, and whether finishing reports back to the caller and
     * deletes the draft.
     */
    private boolean isFromDraft;
    private NewsDraftBean.DraftsBean draftsBean;

    private NewsDraftsContact.Presenter draftPresenter;
    private OnceRequestBiz onceRequestBiz;
    /**
     * Title the user typed before switching to link mode, restored when toggling back.
     */
    private String title;

    private int type;

    @BindView(R.id.top_bar)
    TopBarMap topBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_external_links);
        unbinder = ButterKnife.bind(this);
        // 设置webview的模式，以使https和http内容同时共存
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // initData must run before toggleLink and kProgressHUD.show(), because it creates the
        // kProgressHUD and the agent that those calls use.
        initView();
        initListener();
        initData();
        toGetPermission();
        // This HUD is dismissed when the page finishes loading, or by setNoLinkStatus when no link
        // is found.
        kProgressHUD.show();
        // initData has already read isFromDraft, so a draft opened from the intent skips the
        // clipboard and is loaded by getIntentData instead.
        if (!isFromDraft){
            toggleLink();
        }
        getIntentData();
    }


    private void getIntentData() {

        isFromDraft = getIntent().getBooleanExtra("isFromDraft", false);

        if (isFromDraft) {

            rlDraft.setVisibility(View.GONE);
            draftsBean = (NewsDraftBean.DraftsBean) getIntent().getSerializableExtra("arg_news_draft");
            etTitle.setText(draftsBean.getTitle());
            tvLink.setText(draftsBean.getLinkUrl());

            String linkUrl = draftsBean.getLinkUrl();
            if (linkUrl != null && linkUrl.indexOf("http://") != -1 && (linkUrl.indexOf("https://") == -1 || linkUrl.indexOf("http://") < linkUrl.indexOf("https://"))) {
                layoutBottom.setVisibility(View.VISIBLE);
                tvNoLink.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
                String finalUrl = linkUrl.substring(linkUrl.indexOf("http://"));
                tvLink.setText(finalUrl);
                webView.loadUrl(finalUrl);
                Debug.log(TAG, "url:" + finalUrl);

            } else if (linkUrl != null && linkUrl.indexOf("https://") != -1) {
                layoutBottom.setVisibility(View.VISIBLE);
                tvNoLink.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
                String finalUrl = linkUrl.substring(linkUrl.indexOf("https://"));
                tvLink.setText(finalUrl);
                webView.loadUrl(finalUrl);
                Debug.log(TAG, "url:" + finalUrl);
            } else {
                setNoLinkStatus();
            }


        }
    }

    @Override
    public void onBackPressed() {
        // Closes at once when both the title and the link are blank; otherwise it asks whether to
        // save a draft.
        if (TextUtils.isEmpty(etTitle.getText().toString().trim()) && TextUtils.isEmpty(tvLink.getText().toString().trim())) {
            finish();
        } else {
            DialogUtil.showCommonHintDialog(this, "友情提示!", "是否保存到草稿箱？",
                    "不保存", "保存", new int[]{0, 0, 0, R.color.weilai_color_003},
                    new DialogUtil.CommonHintCallBack() {
                        @Override
                        public void onLeftClick() {
                            finish();
                        }

                        @Override
                        public void onRightClick() {
                            // getDraftShareInformationBean returns mInfoBean, so the title and
                            // link are copied into it before the draft call. The screen closes in
                            // onCreateDraftSuccess, not here.
                            mInfoBean.setTitle(etTitle.getText().toString().trim());
                            mInfoBean.setLinkurl(tvLink.getText().toString().trim());
                            if (isFromDraft) {
                                draftPresenter.updateWebDraft(draftsBean.getDraftid());
                            } else {
                                draftPresenter.createWebDraft();
                            }
                        }

                    });
        }
    }


    /**
     * Sets up the WebView (JavaScript, DOM storage, cache first then network) and creates the
     * three presenters. The draft presenter also gets this activity as its web-link view through
     * setView.
     */
    private void initView() {
        // 设置不显示右侧草稿箱icon
        topBar.getRightTextView().setVisibility(View.GONE);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        shareInfoPresenter = new ShareInformationPresenter(this, this);
        reEditPresenter = new ReEditNewsCampaignPresenter(this, this);
        draftPresenter = new NewsDraftsPresenter(this);
        ((NewsDraftsPresenter) draftPresenter).setView(this);
    }

    private void setNoLinkStatus() {
        tvLink.setVisibility(View.GONE);
        webView.setVisibility(View.GONE);
        layoutBottom.setVisibility(View.GONE);
        tvNoLink.setVisibility(View.VISIBLE);
        etTitle.setEnabled(true);
        ToastUtil.toastCenter(this, "剪切板中未检测到有效链接");
        kProgressHUD.dismiss();
    }

    private void initData() {
        // Reads the cached "info_data" entry as InformationBean.DataBean for copy-edit mode. Next
        // overwrites the same key with a ShareInformationBean, and getShareInfoBean reads that
        // back.
        infoData = FileCacheManager.getInstance(this).getCache(
                "info_data", InformationBean.DataBean.class);
        isCopyEdit = getIntent().getBooleanExtra(COPY_EDIT, false);

        isFromDraft = getIntent().getBooleanExtra("isFromDraft", false);

        kProgressHUD = HUDUtils.create(this);
        agent = new CreateShareAgent(new WeakReference<>(this));
        // The agent also receives etTitle. Its callbacks dismiss the HUD when loading finishes and
        // keep the reported page title in tempLinkTitle.
        agent.initWebView(webView, etTitle, new CreateShareAgent.onWebLoadCallback() {
            @Override
            public void onLoadFinish() {
                if (kProgressHUD.isShowing())
                    kProgressHUD.dismiss();
            }

            @Override
            public void onReceiveTitle(String title) {
                tempLinkTitle = title;
            }
        });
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
        // Opens the drafts list with request code 0, which onActivityResult handles; initView
        // hides this text view.
        topBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ExternalLinksActivity.this, NewsDraftsListActivity.class);

                intent.putExtra("activity_flg", "03");
                startActivityForResult(intent, 0);

            }
        });

        // The back arrow goes through onBackPressed, so the save-draft prompt applies to it as
        // well.
        topBar.getLeftImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    //标题与链接的转换.
    protected void toggleLink() {

        // In copy-edit mode, each call loads the cached item's link and title. Otherwise each call
        // flips addLinkFalg: one call enters link mode from the clipboard, and the next restores
        // the typed title and the no-link layout.
        if (isCopyEdit) {
            webView.loadUrl(infoData.getLinkurl());
            etTitle.setText(infoData.getTitle());
        } else {
            if (!addLinkFalg) {
                handleEdittext(false);
                addLinkFalg = true;
                loadClipboardLink();
            } else {
                handleEdittext(true);
                addLinkFalg = false;
                tvLink.setVisibility(View.GONE);
                webView.setVisibility(View.GONE);
                layoutBottom.setVisibility(View.GONE);
                tvNoLink.setVisibility(View.VISIBLE);
                etTitle.setEnabled(true);
                etTitle.setText("");
            }
        }
    }


    /**
     * With false, it stores the typed title in title and shows tempLinkTitle. With true, it puts
     * the stored title back, or clears the field if none was stored.
     */
    private void handleEdittext(boolean b) {
        if (b) {
            if (title != null) {
                etTitle.setText(title);
            } else {
                etTitle.setText("");
            }

            etTitle.setEnabled(true);
        } else {

            title = etTitle.getText().toString();
            etTitle.setText(tempLinkTitle);
            etTitle.setEnabled(true);
        }
    }


    @SuppressLint("SetJavaScriptEnabled")
    protected void loadClipboardLink() {
        if (!StringUtils.isEmptyString(agent.getClipString())) {
            String clipURL = agent.getClipString();

            if (clipURL != null && clipURL.indexOf("http://") != -1 && (clipURL.indexOf("https://") == -1 || clipURL.indexOf("http://") < clipURL.indexOf("https://"))) {
                webView.setVisibility(View.VISIBLE);
                String finalUrl = clipURL.substring(clipURL.indexOf("http://"));
                tvLink.setText(finalUrl);
                webView.loadUrl(finalUrl);
                Debug.log(TAG, "url:" + finalUrl);

            } else if (clipURL != null && clipURL.indexOf("https://") != -1) {
                webView.setVisibility(View.VISIBLE);
                String finalUrl = clipURL.substring(clipURL.indexOf("https://"));
                tvLink.setText(finalUrl);
                webView.loadUrl(finalUrl);
                Debug.log(TAG, "url:" + finalUrl);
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
        // Request 1 is the SetInfoDetailActivity started on Next. The chosen organisations are
        // kept for getOrgs, and the presenter commits only when arg_save_flag is true.
        if (1 == requestCode && Activity.RESULT_OK == resultCode) {
            syncOrg = data.getStringExtra(SYNC_ORG);
            boolean isFromPublish = data.getBooleanExtra("arg_save_flag", false);
            if (!isFromPublish)
                return;

            shareInfoPresenter.commit(true);
        }
        // Request 0 is the drafts list; a picked draft replaces the screen contents with the same
        // steps as getIntentData.
        if (0 == requestCode && Activity.RESULT_OK == resultCode) {

            isFromDraft = data.getBooleanExtra("isFromDraft", false);

            if (isFromDraft) {
                rlDraft.setVisibility(View.GONE);
                draftsBean = (NewsDraftBean.DraftsBean) data.getSerializableExtra("arg_news_draft");
                etTitle.setText(draftsBean.getTitle());
                tvLink.setText(draftsBean.getLinkUrl());

                String linkUrl = draftsBean.getLinkUrl();
                if (linkUrl != null && linkUrl.indexOf("http://") != -1 && (linkUrl.indexOf("https://") == -1 || linkUrl.indexOf("http://") < linkUrl.indexOf("https://"))) {
                    layoutBottom.setVisibility(View.VISIBLE);
                    tvNoLink.setVisibility(View.GONE);
                    webView.setVisibility(View.VISIBLE);
                    String finalUrl = linkUrl.substring(linkUrl.indexOf("http://"));
                    tvLink.setText(finalUrl);
                    webView.loadUrl(finalUrl);
                    Debug.log(TAG, "url:" + finalUrl);

                } else if (linkUrl != null && linkUrl.indexOf("https://") != -1) {
                    layoutBottom.setVisibility(View.VISIBLE);
                    tvNoLink.setVisibility(View.GONE);
                    webView.setVisibility(View.VISIBLE);
                    String finalUrl = linkUrl.substring(linkUrl.indexOf("https://"));
                    tvLink.setText(finalUrl);
                    webView.loadUrl(finalUrl);
                    Debug.log(TAG, "url:" + finalUrl);
                } else {
                    setNoLinkStatus();
                }
            }

        }
    }


    private void toGetPermission() {
        // The check covers only read and write storage, but the request also asks for the camera
        // when either is missing. Code 1 here is a permission request code, separate from request
        // code 1 in onActivityResult.
        if (ContextCompat.checkSelfPermission(this, permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
//说明有读取和写入权限
        } else {
//请求权限,第一个参数是上下文，第二个参数是一个String数组，第三个参数是请求码
            ActivityCompat.requestPermissions(this, new String[]{permission.CAMERA, permission.READ_EXTERNAL_STORAGE, permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    @OnClick({R.id.rl_draft, R.id.rl_review, R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_draft:
                // Copies the trimmed title and link into mInfoBean, then saves them as a new draft
                // through createWebDraft.
                mInfoBean.setTitle(etTitle.getText().toString().trim());
                mInfoBean.setLinkurl(tvLink.getText().toString().trim());
                draftPresenter.createWebDraft();
                break;
            case R.id.rl_review:
                // The preview link depends on the mode. Outside copy-edit and draft mode it is the
                // raw clipboard text, not the cut link shown in tvLink.
                Intent intent1 = new Intent(this, LinksPreviewActivity.class);

                if (isCopyEdit) {
                    intent1.putExtra("title", infoData.getTitle());
                    intent1.putExtra("linkUrl", infoData.getLinkurl());
                } else if (isFromDraft) {
                    intent1.putExtra("title", etTitle.getText().toString());
                    intent1.putExtra("linkUrl", draftsBean.getLinkUrl());
                } else {
                    intent1.putExtra("title", etTitle.getText().toString());
                    intent1.putExtra("linkUrl", agent.getClipString());
                }

                startActivity(intent1);
                break;
            case R.id.tv_next:
                // The title must be non-blank after trimming; the link is not checked.
                if (StringUtils.isEmptyString(etTitle.getText().toString().trim())) {
                    Toast.makeText(this, "标题不能为空", Toast.LENGTH_SHORT).show();
                } else {

                    Intent intent = new Intent(ExternalLinksActivity.this, SetInfoDetailActivity.class);
                    if (isCopyEdit) {
                        mInfoBean.title = etTitle.getText().toString().trim();
                        // In copy-edit mode the original item's link is used, and the item itself
                        // is cached under "copy_edit_data".
                        mInfoBean.linkurl = infoData.getLinkurl();//直接传需要复制的链接地址.
                        intent.putExtra("arg_publish_copy_edit", isCopyEdit);

                        FileCacheManager.getInstance(ExternalLinksActivity.this)
                                .cacheFile("copy_edit_data", infoData);
                    } else {
                        mInfoBean.title = etTitle.getText().toString().trim();
                        mInfoBean.linkurl = tvLink.getText().toString();
                    }

                    intent.putExtra("bigPicFlag", bigPicFlag);

                    startActivityForResult(intent, 1);
                    // The bean is cached under "info_data" after the intent is started;
                    // getShareInfoBean reads this entry back.
                    FileCacheManager.getInstance(MyApplication.getContext())
                            .cacheFile("info_data", mInfoBean);
                }
                break;
        }
    }

    @Override
    public String getTempletFlg() {
        return "";
    }

    @Override
    public String getCommitType() {
        return "";
    }

    @Override
    public ShareInformationBean getDraftShareInformationBean() {
        return mInfoBean;
    }

    @Override
    public String getLinkUrl() {

        // In copy-edit mode this returns the cached item's link; otherwise it returns the link
        // text currently shown.
        if (isCopyEdit) {
            return infoData.getLinkurl();
        } else {
            return tvLink.getText().toString();
        }

    }

    @Override
    public String getOrgs() {
        return syncOrg;
    }

    @Override
    public ShareInformationBean getShareInfoBean() {
        // Replaces mInfoBean with the copy cached on Next, so later uses of mInfoBean see that
        // copy.
        mInfoBean = FileCacheManager.getInstance(MyApplication.getContext())
                .getCache("info_data", ShareInformationBean.class);
        return mInfoBean;
    }

    @Override
    public String getImageModule() {
        return "08";
    }

    @Override
    public File[] getImages() {
        return new File[0];
    }

    @Override
    public String getContent() {
        return "";
    }

    @Override
    public String getDescribes() {
        return "";
    }

    @Override
    public String getShareTitle() {
        return etTitle.getText().toString();
    }

    @Override
    public String getShareUrl() {
        return null;
    }

    @Override
    public String getUrl() {
        return null;
    }

    @Override
    public void commitFail(String url) {

    }

    @Override
    public void onCommitComplete() {
        // When a draft was published, this reports result type "01" and deletes that draft;
        // onCreateDraftSuccess reports "02" instead.
        if (isFromDraft) {
            Intent intent = new Intent();


            intent.putExtra("draft_result_type", "01");
            setResult(RESULT_OK, intent);
            draftPresenter.deleteDraft(draftsBean.getDraftid());
        }
        finish();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public String getSynid() {
        return null;
    }

    @Override
    public String getPicUrl() {
        return null;
    }

    @Override
    public String getNid() {
        return null;
    }

    @Override
    public void onCreateDraftSuccess() {

        // Closes after any successful draft save; a draft opened for editing reports result type
        // "02" to the caller.
        ToastUtil.toastCenter(this, "保存成功");
        if (isFromDraft) {
            Intent intent = new Intent();
            intent.putExtra("draft_result_type", "02");
            setResult(RESULT_OK, intent);

        }
        finish();
    }

    @Override
    public void onCreateDraftFail(String msg) {
        ToastUtil.toastCenter(this, msg);
    }
}
