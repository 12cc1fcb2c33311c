/*
 * Lets a subclass screen get one image from the camera or the gallery through PictureSelector,
 * optionally pass it through a crop screen, and receive the resulting path through abstract
 * callbacks. takePhoto stores the crop settings and shows a camera/album dialog. The chosen picker
 * either hands the path straight to takeSuccess or to toCrop, which starts CropViewActivity for a
 * result that onActivityResult forwards to takeSuccess. Cancelling a picker calls takeCancel. The
 * crop fields are shared state that must be set before a pick, because they are read when the
 * picker returns.
 */
package com.brarerio.android.vgbox.activity.base;

import android.content.Intent;
import android.os.Bundle;

import com.common.android.applib.components.util.Debug;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.brarerio.android.vgbox.activity.mine.shopManage.teachersManage.EditTextActivity;
import com.brarerio.android.vgbox.pictureselector.GlideEngine;
import com.brarerio.android.vgbox.presentation.crop_view.CropOption;
import com.brarerio.android.vgbox.presentation.crop_view.CropViewActivity;
import com.brarerio.android.vgbox.util.DialogUtil;

import java.util.ArrayList;

public abstract class TakePhotoActivity2 extends EditTextActivity {
    private static final String TAG = TakePhotoActivity2.class.getCanonicalName();
    /**
     * Marks the crop screen's result so onActivityResult can tell it apart from other results
     * reaching this activity.
     */
    private final int REQUEST_CODE_CROP_IMAGE = 10088;

    /**
     * Crop settings from the latest setCropConfig call. If a picker is opened without one, isCrop
     * stays false and the raw path is returned uncropped.
     */
    private boolean isCrop ;
    private int aspectX;
    private int aspectY;
    private int outputWidth;
    private int outputHeight;

    /**
     * Copies the stored ratio and output size into a CropOption, so changing the crop fields only
     * affects crops started afterwards.
     */
    private void toCrop(String uri){
        Intent i = new Intent(this, CropViewActivity.class);
        CropOption cropOption = new CropOption() ;
        cropOption.setSourceUri(uri);
        cropOption.setAspectX(aspectX);
        cropOption.setAspectY(aspectY);
        cropOption.setOutputWidth(outputWidth);
        cropOption.setOutputHeight(outputHeight);
        i.putExtra("crop_option", cropOption);
        startActivityForResult(i, REQUEST_CODE_CROP_IMAGE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results go on, so a crop that returns no OK result reaches neither
        // takeSuccess nor takeCancel.
        if(resultCode == RESULT_OK){
            if (requestCode == REQUEST_CODE_CROP_IMAGE) {
                // The crop screen returns the cropped image's uri under the "arg_crop_view_uri"
                // extra.
                takeSuccess(data.getStringExtra("arg_crop_view_uri"));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public abstract void  takeSuccess(String uri);

    public abstract void  takeCancel();

    public void onCameraClick() {
        PictureSelector.create(this)
                .openCamera(SelectMimeType.ofImage())            // 单独拍照
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onCancel() {
                        takeCancel();
                    }

                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Reads only the first entry, since a camera capture yields a single
                        // image.
                        String imagePath = result.get(0).getRealPath();
                        Debug.log(TAG, "onResult imagePath:"+imagePath);
                        if (isCrop){
                            toCrop(imagePath);
                        }else{
                            takeSuccess(imagePath);
                        }
                    }
                });
    }

    public void onGalleryClick() {

        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())         // 图片
                .setMaxSelectNum(1)
                .setSelectionMode(1)// 单选
                .isDirectReturnSingle(true)
                .isDisplayCamera(false)
                .setImageEngine(GlideEngine.createGlideEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {

                    @Override
                    public void onCancel() {
                        takeCancel();
                    }

                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        String imagePath = result.get(0).getRealPath();
                        Debug.log(TAG, "onResult imagePath:"+imagePath);
                        if (isCrop){
                            toCrop(imagePath);
                        }else{
                            takeSuccess(imagePath);
                        }
                    }
                });
    }



    public void setCropConfig(boolean isCrop, int aspectX, int aspectY, int outputWidth, int outputHeight) {
        this.isCrop = isCrop;
        this.aspectX = aspectX;
        this.aspectY = aspectY;
        this.outputWidth = outputWidth;
        this.outputHeight = outputHeight;
    }


    public void takePhoto(boolean isCrop) {
        // Defaults to a square 1:1 crop scaled to 500 by 500.
        takePhoto(isCrop, 1, 1, 500, 500);
    }

    public void takePhoto(boolean isCrop, int aspectX, int aspectY, int outputWidth, int outputHeight) {
        setCropConfig(isCrop, aspectX, aspectY, outputWidth, outputHeight);
        DialogUtil.showCameraAlbumDialog(this, new DialogUtil.CameraAlbumCallBack() {
            @Override
            public void onAlbumClick() {
                onGalleryClick();
            }

            @Override
            public void onCameraClick() {
                // The outer class is named explicitly because the anonymous callback has its own
                // onCameraClick, and an unqualified call would call itself forever.
                TakePhotoActivity2.this.onCameraClick();
            }
        });
    }


}
