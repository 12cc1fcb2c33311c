/*
 * Shows a community post in a WebView and lets the user like, collect, comment on, report or share
 * it, or open its author's page. onCreate reads the post bean from the intent, rewrites the page
 * URL with extra query parameters and loads it, then fills the bottom bar from the bean's flags
 * and comment count. Page script calls back through JsInterface. A long-pressed image goes through
 * MyHandler to loadImageToBitmap, then DecodeCodeTask scans the bitmap for a QR code and shows a
 * DropUpListDialog whose picks arrive in onClick. Presenter callbacks update collectFlg, icons and
 * toasts, and post EventBus events that carry newsPosition.
 */
package com.brarerio.android.vgbox.presentation.news;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.PicassoUtil;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.comment.CommentActivity;
import com.brarerio.android.vgbox.activity.information.InfoDetailAgent;
import com.brarerio.android.vgbox.activity.information.InfoDetailContact;
import com.brarerio.android.vgbox.activity.information.InfoDetailPresenter;
import com.brarerio.android.vgbox.activity.information.ReportActivity;
import com.brarerio.android.vgbox.activity.mine.settings.CommonH5Activity;
import com.brarerio.android.vgbox.activity.photo_browser.PhotoBrowserActivity;
import com.brarerio.android.vgbox.activity.shopdetail.OrgMainPageActivity;
import com.brarerio.android.vgbox.activity.shopdetail.OrgMainPageBiz;
import com.brarerio.android.vgbox.bean.ShareListBean;
import com.brarerio.android.vgbox.bean.UpdateShopCollectionEvent;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.BaseEvent;
import com.brarerio.android.vgbox.event.CollectEvent;
import com.brarerio.android.vgbox.event.CommonEvent;
import com.brarerio.android.vgbox.event.UpdateInfoComNumEvent;
import com.brarerio.android.vgbox.fragment.attend.versioncontrol.DownloadFileContact;
import com.brarerio.android.vgbox.fragment.attend.versioncontrol.DownloadFilePresenter;
import com.brarerio.android.vgbox.shareapi.ShareBean;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.Go2SpaceUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.util.WeakAsyncTask;
import com.brarerio.android.vgbox.widget.DropUpListDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CommunityDetailActivity extends BaseActivity implements InfoDetailContact.IInfoDetailView,
        DropUpListDialog.DialogItemClickListener,
        DownloadFileContact.IDownloadFileView{

    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.collect)
    ImageButton imgCollect;
    @BindView(R.id.finger)
    ImageButton imgPrise;
    @BindView(R.id.lt_net_error)
    LinearLayout ltNetError;
    @BindView(R.id.img_right)
    ImageView mIvAuthorAvatar;
    @BindView(R.id.txt_short_name)
    TextView tvName;
    @BindView(R.id.news)
    TextView tvCommentNum;

    /**
     * Collect state as a two-character flag: "01" shows the filled collect icon and anything else
     * the empty one. getIntentData seeds it from the bean, and collectSuccess toggles it between
     * "00" and "01".
     */
    public String collectFlg = "00";
    /**
     * Like state, using the same "01"/"00" convention as collectFlg. It is seeded from the bean
     * and passed to the agent on every like tap.
     */
    public String priseFlg = "00";
    /**
     * Page address. getIntentData chooses it, initWebView rewrites it before loading, and the
     * share button reuses the rewritten value.
     */
    String url = "";

    /**
     * Seeded from the bean's evacnt. initData shows the badge only when this is above zero.
     */
    int commentCount = 0;

    /**
     * Set each time Glide delivers a long-pressed image, so only the latest decode is referenced
     * here.
     */
    private DecodeCodeTask decodeCodeTask;
    /**
     * Rebuilt for every decode. showPbLoading, downloadFail and onClick dismiss it when it is
     * showing.
     */
    private DropUpListDialog mDecodeDialog;
    /**
     * Only overwritten when a decode yields non-empty text. The QR menu item is added only in that
     * case, so onClick reads the value from the current decode.
     */
    private String decodeResult;
    /**
     * URL of the last long-pressed image; the save-picture item downloads this address.
     */
    private String imageUrl;
    private String saveType = "00";

    /**
     * Created lazily by showPbLoading the first time it is asked to show.
     */
    private KProgressHUD mProgressHUD;
    /**
     * Built during field initialisation, so it runs on the thread that constructs the activity.
     * JsInterface posts to it, so image loading starts there instead of on the thread that invoked
     * the bridge method.
     */
    private MyHandler mHandler = new MyHandler(this);
    private OrgMainPageBiz orgMainPageBiz;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here. Views must be bound before initWebView and initData touch them, and
        // getIntentData must run first because both read dataBean and url. initWebView may call
        // finish() and start another screen, but initData still runs afterwards.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_detail);
        unbinder = ButterKnife.bind(this);
        getIntentData();
        initWebView();
        initData();
    }

    private InfoDetailPresenter presenter;

    /**
     * The post being shown. getIntentData fills it, and nearly every handler reads ids from it.
     */
    private ShareListBean.DataBean dataBean;

    /**
     * Index of this post in the caller's list. It is echoed in each CollectEvent and CommonEvent
     * so that the list can update the matching row.
     */
    int newsPosition;

    InfoDetailAgent infoDetailAgent;

    private void getIntentData() {
        Intent intent = getIntent();
        // Callers must store a ShareListBean.DataBean under this key, because the next line
        // dereferences it straight away.
        dataBean = (ShareListBean.DataBean) intent.getSerializableExtra("arg_normal_news_data_bean");
        // Posts whose ntype is "04" or "05" load linkurl; every other type loads url. The same
        // pair of types is checked again before the bridge is kept or removed.
        if("04".equals(dataBean.getNtype()) || "05".equals(dataBean.getNtype())){
            url = dataBean.getLinkurl();
        }else {
            url = dataBean.getUrl();
        }

        commentCount = dataBean.getEvacnt();

        // The position defaults to 0 when the extra is absent.
        newsPosition = intent.getIntExtra("arg_normal_news_position", 0);
        // Empty flags leave the "00" defaults in place, so an empty value shows the unfilled
        // icons.
        if (!StringUtils.isEmptyString(dataBean.getPraiseflg())) {
            priseFlg = dataBean.getPraiseflg();
        }

        if (!StringUtils.isEmptyString(dataBean.getFavoriteflg())) {
            collectFlg = dataBean.getFavoriteflg();
        }
    }

    private void initData() {
        // Both helpers receive this activity. orgMainPageBiz serves the avatar click, and
        // infoDetailAgent serves the like button.
        infoDetailAgent = new InfoDetailAgent(this);
        orgMainPageBiz = new OrgMainPageBiz(this);

        if (!StringUtils.isEmptyString(dataBean.getUname())) {
            tvName.setText(dataBean.getUname());
        } else {
            tvName.setText("暂无");
        }

        // napicsurl is preferred and userpicsurl is the fallback. If both are empty, the avatar
        // view keeps whatever the layout gives it.
        if (!StringUtils.isEmptyString(dataBean.getNapicsurl())) {
            PicassoUtil.showImageWithDefault(this, dataBean.getNapicsurl(), mIvAuthorAvatar, R.mipmap.ic_we17);
        }else if(!StringUtils.isEmptyString(dataBean.getUserpicsurl())){
            PicassoUtil.showImageWithDefault(this, dataBean.getUserpicsurl(), mIvAuthorAvatar, R.mipmap.ic_we17);
        }

        // For example, a count of 3 shows a badge reading "3", while 0 or a negative count hides
        // the badge.
        if (commentCount > 0) {
            tvCommentNum.setVisibility(View.VISIBLE);
            tvCommentNum.setText(commentCount + "");
        } else {
            tvCommentNum.setVisibility(View.GONE);
        }

        // Only the exact value "01" picks the highlighted drawable.
        imgPrise.setImageResource("01".equals(priseFlg) ? R.mipmap.support_information_y : R.mipmap.support_information);
        imgCollect.setImageResource("01".equals(collectFlg) ? R.mipmap.collect_information_y : R.mipmap.collect_information);
        presenter = new InfoDetailPresenter(this);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void initWebView() {
        WebSettings settings = mWebView.getSettings();
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);



        // The bridge is exposed to page script as the global object "android". It can be removed
        // again further down, depending on the post type and the page path.
        settings.setJavaScriptEnabled(true);//允许js代码
        mWebView.addJavascriptInterface(new JsInterface(), "android");
        settings.setSaveFormData(false);       //不保存表单数据
        settings.setBuiltInZoomControls(true);//显示放大缩小
        settings.setSavePassword(false);
        settings.setSupportZoom(false);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setDisplayZoomControls(false);//隐藏缩放控制按钮

        WebChromeClient wvcc = new WebChromeClient() {
            @Override
            public Bitmap getDefaultVideoPoster() {
                return super.getDefaultVideoPoster();
            }
        };

        settings.setDomStorageEnabled(true);
        mWebView.setWebChromeClient(wvcc);

        mWebView.setHorizontalScrollBarEnabled(false);//水平不显示
        mWebView.setVerticalScrollBarEnabled(false); //垂直不显示

        // Pins text scaling to 100 percent, so page text keeps the size the page sets.
        settings.setTextZoom(100);
        // The progress bar is shown when a page starts and hidden when it finishes. The
        // isFinishing checks skip view updates once the activity is closing.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                if (CommunityDetailActivity.this.isFinishing()) {
                    return;
                }
                pb.setVisibility(View.GONE);
                super.onPageFinished(webView, s);
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                if (CommunityDetailActivity.this.isFinishing()) {
                    return;
                }
                pb.setVisibility(View.VISIBLE);
                super.onPageStarted(webView, s, bitmap);
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
            }

            @Override
            public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
                super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // tel: links are dialled instead of loaded. The number is the text after the last
                // colon, so "tel:010-123" dials "010-123". Returning true stops the WebView from
                // navigating.
                if (url.startsWith("tel:")) {
                    CommonUtil.doCallPhone(url.substring(url.lastIndexOf(":") + 1), CommunityDetailActivity.this);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                // The request-based overload intercepts only the tel scheme and delegates to the
                // string overload. For every other scheme it returns false, so the WebView loads
                // the request itself.
                return "tel".equalsIgnoreCase(webResourceRequest.getUrl().getScheme()) && shouldOverrideUrlLoading(webView, webResourceRequest.getUrl().toString());
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView webView, String url, String message, JsResult result) {
                // The page uses alert() as a status channel. "01" makes the WebView visible, while
                // "02" and "03" show failure toasts. Any non-null message hides the progress bar.
                Debug.log(TAG, "message：" + message);
                if (message != null) {
                    if ("01".equals(message)) {
                        webView.setVisibility(View.VISIBLE);
                        Debug.log(TAG, "title：" + webView.getTitle());
                    } else if ("02".equals(message)) {
                        ToastUtil.loadFialTip(CommunityDetailActivity.this, "加载失败");
                    } else if ("03".equals(message)) {
                        ToastUtil.loadFialTip(CommunityDetailActivity.this, "后台错误");
                    }
                    pb.setVisibility(View.GONE);
                }
                Debug.log("message======", message);
                // Cancelling the result and returning true means no native alert dialog appears,
                // and the page's alert call still completes.
                result.cancel();
                return true;
            }

            @Override
            public void onProgressChanged(WebView webView, int i) {
                if (CommunityDetailActivity.this.isFinishing()) {
                    return;
                }
                // The WebView reports progress from 0 to 100, and that value feeds the horizontal
                // bar directly.
                pb.setProgress(i);
                super.onProgressChanged(webView, i);
            }

        });

        // Pages from the two listed static hosts get openWhere and type appended, except for the
        // three excluded pages. The separator depends on whether a query already exists:
        // ".../bigc/a.jsp" becomes ".../bigc/a.jsp?openWhere=02&type=01", and "...?id=5" becomes
        // "...?id=5&openWhere=02&type=01".
        if (!TextUtils.isEmpty(url) && !url.contains("dailyQuestion.jsp") && !url.contains("templateRegistration.jsp")
                && !url.contains("pinke.jsp") && (url.contains("http://static.learnhub.example/bigc/") || url.contains("http://static.sitedirectory.example/"))) {
            if (url.contains("?")) {
                url = url.concat("&openWhere=02&type=01");
            } else {
                url = url.concat("?openWhere=02&type=01");
            }
        }

        // Appended with "&" unconditionally, so these pages are expected to already carry a query
        // string.
        if (!TextUtils.isEmpty(url) && url.contains("templateRegistration.jsp")) {
            url = url.concat("&tradplattype=yqxds");
        }

        if (!TextUtils.isEmpty(url) && url.contains("pinke.jsp")) {
            url = url.concat("&startflag=00&gid=&tradplattype=yqxds");
        }

        if (!url.contains("http://") && !url.contains("https://")) {
            url = "http://".concat(url);
        }

        //增加study系统的功能介绍h5
        if (url.contains("html/sys/studyAppIntro.html") || url.contains("html/sys/studyparentLoginIntro.html") || url.contains("jsp/webh5/studyAppParentFunctionIntro.jsp") || url.contains("html/sys/studyJoinus.html")) {
            // The four intro pages get the post's orgid. The parameter is joined with "&", so it
            // relies on an existing query.
            url = url.concat("&information2=02&orgid=" + dataBean.getOrgid());
        }

        //增加study系统的家长登陆h5
        if (url.contains("html/sys/studyparentLoginIntro.html")) {
            // The admin value is "00" when the current user is normal and "01" otherwise.
            if (UserRepository.getInstance().isNormal()) {
                url = url.concat("&admin=00");
            } else {
                url = url.concat("&admin=01");
            }
        }

        // Both branches append the same parameters. The first matches the full site address, and
        // the second matches any informationShare.jsp page.
        if(url.contains("https://www.sitedirectory.example/jsp/webh5/informationShare.jsp")){
            url = url.concat("&orgid=" + dataBean.getOrgid() + "&tradplattype=yqxds&showorhide=00");
        }else if(url.contains("informationShare.jsp")){
            url = url.concat("&orgid=" + dataBean.getOrgid() + "&tradplattype=yqxds&showorhide=00");
        }

        Debug.log(TAG, "url:" + url);

        if(url.contains("https://www.sitedirectory.example/jsp/webh5/app_mapOrgDetails.jsp?tradplattype=yqxds")){
            // Takes the six characters that follow "rbiid=". For example, "...rbiid=123456&x"
            // yields "123456". The org main page then opens with that value and the post's orgid,
            // and this activity finishes, although the rest of this method still runs.
            int rdbiPostion = url.indexOf("rbiid=");
            int charPosition = url.indexOf("rbiid=");
            //截取"rbiid="之后的6位
            String rbiid = url.substring(rdbiPostion + 6,charPosition + 12);
            Intent intent = new Intent(this, OrgMainPageActivity.class);
            intent.putExtra("rbiid", rbiid);
            intent.putExtra("orgid", dataBean.getOrgid());
            intent.setType("00");
            startActivity(intent);
            finish();
        }

        // For ntype "04" or "05", the bridge stays attached only when the URL path ends with
        // informationShare.jsp. getPath can return null, and the null check treats that case as no
        // match.
        String linkPath = Uri.parse(url).getPath();
        if (("04".equals(dataBean.getNtype()) || "05".equals(dataBean.getNtype()))
                && (linkPath == null || !linkPath.endsWith("informationShare.jsp"))) {
            mWebView.removeJavascriptInterface("android");
        }
        mWebView.loadUrl(url);
        // A back-key press first steps back through the WebView history. Returning false when
        // there is no history lets the activity handle the key, and onBackPressed applies the same
        // rule.
        mWebView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    if (mWebView.canGoBack()) {
                        mWebView.goBack();
                        return true;
                    }

                }
                return false;
            }
        });
    }

    /**
     * 此类是用于处理WebView识别图片信息时，需要处理的页面内容
     */
    private class MyHandler extends Handler {
        private final WeakReference<CommunityDetailActivity> mActivity;

        private MyHandler(CommunityDetailActivity activity) {
            mActivity = new WeakReference<CommunityDetailActivity>(activity);

        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            CommunityDetailActivity activity = mActivity.get();
            if (activity == null)
                return;
            if (msg.what == 0) {
                String imgUrl = (String) msg.obj;
                loadImageToBitmap(imgUrl);
            }
        }

    }

    /**
     * 通过url来加载二进制字节，然后转换成图片
     * @param url 图片的地址
     */
    private void loadImageToBitmap(String url) {
        imageUrl = url;
        Glide
                .with(this)
                .load(url)
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        decodeCodeTask = new DecodeCodeTask(CommunityDetailActivity.this, resource);
                        decodeCodeTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    }
                });
    }

    /**
     * 此类是用于在获取到图片之后需要处理的页面内容
     */
    private class DecodeCodeTask extends WeakAsyncTask<Void, Void, String, CommunityDetailActivity> {
        private Bitmap bitmap;

        public DecodeCodeTask(CommunityDetailActivity activity, Bitmap resource) {
            super(activity);
            bitmap = resource;
        }

        @Override
        protected String runInBackground(CommunityDetailActivity activity, Void... params) {
            return QRCodeDecoder.syncDecodeQRCode(bitmap);
        }

        @Override
        protected void onTargetPostExecute(CommunityDetailActivity activity, String result) {
            if (activity.isFinishing()) {
                return;
            }
            super.onTargetPostExecute(activity, result);
            // The menu always offers the save item. The QR item is added only when the decode
            // returns non-empty text, and that text is stored for onClick.
            List<String> titles = new ArrayList<>();
            titles.add("保存图片");
            mDecodeDialog = new DropUpListDialog(CommunityDetailActivity.this, R.style.transdialog);
            if (!StringUtils.isEmptyString(result)) {
                decodeResult = result;
                titles.add("识别图中二维码");
            }
            mDecodeDialog.addViews(titles);
            mDecodeDialog.setTvTitle("更多操作");
            mDecodeDialog.setDialogItemClickListener(CommunityDetailActivity.this);
            mDecodeDialog.show();
        }
    }


    /**
     * 提供和js交互的接口
     */
    public class JsInterface {

        @JavascriptInterface
        public void goToOrgMainPage(String phoneY, String phoneN){
            new OrgMainPageBiz(CommunityDetailActivity.this).go2OrgMainPage(dataBean.getOrgid(), "", "");
        }

        @JavascriptInterface
        public void callNumber(String phoneNumber) {
            CommonUtil.doCallPhone(phoneNumber, CommunityDetailActivity.this);
        }

        @JavascriptInterface
        public void onImageClick(String url, String data){
            ArrayList<String> photos = new ArrayList<>(1);
            photos.add(url);
            Intent intent = new Intent(CommunityDetailActivity.this, PhotoBrowserActivity.class);
            intent.putExtra("position", 0);
            intent.putStringArrayListExtra("list", photos);
            startActivity(intent);
        }


        @JavascriptInterface
        public void onImageLongClick(String url, String title) {
            // Only hands the URL to mHandler with what 0. The load and the decode start from the
            // handler's thread.
            Message m = new Message();
            m.obj = url;
            m.what = 0;
            mHandler.sendMessage(m);
        }

    }


    /**
     * Dismisses any open decode menu first. This means the menu closes once the save download
     * reports progress.
     */
    @Override
    public void showPbLoading(boolean show) {
        if (isFinishing()) {
            return;
        }

        if(mDecodeDialog != null && mDecodeDialog.isShowing()){
            mDecodeDialog.dismiss();
        }

        // Asking to hide before the HUD exists does nothing. The first request to show creates the
        // HUD and shows it.
        if (mProgressHUD == null) {
            if (show) {
                mProgressHUD = HUDUtils.create(this);
                mProgressHUD.show();
            }
        } else {
            if (show) {
                mProgressHUD.show();
            } else {
                mProgressHUD.dismiss();
            }
        }
    }

    @Override
    public void update(long allLength, long loadLength) {
        if (isFinishing()) {
            return;
        }

        Debug.log(TAG, "total:" + allLength + ", loaded:" + loadLength);
    }

    @Override
    public void downloadSuccess() {
        if (isFinishing()) {
            return;
        }
        ToastUtil.toastCenter(this, "保存成功");
    }

    @Override
    public void downloadFail(String msg) {
        if (isFinishing()) {
            return;
        }

        // Closes the menu if it is still up, then logs the reason and shows a retry toast.
        if(mDecodeDialog != null && mDecodeDialog.isShowing()){
            mDecodeDialog.dismiss();
        }

        Debug.log(TAG, "downloadFail:" + msg);
        ToastUtil.toastCenter(this, "保存失败，请重试！");
    }

    @Override
    public void onBackPressed() {
        // Uses the same history-first rule as the WebView key listener, and the top-bar back
        // button also routes through here.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void collectFail(String msg) {
        // Shows the message text exactly as the presenter supplies it.
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void collectSuccess() {

        // Posted on every success, before the flag is toggled.
        EventBus.getDefault().post(new UpdateShopCollectionEvent());


        // Toggles the local flag to match the server. For example, "00" becomes "01", the filled
        // icon appears, and CollectEvent(position, true, "03") is posted. Any other flag value
        // changes nothing locally, but the CommonEvent below is still posted.
        if ("00".equals(collectFlg)) {
            collectFlg = "01";
            imgCollect.setImageResource(R.mipmap.collect_information_y);
            ToastUtil.toastCenter(CommunityDetailActivity.this, "已收藏");
            EventBus.getDefault().post(new CollectEvent(newsPosition, true, "03"));
        } else if ("01".equals(collectFlg)) {
            collectFlg = "00";
            imgCollect.setImageResource(R.mipmap.collect_information);
            ToastUtil.toastCenter(CommunityDetailActivity.this, "取消收藏");
            EventBus.getDefault().post(new CollectEvent(newsPosition, false, "03"));
        }
        // Carries the flag as it stands after the toggle, with the tag "01"; the like button uses
        // the tag "00".
        EventBus.getDefault().post(new CommonEvent(newsPosition, collectFlg, "01"));
    }

    @OnClick({R.id.btn_top_bar_left, R.id.collect,R.id.report, R.id.share, R.id.finger, R.id.img_right, R.id.rl_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_bar_left:
                onBackPressed();
                break;
            case R.id.collect:
                // Sends the current flag so the presenter knows which way to switch it. The
                // outcome returns through collectSuccess or collectFail.
                presenter.collect(imgCollect, UserRepository.getInstance().getAuthId(), dataBean.getSid(), dataBean.getCreateuid(), "03", collectFlg);
                break;
            case R.id.finger:
                infoDetailAgent.addCommnuityPrise(priseFlg, newsPosition, dataBean.getSid(), "03", imgPrise, dataBean.getCreateuid(), dataBean.getOrgid());
                // Posts the like flag as it is held at the moment of the tap.
                EventBus.getDefault().post(new CommonEvent(newsPosition, priseFlg, "00"));
                break;
            case R.id.img_right:
                // When hideflg or teadelflg is "01", the avatar opens the organisation page.
                // Otherwise it opens the author's space, passing "01" when the post has no orgid
                // and "02" when it has one.
                if ("01".equals(dataBean.getHideflg()) || "01".equals(dataBean.getTeadelflg())) {
                    orgMainPageBiz.go2OrgMainPage(dataBean.getOrgid(), "", "");
                } else {
                    Go2SpaceUtil.goToSapce(this, dataBean.getCreateuid(), StringUtils.isEmptyString(dataBean.getOrgid()) ? "01" : "02", dataBean.getOrgid());
                }
                break;
            case R.id.rl_comment:
                Intent intent = new Intent(this, CommentActivity.class);
                intent.putExtra("newid", dataBean.getSid());
                intent.putExtra("newstype", "03");
                intent.putExtra("touid", dataBean.getCreateuid());
                intent.putExtra("orgid", dataBean.getOrgid());
                startActivity(intent);
                break;
            case R.id.report://举报
                Intent intentReport = new Intent(this, ReportActivity.class);
                intentReport.putExtra("type","03");
                intentReport.putExtra("id",dataBean.getSid());
                startActivity(intentReport);
                break;
            case R.id.share:
                ShareBean shareBean = new ShareBean();
                if (dataBean != null) {
                    String information_url = "http://static.learnhub.example/matter/logo.jpg";//default URL
                    // The share image is the first comma-separated entry of contentpicsurl, cut at
                    // "!@". For example, "a.jpg!@200,b.jpg" gives "a.jpg". If that is unavailable,
                    // napicsurl is used, then napicurl, then the default logo.
                    if (dataBean.getContentpicsurl() != null && dataBean.getContentpicsurl().split(",") != null && dataBean.getContentpicsurl().split(",").length > 0 && !StringUtils.isEmptyString(dataBean.getContentpicsurl().split(",")[0])) {
                        String picUrl = dataBean.getContentpicsurl().split(",")[0].split("!@")[0];
                        if (picUrl != null) {
                            information_url = picUrl;
                        }
                    } else if (!StringUtils.isEmptyString(dataBean.getNapicsurl())) {
                        information_url = dataBean.getNapicsurl();
                    } else if (!StringUtils.isEmptyString(dataBean.getNapicurl())) {
                        information_url = dataBean.getNapicurl();
                    }
                    shareBean.setContentText(dataBean.getSummary());
                    shareBean.setImageUrl(information_url);

                    shareBean.setTitle("来自知行课堂的分享");
                    // The link shared is the rewritten page URL. The title link prefers the bean's
                    // own url and falls back to the rewritten one.
                    shareBean.setUrl(url);
                    if(!StringUtils.isEmptyString(dataBean.getUrl())){
                        shareBean.setTitleUrl(dataBean.getUrl());
                    }else{
                        shareBean.setTitleUrl(url);
                    }
                    shareBean.setSiteUrl(dataBean.getUrl());
                }
                newsShareDialog = NewsShareDialog.newInstance(shareBean);
                newsShareDialog.show(getSupportFragmentManager(), "CommunityShareDialog");
                break;
        }
    }

    /**
     * Kept so that onResume can clear the dialog's loading state when the user comes back from a
     * share target.
     */
    private NewsShareDialog newsShareDialog;

    @Override
    protected void onResume() {
        super.onResume();
        if (newsShareDialog != null) {
            newsShareDialog.shareOnResumeDismissLoading();
        }
    }

    /**
     * Dispatches on the item label, so these cases must match the titles added in
     * onTargetPostExecute exactly.
     */
    @Override
    public void onClick(int position, String content) {
        switch (content) {
            case "保存图片":
                // Downloads the long-pressed image. Progress, success and failure come back
                // through showPbLoading, update, downloadSuccess and downloadFail.
                new DownloadFilePresenter(this, this, (Application) MyApplication.getContext())
                        .downloadFile(imageUrl, saveType, "pic");
                break;
            case "识别图中二维码":
                // Text containing "http" is opened. The fixed download page goes to an external
                // VIEW intent. Any other link opens in the in-app H5 screen, with openWhere and
                // type appended using the same "?"/"&" choice as initWebView. Text without "http"
                // is only shown in a toast.
                if (decodeResult.contains("http")) {
                    //判断是否需要跳到浏览器进行下载操作
                    Intent i;
                    if (TextUtils.equals(decodeResult, "http://studyapp.example/jsp/webh5/appDownload.jsp")) {
                        i = new Intent();
                        i.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse("http://studyapp.example/jsp/webh5/appDownload.jsp");
                        i.setData(content_url);
                    } else {
                        i = new Intent(this, CommonH5Activity.class);
                        i.putExtra("common_title", "识别二维码");
                        i.putExtra("common_load_url", decodeResult.contains("?") ? decodeResult.concat("&").concat("openWhere=02").concat("&").concat("type=01") : decodeResult.concat("?").concat("openWhere=02").concat("&").concat("type=01"));
                        i.putExtra("need_share", "01");
                    }
                    startActivity(i);
                } else {
                    ToastUtil.toastCenter(this, "解析结果：" + decodeResult);
                }

                // Only the QR branch dismisses the menu here. The save branch relies on
                // showPbLoading or downloadFail to close it.
                if (!isFinishing() && mDecodeDialog != null) {
                    mDecodeDialog.dismiss();
                }
                break;
        }
    }

    @Subscribe
    public void refresh(BaseEvent baseEvent) {
        // Only UpdateInfoComNumEvent changes the badge; other BaseEvent types are ignored. The
        // count text is written even when the badge is hidden.
        if (baseEvent instanceof UpdateInfoComNumEvent) {
            UpdateInfoComNumEvent event = (UpdateInfoComNumEvent) baseEvent;
            if (event.getNum() > 0) {
                tvCommentNum.setVisibility(View.VISIBLE);
                tvCommentNum.setText(event.getNum() + "");
            } else {
                tvCommentNum.setVisibility(View.GONE);
                tvCommentNum.setText(event.getNum() + "");
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Child views are removed before destroy releases the WebView.
        if (mWebView != null) {
            mWebView.removeAllViews();
            mWebView.destroy();
        }
    }
}
