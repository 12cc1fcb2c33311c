package com.brarerio.android.vgbox.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmaps of the app: decoding, drawing a view, and saving pictures for the user. Reading, turning
 * and saving uploads are those of the components' BitmapUtil.
 */
public class BitmapUtil extends com.common.android.applib.components.util.BitmapUtil {

    /**
     * Folder on external storage where pictures are saved for the user.
     */
    private static final String SAVE_DIR = "vgbox";

    /**
     * A picture given as Base64 (with or without a "data:image/...;base64," head), or null.
     */
    public static Bitmap base64ToBitmap(String data) {
        if (data == null) {
            return null;
        }
        int comma = data.indexOf("base64,");
        if (comma >= 0) {
            data = data.substring(comma + "base64,".length());
        }
        try {
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static Bitmap fileToBitmap(File file) {
        return file == null ? null : BitmapFactory.decodeFile(file.getPath());
    }

    /**
     * The photo at path reduced and turned upright.
     */
    public static Bitmap getImageBitmap(String path) {
        return rotateBitmap(getSmallBitmap(path), readPictureDegree(path));
    }

    /**
     * The photo at path reduced, turned upright and saved as a new file for uploading.
     */
    public static File getImageFile(String path) {
        return saveBitmapFile(getImageBitmap(path));
    }

    /**
     * Draws the view as it is laid out, on white.
     */
    public static Bitmap viewSaveToImage(View view) {
        return viewSaveToImage(view, Color.WHITE);
    }

    public static Bitmap viewSaveToImage(View view, int backgroundColor) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(backgroundColor);
        view.draw(canvas);
        return bitmap;
    }

    public static File saveToSD(Bitmap bitmap) {
        return saveToDir(bitmap, SAVE_DIR, "IMG_" + System.currentTimeMillis());
    }

    /**
     * Saves the picture in the app's folder on external storage and tells the gallery.
     */
    public static File saveToSD(Bitmap bitmap, Context context) {
        File file = saveToSD(bitmap);
        notifyGallery(context, file);
        return file;
    }

    public static File saveToSystemGallery(Context context, Bitmap bitmap) {
        return saveToSD(bitmap, context);
    }

    /**
     * Saves the picture as name in the download folder and tells the user where it is.
     */
    public static File saveToDownLoadDir(Bitmap bitmap, Activity activity, String name) {
        File file = saveToDir(bitmap, Environment.DIRECTORY_DOWNLOADS, name);
        notifyGallery(activity, file);
        ToastUtil.toastCenter(activity, file != null ? "已保存到" + file.getParent() : "保存失败");
        return file;
    }

    private static File saveToDir(Bitmap bitmap, String dirName, String name) {
        if (bitmap == null) {
            return null;
        }
        File dir = new File(Environment.getExternalStorageDirectory(), dirName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, name + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private static void notifyGallery(Context context, File file) {
        if (context == null || file == null) {
            return;
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }

    /**
     * The QR code found in the picture an ImageView shows, or null when it shows no bitmap or the
     * picture holds no code.
     */
    public static com.google.zxing.Result checkImgHasQrcode(android.widget.ImageView imageView) {
        if (imageView == null || !(imageView.getDrawable() instanceof android.graphics.drawable.BitmapDrawable)) {
            return null;
        }
        Bitmap bitmap = ((android.graphics.drawable.BitmapDrawable) imageView.getDrawable()).getBitmap();
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        com.google.zxing.BinaryBitmap binaryBitmap = new com.google.zxing.BinaryBitmap(
                new com.google.zxing.common.HybridBinarizer(new com.google.zxing.RGBLuminanceSource(width, height, pixels)));
        try {
            return new com.google.zxing.qrcode.QRCodeReader().decode(binaryBitmap);
        } catch (com.google.zxing.ReaderException e) {
            return null;
        }
    }
    /**
     * Loads the picture at url into imageView at the view's full width, its height following the
     * picture's proportions; defaultRes shows while loading, on failure and for an empty url.
     */
    public static void loadIntoUseFitWidths(Context context, String url, int defaultRes, android.widget.ImageView imageView) {
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(android.widget.ImageView.ScaleType.FIT_CENTER);
        if (android.text.TextUtils.isEmpty(url)) {
            imageView.setImageResource(defaultRes);
            return;
        }
        com.squareup.picasso.Picasso.get().load(url).placeholder(defaultRes).error(defaultRes).into(imageView);
    }

    /**
     * Loads the picture at url into imageView at width x height px, with placeholderRes while
     * loading and errorRes on failure.
     */
    public static void setGlideImage(Context context, String url, int placeholderRes, int errorRes, int width, int height, android.widget.ImageView imageView) {
        com.bumptech.glide.Glide.with(context).load(url).placeholder(placeholderRes).error(errorRes).override(width, height).into(imageView);
    }
}
