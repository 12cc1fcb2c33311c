/*
 * Lets the user pick one image, crop it to a fixed 1400x800 frame, preview it and send its path
 * back to the caller. Tapping the cover area opens the photo picker. Its result reaches
 * onActivityResult, which passes the first chosen path to CropViewActivity. The crop result sets
 * both the preview and mCoverPath. Saving is refused until mCoverPath holds a path; after that the
 * path is returned under PIC_COVER with RESULT_OK.
 */
package com.brarerio.android.vgbox.presentation.online_tutorials.tutorials_cover;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.PicassoUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.fragment.community.pic_video.MatissePhotoHelper;
import com.brarerio.android.vgbox.matisse.Matisse;
import com.brarerio.android.vgbox.matisse.MimeType;
import com.brarerio.android.vgbox.presentation.crop_view.CropOption;
import com.brarerio.android.vgbox.presentation.crop_view.CropViewActivity;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.List;

/*
 * 在线教程封面的选择
 */
public class TutorialsCoverActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.iv_cover)
    ImageView mIvCover;
    @BindView(R.id.cl_cover)
    ConstraintLayout mClCover;

    /**
     * Extra key under which the caller finds the cropped cover path in the result intent.
     */
    public static final String PIC_COVER = "pic_cover";

    /**
     * Stays empty until a crop result arrives; the save button checks it, and it is the value sent
     * back.
     */
    private String mCoverPath;

    @OnClick({R.id.img_back, R.id.tv_save,R.id.cl_cover})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_save:
                // Stops a save before any crop has finished, so the caller never gets an empty
                // path.
                if (TextUtils.isEmpty(mCoverPath)) {
                    ToastUtil.toastCenter(this,"请选择封面~");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra(PIC_COVER, mCoverPath);
                setResult(RESULT_OK,intent);
                finish();
                break;
            case R.id.cl_cover:
                // Asks for one image of image types only; the choice comes back through
                // onActivityResult.
                MatissePhotoHelper.selectPhoto(this,1, MimeType.ofImage());
                break;
            default:
                break;
        }
    }

    private void initView(){
        mTitle.setText("封面设置");
        mTvSave.setText("发布");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picker or cropper results are ignored, so mCoverPath keeps its last value.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 选图返回，进入裁剪
                case 23:
                    Intent intent = new Intent(this, CropViewActivity.class);
                    CropOption option = new CropOption();
                    // Only the first returned path is cropped, which matches the single-image
                    // limit set when picking.
                    List<String> imagePath = Matisse.obtainPathResult(data, TutorialsCoverActivity.this);
                    option.setSourceUri(imagePath.get(0));
                    // The 14:8 aspect and the 1400x800 output both reduce to 7:4, so the cropped
                    // area scales to the output without stretching.
                    option.setAspectX(14);
                    option.setAspectY(8);
                    option.setOutputWidth(1400);
                    option.setOutputHeight(800);
                    intent.putExtra("crop_option", option);
                    startActivityForResult(intent, RequestCode.CROP_VIEW_CODE);
                    break;
                // 裁剪返回
                case RequestCode.CROP_VIEW_CODE:
                    // The cropped image location comes from the crop screen's result extra; it is
                    // shown in the preview and kept as the path to return on save.
                    String outputUri = data.getStringExtra("arg_crop_view_uri");
                    PicassoUtil.showImage(TutorialsCoverActivity.this,outputUri,mIvCover);
                    mCoverPath = outputUri;
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorials_cover);
        // Binding has to come before initView, because initView writes to the bound title and save
        // views.
        unbinder = ButterKnife.bind(this);
        initView();
    }
}
