/*
 * Shows one collected news item, passed in the Intent as an InfoShareBean.DataBean, inside a
 * Tencent X5 WebView, with an author header and a footer for collect, praise, comment, report and
 * share. onCreate binds the views, reads the extras, builds the final page address and loads it,
 * then sets up the header, footer icons and helpers; initWebView depends on url and dataBean being
 * filled in first. Collect results come back through the InfoDetailContact callbacks, which toggle
 * collectFlg and post EventBus events. A long press on a page image travels from the JavaScript
 * bridge through MyHandler to Glide, then to a background QR decode, then to a drop-up dialog
 * whose choices either save the image through DownloadFilePresenter or open the decoded text. The
 * lifecycle methods pause and resume the WebView by reflection and take or release transient audio
 * focus.
 */
package com.brarerio.android.vgbox.presentation.news;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.AudioManager.OnAudioFocusChangeListener;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;
import cn.sharesdk.ShareSDKHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.PicassoUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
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
import com.brarerio.android.vgbox.bean.UpdateShopCollectionEvent;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.BaseEvent;
import com.brarerio.android.vgbox.event.CollectEvent;
import com.brarerio.android.vgbox.event.UpdateInfoComNumEvent;
import com.brarerio.android.vgbox.fragment.attend.versioncontrol.DownloadFileContact;
import com.brarerio.android.vgbox.fragment.attend.versioncontrol.DownloadFilePresenter;
import com.brarerio.android.vgbox.fragment.collections.bean.InfoShareBean;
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

/**
 * Serves as the view for the collect presenter and the download presenter, and as the item
 * listener of the drop-up dialog, so callbacks from all three arrive on this activity.
 */
