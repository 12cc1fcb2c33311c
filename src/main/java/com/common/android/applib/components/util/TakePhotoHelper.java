/*
 * Lets a user pick an image, with optional cropping, from the camera or the gallery through a
 * TakePhoto instance. The choice is made either through a bottom-sheet dialog or by direct calls.
 * Dialog choices go through initOptions, which resets imageUri to a file under external storage
 * and fills in default 1:1 crop options. The direct selectByCamera and selectFromAlbum calls use
 * whatever imageUri and crop options are already set. The helper methods turn the resulting paths
 * or URIs into files or bitmaps through BitmapUtil, and imgTag lets a caller label which request a
 * result belongs to.
 */
package com.common.android.applib.components.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.common.android.applib.R;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TakePhotoOptions;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * 获取照片组件
 */

public class TakePhotoHelper {

    /**
     * Set by each show call; it stays null if the picks were started without the dialog.
     */
    private Dialog dialog;
    /**
     * Created once on first use and then reused, so later captures from this helper get the same
     * file name.
     */
    private File photoFile;
    /**
     * Chooses between the cropping and plain variants of each TakePhoto pick call.
     */
    private boolean iscrop;
    /**
     * Output destination given to TakePhoto for captures and crops; initOptions replaces it before
     * every dialog-driven pick.
     */
    private Uri imageUri;
    private TakePhoto takePhoto;
    /**
     * Records whether the last dialog choice was the camera.
     */
    private boolean isCamera;
    private Activity activity;
    /**
     * Null until it is passed in or defaulted; once set, every later pick reuses it.
     */
    private CropOptions mCropOptions;
    /**
     * Stays at -1 until showForOthers stores a caller's tag.
     */
    private int imgTag = -1;

    /**
     * Points imageUri at a file URI straight away, so the direct select methods have a
     * destination.
     */
    public TakePhotoHelper(Activity activity, TakePhoto takePhoto, boolean iscrop) {
        this.activity = activity;
        this.takePhoto = takePhoto;
        this.iscrop = iscrop;
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setCorrectImage(true);
        this.takePhoto.setTakePhotoOptions(builder.create());
        createImageUri();
    }

