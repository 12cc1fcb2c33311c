package com.netease.nim.uikit.common.media.picker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Opens the camera or the album to pick images; the answer comes back to the activity's
 * onActivityResult with the request code.
 */
public class PickImageHelper {

    /**
     * How images are picked.
     */
    public static class PickImageOption {
        public boolean multiSelect;
        public int multiSelectMaxCount;
        public boolean crop;
        public int cropOutputImageWidth;
        public int cropOutputImageHeight;
        /**
         * Where a taken photo is to be kept.
         */
        public String outputPath;
    }

    public static void pickImageByCamera(Context context, int requestCode, PickImageOption option) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (option != null && option.outputPath != null) {
            // A file:// URI in an intent throws FileUriExposedException from API 24 on.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(context,
                    context.getPackageName() + ".fileprovider", new File(option.outputPath)));
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        start(context, intent, requestCode);
    }

    public static void pickImageByAlbum(Context context, int requestCode, PickImageOption option) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, option.multiSelect);
        start(context, intent, requestCode);
    }

    private static void start(Context context, Intent intent, int requestCode) {
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
