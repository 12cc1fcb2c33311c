/*
 * Lets the user pick a limited number of image and video items from a fetched list of posts and
 * returns the picks to the caller. onCreate binds the views, creates the presenter (which
 * registers itself through setPresenter), reads the launch extras and starts the fetch. The
 * presenter answers through setDynamicData, which fills mImageData for the three-column grid.
 * Tapping an item's corner toggles its selection, keeps uploadData in pick order and numbers the
 * badges 1..n without gaps. The top bar's right text either returns the pick list, when the first
 * pick is a video, or starts saving the first picked image.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.main_carousel;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.DynamicImageVideoBean;
import com.brarerio.android.vgbox.matisse.internal.utils.PathUtils;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.org_base_info.adapter.MainCarouselBigImageAdapter;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.org_base_info.adapter.MainCarouselBigImageViewHolder;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.org_base_info.bean.TrendsImageData;
import com.brarerio.android.vgbox.util.BitmapUtil;
import com.brarerio.android.vgbox.util.PermissionUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.util.ViewUtils;
import com.brarerio.android.vgbox.widget.NoDataView;
import com.brarerio.android.vgbox.widget.TopBar;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrgImageAndVideoTrendActivity extends BaseActivity implements OrgImageAndVideoTrendContract.View {
    private static final int REQ_IMAGE = 333;

    @BindView(R.id.topOrgBar)
    TopBar topOrgBar;
    @BindView(R.id.rv_smallAndVideo)
    RecyclerView rvSmallAndVideo;
    @BindView(R.id.no_data_view)
    NoDataView noDataView;

    /**
     * 下一个可显示序号在selectIntList中的位置
     */
    private int nowCanShowInteger = 0;
    /**
     * 当前选择了多少个图片（视频）
     */
    private int nowCount = 0;

    private MainCarouselBigImageAdapter mAdapter;
    /**
     * Every item shown in the grid. The unpick path indexes this list by each picked item's
     * dataPosition, so that value must equal the item's index here.
     */
    public List<TrendsImageData> mImageData = new ArrayList<>();

    //最多上传多少个图片
    private int mMaxCount;
    //还剩下几个图片
    private int lastCount = 0;
    /**
     * Picked items in the order they were picked. On confirm, element 0 alone decides whether the
     * list is returned as videos or an image save is started.
     */
    private List<TrendsImageData> uploadData = new ArrayList<>();
    private OrgImageAndVideoTrendContract.Presenter mPresenter;
    /**
     * Badge numbers 1..lastCount, built once in initView. A new pick takes the entry at
     * nowCanShowInteger, so because the numbers are consecutive, the k-th live pick shows k.
     */
    private List<Integer> selectIntList = new ArrayList<>();

    private List<String> videoList = new ArrayList<>();

    /**
     * When false, an item with a non-empty videoUrl cannot be picked.
     */
    private boolean canChooseVideo = true;//是否允许选择视频

    //图片的宽高比例
    private double mWidthScale = 1;
    private double mHeightScale = 1;
    //查询动态所用的id
    private String mRbiid = "";

    private File pictureWallFile;

    private int fromPage = 1;

    /**
     * Result code set by handleCorp. It differs from RESULT_OK, which the video result uses, so
     * the caller can tell the two outcomes apart.
     */
    public static final int RES_HTTPIMAGE = 126;

    /**
     * Extra key for the file path in a RES_HTTPIMAGE result.
     */
    public static final String HTTP_PICURL = "http_picurl";

    /**
     * Extra key for the Serializable pick list in a RESULT_OK result.
     */
    public static final String HTTP_VIDEO = "http_video";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_org_image_and_video_trend);
        // Views must be bound before initView touches topOrgBar and rvSmallAndVideo.
        ButterKnife.bind(this);
        // The presenter's constructor calls setPresenter, which fills mPresenter, so the instance
        // needs no local reference.
        new OrgImageAndVideoTrendPresenter(this);
        initView();
        // initData must follow initView because it uses mRbiid read there, and the response lands
        // in setDynamicData, which needs mAdapter.
        initData();
    }

    private void initData() {
        // The call is asynchronous; the outcome arrives later through setDynamicData,
        // setBeanNullView or toastMsg.
        mPresenter.getUserDynamicBean(mRbiid);

    }

    private void initView() {
        fromPage = getIntent().getIntExtra("arg_frompage", 1);
        mRbiid = getIntent().getStringExtra("rbiid");
        mWidthScale = getIntent().getDoubleExtra("org_image_width", 1);
        mHeightScale = getIntent().getDoubleExtra("org_image_height", 1);
        canChooseVideo = getIntent().getBooleanExtra(MainCarouselActivity.CHOOSE_CANVIDEO, true);

        // Defaults to 1, so without this extra only one pick is allowed.
        mMaxCount = getIntent().getIntExtra("org_maxcount", 1);
        mAdapter = new MainCarouselBigImageAdapter();
        // Three columns; each cell gets 3dp of spacing on its left and right and none at the top
        // or bottom.
        rvSmallAndVideo.setLayoutManager(new GridLayoutManager(this, 3));
        rvSmallAndVideo.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = ViewUtils.dp2px(OrgImageAndVideoTrendActivity.this, 3);
                outRect.right = ViewUtils.dp2px(OrgImageAndVideoTrendActivity.this, 3);
            }
        });
        rvSmallAndVideo.setAdapter(mAdapter);

        nowCount = getIntent().getIntExtra("info_counts", 0);
        // Number of picks still allowed. Example: org_maxcount 5 and info_counts 2 give 3. If
        // info_counts exceeds org_maxcount, the value is negative and the loop below adds no
        // numbers.
        lastCount = mMaxCount - nowCount;

        // Fills selectIntList with 1..lastCount. The list is never rebuilt, so the extras fix the
        // badge range.
        for (int i = 1; i <= lastCount; i++) {
            selectIntList.add(i);
        }

        topOrgBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With nothing picked, the result is RESULT_CANCELED with no data.
                if (uploadData.size() > 0) {
                    //当第一个是视频时退回视频
                    if (TextUtils.isEmpty(uploadData.get(0).videoUrl)) {
                        // Only the first pick is checked. When it is an image, the whole list is
                        // passed on, but only its first item's dynpicurl is used, and the activity
                        // stays open.
                        downPicWallAndCrop(uploadData);
                    } else {
                        Intent intent = new Intent();
                        // The whole pick list goes back under HTTP_VIDEO, including any images
                        // picked after the first video.
                        intent.putExtra(HTTP_VIDEO, (Serializable) uploadData);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                } else {
                    OrgImageAndVideoTrendActivity.this.setResult(RESULT_CANCELED);
                    OrgImageAndVideoTrendActivity.this.finish();
                }
            }
        });
        mAdapter.setTopRightCallBack(new MainCarouselBigImageViewHolder.TopRightCallBack() {
            @Override
            public void setRightTop(TrendsImageData trendsImageData, int position) {

                // A pick is refused when no slots remain, or when the item is a video and videos
                // are not allowed. Otherwise the item is appended, counted and given the next
                // badge number.
                if (!trendsImageData.isChecked) {

                    if (lastCount == 0) {
                        ToastUtil.toastCenter(OrgImageAndVideoTrendActivity.this, "无法选择更多图片");
                        return;
                    }

                    if (!canChooseVideo && !TextUtils.isEmpty(trendsImageData.videoUrl)) {
                        ToastUtil.toastCenter(OrgImageAndVideoTrendActivity.this, "无法选择视频为头像");
                        return;
                    }

                    trendsImageData.isChecked = true;
                    uploadData.add(trendsImageData);
                    nowCount++;
                    lastCount = mMaxCount - nowCount;
                    // Example: with selectIntList [1,2,3] and two live picks, nowCanShowInteger is
                    // 2, so this pick shows 3 and the index moves to 3.
                    trendsImageData.righttopCount = selectIntList.get(nowCanShowInteger);
                    nowCanShowInteger++;
                    mAdapter.notifyDataSetChanged();

                    // The last free slot was just taken, so every unpicked item gets the white
                    // overlay.
                    if (lastCount == 0) {
                        setAllDataWhite();
                    }


                } else {
                    //取消选择
                    trendsImageData.isChecked = false;
                    // Only this cell is refreshed here; cells whose badge number shifts are
                    // refreshed in the loop below.
                    mAdapter.notifyItemChanged(position);

                    nowCount--;
                    lastCount = mMaxCount - nowCount;

                    if (uploadData.contains(trendsImageData))
                        uploadData.remove(trendsImageData);
                    //将数据重新排列
                    nowCanShowInteger--;
                    // Closes the gap left by the removed badge. Example: with picks A=1, B=2 and
                    // C=3, unpicking B drops nowCanShowInteger to 2 and lowers C to 2, so the next
                    // pick again gets 3.
                    for (int i = 0; i < uploadData.size(); i++) {
                        if (uploadData.get(i).righttopCount > trendsImageData.righttopCount) {
                            mImageData.get(uploadData.get(i).dataPosition).righttopCount--;
                            mAdapter.notifyItemChanged(uploadData.get(i).dataPosition);
                        }
                    }
                    // Any unpick frees at least one slot, so all overlays are cleared.
                    setAllDataNoWhite();
                }
            }
        });
    }

    /**
     * Saves the first item's full-size image to the system gallery once storage permissions are
     * held. It sets no result and does not finish the activity.
     */
    public void downPicWallAndCrop(List<TrendsImageData> list) {
        PermissionUtils.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissionUtils.PermissionCheckCallBack() {
            @Override
            public void onHasPermission() {
                // PermissionUtils checked only write access, so read and write are both checked
                // again here before loading.
                if (ContextCompat.checkSelfPermission(OrgImageAndVideoTrendActivity.this,
                        Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(OrgImageAndVideoTrendActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    String url = list.get(0).dynpicurl;
                    // Loads dynpicurl as a Bitmap into a hand-written Target in which only
                    // onResourceReady acts. getRequest returns null and setRequest keeps nothing.
                    Glide.with(OrgImageAndVideoTrendActivity.this)
                            .load(url)
                            .asBitmap()
                            .into(new Target<Bitmap>() {
                                @Override
                                public void onLoadStarted(Drawable placeholder) {

                                }

                                @Override
                                public void onLoadFailed(Exception e, Drawable errorDrawable) {

                                }

                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    BitmapUtil.saveToSystemGallery(OrgImageAndVideoTrendActivity.this, resource);

                                }

                                @Override
                                public void onLoadCleared(Drawable placeholder) {

                                }

                                @Override
                                public void getSize(SizeReadyCallback cb) {

                                }

                                @Override
                                public void setRequest(Request request) {

                                }

                                @Override
                                public Request getRequest() {
                                    return null;
                                }

                                @Override
                                public void onStart() {

                                }

                                @Override
                                public void onStop() {

                                }

                                @Override
                                public void onDestroy() {

                                }
                            });

                } else {
                    // Asks for camera, read and write permissions under request code 1; the save
                    // is not retried from here.
                    ActivityCompat.requestPermissions(OrgImageAndVideoTrendActivity.this, new String[]{
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    }, 1);
                }
            }


            @Override
            public void onUserHasAlreadyTurnedDown(String... permission) {
                // The same dialog is shown whether the user denied once or chose not to be asked
                // again.
                PermissionUtils.showPermissionDialog(OrgImageAndVideoTrendActivity.this, "此功能需要开启读写手机存储权限");
            }

            @Override
            public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                PermissionUtils.showPermissionDialog(OrgImageAndVideoTrendActivity.this, "此功能需要开启读写手机存储权限");
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Turns the "destination" URI string into a file path with PathUtils, returns the path under
     * HTTP_PICURL with RES_HTTPIMAGE, and finishes the activity.
     */
    public void handleCorp(Intent intent) {
        Uri uri = Uri.parse(intent.getStringExtra("destination"));
        String photoPath = PathUtils.getPath(this, uri);
        Intent intent1 = new Intent();
        intent1.putExtra(HTTP_PICURL, photoPath);
        OrgImageAndVideoTrendActivity.this.setResult(RES_HTTPIMAGE, intent1);
        OrgImageAndVideoTrendActivity.this.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data is ignored, whatever its request and result codes.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 6709:
                if (resultCode == Activity.RESULT_OK) {
                    handleCorp(data);
                    // Runs after handleCorp has called finish; the file is removed only if it was
                    // set and exists.
                    if (pictureWallFile != null && pictureWallFile.exists()) {
                        pictureWallFile.delete();
                    }
                }

                break;

        }
    }

    //将所有未选中的数据置为白色遮罩
    public void setAllDataWhite() {
        // Picked items keep no overlay, so only the unpicked ones are dimmed. The list is set on
        // the adapter again before the full refresh.
        for (int i = 0; i < mImageData.size(); i++) {
            if (!mImageData.get(i).isChecked)
                mImageData.get(i).hasWhite = true;
        }
        mAdapter.setListData(mImageData);
        mAdapter.notifyDataSetChanged();
    }

    //取消所有数据的白色遮罩
    public void setAllDataNoWhite() {
        // Clears the flag on every item, picked or not.
        for (int i = 0; i < mImageData.size(); i++) {
            mImageData.get(i).hasWhite = false;
        }
        mAdapter.setListData(mImageData);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setBeanNullView() {
        // Called by the presenter when the response body is null; the grid is hidden.
        noDataView.setVisibility(View.VISIBLE);
        rvSmallAndVideo.setVisibility(View.GONE);
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(OrgImageAndVideoTrendActivity.this, msg);
    }

    @Override
    public void setPresenter(OrgImageAndVideoTrendContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void setDynamicData(DynamicImageVideoBean imageVideoBean) {
        // Cleared first, so each response replaces the list instead of adding to it.
        mImageData.clear();
        DynamicImageVideoBean.MapBean mapBean = imageVideoBean.map;
        // Without a map, the empty view is shown and the adapter is not updated.
        if (mapBean == null) {
            noDataView.setVisibility(View.VISIBLE);
            return;
        }

        String dynpicurl = mapBean.dynpicurl;
        String dynpicsurl = mapBean.dynpicsurl;
        String dynvideo = mapBean.dynvideo;
        String coverurl = mapBean.dynvideocover;
        // Three cases follow: only video covers, only pictures, or both. With neither, only the
        // empty view is shown.
        if (TextUtils.isEmpty(dynpicurl) && TextUtils.isEmpty(coverurl)) {
            noDataView.setVisibility(View.VISIBLE);
        } else {
            if (TextUtils.isEmpty(dynpicurl) && !TextUtils.isEmpty(coverurl)) {
                String[] videoCover = coverurl.split(",");
                String[] videoStr;
                // With no video URLs, a null-filled array the size of the covers is used, so each
                // video item gets a null video URL.
                if (TextUtils.isEmpty(dynvideo)) {
                    videoStr = new String[videoCover.length];
                } else {
                    videoStr = dynvideo.split(",");
                }

                // The item count is the shorter of covers and videos. Example: covers "a,b,c" and
                // videos "x,y" give two items. A cover serves as both the big and the small URL.
                if (videoCover.length > videoStr.length) {
                    for (int i = 0; i < videoStr.length; i++) {
                        mImageData.add(new TrendsImageData(videoCover[i], videoCover[i], videoStr[i], i));
                    }
                } else {
                    for (int i = 0; i < videoCover.length; i++) {
                        mImageData.add(new TrendsImageData(videoCover[i], videoCover[i], videoStr[i], i));
                    }
                }

                mAdapter.setListData(mImageData);
                mAdapter.notifyDataSetChanged();

            } else if (!TextUtils.isEmpty(dynpicurl) && TextUtils.isEmpty(coverurl)) {

                // Big and small URLs are paired by position, and the loop stops at the shorter of
                // the two lists.
                String[] bigurl = dynpicurl.split(",");
                String[] smallurl = dynpicsurl.split(",");
                for (int i = 0; i < bigurl.length; i++) {
                    if (i >= bigurl.length || i >= bigurl.length || i >= smallurl.length) {
                        break;
                    } else {
                        mImageData.add(new TrendsImageData(
                                bigurl[i], smallurl[i], "", i
                        ));
                    }
                }
                mAdapter.setListData(mImageData);
                mAdapter.notifyDataSetChanged();
            } else {
                //两者都不为空
                String[] bigurl = dynpicurl.split(",");
                String[] smallurl = dynpicsurl.split(",");
                for (int i = 0; i < bigurl.length; i++) {
                    if (i >= bigurl.length || i >= bigurl.length || i >= smallurl.length) {
                        break;
                    } else {
                        mImageData.add(new TrendsImageData(
                                bigurl[i], smallurl[i], "", i
                        ));
                    }
                }

                // Videos are appended after the images, and their positions continue from the
                // image count.
                String[] videoCover = coverurl.split(",");
                String[] videoStr;
                if (TextUtils.isEmpty(dynvideo)) {
                    videoStr = new String[videoCover.length];
                } else {
                    videoStr = dynvideo.split(",");
                }
                // Fixes where video positions start; for example, three images put the first video
                // at position 3.
                int imageCount = mImageData.size();
                if (videoCover.length >= videoStr.length) {
                    // Video entries start at the number of image entries added so their index
                    // follows the images. The count is the shorter of covers and videos.
                    for (int i = imageCount, j = 0; i < imageCount + videoStr.length; i++, j++) {
                        mImageData.add(new TrendsImageData(videoCover[j], videoCover[j], videoStr[j], i));
                    }
                } else {
                    for (int i = imageCount, j = 0; i < imageCount + videoCover.length; i++, j++) {
                        mImageData.add(new TrendsImageData(videoCover[j], videoCover[j], videoStr[j], i));
                    }
                }
                mAdapter.setListData(mImageData);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showLoading(boolean isActive) {

    }

    @Override
    public boolean isViewFinished() {
        // Lets the presenter drop responses once the activity is finishing.
        return isFinishing();
    }

}