    /**
     * Builds a content URI through FileProvider with the authority packageName + ".fileprovider",
     * which must match a provider the app declares. This constructor leaves photoFile null, so the
     * first dialog pick switches imageUri to the file URI from createImageUri.
     */
    public TakePhotoHelper(Activity activity, TakePhoto takePhoto, boolean iscrop, CropOptions mCropOptions) {
        this.activity = activity;
        this.takePhoto = takePhoto;
        this.iscrop = iscrop;
        this.mCropOptions = mCropOptions;
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setCorrectImage(true);
        this.takePhoto.setTakePhotoOptions(builder.create());
        //打开相机存放的路径
        File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + File.separator
                + "ztsTmp/" + System.currentTimeMillis() + ".jpg");
        // Missing parent folders are created before the URI is requested.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        imageUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent();
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
    }

    private void onCameraButtonClick(View v) {
        onCameraClick();
    }

    private void onGalleryButtonClick(View v) {
        onGalleryClick();
    }

    private void createImageUri() {
        if (photoFile == null) {
            //生成一个文件  路径是   sd卡根目录/ztsTmp/TakePhoto/当前系统时间.jpg 格式
            photoFile = new File(Environment.getExternalStorageDirectory(), "/ztsTmp/TakePhoto/" + System.currentTimeMillis() + ".jpg");
        }
        if (!photoFile.getParentFile().exists()) {//   /storage/emulated/0/ztsTmp/TakePhoto/
            photoFile.getParentFile().mkdirs();
        }

        //用fromFile 生成URI
        imageUri = Uri.fromFile(photoFile);
    }

    private void onCancelButtonClick(View v) {
        dialog.dismiss();
    }

    /**
     * Dialog choices run this first, so imageUri is refreshed and crop options default to a 1:1
     * ratio at 500 by 500.
     */
    private void initOptions() {
        createImageUri();
        if (mCropOptions == null) {
            mCropOptions = getCropOptions(1, 1, 500, 500);
        }
    }

    /**
     * 文件不存在时返回null
     *
     * @param filePath 本地选取图片或拍照拍摄图片本地路径
     * @return
     */
    public Bitmap fileToBitmap(String filePath) {
        // A missing file shows a permission hint and gives null. A failure while closing is
        // ignored, and the decoded bitmap is still returned.
        Bitmap bitmap = null;
        try {
            FileInputStream fis = new FileInputStream(filePath);
            bitmap = BitmapFactory.decodeStream(fis);
            fis.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(activity, "您可能未授予app文件读取权限!", Toast.LENGTH_LONG).show();
        } catch (IOException ignored) {
        }
        return bitmap;
    }

    public File getCropImageFile(String imagePath) {
        Debug.log("GifHeaderParser", "devuser---执行---->getorginalPath: " + imagePath);
        //处理成不包含file://的形式
        imagePath = imagePath.replaceFirst("file://", "");
        int degree = BitmapUtil.readPictureDegree(imagePath);
        Bitmap bm = BitmapUtil.getSmallBitmap(imagePath);
        Debug.log("degree", degree + "");
        if (degree != 0) {
            // 旋转图片 更改图片方向
            bm = BitmapUtil.rotateBitmap(bm, degree);
        }
        File imageFile = BitmapUtil.saveBitmapFile(bm);
        return imageFile;
    }

    /**
     * Builds crop options with withOwnCrop on; for example, (16, 9, 800, 450) asks for a 16:9 crop
     * with an output of 800 by 450.
     */
    public CropOptions getCropOptions(int aspectX, int aspectY, int outputX, int outputY) {
        CropOptions.Builder builder = new CropOptions.Builder();
        builder.setWithOwnCrop(true).setAspectX(aspectX)
                .setAspectY(aspectY).setOutputX(outputX).setOutputY(outputY);

        return builder.create();
    }

    /**
     * Works like getCropImageFile, but without the rotation step.
     */
    public File getImageFile(String imagePath) {

        imagePath = imagePath.replaceFirst("file://", "");

        Bitmap bitmap = BitmapUtil.getSmallBitmap(imagePath);
        File imageFile = BitmapUtil.saveBitmapFile(bitmap);
        return imageFile;
    }

    /**
     * 获取照片
     *
     * @param uri 本地选取图片或拍照拍摄图片本地路径
     * @return
     */
    public File getImgFile(String uri) {
        // Accepts any URI string the content resolver can open. The stream is closed
        // automatically, and an open or read failure gives null.
        try (InputStream inputStream = activity.getContentResolver().openInputStream(
                Uri.parse(uri))) {
            return BitmapUtil.saveBitmapFile(BitmapFactory.decodeStream(inputStream));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public int getImgTag() {
        return imgTag;
    }

    /**
     * Public, so the camera pick can also start without the dialog; a shown dialog is dismissed
     * after the pick starts.
     */
    public void onCameraClick() {
        initOptions();

        isCamera = true;
        if (iscrop) {
            takePhoto.onPickFromCaptureWithCrop(imageUri, mCropOptions);
        } else {
            takePhoto.onPickFromCapture(imageUri);
        }

        if (dialog != null) {
            dialog.dismiss();
        }

    }

    public void onGalleryClick() {
        initOptions();

        isCamera = false;
        if (iscrop) {
            takePhoto.onPickFromGalleryWithCrop(imageUri, mCropOptions);
        } else {
            // A plain gallery pick needs no output URI, so imageUri is used only on the crop path.
            takePhoto.onPickFromGallery();
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * 直接调用相机
     */
    public void selectByCamera() {

        // The 16:9 default at 800 by 450 applies only if nothing set crop options earlier. After a
        // dialog pick or selectFromAlbum, the earlier 1:1 options stay in use.
        if (mCropOptions == null) {
            mCropOptions = getCropOptions(16, 9, 800, 450);
        }

        // This skips initOptions, so the capture goes to the URI set by the constructor.
        if (iscrop) {
            takePhoto.onPickFromCaptureWithCrop(imageUri, mCropOptions);
        } else {
            takePhoto.onPickFromCapture(imageUri);
        }
    }

    /**
     * 调用相册选择照片
     */
    public void selectFromAlbum() {
        // The defaults match initOptions, but imageUri is not refreshed here.
        if (mCropOptions == null) {
            mCropOptions = getCropOptions(1, 1, 500, 500);
        }

        if (iscrop) {
            takePhoto.onPickFromGalleryWithCrop(imageUri, mCropOptions);
        } else {
            takePhoto.onPickFromGallery();
        }
    }

    /**
     * Changes the shared options object in place, so options passed to the constructor are altered
     * too.
     */
    public void setCropOptions(int aspectX, int aspectY, int outputX, int outputY) {
        if (mCropOptions == null) {
            mCropOptions = getCropOptions(1, 1, 500, 500);
        }
        mCropOptions.setAspectX(aspectX);
        mCropOptions.setAspectY(aspectY);
        mCropOptions.setOutputX(outputX);
        mCropOptions.setOutputY(outputY);
    }

    /**
     * Uses the built-in labels for the camera and album rows.
     */
    public void show() {
        show("相机", "相册");
    }

    public void showForOthers(int imgTag) {

        // Plain show does not reset this, so the tag remains until the next showForOthers call,
        // and getImgTag returns it after the pick.
        this.imgTag = imgTag;

        show();

    }

    /**
     * Each call inflates a fresh layout and creates a new Dialog, replacing the dialog reference
     * the click handlers dismiss.
     */
    public void show(String textOne, String textTwo) {

        View view = LayoutInflater.from(activity).inflate(R.layout.mine_collection_dialog, null);
        LinearLayout camera = view.findViewById(R.id.layout_fengxiang);
        LinearLayout album = view.findViewById(R.id.layout_delete);
        TextView cameraTv = view.findViewById(R.id.collection_fenxing);
        TextView albumTv = view.findViewById(R.id.collection_delete);
        TextView cancel = view.findViewById(R.id.tv_cancel);
        dialog = new Dialog(activity, R.style.Theme_Transparent);
        //将自定义的布局设置进去
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        // The first row starts the camera pick and the second row starts the gallery pick; both
        // run initOptions first.
        camera.setOnClickListener(v -> {
            onCameraButtonClick(v);

        });
        album.setOnClickListener((View v) -> {
            onGalleryButtonClick(v);
        });

        cancel.setOnClickListener((View v) -> {
            onCancelButtonClick(v);
        });

        // 设置选项文字
        cameraTv.setText(textOne);
        albumTv.setText(textTwo);

        // The window is adjusted after show(): it is anchored to the bottom, takes the full width
        // and wraps its content in height.
        dialog.show();
        Window window = dialog.getWindow();
        // 显示在底部
        window.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams wl = window.getAttributes();
        // 宽度铺满，高度自适应
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
    }

}
