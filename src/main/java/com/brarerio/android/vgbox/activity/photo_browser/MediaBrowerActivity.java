/*
 * Pager that shows images and videos passed as a JSON array of ImageVideoItem, opening at a given
 * index with an optional title. onCreate runs initView first, which goes full-screen, shows the
 * spinner and watches page changes. It then runs initData, which parses the extras, builds one
 * page view per item into mViewList in the same order as mDataList, and fills the first page.
 * refreshView redraws the counter, description and media of page mIndex on each page change.
 * Images close on a tap or a downward swipe and offer saving or QR handling on long-press; videos
 * are released on each page change and on destroy.
 */
package com.brarerio.android.vgbox.activity.photo_browser;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.common.android.applib.components.util.PicassoUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.Result;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.mine.settings.CommonH5Activity;
import com.brarerio.android.vgbox.activity.photo_browser.adapter.PhotoViewPagerAdapter;
import com.brarerio.android.vgbox.presentation.online_tutorials.publish_graphic_tutorials.bean.ImageVideoItem;
import com.brarerio.android.vgbox.util.BitmapUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.util.ViewUtils;
import com.brarerio.android.vgbox.widget.CustomPhotoView;
import com.brarerio.android.vgbox.widget.DialogMultiSelect;
import com.brarerio.android.vgbox.widget.PhotoViewViewPager;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * description：图片视频查看activity
 */

public class MediaBrowerActivity extends BaseActivity {

    /**
     * Intent extra keys read back in initData; the media list travels as one JSON string rather
     * than as objects.
     */
    public static final String ARG_MEDIA_JSON = "arg_media_json";
    public static final String ARG_INDEX = "arg_index";
    public static final String ARG_TITLE = "arg_title";

    @BindView(R.id.viewpager)
    PhotoViewViewPager viewpager;

    /**
     * One page view per entry of mDataList, at the same index: a CustomPhotoView for type "00"
     * items and an inflated video layout for every other type.
     */
    private List<View> mViewList = new ArrayList<>();
    private PhotoViewPagerAdapter mAdapter;

    private List<ImageVideoItem> mDataList;
    /**
     * The player of the most recently set-up video page, kept so releaseVideo can clear its
     * callbacks.
     */
    private StandardGSYVideoPlayer mVideoPlayer;

    /**
     * Index of the page on screen, clamped in initData and updated by the page-change listener;
     * refreshView and the swipe-to-close check both read it.
     */
    private int mIndex;
    private String mTitle;

    /**
     * One spinner shared by all pages: shown in initView and again while an image without a
     * drawable loads, dismissed when a bitmap arrives, when a video or cover page is set up, and
     * on destroy.
     */
    private KProgressHUD mHud;