public class CollectedNewsDetailActivity extends BaseActivity implements InfoDetailContact.IInfoDetailView,
        DownloadFileContact.IDownloadFileView,DropUpListDialog.DialogItemClickListener {
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.collect)
    ImageButton imgCollect;
    @BindView(R.id.finger)
    ImageButton imgPrise;
    @BindView(R.id.rl_right)
    RelativeLayout mRlRight;
    @BindView(R.id.img_right)
    ImageView mIvAuthorAvatar;
    @BindView(R.id.news)
    TextView tvCommentNum;
    @BindView(R.id.txt_short_name)
    TextView tvName;
    @BindView(R.id.pb)
    ProgressBar pb;
    private InfoDetailPresenter presenter;

    /**
     * Holds the address given to the WebView; getIntentData picks it from the bean and initWebView
     * appends query parameters before loading it.
     */
    String url = "";
    /**
     * Defaults to "01" when the bean carries no favorite flag; collectSuccess flips it between
     * "00" and "01", and it is passed to presenter.collect so each request reflects the current
     * state.
     */
    public String collectFlg = "01";
    /**
     * Defaults to "00" and is only read from the bean; it is handed to infoDetailAgent on each
     * praise click and is not changed anywhere in this class.
     */
    public String priseFlg = "00";

    /**
     * Starts from the bean's count and is only used to set the first badge; later counts arrive
     * through refresh, which does not write this field.
     */
    int commentNum = 0;
    ShareSDKHelper shareHelper;

    private InfoShareBean.DataBean dataBean;
    private OrgMainPageBiz orgMainPageBiz;
    private InfoDetailAgent infoDetailAgent;
    /**
     * Row index supplied by the caller, 0 when absent; it goes back out in CollectEvent and the
     * praise call so the screen that opened this one can match the item.
     */
    int position;

    // WebView 是否已暂停
    private boolean isOnPause;

    @BindView(R.id.lt_net_error)
    LinearLayout ltNetError;

    /** 保存二维码 */
    private KProgressHUD mProgressHUD;
    /**
     * Passed unchanged as the save type of every image download started from the long-press
     * dialog.
     */
    private String saveType = "00";
    /**
     * Filled only when the decode returned a non-empty result, which is also the only case in
     * which the dialog offers the QR option that reads it.
     */
    private String decodeResult;
    /**
     * Remembers the image of the latest long press, so "save image" downloads the same picture the
     * dialog was opened for.
     */
    private String longPressImageUrl;
    private DropUpListDialog mDecodeDialog;
    /**
     * Kept so onDestroy can cancel a decode that is still running; each new long press replaces
     * it.
     */
    private DecodeCodeTask decodeCodeTask;
    /**
     * Created while the activity is being constructed, so its messages are handled on that
     * thread's looper, which lets bridge calls hand work back to the UI thread.
     */
    private MyHandler mHandler = new MyHandler(this);
    /**
     * Non-null only from onPause until the next onResume, which is how onResume knows there is
     * focus to give back.
     */
    private AudioManager audioManager;
    private OnAudioFocusChangeListener listener;

    @BindView(R.id.iv_more)
    ImageView mIvMore;
    @BindView(R.id.tv_last_edit_time)
    TextView mTvLastEditTime;
    @BindView(R.id.tv_last_editor)
    TextView mTvLastEditor;
    @BindView(R.id.rl_show_edit_survey)
    RelativeLayout mRlShowEditSurvey;


    /**
     * The API annotation is required because initWebView carries the same requirement.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collected_news_detail);
        // Views must be bound before getIntentData, because that method writes to the edit-info
        // views straight away.
        ButterKnife.bind(this);

        getIntentData();
        initWebView();
        initData();
    }

    /**
     * Assumes the Intent carries the bean extra; every later step reads dataBean without a null
     * check.
     */
    private void getIntentData(){
        mIvMore.setVisibility(View.GONE);
        Intent intent = getIntent();
        dataBean = (InfoShareBean.DataBean) intent.getSerializableExtra("arg_normal_news_data_bean");
        // Uses the link URL unless it is null, empty, or found inside the fixed placeholder text;
        // because contains runs on the placeholder, any fragment of that text also falls back to
        // nurl.
        if(dataBean.getNlinkurl()!=null&&!dataBean.getNlinkurl().isEmpty()
                &&!"剪切板中未检测到有效链接，再次点击插入链接可重新编辑".contains(dataBean.getNlinkurl())){
            url = dataBean.getNlinkurl();
        }else{
            url = dataBean.getNurl();
        }
        commentNum = dataBean.getNewsevacnt();
        if(!StringUtils.isEmptyString(dataBean.getLastedittime())){
            // Keeps only the part before the first space, so a value of the form "day time" shows
            // just the day part.
            mTvLastEditTime.setText(dataBean.getLastedittime().split(" ")[0] + "");
        }
        if(!StringUtils.isEmptyString(dataBean.getLasteditname())){
            // Wraps the editor name in full-width parentheses.
            mTvLastEditor.setText("（" + dataBean.getLasteditname() +"）");
        }
        // The edit row is shown when at least one of the two values is present, and hidden only
        // when both are empty.
        if(!StringUtils.isEmptyString(dataBean.getLastedittime()) || !StringUtils.isEmptyString(dataBean.getLasteditname())){
            mRlShowEditSurvey.setVisibility(View.VISIBLE);
        }else{
            mRlShowEditSurvey.setVisibility(View.GONE);
        }
        position = intent.getIntExtra("arg_normal_news_position", 0);
        // Bean flags replace the field defaults only when they are non-empty.
        if(!StringUtils.isEmptyString(dataBean.getPraiseflg())) {
            priseFlg = dataBean.getPraiseflg();
        }

        if(!StringUtils.isEmptyString(dataBean.getFavoriteflg())){
            collectFlg = dataBean.getFavoriteflg();
        }
    }

    /**
     * 初始化视图(头部及底部)
     */
    private void initData() {
        // These helpers must exist before any footer click, since onViewClicked calls them without
        // null checks.
        infoDetailAgent = new InfoDetailAgent(this);
        shareHelper = new ShareSDKHelper();
        orgMainPageBiz = new OrgMainPageBiz(this);

        if(!StringUtils.isEmptyString(dataBean.getNewsuname())){
            tvName.setText(dataBean.getNewsuname());
        }else{
            tvName.setText("暂无");
        }

        // With hideflg "01" the name becomes INVISIBLE, which keeps its space in the layout, and
        // the avatar shows nlogo instead of newspicsurl; ic_we17 is the fallback image in both
        // cases.
        if("01".equals(dataBean.getHideflg())) {
            tvName.setVisibility(View.INVISIBLE);
            PicassoUtil.showImageWithDefault(this,dataBean.getNlogo(), mIvAuthorAvatar, R.mipmap.ic_we17);
        }else{
            tvName.setVisibility(View.VISIBLE);
            PicassoUtil.showImageWithDefault(this,dataBean.getNewspicsurl(), mIvAuthorAvatar, R.mipmap.ic_we17);
        }
        // The badge is hidden for zero or a negative count.
        if (commentNum > 0) {
            tvCommentNum.setVisibility(View.VISIBLE);
            tvCommentNum.setText("" + commentNum);
        } else {
            tvCommentNum.setVisibility(View.GONE);
        }
        // 点赞按钮图标
        imgPrise.setImageResource("01".equals(priseFlg) ? R.mipmap.support_information_y : R.mipmap.support_information);
        // 收藏按钮图标
        imgCollect.setImageResource("01".equals(collectFlg) ? R.mipmap.collect_information_y : R.mipmap.collect_information);
        // Created last; the collect click relies on it.
        presenter = new InfoDetailPresenter(this);
    }



    /**
     * 加载资讯详情
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void initWebView() {
        WebSettings settings = mWebView.getSettings();
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true); //将图片调整到适合webView的大小
        settings.setJavaScriptEnabled(true);
        // Exposes JsInterface to page scripts under the name "android"; only its
        // @JavascriptInterface methods can be called from the page, and they may run off the main
        // thread.
        mWebView.addJavascriptInterface(new JsInterface(), "android");
        settings.setSaveFormData(false);
        settings.setBuiltInZoomControls(true);
        settings.setSavePassword(false);
        settings.setSupportZoom(false);//不使用手势缩放
        settings.setDefaultTextEncodingName("utf-8");
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setDisplayZoomControls(false);/**隐藏缩放控件 */
        mWebView.setWebChromeClient(new WebChromeClient());
        settings.setDomStorageEnabled(true);
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(false);
        // Keeps page text at 100% regardless of the system font scale.
        settings.setTextZoom(100);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // The request-based callback passes the URL string to the String overload, so tel:
                // handling lives in one place.
                return shouldOverrideUrlLoading(view, request.getUrl().toString());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Takes the number after the last colon, e.g. "tel:12345" gives "12345", and dials
                // it; returning true stops the WebView from trying to load the link.
                if(url.startsWith("tel:")){
                    int lastIndex = url.lastIndexOf(":");
                    String telnum = url.substring(lastIndex + 1, url.length());
                    CommonUtil.doCallPhone(telnum,CollectedNewsDetailActivity.this);
                    return true;
                }else{
                    return super.shouldOverrideUrlLoading(view,url);
                }
            }




            @Override
            public void onPageStarted( WebView view,  String url,  Bitmap favicon) {
                // The isFinishing guards in these callbacks keep a closing activity from touching
                // its progress bar.
                if (!isFinishing()) {
                    pb.setVisibility(View.VISIBLE);
                    super.onPageStarted(view, url, favicon);
                }
            }

            @Override
            public void onPageFinished( WebView view,  String url) {
                if (!isFinishing()) {
                    // When isNormal() is false, the first loadUrl defines a function that shows
                    // the first element with class 'mainer-article-preview-source', and the second
                    // runs it; they must run in that order.
                    if(!UserRepository.getInstance().isNormal()){
                        mWebView.loadUrl("javascript:" + "function showOriginal(){var box= document.getElementsByClassName('mainer-article-preview-source')[0];box.style.display='block';}");
                        mWebView.loadUrl("javascript:showOriginal()");
                    }
                    pb.setVisibility(View.GONE);
                    super.onPageFinished(view, url);
                }
            }


            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
            }

            @Override
            public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
                super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
            }
        });
        // Replaces the chrome client set above, so only this one receives progress and alerts.
        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public Bitmap getDefaultVideoPoster() {
                return super.getDefaultVideoPoster();
            }
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (!isFinishing()) {
                    pb.setProgress(newProgress);
                    super.onProgressChanged(view, newProgress);
                }
            }
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                Debug.log(TAG,"message："+message);
                if (message!=null) {
                    if("01".equals(message)){
                        view.setVisibility(View.VISIBLE);
                        Debug.log(TAG,"title："+view.getTitle());
                    }else if("02".equals(message)){
                        ToastUtil.loadFialTip(CollectedNewsDetailActivity.this,"加载失败");
                    }else if("03".equals(message)){
                        ToastUtil.loadFialTip(CollectedNewsDetailActivity.this,"后台错误");
                    }
                    pb.setVisibility(View.GONE);
                }
                Debug.log("message======", message);
                result.cancel();
                return true;
            }



        });


        // Parameters are added only when the address has no "?"; dailyQuestion.jsp gets none, and
        // studyAppIntro also gets information and orgname, with an empty orgname when noname is
        // empty.
        if(!TextUtils.isEmpty(url)&&!url.contains("?")){
            if(!url.contains("dailyQuestion.jsp")){
                url += "?openWhere=02&type=01";
            }
            if(url.contains("html/sys/studyAppIntro.html")){
                url += "&information=01&orgname=" + (StringUtils.isEmptyString(dataBean.getNoname())?"":dataBean.getNoname());
            }
        }


        // These appends start with "&" and rely on a query already being there; for example
        // ".../html/sys/studyJoinus.html" becomes
        // "...studyJoinus.html?openWhere=02&type=01&information2=02".
        if(url.contains("html/sys/studyAppIntro.html")||
                url.contains("html/sys/studyparentLoginIntro.html")||
                url.contains("jsp/webh5/studyAppParentFunctionIntro.jsp")||
                url.contains("html/sys/studyJoinus.html")){
            url += "&information2=02";
        }
        // The login intro page also gets admin=00 for users where isNormal() is true and admin=01
        // otherwise, after information2.
        if(url.contains("html/sys/studyparentLoginIntro.html")){
            if(UserRepository.getInstance().isNormal()){
                url += "&admin=00";
            }else{
                url += "&admin=01";
            }
        }
        Debug.log(TAG,"url:"+url);
        // For the org-details page, the id is the six characters that follow "rbiid=" (idx+6 up to
        // idx+12), and it is sent with the bean's orgid to OrgMainPageActivity before this
        // activity finishes.
        if(url.contains("http://www.portal.example/jsp/webh5/app_mapOrgDetails.jsp?")){
            int idx = url.indexOf("rbiid=");
            int idxEnd = url.indexOf("rbiid=") + 6;
            String substring = url.substring(idx + 6, idxEnd + 6);
            Intent intent = new Intent(this, OrgMainPageActivity.class);
            intent.putExtra("rbiid", substring);
            intent.putExtra("orgid", dataBean.getOrgid());
            intent.setType("00");
            startActivity(intent);
            this.finish();
        }
        mWebView.loadUrl(url);


        // A back key press while the WebView has focus steps back through page history first, and
        // falls through to the activity only when there is no history left.
        mWebView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (mWebView.canGoBack()) {
                            mWebView.goBack(); // goBack()表示返回WebView的上一页面
                            return true;
                        }
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The top-bar back button also routes here, so it too walks back through page history
        // before closing the screen.
        if(mWebView!=null&&mWebView.canGoBack()){
            mWebView.goBack();
        }else{
            super.onBackPressed();
        }
    }


    @OnClick({R.id.btn_top_bar_left, R.id.collect, R.id.finger,R.id.img_right,R.id.rl_comment, R.id.report , R.id.share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_bar_left:
                onBackPressed();
                break;
            case R.id.collect:
                // Sends the current collectFlg with the ids; the outcome arrives in collectSuccess
                // or collectFail.
                presenter.collect(imgCollect, UserRepository.getInstance().getAuthId(), dataBean.getFid(), dataBean.getNuid(), "02", collectFlg);
                break;
            case R.id.finger:
                // Praise is handled entirely by InfoDetailAgent, which receives the icon view and
                // position; priseFlg is not updated here.
                infoDetailAgent.addCollectNewsPrise(priseFlg,position,dataBean.getFid(),"02", imgPrise,dataBean.getNuid(),dataBean.getOrgid());
                break;
            case R.id.img_right:
                // With hideflg "01" the avatar opens the organisation page; otherwise it opens a
                // personal space, typed "01" when orgid is empty and "02" when it is not.
                if("01".equals(dataBean.getHideflg())){//隐藏
                    orgMainPageBiz.go2OrgMainPage(dataBean.getOrgid(),"","");
                }else {
                    Go2SpaceUtil.goToSapce(this, dataBean.getNuid(), (StringUtils.isEmptyString(dataBean.getOrgid()) ? "01" : "02"),dataBean.getOrgid());
                }
                break;
            case R.id.report:
                Intent intent = new Intent(this, ReportActivity.class);
                intent.putExtra("type", "02");
                intent.putExtra("id", dataBean.getFid());
                startActivity(intent);
                break;
            case R.id.share:
                ShareSDKHelper.ShareBean bean = shareHelper.getBean();
                String orgid = "";
                if (dataBean != null) {
                    // showpeople "01" or "02" shows a toast and returns before NewsShare is
                    // called.
                    if(TextUtils.equals("01",dataBean.getShowpeople())){//仅内部可见
                        ToastUtil.toastCenter(CollectedNewsDetailActivity.this, "该活动仅内部可见，不可分享到第三方！");
                        return;
                    }

                    if(TextUtils.equals("02",dataBean.getShowpeople())){//仅员工可见
                        ToastUtil.toastCenter(CollectedNewsDetailActivity.this, "该活动仅员工可见，不可分享到第三方！");
                        return;
                    }

                    String contentText = "点击查看详情";
                    // The emptiness check strips tags and zero-width spaces (U+200B), but the text
                    // that is used strips only tags; if the summary is empty, the first non-empty
                    // entry of npicdescribe, parsed as a JSON string array, is used, e.g. ["",
                    // "caption"] gives "caption".
                    if(dataBean.getNsummary()!=null&&!StringUtils.isEmptyString(StringUtils.delHTMLTag(dataBean.getNsummary().replace("\u200b", "")))) {
                        contentText = StringUtils.delHTMLTag(dataBean.getNsummary());
                    }else if(!StringUtils.isEmptyString(dataBean.getNpicdescribe())){
                        Gson gson = new Gson();
                        List<String> commentList = gson.fromJson(dataBean.getNpicdescribe(), new TypeToken<List<String>>() {
                        }.getType());
                        if(commentList!=null&&commentList.size()>0){
                            for(int i=0;i<commentList.size();i++){
                                if(!StringUtils.isEmptyString(commentList.get(i))){
                                    contentText = commentList.get(i);
                                    break;
                                }
                            }
                        }else{
                            contentText = "点击查看详情";
                        }
                    }else {
                        contentText = "点击查看详情";
                    }
                    bean.setContentText(contentText);
                    String imgUrl = "";//优先级
                    String ncontentpicsurl = dataBean.getNcontentpicsurl();
                    String ncontentpicurl = dataBean.getNcontentpicurl();
                    String nlogo = dataBean.getNlogo();
                    // Image order is the first comma-separated item of ncontentpicsurl, then of
                    // ncontentpicurl, then nlogo, then a fixed default logo; "a.jpg,b.jpg" gives
                    // "a.jpg".
                    if(!StringUtils.isEmptyString(ncontentpicsurl)) {
                        imgUrl = ncontentpicsurl.split(",")[0];
                    }else if(!StringUtils.isEmptyString(ncontentpicurl)){
                        imgUrl = ncontentpicurl.split(",")[0];
                    }else if(StringUtils.isEmptyString(nlogo)){
                        imgUrl = "http://static.media.example/matter/logo.jpg";
                    }else{
                        imgUrl = nlogo;
                    }
                    bean.setImageUrl(imgUrl);
                    bean.setTitle(dataBean.getNtitle());
                    String realurl = "";
                    // Share address order is nshareurl, then nurl, then linkurl, otherwise empty;
                    // the same value fills url, titleUrl and siteUrl.
                    if (!StringUtils.isEmptyString(dataBean.getNshareurl())) {
                        realurl = dataBean.getNshareurl();
                    } else if (!StringUtils.isEmptyString(dataBean.getNurl())) {
                        realurl = dataBean.getNurl();
                    } else if (!StringUtils.isEmptyString(dataBean.getLinkurl())) {
                        realurl = dataBean.getLinkurl();
                    }
                    bean.setUrl(realurl);
                    bean.setTitleUrl(realurl);
                    bean.setSiteUrl(realurl);
                    orgid =  dataBean.getOrgid();
                }
                // orgid stays empty unless the bean branch above ran.
                shareHelper.NewsShare(this, bean, orgid);
                break;
            case R.id.rl_comment:
                // Passes the item id, type, author, org and visibility values so CommentActivity
                // can post against this item.
                Intent intent2 = new Intent(this,CommentActivity.class);
                intent2.putExtra("newid",dataBean.getFid());
                intent2.putExtra("newstype","02");
                intent2.putExtra("touid",dataBean.getNuid());
                intent2.putExtra("orgid",dataBean.getOrgid());
                intent2.putExtra("arg_news_show_people",dataBean.getShowpeople());
                intent2.putExtra("arg_news_come_from",dataBean.getComefrom());
                startActivity(intent2);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Resumes the WebView only if onPause paused it; the reflective call invokes the
            // public onResume of the WebView's runtime class, and any failure is printed and
            // ignored.
            if (isOnPause){
                if (mWebView!=null){
                    mWebView.getClass().getMethod("onResume").invoke(mWebView,(Object[])null);
                }
                isOnPause = false;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // Gives back the focus taken in onPause and clears the manager, so the release happens
        // only once per pause.
        if(audioManager!=null){
            audioManager.abandonAudioFocus(listener);
            audioManager=null;
        }
    }

    @SuppressLint("NewApi")
    @Override
    protected void onPause() {
        super.onPause();
        try {
            if (mWebView!=null){
                // isOnPause is set only after the reflective pause succeeds, so onResume does not
                // resume a WebView that was never paused.
                mWebView.getClass().getMethod("onPause").invoke(mWebView,(Object[])null);
                isOnPause = true;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        /**声音控制-焦点*/
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        listener = new OnAudioFocusChangeListener() {
            @Override
            public void onAudioFocusChange(int i) {
            }
        };
        if(audioManager.requestAudioFocus(listener,AudioManager.STREAM_MUSIC,AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)==AudioManager.AUDIOFOCUS_REQUEST_GRANTED){
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a pending QR decode so its result does not try to show a dialog after teardown.
        if(decodeCodeTask!=null){
            decodeCodeTask.cancel(true);
        }
        if (mWebView != null) {
            mWebView.removeAllViews();
            mWebView.clearCache(true);
            mWebView.clearHistory();
            mWebView.removeAllViews();
            mWebView.setVisibility(View.GONE);
            mWebView.removeAllViews();
            mWebView.destroy();
            // Clearing the field makes the null checks in onBackPressed and the lifecycle methods
            // skip the destroyed view.
            mWebView = null;
        }
        isOnPause = false;
    }

    /**
     * 收藏 成功
     */
    @Override
    public void collectSuccess() {
        // Posted on every success, before the toggle; then "00" becomes "01" with the filled icon,
        // an "added" toast and CollectEvent(position, true, "02"), and "01" goes back to "00" with
        // the reverse; any other flag value changes nothing more.
        EventBus.getDefault().post(new UpdateShopCollectionEvent());
        if ("00".equals(collectFlg)) {
            collectFlg = "01";
            imgCollect.setImageResource(R.mipmap.collect_information_y);
            ToastUtil.toastCenter(this, "已收藏");
            EventBus.getDefault().post(new CollectEvent(position,true,"02"));
        } else if ("01".equals(collectFlg)) {
            collectFlg = "00";
            imgCollect.setImageResource(R.mipmap.collect_information);
            ToastUtil.toastCenter(this, "取消收藏");
            EventBus.getDefault().post(new CollectEvent(position,false,"02"));
        }
    }

    @Override
    public void collectFail(String error) {
        // The presenter's error text is shown as is, and collectFlg and the icon keep their state.
        ToastUtil.toastCenter(this, error);
    }

    @Subscribe
    public void refresh(BaseEvent bean){
        if(bean instanceof UpdateInfoComNumEvent){
            if(((UpdateInfoComNumEvent) bean).getNum()>0){
                tvCommentNum.setVisibility(View.VISIBLE);
                tvCommentNum.setText(((UpdateInfoComNumEvent) bean).getNum()+"");
            }else{
                tvCommentNum.setVisibility(View.GONE);
                tvCommentNum.setText(((UpdateInfoComNumEvent) bean).getNum()+"");
            }
        }
    }


    @Override
    public void onClick(int i, String text) {
        // Items are matched by their label text, so these strings must stay identical to the ones
        // DecodeCodeTask adds.
        switch (text){
            case "保存图片":
                // Downloads the remembered long-press image; the dialog is closed by showPbLoading
                // when the download reports loading.
                new DownloadFilePresenter(this,this, (Application) MyApplication.getContext()).downloadFile(longPressImageUrl,saveType);
                break;
            case "识别图中二维码":
                // A result containing "http" opens in CommonH5Activity with sharing enabled; any
                // other text is shown in a toast.
                if(decodeResult.contains("http")){
                    Intent intentOfPro = new Intent(CollectedNewsDetailActivity.this,CommonH5Activity.class);
                    intentOfPro.putExtra("common_title","识别二维码");
                    intentOfPro.putExtra("common_load_url",decodeResult);
                    intentOfPro.putExtra("need_share","01");
                    startActivity(intentOfPro);
                }else{
                    ToastUtil.toastCenter(this, "解析结果：" + decodeResult);
                }
                if(!isFinishing()&&mDecodeDialog!=null){
                    mDecodeDialog.dismiss();
                }
                break;
        }
    }

    @Override
    public void showPbLoading(boolean show) {
        // Closes the decode dialog first, then creates the HUD lazily only on a show request, so a
        // hide before any show does nothing.
        if(!isFinishing()) {
            if(mDecodeDialog!=null&&mDecodeDialog.isShowing()){
                mDecodeDialog.dismiss();
            }
            if(mProgressHUD==null){
                if(show) {
                    mProgressHUD = KProgressHUD.create(this);
                    mProgressHUD.show();
                }
            }else if (show) {
                mProgressHUD.show();
            } else {
                mProgressHUD.dismiss();
            }
        }

    }

    @Override
    public void update(long total, long loaded) {
        if(!isFinishing()) {
            Debug.log(TAG,"total:"+total+", loaded:"+loaded);
        }
    }

    @Override
    public void downloadSuccess() {
        if(!isFinishing()) {
            ToastUtil.toastCenter(this, "保存成功");
        }
    }

    @Override
    public void downloadFail(String error) {
        if(!isFinishing()) {
            // Closes the dialog if it is still open before showing the retry toast.
            if(mDecodeDialog!=null&&mDecodeDialog.isShowing()){
                mDecodeDialog.dismiss();
            }
            Debug.log(TAG,"downloadFail:"+error);
            ToastUtil.toastCenter(this, "保存失败，请重试！");
        }
    }

    private void loadImageToBitmap(String url){
        // Stored before loading, so the save option uses this URL even while the decode is still
        // running.
        longPressImageUrl = url;
        Glide.with(this).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                decodeCodeTask = new DecodeCodeTask(CollectedNewsDetailActivity.this,resource);
                // The thread-pool executor lets the decode run in parallel with other AsyncTasks
                // instead of waiting in the default serial queue.
                decodeCodeTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });
    }

    /**
     * Decodes a QR code from the long-pressed bitmap in the background; WeakAsyncTask hands the
     * target activity to both the background step and the post-execute step.
     */
    private class DecodeCodeTask extends WeakAsyncTask<Void, Void, String,CollectedNewsDetailActivity> {

        private Bitmap bitmap;
        public DecodeCodeTask(CollectedNewsDetailActivity target,Bitmap file) {
            super(target);
            bitmap = file;
        }

        @Override
        protected String runInBackground(CollectedNewsDetailActivity collectedNewsDetailActivity, Void... params) {
            // An empty or missing result later leaves only the save option in the dialog.
            return QRCodeDecoder.syncDecodeQRCode(bitmap);
        }

        @Override
        protected void onTargetPostExecute(CollectedNewsDetailActivity collectedNewsDetailActivity, String result) {
            // Builds a new dialog on each decode: "save image" is always offered, and the QR
            // option is added only for a non-empty result, which is also when decodeResult is set.
            if(!collectedNewsDetailActivity.isFinishing()) {
                super.onTargetPostExecute(collectedNewsDetailActivity, result);
                List<String> listChoice = new ArrayList<>();
                listChoice.add("保存图片");
                mDecodeDialog = new DropUpListDialog(CollectedNewsDetailActivity.this, R.style.transdialog);
                if (!StringUtils.isEmptyString(result)) {
                    decodeResult = result;
                    listChoice.add("识别图中二维码");
                }
                mDecodeDialog.addViews(listChoice);
                mDecodeDialog.setTvTitle("更多操作");
                mDecodeDialog.setDialogItemClickListener(CollectedNewsDetailActivity.this);
                mDecodeDialog.show();
            }
        }
    }

    public class JsInterface {
        @JavascriptInterface
        public void onImageClick(String url, String pos) {
            // Opens the photo browser on a one-item list at position 0; the pos argument is not
            // used.
            ArrayList<String> list = new ArrayList<String>(1);
            list.add(url);
            Intent intent = new Intent(CollectedNewsDetailActivity.this, PhotoBrowserActivity.class);
            intent.putExtra("position", 0);
            intent.putStringArrayListExtra("list", list);
            startActivity(intent);
        }

        @JavascriptInterface
        public void onImageLongClick(String url, String pos) {
            // Posts to mHandler with what 0 instead of working here, so Glide loading and the
            // dialog start on the handler's thread.
            Message message = new Message();
            message.obj = url;
            message.what = 0;
            mHandler.sendMessage(message);
        }

        @JavascriptInterface
        public void goToOrgMainPage(String orgId, String authId) {
            OrgMainPageBiz biz = new OrgMainPageBiz(CollectedNewsDetailActivity.this);
            // Opens the page for the bean's orgid; the orgId and authId arguments are not used.
            biz.go2OrgMainPage(dataBean.getOrgid(), "", "");
        }
    }

    private class MyHandler extends Handler {
        /**
         * Holds the activity through a WeakReference, so a message that arrives after the activity
         * is collected is dropped.
         */
        private final WeakReference<CollectedNewsDetailActivity> mActivity;

        private MyHandler(CollectedNewsDetailActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage( Message msg) {
            super.handleMessage(msg);
            if (mActivity.get() != null) {
                // Only what 0 is handled; it treats obj as the image URL sent by onImageLongClick.
                switch (msg.what) {
                    case 0://解析二维码
                        loadImageToBitmap((String) msg.obj);
                        break;
                }
            }
        }
    }
}
