/*
 * Shows one graphic tutorial post: a header, content blocks parsed from JSON, and a paged comment
 * list, with praise, collect, share, comment and delete actions. onCreate binds the views, creates
 * the presenters and adapters, wires the listeners, and then requests the post details and the
 * first comment page. Results come back through the contract callbacks, which store the post in
 * dataBean and fill the views. Click handlers and callbacks share and update dataBean and
 * commentList. Post-level collect, praise and delete go through mOnlineTutorialsPresenter; details
 * and all comment work go through presenter.
 */
package com.brarerio.android.vgbox.presentation.online_tutorials.online_tutorials_details.graphic_tutorials;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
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
import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.photo_browser.PhotoVideoBrowserActivity;
import com.brarerio.android.vgbox.activity.shopdetail.OrgMainPageBiz;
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
import com.brarerio.android.vgbox.presentation.online_tutorials.online_tutorials_details.graphic_tutorials.ViewHolder.GoodCourseDetailInfoImgViewHolder;
import com.brarerio.android.vgbox.presentation.online_tutorials.online_tutorials_details.graphic_tutorials.comment_details.TutorialsCommentDetailsActivity;
import com.brarerio.android.vgbox.presentation.online_tutorials.publish_graphic_tutorials.bean.ImageVideoJsonItem;
import com.brarerio.android.vgbox.shareapi.ShareBean;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.KeyBoardUtils;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.CircleImageView;
import com.brarerio.android.vgbox.widget.DialogMultiSelect;
import com.brarerio.android.vgbox.widget.FootviewDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements two view contracts: GraphicView receives post details and comment results from
 * presenter, and OnlineTutorialsView receives collect, praise and delete results from the
 * presenter passed to setPresenter.
 */
public class GraphicTutorialsDetailsActivity extends BaseActivity implements OnlineTutorialsDetailsContract.GraphicView,OnlineTutorialsDetailsContract.OnlineTutorialsView {

    /**
     * Intent extra key under which callers pass the post id that getIntentData reads into glid.
     */
    public static final String GLID = "glid";
    @BindView(R.id.iv_more)
    ImageView mIvMore;

    @BindView(R.id.nested_scroll_view)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;

    /**
     * Post id read once from the launching intent; it is used for the detail request, comments,
     * deletion and getGlid.
     */
    private String glid;
    /**
     * Handles the detail request, comment paging, comment praise, comment posting and comment
     * deletion.
     */
    private OnlineTutorialsDetailsContract.Presenter presenter;
    private KProgressHUD mHud;

    private GraphicTutorialsAdapter mAdapter;
    /**
     * Content blocks shown by mAdapter; the image click callback also scans this list, so it must
     * stay the same instance the adapter holds.
     */
    private List<GraphicTutorialsBean.PostDetailContentBean> dataBeanList;

    private TutorialsCommentAdapter mCommentAdapter;
    /**
     * Created as an ArrayList in initView, which makes the cast passed to TutorialsCommentAdapter
     * valid; the adapter and the callbacks share this one list.
     */
    List<TutorialsCommentModel.ListBean> commentList;

    private NewsShareDialog newsShareDialog;