    /**
     * Replaced on each long-press so the item click handler can dismiss the dialog that opened it.
     */
    private DialogMultiSelect mDialog;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_des)
    TextView tvDes;


    /**
     * @param context
     * @param mediaJson 媒体json
     * @param index     初始化索引
     */
    public static void start(Context context, String mediaJson, int index) {
        // Passes a null title, which initData treats like an empty one and hides the title view.
        start(context, mediaJson, index, null);
    }

    /**
     * The caller serializes the list to JSON; index is the page to open first, and a non-empty
     * title is shown above the pager.
     */
    public static void start(Context context, String mediaJson, int index, String title) {
        Intent intent = new Intent(context, MediaBrowerActivity.class);
        intent.putExtra(ARG_MEDIA_JSON, mediaJson);
        intent.putExtra(ARG_INDEX, index);
        intent.putExtra(ARG_TITLE, title);
        context.startActivity(intent);
    }

    /**
     * 查看单张图片
     *
     * @param context
     * @param picUrl
     * @param desc
     */
    public static void startSingleImage(Context context, String picUrl, String desc) {
        ImageVideoItem imageVideoItem = new ImageVideoItem();
        // Type "00" makes initData build a zoomable photo page for this item.
        imageVideoItem.type = "00";
        imageVideoItem.picUrl = picUrl;
        imageVideoItem.desc = desc;
        List<ImageVideoItem> list = new ArrayList<>();
        list.add(imageVideoItem);
        start(context, new Gson().toJson(list), 0);
    }

    /**
     * 播放单个视频
     *
     * @param context
     * @param videoUrl
     * @param picUrl
     */
    public static void startSingleVideo(Context context, String videoUrl, String picUrl) {
        ImageVideoItem imageVideoItem = new ImageVideoItem();
        // Type "01" makes refreshView set up the video player for this item, with picUrl as its
        // cover image.
        imageVideoItem.type = "01";
        imageVideoItem.picUrl = picUrl;
        imageVideoItem.videoUrl = videoUrl;
        List<ImageVideoItem> list = new ArrayList<>();
        list.add(imageVideoItem);
        start(context, new Gson().toJson(list), 0);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_browser);
        // Binding must happen before initView and initData, which both use the bound views.
        ButterKnife.bind(this);
        // initView runs first so the page-change listener and the spinner exist before initData
        // selects the first page.
        initView();
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        String json = intent.getStringExtra(ARG_MEDIA_JSON);
        // Gson yields null for a null or empty string, which the check below catches along with an
        // empty array.
        mDataList = new Gson().fromJson(json, new TypeToken<List<ImageVideoItem>>() {
        }.getType());
        if (mDataList == null || mDataList.isEmpty()) {
            ToastUtil.toastCenter(this, "数据错误");
            // finish does not end this method, so the return is needed to keep the code below from
            // indexing an empty list.
            finish();
            return;
        }
        mIndex = intent.getIntExtra(ARG_INDEX, 0);
        // Only an index past the end is clamped: with 3 items and index 7, the last page (2)
        // opens.
        if (mIndex >= mDataList.size()) {
            mIndex = mDataList.size() - 1;
        }

        mTitle = intent.getStringExtra(ARG_TITLE);
        if (!TextUtils.isEmpty(mTitle)) {
            tvTitle.setText(mTitle);
            tvTitle.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setVisibility(View.GONE);
        }

        // Pages are built in list order so pager page i shows mDataList.get(i).
        for (int i = 0; i < mDataList.size(); i++) {
            if (TextUtils.equals(mDataList.get(i).type, "00")) {
                CustomPhotoView photoView = new CustomPhotoView(this);
                photoView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                photoView.setClickable(true);
                photoView.setOnPhotoTapListener(new MyOnTabListener());
                photoView.setOnLongClickListener(new MyLongClickListener(photoView));
                // This touch listener runs alongside PhotoView's own gestures because it returns
                // false; see MyDownFinishListener.
                photoView.setOnTouchListener(new MyDownFinishListener(photoView));
                mViewList.add(photoView);
            } else {
                // Inflated with no parent; refreshView later looks up its rl_cover, rl_video,
                // video_cover and video children.
                View videoView = LayoutInflater.from(this).inflate(R.layout.view_play_video, null, false);
                mViewList.add(videoView);

                //视频不显示位置和描述
                tvDes.setVisibility(View.GONE);
                tvPosition.setVisibility(View.GONE);
            }
        }

        mAdapter = new PhotoViewPagerAdapter(mViewList);
        viewpager.setAdapter(mAdapter);
        // Set after setAdapter so the pager has pages to move to.
        viewpager.setCurrentItem(mIndex);
        // Called directly so the first page is filled even when no page-change event fires.
        refreshView();
    }

    /**
     * description：图片点击事件
     */
    class MyOnTabListener implements PhotoViewAttacher.OnPhotoTapListener {

        @Override
        public void onPhotoTap(View view, float x, float y) {
            // A single tap on an image closes the browser.
            finish();
        }
    }

    /**
     * description：响应图片下滑手势监听器
     */
    class MyDownFinishListener implements View.OnTouchListener {

        private PhotoView photoView;
        /**
         * Down point of the current gesture, compared with the up point to detect a downward
         * swipe.
         */
        private int downX, downY;

        public MyDownFinishListener(PhotoView photoView) {
            this.photoView = photoView;
        }

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = (int) motionEvent.getX();
                    downY = (int) motionEvent.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    int currentX = (int) motionEvent.getX();
                    int currentY = (int) motionEvent.getY();
                    isDownDrawTouch(downX, downY, currentX, currentY);
                    break;
            }
            // Returning false leaves the event to the PhotoView, so zoom, tap and long-press keep
            // working.
            return false;
        }

        private void isDownDrawTouch(int startX, int startY, int endX, int endY) {
            // Closes only when this photo is unzoomed and the finger moved down by more than 100
            // dp; horizontal movement is ignored. Example: at 3 px per dp the limit is 300 px, so
            // a drag from y=200 to y=560 (360 px) closes, while an upward drag gives a negative
            // value and never does.
            if (photoView != null && photoView.getScale() == 1.0f && (endY - startY) > ViewUtils.dp2px(MediaBrowerActivity.this, 100)) {
                // Also requires the adapter's page at mIndex to be an unzoomed CustomPhotoView, so
                // a swipe does not close while that page is zoomed.
                if (mAdapter.getPrimaryItem(mIndex) instanceof CustomPhotoView && ((CustomPhotoView) mAdapter.getPrimaryItem(mIndex)).getScale() == 1.0) {
                    finish();
                }
            }
        }
    }

    /**
     * description：长按事件监听器
     */
    class MyLongClickListener implements View.OnLongClickListener {

        private PhotoView photoView;

        public MyLongClickListener(PhotoView photoView) {
            this.photoView = photoView;
        }

        @Override
        public boolean onLongClick(View view) {
            // A non-null result means a QR code was found in the shown image, and it decides
            // whether the menu gets a second entry.
            Result result = BitmapUtil.checkImgHasQrcode(photoView);
            // Menu order matters: position 0 saves, and position 1, present only with a QR result,
            // opens its text.
            String[] arrays = {"保存图片"};
            if (result != null) {
                String[] temps = {"保存图片", "识别二维码"};
                arrays = temps;
            }
            mDialog = new DialogMultiSelect(MediaBrowerActivity.this, arrays, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (position == 0) {
                        // Expects the drawable to be a BitmapDrawable, as set through
                        // setImageBitmap in refreshView.
                        BitmapUtil.saveToSystemGallery(MediaBrowerActivity.this, ((BitmapDrawable) photoView.getDrawable()).getBitmap());
                        Toast.makeText(MediaBrowerActivity.this, "图片已保存至手机内存vgmap文件夹", Toast.LENGTH_SHORT).show();
                    } else {
                        Log.i("识别二维码内容", result.getText());
                        Intent intent = new Intent(MediaBrowerActivity.this, CommonH5Activity.class);
                        intent.putExtra("common_title", "识别二维码内容");
                        // The decoded QR text is passed as the URL for the page to load.
                        intent.putExtra("common_load_url", result.getText());
                        startActivity(intent);
                    }
                    mDialog.dismiss();
                }
            });
            mDialog.setFormat(1);
            mDialog.show();
            // Returning true consumes the long-press so no click follows it.
            return true;
        }

    }


    /**
     * description:界面中所有view的初始化
     */
    private void initView() {
        //设置全屏显示
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        initWindowStyle();

        mHud = KProgressHUD.create(this);
        // Shown before any data is parsed; the first page's setup in refreshView dismisses it.
        mHud.show();

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // mIndex must change before refreshView, which reads it.
                mIndex = position;
                // Stops any video on the page being left before the new page is drawn.
                GSYVideoManager.releaseAllVideos();
                refreshView();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 根据位置刷新view
     */
    private void refreshView() {
        ImageVideoItem item = mDataList.get(mIndex);
        // Turns the 0-based index into a count: index 2 of 5 items shows "3/5".
        tvPosition.setText(mIndex + 1 + "/" + mDataList.size());

        if (item != null && !TextUtils.isEmpty(item.desc)) {
            tvDes.setVisibility(View.VISIBLE);
            tvDes.setText(item.desc);
            tvDes.setMovementMethod(ScrollingMovementMethod.getInstance());
        } else {
            // An empty description clears the text but leaves the current visibility as it is.
            tvDes.setText("");
        }


        if (TextUtils.equals(item.type, "00")) {
            //imageview
            if (((PhotoView) mViewList.get(mIndex)).getDrawable() == null) {
                mHud.show();
            }

            // Captures the index now, because the callback may arrive after the user has paged on
            // and must fill the page that asked for it.
            final int position = mIndex;
            // picUrl wins; localImagePath is used only when picUrl is empty.
            Glide.with(this).load(TextUtils.isEmpty(item.picUrl) ? item.localImagePath : item.picUrl)
                    .asBitmap()
                    .into(new SimpleTarget<Bitmap>(1000, 1000) {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            mHud.dismiss();
                            if (resource == null) {
                                return;
                            }

                            // The type check keeps a bitmap from being applied if the captured
                            // position holds a video page.
                            if (mViewList.get(position) instanceof PhotoView) {
                                final PhotoView photoView = (PhotoView) mViewList.get(position);
                                photoView.setImageBitmap(resource);

                                //判断高度与phone的宽高比
                                int width = resource.getWidth();
                                // Height over width: a 1000 by 3000 image gives 3.0.
                                final float imgScale = (float) resource.getHeight() / width;

                                final float phoneScale = ViewUtils.getPhoneScale(MediaBrowerActivity.this);

                                //图片高宽比超过屏幕高宽比时，进行放大
                                if (imgScale > phoneScale) {
                                    // Runs 300 ms later on the view's message queue, animated.
                                    photoView.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            float realScale = imgScale / phoneScale;
                                            if (realScale > photoView.getMaximumScale()) {
                                                realScale = photoView.getMaximumScale();
                                            }
                                            photoView.setScale(realScale, 0, 0, true);
                                        }
                                    }, 300);
                                }
                            }
                        }
                    });

            ((RelativeLayout.LayoutParams) (tvPosition.getLayoutParams())).bottomMargin = ViewUtils.dp2px(this, 12);
            tvPosition.setVisibility(View.VISIBLE);
        } else {
            ((RelativeLayout.LayoutParams) (tvPosition.getLayoutParams())).bottomMargin = ViewUtils.dp2px(this, 28);
            tvPosition.setVisibility(View.GONE);

            // Remote video URL first, with the local path used only when it is empty.
            String videoUrl = TextUtils.isEmpty(item.videoUrl) ? item.localVideoPath : item.videoUrl;

            View view = mViewList.get(mIndex);
            final RelativeLayout rlCover = view.findViewById(R.id.rl_cover);
            final RelativeLayout rlVideo = view.findViewById(R.id.rl_video);
            final ImageView imageView = view.findViewById(R.id.video_cover);

            // Type "01" is a playable video; any other non-image type shows a cover image that
            // opens linkUrl instead.
            if (TextUtils.equals(item.type, "01")) {
                //video
                rlVideo.setVisibility(View.VISIBLE);
                rlCover.setVisibility(View.GONE);

                // Stored for releaseVideo; each video page visited overwrites it.
                mVideoPlayer = view.findViewById(R.id.video);
                mVideoPlayer.getFullscreenButton()
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //切换横竖屏
                                int orientation = MediaBrowerActivity.this.getResources().getConfiguration().orientation;
                                if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                                } else {
                                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                                }
                            }
                        });
                mVideoPlayer.setUp(videoUrl, true, null);
                //增加封面
                ImageView imageFront = new ImageView(this);
                imageFront.setScaleType(ImageView.ScaleType.CENTER_CROP);

                // The cover uses the same picUrl-then-localImagePath choice as the image pages.
                PicassoUtil.showImage(this, TextUtils.isEmpty(item.picUrl) ? item.localImagePath : item.picUrl, imageFront);

                mVideoPlayer.setThumbImageView(imageFront);

                mVideoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                // Playback starts as soon as the page is set up; the page-change listener releases
                // it when the user moves away.
                mVideoPlayer.startPlayLogic();

                mVideoPlayer.setDismissControlTime(0);
                // Loading is not awaited; the spinner is hidden as soon as the player is wired.
                mHud.dismiss();
            } else {
                rlVideo.setVisibility(View.GONE);
                rlCover.setVisibility(View.VISIBLE);

                Glide.with(this)
                        .load(TextUtils.isEmpty(item.picUrl) ? item.localImagePath : item.picUrl)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A failure here, such as no app to handle the URL, is caught and shown as
                        // a toast instead of crashing.
                        try {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse(item.linkUrl);
                            intent.setData(content_url);
                            startActivity(intent);
                        } catch (Exception e) {
                            ToastUtil.toastCenter(MediaBrowerActivity.this, "亲~没有可以支持播放的应用");
                        }
                    }
                });
                mHud.dismiss();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Releases playback first, then the spinner, before the base class destroys the activity.
        releaseVideo();
        mHud.dismiss();
        super.onDestroy();
    }

    private void releaseVideo() {
        if (mVideoPlayer != null) {
            // Clears the last player's callbacks so none fire into the closing activity;
            // releaseAllVideos then stops playback for every player.
            mVideoPlayer.setVideoAllCallBack(null);
        }
        GSYVideoManager.releaseAllVideos();
    }

}
