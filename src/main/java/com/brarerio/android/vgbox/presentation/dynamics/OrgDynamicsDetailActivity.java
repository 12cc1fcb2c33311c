/*
 * Shows one organisation post in full: the author header, title and text, then either a square
 * image pager or a video player that shrinks as the app bar collapses. Below that it shows praise,
 * comment and read counts, the comment list, and a bottom input for commenting on the post or
 * replying to a comment. onCreate reads the intent extras, builds the presenter and starts the
 * detail and comment-list requests; the presenter answers through the view callbacks here. The
 * reply fields are set by taps on the input or on a comment and read when sending. mDataBean holds
 * the loaded post, is changed locally on praise and favorite, and is stored back into the
 * launching intent so onBackPressed can return it to the caller.
 */
package com.brarerio.android.vgbox.presentation.dynamics;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.mine.shopManage.teachersManage.EditTextActivity;
import com.brarerio.android.vgbox.activity.photo_browser.PhotoVideoBrowserWithIndicatorActivity;
import com.brarerio.android.vgbox.bean.CommentBean;
import com.brarerio.android.vgbox.bean.InformationBean;
import com.brarerio.android.vgbox.bean.PicVideoData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.dynamics.comment.CommentListAdapter;
import com.brarerio.android.vgbox.presentation.dynamics.praise.PraiseListActivity;
import com.brarerio.android.vgbox.presentation.news.NewsShareDialog;
import com.brarerio.android.vgbox.shareapi.ShareBean;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.KeyBoardUtils;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.CircleImageView;
import com.brarerio.android.vgbox.widget.CoverStandardGSYVideoPlayer;
import com.brarerio.android.vgbox.widget.DropUpListDialog;
import com.brarerio.android.vgbox.widget.ReportDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 机构动态详情的Activity
 */

public class OrgDynamicsDetailActivity extends EditTextActivity implements OrgDynamicsContact.OrgDynamicsDetailView {
    /**
     * Assigned only in setPresenter; onCreate calls it straight after initData builds the
     * presenter implementation with this view, so it must be set by then.
     */
    OrgDynamicsContact.OrgDynamicsDetailPresenter presenter;


    @BindView(R.id.et_input)
    EditText mEtInput;
    @BindView(R.id.fl_multi_content)
    FrameLayout mFlMultiContent;
    @BindView(R.id.tv_praise_number)
    TextView mTvPraiseNumber;
    @BindView(R.id.tv_comment_number)
    TextView mTvCommentNumber;
    @BindView(R.id.iv_praise)
    ImageView mIvPraise;
    @BindView(R.id.fl_praise)
    FrameLayout mFlPraise;
    @BindView(R.id.rv_comment)
    RecyclerView mRvComment;


    /**
     * Org id sent with a comment; it starts as the intent's org id and becomes the comment
     * author's org when replying to another user's comment.
     */
    String replyOrgId;
    String replyName = "";
    /**
     * Overwritten in initData by the "touid" extra, so it is null if the launcher did not supply
     * one.
     */
    String toUid = "";
    /**
     * Comes from the "newid" extra; getNid returns it, and it is sent with comments, praise and
     * delete.
     */
    String newsId = "";
    String newsType = "";

    String replyType = "00";//回复的类别  00是对文章的评论   01是回复评论
    int replyLid = 0;//回复的评论的id或对文章评论的id 回复文章时为0

