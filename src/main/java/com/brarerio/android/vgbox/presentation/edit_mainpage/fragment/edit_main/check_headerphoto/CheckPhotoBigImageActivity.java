/*
 * Shows an image enlarged to fit the screen width and lets the user replace it by picking a photo
 * and cropping it. While canPicker is true, tapping the image or the top bar's right text opens
 * the picker. The picked file is sent to CropViewActivity, and the crop result, handled in
 * handleCorp, shows the new image and flips canPicker to false. After that, the same taps return
 * the cropped image's path as "org_imagepath" with RESULT_OK and finish. The caller passes the
 * image path, the width and height values and whether the right text should read the save wording.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.check_headerphoto;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.fragment.community.pic_video.MatissePhotoHelper;
import com.brarerio.android.vgbox.matisse.Matisse;
import com.brarerio.android.vgbox.matisse.MimeType;
import com.brarerio.android.vgbox.presentation.crop_view.CropOption;
import com.brarerio.android.vgbox.presentation.crop_view.CropViewActivity;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.util.ViewUtils;
import com.brarerio.android.vgbox.widget.TopBar;

import java.io.File;
import java.util.List;

public class CheckPhotoBigImageActivity extends BaseActivity {
    @BindView(R.id.topOrgBar)
    TopBar topOrgBar;
    @BindView(R.id.img_bigHeader)
    ImageView imgBigHeader;
    @BindView(R.id.rl_ImageBig)
    RelativeLayout rlImageBig;
    private String mShowImageUrl = "";
    private int mImageWidth;   //图片的宽高
    private int mImageHeight;
    private boolean canPicker = true;  //控制清晰大图，两个功能
    private String mImagePath = "";    //新的图片地址
    /**
     * The width and height extras are used only as a ratio, so any pair of values in the same
     * proportion gives the same shape.
     */
    private double mHeightScale;   //宽高比例
    private double mWidthScale;
    private boolean mtopRightTexShow=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_photo_big_image);
        ButterKnife.bind(this);

        initView();
        initData();
    }



    @OnClick(R.id.img_bigHeader)
    public void onViewClicked() {
        if(canPicker){
            showImagePicker();
        }else {
            //确定
            Intent intent = new Intent();
            intent.putExtra("org_imagepath", mImagePath);
            // mImagePath holds the cropped image URI here, because
            // canPicker only turns false in handleCorp.
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * 剪切界面
     */
    private void gotoTailorActivity(String mSourceUri) {
        Intent intent = new Intent(CheckPhotoBigImageActivity.this, CropViewActivity.class);
        CropOption option = new CropOption();
        // The source path travels inside a CropOption in the "crop_option" extra; the result comes
        // back under RequestCode.CROP_VIEW_CODE and is handled in onActivityResult.
        option.setSourceUri(mSourceUri);
        intent.putExtra("crop_option", option);
        this.startActivityForResult(intent, RequestCode.CROP_VIEW_CODE);
    }


    private void initData() {

    }


    private void initView() {
        mShowImageUrl = getIntent().getStringExtra("org_imagepath");
        // Until a crop completes, mImagePath equals the original path, but it is only returned
        // once canPicker is false.
        mImagePath=mShowImageUrl;
        mWidthScale=getIntent().getDoubleExtra("org_image_width",1);
        mHeightScale=getIntent().getDoubleExtra("org_image_height",1);
        //顶部右侧文字显示
        mtopRightTexShow=getIntent().getBooleanExtra("org_bigimage_right",false);
        // Both extras default to 1, so if both are missing the image view is square.
        double scale=mHeightScale/mWidthScale;

        // Mirrors onViewClicked so the right text and the image behave the same way.
        topOrgBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(canPicker){
                    showImagePicker();
                }else {
                    //确定
                    Intent intent = new Intent();
                    intent.putExtra("org_imagepath", mImagePath);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams) imgBigHeader.getLayoutParams();
       mImageWidth= ViewUtils.getPhoneWidth(this)-ViewUtils.dp2px(this, 24.0F);
        // Example: with extras 3 for width and 4 for height, scale is 4/3; if getPhoneWidth
        // returns 1080 and the 24dp margin converts to 72, the image view is 1008 wide and 1344
        // high.
        mImageHeight= (int) (mImageWidth*scale);
        layoutParams.width=mImageWidth;
        layoutParams.height=mImageHeight;
        imgBigHeader.setLayoutParams(layoutParams);
        Glide.with(this)
                .load(mShowImageUrl)
                .placeholder(R.mipmap.pre_default_image)
                .into(imgBigHeader);
    }

    private void showImagePicker() {
        MatissePhotoHelper.selectPhoto(this,1, MimeType.ofImage());
    }

    /**
     * 头像修改完成后回调
     */
    public void handleCorp(Intent data) {
        mImagePath = data.getStringExtra("arg_crop_view_uri");
        // Memory and disk caching are skipped so the cropped file is read afresh instead of from a
        // cached copy under the same path.
        Glide.with(CheckPhotoBigImageActivity.this).load(mImagePath)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imgBigHeader);

        canPicker = false;
        // The flag only picks the button wording; both labels lead to the same return path.
        if(mtopRightTexShow){
            topOrgBar.getRightTextView().setText("保存");
        }else {
            topOrgBar.getRightTextView().setText("确定");
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result with no Intent is ignored for both request codes.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            /**
             * 选择图片
             * */
            case 23:
                if (resultCode == RESULT_OK) {
                    // 返回已选择图片地址
                    List<Uri> mSelected = Matisse.obtainResult(data);
                    // Each selected item is sent to the crop screen in turn; the first empty file
                    // shows a toast and stops the loop, but crop screens already launched for
                    // earlier items remain.
                    pathLoop:
                    for (int i = 0; i < mSelected.size(); i++) {
                        String path = MatissePhotoHelper.handleReturnImagePath(data, i);
                        File file = new File(path);
                        if (file.length() == 0) {
                            ToastUtil.toastCenter(CheckPhotoBigImageActivity.this, getResources().getString(R.string.contain_invalid_image_hint));
                            break pathLoop;
                        }
                        Uri uri = Uri.fromFile(file);
                        String realFilePath = CommonUtil.getPath(CheckPhotoBigImageActivity.this, uri);
                        /**
                         * 跳转到图片自定义裁剪界面
                         * */
                        gotoTailorActivity(realFilePath);
                    }
                }
                break;
            /**
             * 接收自定义剪裁之后的图片
             * */
            case RequestCode.CROP_VIEW_CODE:
                // The crop result is taken whatever the resultCode, as long as an Intent came
                // back.
                handleCorp(data);
                break;
        }
    }

}
