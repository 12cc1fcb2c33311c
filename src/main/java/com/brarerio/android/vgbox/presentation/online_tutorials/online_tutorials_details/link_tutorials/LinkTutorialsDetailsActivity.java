/*
 * Shows a tutorial that is a web link: the page loads in a WebView while the activity fetches the
 * tutorial's details and its comment list. It acts as the view for two presenters. One handles
 * praise, collect and delete of the tutorial itself; the other handles details, comments, comment
 * praise and comment deletion. Results come back through the contract callbacks, which update the
 * shared detail bean (dataBean) and the comment list, then redraw the bottom bar and comment
 * section. Several actions toggle the selected state before the server answers, and the success or
 * failure callback then confirms or restores it from dataBean.
 */
package com.brarerio.android.vgbox.presentation.online_tutorials.online_tutorials_details.link_tutorials;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.OnlineTutorialsBean;
import com.brarerio.android.vgbox.bean.TutorialsCommentModel;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.matisse.Matisse;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.news.NewsShareDialog;
import com.brarerio.android.vgbox.presentation.online_tutorials.online_tutorials_details.OnlineTutorialsDetailsContract;
import com.brarerio.android.vgbox.presentation.online_tutorials.online_tutorials_details.OnlineTutorialsDetailsPresenter;
import com.brarerio.android.vgbox.presentation.online_tutorials.online_tutorials_details.OnlineTutorialsPresenterImpl;
import com.brarerio.android.vgbox.presentation.online_tutorials.online_tutorials_details.comment_dialog.TextCommentDialog;
import com.brarerio.android.vgbox.presentation.online_tutorials.online_tutorials_details.comment_dialog.TutorialsCommentDialog;
import com.brarerio.android.vgbox.presentation.online_tutorials.online_tutorials_details.graphic_tutorials.TutorialsCommentAdapter;
import com.brarerio.android.vgbox.presentation.online_tutorials.online_tutorials_details.graphic_tutorials.comment_details.TutorialsCommentDetailsActivity;
import com.brarerio.android.vgbox.presentation.online_tutorials.publish_graphic_tutorials.bean.ImageVideoJsonItem;
import com.brarerio.android.vgbox.shareapi.ShareBean;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.KeyBoardUtils;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DialogMultiSelect;
import com.brarerio.android.vgbox.widget.FootviewDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements two view contracts, so one instance is passed to both presenters, and each presenter
 * calls back only the methods of its own contract.
 */