    /**
     * The adapter holds this same list, so getCommentListSuccess refills it in place with clear
     * and addAll instead of replacing it.
     */
    private List<CommentBean.DataBean> mCommentListData;
    private CommentListAdapter mAdapter;
    String intentOrgId;
    /**
     * Rebuilt on each tap of the more button; the favorite, delete and share callbacks dismiss it,
     * so they depend on the menu having been opened first.
     */
    private DropUpListDialog mMoreOptionsDialog;
    String comeFrom;
    String showPeople;

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.view_divider)
    View mViewDivider;
    @BindView(R.id.view_news_padding)
    View mViewNewsPadding;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;
    @BindView(R.id.iv_more)
    ImageView mIvMore;
    @BindView(R.id.fl_more)
    FrameLayout mFlMore;
    @BindView(R.id.iv_finish)
    ImageButton mIvFinish;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_org_name)
    TextView mTvOrgName;
    @BindView(R.id.rl_title_bar)
    RelativeLayout mRlTitleBar;
    @BindView(R.id.rl_main)
    RelativeLayout mRlMain;
    @BindView(R.id.fl_bottom)
    FrameLayout mFlBottom;
    @BindView(R.id.tv_read_count)
    TextView mTvReadCount;
    @BindView(R.id.cover_video_player)
    CoverStandardGSYVideoPlayer videoPlayer;
    @BindView(R.id.appbar_org_dynamics_detail)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.rg_indictor)
    RadioGroup mRgIndictor;
    private SparseArray<RadioButton> rbIds;
    /**
     * 视频控件的初始高度
     */
    private int videoMinHeight;
    /**
     * 视频控件最大与最小距离的差值
     */
    private int videoSpaceHeight;
    /**
     * Last height applied while the app bar scrolls; starting at -1 means the first computed
     * height always differs and is applied.
     */
    private float videoLastHeight = -1;
    private int dp_8;
    private int dp_3;
    /**
     * Ensures the app bar offset listener is added only once, however many times onPrepared runs.
     */
    private boolean isAppBarInitSuccess = false;
    /**
     * The refresh view is hidden only once both this flag and hasCommentListLoadSuccess are true,
     * whichever request finishes last.
     */
    private boolean isDetailLoadSuccess = false;
    private boolean hasCommentListLoadSuccess = false;
    /**
     * 加载的效果
     */
    private KProgressHUD mHud;
    @BindView(R.id.tv_relation_info)
    TextView mTvRelationInfo;
    @BindView(R.id.fl_input)
    FrameLayout mFlInput;
    @BindView(R.id.fl_comment)
    FrameLayout mFlComment;
    @BindView(R.id.tv_send)
    TextView mTvSend;
    @BindView(R.id.fl_empty)
    FrameLayout mFlEmpty;
    @BindView(R.id.mzbv_image_list)
    MZBannerView mMzbvImageList;
    /**
     * 显示第几张图片
     */
    @BindView(R.id.tv_position)
    TextView mTvPosition;
    @BindView(R.id.iv_head)
    CircleImageView mIvHead;
    @BindView(R.id.tv_info)
    TextView mTvInfo;
    @BindView(R.id.tv_input_hint)
    TextView mTvInputHint;

    /**
     * 视频控件容器。用来控制最小高度
     */
    @BindView(R.id.rl_video_player_container)
    RelativeLayout mVideoPlayerContainer;

    /**
     * Null until the detail arrives; the more-menu and praise clicks return early while it is
     * null.
     */
    private InformationBean.DataBean mDataBean;
    private int preComCnt = 0;
    private int prePraise = 0;

    /**
     * Kept so onResume can end its loading state when the user comes back from a share target.
     */
    private NewsShareDialog newsShareDialog;

    @Override
    public void setPresenter(OrgDynamicsContact.OrgDynamicsDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public String getNid() {
        // The presenter's detail, list and delete requests can read the post id from here; getNid
        // is also called directly for delete.
        return newsId;
    }

    @Override
    public String getComments() {
        // Returns the raw input text; commit is not passed the text, so it can reach the presenter
        // only through this method.
        return mEtInput.getText().toString();
    }

    @Override
    public boolean isViewFinished() {
        // Callbacks check this so they skip UI work once the activity is finishing.
        return isFinishing();
    }

    String[] menuItems;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_org_dynamics_details);
        ButterKnife.bind(this);

        // initData must run first because it creates the comment list and the presenter.
        // initRecyclerView must run before initListener, which attaches a listener to the adapter
        // it creates.
        initData();
        initView();
        initRecyclerView();
        initListener();
        // Both requests start together, and their callbacks may arrive in either order.
        presenter.getInfoDetails();
        presenter.getCommentList(false);
    }

    @Override
    protected void onPause() {
        if (videoPlayer != null) {
            // Pauses playback while the screen is hidden; onResume resumes it with the flag false.
            videoPlayer.getCurrentPlayer().onVideoPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (videoPlayer != null) {
            videoPlayer.getCurrentPlayer().onVideoResume(false);
        }
        super.onResume();
        if (newsShareDialog != null) {
            // Ends the share dialog's loading state once the user returns from the app chosen for
            // sharing.
            newsShareDialog.shareOnResumeDismissLoading();
        }
    }

    @Override
    protected void onDestroy() {
        if (videoPlayer != null) {
            // Releases the player before the activity is torn down.
            videoPlayer.getCurrentPlayer().release();
        }
        super.onDestroy();
    }

    private void initData() {
        // Pixel sizes of 8 dp and 3 dp for this screen's density.
        dp_8 = SizeUtil.dip2px(this, 8);
        dp_3 = SizeUtil.dip2px(this, 3);
        mCommentListData = new ArrayList<>();

        Intent intent = getIntent();
        // The four keys read first match those written by both startCommentActivity methods; the
        // come-from and show-people keys are not written by them.
        toUid = intent.getStringExtra("touid");
        newsId = intent.getStringExtra("newid");
        newsType = intent.getStringExtra("newstype");
        intentOrgId = intent.getStringExtra("orgid");
        comeFrom = intent.getStringExtra("arg_news_come_from");
        showPeople = intent.getStringExtra("arg_news_show_people");
        // By default a comment targets the post itself, so it carries the launching org id.
        this.replyOrgId = intentOrgId;
        new OrgDynamicsDetailPresenterImpl(this);
    }

    private void initRecyclerView() {
        mAdapter = new CommentListAdapter(this, mCommentListData);
        CommonUtil.initVerticalRecycleViewWithPadding(this, mRvComment, 38, 15);
        mRvComment.setAdapter(mAdapter);
    }

    private void initListener() {
        mEtInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Closes the soft keyboard whenever the input loses focus.
                if (!b) {
                    KeyBoardUtils.closeKeybord(mEtInput, OrgDynamicsDetailActivity.this);
                }
            }
        });
        mEtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Send is enabled only when trimmed text remains; for example "  " leaves it
                // disabled and " hi" enables it.
                mTvSend.setEnabled(mEtInput.getText().toString().trim().length() > 0);
            }
        });

        mAdapter.setListener(new CommentListAdapter.CommentClickListener() {
            @Override
            public void onCommentClick(CommentBean.DataBean bean, int position) {

                // Tapping your own comment falls back to commenting on the post, as fl_input does,
                // instead of replying to yourself. Tapping someone else's comment sets type "01"
                // with that comment's lid, uid, org and name, so the hint becomes a reply to that
                // name.
                if (UserRepository.getInstance().getUid().equals(bean.uid)) {
                    replyType = "00";
                    toUid = getIntent().getStringExtra("touid");
                    replyLid = 0;
                    replyOrgId = intentOrgId;
                    replyName = "";
                } else {
                    replyLid = bean.lid;
                    toUid = bean.uid;
                    replyOrgId = bean.orgid;
                    replyType = "01";
                    replyName = bean.uname;
                }
                showInputEdittext(true);
            }

            @Override
            public void onClickMoreComments(CommentBean.DataBean mDataThirdBean, int position) {

            }
        });
    }

    private void initView() {
        // The cast needs the parent to be a LinearLayout. Width and height are both set to the
        // screen width, so on a 1080 px wide screen the image area is 1080 by 1080.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mFlMultiContent.getLayoutParams();

        layoutParams.width = SizeUtil.getScreenWidth(this);
        layoutParams.height = SizeUtil.getScreenWidth(this);
        mFlMultiContent.setLayoutParams(layoutParams);
        // One HUD is reused for every request; its label is changed before sending and before
        // deleting.
        mHud = HUDUtils.createLight(this);
    }

    @OnClick({R.id.tv_send, R.id.fl_input, R.id.fl_comment, R.id.fl_more, R.id.fl_praise, R.id.iv_finish, R.id.tv_praise_number, 2131301050})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_input:
                // Resets the reply fields to a comment on the article, so the hint reads "写评论".
                replyType = "00";
                toUid = getIntent().getStringExtra("touid");
                replyLid = 0;
                replyOrgId = intentOrgId;
                replyName = "";
                showInputEdittext(true);
                break;
            case R.id.fl_comment:
                // Opens the input but keeps the current reply target, unlike fl_input, which
                // resets it.
                showInputEdittext(true);
                break;
            case R.id.tv_send:
                // The HUD label is set before commit so the presenter's showLoading displays it.
                // replyLid goes as a string, so a comment on the post sends "0".
                mHud.setLabel("正在发布");
                KeyBoardUtils.closeKeybord(mEtInput, this);
                presenter.commit(toUid, replyOrgId, String.valueOf(replyLid), newsId, replyType, newsType);
                break;
            case R.id.fl_more:
                // The menu needs the loaded post for its flags and ids.
                if (mDataBean == null) {
                    break;
                }
                mMoreOptionsDialog = new DropUpListDialog(this, R.style.transdialog);
                List<String> mListThird = new ArrayList<>();
                menuItems = new String[]{};
                // The first item toggles between favorite and cancel by favoriteflg, and share
                // always follows. A viewer whose current org is the post's org gets delete if they
                // created the post or are a manager, unless delflg is "02". Anyone else who did
                // not create the post gets block and report. For example, the author viewing from
                // another org gets only the favorite item and share.
                if (TextUtils.equals(mDataBean.getFavoriteflg(), "01")) {
                    mListThird.add("取消收藏");
                } else {
                    mListThird.add("收藏");
                }
                mListThird.add("分享");
                if (TextUtils.equals(UserRepository.getInstance().getCurrentOId(), mDataBean.getOrgid()) && (TextUtils.equals(UserRepository.getInstance().getUid(), mDataBean.getCreateuid()) || UserRepository.getInstance().isManager())) {
                    if (!TextUtils.equals("02", mDataBean.getDelflg())){
                        mListThird.add("删除");
                    }
                } else {
                    if (!TextUtils.equals(UserRepository.getInstance().getUid(), mDataBean.getCreateuid())) {
                        mListThird.add("屏蔽");
                        mListThird.add("举报");
                    }
                }

                // Converts the list to an array of the same size, in the order the items were
                // added.
                String[] mListThirdTemp = new String[mListThird.size()];
                menuItems = mListThird.toArray(mListThirdTemp);

                mMoreOptionsDialog.addViews(Arrays.asList(menuItems), 45);
                mMoreOptionsDialog.setTvTitleVisibility(View.GONE);
                mMoreOptionsDialog.setDialogItemClickListener(new DropUpListDialog.DialogItemClickListener() {
                    @Override
                    public void onClick(int itemPosition, String item) {
                        // Dispatches on the label text, so these cases must match the strings
                        // added above exactly.
                        switch (item) {
                            case "分享":
                                presenter.share(mDataBean);
                                break;
                            case "收藏":
                            case "取消收藏":
                                // Passes the current favoriteflg so the presenter knows which way
                                // to toggle; onAddFavourSuccess flips the flag when the call
                                // succeeds.
                                presenter.addFavorite(mDataBean.getNid(),
                                        mDataBean.getCreateuid(), "14", mDataBean.getFavoriteflg(), 0);
                                break;
                            case "删除":
                                // Only the right button ("确认") deletes; the left button does
                                // nothing further.
                                DialogUtil.showConcernDialog(OrgDynamicsDetailActivity.this, "确认删除这条动态？", "确认", "取消", new DialogUtil.CommonHintCallBack() {
                                    @Override
                                    public void onLeftClick() {
                                    }

                                    @Override
                                    public void onRightClick() {
                                        mHud.setLabel("正在删除");
                                        presenter.delete(getNid());
                                    }
                                });
                                break;
                            case "屏蔽":
                                shield(mDataBean.getCreateuid());
                                break;
                            case "举报":
                                // Closes the menu before opening the report dialog for this post
                                // id.
                                mMoreOptionsDialog.dismiss();
                                ReportDialog reportDialog = new ReportDialog(OrgDynamicsDetailActivity.this);
                                reportDialog.setReportId(mDataBean.getNid());
                                reportDialog.show();
                                break;
                        }
                    }
                });
                mMoreOptionsDialog.show();
                break;
            case R.id.fl_praise:
                if (mDataBean == null) {
                    break;
                }
                // The request is sent with the flag from before the tap. The count and icon are
                // then changed at once, without waiting for onAddPraiseSuccess.
                presenter.addPraise(mDataBean.getPraiseflg(), newsId, "02",
                        mDataBean.getCreateuid(), mDataBean.getOrgid(), 0);
                if (TextUtils.equals(mDataBean.getPraiseflg(), "00")) {
                    mDataBean.setPraiseflg("01");
                    mDataBean.setPracnt(mDataBean.getPracnt() + 1);
                } else {
                    mDataBean.setPraiseflg("00");
                    // The count never goes below zero; an unpraise at 0 stays at 0.
                    mDataBean.setPracnt(mDataBean.getPracnt() > 0 ? mDataBean.getPracnt() - 1:0);
                }
                setPraiseAndCommentCnt(mDataBean);

                // Stores the changed post in the launching intent so onBackPressed returns it
                // under "arg_news_changed".
                getIntent().putExtra("arg_news_changed",mDataBean);
                break;
            case R.id.iv_finish:
                onBackPressed();
                break;
            case R.id.tv_praise_number:
                // The praise list opens only when there is at least one praise.
                if (mDataBean.getPracnt() > 0) {
                    PraiseListActivity.startPraiseActivity(this, mDataBean.getNid());
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // If the video is in window fullscreen, this call leaves fullscreen and the back press
        // ends there.
        if(GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        // Returns the launching intent, with any "arg_news_changed" or "arg_delete_news_flag"
        // extras added here; only the fragment starter, which uses startActivityForResult,
        // receives it.
        setResult(RESULT_OK, getIntent());
        finish();
    }

    private void shield(String blockedId) {
        // Asks for confirmation first; only the right button sends the block request for the
        // author's id.
        DialogUtil.showConcernDialog(this, "确认屏蔽此用户发布的资讯？", "确认", "取消", new DialogUtil.CommonHintCallBack() {
            @Override
            public void onLeftClick() {
                DialogUtil.dissmiss();
            }

            @Override
            public void onRightClick() {
                presenter.shield(blockedId);
            }
        });
    }

    @Override
    public void showLoading(boolean isShow) {
        // Skips the HUD once finishing, so no dialog is shown or dismissed on a closing window.
        if (!isViewFinished() && mHud != null) {
            if (isShow) {
                mHud.show();
            } else {
                mHud.dismiss();
            }
        }
    }

    @Override
    public void onFailed(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void onAddPraiseSuccess(int position, String type) {
        // The praise state was already updated at tap time, so success only logs.
        if (isViewFinished()) {
            return;
        }
        Debug.log(BaseActivity.TAG, "点赞成功");
    }

    @Override
    public void onAddFavourSuccess(int position, String type) {
        if (isViewFinished()) {
            return;
        }
        ToastUtil.toastCenter(this, TextUtils.equals(type, "01") ? "取消成功" : "收藏成功");
        mDataBean.setFavoriteflg(TextUtils.equals(type, "01") ? "00" : "01");
        mMoreOptionsDialog.dismiss();

        getIntent().putExtra("arg_news_changed",mDataBean);
    }

    @Override
    public void getDetailSuccess(InformationBean.DataBean data) {
        // Counts as loaded even when data is null; the detail views then stay unfilled, but the
        // refresh view can still hide.
        isDetailLoadSuccess = true;
        if (data != null) {
            loadView(data);
        }
        if (isDetailLoadSuccess && hasCommentListLoadSuccess) {
            mLlRefresh.setVisibility(View.GONE);
        }
    }

    @Override
    public void getDetailFailed(String msg) {

    }

    @Override
    public void getCommentListSuccess(List<CommentBean.DataBean> data) {
        if (mDataBean != null) {
            mDataBean.setEvacnt(data.size());
            setPraiseAndCommentCnt(mDataBean);
        }
        hasCommentListLoadSuccess = true;
        // Refills the list the adapter holds, then notifies it below.
        mCommentListData.clear();
        mCommentListData.addAll(data);

        if (CommonUtil.isListEmpty(data)) {
            mFlEmpty.setVisibility(View.VISIBLE);
        } else {
            mFlEmpty.setVisibility(View.GONE);
        }
        mAdapter.notifyDataSetChanged();
        if (isDetailLoadSuccess && hasCommentListLoadSuccess) {
            mLlRefresh.setVisibility(View.GONE);
        }
    }

    @Override
    public void getCommentListFailed(String msg) {
        hasCommentListLoadSuccess = true;
        if (isDetailLoadSuccess && hasCommentListLoadSuccess) {
            mLlRefresh.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDeleteSuccess() {
        if (isViewFinished()) {
            return;
        }
        mMoreOptionsDialog.dismiss();
        mAdapter.notifyDataSetChanged();
        ToastUtil.toastCenter(this, "删除成功");
        getIntent().putExtra("arg_delete_news_flag", getNid());
        onBackPressed();
    }

    @Override
    public void commentSuccess() {
        if (isViewFinished()) {
            return;
        }

        presenter.getCommentList(false);
        ToastUtil.toastCenter(this, "评论成功");
        mEtInput.setText("");
        mEtInput.clearFocus();
        showInputEdittext(false);

        getIntent().putExtra("arg_news_changed",mDataBean);
    }

    @Override
    public void onShieldSuccess() {
        ToastUtil.toastCenter(this, "屏蔽成功");
        finish();
    }

    /**
     * 进入这个页面
     */
    public static void startCommentActivity(Context context, String nid, String newstype, String cUid, String orgId, int position, int requestCode) {
        // Returns without starting anything when the post id is empty. This overload uses
        // startActivity, so no result comes back to the caller.
        if (TextUtils.isEmpty(nid)) {
            return;
        }
        Intent intent = new Intent(context, OrgDynamicsDetailActivity.class);
        intent.putExtra("newid", nid);
        intent.putExtra("newstype", newstype);
        intent.putExtra("touid", cUid);
        intent.putExtra("orgid", orgId);
        intent.putExtra("select_position", position);
        context.startActivity(intent);
    }

    public static void startCommentActivity(Fragment fragment, String nid, String newstype, String cUid, String orgId, int position, int requestCode) {
        // Started with startActivityForResult on the fragment, so the fragment receives the result
        // intent built in onBackPressed.
        if (TextUtils.isEmpty(nid)) {
            return;
        }
        Intent intent = new Intent(fragment.getActivity(), OrgDynamicsDetailActivity.class);
        intent.putExtra("newid", nid);
        intent.putExtra("newstype", newstype);
        intent.putExtra("touid", cUid);
        intent.putExtra("orgid", orgId);
        intent.putExtra("select_position", position);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * 初始化动态资讯详情内容
     */
    private void loadView(final InformationBean.DataBean dataBean) {
        // Must be stored before parseVideoUrl, which reads mDataBean rather than its argument.
        mDataBean = dataBean;
        //头像
        if (!TextUtils.isEmpty(dataBean.getNapicurl())) {
            PicassoUtil.showImageWithDefault(this, dataBean.getNapicurl(), mIvHead, R.mipmap.pre_default_image);
        } else if (!TextUtils.isEmpty(dataBean.getLogosurl())) {
            PicassoUtil.showImageWithDefault(this, dataBean.getLogosurl(), mIvHead, R.mipmap.pre_default_image);
        } else {
            PicassoUtil.showImageWithDefault(this, dataBean.getNapicurl(), mIvHead, R.mipmap.pre_default_image);
        }

        mTvName.setText(dataBean.getNickname());
        if (dataBean.getLatestOrgInfo() != null) {
            mTvOrgName.setText(dataBean.getLatestOrgInfo().getOname());
        }
        mTvTime.setText(TimeUtil.homeNewsInformationTime(dataBean.getPublishtime()));

        setPraiseAndCommentCnt(dataBean);
        //标题
        if (TextUtils.isEmpty(dataBean.getTitle())) {
            mTvTitle.setVisibility(View.GONE);
        } else {
            mTvTitle.setVisibility(View.VISIBLE);
            mTvTitle.setText(dataBean.getTitle());
        }
        //文字内容
        if (TextUtils.isEmpty(dataBean.getSummary())) {
            mTvContent.setVisibility(View.GONE);
        } else {
            mTvContent.setVisibility(View.VISIBLE);
            mTvContent.setText(dataBean.getSummary());
        }
        //视频和图片处理
        String videoUrl = parseVideoUrl();
        if (TextUtils.isEmpty(videoUrl)) {
            //显示图片
            showPicVp(mDataBean);
        } else {
            String coverImage = mDataBean.getContentpicurl();
            playVideo(coverImage, videoUrl);
        }
    }

    /**
     * Builds one page per image URL. Video and description arrays may be shorter and are checked
     * by index, and empty entries are left unset. For example, images [a, b], videos [v] and no
     * descriptions give pages {a, v} and {b}.
     */
    private List<PicVideoData> mockData(String[] mUrl, String[] mVideoUrl, String[] mPicDescribe) {
        List<PicVideoData> datas = new ArrayList<>();
        for (int i = 0; i < mUrl.length; i++) {
            PicVideoData picVideoData = new PicVideoData();
            if (!StringUtils.isEmptyString(mUrl[i])) {
                picVideoData.imgPath = mUrl[i];
            }
            if (i < mVideoUrl.length) {
                if (!StringUtils.isEmptyString(mVideoUrl[i])) {
                    picVideoData.videoPath = mVideoUrl[i];
                }
            }
            if (i < mPicDescribe.length) {
                if (!StringUtils.isEmptyString(mPicDescribe[i])) {
                    picVideoData.description = mPicDescribe[i];
                }
            }
            datas.add(picVideoData);
        }
        return datas;
    }

    private void showPicVp(final InformationBean.DataBean bean) {
        // The pager is shown only when contentpicsurl is non-empty. Inside, contentpicurl is still
        // preferred as the URL source.
        if (TextUtils.isEmpty(bean.getContentpicsurl())) {
            mFlMultiContent.setVisibility(View.GONE);
        } else {
            mFlMultiContent.setVisibility(View.VISIBLE);
            final String[] mUrl;
            if (!StringUtils.isEmptyString(bean.getContentpicurl())) {
                // Comma-separated list: "a,b,c" gives three pages.
                mUrl = bean.getContentpicurl().split(",");
            } else if (!StringUtils.isEmptyString(bean.getContentpicsurl())) {
                mUrl = bean.getContentpicsurl().split(",");
            } else {
                mUrl = new String[]{};
            }
            String[] mVideoUrl;
            // contentvideo is a JSON string array; a parse error gives no videos. Without it, a
            // null-filled array as long as the image list gives each page no video.
            if (!StringUtils.isEmptyString(bean.getContentvideo())) {
                try {
                    mVideoUrl = new Gson().fromJson(bean.getContentvideo(), String[].class);
                } catch (JsonParseException e) {
                    mVideoUrl = new String[]{};
                }
            } else if (mUrl != null && mUrl.length > 0) {
                mVideoUrl = new String[mUrl.length];
            } else {
                mVideoUrl = new String[]{};
            }
            // Final copy so the anonymous holder creator can capture it.
            final String[] videoUrls = mVideoUrl;
            String[] mPicDescribe;
            // Same rules as for videos. A parse error falls back to a null array as long as the
            // image list, or an empty array when there are no images.
            if (!StringUtils.isEmptyString(bean.getPicdescribe())) {
                try {
                    mPicDescribe = new Gson().fromJson(bean.getPicdescribe(), String[].class);
                } catch (JsonParseException e) {
                    if (mUrl != null && mUrl.length > 0) {
                        mPicDescribe = new String[mUrl.length];
                    } else {
                        mPicDescribe = new String[]{};
                    }
                }
            } else if (mUrl != null && mUrl.length > 0) {
                mPicDescribe = new String[mUrl.length];
            } else {
                mPicDescribe = new String[]{};
            }

            // Sets the initial "1/n" text counter.
            ininIndictor(mUrl.length, 0);
            // Runs after ininIndictor and overrides its visibility: a single description hides the
            // counter. With no picdescribe the array matches the image count, so a single image
            // also hides it.
            if (mPicDescribe != null && mPicDescribe.length == 1) {
                mTvPosition.setVisibility(View.INVISIBLE);
            } else {
                mTvPosition.setVisibility(View.VISIBLE);
            }
            // The banner's own dots are turned off; the text counter serves in their place.
            mMzbvImageList.setIndicatorVisible(false);
            mMzbvImageList.setPages(mockData(mUrl, mVideoUrl, mPicDescribe), new MZHolderCreator<ViewPagerHolder>() {
                @Override
                public ViewPagerHolder createViewHolder() {
                    // Each holder gets the full URL and video arrays and the raw picdescribe
                    // string, so a tap can open the browser over all pages.
                    return new ViewPagerHolder(mUrl, videoUrls, bean.getPicdescribe()) {
                    };
                }

            });
            mMzbvImageList.addPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // The counter is 1-based; selecting index 2 of 5 shows "3/5".
                    mTvPosition.setText(1 + position + "/" + mUrl.length);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }
    }

    /**
     * 横向 Indicator 小圆点
     */
    private void ininIndictor(int length, int pos) {
        // Shows the text counter for 1 to 15 pages; for 0 or more than 15 it is hidden. The radio
        // group is hidden in both cases.
        if (length <= 15 && length > 0) {
            mRgIndictor.setVisibility(View.GONE);
            mTvPosition.setVisibility(View.VISIBLE);
            mTvPosition.setText((pos + 1) + "/" + length);
        } else {
            mTvPosition.setVisibility(View.GONE);
            mRgIndictor.setVisibility(View.GONE);
        }
    }

    /**
     * createViewHolder makes a new holder each time, so ivBanner and rlCover always refer to the
     * one view this holder inflated.
     */
    public class ViewPagerHolder implements MZViewHolder<PicVideoData> {

        ImageView ivBanner;
        RelativeLayout rlCover;
        private String[] mUrl;
        private String[] mVideoUrl;
        private String mPicDescribe;

        public ViewPagerHolder(String[] mUrl, String[] mVideoUrl, String mPicDescribe) {
            this.mUrl = mUrl;
            this.mVideoUrl = mVideoUrl;
            this.mPicDescribe = mPicDescribe;
        }

        @Override
        public View createView(Context context) {
            // 返回ViewPager显示的View
            View view = LayoutInflater.from(context).inflate(R.layout.item_home_dynamics_pics, null);
            ivBanner = (ImageView) view.findViewById(R.id.iv_banner_img);
            rlCover = (RelativeLayout) view.findViewById(R.id.rl_cover);
            return view;
        }

        @Override
        public void onBind(Context context, final int position, PicVideoData data) {
            // Loads the image center-cropped into a square of screen-width size, matching the
            // square area set in initView.
            Glide.with(context)
                    .load(data.imgPath)
                    .asBitmap()
                    .transform(new CenterCrop(context))
                    .override(SizeUtil.getScreenWidth(context), SizeUtil.getScreenWidth(context))
                    .into(ivBanner);

            // The video cover overlay shows only when a page has both an image and a video.
            if (StringUtils.isEmptyString(data.imgPath) || StringUtils.isEmptyString(data.videoPath)) {
                rlCover.setVisibility(View.GONE);
            } else {
                rlCover.setVisibility(View.VISIBLE);
            }

            ivBanner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the browser at this page, passing every image URL, every video entry
                    // and the raw description string.
                    ArrayList<String> list = new ArrayList<String>();
                    Intent intent = new Intent(context, PhotoVideoBrowserWithIndicatorActivity.class);
                    intent.putStringArrayListExtra("list", CommonUtil.arraytolist(mUrl, list));
                    intent.putExtra("position", position);
                    intent.putExtra("describe", mPicDescribe);
                    ArrayList<String> videoList = new ArrayList<String>();
                    intent.putStringArrayListExtra("video", CommonUtil.arraytolist(mVideoUrl, videoList));
                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * Returns the first entry of the contentvideo JSON list, or null when the post, the field or
     * the list is empty. This parse is not wrapped in a try, so a JsonParseException from a
     * malformed value reaches loadView.
     */
    private String parseVideoUrl() {
        String result = null;
        if (mDataBean != null && !TextUtils.isEmpty(mDataBean.getContentvideo())) {
            String info = mDataBean.getContentvideo();
            Gson gson = new Gson();
            Type type = new TypeToken<List<String>>() {
            }.getType();
            List<String> videoUrls = gson.fromJson(info, type);
            if (!CommonUtil.isListEmpty(videoUrls)) {
                result = videoUrls.get(0);
            }
        }
        return result;
    }

    private void playVideo(String imageUrl, String videoUrl) {
        // Shows the app bar that holds the player; the image pager is not set up on this path.
        mAppBarLayout.setVisibility(View.VISIBLE);
        //加载封面
        videoPlayer.loadCoverImage(imageUrl);
        //隐藏title
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        //隐藏返回键
        videoPlayer.getBackButton().setVisibility(View.GONE);
        videoPlayer.setEnlargeImageRes(R.mipmap.icon_video_enlarge);
        videoPlayer.setShrinkImageRes(R.mipmap.icon_video_shrink);
        GSYVideoOptionBuilder optionBuilder = new GSYVideoOptionBuilder();
        // Turns off touch gestures, auto rotation and landscape lock, and fullscreens based on the
        // video size. Playback streams the URL without caching.
        optionBuilder.setIsTouchWiget(false)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)
                .setNeedLockFull(false)
                .setUrl(videoUrl)
                .setCacheWithPlay(false)
                .setVideoTitle("")
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    // Height is min + space * (1 + offset / range). An offset of 0 gives the full
                    // height and an offset of -range gives the minimum. For example, with min 660,
                    // space 900, range 900 and offset -450, the height is 660 + 900 * 0.5 = 1110.
                    // An unchanged height skips the relayout.
                    private void updateVideoHeight(AppBarLayout appBarLayout, int verticalOffset) {
                        float playerHeight = OrgDynamicsDetailActivity.this.videoMinHeight
                                + OrgDynamicsDetailActivity.this.videoSpaceHeight * (1 + (float) verticalOffset / appBarLayout.getTotalScrollRange());
                        if (Math.abs(OrgDynamicsDetailActivity.this.videoLastHeight - playerHeight) == 0) {
                            return;
                        }
                        OrgDynamicsDetailActivity.this.videoLastHeight = playerHeight;
                        ViewGroup.LayoutParams mVgpVideo = OrgDynamicsDetailActivity.this.videoPlayer.getLayoutParams();
                        mVgpVideo.height = (int) playerHeight;
                        OrgDynamicsDetailActivity.this.videoPlayer.requestLayout();
                    }

                    @Override
                    public void onPrepared(String url, Object... objects) {
                        // scale is video height over width, and the container height is scale
                        // times the screen width. A 1080 by 1920 portrait video on a 1080 px
                        // screen gives scale about 1.78 and height 1920.
                        int screenWidth = SizeUtil.getScreenWidth(OrgDynamicsDetailActivity.this);
                        int screenHeight = SizeUtil.getScreenHeight(OrgDynamicsDetailActivity.this);
                        int currentVideoHeight = videoPlayer.getCurrentVideoHeight();
                        int currentVideoWidth = videoPlayer.getCurrentVideoWidth();
                        float scale = (float) currentVideoHeight / (float) currentVideoWidth;
                        // For portrait video the fullscreen button is hidden, and the player
                        // shrinks toward 220 dp as the app bar collapses. At a density of 3, min
                        // is 660 and space is 1920 - 660 = 1260.
                        if (scale > 1) { //竖向视频
                            videoPlayer.getFullscreenButton().setVisibility(View.GONE);
                            float rightHeight = scale * screenWidth;
                            videoMinHeight = SizeUtil.dip2px(OrgDynamicsDetailActivity.this, 220);
                            videoSpaceHeight = (int) rightHeight - videoMinHeight;

                            mVideoPlayerContainer.setMinimumHeight(videoMinHeight);
                            ViewGroup.LayoutParams mVgpVideo = mVideoPlayerContainer.getLayoutParams();
                            mVgpVideo.height = (int) rightHeight;
                            mVideoPlayerContainer.requestLayout();

                            if (!isAppBarInitSuccess) {
                                isAppBarInitSuccess = true;
                                // Registered once, guarded by isAppBarInitSuccess; each offset
                                // change resizes the player through updateVideoHeight.
                                mAppBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
                                    updateVideoHeight(appBarLayout, verticalOffset);
                                });
                            }
                        } else {
                            // For landscape video the container is fixed: a 1920 by 1080 video on
                            // a 1080 px screen gives scale 0.5625 and 607 px, used as both minimum
                            // and height.
                            videoPlayer.getFullscreenButton().setVisibility(View.VISIBLE);
                            float rightHeight = scale * screenWidth;
                            mVideoPlayerContainer.setMinimumHeight((int) rightHeight);
                            ViewGroup.LayoutParams mVgpVideo = mVideoPlayerContainer.getLayoutParams();
                            mVgpVideo.height = (int) rightHeight;
                            mVideoPlayerContainer.requestLayout();
                        }
                    }
                })
                .build(videoPlayer);
        // The fullscreen button opens window fullscreen; onBackPressed leaves it through
        // backFromWindowFull.
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                videoPlayer.startWindowFullscreen(OrgDynamicsDetailActivity.this, true, true);
            }
        });

        // The video loops and starts as soon as the player is set up.
        videoPlayer.setLooping(true);
        videoPlayer.startPlayLogic();
    }

    private void setPraiseAndCommentCnt(InformationBean.DataBean dataBean) {
        // Called before the detail loads, for example from a praise callback, so a null post is
        // ignored.
        if(dataBean == null){
            return;
        }
        //评论数
        if (dataBean.getEvacnt() == 0) {
            mTvCommentNumber.setVisibility(View.GONE);
        } else {
            mTvCommentNumber.setVisibility(View.VISIBLE);
            mTvCommentNumber.setText(dataBean.getEvacnt() + "条评论");
        }
        //点赞数
        if (dataBean.getPracnt() <= 0) {
            mTvPraiseNumber.setVisibility(View.GONE);
        } else {
            mTvPraiseNumber.setVisibility(View.VISIBLE);
            mTvPraiseNumber.setText(dataBean.getPracnt() + "个赞");
        }
        //浏览数
        if (dataBean.getBrowsecnt() == 0) {
            mTvReadCount.setVisibility(View.GONE);
        } else {
            mTvReadCount.setVisibility(View.VISIBLE);
            mTvReadCount.setText(dataBean.getBrowsecnt() + "次浏览");
        }
        // Only flag "01" shows the praise icon as selected; any other value, including null, shows
        // it unselected.
        if (TextUtils.equals(dataBean.getPraiseflg(), "01")) {
            mIvPraise.setSelected(true);
        } else {
            mIvPraise.setSelected(false);
        }
        // The padding is hidden only when there are no praises, no comments, no title and no
        // summary.
        if (dataBean.getPracnt() == 0 && dataBean.getEvacnt() == 0 && TextUtils.isEmpty(dataBean.getTitle()) && TextUtils.isEmpty(dataBean.getSummary())) {
            mViewNewsPadding.setVisibility(View.GONE);
        } else {
            mViewNewsPadding.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Showing sets the hint from replyName: empty gives "写评论", otherwise "回复 " plus the name. It
     * then focuses the input and opens the keyboard. Hiding clears the text, closes the keyboard
     * and puts the hint label back.
     */
    private void showInputEdittext(boolean isShow) {
        if (isShow) {
            // 显示键盘
            mTvInputHint.setVisibility(View.GONE);
            mEtInput.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(replyName)) {
                mEtInput.setHint("写评论");

            } else {
                mEtInput.setHint("回复 " + replyName);
            }
            mEtInput.requestFocus();

            KeyBoardUtils.openKeybord(mEtInput, OrgDynamicsDetailActivity.this);
            mTvSend.setVisibility(View.VISIBLE);
        } else {
            // 隐藏键盘
            mTvInputHint.setVisibility(View.VISIBLE);
            mEtInput.setText("");
            KeyBoardUtils.closeKeybord(mEtInput, OrgDynamicsDetailActivity.this);
            mEtInput.clearFocus();
            mEtInput.setVisibility(View.GONE);
            mTvSend.setVisibility(View.GONE);
        }
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.et_input};
    }

    @Override
    public void doShare(ShareBean shareBean) {
        mMoreOptionsDialog.dismiss();
        newsShareDialog = NewsShareDialog.newInstance(shareBean);
        newsShareDialog.show(getSupportFragmentManager(), "NewsShareDialog");
    }
}
