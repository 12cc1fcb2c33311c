/*
 * Lets the user pick a main-page carousel item from three sources and returns the choice to the
 * calling screen through setResult. initView reads intent extras for the aspect ratio, the slot
 * limit and whether video is allowed. onViewClicked then launches a photo picker, a video picker
 * or the trends screen. onActivityResult maps each reply to its own result code and finishes; a
 * locally picked image goes through the crop screen first, and handleCorp returns the cropped
 * path. The top bar's right button instead returns what uploadData has gathered.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.main_carousel;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.OrgInfoBean;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.fragment.community.pic_video.MatissePhotoHelper;
import com.brarerio.android.vgbox.matisse.Matisse;
import com.brarerio.android.vgbox.matisse.MimeType;
import com.brarerio.android.vgbox.presentation.crop_view.CropOption;
import com.brarerio.android.vgbox.presentation.crop_view.CropViewActivity;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.org_base_info.bean.TrendsImageData;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.NoDataView;
import com.brarerio.android.vgbox.widget.TextShowMainView;
import com.brarerio.android.vgbox.widget.TopBar;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 主页轮播图选择activity
 */
public class MainCarouselActivity extends BaseActivity {
    /**
     * The request and result codes below let the calling screen tell which kind of item came back;
     * REQ_LOCAL_VIDEO also serves as the result code for a picked local video.
     */
    public static final int REQ_LOCAL_IMAGE = 123;
    public static final int REQ_LOCAL_VIDEO = 124;
    public static final String LOCAL_VIDEO = "org_local_video";
    public static final String LOCAL_AFTER_CUT = "local_aftercut";
    public static final int REQ_HTTP_DYNAMIC = 125;
    public static final int RES_IMAGE_HTTPTOLOCAL = 127;
    public static final int RES_VIDEO_HTTP = 128;
    public static final int RES_IMAGE_LOCAL = 129;
    public static String CHOOSE_CANVIDEO = "choose_canvideo";
    public static final int FROM_BASE = 1;
    public static final int FROM_CLASS = 2;
    public static final String PAGE_FROM = "arg_frompage";
    @BindView(R.id.topOrgBar)
    TopBar topOrgBar;
    @BindView(R.id.upload_from_album_item)
    TextShowMainView uploadFromAlbumItem;
    @BindView(R.id.tv_bottom)
    TextView tvBottom;
    @BindView(R.id.rv_carousel)
    RecyclerView rvCarousel;
    @BindView(R.id.no_data_view)
    NoDataView noDataView;
    @BindView(R.id.upload_from_video)
    TextShowMainView uploadFromVideo;
    @BindView(R.id.upload_from_trends)
    TextShowMainView uploadFromTrends;

