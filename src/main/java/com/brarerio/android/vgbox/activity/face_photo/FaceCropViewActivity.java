/*
 * Shows an image in a FaceCropView for square cropping and returns the cropped result to the
 * caller as a file path. startForResult packs a CropOption with a 1:1 aspect and 500×500 output
 * into the intent. onCreate binds the views, then init reads that option, compresses the source
 * image into the temp directory and hands the compressed file to the crop view. After the first
 * layout pass, adjustButtonMargin moves the button row so it sits above the crop rectangle.
 * Complete saves the crop as a JPEG and finishes with RESULT_OK and the path; cancel finishes with
 * RESULT_CANCELED.
 */
package com.brarerio.android.vgbox.activity.face_photo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.oginotihiro.cropview.CropUtil;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.presentation.crop_view.CropOption;
import com.brarerio.android.vgbox.util.FileUtils;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import id.zelory.compressor.Compressor;

import java.io.File;

public class FaceCropViewActivity extends BaseActivity {
    @BindView(R.id.crop_view)
    FaceCropView cropView;
    Unbinder unbinder;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.ll_button_container)
    LinearLayout llButtonContainer;
    /**
     * Read from the intent in init; when the extra is missing it stays null and the complete
     * button is made unclickable.
     */
    private CropOption mCropOption;

    /**
     * The result comes back to activity.onActivityResult under requestCode, with the saved crop's
     * path under arg_crop_view_uri when the user completes.
     */
    public static void startForResult(Activity activity, String path, int requestCode) {
        Intent intent = new Intent(activity, FaceCropViewActivity.class);
        CropOption cropOption = new CropOption();
        cropOption.setSourceUri(path);
        cropOption.setAspectX(1);
        cropOption.setAspectY(1);
        cropOption.setOutputWidth(500);
        cropOption.setOutputHeight(500);
        // This key must match the one read in init.
        intent.putExtra("crop_option", cropOption);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_crop_view);
        // Binding must come before init and resetButtonLocation, because both read the bound
        // views.
        unbinder = ButterKnife.bind(this);
        initWindowStyle();
        init();
        //重新调整按钮位置
        resetButtonLocation();
    }

    private void resetButtonLocation() {
        // Posting defers the measurement until the crop view has been laid out; called directly in
        // onCreate, getWidth and getHeight would still be zero.
        cropView.post(() -> adjustButtonMargin());
    }

    private void adjustButtonMargin() {
        int width = cropView.getWidth();
        int height = cropView.getHeight();

        int buttonContainerRequireHeight = SizeUtil.dip2px(this, 40);
        int actualButtonContainerHeight = llButtonContainer.getHeight();

        // Treats the crop rect as a square of side width minus twice the padding, centred
        // vertically, and takes its top edge minus one padding; for example height 1600, width
        // 1000 and padding 50 give (1600 − 900) / 2 − 50 = 300.
        float rectTop = (height - (width - cropView.getRectPadding() * 2f)) / 2 - cropView.getRectPadding();
        // Leaves a 40dp gap plus the container's own height below that point; with rectTop 300, a
        // 120px gap and a 100px container the margin is 80.
        int actualBottomMargin = (int) (rectTop - buttonContainerRequireHeight - actualButtonContainerHeight);

        ((RelativeLayout.LayoutParams) llButtonContainer.getLayoutParams()).bottomMargin = Math.max(0, actualBottomMargin);
        // The margin set above is clamped at zero when the rect sits too high for the buttons, and
        // it takes effect only after this layout request.
        llButtonContainer.requestLayout();
    }

    private void init() {
        // The cast yields null when the extra is absent, which the check below handles.
        mCropOption = (CropOption) getIntent().getSerializableExtra("crop_option");
        try {
            if (mCropOption == null) {
                ToastUtil.toastCenter(this, "裁剪图片出错");
                // Disabling the complete button keeps onViewClicked from reading a crop that was
                // never set up.
                tvComplete.setClickable(false);
                return;
            }
            File file = new File(mCropOption.getSourceUri());
            // Writes a compressed version of the source to the temp directory and continues with
            // that file; any failure here or while loading falls into the catch below.
            file = new Compressor(MyApplication.getContext()).setDestinationDirectoryPath(Constants.TMP_DirectoryPath).compressToFile(file);

            cropView.of(Uri.parse("file://" + file.getPath()))
                    .withAspect(mCropOption.getAspectX(), mCropOption.getAspectY())
                    .withOutputSize(mCropOption.getOutputWidth(), mCropOption.getOutputHeight())
                    .initialize(this);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.toastCenter(this, "裁剪图片出错");
            tvComplete.setClickable(false);
        }

    }

    @OnClick({R.id.tv_complete, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_complete:
                Bitmap output = cropView.getOutput();
                // When getOutput returns null the tap does nothing and the screen stays open.
                if (output == null) {
                    return;
                }
                //保存截取到的Bitmap
                FileUtils.makeTmpImgDir();
                // The current time in milliseconds gives each save its own file name.
                Uri uri = Uri.fromFile(new File(Constants.TMP_IMG_PATH + "/WE17_CropView" + System.currentTimeMillis() + ".jpg"));
                CropUtil.saveOutput(this, uri, output, 100);
                Intent intent = new Intent();
                // Only the path, not the URI, is returned; TakeFacePhotoActivity reads it under
                // this key.
                intent.putExtra("arg_crop_view_uri", uri.getPath());
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.tv_cancel:
                setResult(RESULT_CANCELED);
                finish();
                break;
            default:
                break;
        }
    }
}