public class LinkTutorialsDetailsActivity extends BaseActivity implements OnlineTutorialsDetailsContract.GraphicView, OnlineTutorialsDetailsContract.OnlineTutorialsView {


    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_more)
    ImageView mIvMore;
    @BindView(R.id.web_view)
    WebView mWebView;

    @BindView(R.id.tv_all_comment)
    TextView mTvAllComment;
    @BindView(R.id.rv_comment)
    RecyclerView mRvComment;

    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;
    @BindView(R.id.rl_zan)
    RelativeLayout mRlZan;
    @BindView(R.id.rl_comment)
    RelativeLayout mRlComment;
    @BindView(R.id.rl_collect)
    RelativeLayout mRlCollect;
    @BindView(R.id.rl_share)
    RelativeLayout mRlShare;
    @BindView(R.id.tv_zannum)
    TextView mTvZannum;
    @BindView(R.id.tv_comment_num)
    TextView mTvCommentNum;

    @BindView(R.id.fl_comment)
    FrameLayout mFlComment;
    @BindView(R.id.ll_comment)
    LinearLayout mLlComment;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView mNestedScrollView;

    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;
    @BindView(R.id.tv_comment)
    TextView mTvComment;

    /**
     * One HUD is shared by every request. Callers set its label just before a presenter call, and
     * showLoading, setDataStatus and showDeleteDialog show or dismiss it.
     */
    private KProgressHUD mHud;
    /**
     * Filled in through setPresenter during initData. It is used only for the tutorial-level
     * praise, collect and delete actions.
     */
    private OnlineTutorialsDetailsContract.OnlineTutorialsPresenter mOnlineTutorialsPresenter;

    private String mLinkUrl;//链接
    private String mLinkTitle;//标题

    private NewsShareDialog newsShareDialog;
    private TutorialsCommentDialog mCommentDialog;
    private String glid;
    /**
     * Stays null until onSuccess delivers the details. The click handlers check it for null, but
     * setStatusView reads it without a check, so only call setStatusView after data has arrived.
     */
    private OnlineTutorialsBean.GraphicTutorialsDetailsBean.PostInfoBean dataBean;
    private DialogMultiSelect dialogMultiSelect;

    private TutorialsCommentAdapter mCommentAdapter;
    /**
     * The adapter holds this same list object. Change it in place with clear and addAll; assigning
     * a new list would leave the adapter showing stale rows.
     */
    List<TutorialsCommentModel.ListBean> commentList;
    /**
     * Drives the tutorial details, comment list, comment posting, comment praise and comment
     * deletion.
     */
    private OnlineTutorialsDetailsContract.Presenter presenter;

    /**
     * Intent extra keys the caller uses to pass the page address and title. The tutorial id
     * travels under the literal key "glid".
     */
    public static final String LINK_URL = "link_url";
    public static final String LINK_TITLE = "link_title";
    private TextCommentDialog mTextCommentDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters. Views must be bound before getIntentData writes the title. The
        // WebView must be configured before loadUrl so the clients catch the first load. The
        // adapter created in initView must exist before initListener attaches its listeners.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_link_tutorials_details);
        unbinder = ButterKnife.bind(this);
        getIntentData();
        initData();
        initView();
        initWebView();
        mWebView.loadUrl(mLinkUrl);
        initListener();
        requestData();
    }




    private void getIntentData() {
        // Each extra is null when it is missing. A missing glid still flows into every presenter
        // request.
        glid = getIntent().getStringExtra("glid");
        mLinkUrl = getIntent().getStringExtra(LINK_URL);
        mLinkTitle = getIntent().getStringExtra(LINK_TITLE);
        mTvTitle.setText(mLinkTitle);
    }



    private void initData() {
        presenter = new OnlineTutorialsDetailsPresenter(this);
        // The HUD is created here, before any request starts, because every callback that shows or
        // dismisses it assumes it exists.
        mHud = HUDUtils.create(this);
        // the presenter hands itself back through setPresenter
        new OnlineTutorialsPresenterImpl(this);
        ((OnlineTutorialsDetailsPresenter)presenter).setView(this);


    }


    private void initView() {
        // First guess at the more button's visibility, from the manager role alone. onSuccess
        // refines it once the creator and org of the tutorial are known.
        mIvMore.setVisibility(UserRepository.getInstance().isOrgManager() ? View.VISIBLE : View.INVISIBLE);
        commentList = new ArrayList<>();
        mCommentAdapter = new TutorialsCommentAdapter(LinkTutorialsDetailsActivity.this, commentList);

        mRvComment.setLayoutManager(new LinearLayoutManager(this));
        mRvComment.setAdapter(mCommentAdapter);
        //底部空view
        mRvComment.addItemDecoration(new FootviewDecoration(20));
    }

    private void initWebView() {
        WebSettings webSettings = mWebView.getSettings();
        // Wide viewport together with overview mode makes desktop-width pages start zoomed out to
        // fit the screen width.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSaveFormData(false);
        webSettings.setBuiltInZoomControls(true);
        // 不保存密码
        webSettings.setSavePassword(false);
        webSettings.setSupportZoom(false);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setDisplayZoomControls(false);
        webSettings.setDomStorageEnabled(true);
        // 开启缓存功能
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // Caps the application cache at 8 * 1024 * 1024 = 8,388,608 bytes, stored in the app's
        // private cache directory.
        webSettings.setAppCacheMaxSize(8 * 1024 * 1024);
        webSettings.setAppCachePath(this.getApplicationContext().getCacheDir().getAbsolutePath());
        webSettings.setAllowFileAccess(false);
        webSettings.setAppCacheEnabled(true);
        mWebView.setWebChromeClient(new WebChromeClient());
        // 是否显示水平 scrollbar
        mWebView.setHorizontalScrollBarEnabled(false);
        // 是否显示垂直 scrollbar
        mWebView.setVerticalScrollBarEnabled(false);
        // 页面上字体缩放的百分比设置
        webSettings.setTextZoom(100);

        // setMixedContentMode exists only from API 21, so older devices keep the WebView's own
        // default for mixed http and https content.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        }

        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                // Page callbacks can arrive after the activity starts finishing; returning early
                // keeps them from touching views that are going away.
                if (LinkTutorialsDetailsActivity.this.isFinishing())
                    return;
                mLlRefresh.setVisibility(View.GONE);
                super.onPageFinished(view, url);
                // The comment section is shown one second after the page finishes loading. The
                // runnable checks mLlComment for null because it runs later, possibly after the
                // views have been released.
                mLlComment.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mLlComment != null)
                            mLlComment.setVisibility(View.VISIBLE);
                    }
                }, 1000);

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (LinkTutorialsDetailsActivity.this.isFinishing())
                    return;
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request,
                                        WebResourceError error) {

                // Load and HTTP errors are only logged; the WebView still shows whatever the
                // default handling produces.
                Debug.log(TAG, "onReceivedError：" + error.toString());

                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request,
                                            WebResourceResponse errorResponse) {

                Debug.log(TAG, "onReceivedHttpError：" + errorResponse.toString());

                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                Debug.log(TAG, "onReceivedSslError：" + error.toString());
                // Cancelling makes the WebView abandon any resource with a certificate error
                // instead of loading it.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning false keeps every link inside this WebView. This overload is used on
                // API 24 and above; older devices use the string overload below, which defers to
                // the default.
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                Debug.log(TAG, "message：" + message);
                if (message != null) {
                    if ("01".equals(message)) {
                        view.setVisibility(View.VISIBLE);
                        Debug.log(TAG, "title：" + view.getTitle());
                    } else if (("02").equals(message)) {
                        ToastUtil.loadFialTip(LinkTutorialsDetailsActivity.this, "加载失败");
                    } else if ("03".equals(message)) {
                        ToastUtil.loadFialTip(LinkTutorialsDetailsActivity.this, "后台错误");
                    }
                }
                Debug.log("message======", message);
                result.cancel();
                return true;
            }

            @Override
            public Bitmap getDefaultVideoPoster() {
                return super.getDefaultVideoPoster();
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {

                if (LinkTutorialsDetailsActivity.this.isFinishing())
                    return;
                super.onProgressChanged(view, newProgress);
            }
        });

        // While the WebView has focus, Back first steps back through the page history. Once there
        // is no history, returning false lets the activity handle Back normally.
        mWebView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
                        mWebView.goBack();
                        return true;
                    }
                }
                return false;
            }
        });
    }


    private void initListener() {
        mCommentAdapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener<TutorialsCommentModel.ListBean>() {
            @Override
            public void onItemClick(TutorialsCommentModel.ListBean listBean, int position) {
                // Opens the comment's detail screen with RequestCode.COMMENT_LIST, so
                // onActivityResult reloads everything when that screen returns RESULT_OK.
                TutorialsCommentDetailsActivity.start(LinkTutorialsDetailsActivity.this, listBean, getGlid(), RequestCode.COMMENT_LIST);
            }
        });
        mCommentAdapter.setOnItemLongClickListener(new BaseRecyclerviewAdapter.OnItemLongClickListener<TutorialsCommentModel.ListBean>() {
            @Override
            public void onItemLongClick(final TutorialsCommentModel.ListBean bean, int position) {
                // Only the author of a comment gets the delete prompt. A long press on anyone
                // else's comment does nothing.
                if (UserRepository.getInstance().getUid().equals(bean.userUid)) {
                    DialogUtil.showAcceptDialog(LinkTutorialsDetailsActivity.this, "删除评论后，评论下的所有回复都会被删除", "确认", "取消", new DialogUtil.CommonHintCallBack() {
                        @Override
                        public void onRightClick() {
                            mHud.setLabel("正在删除");
                            // The outcome comes back in onDeleteComment, which reloads the details
                            // and comments on success.
                            presenter.deleteComment(bean.commentId);
                        }

                        @Override
                        public void onLeftClick() {

                        }
                    });
                }
            }
        });

        mCommentAdapter.setListener(new TutorialsCommentAdapter.ClickListener() {
            @Override
            public void onClickPraise(int position) {
                // The position indexes commentList and is passed through to
                // onCommentPraiseSuccess, which edits the same row.
                TutorialsCommentModel.ListBean bean = commentList.get(position);
                presenter.doPraise(bean.commentId, bean.praiseStatus, bean.userUid, position);
            }

            @Override
            public void onClickReplay(String commentId, String userUid, String replayName, int position) {
                // A reply to a named user gets a "回复" plus name hint, while an empty name falls
                // back to the generic prompt. Replies always use the text-only dialog.
                showCommentDialog(commentId, userUid, TextUtils.isEmpty(replayName) ? "请输入评论内容" : "回复" + replayName, true);
            }
        });
    }


    @Override
    public void onCollectFailed(String errorMsg) {
        Debug.log(TAG, errorMsg);
        ToastUtil.toastCenter(LinkTutorialsDetailsActivity.this, "收藏失败");
        setStatusView();
    }

    @Override
    public void onCollectSuccess(String postCollectStatus) {
        // The argument is the status before the request, and it is flipped. For example, "00"
        // becomes "01" and shows the collected toast, while anything else becomes "00".
        if (postCollectStatus.equals("00")) {
            dataBean.postCollectStatus = "01";
        } else {
            dataBean.postCollectStatus = "00";
        }
        if (dataBean.postCollectStatus.equals("01")) {
            ToastUtil.toastCenter(this, "收藏成功");
        } else {
            ToastUtil.toastCenter(this, "已取消收藏");
        }
        setStatusView();
    }

    @Override
    public void onCommentFailed(String message) {
        Debug.log(TAG, message);
        ToastUtil.toastCenter(this, "评论失败");
    }

    @Override
    public void onCommentPraiseFailed(String message) {
        ToastUtil.toastCenter(this, "点赞失败");
    }

    @Override
    public void onCommentPraiseSuccess(String praiseStatus, int position) {
        // The status is flipped the same way, and the count moves with it. For example,
        // praiseStatus "00" with praiseCount 3 becomes "01" with 4; "01" with 4 goes back to "00"
        // with 3.
        TutorialsCommentModel.ListBean bean = commentList.get(position);
        int praisCount = bean.praiseCount;
        if (praiseStatus.equals("00")) {
            bean.praiseStatus = "01";
        } else {
            bean.praiseStatus = "00";
        }
        if (bean.praiseStatus.equals("01")) {
            ToastUtil.toastCenter(this, "点赞成功");
            praisCount++;
        } else {
            ToastUtil.toastCenter(this, "已取消赞");
            praisCount--;
        }

        bean.praiseCount = praisCount;
        mCommentAdapter.notifyDataItemChanged(position, position);
    }

    @Override
    public void onCommentSuccess() {
        ToastUtil.toastCenter(this, "评论成功");
        // Both comment dialogs may exist, so whichever is showing is closed. The keyboard is then
        // hidden, and details plus the first comment page are reloaded to pick up the new comment
        // and reply count.
        if (mCommentDialog != null && mCommentDialog.isShowing()) {
            mCommentDialog.dismiss();
        }
        if (mTextCommentDialog != null && mTextCommentDialog.isShowing()) {
            mTextCommentDialog.dismiss();
        }
        KeyBoardUtils.hideInputForce(this);
        requestData();
    }

    @Override
    public void onDeleteComment(boolean success) {
        if (success) {
            // A successful delete reloads everything, because the server removes the comment's
            // replies as well, so local removal would not be enough.
            requestData();
        } else {
            ToastUtil.toastCenter(LinkTutorialsDetailsActivity.this, "删除失败");
        }
    }

    @Override
    public void getListDataSuccess(List<TutorialsCommentModel.ListBean> list, boolean isLoadMore) {
        // A fresh load replaces the rows and a load-more appends them; a null or empty page adds
        // nothing. The heading number is taken from the size of the page just received.
        if (!isLoadMore) {
            commentList.clear();
        }
        if (!CommonUtil.isListEmpty(list)) {
            commentList.addAll(list);
        }
        mCommentAdapter.notifyDataSetChanged();
        if (commentList.size() > 0) {
            mTvAllComment.setText("全部评论·" + list.size());
        } else {
            mTvAllComment.setText("全部评论");
        }
        if (!CommonUtil.isListEmpty(commentList)) {
            mTvEmptyView.setVisibility(View.GONE);
        } else {
            mTvEmptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getListDataFail(String msg) {
        // On failure the rows already loaded stay, and the empty view appears only if there are
        // none.
        ToastUtil.toastCenter(LinkTutorialsDetailsActivity.this, msg);
        if (!CommonUtil.isListEmpty(commentList)) {
            mTvEmptyView.setVisibility(View.GONE);
        } else {
            mTvEmptyView.setVisibility(View.VISIBLE);
        }
    }




    /**
     * Builds share data for the link itself: the title, share URL, title URL and site URL are all
     * the loaded page address, with a fixed "点击查看详情" text and the title shortened by
     * StringUtils.getLongNameString(title, 9, "...").
     */
    private ShareBean getShareBean(OnlineTutorialsBean.GraphicTutorialsDetailsBean.PostInfoBean bean) {
        ShareBean shareBean = new ShareBean();
        String title = bean.title;
        title = StringUtils.getLongNameString(title, 9, "...");
        String content = "点击查看详情";

        String url = mLinkUrl;
        shareBean.setTitle(title);
        shareBean.setContentText(content);
        shareBean.setUrl(url);
        shareBean.setTitleUrl(url);
        shareBean.setSiteUrl(url);
        String imageUrl = null;
        // picjson may hold a JSON array or a single object, told apart by the presence of
        // brackets. For "[{...},{...}]" the first item's picUrl is used; for "{...}" that object's
        // picUrl is used.
        if (bean.picjson.contains("[") && bean.picjson.contains("]")) {
            List<ImageVideoJsonItem> jsonList = new Gson().fromJson(bean.picjson, new TypeToken<List<ImageVideoJsonItem>>() {
            }.getType());
            if (jsonList.size() > 0) {
                imageUrl = jsonList.get(0).picUrl;
            }
        } else {
            ImageVideoJsonItem jsonList = new Gson().fromJson(bean.picjson, new TypeToken<ImageVideoJsonItem>() {
            }.getType());
            if (jsonList != null) {
                imageUrl = jsonList.picUrl;
            }
        }

        // With no usable picture, the current org logo becomes the share image.
        imageUrl = StringUtils.isEmptyString(imageUrl) ? UserRepository.getInstance().getCurrentOLogo() : imageUrl;
        shareBean.setImageUrl(imageUrl);
        shareBean.setType(6);
        return shareBean;
    }

    @Override
    public String getGlid() {
        return glid;
    }


    @Override
    public void onFail(String msg) {
        ToastUtil.toastCenter(LinkTutorialsDetailsActivity.this, msg);
    }

    @Override
    public void onFailDelete(String msg) {
        // setDataStatus dismisses the HUD shown by showDeleteDialog before the message appears.
        setDataStatus();
        ToastUtil.toastCenter(LinkTutorialsDetailsActivity.this, msg);
    }

    @Override
    public boolean isViewFinished() {
        // Lets the presenters skip callbacks once the activity is finishing.
        return isFinishing();
    }

    @Override
    public void onPraiseFailed(String errorMsg) {
        Debug.log(TAG, errorMsg);
        ToastUtil.toastCenter(LinkTutorialsDetailsActivity.this, "点赞失败");
        setStatusView();
    }

    @Override
    public void onPraiseSuccess(String praiseStatus) {
        // The same flip-and-count rule as for comments. For example, praiseStatus "01" with
        // praiseCount 5 becomes "00" with 4, and the bar is redrawn from dataBean.
        int praisCount = dataBean.praiseCount;
        if (praiseStatus.equals("00")) {
            dataBean.praiseStatus = "01";
        } else {
            dataBean.praiseStatus = "00";
        }
        if (dataBean.praiseStatus.equals("01")) {
            ToastUtil.toastCenter(this, "点赞成功");
            praisCount++;
        } else {
            ToastUtil.toastCenter(this, "已取消赞");
            praisCount--;
        }

        dataBean.praiseCount = praisCount;
        setStatusView();
    }

    @Override
    public void onSuccessDelete() {
        setDataStatus();
        ToastUtil.toastCenter(LinkTutorialsDetailsActivity.this, "删除成功");
        // RESULT_OK tells the opener that the tutorial was deleted, so it can refresh before this
        // screen closes.
        setResult(RESULT_OK);
        finish();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // When the user returns from a share target, the share dialog's loading state is cleared.
        if (newsShareDialog != null)
            newsShareDialog.shareOnResumeDismissLoading();
    }

    @Override
    public void onSuccess(OnlineTutorialsBean.GraphicTutorialsDetailsBean.PostInfoBean bean) {

        if (bean != null) {
            // The more button shows only for a manager or the creator, and only when the
            // tutorial's orgid equals the current org. For example, a creator viewing from another
            // org still sees it hidden.
            mIvMore.setVisibility((UserRepository.getInstance().isOrgManager()
                    || TextUtils.equals(UserRepository.getInstance().getUid(), bean.createUid))
                    && TextUtils.equals(bean.orgid, UserRepository.getInstance().getCurrentOId()) ? View.VISIBLE : View.INVISIBLE);
        }


        // dataBean is stored before setViewFromData, which returns early on null. setDataStatus
        // then always hides the refresh bar and HUD.
        this.dataBean = bean;
        setViewFromData();
        setDataStatus();
    }

    private void setViewFromData() {
        if (dataBean == null) return;
        setStatusView();
    }

    private void setStatusView() {
        // "01" means active for both praise and collect. Counts of zero or below show blank text
        // rather than "0".
        mRlZan.setSelected(TextUtils.equals(dataBean.praiseStatus, "01"));
        mRlCollect.setSelected(TextUtils.equals(dataBean.postCollectStatus, "01"));
        int praiseNum = dataBean.praiseCount;
        if (praiseNum > 0) {
            mTvZannum.setText(String.valueOf(praiseNum));
        } else {
            mTvZannum.setText("");
        }

        int commentCount = dataBean.replyCount;
        if (commentCount > 0) {
            mTvCommentNum.setText(String.valueOf(commentCount));
        } else {
            mTvCommentNum.setText("");
        }
    }


    private void setDataStatus() {
        // Called after details load or a delete finishes. It hides the refresh placeholder,
        // dismisses the HUD if showing, and matches the empty view to commentList.
        mLlRefresh.setVisibility(View.GONE);
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
        if (!CommonUtil.isListEmpty(commentList)) {
            mTvEmptyView.setVisibility(View.GONE);
        } else {
            mTvEmptyView.setVisibility(View.VISIBLE);
        }

    }

    private void requestData() {
        // Two independent requests: the details come back through onSuccess and the comments
        // through the list callbacks, in either order.
        presenter.getGraphicTutorials(glid);
        presenter.getCommentList(false);
    }

    @Override
    public void setPresenter(OnlineTutorialsDetailsContract.OnlineTutorialsPresenter presenter) {
        // The presenter registers itself here when it is constructed in initData, so this field is
        // set before any click can use it.
        this.mOnlineTutorialsPresenter = presenter;
    }

    @Override
    public void noMoreData() {

    }

    @Override
    public String getSortType() {
        // A fixed sort code handed to the presenter for the comment query.
        return "02";
    }

    @Override
    public void showLoading(boolean show) {
        if (show) {
            mHud.show();
        } else {
            mHud.dismiss();
        }
    }

    @OnClick({R.id.iv_finish, R.id.iv_more, R.id.tv_comment,
            R.id.rl_zan, R.id.rl_comment, R.id.rl_collect, R.id.rl_share})
    public void onViewClicked(View view) {
        String collStatus;
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.iv_more:
                showMoreDialog();
                break;
            case R.id.rl_zan://点赞
                if (dataBean != null) {
                    // Optimistic toggle: the button flips at once, while the presenter receives
                    // the old status. onPraiseSuccess flips dataBean to match, and onPraiseFailed
                    // redraws the old state.
                    boolean praiseStatus = TextUtils.equals("01", dataBean.praiseStatus);
                    mRlZan.setSelected(!praiseStatus);
                    mOnlineTutorialsPresenter.doPraise(dataBean.glid, dataBean.praiseStatus, dataBean.createUid);
                }
                break;
            case R.id.rl_comment:
                // Scrolls so the comment block's top edge, as measured inside the scroll content,
                // sits at the top of the view.
                mNestedScrollView.smoothScrollTo(0, (int) mLlComment.getY());
                break;

            case R.id.rl_collect://收藏
                if (dataBean != null) {
                    // collStatus is only the new state for the instant redraw; the presenter is
                    // sent the current status, and onCollectSuccess flips it.
                    collStatus = TextUtils.equals(dataBean.postCollectStatus, "01") ? "00" : "01";
                    mRlCollect.setSelected(TextUtils.equals("01", collStatus));
                    mHud.setLabel("正在加载");
                    mOnlineTutorialsPresenter.doCollect(dataBean.glid, dataBean.postCollectStatus);
                }
                break;
            case R.id.rl_share:
                if (dataBean != null) {
                    // Each tap builds a new dialog. Keeping it in the field lets onResume clear
                    // its loading state.
                    newsShareDialog = NewsShareDialog.newInstance(getShareBean(dataBean));
                    newsShareDialog.show(getSupportFragmentManager(), "NewsShareDialog");
                }
                break;
            case R.id.tv_comment:
                if (dataBean != null) {
                    // A top-level comment has an empty commentId, is addressed to the tutorial
                    // creator, and uses the dialog that supports images.
                    showCommentDialog("", dataBean.createUid, "请输入评论内容", false);
                }
                break;
        }
    }

    private void showCommentDialog(final String commentId, final String userUid, String hint, boolean useTextInput) {

        // The text dialog always sends an empty image list with "01". The other dialog sends the
        // images the user picked with "00". Both reuse the same glid, commentId and userUid.
        if (useTextInput) {


            mTextCommentDialog = new TextCommentDialog(this, hint);
            mTextCommentDialog.setDialogCallback(new TextCommentDialog.OnCommentDialogCallback() {

                @Override
                public void onCommit(String content, List<String> imagePaths) {

                    mHud.setLabel("正在提交");

                    presenter.doComment(
                            glid, commentId, userUid, content, new ArrayList<String>(), "01");
                }
            });
            mTextCommentDialog.show();

        } else {
            mCommentDialog = new TutorialsCommentDialog(this, hint);
            mCommentDialog.setDialogCallback(new TutorialsCommentDialog.OnCommentDialogCallback() {

                @Override
                public void onCommit(String content, List<String> imagePaths) {

                    mHud.setLabel("正在提交");

                    presenter.doComment(
                            glid, commentId, userUid, content, imagePaths, "00");
                }
            });
            mCommentDialog.show();
        }

    }

    //弹出更多弹框(有删除)
    private void showMoreDialog() {

        // The menu has a single entry, so position 0 is the delete choice. The menu closes after
        // any pick.
        String[] values = {"删除教程"};
        int[] colors = {R.color.weilai_color_116};
        dialogMultiSelect = new DialogMultiSelect(this, values, colors, true, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (position == 0) {
                    showDeleteDialog();
                }
                dialogMultiSelect.dismiss();
            }

        });
        dialogMultiSelect.setFormat(1);
        dialogMultiSelect.show();
    }

    //删除弹框
    private void showDeleteDialog() {
        // The right button confirms. The HUD stays up until onSuccessDelete or onFailDelete calls
        // setDataStatus.
        DialogUtil.showCommonHintDialog(LinkTutorialsDetailsActivity.this, "提示", "您确定要删除该教程吗？", "取消", "确定删除", new int[]{0, 0, 0, R.color.weilai_color_112}, new DialogUtil.CommonHintCallBack() {
            @Override
            public void onRightClick() {
                mHud.setLabel("正在删除");
                mHud.show();
                mOnlineTutorialsPresenter.delete(glid);
            }

            @Override
            public void onLeftClick() {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // While the image comment dialog is open, results go to its photo helper first, so photos
        // taken there reach the dialog.
        if (mCommentDialog != null && mCommentDialog.isShowing()) {
            mCommentDialog.getTakePhoto().onActivityResult(requestCode, resultCode, data);
        }

        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Picker results for code 23 are added as images to the open comment dialog.
                case 23:
                    if (mCommentDialog != null) {
                        mCommentDialog.addImgItem(Matisse.obtainPathResult(data, this));
                    }
                    break;
                case RequestCode.COMMENT_LIST://详情
                    // A comment detail screen that returned RESULT_OK may have changed replies or
                    // praise, so the details and comments are reloaded with the HUD showing.
                    showLoading(true);
                    requestData();
                    break;
                default:
                    break;
            }
        }
    }

}
