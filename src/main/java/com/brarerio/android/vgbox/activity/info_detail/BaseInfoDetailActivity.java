/*
 * Runs a detail screen around an InfoDetailViewModel and an InfoDetailAdapter. onCreate sets the
 * subclass's layout, binds views, hides the header image, the more button, the bottom bar and the
 * input box, shows the loading layout, and subscribes to every view-model result before any
 * request is made. User actions call the view model after showLoading. The commit, delete, collect
 * and praise handlers then dismiss loading, apply the result to the adapter, the bottom bar or the
 * subclass's InfoDetailBean, and show a toast. While open, the input box replaces the bottom bar;
 * commentType, replyGroup and replyChild record what a send targets, and first-level drafts are
 * kept per info id in CommentHelper.
 */
package com.brarerio.android.vgbox.activity.info_detail;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.common.android.applib.components.util.PicassoUtil;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.base.BaseResult;
import com.brarerio.android.vgbox.activity.info_detail.bean.CollectResult;
import com.brarerio.android.vgbox.activity.info_detail.bean.InfoDetailBean;
import com.brarerio.android.vgbox.activity.info_detail.bean.PraiseResult;
import com.brarerio.android.vgbox.bean.ChildCommentResponse;
import com.brarerio.android.vgbox.bean.CommentResponse;
import com.brarerio.android.vgbox.bean.CommitComment2Response;
import com.brarerio.android.vgbox.bean.PicVideoData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.InfoUpdateCommentNumEvent;
import com.brarerio.android.vgbox.presentation.news.NewsShareDialog;
import com.brarerio.android.vgbox.shareapi.ShareBean;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.KeyBoardUtils;
import com.brarerio.android.vgbox.util.RxApiManager;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.CoverStandardGSYVideoPlayer;
import com.brarerio.android.vgbox.widget.LoadMoreView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the detail screens of one piece of information (a class record, a review, a news item,
 * a nearby share): the author bar, the pictures or the video, the text and its comments (paged,
 * 10 a page), and the bottom bar to comment, collect, praise and share. A screen gives its layout
 * (holding this base's views), its info type and id, loads its detail and shows it through
 * showDetail, filling imagePaths, videoPaths, picDescriptions and picVideoList in loadInfoDetail.
 */
public abstract class BaseInfoDetailActivity extends BaseActivity implements InfoDetailAdapter.Listener {

    LinearLayout mLlRefresh;
    ImageView mIvFinish;
    protected ImageView mIvHeader;
    protected TextView mTvName;
    protected TextView mTvOrgName;
    protected ImageView mIvShare;
    protected ImageView mIvMore;
    CoordinatorLayout coordinatorLayout;
    AppBarLayout appbarLayout;
    RecyclerView recyclerView;
    RelativeLayout rlVideoContainer;
    CoverStandardGSYVideoPlayer videoPlayer;
    FrameLayout flImageContainer;
    MZBannerView<PicVideoData> mMZBannerView;
    TextView mTvFullPicTip;
    TextView mTvPicPosition;
    protected ConstraintLayout clBottom;
    TextView tvBottomComment;
    ImageView ivBottomComment;
    TextView tvBottomCommentNum;
    protected ImageView ivBottomCollect;
    protected ImageView ivBottomPrise;
    protected TextView tvBottomPriseNum;
    ImageView ivBottomShare;
    LinearLayout llInputBox;
    EditText etInput;
    TextView tvSend;

    /**
     * Final lists, so a subclass clears and refills them in loadInfoDetail rather than replacing
     * them. showImages reads picVideoList, and playVideo reads imagePaths and videoPaths.
     */
    protected final List<String> imagePaths = new ArrayList<>();
    protected final List<String> videoPaths = new ArrayList<>();
    protected final List<String> picDescriptions = new ArrayList<>();
    protected final List<PicVideoData> picVideoList = new ArrayList<>();

    protected InfoDetailViewModel viewModel;
    protected InfoDetailAdapter adapter;

    /**
     * What the input box sends: a comment on the info, a reply to a comment or to a reply.
     */
    private CommentType commentType = CommentType.COMMENT1;
    /**
     * Set together with commentType by openInput. sendComment reads replyGroup only for
     * COMMENT2_COMMENT and replyChild only for COMMENT2_REPLY.
     */
    private CommentResponse.GroupBean replyGroup;
    private CommentResponse.ChildBean replyChild;

    protected abstract int getLayoutId();

    /**
     * The info type of the comments (see InfoType).
     */
    protected abstract String getInfoType();

    protected abstract String getInfoId();

    /**
     * What is shared, or null before the detail has loaded.
     */
    protected abstract ShareBean getShareBean();

    protected abstract InfoDetailBean getInfoDetailBean();

    /**
     * Fills imagePaths, videoPaths, picDescriptions and picVideoList from the detail.
     */
    protected abstract void loadInfoDetail();

    protected abstract void showDetail();

    protected abstract void loadCommentPage(int page);

    /**
     * Loads the detail again (with its comments from the first page).
     */
    protected abstract void clearComments();

    /**
     * The tag (see RxApiManager) of the detail request, cancelled with this screen.
     */
    protected String getRequestKey() {
        // Null means no request is cancelled for this key in onDestroy.
        return null;
    }

    /**
     * The same as getRequestKey, for the screens that name it so.
     */
    protected String getDetailCacheKey() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, since the bound views come from it.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        // Obtained through ViewModelProviders, so the same view model is kept across configuration
        // changes of this activity.
        viewModel = ViewModelProviders.of(this).get(InfoDetailViewModel.class);
        adapter = new InfoDetailAdapter(this, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        mIvHeader.setVisibility(View.INVISIBLE);
        mIvMore.setVisibility(View.GONE);
        // The bottom bar and the input box both start hidden; the loading layout stays until a
        // subclass calls dismissLoadingLayout.
        clBottom.setVisibility(View.GONE);
        llInputBox.setVisibility(View.GONE);
        mLlRefresh.setVisibility(View.VISIBLE);
        observe();
        showLoading();
    }

    private void observe() {
        // Each result is observed with this activity as the lifecycle owner, so the handlers run
        // only while it is active and stop when it is destroyed.
        viewModel.getCommentListResult().observe(this, this::onCommentList);
        viewModel.getChildCommentListResult().observe(this, this::onChildCommentList);
        viewModel.getCommitComment1Result().observe(this, this::onComment1);
        viewModel.getCommitComment2Result().observe(this, this::onComment2);
        viewModel.getCollectResult().observe(this, this::onCollect);
        viewModel.getPraiseResult().observe(this, this::onPraise);
        viewModel.getDeleteCommentResult().observe(this, this::onDeleteComment);
    }

    /**
     * Hides the layout shown while the detail loads.
     */
    protected void dismissLoadingLayout() {
        mLlRefresh.setVisibility(View.GONE);
    }

    /**
     * Shows picVideoList as pages, with the page number.
     */
    protected void showImages() {
        // Any video container is hidden first, so pictures and video are never shown together. An
        // empty picVideoList hides the picture area as well.
        rlVideoContainer.setVisibility(View.GONE);
        if (picVideoList.isEmpty()) {
            flImageContainer.setVisibility(View.GONE);
            return;
        }
        flImageContainer.setVisibility(View.VISIBLE);
        // The counter appears only for more than one page. With 3 pictures it starts at "1/3", and
        // selecting index 2 shows "3/3".
        mTvPicPosition.setVisibility(picVideoList.size() > 1 ? View.VISIBLE : View.GONE);
        mTvPicPosition.setText("1/" + picVideoList.size());
        mMZBannerView.setIndicatorVisible(false);
        mMZBannerView.setCanLoop(false);
        mMZBannerView.setPages(picVideoList, new MZHolderCreator<ImageHolder>() {
            @Override
            public ImageHolder createViewHolder() {
                return new ImageHolder();
            }
        });
        mMZBannerView.addPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mTvPicPosition.setText((position + 1) + "/" + picVideoList.size());
            }
        });
    }

    /**
     * Plays the first video, with the first picture as its cover.
     */
    protected void playVideo() {
        // Expects videoPaths to hold at least one path. The cover is set only when imagePaths has
        // an entry.
        flImageContainer.setVisibility(View.GONE);
        rlVideoContainer.setVisibility(View.VISIBLE);
        if (!imagePaths.isEmpty()) {
            videoPlayer.loadCoverImage(imagePaths.get(0));
        }
        videoPlayer.setUp(videoPaths.get(0), true, "");
        videoPlayer.startPlayLogic();
    }

    /**
     * One page of the pictures.
     */
    private static class ImageHolder implements MZViewHolder<PicVideoData> {
        private ImageView imageView;
        private View coverLayout;

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_home_dynamics_pics, null);
            imageView = (ImageView) view.findViewById(R.id.iv_banner_img);
            coverLayout = view.findViewById(R.id.rl_cover);
            return view;
        }

        @Override
        public void onBind(Context context, int position, PicVideoData data) {
            PicassoUtil.showImage(context, data.imgPath, imageView);
            // the play mark only over a video's picture, as the home list's holder shows it
            coverLayout.setVisibility(StringUtils.isEmptyString(data.imgPath) || StringUtils.isEmptyString(data.videoPath)
                    ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Dispatches by view id. Both share buttons share, both bottom comment entries open a
     * first-level comment, and any other id is ignored.
     */
    public void onInfoDetailViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_info_detail_back:
                onBackPressed();
                break;
            case R.id.iv_info_detail_share:
            case R.id.iv_info_detail_bottom_share:
                share();
                break;
            case R.id.tv_info_detail_bottom_comment:
            case R.id.iv_info_detail_bottom_comment:
                openInput(CommentType.COMMENT1, null, null);
                break;
            case R.id.tv_info_detail_send:
                sendComment();
                break;
            default:
                break;
        }
    }

    private void share() {
        ShareBean shareBean = getShareBean();
        // Before the detail has loaded there is nothing to share, so the tap does nothing.
        if (shareBean == null) {
            return;
        }
        NewsShareDialog.newInstance(shareBean).show(getSupportFragmentManager(), "info_detail_share");
    }

    /**
     * Records the target, then swaps the bottom bar for the input box and raises the keyboard. A
     * first-level comment restores the draft stored for this info id. A reply starts empty, with a
     * hint naming the child's funame, or the group's uname when child is null; so a reply needs a
     * non-null group or child.
     */
    private void openInput(CommentType type, CommentResponse.GroupBean group, CommentResponse.ChildBean child) {
        commentType = type;
        replyGroup = group;
        replyChild = child;
        if (type == CommentType.COMMENT1) {
            etInput.setHint("写评论");
            etInput.setText(CommentHelper.getInstance().getInput(getInfoId()));
        } else {
            etInput.setHint("回复 " + (child != null ? child.funame : group.uname));
            etInput.setText(null);
        }
        clBottom.setVisibility(View.GONE);
        llInputBox.setVisibility(View.VISIBLE);
        etInput.requestFocus();
        KeyBoardUtils.showInput(this, etInput);
    }

    /**
     * Saves the current text as this info's draft only for first-level comments, so unsent reply
     * text is dropped. The bottom bar comes back in every case.
     */
    private void closeInput() {
        if (commentType == CommentType.COMMENT1) {
            CommentHelper.getInstance().addInput(getInfoId(), etInput.getText().toString());
        }
        KeyBoardUtils.hideInputForce(this);
        llInputBox.setVisibility(View.GONE);
        clBottom.setVisibility(View.VISIBLE);
    }

    /**
     * Text is trimmed, and blank text only shows a toast with no request. Loading shown here is
     * dismissed in onComment1 or onComment2.
     */
    private void sendComment() {
        String text = etInput.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtil.toastCenter(this, "请输入内容");
            return;
        }
        InfoDetailBean bean = getInfoDetailBean();
        showLoading();
        switch (commentType) {
            case COMMENT1:
                // The creator's uid comes from the loaded detail and is null if the detail has not
                // loaded yet.
                viewModel.comment1(getInfoType(), getInfoId(), bean == null ? null : bean.getCreateuid(), text);
                break;
            case COMMENT2_COMMENT:
                // A reply to a first-level comment passes the group's id in both id positions,
                // with type "00".
                viewModel.comment2(getInfoType(), replyGroup.fuid, text, replyGroup.id, "00", replyGroup.id, replyGroup.content);
                break;
            case COMMENT2_REPLY:
                // A reply to a reply passes the child's scid, type "01" and the child's own id.
                viewModel.comment2(getInfoType(), replyChild.fuid, text, replyChild.scid, "01", replyChild.id, replyChild.content);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open input box, saving the draft, and leaves the screen only on a
        // second press.
        if (llInputBox.getVisibility() == View.VISIBLE) {
            closeInput();
            return;
        }
        super.onBackPressed();
    }

    /**
     * On success the adapter is refreshed, the comment count is shown (or cleared when 0), the
     * load-more footer is set from the pager, and the count is posted on EventBus with this info's
     * type and id. On failure the footer switches to click-to-load and the message is toasted.
     * Both paths then redraw the list.
     */
    private void onCommentList(BaseResult<CommentResponse> result) {
        if (result == null) {
            return;
        }
        if (result.isSuccess) {
            CommentResponse response = result.data;
            adapter.refresh(response);
            int count = response == null ? 0 : response.commentcnt;
            tvBottomCommentNum.setText(count > 0 ? String.valueOf(count) : null);
            if (response == null || response.pager == null || response.data == null || response.data.isEmpty()) {
                // An empty or missing page gives "no more" once pages have been loaded, and hides
                // the footer when the current page is 0.
                adapter.setLoadMoreState(adapter.getCurrentPage() > 0 ? LoadMoreView.STATUS_NO_MORE : LoadMoreView.STATUS_GONE);
            } else if (response.pager.currentPage >= response.pager.totalPages) {
                adapter.setLoadMoreState(LoadMoreView.STATUS_NO_MORE);
            } else {
                adapter.setLoadMoreState(LoadMoreView.STATUS_AUTO_LOAD);
            }
            EventBus.getDefault().post(new InfoUpdateCommentNumEvent(getInfoType(), getInfoId(), count));
        } else {
            adapter.setLoadMoreState(LoadMoreView.STATUS_CLICK_LOAD);
            ToastUtil.toastCenter(this, result.message);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Refreshes the adapter with the expanded replies; a failure only shows the message.
     */
    private void onChildCommentList(BaseResult<ChildCommentResponse> result) {
        if (result == null) {
            return;
        }
        if (result.isSuccess) {
            adapter.refresh(result.data);
        } else {
            ToastUtil.toastCenter(this, result.message);
        }
    }

    /**
     * Loading is dismissed before the null check, so a null result still clears it.
     */
    private void onComment1(BaseResult<String> result) {
        dismissLoading();
        if (result == null) {
            return;
        }
        if (result.isSuccess) {
            // The text is cleared before closeInput, which stores the box text as the draft for
            // first-level comments; this way the stored draft is empty rather than the sent text.
            // After success the first comment page is reloaded.
            etInput.setText(null);
            CommentHelper.getInstance().removeInput(getInfoId());
            closeInput();
            ToastUtil.toastCenter(this, "评论成功");
            loadCommentPage(1);
        } else {
            ToastUtil.toastCenter(this, result.message);
        }
    }

    /**
     * Unlike a first-level comment, a successful reply does not reload; the adapter is refreshed
     * with the returned data when the response carries it.
     */
    private void onComment2(BaseResult<CommitComment2Response> result) {
        dismissLoading();
        if (result == null) {
            return;
        }
        if (result.isSuccess) {
            etInput.setText(null);
            closeInput();
            ToastUtil.toastCenter(this, "回复成功");
            if (result.data != null && result.data.data != null) {
                adapter.refresh(result.data.data);
            }
        } else {
            ToastUtil.toastCenter(this, result.message);
        }
    }

    /**
     * A successful delete reloads from the first comment page.
     */
    private void onDeleteComment(BaseResult<String> result) {
        dismissLoading();
        if (result == null) {
            return;
        }
        if (result.isSuccess) {
            ToastUtil.toastCenter(this, "删除成功");
            loadCommentPage(1);
        } else {
            ToastUtil.toastCenter(this, result.message);
        }
    }

    private void onCollect(BaseResult<CollectResult> result) {
        dismissLoading();
        if (result == null) {
            return;
        }
        if (result.isSuccess) {
            boolean collected = result.data.isCollect;
            InfoDetailBean bean = getInfoDetailBean();
            if (bean != null) {
                // The detail's favourite flag is written as "01" when collected and "00"
                // otherwise, so later reads of the bean match the icon.
                bean.setFavoriteflg(collected ? "01" : "00");
            }
            ivBottomCollect.setSelected(collected);
            ToastUtil.toastCenter(this, collected ? "收藏成功" : "取消成功");
        } else {
            ToastUtil.toastCenter(this, result.message);
        }
    }

    private void onPraise(BaseResult<PraiseResult> result) {
        dismissLoading();
        if (result == null) {
            return;
        }
        if (result.isSuccess) {
            boolean praised = result.data.isPraise;
            InfoDetailBean bean = getInfoDetailBean();
            if (bean != null) {
                bean.setPraiseflg(praised ? "01" : "00");
                // The praise count moves by one and never drops below 0. For example, 0 with an
                // un-praise stays 0 and its label is cleared; 4 with a praise shows 5.
                bean.setPracnt(Math.max(0, bean.getPracnt() + (praised ? 1 : -1)));
                tvBottomPriseNum.setText(bean.getPracnt() > 0 ? String.valueOf(bean.getPracnt()) : null);
            }
            // The icon state follows the result even when the detail bean is null.
            ivBottomPrise.setSelected(praised);
            ToastUtil.toastCenter(this, praised ? "点赞成功" : "取消成功");
        } else {
            ToastUtil.toastCenter(this, result.message);
        }
    }

    @Override
    public void onGroupCommentClick(CommentResponse.GroupBean groupBean) {
        openInput(CommentType.COMMENT2_COMMENT, groupBean, null);
    }

    @Override
    public void onGroupCommentLongClick(CommentResponse.GroupBean groupBean) {
        // A long press asks to delete; deleteOwnComment does nothing for other users' comments.
        deleteOwnComment(groupBean.fuid, groupBean.id, "00");
    }

    @Override
    public void onChildCommentClick(CommentResponse.ChildBean childBean) {
        openInput(CommentType.COMMENT2_REPLY, null, childBean);
    }

    @Override
    public void onChildCommentLongClick(CommentResponse.ChildBean childBean) {
        deleteOwnComment(childBean.fuid, childBean.id, "01");
    }

    /**
     * Only the user's own comment ("00") or reply ("01") is deleted.
     */
    private void deleteOwnComment(String authorUid, String id, String type) {
        // Comments by other users are skipped silently, with no dialog. The left button of the
        // dialog does nothing; the right one deletes, showing loading until onDeleteComment.
        if (!TextUtils.equals(authorUid, UserRepository.getInstance().getUid())) {
            return;
        }
        DialogUtil.showConcernDialog(this, "确定删除这条评论？", "删除", "取消",
                new DialogUtil.CommonHintCallBack() {
                    @Override
                    public void onLeftClick() {
                    }

                    @Override
                    public void onRightClick() {
                        showLoading();
                        viewModel.deleteComment(id, type);
                    }
                });
    }

    @Override
    public void onExpandClick(CommentResponse.GroupBean groupBean) {
        // The second argument is the size of the reply list minus localAddCount: 5 replies with
        // localAddCount 2 give 3, and a null list gives 0.
        viewModel.getChildCommentList(groupBean.id, groupBean.replyList == null ? 0 : groupBean.replyList.size() - groupBean.localAddCount);
    }

    @Override
    public void onCenterCommentViewClick() {
        openInput(CommentType.COMMENT1, null, null);
    }

    @Override
    public void loadMore() {
        // Requests the page after the adapter's current one.
        loadCommentPage(adapter.getCurrentPage() + 1);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses playback whenever the screen leaves the foreground.
        videoPlayer.onVideoPause();
    }

    @Override
    protected void onDestroy() {
        // The player is released and both request tags are cancelled before the base class is
        // destroyed; a tag that is null is skipped.
        videoPlayer.release();
        if (getRequestKey() != null) {
            RxApiManager.get().cancel(getRequestKey());
        }
        if (getDetailCacheKey() != null) {
            RxApiManager.get().cancel(getDetailCacheKey());
        }
        super.onDestroy();
    }
}
