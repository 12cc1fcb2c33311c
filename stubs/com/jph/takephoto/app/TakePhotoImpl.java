// Stand-in for TakePhoto (com.jph.takephoto), which Maven Central does not serve: hands the camera, the gallery and cropping on to the system's apps (the library's own crop
// screen included), and turns their answers into file paths.
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;

import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Options given to setTakePhotoOptions are only stored and saved with the state and never acted on
 * here, while the library uses them, for example to pick with its own gallery or to correct an
 * image's rotation.
 */
public class TakePhotoImpl implements TakePhoto {

    private static final int REQUEST_CAPTURE = 1001;
    private static final int REQUEST_GALLERY = 1002;
    private static final int REQUEST_CROP = 1003;

    private final TContextWrap contextWrap;
    private final TakeResultListener listener;
    private TakePhotoOptions takePhotoOptions;
    private CropOptions cropOptions;
    /** Where the camera writes, or where the crop writes. */
    private Uri outPutUri;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.contextWrap = TContextWrap.of(activity);
        this.listener = listener;
    }

    public TakePhotoImpl(Fragment fragment, TakeResultListener listener) {
        this.contextWrap = TContextWrap.of(fragment);
        this.listener = listener;
    }

    @Override
    public void setTakePhotoOptions(TakePhotoOptions options) {
        this.takePhotoOptions = options;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            cropOptions = (CropOptions) savedInstanceState.getSerializable("cropOptions");
            takePhotoOptions = (TakePhotoOptions) savedInstanceState.getSerializable("takePhotoOptions");
            outPutUri = savedInstanceState.getParcelable("outPutUri");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putSerializable("cropOptions", cropOptions);
        outState.putSerializable("takePhotoOptions", takePhotoOptions);
        outState.putParcelable("outPutUri", outPutUri);
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        this.cropOptions = null;
        capture(outPutUri);
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        this.cropOptions = options;
        capture(outPutUri);
    }

    @Override
    public void onPickFromGallery() {
        this.cropOptions = null;
        pick(null);
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        this.cropOptions = options;
        pick(outPutUri);
    }

    private void capture(Uri outPutUri) {
        this.outPutUri = outPutUri;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, shareable(outPutUri));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        contextWrap.startActivityForResult(intent, REQUEST_CAPTURE);
    }

    private void pick(Uri outPutUri) {
        this.outPutUri = outPutUri;
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        contextWrap.startActivityForResult(intent, REQUEST_GALLERY);
    }

    /** A file URI handed to another app goes through the app's file provider where it has one. */
    private Uri shareable(Uri uri) {
        if (uri != null && ContentResolver.SCHEME_FILE.equals(uri.getScheme())
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Context context = contextWrap.getActivity();
            try {
                return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider",
                        new File(uri.getPath()));
            } catch (IllegalArgumentException e) {
                return uri;
            }
        }
        return uri;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAPTURE && requestCode != REQUEST_GALLERY && requestCode != REQUEST_CROP) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        switch (requestCode) {
            case REQUEST_CAPTURE:
                if (cropOptions != null) {
                    // After a capture, the crop here reads from and writes to the same outPutUri,
                    // while the library shoots into a temporary file and crops that into
                    // outPutUri.
                    crop(outPutUri, outPutUri);
                } else {
                    deliver(outPutUri);
                }
                break;
            case REQUEST_GALLERY:
                Uri picked = data == null ? null : data.getData();
                if (picked == null) {
                    listener.takeFail(TResult.of(null), "没有选择图片");
                } else if (cropOptions != null && outPutUri != null) {
                    crop(picked, outPutUri);
                } else {
                    deliver(picked);
                }
                break;
            default:
                deliver(outPutUri);
                break;
        }
    }

    private void crop(Uri source, Uri output) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(shareable(source), "image/*");
        intent.putExtra("crop", "true");
        if (cropOptions.getAspectX() > 0 && cropOptions.getAspectY() > 0) {
            intent.putExtra("aspectX", cropOptions.getAspectX());
            intent.putExtra("aspectY", cropOptions.getAspectY());
        }
        if (cropOptions.getOutputX() > 0 && cropOptions.getOutputY() > 0) {
            intent.putExtra("outputX", cropOptions.getOutputX());
            intent.putExtra("outputY", cropOptions.getOutputY());
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, shareable(output));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        contextWrap.startActivityForResult(intent, REQUEST_CROP);
    }

    private void deliver(Uri uri) {
        String path = toPath(uri);
        if (path == null) {
            listener.takeFail(TResult.of(null), "无法读取图片");
        } else {
            listener.takeSuccess(TResult.of(new TImage(path)));
        }
    }

    /** The file path of a file URI, or of a copy of a content URI in the cache folder. */
    private String toPath(Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        Context context = contextWrap.getActivity();
        File file = new File(context.getCacheDir(), "takephoto_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[16 * 1024];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return file.getPath();
        } catch (IOException | SecurityException e) {
            return null;
        }
    }
}
