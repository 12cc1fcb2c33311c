/*
 * Shows the detail screen of one video tutorial, identified by the "glid" intent extra. onCreate
 * builds the presenters, the player and a two-page pager, then asks the details presenter for the
 * tutorial. The record comes back through onSuccess, is kept in dataBean, and drives the player
 * setup, the header texts and the like, collect and comment counters. Like and collect clicks
 * update the views at once and call the tutorials presenter; its success or failure callbacks
 * rewrite dataBean and redraw through setStatusView. Lifecycle callbacks pause, resume and release
 * the player, and a more menu lets allowed users delete the tutorial, which finishes with
 * RESULT_OK.
 */
package com.brarerio.android.vgbox.presentation.online_tutorials.online_tutorials_details.video_tutorials;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.PicassoUtil;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.shopdetail.OrgMainPageBiz;
import com.brarerio.android.vgbox.bean.OnlineTutorialsBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.NumberEvent;
import com.brarerio.android.vgbox.presentation.news.NewsShareDialog;
import com.brarerio.android.vgbox.presentation.online_tutorials.online_tutorials_details.OnlineTutorialsDetailsContract;
import com.brarerio.android.vgbox.presentation.online_tutorials.online_tutorials_details.OnlineTutorialsDetailsPresenter;
import com.brarerio.android.vgbox.presentation.online_tutorials.online_tutorials_details.OnlineTutorialsPresenterImpl;
import com.brarerio.android.vgbox.presentation.online_tutorials.online_tutorials_details.video_tutorials.fragments.TutorialsCommentFragment;
import com.brarerio.android.vgbox.presentation.online_tutorials.online_tutorials_details.video_tutorials.fragments.TutorialsIntroductionFragment;
import com.brarerio.android.vgbox.shareapi.ShareBean;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.CircleImageView;
import com.brarerio.android.vgbox.widget.DialogMultiSelect;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class VideoTutorialsDetailsActivity extends BaseActivity implements OnlineTutorialsDetailsContract.VideoView,
        OnlineTutorialsDetailsContract.OnlineTutorialsView {
    /**
     * Pager indexes compared in setViewPagerPage; they must match the order in which initViewPager
     * adds the fragments.
     */
    private static final int INTRODUCTION_PAGE = 0;
    private static final int COMMENT_PAGE = 1;
    @BindView(R.id.img_back)
    ImageView mImgBack;
    @BindView(R.id.iv_more)
    ImageView mIvMore;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.video_player)
    StandardGSYVideoPlayer mVideoPlayer;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_view_count)
    TextView mTvViewCount;
    @BindView(R.id.tv_collect)
    TextView mTvCollect;
    @BindView(R.id.tv_duration)
    TextView mTvDuration;
    @BindView(R.id.tv_duration_bottom)
    TextView mTvDurationBottom;
    @BindView(R.id.iv_head)
    CircleImageView mIvHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_label)
    TextView mTvLabel;
    @BindView(R.id.tv_org_name)
    TextView mTvOrgName;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_prise)
    TextView mTvPrise;
    @BindView(R.id.tv_comment)
    TextView mTvComment;
    @BindView(R.id.tv_share)
    TextView mTvShare;
    @BindView(R.id.tv_introduction_tab)
    TextView mTvIntroductionTab;
    @BindView(R.id.tv_comment_tab)
    TextView mTvCommentTab;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.rl_org_info)
    RelativeLayout mRlOrgInfo;
    /**
     * Kept disabled until the video is prepared; the rotation, lock and fullscreen handlers all
     * act through it.
     */
    private OrientationUtils orientationUtils;
    /**
     * Set true in onPrepared and never reset here; with isPause it decides whether
     * onConfigurationChanged is forwarded to the player.
     */
    private boolean isPlay;
    /**
     * True between onPause and onResume.
     */
    private boolean isPause;
    /**
     * Tutorial id from the intent, used by both fragments, the detail request and the delete
     * request.
     */
    private String glid;
    private List<Fragment> mFragmentList;
    /**
     * Null until onSuccess, so the click handlers and the comment event handler check it before
     * use.
     */
    private OnlineTutorialsBean.VideoTutorialsDetailsBean.MapBean dataBean;
    private KProgressHUD mHud;
    /**
     * Used for collect, like and delete; it is assigned only in setPresenter.
     */
    private OnlineTutorialsDetailsContract.OnlineTutorialsPresenter mOnlineTutorialsPresenter;
    private OnlineTutorialsDetailsContract.Presenter presenter;
    /**
     * Kept so onResume can tell the last opened share dialog to stop its loading state.
     */
    private NewsShareDialog newsShareDialog;
    private DialogMultiSelect dialogMultiSelect;

    private void getIntentData() {
        glid = getIntent().getStringExtra("glid");
    }

    /**
     * The share link carries the tutorial id and type plus the current user's uid and phone as
     * query parameters. The same link fills the url, title-url and site-url fields. The title is
     * shortened through getLongNameString with a limit of 9 and a "..." suffix, and the image is
     * the video cover.
     */
    private ShareBean getShareBean(OnlineTutorialsBean.VideoTutorialsDetailsBean.MapBean dataBean) {
        ShareBean bean = new ShareBean();
        String title = StringUtils.getLongNameString(dataBean.title, 9, "...");
        String url = "https://www.tutorials.example/jsp/webh5/yqxdt/h5OnlineTutorials.html?glid=" + dataBean.glid
                + "&type=" + dataBean.type
                + "&uid=" + UserRepository.getInstance().getUid()
                + "&phone=" + UserRepository.getInstance().getUserBean().getUser().getPhone();
        bean.setTitle(title);
        bean.setContentText("点击查看详情");
        bean.setUrl(url);
        bean.setTitleUrl(url);
        bean.setSiteUrl(url);
        bean.setImageUrl(dataBean.videoCover);
        bean.setType(6);
        return bean;
    }

    private void initData() {
        // The created object is not stored here; mOnlineTutorialsPresenter gets its value only
        // when setPresenter is called.
        new OnlineTutorialsPresenterImpl(this);
        presenter = new OnlineTutorialsDetailsPresenter(this);
        ((OnlineTutorialsDetailsPresenter) presenter).setView(this);
        mHud = HUDUtils.create(this);

    }

    private void initView() {
        // Hides the more button early for normal users; setViewFromData sets its visibility again
        // once the details arrive.
        if (UserRepository.getInstance().isNormal()) {
            mIvMore.setVisibility(View.GONE);
        }
        mVideoPlayer.setDismissControlTime(0);
        mVideoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        orientationUtils = new OrientationUtils(this, mVideoPlayer);
        // While disabled, rotating the device before playback is prepared does not change the
        // player's orientation; onPrepared turns it on.
        orientationUtils.setEnable(false);

    }

    private void initViewPager() {
        mFragmentList = new ArrayList<>();
        mFragmentList.add(TutorialsIntroductionFragment.newInstance(glid));
        mFragmentList.add(TutorialsCommentFragment.newInstance(glid));
        // The limit equals the fragment count (2), so both pages stay alive while switching tabs.
        mViewPager.setOffscreenPageLimit(mFragmentList.size());
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return mFragmentList == null ? 0 : mFragmentList.size();
            }

            @Override
            public Fragment getItem(int position) {
                return mFragmentList != null && mFragmentList.size() != 0 ? mFragmentList.get(position) : null;
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab styling in step when the user swipes instead of tapping a tab.
                setViewPagerPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The pager starts on page 0, so the introduction tab is styled directly rather than
        // waiting for a page change.
        setViewPagerPage(INTRODUCTION_PAGE);

    }

    /**
     * Redraws like, collect and comment state from dataBean, with "01" meaning selected. Because
     * the failure callbacks call this too, a failed request puts back the stored state over the
     * optimistic click update.
     */
    private void setStatusView() {
        mTvPrise.setSelected(TextUtils.equals(dataBean.likestatus, "01"));
        mTvPrise.setText(String.valueOf(dataBean.likecnt));
        mTvCollect.setSelected(TextUtils.equals(dataBean.collectFlg, "01"));
        mTvComment.setText(dataBean.comcnt + "评论");
        // The comment count appears both on the comment button and in the tab label.
        mTvCommentTab.setText("评论(" + dataBean.comcnt + ")");
    }

    private void setViewFromData() {
        // Called only from onSuccess; nothing is drawn without a record.
        if (dataBean == null) {
            return;
        }
        // Visible only for an org manager or the creator, and only when the tutorial's org is the
        // current org. For example, the creator viewing from another org gets INVISIBLE, which
        // keeps the button's space, unlike the GONE set in initView.
        mIvMore.setVisibility((UserRepository.getInstance().isOrgManager() || TextUtils.equals(UserRepository.getInstance().getUid(), dataBean.createuid))
                && TextUtils.equals(dataBean.orgid, UserRepository.getInstance().getCurrentOId()) ? View.VISIBLE : View.INVISIBLE);
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The cover loads asynchronously into a new view that serves as the player's thumbnail.
        Glide.with(this).load(dataBean.videoCover).into(imageView);

//创建GSYVideoOption
        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        // Enables touch gestures and the fullscreen lock, turns off auto rotation and landscape
        // locking, caches while playing, and leaves the title empty.
        gsyVideoOption.setThumbImageView(imageView)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setUrl(dataBean.videoUrl)
                .setCacheWithPlay(true)
                .setVideoTitle("")
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                        // The duration label is shown again after the video ends.
                        mTvDuration.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        //开始播放了才能旋转和全屏
                        orientationUtils.setEnable(true);
                        // From here on, onConfigurationChanged forwards rotations to the player.
                        isPlay = true;
                        mTvDuration.setVisibility(View.GONE);
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        if (orientationUtils != null) {
                            // Returns the screen to portrait when fullscreen is left.
                            orientationUtils.backToProtVideo();
                        }
                    }
                }).setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                if (orientationUtils != null) {
                    //配合下方的onConfigurationChanged
                    orientationUtils.setEnable(!lock);
                }
            }
        }).build(mVideoPlayer);

        //设置全屏按键功能
        mVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The orientation is switched first, then the player enters window fullscreen.
                orientationUtils.resolveByClick();
                mVideoPlayer.startWindowFullscreen(VideoTutorialsDetailsActivity.this, true, true);
            }
        });
        mTvTitle.setText(dataBean.title);
        mTvViewCount.setText(dataBean.viewsCount + "人观看");
        // The same formatted duration feeds both the overlay label and the bottom label.
        mTvDuration.setText(CommonUtil.getVideoTime(dataBean.duration));
        mTvDurationBottom.setText("时长：" + CommonUtil.getVideoTime(dataBean.duration));
        PicassoUtil.showImage(this, dataBean.createPicUrl, mIvHead);
        mTvName.setText(dataBean.createuname);
        mTvLabel.setText(dataBean.label);
        mTvOrgName.setText(dataBean.orgName);
        mTvAddress.setText(dataBean.rbiaddress);
        setStatusView();
    }

    /**
     * Both tabs are set on every call, so pages 0 and 1 leave exactly one tab selected and bold,
     * and any other value clears both.
     */
    private void setViewPagerPage(int page) {
        mTvIntroductionTab.setSelected(page == INTRODUCTION_PAGE);
        mTvIntroductionTab.getPaint().setFakeBoldText(page == INTRODUCTION_PAGE);
        mTvCommentTab.setSelected(page == COMMENT_PAGE);
        mTvCommentTab.getPaint().setFakeBoldText(page == COMMENT_PAGE);
    }


    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    @Override
    public void onCollectFailed(String str) {
        Debug.log(TAG, str);
        ToastUtil.toastCenter(this, "收藏失败");
        // Restores the collect icon from dataBean, undoing the selection made at click time.
        setStatusView();
    }

    @Override
    public void onCollectSuccess(String flag) {
        // A flag of "00" makes the record collected ("01") and any other value uncollected. flag
        // must not be null, since equals is called on it.
        if (flag.equals("00")) {
            dataBean.collectFlg = "01";
        } else {
            dataBean.collectFlg = "00";
        }

        if (dataBean.collectFlg.equals("01")) {
            ToastUtil.toastCenter(this, "收藏成功");
        } else {
            ToastUtil.toastCenter(this, "已取消收藏");
        }
        setStatusView();
    }

    @Subscribe(sticky = true)
    public void onCommentNumChange(NumberEvent event) {
        if (event != null && dataBean != null) {
            dataBean.comcnt = event.num;
            setStatusView();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        if (isPlay && !isPause) {
            mVideoPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding comes first because every later step uses the bound views. The intent is read
        // before the pager, since both fragments need glid, and initData must run before the
        // request because it creates the presenter.
        setContentView(R.layout.activity_video_tutorials_details);
        unbinder = ButterKnife.bind(this);
        getIntentData();
        initData();
        initView();
        initViewPager();
        presenter.getVideoTutorials(glid);
    }

    @Override
    protected void onDestroy() {
        // The player and the orientation listener are released before the base class is destroyed.
        mVideoPlayer.getCurrentPlayer().release();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        super.onDestroy();
    }

    @Override
    public void onFail(String message) {
        ToastUtil.toastCenter(this, message);
    }

    @Override
    public void onFailDelete(String message) {
        ToastUtil.toastCenter(this, message);
    }

    @Override
    protected void onPause() {
        // Playback pauses before super.onPause, and the flag is raised afterwards.
        mVideoPlayer.getCurrentPlayer().onVideoPause();
        super.onPause();
        isPause = true;
    }

    @Override
    public void onPraiseFailed(String str) {
        Debug.log(TAG, str);
        ToastUtil.toastCenter(this, "点赞失败");
        setStatusView();
    }

    @Override
    public void onPraiseSuccess(String flag) {
        // Counts are worked from the stored value. With likecnt 5, flag "00" makes likestatus "01"
        // and the count 6; any other flag makes it "00" and the count 4.
        int likecnt = dataBean.likecnt;
        if (flag.equals("00")) {
            dataBean.likestatus = "01";
        } else {
            dataBean.likestatus = "00";
        }

        if (dataBean.likestatus.equals("01")) {
            ToastUtil.toastCenter(this, "点赞成功");
            likecnt++;
        } else {
            ToastUtil.toastCenter(this, "已取消赞");
            likecnt--;
        }
        dataBean.likecnt = likecnt;

        setStatusView();
    }

    @Override
    protected void onResume() {
        // Playback resumes before super.onResume, and isPause is cleared at the end.
        mVideoPlayer.getCurrentPlayer().onVideoResume(false);
        super.onResume();
        if (newsShareDialog != null) {
            newsShareDialog.shareOnResumeDismissLoading();
        }
        isPause = false;
    }

    @Override
    public void onSuccess(OnlineTutorialsBean.VideoTutorialsDetailsBean.MapBean dataBean) {
        // The record is stored before setViewFromData reads it.
        this.dataBean = dataBean;
        setViewFromData();
    }

    @Override
    public void onSuccessDelete() {
        ToastUtil.toastCenter(this, "删除成功");
        // RESULT_OK tells the caller that the tutorial was deleted.
        setResult(RESULT_OK);
        finish();
    }

    @OnClick({R.id.img_back, R.id.iv_more, R.id.tv_share, R.id.rl_org_info,
            R.id.tv_prise, R.id.tv_comment, R.id.tv_collect, R.id.tv_introduction_tab, R.id.tv_comment_tab})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.iv_more:
                showMoreDialog();
                break;
            case R.id.rl_org_info:
                // The org page opens only when the record has a non-empty org id.
                if (dataBean != null && !TextUtils.isEmpty(dataBean.orgid)) {
                    new OrgMainPageBiz(this).go2OrgMainPage(dataBean.orgid, "", "");
                }
                break;
            case R.id.tv_collect:
                if (dataBean != null) {
                    // flag is the target state and only updates the icon; the request sends the
                    // current collectFlg, and dataBean stays unchanged until onCollectSuccess or
                    // onCollectFailed.
                    String flag = TextUtils.equals(dataBean.collectFlg, "01") ? "00" : "01";
                    mTvCollect.setSelected(TextUtils.equals("01", flag));
                    mOnlineTutorialsPresenter.doCollect(dataBean.glid, dataBean.collectFlg);
                }
                break;
            case R.id.tv_prise:
                if (dataBean != null) {
                    // Optimistic display. With likestatus "01" and likecnt 5, the button shows 4
                    // and is unselected, while the request sends the unchanged status and the
                    // creator id; dataBean is updated only in onPraiseSuccess.
                    int likecnt = dataBean.likecnt;
                    if (TextUtils.equals(dataBean.likestatus, "01")) {
                        likecnt--;
                    } else {
                        likecnt++;
                    }
                    mTvPrise.setSelected(!TextUtils.equals("01", dataBean.likestatus));
                    mTvPrise.setText(String.valueOf(likecnt));
                    mOnlineTutorialsPresenter.doPraise(dataBean.glid, dataBean.likestatus, dataBean.createuid);
                }
                break;
            case R.id.tv_introduction_tab:
                // Collapsing the app bar brings the pager content into view; tv_comment does the
                // same in the opposite order.
                mAppBarLayout.setExpanded(false);
                mViewPager.setCurrentItem(0);
                break;
            case R.id.tv_comment_tab:
                mAppBarLayout.setExpanded(false);
                mViewPager.setCurrentItem(1);
                break;
            case R.id.tv_comment:
                mViewPager.setCurrentItem(1);
                mAppBarLayout.setExpanded(false);
                break;
            case R.id.tv_share:
                if (dataBean != null) {
                    // A new dialog is built on each tap and stored for onResume.
                    newsShareDialog = NewsShareDialog.newInstance(getShareBean(dataBean));
                    newsShareDialog.show(getSupportFragmentManager(), "NewsShareDialog");
                }
                break;
        }
    }

    @Override
    public void showLoading(boolean isShow) {
        // The same HUD also serves the delete confirmation, which sets its label first.
        if (isShow) {
            mHud.show();
        } else {
            mHud.dismiss();
        }
    }

    @Override
    public void setPresenter(OnlineTutorialsDetailsContract.OnlineTutorialsPresenter presenter) {
        mOnlineTutorialsPresenter = presenter;
    }

    private void showDeleteDialog() {
        DialogUtil.showCommonHintDialog(this, "提示", "您确定要删除该教程吗？", "取消", "确定删除", new int[]{0, 0, 0, R.color.weilai_color_112}, new DialogUtil.CommonHintCallBack() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {
                mHud.setLabel("正在删除");
                mHud.show();
                // Deletes by the glid from the intent, not by dataBean.
                mOnlineTutorialsPresenter.delete(glid);
            }
        });
    }

    private void showMoreDialog() {
        // There is a single entry, so position 0 is the only case handled.
        String[] titles = {"删除教程"};
        int[] colors = {R.color.weilai_color_116};

        dialogMultiSelect = new DialogMultiSelect(this, titles, colors, true, new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                switch (position) {
                    case 0:
                        showDeleteDialog();
                        break;
                }
                // The menu is dismissed after any item is tapped.
                dialogMultiSelect.dismiss();
            }
        });
        dialogMultiSelect.setFormat(1);
        dialogMultiSelect.show();
    }
}
