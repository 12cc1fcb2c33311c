/*
 * Shows a campaign detail page opened from a collection list, mixing a WebView page with a native
 * header and bottom bar. The InfoShareBean.DataBean passed in the intent is stored in dataBean and
 * is read by almost every later step: view setup, URL building, sign-up, calling, sharing and
 * re-editing. Two DropUpListDialog menus share one onClick listener that picks the action by item
 * text. These menus are the "more" menu and the menu shown after a long press on an image in the
 * page. A long press goes from JsInterface through mHandler to Glide and a background QR decode
 * before its menu appears. Presenter results come back through the InfoDetailContact and
 * DownloadFileContact view callbacks at the end of the class.
 */
package com.brarerio.android.vgbox.presentation.news;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;
import cn.sharesdk.ShareSDKHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.TimeUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.campaign_survey.CampaignSurveyActivity;
import com.brarerio.android.vgbox.activity.comment.CommentActivity;
import com.brarerio.android.vgbox.activity.createcampaign.bean.CampaignBasicInfoBean;
import com.brarerio.android.vgbox.activity.information.InfoDetailAgent;
import com.brarerio.android.vgbox.activity.information.InfoDetailContact;
import com.brarerio.android.vgbox.activity.information.InfoDetailPresenter;
import com.brarerio.android.vgbox.activity.information.ReportActivity;
import com.brarerio.android.vgbox.activity.mine.settings.CommonH5Activity;
import com.brarerio.android.vgbox.activity.photo_browser.PhotoBrowserActivity;
import com.brarerio.android.vgbox.activity.shopdetail.OrgMainPageBiz;
import com.brarerio.android.vgbox.activity.sign_up_campaign.SignUpCampaignActivity;
import com.brarerio.android.vgbox.bean.CampaignPosterBean;
import com.brarerio.android.vgbox.bean.InformationBean;
import com.brarerio.android.vgbox.bean.UpdateShopCollectionEvent;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.BaseEvent;
import com.brarerio.android.vgbox.event.CollectEvent;
import com.brarerio.android.vgbox.event.ReEditNewsCampaignEvent;
import com.brarerio.android.vgbox.event.UpdateInfoComNumEvent;
import com.brarerio.android.vgbox.fragment.attend.versioncontrol.DownloadFileContact;
import com.brarerio.android.vgbox.fragment.attend.versioncontrol.DownloadFilePresenter;
import com.brarerio.android.vgbox.fragment.collections.bean.InfoShareBean;
import com.brarerio.android.vgbox.presentation.campaign_poster.CampaignPosterActivity;
import com.brarerio.android.vgbox.presentation.reedit.ReEditCampaignActivity;
import com.brarerio.android.vgbox.presentation.reedit.ReEditNewsActivity;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.OnceRequestBiz;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.util.WeakAsyncTask;
import com.brarerio.android.vgbox.widget.DropUpListDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Description：我的收藏中集合列表进入的，混合式活动详情
 */
public class CollectedCampaignTempletDetailActivity extends BaseActivity implements InfoDetailContact.IInfoDetailView, DownloadFileContact.IDownloadFileView, DropUpListDialog.DialogItemClickListener {