    /**
     * Slots the caller has already filled, from the info_counts extra; mMaxCount minus this is how
     * many images the picker may return.
     */
    private int nowCount = 0;
    private static final int REQ_IMAGE_VIDEO = 125;
    private OrgInfoBean orgInfoBean = new OrgInfoBean();
    public List<TrendsImageData> mImageData = new ArrayList<>();
    private int lastCount = 0;
    private List<TrendsImageData> uploadData = new ArrayList<>();//最后传回上个activity的数据
    private List<Integer> selectIntList = new ArrayList<>();
    private int mFromPage = FROM_BASE;
    private boolean canChooseVideo = true;
    // 图片宽高比
    private double mWidthScale = 1;
    private double mHeightScale = 1;
    private String mRbiid = "";
    private int mMaxCount;
    public static final int REQ_VIDEO = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_carousel);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    /**
     * Must run after initView: Gson returns null when the arg_orgbean_json extra is missing, and
     * this swaps that null for an empty bean before selectCircleImageActivity serializes it.
     */
    private void initData() {
        mImageData.clear();
        if (orgInfoBean == null) orgInfoBean = new OrgInfoBean();
    }

    private void initView() {
        mRbiid = getIntent().getStringExtra("rbiid");
        mWidthScale = getIntent().getDoubleExtra("org_image_width", 1);
        mHeightScale = getIntent().getDoubleExtra("org_image_height", 1);
        mMaxCount = getIntent().getIntExtra("org_maxcount", 1);
        nowCount = getIntent().getIntExtra("info_counts", 0);//当前图片个数
        // Free slots: org_maxcount 5 and info_counts 2 give lastCount 3, so selectIntList becomes
        // [1, 2, 3]; a negative difference leaves the list empty.
        lastCount = mMaxCount - nowCount;
        for (int i = 1; i <= lastCount; i++) {
            selectIntList.add(i);
        }
        String json = getIntent().getStringExtra("arg_orgbean_json");
        orgInfoBean = new Gson().fromJson(json, OrgInfoBean.class);

        // 1, 来自基本资料页。
        mFromPage = getIntent().getIntExtra(PAGE_FROM, FROM_BASE);
        switch (mFromPage) {
            case FROM_BASE:
                break;
            case FROM_CLASS:
                // When opened from the class page only images are offered: the video row is hidden
                // and canChooseVideo reaches the trends screen as false.
                canChooseVideo = false;
                uploadFromVideo.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        topOrgBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty selection reports RESULT_CANCELED rather than an empty list. Here
                // arg_carous_bean holds a List of TrendsImageData, but onActivityResult also sends
                // a String or a video list under the same key, so the caller must branch on the
                // result code.
                if (uploadData.size() > 0) {
                    Intent intent = new Intent();
                    intent.putExtra("arg_carous_bean", (Serializable) uploadData);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    setResult(RESULT_CANCELED);
                    finish();
                }
            }
        });

    }

    @OnClick({R.id.upload_from_album_item, R.id.upload_from_trends, R.id.upload_from_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.upload_from_album_item:
                // The picker is capped at the free slots, the same number as lastCount;
                // onActivityResult treats request code 23 as this picker's reply.
                MatissePhotoHelper.selectPhoto(this, mMaxCount - nowCount, MimeType.ofImage());
                break;
            case R.id.upload_from_trends:
                selectCircleImageActivity();
                break;
            case R.id.upload_from_video:
                MatissePhotoHelper.selectVideo(this, 1, MimeType.ofVideo(), REQ_VIDEO);
                break;
            default:
                break;
        }
    }

    /**
     * Forwards every setting this screen received, plus canChooseVideo, so the trends screen
     * applies the same limits and ratio; its reply returns under REQ_IMAGE_VIDEO with result code
     * 126 for a picture or RESULT_OK for video.
     */
    private void selectCircleImageActivity() {
        Intent intent = new Intent(this, OrgImageAndVideoTrendActivity.class);
        intent.putExtra("arg_orgbean_json", new Gson().toJson(orgInfoBean));
        intent.putExtra("info_counts", nowCount);
        intent.putExtra("org_maxcount", mMaxCount);
        intent.putExtra(CHOOSE_CANVIDEO, canChooseVideo);
        intent.putExtra(PAGE_FROM, mFromPage);
        intent.putExtra("rbiid", mRbiid);
        intent.putExtra("org_image_width", mWidthScale);
        intent.putExtra("org_image_height", mHeightScale);
        startActivityForResult(intent, REQ_IMAGE_VIDEO);
    }

    /**
     * The aspect values are truncated to int, so a scale of 1.5 becomes 1, while the output width
     * uses the unrounded ratio: 16 by 9 gives 16 / 9 * 1000 = 1777 by 1000 pixels.
     */
    private void gotoTailorActivity(String imagePath) {
        Intent intent = new Intent(this, CropViewActivity.class);
        CropOption option = new CropOption();
        option.setSourceUri(imagePath);
        option.setAspectX((int) mWidthScale);
        option.setAspectY((int) mHeightScale);
        option.setOutputWidth((int) (mWidthScale / mHeightScale * 1000));
        option.setOutputHeight(1000);
        intent.putExtra("crop_option", option);
        startActivityForResult(intent, RequestCode.CROP_VIEW_CODE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 23 && resultCode == RESULT_OK) {
            // mkdir creates only the last directory, so img_cut is made only if its vgmap parent
            // already exists.
            File file = new File(Environment.getExternalStorageDirectory() + "/vgmap/img_cut/");
            if (!file.exists()) {
                file.mkdir();
            }
            List<String> resultImage = Matisse.obtainPathResult(data, this);
            for (int i = 0; i < resultImage.size(); i++) {
                String str = MatissePhotoHelper.handleReturnImagePath(data, i);
                File resultFile = new File(str);
                // A zero-length file stops the loop with a toast; entries added for earlier images
                // stay in uploadData, and if the first image is empty the crop screen never opens.
                if (resultFile.length() == 0) {
                    ToastUtil.toastCenter(this, getResources().getString(R.string.contain_invalid_image_hint));
                    return;
                }

                TrendsImageData localData = new TrendsImageData(str, str, 0);
                uploadData.add(localData);
                // Only the first picked image is sent to the crop screen; its result closes this screen.
                if (i == 0) {
                    gotoTailorActivity(str);
                }
            }

        } else if (requestCode == REQ_VIDEO && resultCode == RESULT_OK) {
            String path = MatissePhotoHelper.handleReturnImagePath(data, 0);
            File resultFile = new File(path);
            if (resultFile.length() == 0) {
                ToastUtil.toastCenter(this, getResources().getString(R.string.contain_invalid_image_hint));
                return;
            }

            Intent intent = new Intent();
            intent.putExtra(LOCAL_VIDEO, path);
            // The video path goes back uncropped under LOCAL_VIDEO; only the first returned path
            // is read, matching the limit of one set in onViewClicked.
            setResult(REQ_LOCAL_VIDEO, intent);

            finish();
        } else if (requestCode == REQ_IMAGE_VIDEO && resultCode == 126) {
            // Result code 126 from the trends screen carries a remote picture URL, forwarded as a
            // String with RES_IMAGE_HTTPTOLOCAL.
            String pic = data.getStringExtra("http_picurl");
            Intent intent = new Intent();
            intent.putExtra("arg_carous_bean", pic);
            setResult(RES_IMAGE_HTTPTOLOCAL, intent);
            finish();
        } else if (requestCode == REQ_IMAGE_VIDEO && resultCode == RESULT_OK) {
            // RESULT_OK from the trends screen carries the chosen remote videos, passed on
            // unchanged with RES_VIDEO_HTTP.
            List videolist = (List) data.getSerializableExtra("http_video");

            Intent intent = new Intent();
            intent.putExtra("arg_carous_bean", (Serializable) videolist);
            setResult(RES_VIDEO_HTTP, intent);
            finish();
        } else if (requestCode == RequestCode.CROP_VIEW_CODE && resultCode == RESULT_OK) {
            // 裁剪图片返回
            if (null == data) {
                return;
            }
            handleCorp(data);
        }
    }

    /**
     * The cropped file's URI from arg_crop_view_uri is returned under LOCAL_AFTER_CUT with
     * RES_IMAGE_LOCAL; uploadData is not included in this result.
     */
    public void handleCorp(Intent data) {
        String uri = data.getStringExtra("arg_crop_view_uri");

        Intent intent = new Intent();
        intent.putExtra(LOCAL_AFTER_CUT, uri);
        setResult(RES_IMAGE_LOCAL, intent);
        finish();

    }
}
