/*
 * Full-screen pager that browses a list of pages passed in through intent extras, where each page
 * is either a zoomable photo or a video. onCreate reads the URL list, a parallel list of video
 * paths (an empty entry means a photo page), optional descriptions and a name label, then builds
 * one page view per URL. It loads content only for the starting page; the page-change listener
 * loads each page again whenever it is selected and updates the position counter and description
 * text. The curVideo field is shared between the page logic and the lifecycle methods that pause,
 * resume and release playback. Long-press listeners offer saving either the video, through
 * DownloadFilePresenter, which reports back through the IDownloadFileView callbacks, or the shown
 * photo bitmap after a storage-permission check.
 */
package com.brarerio.android.vgbox.activity.photo_browser;

import android.Manifest;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.common.android.applib.components.util.HUDUtils;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.photo_browser.adapter.PhotoViewPagerAdapter;
import com.brarerio.android.vgbox.fragment.attend.versioncontrol.DownloadFileContact;
import com.brarerio.android.vgbox.fragment.attend.versioncontrol.DownloadFilePresenter;
import com.brarerio.android.vgbox.util.BitmapUtil;
import com.brarerio.android.vgbox.util.PermissionUtils;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.CustomPhotoView;
import com.brarerio.android.vgbox.widget.DialogMultiSelect;
import com.brarerio.android.vgbox.widget.PhotoViewViewPager;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotoVideoBrowserActivity extends BaseActivity implements DownloadFileContact.IDownloadFileView {

    /**
     * Intent extra keys. KEY_LIST holds one URL per page, KEY_VIDEO a parallel list whose
     * non-empty entry at index i makes page i a video page, KEY_POSITION the starting index,
     * KEY_DES the descriptions, and KEY_NAME the label text.
     */
    public static final String KEY_LIST = "list";
    public static final String KEY_POSITION = "position";
    public static final String KEY_VIDEO = "video";
    public static final String KEY_DES = "describe";
    public static final String KEY_NAME = "orgName";

    @BindView(R.id.tv_org_name)
    TextView orgName;

    /**
     * One entry per page, and also the thumbnail or cover URL on video pages. onCreate replaces it
     * with the intent extra, so it is null when that extra is absent.
     */
    private List<String> urlList = new ArrayList<>();

    /**
     * Indexed in parallel with urlList, where an empty string marks a photo page. onCreate pads it
     * with empty strings when the extra is missing.
     */
    private List<String> videoPath = new ArrayList<>();
    /**
     * Starting page index from the intent, defaulting to 0. It is not updated on page changes; the
     * listener works with its own position1 argument.
     */
    private int position;

    @BindView(R.id.viewpager)
    PhotoViewViewPager viewpager;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_des)
    TextView tvDes;
    PhotoViewPagerAdapter pagerAdapter;
    @BindView(R.id.video_bar_place_holder)
    View videoBarPlaceHolder;

    /**
     * Player of the video page most recently handled by onCreate or the page listener.
     * clickStartButton, releaseVideo, onPause and onResume read it, and it stays null while only
     * photo pages have been handled.
     */
    private StandardGSYVideoPlayer curVideo;
    private KProgressHUD mHud;
    private Unbinder unbinder;
    /**
     * Description per page, indexed like urlList. It is null when the extra is missing or fails to
     * parse, and it can be shorter than urlList, so every read checks both null and length.
     */
    private String[] describe;

    protected ImmersionBar immersionBar;
    /**
     * Set to true only by setStatusBarColors on API 23 and above; nothing in this class reads it.
     */
    private boolean tophasColor;

    private void initMapSetting() {
        unbinder = ButterKnife.bind(this);
        immersionBar = ImmersionBar.with(this);
        immersionBar.reset()
                .navigationBarEnable(false);
        immersionBar.statusBarColor(R.color.color_109)
                .statusBarAlpha(0)
                .flymeOSStatusBarFontColor(R.color.list_split_item_color);
        // Below API 23 this call returns at once, so only the status bar color chosen just above
        // applies.
        setStatusBarColors(R.color.list_item_text_color, R.color.white);
    }

    /**
     * Starts playback by simulating a tap on the player's start button. It is only reached through
     * the delayed post at the end of onCreate.
     */
    private void clickStartButton() {
        if(curVideo != null) {
            curVideo.getStartButton().performClick();
        }
    }

    /**
     * Detaches the current player's callbacks first, then releases every player held by
     * GSYVideoManager, not only curVideo.
     */
    private void releaseVideo() {
        if (curVideo != null) {
            curVideo.setVideoAllCallBack(null);
        }
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void downloadFail(String errorMsg) {
        // Presenter callback when the video download fails; the presenter's message is shown
        // centered.
        ToastUtil.toastCenter(this, errorMsg);
    }

    @Override
    public void downloadSuccess() {
        Toast.makeText(this, "视频已保存至手机内存示例应用文件夹中",
                Toast.LENGTH_LONG).show();
    }

    /**
     * Download progress callback; the body is empty, so no progress is displayed.
     */
    @Override
    public void update(long pros, long max) {

    }

    @Override
    protected final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_browser_map);

        initMapSetting();

        // The HUD stays up until the starting page's content loads, or until one of the branches
        // below dismisses it for a page that loads nothing.
        mHud = HUDUtils.create(this, "");
        mHud.setLabel("正在加载");
        showPbLoading(true);
        urlList = getIntent().getStringArrayListExtra(KEY_LIST);
        position = getIntent().getIntExtra(KEY_POSITION, 0);
        videoPath = getIntent().getStringArrayListExtra(KEY_VIDEO);
        // Without a video list, every index is padded as a photo page so videoPath.get(i) stays in
        // range. For example, 3 URLs give ["", "", ""].
        if (videoPath == null && urlList != null) {
            videoPath = new ArrayList<>();
            for (int i = 0; i < urlList.size(); i++) {
                videoPath.add("");
            }
        }
        String describe = getIntent().getStringExtra(KEY_DES);
        String orgNameStr = getIntent().getStringExtra(KEY_NAME);
        if (!TextUtils.isEmpty(orgNameStr)) {
            orgName.setText(orgNameStr);
        } else {
            orgName.setVisibility(View.GONE);
        }
        // Example: the input ["a","b"] becomes {"a","b"}, and a,b splits to the same. A value such
        // as [x fails the endsWith test and is comma-split instead. Any parse failure leaves
        // describe null, which hides the description on every page.
        if (!TextUtils.isEmpty(describe) && describe.startsWith("[") && describe.endsWith("]")) {
            //JSON 数组形式的描述解析为 string[]，否则按逗号拆分
            try {
                Gson gson = new Gson();
                this.describe = gson.fromJson(describe, String[].class);
            } catch (Exception e) {
                this.describe = null;
            }
        } else if (!TextUtils.isEmpty(describe)){
            try {
                this.describe = describe.split(",");
            } catch (Exception e) {
                this.describe = null;
            }
        }
        List<View> imageViews = new ArrayList<>();
        List<View> photoViews = new ArrayList<>();
        // With no URL list the HUD is dismissed and the method returns before any adapter is set,
        // so the pager stays empty.
        if (urlList == null) {
            showPbLoading(false);
            return;
        }
        // The "n/total" counter is only shown when there is more than one page.
        tvPosition.setVisibility(urlList.size() > 1 ? View.VISIBLE : View.GONE);
        //循环添加图片
        for (int i = 0; i < urlList.size(); i++) {
            // Each index gets the same view in both lists. imageViews backs the adapter, while
            // photoViews is used to look up a page's view by index.
            if (videoPath != null && i < videoPath.size() && !TextUtils.isEmpty(videoPath.get(i))) {
                View videoLinear = LayoutInflater.from(this).
                        inflate(R.layout.view_play_video, null, false);
                imageViews.add(videoLinear);
                photoViews.add(videoLinear);
            } else {
                // Photo page: a tap closes the browser and a long press offers saving. No image is
                // loaded here; only the starting page is filled below, and other pages are filled
                // when they are selected.
                CustomPhotoView photoView = new CustomPhotoView(this);
                photoView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                photoView.setClickable(true);
                photoView.setOnPhotoTapListener(new MyOnTabListener());
                photoView.setOnLongClickListener(new MyLongClickListener(photoView));
                photoViews.add(photoView);
                imageViews.add(photoView);
            }
        }

        // Only the starting page receives content now. If position is past the end, nothing loads
        // and the HUD is just dismissed in the else branch.
        if (urlList.size() > position) {
            if (position < videoPath.size() && !TextUtils.isEmpty(videoPath.get(position))) {
                final String videoUrl = videoPath.get(position);
                View videoLinear = photoViews.get(position);
                // curVideo is set from this page's layout even when the cover branch below is
                // taken, so the delayed auto-start still has a player to act on.
                curVideo = (StandardGSYVideoPlayer) videoLinear.findViewById(R.id.video);
                curVideo.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        curVideo.startWindowFullscreen(PhotoVideoBrowserActivity.this, true, true);
                    }
                });
                RelativeLayout rl_cover = (RelativeLayout) videoLinear.findViewById(R.id.rl_cover);
                RelativeLayout rl_video = (RelativeLayout) videoLinear.findViewById(R.id.rl_video);
                ImageView videoCover = (ImageView) videoLinear.findViewById(R.id.video_cover);

                // URLs matching one of the listed hosts, or ending in .mp4, play inline. Any other
                // video URL shows a cover image instead, and tapping it opens the URL with an
                // ACTION_VIEW intent.
                if (videoUrl.contains("http://www.video-host.example") || videoUrl.contains("http://static.media-host.example")
                        || videoUrl.contains("http://static.video-host.example") || videoUrl.endsWith(".mp4")) {
                    rl_video.setVisibility(View.VISIBLE);
                    rl_cover.setVisibility(View.GONE);
                    curVideo.getThumbImageViewLayout().setOnLongClickListener(new VideoLongClickListener(videoUrl));
                    rl_video.setOnLongClickListener(new VideoLongClickListener(videoUrl));
                    if (curVideo != null) {
                        showPbLoading(false);
                        // Prepares the player with the video URL. The urlList entry at the same
                        // index is then loaded into a fresh ImageView that serves as the
                        // thumbnail.
                        curVideo.setUp(videoUrl, true, null);

                        ImageView imageView = new ImageView(this);
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        Glide.with(this).load(urlList.get(position)).into(imageView);

                        curVideo.setThumbImageView(imageView);
                        // The player's back button closes the whole browser, not just the video.
                        curVideo.getBackButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        });
                    } else {
                        ToastUtil.toastCenter(this, "cannot get VideoView!");
                    }
                } else {
                    rl_video.setVisibility(View.GONE);
                    rl_cover.setVisibility(View.VISIBLE);
                    // The cover skips both the memory and disk cache, so it is fetched again each
                    // time the page is shown.
                    Glide.with(this).load(urlList.get(position)).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(videoCover);
                    showPbLoading(false);
                    videoCover.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri uri = Uri.parse(videoUrl);
                            intent.setData(uri);
                            startActivity(intent);
                        }
                    });
                }
            } else {
                // Photo page: Glide decodes the URL into a bitmap bounded by the 1000x1000 target
                // size and hands it to the PhotoView. The HUD is dismissed whether the load
                // succeeds or fails.
                if (urlList != null && position < urlList.size()) {
                    Glide.with(this)
                            .load(urlList.get(position))
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>(1000, 1000) {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap>
                                        glideAnimation) {
                                    // Re-checks that the index is still a photo page before
                                    // casting its view to PhotoView.
                                    if (position < videoPath.size()
                                            && TextUtils.isEmpty(videoPath.get(position))) {
                                        ((PhotoView) photoViews.get(position)).setImageBitmap(resource);
                                    }
                                    showPbLoading(false);
                                }

                                @Override
                                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                    showPbLoading(false);
                                }
                            });

                }
            }
        } else {
            showPbLoading(false);
        }

        // The adapter receives all page views already built; the pager only attaches and detaches
        // them.
        pagerAdapter = new PhotoViewPagerAdapter(imageViews);
        viewpager.setAdapter(pagerAdapter);
        tvPosition.setText((position + 1) + "/" + urlList.size());
        // Description for the starting page. ScrollingMovementMethod lets long text scroll inside
        // the TextView.
        if (this.describe != null && position < this.describe.length
                && !TextUtils.isEmpty(this.describe[position])) {
            tvDes.setVisibility(View.VISIBLE);
            tvDes.setText(this.describe[position]);
            tvDes.setMovementMethod(ScrollingMovementMethod.getInstance());
        } else {
            tvDes.setText("");
            tvDes.setVisibility(View.GONE);
        }
        //设置当前需要显示的页
        viewpager.setCurrentItem(position);
        // The listener is added after setCurrentItem, so it is not called for the starting page;
        // that page was already filled above.
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position1, float positionOffset, int positionOffsetPixels) {

                if (position1 < videoPath.size() && !TextUtils.isEmpty(videoPath.get(position1))) {
                    View temp = photoViews.get(position1);
                    curVideo = (StandardGSYVideoPlayer) temp.findViewById(R.id.video);
                    releaseVideo();
                } else {
                    PhotoView temp = (PhotoView) photoViews.get(position1);
                    temp.setClickable(true);
                    temp.setOnPhotoTapListener(new MyOnTabListener());
                }
            }

            @Override
            public void onPageSelected(int position1) {

                if (position1 < videoPath.size() && !TextUtils.isEmpty(videoPath.get(position1))) {
                    final String videoUrl = videoPath.get(position1);
                    View temp = photoViews.get(position1);
                    curVideo = (StandardGSYVideoPlayer) temp.findViewById(R.id.video);
                    RelativeLayout rl_video = (RelativeLayout) temp.findViewById(R.id.rl_video);
                    RelativeLayout rl_cover = (RelativeLayout) temp.findViewById(R.id.rl_cover);
                    ImageView videoCover = (ImageView) temp.findViewById(R.id.video_cover);
                    if (videoUrl.contains("http://www.video-host.example") || videoUrl.contains("http://static.media-host.example")
                            || videoUrl.contains("http://static.video-host.example") || videoUrl.endsWith(".mp4")) {
                        // The placeholder is 45dp tall on inline video pages and 0dp on
                        // cover-image and photo pages.
                        videoBarPlaceHolder.setLayoutParams(new RelativeLayout.LayoutParams(0, SizeUtil.dip2px(PhotoVideoBrowserActivity.this, 45)));
                        rl_video.setVisibility(View.VISIBLE);
                        rl_cover.setVisibility(View.GONE);
                        if (curVideo != null) {
                            // Unlike the starting page, playback is not auto-started here; it
                            // waits for the user to press start.
                            curVideo.setUp(videoUrl, true, null);

                            ImageView imageView = new ImageView(PhotoVideoBrowserActivity.this);
                            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            Glide.with(PhotoVideoBrowserActivity.this).load(urlList.get(position1)).into(imageView);

                            curVideo.setThumbImageView(imageView);

                            curVideo.getBackButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    finish();
                                }
                            });
                            curVideo.getThumbImageViewLayout().setOnLongClickListener(new VideoLongClickListener(videoUrl));
                        } else {
                            ToastUtil.toastCenter(PhotoVideoBrowserActivity.this, "cannot get VideoView!");
                        }
                    } else {
                        videoBarPlaceHolder.setLayoutParams(new RelativeLayout.LayoutParams(0, SizeUtil.dip2px(PhotoVideoBrowserActivity.this, 0)));
                        rl_video.setVisibility(View.GONE);
                        rl_cover.setVisibility(View.VISIBLE);
                        Glide.with(PhotoVideoBrowserActivity.this).load(urlList.get(position1)).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(videoCover);
                        videoCover.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.VIEW");
                                Uri uri = Uri.parse(videoUrl);
                                intent.setData(uri);
                                startActivity(intent);
                            }
                        });
                    }
                    tvPosition.setText((position1 + 1) + "/" + urlList.size());
                    if (PhotoVideoBrowserActivity.this.describe != null
                            && PhotoVideoBrowserActivity.this.describe.length > position1
                            && !TextUtils.isEmpty(PhotoVideoBrowserActivity.this.describe[position1])) {
                        tvDes.setVisibility(View.VISIBLE);
                        tvDes.setText(PhotoVideoBrowserActivity.this.describe[position1]);
                        tvDes.setMovementMethod(ScrollingMovementMethod.getInstance());
                    } else {
                        tvDes.setText("");
                        tvDes.setVisibility(View.GONE);
                    }
                } else {
                    videoBarPlaceHolder.setLayoutParams(new RelativeLayout.LayoutParams(0, SizeUtil.dip2px(PhotoVideoBrowserActivity.this, 0)));
                    final PhotoView temp = (PhotoView) photoViews.get(position1);
                    temp.setClickable(true);
                    temp.setOnPhotoTapListener(new MyOnTabListener());
                    // The HUD only appears when the page has no image yet, but the bitmap is
                    // requested again on every selection, even when one is already shown.
                    if (temp.getDrawable() == null) {
                        mHud.setLabel("正在加载");
                        showPbLoading(true);
                    }
                    tvPosition.setText((position1 + 1) + "/" + urlList.size());
                    if (PhotoVideoBrowserActivity.this.describe != null
                            && PhotoVideoBrowserActivity.this.describe.length > position1
                            && !TextUtils.isEmpty(PhotoVideoBrowserActivity.this.describe[position1])) {
                        tvDes.setVisibility(View.VISIBLE);
                        tvDes.setText(PhotoVideoBrowserActivity.this.describe[position1]);
                        tvDes.setMovementMethod(ScrollingMovementMethod.getInstance());
                    } else {
                        tvDes.setText("");
                        tvDes.setVisibility(View.GONE);
                    }
                    Glide.with(PhotoVideoBrowserActivity.this)
                            .load(urlList.get(position1))
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>(1000, 1000) {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap>
                                        glideAnimation) {
                                    // No page-type re-check is needed here, since temp was already
                                    // cast as a photo page above.
                                    temp.setImageBitmap(resource);
                                    showPbLoading(false);
                                }

                                @Override
                                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                    showPbLoading(false);
                                }
                            });
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Tapping the description copies its text, passed through StringUtils.handleString, to the
        // clipboard. Empty text is ignored.
        tvDes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (StringUtils.isEmptyString(tvDes.getText().toString())) {
                    return;
                }
                ClipboardManager cm =
                        (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(StringUtils.handleString(tvDes.getText().toString()));
                ToastUtil.toastCenter(PhotoVideoBrowserActivity.this, "已复制");
            }
        });

        // Auto-start happens only when the starting page is a video page, and the 10 ms post runs
        // clickStartButton after onCreate returns.
        if (videoPath != null && position < videoPath.size() && !TextUtils.isEmpty(videoPath.get(position))) {
            //直接延时播放
            new Handler().postDelayed(this::clickStartButton, 10);
        }
    }

    @Override
    protected void onDestroy() {
        // Players are released before super.onDestroy. The HUD is dismissed directly because
        // showPbLoading does nothing while the activity is finishing.
        releaseVideo();
        mHud.dismiss();
        super.onDestroy();
        immersionBar.destroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    protected void onPause() {
        // Pauses only a player that is playing. A player paused here is left in the paused state,
        // which is what onResume checks for.
        if (curVideo != null && curVideo.isInPlayingState()) {
            curVideo.getCurrentPlayer().onVideoPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes only from the paused state, so a player that was stopped, released or never
        // started is left alone.
        if (curVideo != null && curVideo.getCurrentState() == GSYVideoView.CURRENT_STATE_PAUSE) {
            curVideo.getCurrentPlayer().onVideoResume(true);
        }
    }

    /**
     * Does nothing below API 23. Otherwise it records tophasColor and sets the status bar color
     * and its font color on immersionBar.
     */
    protected void setStatusBarColors(int res, int disk_res) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        tophasColor = true;
        immersionBar.statusBarColor(res).flymeOSStatusBarFontColor(disk_res);
    }

    @Override
    public void showPbLoading(boolean isVisible) {
        // Ignored once the activity is finishing, so Glide callbacks that arrive after finish()
        // leave the HUD alone.
        if (!isFinishing()) {
            if (isVisible) {
                mHud.show();
            } else {
                mHud.dismiss();
            }
        }
    }

    /**
     * A single tap anywhere on a photo closes the browser.
     */
    class MyOnTabListener implements PhotoViewAttacher.OnPhotoTapListener {

        @Override
        public void onPhotoTap(View view, float x, float y) {
            finish();
        }
    }

    /**
     * A long press on a video opens a one-item dialog. Choosing the item checks write-storage
     * permission and, when granted, downloads the URL captured at construction through a new
     * DownloadFilePresenter. The presenter reports back to this activity's downloadSuccess or
     * downloadFail.
     */
    class VideoLongClickListener implements View.OnLongClickListener {

        private String mVideoPath;

        public VideoLongClickListener(String mVideoPath) {
            this.mVideoPath = mVideoPath;
        }

        @Override
        public boolean onLongClick(View v) {
            String content[] = {"保存视频"};
            saveVideoDialog = new DialogMultiSelect(PhotoVideoBrowserActivity.this, content, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    PermissionUtils.checkPermission(PhotoVideoBrowserActivity.this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissionUtils.PermissionCheckCallBack() {
                                @Override
                                public void onHasPermission() {
                                    DownloadFilePresenter filePresenter =
                                            new DownloadFilePresenter(PhotoVideoBrowserActivity.this,
                                                    PhotoVideoBrowserActivity.this, (Application)
                                                    MyApplication.getContext());
                                    filePresenter.downloadFile(mVideoPath, "01", "video");
                                    // Only the HUD label changes here; this method does not show
                                    // the HUD itself.
                                    mHud.setLabel("正在下载");
                                    saveVideoDialog.dismiss();
                                }

                                @Override
                                public void onUserHasAlreadyTurnedDown(String... permission) {
                                    // Both denial paths show the same explanation dialog, and the
                                    // save dialog stays open.
                                    PermissionUtils.showPermissionDialog(PhotoVideoBrowserActivity.this, "此功能需要开启读写手机存储权限");
                                }

                                @Override
                                public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                                    PermissionUtils.showPermissionDialog(PhotoVideoBrowserActivity.this, "此功能需要开启读写手机存储权限");
                                }
                            });

                }
            });
            saveVideoDialog.setFormat(1);
            saveVideoDialog.show();
            // Returning true consumes the long press, so no click follows it.
            return true;
        }
    }

    /**
     * The dialogs are kept as fields so their item callbacks can dismiss them. Each long press
     * replaces the previous dialog.
     */
    DialogMultiSelect saveVideoDialog;
    DialogMultiSelect saveImageDialog;

    /**
     * Holds the page's PhotoView, so the saved image is whatever bitmap that view shows at the
     * moment the item is chosen.
     */
    class MyLongClickListener implements View.OnLongClickListener {
        private PhotoView photoView;

        public MyLongClickListener(PhotoView photoView) {
            this.photoView = photoView;
        }

        @Override
        public boolean onLongClick(View view) {
            String content[] = {"保存图片"};
            saveImageDialog = new DialogMultiSelect(PhotoVideoBrowserActivity.this, content, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    PermissionUtils.checkPermission(PhotoVideoBrowserActivity.this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissionUtils.PermissionCheckCallBack() {
                                @Override
                                public void onHasPermission() {
                                    // Even after PermissionUtils reports permission, read and
                                    // write access are checked again directly. If either is
                                    // missing, camera, read and write are all requested with
                                    // request code 1, and the dialog stays open, so the user has
                                    // to choose the item again after granting.
                                    if (ContextCompat.checkSelfPermission(PhotoVideoBrowserActivity.this, Manifest.permission
                                            .READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                                            || ContextCompat.checkSelfPermission(PhotoVideoBrowserActivity.this, Manifest.permission
                                            .WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                        //申请存储相关权限
                                        ActivityCompat.requestPermissions(PhotoVideoBrowserActivity.this, new String[]{Manifest
                                                .permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission
                                                .WRITE_EXTERNAL_STORAGE}, 1);
                                    } else {
                                        Drawable drawable = photoView.getDrawable();
                                        // The drawable comes from setImageBitmap in the page
                                        // loaders, which wraps the bitmap in a BitmapDrawable;
                                        // that is why the cast is made before saving to the
                                        // gallery.
                                        BitmapUtil.saveToSystemGallery(PhotoVideoBrowserActivity.this, ((BitmapDrawable) drawable).getBitmap());
                                        saveImageDialog.dismiss();
                                    }
                                }

                                @Override
                                public void onUserHasAlreadyTurnedDown(String... permission) {
                                    PermissionUtils.showPermissionDialog(PhotoVideoBrowserActivity.this, "此功能需要开启读写手机存储权限");
                                }

                                @Override
                                public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                                    PermissionUtils.showPermissionDialog(PhotoVideoBrowserActivity.this, "此功能需要开启读写手机存储权限");
                                }
                            });

                }
            });
            saveImageDialog.setFormat(1);
            saveImageDialog.show();
            return true;
        }
    }
}
