/*
 * Shows one collected community item passed in the launching Intent, as a web page with a toolbar
 * for collect, praise, share, report and comments. getIntentData reads the serialized item and
 * picks the page url. initWebView adds query parameters to that url and loads it, or hands off to
 * OrgMainPageActivity for one page. initData fills the author, comment count and praise/collect
 * icons and creates the presenter. onCreate runs these in that order because the later two read
 * dataBean and url. Collect results come back through the IInfoDetailView callbacks, which toggle
 * collectFlg and post EventBus events.
 */
package com.brarerio.android.vgbox.presentation.news;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.PicassoUtil;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.comment.CommentActivity;
import com.brarerio.android.vgbox.activity.information.InfoDetailAgent;
import com.brarerio.android.vgbox.activity.information.InfoDetailContact;
import com.brarerio.android.vgbox.activity.information.InfoDetailPresenter;
import com.brarerio.android.vgbox.activity.information.ReportActivity;
import com.brarerio.android.vgbox.activity.shopdetail.OrgMainPageActivity;
import com.brarerio.android.vgbox.bean.UpdateShopCollectionEvent;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.BaseEvent;
import com.brarerio.android.vgbox.event.CollectEvent;
import com.brarerio.android.vgbox.event.UpdateInfoComNumEvent;
import com.brarerio.android.vgbox.fragment.collections.bean.InfoShareBean;
import com.brarerio.android.vgbox.shareapi.ShareBean;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.Go2SpaceUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CollectedCommunityDetailActivity extends BaseActivity implements InfoDetailContact.IInfoDetailView{

    @BindView(R.id.txt_short_name)
    TextView tvName;

    @BindView(R.id.img_right)
    ImageView mIvAuthorAvatar;

    @BindView(R.id.collect)
    ImageButton imgCollect;

    @BindView(R.id.finger)
    ImageButton imgPrise;

    @BindView(R.id.news)
    TextView tvCommentNum;

    @BindView(R.id.webView)
    WebView mWebView;

    @BindView(R.id.pb)
    ProgressBar pb;

    @BindView(R.id.lt_net_error)
    LinearLayout ltNetError;

    /**
     * Required extra: getIntentData dereferences it immediately, so launching without
     * "arg_normal_news_data_bean" throws a NullPointerException.
     */
    private InfoShareBean.DataBean dataBean;
    private InfoDetailPresenter presenter;
    private NewsShareDialog newsShareDialog;
    /**
     * Starts empty. getIntentData chooses it and initWebView rewrites it before loading. The share
     * branch also uses it as the link.
     */
    String url = "";

    /**
     * Starts at "01", so the collect icon first shows the _y image. collectSuccess switches it
     * between "00" and "01".
     */
    public String collectFlg = "01";
    /**
     * Keeps "00" unless the item carries a non-empty praise flag. It is passed to the agent on
     * each praise click.
     */
    public String priseFlg = "00";
    /**
     * List position from the intent, default 0. It is echoed in CollectEvent and praise calls so
     * the caller can match the row.
     */
    int position;
    int commentCount = 0;
    InfoDetailAgent detailAgent;

    /**
     * Single handler for all seven clickable ids wired by the view binding. Collect, report,
     * comment and CollectEvent all use the same type code "03".
     */
    @OnClick({R.id.btn_top_bar_left, R.id.rl_comment, R.id.share, R.id.report
            , R.id.collect, R.id.finger, R.id.img_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.collect:
                // presenter is created in initData, which onCreate runs last, so clicks after
                // onCreate find it set. The outcome arrives through collectSuccess or collectFail.
                presenter.collect(imgCollect, UserRepository.getInstance().getAuthId(),
                        dataBean.getFid(), dataBean.getNuid(), "03", collectFlg);
                break;
            case R.id.finger:
                // The agent gets the current priseFlg and the praise button itself, and updates
                // that button on its own.
                detailAgent.addCollectedCommnuityPrise(priseFlg, position,dataBean.getFid(), "03", imgPrise,
                        dataBean.getNuid(), dataBean.getSorgid());
                break;
            case R.id.share:
                // If dataBean is null the dialog still opens, with an empty ShareBean.
                ShareBean shareBean = new ShareBean();
                if (dataBean != null) {
                    //优先展示图片
                    String imageUrl = "http://static.learnbox.example/matter/logoWE17.jpg";
                    // This branch runs whenever the field is non-empty. Only
                    // the text before the first "!@" of the first comma-separated entry is kept,
                    // e.g. "a.jpg!@x,b.jpg" gives "a.jpg".
                    if (!StringUtils.isEmptyString(dataBean.getScontentpicsurl()) && dataBean.getScontentpicsurl().split(",") != null && dataBean.getScontentpicsurl().split(",").length > 0) {
                        imageUrl = dataBean.getScontentpicsurl().split(",")[0].split("!@")[0];
                        if (imageUrl == null) {
                            imageUrl = "http://static.learnbox.example/matter/logoWE17.jpg";
                        }
                    }else if(!StringUtils.isEmptyString(dataBean.getNapicsurl())){
                        imageUrl = dataBean.getNapicsurl();
                    }else if(!StringUtils.isEmptyString(dataBean.getNapicurl())){
                        imageUrl = dataBean.getNapicurl();
                    }
                    shareBean.setContentText(dataBean.getSsummary());
                    shareBean.setImageUrl(imageUrl);
                    shareBean.setTitle("来自蔚来一起学的分享");
                    shareBean.setUrl(url);
                    // The title link prefers surl and falls back to the page url. siteUrl gets
                    // surl even when it is empty.
                    if(!StringUtils.isEmptyString(dataBean.getSurl())){
                        shareBean.setTitleUrl(dataBean.getSurl());
                    }else {
                        shareBean.setTitleUrl(url);
                    }
                    shareBean.setSiteUrl(dataBean.getSurl());
                }
                // Kept in a field so onResume can tell the dialog to drop its loading state after
                // the user returns from a share target.
                newsShareDialog = NewsShareDialog.newInstance(shareBean);
                newsShareDialog.show(getSupportFragmentManager(), "CollectedCommunityDialog");
                break;
            case R.id.report:
                // The report screen gets type "03" and the item id fid.
                Intent intent1 = new Intent(this, ReportActivity.class);
                intent1.putExtra("type", "03");
                intent1.putExtra("id", dataBean.getFid());
                startActivity(intent1);

                break;
            case R.id.btn_top_bar_left:
                onBackPressed();
                break;
            case R.id.rl_comment:
                // The comment screen gets the item id, type "03", the item's uid and its sorgid.
                Intent intent = new Intent(this, CommentActivity.class);
                intent.putExtra("newid", dataBean.getFid());
                intent.putExtra("newstype", "03");
                intent.putExtra("touid",dataBean.getUid());
                intent.putExtra("orgid",dataBean.getSorgid());
                startActivity(intent);

                break;
            case R.id.img_right:
                // Space type is "01" when sorgid is empty and "02" otherwise. sorgid is passed in
                // both cases.
                Go2SpaceUtil.goToSapce(this,dataBean.getNuid(),StringUtils.isEmptyString(dataBean.getSorgid())? "01" : "02",
                        dataBean.getSorgid());
                break;
        }
    }

    private void getIntentData() {
        Intent intent = getIntent();
        dataBean = (InfoShareBean.DataBean) intent.getSerializableExtra("arg_normal_news_data_bean");
        // For ntype "04", "05" or null, linkurl is preferred. It falls back to surl when linkurl
        // is empty or equals the fixed placeholder message. For example, ntype "05" with linkurl
        // "" uses surl. Every other ntype always uses surl.
        if("04".equals(dataBean.getNtype()) || "05".equals(dataBean.getNtype())|| dataBean.getNtype() == null){
            url = dataBean.getLinkurl();
            if (TextUtils.isEmpty(dataBean.getLinkurl()) || TextUtils.equals(dataBean.getLinkurl(),"剪切板中未检测到有效链接")){
                url = dataBean.getSurl();
            }
        }else{
            url = dataBean.getSurl();
        }
        // A null url becomes "" so the contains/concat calls in initWebView never see null.
        if (url == null) {
            url = "";
        }
        // Initial comment count. initData shows it only when above zero.
        commentCount = dataBean.getShareevacnt();

        position = intent.getIntExtra("arg_normal_news_position", 0);

        // An empty or null flag keeps the "00" default.
        if (!StringUtils.isEmptyString(dataBean.getPraiseflg())) {
            priseFlg = dataBean.getPraiseflg();
        }
    }

    /**
     * Runs after initWebView, so detailAgent and presenter exist only once the page load has
     * already started.
     */
    private void initData(){
        detailAgent = new InfoDetailAgent(this);

        // An empty share user name shows a fixed placeholder text instead.
        if(!StringUtils.isEmptyString(dataBean.getShareuname())){
            tvName.setText(dataBean.getShareuname());
        }else{
            tvName.setText("暂无");
        }

        PicassoUtil.showImageWithDefault(this, dataBean.getSharepicsurl(), mIvAuthorAvatar, R.mipmap.ic_we17);

        // Zero or negative counts hide the badge. refresh applies the same rule to later updates.
        if (commentCount > 0) {
            tvCommentNum.setVisibility(View.VISIBLE);
            tvCommentNum.setText(commentCount + "");
        } else {
            tvCommentNum.setVisibility(View.GONE);
        }

        // Icons follow the flags: "01" selects the _y image, any other value the plain one.
        imgPrise.setImageResource("01".equals(priseFlg) ? R.mipmap.support_information_y : R.mipmap.support_information);
        imgCollect.setImageResource("01".equals(collectFlg) ? R.mipmap.collect_information_y : R.mipmap.collect_information);

        presenter = new InfoDetailPresenter(this);
    }

    /**
     * The API level requirement carries over to onCreate, which calls this.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void initWebView(){
        WebSettings settings = mWebView.getSettings(); // 得到 WebView的设置项

        //自适应屏幕
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);

        settings.setJavaScriptEnabled(true); // 启用JS

        settings.setSaveFormData(false);

        settings.setBuiltInZoomControls(true);

        settings.setSavePassword(false);//不保存密码
        settings.setSupportZoom(false); // 不支持缩放

        // 设置网页编码格式
        settings.setDefaultTextEncodingName("utf-8");
        //启用插件
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setDisplayZoomControls(false);
        mWebView.setWebChromeClient(new WebChromeClient());
        settings.setDomStorageEnabled(true);

        // 隐藏滚动条
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(false);
        // Fixes text scaling at 100%, so page text does not follow the system font scale.
        settings.setTextZoom(100);
        // Shows the progress bar when a page starts and hides it when it finishes. The isFinishing
        // checks skip these UI updates once the activity is closing, for example after the
        // hand-off below.
        mWebView.setWebViewClient(new com.tencent.smtt.sdk.WebViewClient() {
            //网页开始加载
            @Override
            public void onPageStarted(com.tencent.smtt.sdk.WebView view, String url, Bitmap favicon){
                if(isFinishing()){
                    return;
                }
                pb.setVisibility(View.VISIBLE);
                super.onPageStarted(view, url, favicon);
            }

            //网页加载完成
            @Override
            public void onPageFinished(com.tencent.smtt.sdk.WebView view, String url) {
                if(isFinishing()){
                    return;
                }
                pb.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView webView, String url) {
                boolean isTel = false;

                String decodeUrl = url;
                // A "tel:" address is a phone link, and the number is whatever follows the last
                // ':', e.g. "tel:12345" dials "12345". Returning true keeps the WebView from loading
                // it.
                if (decodeUrl.startsWith("tel:")) {
                    CommonUtil.doCallPhone(decodeUrl.substring(decodeUrl.lastIndexOf(":") + 1)
                            ,CollectedCommunityDetailActivity.this);
                    isTel = true;
                }

                // Any other scheme gets the default handling.
                if(!isTel){
                    return super.shouldOverrideUrlLoading(webView,url);
                }

                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                // The request-based overload goes through the same tel handling above.
                return shouldOverrideUrlLoading(webView, webResourceRequest.getUrl().toString());
            }

            @Override
            public void onReceivedError(com.tencent.smtt.sdk.WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
            }

            @Override
            public void onReceivedHttpError(com.tencent.smtt.sdk.WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
                super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
            }
        });

        // Replaces the chrome client set above. Page alerts are read as status codes rather than
        // shown as dialogs.
        mWebView.setWebChromeClient(new com.tencent.smtt.sdk.WebChromeClient(){
            @Override
            public boolean onJsAlert(com.tencent.smtt.sdk.WebView view, String alertUrl, String message,
                                     JsResult result) {
                // "01" makes the WebView visible, and "02" and "03" show failure toasts. Any
                // non-null message, including unknown ones, hides the progress bar.
                Debug.log(d, "message：" + message);
                if (message != null){
                    if("01".equals(message)){
                        view.setVisibility(View.VISIBLE);
                        Debug.log(d, "title：" + view.getTitle());
                    }else if ("02".equals(message)){
                        ToastUtil.loadFialTip(CollectedCommunityDetailActivity.this,"加载失败");
                    }else if ("03".equals(message)){
                        ToastUtil.loadFialTip(CollectedCommunityDetailActivity.this, "后台错误");
                    }
                    pb.setVisibility(View.GONE);
                }
                Debug.log("message======", message);
                // Cancelling and returning true stops a native alert dialog from appearing.
                result.cancel();
                return true;
            }

            // 加载进度
            @Override
            public void onProgressChanged(com.tencent.smtt.sdk.WebView view, int newProgress) {
                if(isFinishing()){
                    return;
                }
                // Progress values 0 to 100 feed the bar directly while the activity is alive.
                pb.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public android.graphics.Bitmap getDefaultVideoPoster() {
                return super.getDefaultVideoPoster();
            }
        });

        // Pages on the two static hosts, except the three excluded pages, get openWhere and type.
        // '?' starts the query if none exists, otherwise '&' is used. For example, "x/a.jsp"
        // becomes "x/a.jsp?openWhere=02&type=01" and "x/a.jsp?k=1" becomes
        // "x/a.jsp?k=1&openWhere=02&type=01".
        if(!TextUtils.isEmpty(url)
                && !url.contains("dailyQuestion.jsp")
                &&!url.contains("templateRegistration.jsp")
                && !url.contains("pinke.jsp")
                && (url.contains("http://static.learnbox.example/bigc/") || url.contains("http://static.orgmap.example/"))){
            //判断url中是否存在问号
            if(url.contains("?")){
                url = url.concat("&openWhere=02&type=01");
            }else{
                url = url.concat("?openWhere=02&type=01");
            }
        }
        // These two pages skip the step above. They get their own parameters, always joined with
        // '&'.
        if (!TextUtils.isEmpty(url) && url.contains("templateRegistration.jsp")){
            url = url.concat("&tradplattype=yqxds");
        }
        if (!TextUtils.isEmpty(url) && url.contains("pinke.jsp")){
            url = url.concat("&startflag=00"+"&gid=&tradplattype=yqxds");
        }
        if(!url.contains("http://") && !url.contains("https://")){
            url = "http://".concat(url);
        }
        //判断是否产品介绍
        if ( url.contains("html/sys/studyAppIntro.html")
                || url.contains("html/sys/studyparentLoginIntro.html")
                || url.contains("jsp/webh5/studyAppParentFunctionIntro.jsp")
                || url.contains("html/sys/studyJoinus.html")){
            // The intro pages get information2 and the item's orgid, with the separator chosen the
            // same way as above.
            url = url.concat((url.contains("?") ? "&" : "?") + "information2=02&orgid="+dataBean.getOrgid());
        }
        //个人端
        if (url.contains("html/sys/studyparentLoginIntro.html")){
            if (UserRepository.getInstance().isNormal()){
                url = url.concat("&admin="+"00");
            }else {
                url = url.concat("&admin="+"01");
            }
        }
        Debug.log(d, "url:" + url);
        // This page is opened natively in OrgMainPageActivity. The intent's type field carries
        // "00".
        if (url.contains("https://www.orgmap.example/jsp/webh5/app_mapOrgDetails.jsp?tradplattype=yqxds")){
            // The id runs from "rbiid=" to the next '&' or the end, e.g. "...rbiid=123456&x"
            // yields "123456". It is empty when rbiid is absent.
            int i1 = url.indexOf("rbiid=");
            int i2 = url.indexOf("rbiid=")+6;
            int i3 = url.indexOf("&", i2);
            String mrbiid = i1 < 0 ? "" : url.substring(i2, i3 < 0 ? url.length() : i3);
            Intent intent = new Intent(CollectedCommunityDetailActivity.this, OrgMainPageActivity.class);
            intent.putExtra("rbiid",mrbiid);
            intent.putExtra("orgid",dataBean.getOrgid());
            intent.setType("00");
            startActivity(intent);
            // Execution continues to loadUrl after finish(). The isFinishing checks then keep the
            // progress callbacks from touching the UI.
            this.finish();
        }
        mWebView.loadUrl(url);

        // The hardware back key steps back through WebView history first. The toolbar back button
        // gets the same behaviour through onBackPressed.
        mWebView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)
                        && mWebView.canGoBack()) {
                    mWebView.goBack();
                    return true;
                }
                return false;
            }
        });
    }

    //点收藏的接口回调
    @Override
    public void collectFail(String msg) {
        // Shows the failure message centred. collectFlg and the icon are left unchanged.
        ToastUtil.toastCenter(this,msg);
    }

    @Override
    public void collectSuccess() {
        // Posted on every success before the toggle. If collectFlg is neither "00" nor "01", this
        // is the only effect.
        EventBus.getDefault().post(new UpdateShopCollectionEvent());

        if ("00".equals(collectFlg)) {
            collectFlg = "01";
            imgCollect.setImageResource(R.mipmap.collect_information_y);
            ToastUtil.toastCenter(this, "已收藏");
            //更新收藏列表
            EventBus.getDefault().post(new CollectEvent(position, true, "03"));
        } else if ("01".equals(collectFlg)) {
            collectFlg = "00";
            imgCollect.setImageResource(R.mipmap.collect_information);
            ToastUtil.toastCenter(this, "取消收藏");
            //更新收藏列表
            EventBus.getDefault().post(new CollectEvent(position, false, "03"));
        }
    }

    @Override
    public void onBackPressed() {
        // Walks back through page history before leaving the activity.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();        //返回上一页面
            return;
        }
        super.onBackPressed();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_detail);
        ButterKnife.bind(this);

        // getIntentData must run first because the two later steps read dataBean and url.
        getIntentData();
        initWebView();
        initData();
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        //释放Webview的资源
        if(mWebView != null) {
            // Child views are removed before destroy() releases the WebView.
            mWebView.removeAllViews();
            mWebView.destroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // newsShareDialog is null until the first share click, so this does nothing before then.
        if (newsShareDialog!=null){
            newsShareDialog.shareOnResumeDismissLoading();
        }
    }

    @Subscribe
    public void refresh(BaseEvent event) {
        if (event instanceof UpdateInfoComNumEvent) {
            UpdateInfoComNumEvent even = (UpdateInfoComNumEvent) event;
            if (even.getNum() > 0) {
                tvCommentNum.setVisibility(View.VISIBLE);
                tvCommentNum.setText(even.getNum() + "");
            } else {
                // A zero count hides the badge but still writes "0" into it.
                tvCommentNum.setVisibility(View.GONE);
                tvCommentNum.setText(even.getNum() + "");
            }
        }
    }
}