    @BindView(R.id.iv_finish)
    ImageView mTvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.iv_more)
    ImageView mIvMore;

    @BindView(R.id.tv_last_edit_time)
    TextView mTvLastEditTime;
    @BindView(R.id.tv_last_editor)
    TextView mTvLastEditor;
    /**
     * Option labels for the more dialog. Which array is shown depends on collectFlg, and onClick
     * matches the chosen item by its exact text, so these strings and the case labels there must
     * stay in step.
     */
    @BindArray(R.array.campaign_more_normal_collected)
    String[] moreOptionsNormalCollected;
    @BindArray(R.array.campaign_more_normal_un_collect)
    String[] moreOptionsNormalUnCollect;
    @BindView(R.id.tv_registration)
    TextView mTvRegistration;


    /**
     * Rebuilt on each tap of the more icon. onClick dismisses it after any item is chosen.
     */
    private DropUpListDialog mMoreOptionsDialog;

    /**
     * 是否已收藏
     */
    public String collectFlg;

    /**
     * 点赞flg
     */
    public String priseFlg;

    InfoDetailAgent detailAgent;
    private InfoDetailPresenter presenter;

    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.tv_sign_up_count)
    TextView mTvSignUpCount;


    @BindColor(R.color.weilai_color_007)
    int grayColor;
    @BindColor(R.color.weilai_color_112)
    int redColor;
    @BindView(R.id.tv_comment_num)
    TextView mTvCommentNum;


    private Unbinder unbinder;
    private OnceRequestBiz collectInfoBiz;


    @BindView(R.id.rl_campaign_consult)
    RelativeLayout mRlConsult;

    /**
     * Request code checked in onActivityResult. Only a RESULT_OK return carrying it shows the
     * sign-up success dialog.
     */
    public static final int REQUEST_CODE_SIGN_UP = 100;

    /**
     * Dialog for a long-pressed image. It shares the onClick listener with the more dialog, and
     * both showPbLoading and downloadFail close it.
     */
    private DropUpListDialog mDecodeDialog;

    // 用于识别图中二维码的
    private DecodeCodeTask decodeCodeTask;


    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_campagn_templet_detail);
        // Views must be bound before getIntentData, which writes dataBean values straight into the
        // title, count and last-edit views.
        unbinder = ButterKnife.bind(this);
        getIntentData();

        // Runs after getIntentData because it loads the url chosen there, and its page callbacks
        // read dataBean.
        initWebView();
        initData();
        initListener();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return from SignUpCampaignActivity started with REQUEST_CODE_SIGN_UP
        // shows the dialog. Its commit callback does nothing.
        if (requestCode == REQUEST_CODE_SIGN_UP && resultCode == RESULT_OK) {
            DialogUtil.showSignUpSucessDialog(this, new DialogUtil.CommitCallBack() {
                @Override
                public void onClickCommit() {

                }
            });
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        //判断是否已报名
        if (UserRepository.getInstance().isNormal()) {
            // For normal users, a JSON list of signed ids stored in preferences marks the button
            // as signed. Entries are the fid and the cache key suffix joined by an underscore,
            // e.g. fid 123 with suffix u9 matches 123_u9. onResume runs after onCreate and on
            // every return, so this label replaces any full or expired label set in initData.
            String temp = (String) PreferenceUtil.get("temp_signed_key", "");
            if (!StringUtils.isEmptyString(temp)) {
                List<String> signedIds = new Gson().fromJson(temp, new TypeToken<List<String>>() {
                }.getType());
                if (signedIds != null) {
                    if (signedIds.contains(dataBean.getFid() + "_" + UserRepository.getInstance().getCacheKeySuffix())) {
                        mTvRegistration.setText("已报名");
                        mTvRegistration.setBackgroundColor(grayColor);
                        mTvRegistration.setEnabled(false);
                    }
                }
            }
        }
    }

    /**
     * Page address chosen in getIntentData, then extended with query parameters in initWebView
     * before it is loaded.
     */
    String url = "";

    /**
     * Reads the bean passed as arg_normal_news_data_bean and fills the header and bottom bar from
     * it. Every later step reads dataBean, so the extra is required.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        dataBean = (InfoShareBean.DataBean) intent.getSerializableExtra("arg_normal_news_data_bean");
        // linkurl is used only when it is non-empty and is not a substring of the placeholder hint
        // text. Otherwise nurl is loaded.
        if (dataBean.getLinkurl() != null && !dataBean.getLinkurl().isEmpty() && !"剪切板中未检测到有效链接，再次点击插入链接可重新编辑".contains(dataBean.getLinkurl())) {
            url = dataBean.getLinkurl();
        } else {
            url = dataBean.getNurl();
        }
        praiseCount = dataBean.getNpracnt();

        // The question count shown here is later replaced by UpdateInfoComNumEvent in refresh.
        mTvCommentNum.setText("问 · " + dataBean.getNewsevacnt());
        mTvTitle.setText("" + dataBean.getNtitle());

        if (!StringUtils.isEmptyString(dataBean.getLastedittime())) {
            // Keeps only the text before the first space, so a stored date-time value shows just
            // its first token.
            mTvLastEditTime.setText("" + dataBean.getLastedittime().split(" ")[0]);
        }
        if (!StringUtils.isEmptyString(dataBean.getLasteditname())) {
            mTvLastEditor.setText("（" + dataBean.getLasteditname() + "）");
        }
        // The last-edit row is shown when either the time or the editor name is present, and
        // hidden only when both are empty.
        if (!StringUtils.isEmptyString(dataBean.getLastedittime()) || !StringUtils.isEmptyString(dataBean.getLasteditname())) {
            mLlLastEdit.setVisibility(View.VISIBLE);
        } else {
            mLlLastEdit.setVisibility(View.GONE);
        }

        // List position from the caller, defaulting to 0. It is sent back in CollectEvent so the
        // caller's list can update that row.
        position = intent.getIntExtra("arg_normal_news_position", 0);

        // When the bean's value is empty, each flag keeps its previous value, which is null at
        // this point.
        if (!StringUtils.isEmptyString(dataBean.getPraiseflg())) {
            priseFlg = dataBean.getPraiseflg();
        }
        if (!StringUtils.isEmptyString(dataBean.getFavoriteflg())) {
            collectFlg = dataBean.getFavoriteflg();
        }

        mTvSignUpCount.setText(dataBean.getNactivitynum() + "人已报名");
    }

    /**
     * Parses the basic settings JSON and caches the current user's org id. It then creates the
     * share helper, agent, presenter and request helper. Last, it sets survey visibility and the
     * registration button state.
     */
    private void initData() {
        if (!StringUtils.isEmptyString(dataBean.getNbscisettings())) {
            basicInfoBean = new Gson().fromJson(dataBean.getNbscisettings(), new TypeToken<CampaignBasicInfoBean>() {
            }.getType());
        }

        // curOrgId stays empty when the user has no org id, so the same-org checks below never
        // match a non-empty campaign orgid.
        if (!StringUtils.isEmptyString(UserRepository.getInstance().getUserBean().getUser().getOrgid())) {
            curOrgId = UserRepository.getInstance().getUserBean().getUser().getOrgid();
        }

        shareHelper = new ShareSDKHelper();
        detailAgent = new InfoDetailAgent(this);
        // The presenter receives this activity as its view, whose collectSuccess and collectFail
        // handle collect results.
        presenter = new InfoDetailPresenter(this);
        collectInfoBiz = new OnceRequestBiz();

        //是机构管理员，现实问卷统计，否则不显示
        if (!UserRepository.getInstance().isNormal() && TextUtils.equals(curOrgId, dataBean.getOrgid())) {
            // The survey row appears only for a non-normal user whose org equals the campaign's
            // org.
            mRlShowCamSurvey.setVisibility(View.VISIBLE);
        } else {
            mRlShowCamSurvey.setVisibility(View.GONE);
        }

        //如果报名人数达到上限，按钮置灰
        if (dataBean.getNactivitynum() >= dataBean.getNstudentnum()) {
            // The button counts as full when the signed count reaches the limit, e.g. 30 of 30. A
            // limit of 0 makes any count, including 0, count as full.
            mTvRegistration.setText("名额已满");
            mTvRegistration.setBackgroundColor(grayColor);
            mTvRegistration.setEnabled(false);
        }
        //报名到期
        String nowDate = TimeUtil.getDateWithFormater("yyyy-MM-dd");
        if (!StringUtils.isEmptyString(dataBean.getNendtime())) {
            // A positive getCompareDays result for today against nendtime marks the campaign
            // expired. This check runs after the full check, so an expired campaign shows the
            // expired label even when it is also full.
            int compareDays = TimeUtil.getCompareDays(nowDate, dataBean.getNendtime());
            if (compareDays > 0) {
                mTvRegistration.setText("已过期");
                mTvRegistration.setBackgroundColor(grayColor);
                mTvRegistration.setEnabled(false);
            }
        }
    }

    private void initListener() {

    }


    ShareSDKHelper shareHelper;

    private String TAG = CollectedCampaignTempletDetailActivity.class.getSimpleName();

    /**
     * Configures the WebView and hooks page progress and the back key. It then appends query
     * parameters to url and loads it.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void initWebView() {
        // Exposes JsInterface to page scripts under the name android. Its methods run on a WebView
        // background thread, not the main thread, which is why long-press work is handed to
        // mHandler.
        mWebView.getSettings().setJavaScriptEnabled(true);
        //与js交互
        mWebView.addJavascriptInterface(new JsInterface(), "android");


        WebSettings settings = mWebView.getSettings();
        settings.setPluginState(WebSettings.PluginState.ON);//设置插件支持  已弃用      
        settings.setDisplayZoomControls(false);// 隐藏内置缩放条
        mWebView.setWebChromeClient(new WebChromeClient());
        settings.setDomStorageEnabled(true);
        mWebView.setHorizontalScrollBarEnabled(false);//不能水平滚动    
        mWebView.setVerticalScrollBarEnabled(false);//不能竖直滚动    
        // Fixes text zoom at 100 percent so page text is not scaled with other font settings.
        settings.setTextZoom(100);
        settings.setSupportZoom(false);//不支持缩放    
        settings.setBuiltInZoomControls(true);//显示缩放工具
        settings.setUseWideViewPort(true);

        // Compatibility mode lets a secure page load some insecure resources, such as images,
        // instead of blocking all of them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);// 使用当前WebView处理跳转
                return true;// true表示此事件在此处被处理，不需要再广播
            }
        });
        // Returning false lets the WebView load every link itself. This keeps navigation inside
        // this screen and inside its back history.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, final WebResourceRequest request) {
                return false;
            }

            @Override
            public void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
                // The isFinishing guards stop callbacks that arrive while the activity is closing
                // from touching the progress bar or page.
                if (!isFinishing()) {
                    if (pb != null) {
                        pb.setVisibility(View.VISIBLE);
                    }
                    super.onPageStarted(view, url, favicon);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (!isFinishing()) {
                    // For templet flag 01 and non-normal users, a script is injected that defines
                    // and calls showOriginal. showOriginal makes the first element with class
                    // mainer-article-preview-source visible. It runs here, once the page has
                    // loaded, so the element can be found.
                    if (TextUtils.equals(dataBean.getNtempletflg(), "01") && !UserRepository.getInstance().isNormal()) {
                        String js = "function showOriginal(){var box= document.getElementsByClassName('mainer-article-preview-source')[0];box.style.display='block';}";
                        mWebView.loadUrl("javascript:" + js);
                        mWebView.loadUrl("javascript:showOriginal()");
                    }
                    if (pb != null) {
                        pb.setVisibility(View.GONE);
                    }
                    super.onPageFinished(view, url);
                }
            }

            @Override
            public void onReceivedError(final WebView view, final WebResourceRequest request, final WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedHttpError(final WebView view, final WebResourceRequest request, final WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(final WebView view, final int newProgress) {
                if (!isFinishing()) {
                    if (pb != null) {
                        // Progress from 0 to 100 fills the bar. The bar is shown in onPageStarted
                        // and hidden in onPageFinished.
                        pb.setProgress(newProgress);
                    }
                    super.onProgressChanged(view, newProgress);
                }
            }
        });

        mWebView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // A back key press first steps back through the web history. Only when no history
                // is left does the key fall through to the activity, whose onBackPressed applies
                // the same rule.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {//表示按返回键
                        if (mWebView.canGoBack()) {
                            mWebView.goBack();//后退
                            return true;//已处理
                        }
                    }
                }
                return false;
            }
        });
        // Adds the openWhere and type parameters, using ? or & depending on whether a query
        // already exists. For example, page.html becomes page.html?openWhere=02&type=01, and
        // page.html?id=5 becomes page.html?id=5&openWhere=02&type=01. An empty url stays empty.
        if (!TextUtils.isEmpty(url)) {
            url = url + (url.contains("?") ? "&" : "?") + "openWhere=02&type=01";
        }

        // These intro pages get an extra information2 flag. It is joined with & because the step
        // above already gave any non-empty url a query.
        if (url.contains("html/sys/studyAppIntro.html")
                || url.contains("html/sys/studyparentLoginIntro.html")
                || url.contains("jsp/webh5/studyAppParentFunctionIntro.jsp")
                || url.contains("html/sys/studyJoinus.html")
                ) {
            url = url + "&information2=02";
        }

        // The parent login intro page is also told the role: admin=00 for normal users, admin=01
        // for everyone else.
        if (url.contains("html/sys/studyparentLoginIntro.html")) {
            if (UserRepository.getInstance().isNormal()) {
                url = url + "&admin=00";
            } else {
                url = url + "&admin=01";
            }
        }
        Debug.log(TAG, "url:" + url);
        mWebView.loadUrl(url);


    }

    @Override
    public void onBackPressed() {
        // The header back arrow and the system back button both come here. Web history is consumed
        // before the screen closes.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Handles the header and bottom bar taps bound by ButterKnife, dispatching on the view id.
     */
    @OnClick({R.id.iv_finish, R.id.iv_more, R.id.tv_registration, R.id.rl_comment, R.id.rl_campaign_consult, R.id.rl_show_campaign_survey})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                onBackPressed();
                break;
            case R.id.iv_more:
                // A new dialog is built on each tap. collectFlg 00 selects the un-collect array,
                // and any other value, including null, selects the collected array. Item taps go
                // to onClick.
                mMoreOptionsDialog = new DropUpListDialog(this, R.style.transdialog);
                if (TextUtils.equals("00", collectFlg)) {
                    mMoreOptionsDialog.addViews(Arrays.asList(moreOptionsNormalUnCollect));

                } else {
                    mMoreOptionsDialog.addViews(Arrays.asList(moreOptionsNormalCollected));
                }
                mMoreOptionsDialog.setTvTitle("更多操作");
                mMoreOptionsDialog.setDialogItemClickListener(this);
                mMoreOptionsDialog.show();
                break;
            // Admins of the campaign's own org cannot sign up. Everyone else opens
            // SignUpCampaignActivity with an InformationBean.DataBean built from the price,
            // payment method, fid as nid, and org id. The result comes back to onActivityResult.
            case R.id.tv_registration:
                //判断权限
                if (!UserRepository.getInstance().isNormal() && TextUtils.equals(curOrgId, dataBean.getOrgid())) {
                    ToastUtil.loadFialTip(this, "机构管理员身份下不支持此操作");
                } else {
                    if (dataBean instanceof InfoShareBean.DataBean) {
                        Intent intent = new Intent(this, SignUpCampaignActivity.class);
                        InformationBean.DataBean data = new InformationBean.DataBean();
                        if (!StringUtils.isEmptyString(dataBean.getMoney())) {
                            // Money is held as text and parsed to a double here. A non-numeric
                            // value throws NumberFormatException.
                            data.setMoney(Double.parseDouble(dataBean.getMoney()));
                        }

                        if (!StringUtils.isEmptyString(dataBean.getPaymethod())) {
                            data.setPaymethod(dataBean.getPaymethod());
                        }
                        data.setNid(dataBean.getFid());
                        data.setOrgid(dataBean.getOrgid());
                        intent.putExtra("sign_up_data", data);
                        startActivityForResult(intent, REQUEST_CODE_SIGN_UP);
                    }
                }

                break;
            // Opens CommentActivity for this fid with newstype 02, the publisher uid and the org
            // id. The guard here blocks non-normal users whose org differs from the campaign's.
            case R.id.rl_comment:
                //判断权限
                if (!UserRepository.getInstance().isNormal() && !TextUtils.equals(curOrgId, dataBean.getOrgid())) {
                    ToastUtil.loadFialTip(this, "机构管理员身份下不支持此操作");

                } else {
                    Intent intent = new Intent(this, CommentActivity.class);
                    intent.putExtra("newid", dataBean.getFid());
                    intent.putExtra("newstype", "02");
                    intent.putExtra("touid", dataBean.getUid());
                    intent.putExtra("orgid", dataBean.getOrgid());
                    startActivity(intent);
                }

                break;
            case R.id.rl_campaign_consult:
                // Without CALL_PHONE permission, this click only requests it with request code 1
                // and returns, before the role check runs.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                    return;
                }

                //判断权限
                if (!UserRepository.getInstance().isNormal() && TextUtils.equals(curOrgId, dataBean.getOrgid())) {
                    ToastUtil.loadFialTip(this, "机构管理员身份下不支持此操作");
                } else {
                    if (dataBean instanceof InfoShareBean.DataBean) {
                        String ncphone = dataBean.getNctphoe();
                        if (ncphone != null) {
                            Uri uri;
                            // Several numbers are separated by semicolons, and only the first one
                            // is used, e.g. a;b calls a.
                            if (ncphone.contains(";")) {//有多个电话的时候，使用第一个电话呼叫
                                String[] strings = ncphone.split(";");
                                uri = Uri.parse("tel:" + strings[0]);
                            } else {
                                uri = Uri.parse("tel:" + ncphone);
                            }
                            TelephonyManager telMag = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                            Intent intent;
                            // getPhoneCount exists only from API 23, so the version check comes
                            // first. Below API 23, or with at most one SIM slot, ACTION_CALL
                            // places the call directly. On multi-SIM devices, ACTION_DIAL opens
                            // the dialer so the user can pick a SIM.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || telMag.getPhoneCount() <= 1) {
                                intent = new Intent(Intent.ACTION_CALL, uri);
                            } else {
                                intent = new Intent(Intent.ACTION_DIAL, uri);
                            }
                            // The call record is sent right after the call intent starts, and only
                            // when a number is present.
                            startActivity(intent);

                            // 记录拨打记录
                            collectCallRecod(dataBean.getFid());
                        }
                    }
                }

                break;
            case R.id.rl_show_campaign_survey:
                // Opens the survey statistics with the signed count, campaign fid and title. The
                // button is visible only to admins of the campaign's org.
                Intent intent = new Intent(this, CampaignSurveyActivity.class);
                intent.putExtra("sign_up_count", dataBean.getNactivitynum());
                intent.putExtra("cam_nid", dataBean.getFid());
                intent.putExtra("cam_title", dataBean.getNtitle());
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * 统计拨打电话记录
     *
     * @param infoId
     */
    private void collectCallRecod(String infoId) {
        // Empty ids are skipped. Otherwise OnceRequestBiz sends the call record for this campaign.
        if (!TextUtils.isEmpty(infoId)) {
            collectInfoBiz.callRecord(infoId);
        }
    }

    private int praiseCount = 0;


    int position;
    private InfoShareBean.DataBean dataBean;
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.lt_net_error)
    LinearLayout ltNetError;

    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.rl_show_campaign_survey)
    RelativeLayout mRlShowCamSurvey;
    @BindView(R.id.ll_last_edit)
    LinearLayout mLlLastEdit;

    /**
     * Parsed from nbscisettings in initData. It stays null when that setting is empty.
     */
    private CampaignBasicInfoBean basicInfoBean;
    /**
     * Empty until initData reads the user's org id. It is compared with dataBean's orgid to detect
     * admins of this campaign's org.
     */
    private String curOrgId = "";


    /**
     * Fills the ShareSDK bean with text, image, title and URL from dataBean. It then hands the
     * bean to campaignShare together with the campaign org id.
     */
    private void doShare() {
        //判断是否有授权权限
        if (TextUtils.equals("01", dataBean.getShowpeople())) {
            // showpeople values 01 and 02 both stop sharing with a toast. Any other value,
            // including null, continues.
            ToastUtil.toastCenter(this, "该活动仅内部可见，不可分享到第三方！");
            return;
        }
        if (TextUtils.equals("02", dataBean.getShowpeople())) {
            ToastUtil.toastCenter(this, "该活动仅员工可见，不可分享到第三方！");
            return;
        }


        String orgId = "";
        // The text falls back to this fixed default when no candidate below is non-empty.
        String contentText = "点击查看详情";
        ShareSDKHelper.ShareBean bean = shareHelper.getBean();
        if (dataBean instanceof InfoShareBean.DataBean) {
            // Templet 00 prefers ncourseintro, then the first non-empty caption in the
            // ncoursepicdescribes JSON array. For example, an array holding an empty string and
            // then Day one gives Day one.
            if (TextUtils.equals("00", dataBean.getNtempletflg())) {
                if (!StringUtils.isEmptyString(dataBean.getNcourseintro())) {
                    contentText = dataBean.getNcourseintro();
                } else if (!StringUtils.isEmptyString(dataBean.getNcoursepicdescribes())) {
                    List<String> nListPicDescribe = new Gson().fromJson(dataBean.getNcoursepicdescribes(), new TypeToken<List<String>>() {
                    }.getType());
                    if (nListPicDescribe != null && nListPicDescribe.size() > 0) {
                        for (int i = 0; i < nListPicDescribe.size(); i++) {
                            if (!StringUtils.isEmptyString(nListPicDescribe.get(i))) {
                                contentText = nListPicDescribe.get(i);
                                break;
                            }
                        }
                    }
                }

            } else {
                // Other templets use the summary when anything is left after removing zero-width
                // spaces and HTML tags. Otherwise they use the first non-empty caption in the
                // npicdescribe JSON array.
                if (!StringUtils.isEmptyString(StringUtils.delHTMLTag(dataBean.getNsummary().replace("\u200B", "")))) {
                    contentText = StringUtils.delHTMLTag(dataBean.getNsummary());
                } else if (!StringUtils.isEmptyString(dataBean.getNpicdescribe())) {
                    List<String> nListPicDescribe = new Gson().fromJson(dataBean.getNpicdescribe(), new TypeToken<List<String>>() {
                    }.getType());

                    if (nListPicDescribe != null && nListPicDescribe.size() > 0) {
                        for (int i = 0; i < nListPicDescribe.size(); i++) {
                            if (!StringUtils.isEmptyString(nListPicDescribe.get(i))) {
                                contentText = nListPicDescribe.get(i);
                                break;
                            }
                        }
                    }
                }

            }
            bean.setContentText(contentText);
            String nsmallphotourl = dataBean.getNcontentpicsurl();
            String nsmallphoto = dataBean.getNcontentpicurl();
            String nlogo = dataBean.getNlogo();
            String ncoursepicurls = dataBean.getNcoursepicurls();
            List<String> lists = new ArrayList<>();
            // Malformed JSON in ncoursepicurls leaves lists as the empty list. Gson returns null
            // for a null string, which the null check below covers.
            try {
                lists = new Gson().fromJson(ncoursepicurls, new TypeToken<List<String>>() {
                }.getType());
            } catch (JsonSyntaxException e) {

            }

            String showImg = "";
            // Image priority is the first comma-separated item of ncontentpicsurl, then of
            // ncontentpicurl, then the first course picture, then the logo, then the fixed
            // default. For example, a.jpg,b.jpg gives a.jpg.
            if (!StringUtils.isEmptyString(nsmallphotourl)) {
                showImg = nsmallphotourl.split(",")[0];
            } else if (!StringUtils.isEmptyString(nsmallphoto)) {
                showImg = nsmallphoto.split(",")[0];
            } else if (lists != null && lists.size() > 0) {
                showImg = lists.get(0);
            } else if (!StringUtils.isEmptyString(nlogo)) {
                showImg = nlogo;
            } else {  //若都为空则使用默认图片
                showImg = "http://static.vendor.example/matter/logo.jpg";
            }
            bean.setImageUrl(showImg);
            bean.setTitle(dataBean.getNtitle());


            String url = "";
            // URL priority is nshareurl, then nurl, then linkurl. A found URL gets the
            // tradplattype parameter appended with a question mark. An empty result stays empty.
            if (!StringUtils.isEmptyString(dataBean.getNshareurl())) {
                url = dataBean.getNshareurl();
            } else if (!StringUtils.isEmptyString(dataBean.getNurl())) {
                url = dataBean.getNurl();
            } else if (!StringUtils.isEmptyString(dataBean.getLinkurl())) {
                url = dataBean.getLinkurl();
            }
            if (!StringUtils.isEmptyString(url)) {
                url = url + "?tradplattype=yqx";
            }

            bean.setUrl(url);
            bean.setTitleUrl(url);
            bean.setSiteUrl(url);

            // The org id is only set on this path. campaignShare receives it alongside the bean.
            orgId = dataBean.getOrgid();
        }

        shareHelper.campaignShare(this, bean, orgId);
    }


    /**
     * Methods called by page scripts through the name android. Each takes an image or org value
     * plus an extra string that these methods do not read.
     */
    public class JsInterface {
        @JavascriptInterface
        public void onImageClick(final String imgUrl, final String jsExtra) {
            // The browser gets a one-item list holding the tapped image and opens at index 0.
            ArrayList<String> arrayList = new ArrayList<>(1);
            arrayList.add(imgUrl);
            Intent intent = new Intent(CollectedCampaignTempletDetailActivity.this, PhotoBrowserActivity.class);
            intent.putExtra("position",
                    0);
            intent.putStringArrayListExtra("list", arrayList);
            startActivity(intent);
        }

        @JavascriptInterface
        public void onImageLongClick(final String imgUrl, final String jsExtra) {
            // This runs on the WebView's script thread, so the URL is posted to mHandler as what
            // 0. The handler then loads the image from the main thread.
            Message message = new Message();
            message.obj = imgUrl;
            message.what = 0;
            mHandler.sendMessage(message);
        }

        @JavascriptInterface
        public void goToOrgMainPage(final String orgId, final String jsExtra) {
            // Opens the org page for dataBean's orgid. The orgId argument passed by the page is
            // not used.
            new OrgMainPageBiz(CollectedCampaignTempletDetailActivity.this).go2OrgMainPage(dataBean.getOrgid(), "", "");
        }
    }

    /**
     * Created during field setup on the main thread, so it handles messages on the main looper.
     */
    private MyHandler mHandler = new MyHandler(this);
    /**
     * Text of the last decoded QR code. It is set only when decoding returns a non-empty result,
     * and it is read by the QR item in onClick.
     */
    private String decodeResult;
    /**
     * Image URL of the last long press, kept for the save item in onClick.
     */
    private String longPressImageUrl;
    /**
     * Save type passed to DownloadFilePresenter.downloadFile.
     */
    private String saveType = "00";

    /**
     * Drops messages when its weak reference no longer yields the activity. Only what 0 does any
     * work.
     */
    private class MyHandler extends Handler {

        private final WeakReference<CollectedCampaignTempletDetailActivity> mActivity;


        private MyHandler(CollectedCampaignTempletDetailActivity activity) {
            mActivity = new WeakReference<CollectedCampaignTempletDetailActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            CollectedCampaignTempletDetailActivity activity = mActivity.get();
            if (activity != null) {
                switch (msg.what) {
                    case 0:
                        //判断是否为二维码图片，是二维码图片识别二维码，不是则弹框提示保存图片
                        loadImageToBitmap((String) msg.obj);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Stores the URL for a later save, then loads it with Glide as a bitmap. The bitmap is decoded
     * on AsyncTask's thread pool, so decoding runs off the main thread and does not queue behind
     * other serial tasks.
     */
    private void loadImageToBitmap(String url) {
        longPressImageUrl = url;
        Glide.with(this).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                //在子线程中解析二维码
                decodeCodeTask = new DecodeCodeTask(CollectedCampaignTempletDetailActivity.this, resource);
                decodeCodeTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });
    }

    /**
     * Decodes a QR code from the loaded bitmap in the background, then shows the image action
     * dialog on completion.
     */
    private class DecodeCodeTask extends WeakAsyncTask<Void, Void, String, CollectedCampaignTempletDetailActivity> {
        private Bitmap bitmap;

        public DecodeCodeTask(CollectedCampaignTempletDetailActivity activity, Bitmap bitmap) {
            super(activity);
            this.bitmap = bitmap;
        }

        @Override
        protected String runInBackground(CollectedCampaignTempletDetailActivity activity, Void... params) {
            return QRCodeDecoder.syncDecodeQRCode(bitmap);
        }

        @Override
        protected void onTargetPostExecute(CollectedCampaignTempletDetailActivity activity, String s) {
            // Save image is always offered. The QR item is added, and decodeResult updated, only
            // when the result is non-empty.
            if (!activity.isFinishing()) {
                super.onTargetPostExecute(activity, s);
                List<String> list = new ArrayList<>();
                list.add("保存图片");
                mDecodeDialog = new DropUpListDialog(CollectedCampaignTempletDetailActivity.this, R.style.transdialog);
                if (!StringUtils.isEmptyString(s)) {
                    decodeResult = s;
                    list.add("识别图中二维码");
                }
                mDecodeDialog.addViews(list);
                mDecodeDialog.setTvTitle("更多操作");
                mDecodeDialog.setDialogItemClickListener(CollectedCampaignTempletDetailActivity.this);
                mDecodeDialog.show();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels a pending decode, then removes and destroys the WebView. Views are unbound last.
        super.onDestroy();
        if (decodeCodeTask != null) {
            decodeCodeTask.cancel(true);
        }
        if (mWebView != null) {
            mWebView.removeAllViews();
            mWebView.destroy();
        }
        unbinder.unbind();
    }

    @Override
    public void onClick(int position, String text) {
        switch (text) {
            case "收藏":
            case "取消收藏":
                // Sends the current collectFlg. collectSuccess flips it after the presenter
                // reports success.
                presenter.collect(mIvMore, UserRepository.getInstance().getAuthId(), dataBean.getFid(), dataBean.getUid(), "02", collectFlg);
                break;
            case "识别图中二维码":
                // Text containing http opens in CommonH5Activity, except the org detail page
                // address, which opens the campaign org's page instead. Any other text is shown in
                // a toast.
                if (decodeResult.contains("http")) {
                    if (decodeResult.contains("http://www.vendor.example/jsp/webh5/app_mapOrgDetails.jsp?")) {
                        new OrgMainPageBiz(this).go2OrgMainPage(dataBean.getOrgid(), "", "");
                    } else {
                        Intent intent = new Intent(CollectedCampaignTempletDetailActivity.this, CommonH5Activity.class);
                        intent.putExtra("common_title", "识别二维码");
                        intent.putExtra("common_load_url", decodeResult);
                        intent.putExtra("need_share", "01");
                        startActivity(intent);
                    }
                } else {
                    ToastUtil.toastCenter(CollectedCampaignTempletDetailActivity.this, "解析结果：" + decodeResult);
                }
                if (!isFinishing()) {
                    if (mDecodeDialog != null) {
                        mDecodeDialog.dismiss();
                    }
                }
                break;
            case "保存图片":
                // Progress, success and failure come back to this activity's DownloadFileContact
                // callbacks.
                DownloadFilePresenter downloadFilePresenter = new DownloadFilePresenter(this, this, (Application) MyApplication.getContext());
                downloadFilePresenter.downloadFile(longPressImageUrl, saveType);
                break;
            case "举报":
                Intent reportIntent = new Intent(this, ReportActivity.class);
                reportIntent.putExtra("type", "02");
                reportIntent.putExtra("id", dataBean.getFid());
                startActivity(reportIntent);
                break;
            case "分享":                //    分享
                doShare();
                break;
            case "活动二维码":
                Intent gotoCampaignPoster = new Intent(this, CampaignPosterActivity.class);
                CampaignPosterBean campaignPosterBean = new CampaignPosterBean();
                // The poster gets the share URL, org logo and name, title, creation time as start,
                // end time, address and phone.
                campaignPosterBean.setShareUrl(dataBean.getNshareurl());
                campaignPosterBean.setOrgLogo(dataBean.getNlogo());
                campaignPosterBean.setOrgName(dataBean.getNoname());
                campaignPosterBean.setTitle(dataBean.getNtitle());
                campaignPosterBean.setBeginTime(dataBean.getCreatetime());
                campaignPosterBean.setEndTime(dataBean.getNendtime());
                campaignPosterBean.setAddress(dataBean.getNaddress());
                campaignPosterBean.setPhone(dataBean.getNctphoe());
                gotoCampaignPoster.putExtra("arg_cam_poster_data_bean", campaignPosterBean);
                startActivity(gotoCampaignPoster);
                break;
            case "再次编辑": {
                Intent reEditIntent;
                // Templet 00 opens the campaign editor, and every other flag opens the news
                // editor. Both receive the whole dataBean.
                if (TextUtils.equals("00", dataBean.getNtempletflg())) {
                    reEditIntent = new Intent(this, ReEditCampaignActivity.class);
                } else {
                    reEditIntent = new Intent(this, ReEditNewsActivity.class);
                }
                reEditIntent.putExtra("arg_reedit_campaign_data_bean", dataBean);
                startActivity(reEditIntent);
                break;
            }
            default:
                break;
        }
        // Runs for every item, so the more dialog closes whichever menu the item came from.
        if (!isFinishing()) {
            if (mMoreOptionsDialog != null) {
                mMoreOptionsDialog.dismiss();
            }
        }
    }


    /**
     * Posts UpdateShopCollectionEvent, then flips collectFlg from 00 to 01 or from 01 to 00 and
     * posts CollectEvent with the list position. Any other flag value changes nothing further.
     */
    @Override
    public void collectSuccess() {
        //更新活动收藏
        EventBus.getDefault().post(new UpdateShopCollectionEvent());
        //更新下方收藏布局的状态
        if ("00".equals(collectFlg)) {
            collectFlg = "01";
            ToastUtil.toastCenter(CollectedCampaignTempletDetailActivity.this, "已收藏");
            EventBus.getDefault().post(new CollectEvent(position, true, "02"));
        } else if ("01".equals(collectFlg)) {
            collectFlg = "00";
            ToastUtil.toastCenter(CollectedCampaignTempletDetailActivity.this, "取消收藏");
            EventBus.getDefault().post(new CollectEvent(position, false, "02"));
        }

    }

    @Override
    public void collectFail(String msg) {
        ToastUtil.toastCenter(CollectedCampaignTempletDetailActivity.this, msg);
    }


    /**
     * A comment count event replaces the shown question count. A re-edit event closes this screen.
     */
    @Subscribe
    public void refresh(BaseEvent event) {
        if (event instanceof UpdateInfoComNumEvent) {//刷新评论数
            mTvCommentNum.setText("问 · " + ((UpdateInfoComNumEvent) event).getNum());
        }

        if (event instanceof ReEditNewsCampaignEvent) {
            finish();
        }
    }


    /**
     * Created on the first show request and then reused for later show and hide calls.
     */
    private KProgressHUD mProgressHUD;


    /**
     * 加载弹窗
     *
     * @param show
     */
    @Override
    public void showPbLoading(boolean show) {
        // Closes the image dialog first. The HUD is created only when show is true, so a hide
        // before any show does nothing.
        if (!isFinishing()) {
            if (mDecodeDialog != null && mDecodeDialog.isShowing()) {
                mDecodeDialog.dismiss();
            }
            if (mProgressHUD == null) {
                if (show) {
                    mProgressHUD = KProgressHUD.create(this);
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
    }

    @Override
    public void update(long bytesRead, long contentLength) {
        if (!isFinishing()) {
            // Only logs download progress. No view is updated.
            Debug.log(TAG, "total:" + bytesRead + ", loaded:" + contentLength);
        }
    }

    @Override
    public void downloadSuccess() {
        if (!isFinishing()) {
            ToastUtil.toastCenter(CollectedCampaignTempletDetailActivity.this, "保存成功");
        }
    }

    @Override
    public void downloadFail(String error) {
        if (!isFinishing()) {
            // Failure also closes the image dialog in case it is still showing, then logs the
            // error and asks the user to retry.
            if (mDecodeDialog != null && mDecodeDialog.isShowing()) {
                mDecodeDialog.dismiss();
            }
            Debug.log(TAG, "downloadFail:" + error);
            ToastUtil.toastCenter(CollectedCampaignTempletDetailActivity.this, "保存失败，请重试！");
        }
    }

}
