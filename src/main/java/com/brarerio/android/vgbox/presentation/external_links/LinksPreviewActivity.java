/*
 * Shows a web page for a link passed in the intent, under the passed title, and lets the user move
 * on to publishing it. onCreate binds the views, allows mixed content on Lollipop and later, and
 * sets up the WebView before initData loads the link. Save caches mInfoBean under "info_data" and
 * opens the detail screen with request code 1. When that screen returns OK with its save flag, the
 * presenter commits, reading the bean back through getShareInfoBean, which reloads it from the
 * same cache.
 */
package com.brarerio.android.vgbox.presentation.external_links;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.createshare.contact.ShareInformationContact;
import com.brarerio.android.vgbox.activity.createshare.presenter.ShareInformationPresenter;
import com.brarerio.android.vgbox.bean.InfoEditTypeBean;
import com.brarerio.android.vgbox.bean.ShareInformationBean;
import com.brarerio.android.vgbox.presentation.publisher_new.set_detail.SetInfoDetailActivity;
import com.brarerio.android.vgbox.util.cache.FileCacheManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LinksPreviewActivity extends BaseActivity implements ShareInformationContact.IView {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.webView)
    WebView webView;
    /**
     * Is assigned here, but no method in this class reads or changes it.
     */
    private List<InfoEditTypeBean> mInfoList = new ArrayList<>();
    ShareInformationContact.IPresenter shareInfoPresenter;

    /**
     * Holds the trimmed link from initData and the title set on save, and is replaced by the
     * cached copy whenever the presenter calls getShareInfoBean.
     */
    private ShareInformationBean mInfoBean = new ShareInformationBean();

    private void initData() {

        getIntent().getBooleanExtra("copy_edit", true);
        tvTitle.setText(getIntent().getStringExtra("title"));

        String stringExtra = getIntent().getStringExtra("linkUrl");
        if (null != stringExtra && stringExtra.indexOf("http://") != -1 && (stringExtra.indexOf("https://") == -1 || stringExtra.indexOf("http://") < stringExtra.indexOf("https://"))) {        //判断字符串首字符出现的位置(下标)，"http://"是要被检索的字符串
            stringExtra = stringExtra.substring(stringExtra.indexOf("http://"));        //返回指定下标到 结束的字
            webView.loadUrl(stringExtra);
        } else if (null != stringExtra && stringExtra.indexOf("https://") != -1) {
            stringExtra = stringExtra.substring(stringExtra.indexOf("https://"));
            webView.loadUrl(stringExtra);
        }
        // The stored link is what getLinkUrl returns until getShareInfoBean replaces the bean.
        mInfoBean.linkurl = stringExtra;
    }

    private void initListener() {

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back simply closes the screen; nothing is cached or committed.
                LinksPreviewActivity.this.finish();
            }
        });
    }

    private void initView() {

        WebSettings webSettings = webView.getSettings();
        //开启JavaScript
        webSettings.setJavaScriptEnabled(true);

        // 设置可以与WebView可以自由交互
        webView.setWebViewClient(new WebViewClient());

        //开启DOM storage API 功能
        webView.getSettings().setDomStorageEnabled(true);
    }

    /**
     * 发布分享信息成功
     */
    @Override
    public void onCommitComplete() {

        this.finish();
    }

    @Override
    public String getContent() {
        return "";
    }

    @Override
    public String getOrgs() {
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
    public ShareInformationBean getShareInfoBean() {
        // Replaces mInfoBean with the copy that onClick wrote to the "info_data" cache, so later
        // calls to getLinkUrl read the cached bean's link.
        mInfoBean = FileCacheManager.getInstance(MyApplication.getContext()).getCache("info_data", ShareInformationBean.class);
        return mInfoBean;
    }

    @Override
    public String getImageModule() {
        return "08";
    }

    @Override
    public String getCommitType() {
        return "";
    }

    @Override
    public String getDescribes() {
        return "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_link_preview);
        // The returned unbinder is stored in the inherited unbinder field.
        unbinder = ButterKnife.bind(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Allows pages loaded over https to pull in http resources. It is set before initData
            // calls loadUrl.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        }

        // initView runs before initData, so JavaScript, DOM storage and the WebViewClient are set
        // before the first loadUrl call.
        initView();
        initData();
        initListener();

        // The presenter is created last, and only onActivityResult uses it.
        shareInfoPresenter = new ShareInformationPresenter(this, this);

    }


    @Override
    public String getShareTitle() {
        // Returns the title shown in the header, which comes from the "title" extra.
        return tvTitle.getText().toString();
    }

    @Override
    public String getLinkUrl() {
        return mInfoBean.linkurl;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the detail screen started in onClick. The commit runs only when
        // that screen returns OK and sets arg_save_flag to true.
        if (1 == requestCode && RESULT_OK == resultCode && data.getBooleanExtra("arg_save_flag", false)) {
            shareInfoPresenter.commit(true);
        }
    }


    @OnClick(R.id.tv_save)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                // The title is taken trimmed from the header, since this screen has no editable
                // title.
                mInfoBean.title = tvTitle.getText().toString().trim();
                Intent intent = new Intent(LinksPreviewActivity.this, SetInfoDetailActivity.class);
                startActivityForResult(intent, 1);
                // Writes mInfoBean, holding the link from initData and the title above, to the
                // cache that getShareInfoBean reads back during the commit.
                FileCacheManager.getInstance(MyApplication.getContext()).cacheFile("info_data", mInfoBean);
                break;
        }
    }
}