    @BindView(R.id.rl_title_bar)
    RelativeLayout mRlTitleBar;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.rv_comment)
    RecyclerView mRvComment;
    @BindView(R.id.tv_all_comment)
    TextView mTvAllComment;
    @BindView(R.id.tv_comment)
    TextView mTvComment;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;

    @BindView(R.id.rl_zan)
    RelativeLayout mRlZan;
    @BindView(R.id.rl_comment)
    RelativeLayout mRlComment;
    @BindView(R.id.rl_collect)
    RelativeLayout mRlCollect;
    @BindView(R.id.rl_share)
    RelativeLayout mRlShare;

    @BindView(R.id.tv_tutorial_title)
    TextView mTvTutorialTitle;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_read_num)
    TextView mTvReadNum;
    @BindView(R.id.tv_reply_num)
    TextView mTvReplyNum;
    @BindView(R.id.iv_head)
    CircleImageView mIvHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_comment_num)
    TextView mTvCommentNum;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_org_name)
    TextView mTvOrgName;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_zannum)
    TextView mTvZannum;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.fl_comment)
    FrameLayout mFlComment;

    private TutorialsCommentDialog mCommentDialog;
    private TextCommentDialog mTextCommentDialog;
    private DialogMultiSelect dialogMultiSelect;


    /**
     * Null until onSuccess delivers the post, so every click handler that reads it first checks
     * for null.
     */
    private OnlineTutorialsBean.GraphicTutorialsDetailsBean.PostInfoBean dataBean;
    /**
     * Assigned only through setPresenter and used for post collect, post praise and post deletion.
     */
    private OnlineTutorialsDetailsContract.OnlineTutorialsPresenter mOnlineTutorialsPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_graphic_tutorials_details);
        // Views must be bound before any step below touches a bound field.
        unbinder = ButterKnife.bind(this);
        // The refresh placeholder stays visible until setDataStatus hides it after the details
        // arrive or a delete fails.
        mLlRefresh.setVisibility(View.VISIBLE);
        getIntentData();
        // initData must run before initView and initListener, which use mHud and presenter.
        // initView must run before initListener, because the listeners attach to the adapters
        // created there.
        initData();
        initView();
        initListener();
        // glid has to be read by getIntentData before this request uses it.
        requestData();
    }

    private void getIntentData() {
        glid = getIntent().getStringExtra(GLID);
    }

    private void initView() {

        dataBeanList = new ArrayList<>();
        mAdapter = new GraphicTutorialsAdapter();
        mAdapter.setListData(dataBeanList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        ((SimpleItemAnimator)mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        commentList = new ArrayList<>();
        mCommentAdapter = new TutorialsCommentAdapter(this, (ArrayList<TutorialsCommentModel.ListBean>) commentList);
        mRvComment.setLayoutManager(new LinearLayoutManager(this));
        mRvComment.setAdapter(mCommentAdapter);
        // FootviewDecoration receives 20; its effect is defined inside that class.
        mRvComment.addItemDecoration(new FootviewDecoration(20));

        ((SimpleItemAnimator)mRvComment.getItemAnimator()).setSupportsChangeAnimations(false);

    }

    private void initListener() {

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Passing true asks for the next page; getListDataSuccess then appends the rows
                // instead of replacing them and ends the load-more state.
                presenter.getCommentList(true);
            }
        });

        mCommentAdapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener<TutorialsCommentModel.ListBean>() {
            @Override
            public void onItemClick(TutorialsCommentModel.ListBean data, int position) {
                TutorialsCommentDetailsActivity.start(GraphicTutorialsDetailsActivity.this, data, getGlid(), RequestCode.COMMENT_LIST);
            }
        });


        mCommentAdapter.setOnItemLongClickListener(new BaseRecyclerviewAdapter.OnItemLongClickListener<TutorialsCommentModel.ListBean>() {
            @Override
            public void onItemLongClick(final TutorialsCommentModel.ListBean data, int position) {
                // The delete dialog opens only when the signed-in uid equals the comment author's
                // uid; long presses on other users' comments do nothing.
                if (UserRepository.getInstance().getUid().equals(data.userUid)) {
                    DialogUtil.showAcceptDialog(GraphicTutorialsDetailsActivity.this, "删除评论后，评论下的所有回复都会被删除", "确认", "取消", new DialogUtil.CommonHintCallBack() {
                        @Override
                        public void onRightClick() {
                            mHud.setLabel("正在删除");
                            // On success onDeleteComment reloads the details and comments; on
                            // failure it only shows a toast.
                            presenter.deleteComment(data.commentId);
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
                TutorialsCommentModel.ListBean bean = commentList.get(position);
                // The current praiseStatus and the position go to the presenter, so
                // onCommentPraiseSuccess can flip that same row by position.
                presenter.doPraise(bean.commentId, bean.praiseStatus, bean.userUid, position);
            }

            @Override
            public void onClickReplay(String commentId, String userUid, String userName,int position) {
                // Replies are text only and open TextCommentDialog; the hint names the user being
                // replied to, or falls back to a generic prompt when the name is empty.
                showCommentDialog(commentId,userUid, TextUtils.isEmpty(userName) ? "请输入评论内容" : "回复" + userName, true);
            }
        });


        mAdapter.setImageCallBack(new GoodCourseDetailInfoImgViewHolder.ImageCallBack() {
            @Override
            public void imageItemClick(GraphicTutorialsBean.PostDetailContentBean data, int position) {
                ArrayList<String> arrayList = new ArrayList<>();
                ArrayList<String> videoIurl = new ArrayList<>();
                StringBuffer stringBuffer = new StringBuffer();
                // Only blocks whose type is "01" are collected. The three values are added
                // together so URL, video and description stay aligned by index.
                for (int i = 0; i < dataBeanList.size(); i++) {
                    if (TextUtils.equals(dataBeanList.get(i).type, "01")) {
                        arrayList.add(dataBeanList.get(i).picInfo.picUrl);
                        videoIurl.add(dataBeanList.get(i).picInfo.videoUrl);
                        stringBuffer.append(StringUtils.handleString(dataBeanList.get(i).picInfo.desc) + ",");
                    }
                }
                if (stringBuffer.length() > 0) {
                    // Drops the trailing comma. For descriptions "a" and "b" the buffer goes from
                    // "a,b," to "a,b"; with no matching blocks the buffer stays empty.
                    stringBuffer.deleteCharAt(stringBuffer.length() - 1);
                }
                Intent intent = new Intent(GraphicTutorialsDetailsActivity.this, PhotoVideoBrowserActivity.class);
                // The start position is the first index whose picture URL equals the tapped
                // block's URL, taken from the filtered list rather than the adapter position.
                intent.putExtra("position", arrayList.indexOf(data.picInfo.picUrl));
                intent.putStringArrayListExtra("list", arrayList);
                intent.putExtra("describe", stringBuffer.toString());
                intent.putStringArrayListExtra("video", videoIurl);
                startActivity(intent);
            }
        });
    }

    private void initData() {
        presenter = new OnlineTutorialsDetailsPresenter(GraphicTutorialsDetailsActivity.this);
        // The return value is not stored; this presenter's link to the activity is expected to
        // come back through setPresenter.
        new OnlineTutorialsPresenterImpl(GraphicTutorialsDetailsActivity.this);
        ((OnlineTutorialsDetailsPresenter) presenter).setView(this);
        // A single HUD instance is reused for every operation; callers change its label before
        // each request.
        mHud = HUDUtils.create(this);
    }

    private void requestData() {
        presenter.getGraphicTutorials(glid);
        // The no-more-data flag is reset before reloading, because the fresh non-load-more page
        // replaces the whole comment list.
        mRefreshLayout.setNoMoreData(false);
        presenter.getCommentList(false);
    }

    /**
     * Runs after details arrive or a delete ends: it hides the placeholder and the HUD, and shows
     * the empty view only while commentList is empty.
     */
    private void setDataStatus() {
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


    @OnClick({R.id.iv_finish, R.id.rl_zan, R.id.rl_share, R.id.rl_collect, R.id.rl_comment, R.id.tv_comment, R.id.iv_more, R.id.rl_org_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.rl_share:
                if (dataBean != null) {
                    newsShareDialog = NewsShareDialog.newInstance(getShareBean(dataBean));
                    newsShareDialog.show(getSupportFragmentManager(), "NewsShareDialog");
                }
                break;
            case R.id.rl_collect:
                if (dataBean != null) {
                    // The button selection flips at once, before the server answers. The request
                    // still sends the status held before the toggle, and onCollectSuccess or
                    // onCollectFailed later sets the buttons from dataBean.
                    String status = TextUtils.equals(dataBean.postCollectStatus, "01") ? "00" : "01";
                    mRlCollect.setSelected(TextUtils.equals("01", status));
                    mHud.setLabel("正在加载");
                    mOnlineTutorialsPresenter.doCollect(dataBean.glid, dataBean.postCollectStatus);
                }
                break;
            case R.id.rl_comment:
                // Collapses the app bar so the comment section comes into view.
                mAppBarLayout.setExpanded(false);
                break;
            case R.id.rl_zan:
                if (dataBean != null) {
                    // Selection flips before the request; setStatusView later restores it from
                    // dataBean, whether the request succeeds or fails.
                    mRlZan.setSelected(!TextUtils.equals("01", dataBean.praiseStatus));
                    mOnlineTutorialsPresenter.doPraise(dataBean.glid, dataBean.praiseStatus, dataBean.createUid);
                }
                break;
            case R.id.tv_comment:
                if (dataBean != null) {
                    // Top-level comments pass an empty reply id and the post creator's uid, and
                    // open the dialog that supports images.
                    showCommentDialog("",dataBean.createUid, "请输入评论内容", false);
                }
                break;
            case R.id.iv_more:
                showMoreDialog();
                break;
            case R.id.rl_org_info:
                if (dataBean != null && !TextUtils.isEmpty(dataBean.orgid)){
                    new OrgMainPageBiz(this).go2OrgMainPage(dataBean.orgid,"","");
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (newsShareDialog != null) {
            // Lets the share dialog clear its loading state when the user returns from a share
            // target.
            newsShareDialog.shareOnResumeDismissLoading();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mCommentDialog != null && mCommentDialog.isShowing()) {
            // While the image comment dialog is open, the result is first passed to its photo
            // helper so a camera or album result reaches it.
            mCommentDialog.getTakePhoto().onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Results with request code 23 are read as picked paths through Matisse and added
                // to the image comment dialog.
                case 23:
                    if (mCommentDialog != null) {
                        mCommentDialog.addImgItem(Matisse.obtainPathResult(data, this));
                    }
                    break;
                case RequestCode.COMMENT_LIST:
                    // A comment detail screen returned OK, so the details and the first comment
                    // page are reloaded behind the HUD.
                    showLoading(true);
                    requestData();
                    break;
            }
        }
    }

    @Override
    public void onCollectFailed(String msg) {
        Debug.log(TAG, msg);
        ToastUtil.toastCenter(this, "收藏失败");
        setStatusView();
    }

    @Override
    public void onCollectSuccess(String status) {
        // The status argument is the value before the toggle, so "00" becomes "01" and anything
        // else becomes "00"; the toast then reports the new state.
        if (status.equals("00")) {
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
    public void onCommentFailed(String msg) {
        Debug.log(TAG, msg);
        ToastUtil.toastCenter(this, "评论失败");
    }

    @Override
    public void onCommentPraiseFailed(String msg) {
        ToastUtil.toastCenter(this, "点赞失败");
    }

    @Override
    public void onCommentPraiseSuccess(String status,int position) {
        // The row is found by the position captured at click time, so this assumes the list has
        // not been reloaded in between.
        TutorialsCommentModel.ListBean listBean = commentList.get(position);
        int praiseCount = listBean.praiseCount;
        // Same flip as the post praise: "00" becomes "01" and the count goes up by one; any other
        // value becomes "00" and the count goes down by one. A count of 5 with status "01" ends at
        // 4.
        if (status.equals("00")) {
            listBean.praiseStatus = "01";
        } else {
            listBean.praiseStatus = "00";
        }
        if (listBean.praiseStatus.equals("01")) {
            ToastUtil.toastCenter(this, "点赞成功");
            praiseCount += 1;
        } else {
            ToastUtil.toastCenter(this, "已取消赞");
            praiseCount -= 1;
        }
        listBean.praiseCount = praiseCount;
        mCommentAdapter.notifyDataItemChanged(position,position);
    }

    @Override
    public void onCommentSuccess() {
        ToastUtil.toastCenter(this, "评论成功");
        // Only one of the two dialogs can be showing, so each is dismissed if it is open; the
        // keyboard is then forced closed before the reload.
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
    public void onDeleteComment(boolean isDeleteSuccess) {
        if (isDeleteSuccess) {
            requestData();
        } else {
            ToastUtil.toastCenter(this, "删除失败");
        }
    }

    @Override
    public void onFail(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void onFailDelete(String msg) {
        // Hides the HUD that showDeleteDialog opened, and the loading placeholder, before showing
        // the error.
        setDataStatus();
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void onPraiseFailed(String msg) {
        Debug.log(TAG, msg);
        ToastUtil.toastCenter(this, "点赞失败");
        setStatusView();
    }

    @Override
    public void onPraiseSuccess(String status) {
        // Example: praiseCount 3 and status "00" become praiseStatus "01" and a count of 4, which
        // setStatusView then displays.
        int praiseCount = dataBean.praiseCount;
        if (status.equals("00")) {
            dataBean.praiseStatus = "01";
        } else {
            dataBean.praiseStatus = "00";
        }
        if (dataBean.praiseStatus.equals("01")) {
            ToastUtil.toastCenter(this, "点赞成功");
            praiseCount += 1;
        } else {
            ToastUtil.toastCenter(this, "已取消赞");
            praiseCount -= 1;
        }
        dataBean.praiseCount = praiseCount;
        setStatusView();
    }


    @Override
    public void onSuccess(OnlineTutorialsBean.GraphicTutorialsDetailsBean.PostInfoBean dataBean) {
        // Stores the post first, because setViewFromData and all later handlers read it from the
        // field.
        this.dataBean = dataBean;
        setViewFromData();
        setDataStatus();
    }

    @Override
    public void onSuccessDelete() {
        setDataStatus();
        ToastUtil.toastCenter(this, "删除成功");
        // RESULT_OK tells the launching screen that the post was deleted before this screen
        // closes.
        setResult(RESULT_OK);
        finish();
    }


    /**
     * A reply, with isReplay true, uses the text-only dialog, sends an empty image list and
     * comment type "01". A top-level comment uses the dialog with images, sends the picked images
     * and type "00". Both send through presenter.doComment.
     */
    private void showCommentDialog(final String replyId,final String replyUserUid, String hint, boolean isReplay) {
        if (isReplay) {
            mTextCommentDialog = new TextCommentDialog(this, hint);
            mTextCommentDialog.setDialogCallback(new TextCommentDialog.OnCommentDialogCallback() {
                @Override
                public void onCommit(String content, List<String> imgs) {
                    mHud.setLabel("正在提交");
                    presenter.doComment(glid, replyId,replyUserUid,content,new ArrayList<String>(),"01");
                }
            });
            mTextCommentDialog.show();
        } else {
            mCommentDialog = new TutorialsCommentDialog(this, hint);
            mCommentDialog.setDialogCallback(new TutorialsCommentDialog.OnCommentDialogCallback() {
                @Override
                public void onCommit(String content, List<String> imgs) {
                    mHud.setLabel("正在提交");
                    presenter.doComment(glid, replyId,replyUserUid,content, imgs,"00");
                }
            });
            mCommentDialog.show();
        }
    }

    /**
     * Requires dataBean to be set. The buttons are selected when their status is "01", and a count
     * of zero or less shows as empty text instead of 0.
     */
    private void setStatusView() {
        mRlZan.setSelected(TextUtils.equals(dataBean.praiseStatus, "01"));
        mRlCollect.setSelected(TextUtils.equals(dataBean.postCollectStatus, "01"));
        if (dataBean.praiseCount > 0) {
            mTvZannum.setText(String.valueOf(dataBean.praiseCount));
        } else {
            mTvZannum.setText("");
        }
        if (dataBean.replyCount > 0) {
            mTvCommentNum.setText(String.valueOf(dataBean.replyCount));
        } else {
            mTvCommentNum.setText("");
        }
    }

    private void setViewFromData() {
        if (dataBean == null) {
            return;
        }
        mTvTitle.setText(dataBean.title);
        mTvTutorialTitle.setText(dataBean.title);
        mTvReadNum.setText(dataBean.lookCount + "阅读");
        mTvReplyNum.setText(dataBean.replyCount + "回复");
        PicassoUtil.showImage(this, dataBean.userLogos, mIvHead);
        mTvName.setText(dataBean.userName);
        mTvTime.setText(TimeUtil.InformationTime(dataBean.createTime));
        mTvOrgName.setText(dataBean.orgName);
        mTvAddress.setText(dataBean.rbiaddress);
        // INVISIBLE keeps the space in the layout. The button appears only when the user is an org
        // manager or the post creator, and also the post's orgid equals the user's current org id.
        mIvMore.setVisibility((UserRepository.getInstance().isOrgManager() || TextUtils.equals(UserRepository.getInstance().getUid(), dataBean.createUid)) && TextUtils.equals(dataBean.orgid, UserRepository.getInstance().getCurrentOId()) ? View.VISIBLE : View.INVISIBLE);
        // The content list is replaced only when JSON is present; an empty postContentJson leaves
        // the previous blocks on screen.
        if (!TextUtils.isEmpty(dataBean.postContentJson)) {
            dataBeanList.clear();
            List<GraphicTutorialsBean.PostDetailContentBean> list = new Gson().fromJson(dataBean.postContentJson, new TypeToken<List<GraphicTutorialsBean.PostDetailContentBean>>() {
            }.getType());
            dataBeanList.addAll(list);
            mAdapter.notifyDataSetChanged();
        }

        // The header appends the reply count only when it is positive, otherwise it shows the
        // plain label.
        if (dataBean.replyCount > 0){
            mTvAllComment.setText("全部评论·"+dataBean.replyCount);
        }else {
            mTvAllComment.setText("全部评论");
        }

        setStatusView();
    }



    private ShareBean getShareBean(OnlineTutorialsBean.GraphicTutorialsDetailsBean.PostInfoBean dataBean) {
        ShareBean shareBean = new ShareBean();
        // The title is passed through getLongNameString with a limit of 9 and an ellipsis suffix
        // before it is used as the share title.
        String title = StringUtils.getLongNameString(dataBean.title, 9, "...");
        // The share link carries the post id, post type, the current uid and the user's phone as
        // query parameters.
        String url = "https://share.example/jsp/webh5/yqxdt/h5OnlineTutorials.html?glid=" + dataBean.glid+"&type="+dataBean.type+"&uid="
                + UserRepository.getInstance().getUid()+"&phone="+UserRepository.getInstance().getUserBean().getUser().getPhone();
        shareBean.setTitle(title);
        shareBean.setContentText("点击查看详情");
        shareBean.setUrl(url);
        shareBean.setTitleUrl(url);
        shareBean.setSiteUrl(url);
        String picUrl = null;
        // picjson holds either a JSON array of items or a single item
        if (dataBean.picjson.contains("[") && dataBean.picjson.contains("]")) {
            List<ImageVideoJsonItem> list = new Gson().fromJson(dataBean.picjson, new TypeToken<List<ImageVideoJsonItem>>() {
            }.getType());
            if (list.size() > 0) {
                picUrl = list.get(0).picUrl;
            }
        } else {
            ImageVideoJsonItem item = new Gson().fromJson(dataBean.picjson, new TypeToken<ImageVideoJsonItem>() {
            }.getType());
            picUrl = item != null ? item.picUrl : null;
        }
        // When no picture URL was found, for example from an empty array, the current org logo is
        // used for the share image.
        shareBean.setImageUrl(StringUtils.isEmptyString(picUrl)?UserRepository.getInstance().getCurrentOLogo():picUrl);
        shareBean.setType(6);
        return shareBean;
    }

    @Override
    public void getListDataFail(String msg) {
        ToastUtil.toastCenter(this, msg);
        // The error toast leaves commentList unchanged; the empty view still follows whatever rows
        // remain.
        if (!CommonUtil.isListEmpty(commentList)) {
            mTvEmptyView.setVisibility(View.GONE);
        } else {
            mTvEmptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getListDataSuccess(List<TutorialsCommentModel.ListBean> result,boolean loadMore) {
        // A first-page result replaces the list and a load-more result appends to it. An empty or
        // null result only clears the list on a first-page load.
        if(!loadMore){
            commentList.clear();
        }
        if(!CommonUtil.isListEmpty(result)){
            commentList.addAll(result);
        }

        if(loadMore){
            // Only a load-more request has an active footer animation to end.
            mRefreshLayout.finishLoadMore();
        }
        mCommentAdapter.notifyDataSetChanged();
        if (!CommonUtil.isListEmpty(commentList)) {
            mTvEmptyView.setVisibility(View.GONE);
        } else {
            mTvEmptyView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    @Override
    public void noMoreData() {
        // Stops the footer from requesting more pages until requestData resets the flag.
        mRefreshLayout.setNoMoreData(true);
    }

    @Override
    public String getGlid() {
        return glid;
    }


    @Override
    public String getSortType() {
        // Fixed sort value reported to the presenter through the view contract.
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

    /**
     * desc :展示更多选择对话框
     */
    private void showMoreDialog() {
        // The single option at index 0 opens the delete confirmation; the menu is dismissed after
        // any item is tapped.
        String[] titles = new String[]{"删除教程"};
        int[] colors = new int[]{R.color.weilai_color_116};
        dialogMultiSelect = new DialogMultiSelect(this, titles, colors, true, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                switch (i) {
                    case 0:
                        showDeleteDialog();
                        break;
                }
                dialogMultiSelect.dismiss();
            }
        });
        dialogMultiSelect.setFormat(1);
        dialogMultiSelect.show();
    }

    /**
     * desc :展示删除选择对话框
     */

    private void showDeleteDialog() {
        DialogUtil.showCommonHintDialog(this, "提示", "您确定要删除该教程吗？",
                "取消", "确定删除", new int[]{0, 0, 0, R.color.weilai_color_112}, new DialogUtil.CommonHintCallBack() {
                    @Override
                    public void onLeftClick() {

                    }

                    @Override
                    public void onRightClick() {
                        // The HUD stays up until onSuccessDelete or onFailDelete calls
                        // setDataStatus.
                        mHud.setLabel("正在删除");
                        mHud.show();
                        mOnlineTutorialsPresenter.delete(glid);

                    }
                });
    }

    @Override
    public void setPresenter(OnlineTutorialsDetailsContract.OnlineTutorialsPresenter presenter) {
        // Stores the presenter used for the post's collect, praise and delete actions.
        this.mOnlineTutorialsPresenter = presenter;
    }

}
