/*
 * Shows a full-screen, swipeable pager of images and videos built from Intent extras: a URL list,
 * an optional parallel video list, a start position, descriptions and an organisation name. A URL
 * is an image, or the cover of a video when the matching video entry is non-empty. onCreate builds
 * one page view per URL but loads only the starting page; the page-change listener prepares each
 * newly selected page after releasing any playing video. curVideo holds the player of the current
 * video page, and the lifecycle methods pause and resume it. Long presses open save dialogs:
 * images go to the gallery, and videos go through a download presenter that reports back through
 * the IDownloadFileView callbacks.
 */
package com.brarerio.android.vgbox.activity.photo_browser;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.common.android.applib.components.util.HUDUtils;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.photo_browser.adapter.PhotoViewPagerAdapter;
import com.brarerio.android.vgbox.fragment.attend.versioncontrol.DownloadFileContact;
import com.brarerio.android.vgbox.fragment.attend.versioncontrol.DownloadFilePresenter;
import com.brarerio.android.vgbox.util.BitmapUtil;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.PermissionUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.util.ViewUtils;
import com.brarerio.android.vgbox.widget.CoverStandardGSYVideoPlayer;
import com.brarerio.android.vgbox.widget.DialogMultiSelect;
import com.brarerio.android.vgbox.widget.PhotoViewViewPager;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotoVideoBrowserWithIndicatorActivity extends BaseActivity implements DownloadFileContact.IDownloadFileView {
    /**
     * KEY_LIST and KEY_VIDEO carry string array lists indexed in parallel. KEY_DES is either a
     * JSON string array or a comma-separated string, and KEY_POSITION is the index of the first
     * page shown.
     */
    public static final String KEY_LIST = "list";
    public static final String KEY_POSITION = "position";
    public static final String KEY_DES = "describe";
    public static final String KEY_VIDEO = "video";
    public static final String KEY_NAME ="orgName" ;

    private Unbinder unbinder;
    protected ImmersionBar immersionBar;

    PhotoViewPagerAdapter adapter;

    /**
     * Holds one entry per page, which for a video page is its cover image URL. An empty entry at
     * the same index in videoPath marks the page as an image page.
     */
    List<String> urlList = new ArrayList<>();
    List<String> videoPath = new ArrayList<>();

    //保存图片的dialog
    DialogMultiSelect saveImageDialog;
    //存视频dialog
    DialogMultiSelect saveVideoDialog;

    /**
     * Page descriptions indexed like urlList. The array can be null or shorter than urlList, and
     * setDescribe hides the text in those cases.
     */
    private String[] describe;


    /**
     * A single progress HUD is reused for page loading and for video downloads, and its label is
     * switched between the two uses.
     */
    private KProgressHUD mHud;


    /**
     * Start page taken from the Intent, defaulting to 0. Inside the pager listener it is shadowed
     * by the callbacks' own position parameter.
     */
    private int position;

    @BindView(R.id.viewpager)
    PhotoViewViewPager viewpager;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_org_name)
    TextView orgName;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;

    /**
     * Player of the video page reached most recently. onCreate, onPageScrolled and onPageSelected
     * reassign it, and playCurrentVideo, onPause and onResume act on whatever it currently holds.
     */
    private CoverStandardGSYVideoPlayer curVideo;

    @Override
    protected final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_browser_with_indicator);
        // Must follow setContentView, because it binds the ButterKnife views that the rest of
        // onCreate uses.
        initMapSetting();

        mHud = HUDUtils.create(this, "");
        mHud.setLabel("正在加载");
        // The HUD is shown before any loading starts. Each early return and each finished load
        // below dismisses it again.
        showPbLoading(true);

        urlList = getIntent().getStringArrayListExtra(KEY_LIST);
        position = getIntent().getIntExtra(KEY_POSITION, 0);
        videoPath = getIntent().getStringArrayListExtra(KEY_VIDEO);

        // With no video list, one empty string is added per URL so that every page counts as an
        // image page and the index checks line up with urlList; for example, 3 URLs give ["", "",
        // ""]. If urlList is also null, the list stays empty.
        if (videoPath == null) {
            videoPath = new ArrayList<>();
            for (int i = 0; urlList != null && i < urlList.size(); i++) {
                videoPath.add("");
            }
        }

        String desStr = getIntent().getStringExtra(KEY_DES);
        String name = getIntent().getStringExtra(KEY_NAME);
        if(!TextUtils.isEmpty(name)){
            orgName.setText(name);
        }else {
            orgName.setVisibility(View.GONE);
        }
        // A value wrapped in brackets is parsed as a JSON array, and a parse failure leaves
        // describe null so no descriptions are shown. Any other non-empty value is split on
        // commas, so "a,b" gives two descriptions, for pages 0 and 1.
        if (!TextUtils.isEmpty(desStr) && desStr.startsWith("[") && desStr.endsWith("]")) {
            try {
                describe = new Gson().fromJson(desStr, String[].class);
            } catch (Exception e) {
                describe = null;

            }
        } else if (!TextUtils.isEmpty(desStr)) {
            try {
                describe = desStr.split(",");
            } catch (Exception e) {
                describe = null;

            }
        }

        final List<View> viewList = new ArrayList<>();
        final List<View> photoViewList = new ArrayList<>();

        // Without a URL list nothing is built, and the pager is never given an adapter.
        if (urlList == null) {
            showPbLoading(false);
            return;
        }
        // Must run after the description parsing above, because it reads describe.
        judgeBottomBar();

        // Builds one page per URL. viewList feeds the adapter and photoViewList serves indexed
        // lookups; both hold the same views in the same order.
        for (int i = 0; i < this.urlList.size(); i++) {

            if (videoPath != null && i < videoPath.size() && !TextUtils.isEmpty(videoPath.get(i))) {
                View view = LayoutInflater.from(PhotoVideoBrowserWithIndicatorActivity.this).inflate(R.layout.view_play_video, null, false);

                viewList.add(view);
                photoViewList.add(view);
            } else {
                PhotoView photoView = new PhotoView(PhotoVideoBrowserWithIndicatorActivity.this);

                photoView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                photoView.setClickable(true);
                // Tapping a photo closes the browser, and a long press offers to save it.
                photoView.setOnPhotoTapListener(new MyOnTabListener());
                photoView.setOnLongClickListener(new MyLongClickListener(photoView));
                photoViewList.add(photoView);
                viewList.add(photoView);
            }
        }
        // An out-of-range start position returns here, before the adapter is set, so the pager
        // stays empty.
        if (this.position >= this.urlList.size()) {
            showPbLoading(false);
            return;
        }

        // The listener is registered only after setCurrentItem, so a video starting page has to be
        // prepared here rather than in onPageSelected.
        if (videoPath != null && position < videoPath.size() && !TextUtils.isEmpty(videoPath.get(position))) {
            final String videoUrl = videoPath.get(position);
            final View view = photoViewList.get(position);

            curVideo = view.findViewById(R.id.video);
            curVideo.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    curVideo.startWindowFullscreen(PhotoVideoBrowserWithIndicatorActivity.this, true, true);
                }
            });

            final RelativeLayout coverLayout = view.findViewById(R.id.rl_cover);
            final RelativeLayout videoLayout = view.findViewById(R.id.rl_video);
            ImageView cover = view.findViewById(R.id.video_cover);

            //既不是自家域名下也不是.mp4格式的视频跳转第三方APP或浏览器播放
            if(!videoUrl.contains("http://www.videohost.example") && !videoUrl.contains("http://static.cdnone.example") && !videoUrl.contains("http://static.videohost.example")
                && !videoUrl.endsWith(".mp4")){
                // Addresses outside the three listed hosts that also don't end in .mp4 get no
                // in-app player. The cover is loaded with both memory and disk caching skipped,
                // and tapping it hands the address to any app that handles ACTION_VIEW.
                videoLayout.setVisibility(View.GONE);
                coverLayout.setVisibility(View.VISIBLE);
                Glide.with(this)
                        .load(urlList.get(position))
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(cover);
                // In this branch only the cover is loading, so nothing else keeps the HUD up.
                showPbLoading(false);

                cover.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(videoUrl));
                        startActivity(intent);
                    }
                });
            }else {
                videoLayout.setVisibility(View.VISIBLE);
                coverLayout.setVisibility(View.GONE);
                // The same listener goes on both the player and its thumbnail area, so a long
                // press on either one offers to save the video.
                VideoLongClickListener listener = new VideoLongClickListener(videoUrl);
                curVideo.setOnLongClickListener(listener);
                curVideo.getThumbImageViewLayout().setOnLongClickListener(listener);
                if(curVideo != null){
                    showPbLoading(false);
                    curVideo.setUp(videoUrl, true, null);

                    // The thumbnail's scale type follows the cover's shape. Width at least equal
                    // to height, such as 1920x1080 or 500x500, gives CENTER_INSIDE so the whole
                    // cover shows; a portrait cover such as 1080x1920 is cropped with CENTER_CROP.
                    final ImageView imageView = new ImageView(this);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

                    Glide.with(this)
                            .load(urlList.get(position))
                            .asBitmap()
                            .into(new BitmapImageViewTarget(imageView) {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    super.onResourceReady(resource, glideAnimation);

                                    if(resource.getWidth() >= resource.getHeight()){
                                        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                                    }else {
                                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                    }

                                }
                            });
                    curVideo.setThumbImageView(imageView);

                    curVideo.setNeedShowWifiTip(true);

                    // The player's back button closes the whole browser, not just the video.
                    curVideo.getBackButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
                    // When playback completes, the player returns to its initial state instead of
                    // staying on the finished video.
                    curVideo.setVideoAllCallBack(new GSYSampleCallBack() {
                        @Override
                        public void onAutoComplete(String url, Object... objects) {
                            super.onAutoComplete(url, objects);
                            curVideo.onVideoReset();
                        }
                    });
                }else {

                    ToastUtil.toastCenter(this,"cannot get VideoView!");
                }
            }


        } else {
            // The starting page is an image. The bitmap is decoded at its original size, because
            // no size is given to SimpleTarget, and is passed to setPhotoResource; the HUD closes
            // on either success or failure.
            if (urlList != null && position < urlList.size()) {
                Glide.with(this).load(urlList.get(position)).asBitmap().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        showPbLoading(false);
                    }

                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        showPbLoading(false);
                        // Checks again that the page is an image page before casting its view to
                        // PhotoView.
                        if (position < videoPath.size() && TextUtils.isEmpty(videoPath.get(position))) {
                            PhotoView photoView = (PhotoView) photoViewList.get(position);

                            setPhotoResource(photoView, resource);
                        }

                    }
                });
            }
        }

        // The adapter is attached only after every page view exists. setCurrentItem runs before
        // the listener is added, so it causes no onPageSelected call for the start page.
        adapter = new PhotoViewPagerAdapter(viewList);
        viewpager.setAdapter(adapter);
        viewpager.setCurrentItem(position);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (position < videoPath.size() && !TextUtils.isEmpty(videoPath.get(position))) {
                    View view = photoViewList.get(position);
                    curVideo = view.findViewById(R.id.video);
                } else {
                    PhotoView photoView = (PhotoView) photoViewList.get(position);
                    photoView.setClickable(true);
                    photoView.setOnPhotoTapListener(new MyOnTabListener());
                }

            }

            @Override
            public void onPageSelected(int position) {
                // Every player is stopped first, so a video that was scrolled away from does not
                // keep playing. The description and counter are then updated for the new page.
                releaseVideo();
                setDescribe(position);
                setIndicator(position);
                // Applies the same host and .mp4 rule as the starting page. Here the cover is also
                // loaded without caching and opens the address externally when tapped.
                if (position < videoPath.size() && !TextUtils.isEmpty(videoPath.get(position))) {
                    final String videoUrl = videoPath.get(position);
                    final View view = photoViewList.get(position);

                    curVideo = view.findViewById(R.id.video);

                    final RelativeLayout videoLayout = view.findViewById(R.id.rl_video);
                    final RelativeLayout coverLayout = view.findViewById(R.id.rl_cover);
                    ImageView imgCover = view.findViewById(R.id.video_cover);

                    //既不是自家域名下也不是.mp4格式的视频跳转第三方APP或浏览器播放
                    if(!videoUrl.contains("http://www.videohost.example") && !videoUrl.contains("http://static.cdnone.example") && !videoUrl.contains("http://static.videohost.example")
                            && !videoUrl.endsWith(".mp4")){
                        videoLayout.setVisibility(View.GONE);
                        coverLayout.setVisibility(View.VISIBLE);
                        Glide.with(PhotoVideoBrowserWithIndicatorActivity.this)
                                .load(urlList.get(position))
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .into(imgCover);

                        imgCover.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(videoUrl));
                                startActivity(intent);
                            }
                        });
                    }else {
                        videoLayout.setVisibility(View.VISIBLE);
                        coverLayout.setVisibility(View.GONE);
                        // Unlike the starting page, this player is not auto-started, and it gets
                        // no fullscreen or completion handlers; playback waits for the user to
                        // press start.
                        if (curVideo != null) {
                            curVideo.setUp(videoUrl, true, null);
                            ImageView imageView = new ImageView(PhotoVideoBrowserWithIndicatorActivity.this);
                            Glide.with(PhotoVideoBrowserWithIndicatorActivity.this).load(urlList.get(position)).asBitmap().into(new BitmapImageViewTarget(imageView) {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    super.onResourceReady(resource, glideAnimation);
                                    // The comparison is strict here, so a square cover such as
                                    // 500x500 gets CENTER_CROP on this path, while the starting
                                    // page gives it CENTER_INSIDE.
                                    if(resource.getWidth() > resource.getHeight()){
                                        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                                    }else {
                                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                    }
                                }
                            });
                            curVideo.setThumbImageView(imageView);
                            curVideo.getBackButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    finish();
                                }
                            });
                            VideoLongClickListener listener = new VideoLongClickListener(videoUrl);
                            curVideo.setOnLongClickListener(listener);
                            curVideo.getThumbImageViewLayout().setOnLongClickListener(listener);
                        }else {
                            ToastUtil.toastCenter(PhotoVideoBrowserWithIndicatorActivity.this,"cannot get VideoView!");
                        }
                    }



                }  else {
                    PhotoView photoView = (PhotoView) photoViewList.get(position);
                    photoView.setClickable(true);
                    photoView.setOnPhotoTapListener(new MyOnTabListener());

                    // An image page is loaded only once, and a PhotoView that already has a
                    // drawable is kept as it is. The bitmap is requested at 1000 by 1000 here,
                    // while the starting page is decoded at original size.
                    if (photoView.getDrawable() == null) {
                        mHud.setLabel("正在加载");
                        showPbLoading(true);
                        Glide.with(PhotoVideoBrowserWithIndicatorActivity.this)
                                .load(urlList.get(position))
                                .asBitmap()
                                .into(new SimpleTarget<Bitmap>(1000, 1000) {
                                    @Override
                                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                        super.onLoadFailed(e, errorDrawable);
                                        showPbLoading(false);
                                    }

                                    @Override
                                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                        setPhotoResource(photoView, resource);
                                        showPbLoading(false);
                                    }
                                });
                    }


                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Lets a long description scroll inside its TextView.
        tvDes.setMovementMethod(ScrollingMovementMethod.getInstance());
        setDescribe(position);
        setIndicator(position);
        // Auto-play happens only when the starting page is a video. The start-button click is
        // posted so that it runs after onCreate returns rather than during it.
        if (videoPath != null && position < videoPath.size() && !TextUtils.isEmpty(videoPath.get(position))) {
            new Handler().postDelayed(() -> playCurrentVideo(), 10);
        }
    }

    /**
     * Binds the views and configures the status bar. On Android M and later, setStatusBarStyle
     * overrides the colour set just before it.
     */
    private void initMapSetting() {
        //初始化ButterKnife
        unbinder = ButterKnife.bind(this);
        immersionBar = ImmersionBar.with(this)
                .reset()//重置所有的设置,这可以让你在单个activity里动态更改任意属性、
                .navigationBarEnable(false);//有导航栏的情况下,为一些手机上的虚拟按键隐藏显示的bug,针对此类手机不调用此方法即可.
        immersionBar.statusBarColor(R.color.color_109)
                .statusBarAlpha(0).flymeOSStatusBarFontColor(R.color.list_split_item_color);

        setStatusBarStyle(R.color.list_item_text_color, R.color.white);
    }

    /**
     * The bottom bar is hidden only when there are no URLs and no non-empty description. For
     * example, an empty urlList with describe ["", ""] hides it, while an empty urlList with ["a"]
     * keeps it visible.
     */
    private void judgeBottomBar(){
        boolean hasDes = false;
        if(describe != null && describe.length > 0){
            for (String aDescribe : describe) {
                if (!StringUtil.isEmpty(aDescribe)) {
                    hasDes = true;
                    break;
                }
            }
        }

        if(urlList.size() <=0 && !hasDes){
            mLlBottom.setVisibility(View.GONE);
        }else {
            mLlBottom.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Starts playback by simulating a press of the player's start button, so it takes the same
     * path as a user tap.
     */
    private void playCurrentVideo(){
        if(curVideo != null){
            curVideo.getStartButton().performClick();
        }

    }

    /**
     * Releases every player managed by GSYVideoManager, not only curVideo.
     */
    private void releaseVideo() {
        GSYVideoManager.releaseAllVideos();
    }

    /**
     * An index past the end of describe, or an empty entry, clears and hides the text. For
     * example, describe ["a"] at index 1 hides it.
     */
    private void setDescribe(int index) {
        if (describe != null && describe.length > index && !TextUtils.isEmpty(describe[index])) {
            tvDes.setText(describe[index]);
            tvDes.setVisibility(View.VISIBLE);
        } else {
            tvDes.setText("");
            tvDes.setVisibility(View.GONE);
        }
    }

    /**
     * The counter is 1-based and appears only when there is more than one page; index 2 of 5 pages
     * shows "3/5".
     */
    private void setIndicator(int index) {

        int size = CommonUtil.isListEmpty(urlList) ? 0 : urlList.size();

        if (size > 1) {
            tvPosition.setText(index + 1 + "/" + size);
            tvPosition.setVisibility(View.VISIBLE);
        } else {
            tvPosition.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // Players and the HUD are released before super.onDestroy, and the status-bar helper and
        // view bindings are released after it.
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
        // The player is paused only while it is playing. onResume resumes any player found in the
        // paused state, which includes one the user paused before leaving.
        if (null != curVideo && curVideo.isInPlayingState()) {
            GSYBaseVideoPlayer gsyVideoPlayer = curVideo.getCurrentPlayer();
            gsyVideoPlayer.onVideoPause();
        }

        super.onPause();
    }

    @Override
    protected void onResume() {

        super.onResume();

        if (null != curVideo && null != curVideo.getCurrentPlayer() && curVideo.getCurrentState() == GSYVideoView.CURRENT_STATE_PAUSE) {

            GSYBaseVideoPlayer gsyVideoPlayer = curVideo.getCurrentPlayer();
            gsyVideoPlayer.onVideoResume(true);
        }
    }

    /**
     * Below Android M this returns without changes, so the colours from initMapSetting stay in
     * place.
     */
    protected void setStatusBarStyle(int statusBarColor, int darkColor) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }

        immersionBar.statusBarColor(statusBarColor).flymeOSStatusBarFontColor(darkColor);
    }

    @Override
    public void showPbLoading(boolean show) {
        // Once the activity is finishing, the HUD is neither shown nor dismissed here.
        if (!isFinishing()) {
            if (show) {
                mHud.show();
            } else {
                mHud.dismiss();
            }
        }

    }

    /**
     * Result callbacks of IDownloadFileView for the video download started from the save dialog. A
     * failure shows the message it receives as a centred toast.
     */
    @Override
    public void downloadFail(String msg) {
        ToastUtil.toastCenter(this,msg);
    }

    @Override
    public void downloadSuccess() {
        Toast.makeText(this, "视频已保存至手机内存示例应用文件夹中", Toast.LENGTH_LONG).show();

    }

    /**
     * Download progress is received here but ignored.
     */
    @Override
    public void update(long read, long count) {

    }

    /**
     * A tap anywhere on a photo closes the browser.
     */
    class MyOnTabListener implements PhotoViewAttacher.OnPhotoTapListener {

        @Override
        public void onPhotoTap(View view, float x, float y) {
            finish();
        }
    }

    /**
     * Zooms a tall image so that it is anchored at the top-left, focal point (0,0), when its
     * height-to-width ratio exceeds ViewUtils.getPhoneScale. For example, a 1000x4000 bitmap has
     * ratio 4.0; against a screen ratio of 2.0 it is scaled by 2.0. The scale change is posted to
     * run 10 ms later rather than right after setImageBitmap.
     */
    private void setPhotoResource(PhotoView photoView, Bitmap bitmap){
        photoView.setImageBitmap(bitmap);
        int picWidth = bitmap.getWidth();
        int picHeight = bitmap.getHeight();
        final float bitmapRatio = picHeight / (float) picWidth;
        final float screenRatio = ViewUtils.getPhoneScale(this);
        if(bitmapRatio > screenRatio){
            photoView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    float ratio = bitmapRatio / screenRatio;
                    photoView.setScale(ratio,0,0,false);
                }
            }, 10);
        }
    }

    /**
     * Opens a single-item save dialog for one photo page. Once storage write permission is
     * available, the bitmap of that page's current drawable goes to the system gallery. The cast
     * relies on the drawable that setImageBitmap installs.
     */
    class MyLongClickListener implements View.OnLongClickListener{

        private PhotoView photoView;

        public MyLongClickListener(PhotoView photoView) {
            this.photoView = photoView;
        }

        @Override
        public boolean onLongClick(View v) {
            final String[] selectedPhotoMenu = {"保存图片"};
            // Each long press builds a new dialog in the shared field, and the permission callback
            // dismisses that same instance. Either denial callback shows the same settings prompt.
            saveImageDialog = new DialogMultiSelect(PhotoVideoBrowserWithIndicatorActivity.this, selectedPhotoMenu, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                    PermissionUtils.checkPermission(PhotoVideoBrowserWithIndicatorActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissionUtils.PermissionCheckCallBack() {
                        @Override
                        public void onHasPermission() {
                            BitmapUtil.saveToSystemGallery(getActivity(), ((BitmapDrawable)photoView.getDrawable()).getBitmap());
                            saveImageDialog.dismiss();
                        }

                        @Override
                        public void onUserHasAlreadyTurnedDown(String... permission) {
                            PermissionUtils.showPermissionDialog(PhotoVideoBrowserWithIndicatorActivity.this, "此功能需要开启读写手机存储权限");
                        }

                        @Override
                        public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                            PermissionUtils.showPermissionDialog(PhotoVideoBrowserWithIndicatorActivity.this, "此功能需要开启读写手机存储权限");
                        }
                    });
                }
            });
            saveImageDialog.setFormat(1);
            saveImageDialog.show();
            return true;
        }

        /**
         * Gives the nested callbacks the enclosing activity as a context.
         */
        final PhotoVideoBrowserWithIndicatorActivity getActivity() {
            return PhotoVideoBrowserWithIndicatorActivity.this;
        }
    }

    /**
     * Holds the address of one video page and offers a single "save video" item on long press.
     * With permission granted, it creates a DownloadFilePresenter bound to this activity as its
     * view, starts the download, relabels the shared HUD for the download and closes the dialog.
     */
    class VideoLongClickListener implements View.OnLongClickListener{

        private String mVideoPath;

        public VideoLongClickListener(String videoPath){
            mVideoPath = videoPath;
        }
        @Override
        public boolean onLongClick(View view) {
            String[] selectedPhotoMenu = {"保存视频"};
            saveVideoDialog = new DialogMultiSelect(PhotoVideoBrowserWithIndicatorActivity.this, selectedPhotoMenu, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                    PermissionUtils.checkPermission(PhotoVideoBrowserWithIndicatorActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissionUtils.PermissionCheckCallBack() {
                        @Override
                        public void onHasPermission() {
                            DownloadFilePresenter presenter = new DownloadFilePresenter(PhotoVideoBrowserWithIndicatorActivity.this,PhotoVideoBrowserWithIndicatorActivity.this, (Application) MyApplication.getContext());
                            presenter.downloadFile(mVideoPath,"01","video");
                            mHud.setLabel("正在下载");
                            saveVideoDialog.dismiss();
                        }

                        @Override
                        public void onUserHasAlreadyTurnedDown(String... permission) {
                            PermissionUtils.showPermissionDialog(PhotoVideoBrowserWithIndicatorActivity.this, "此功能需要开启读写手机存储权限");
                        }

                        @Override
                        public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                            PermissionUtils.showPermissionDialog(PhotoVideoBrowserWithIndicatorActivity.this, "此功能需要开启读写手机存储权限");
                        }
                    });
                }
            });
            saveVideoDialog.setFormat(1);
            saveVideoDialog.show();
            return true;
        }
    }
}
