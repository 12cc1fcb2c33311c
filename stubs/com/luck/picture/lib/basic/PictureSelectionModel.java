// Stand-in for PictureSelector (com.luck.picture.lib), whose v3 needs AndroidX libraries that
// Maven Central does not serve in full: the settings of one pick and its start. The system's
// picker returns one picture, so the count and mode settings are kept only.
package com.luck.picture.lib.basic;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class PictureSelectionModel {

    private static final String TAG = "PictureSelectorResult";

    private final Activity activity;
    private final boolean camera;
    private final int chooseMode;
    private int maxSelectNum = 1;
    private int selectionMode = 1;
    private boolean directReturnSingle;
    private boolean displayCamera = true;
    private ImageEngine imageEngine;

    PictureSelectionModel(Activity activity, boolean camera, int chooseMode) {
        this.activity = activity;
        this.camera = camera;
        this.chooseMode = chooseMode;
    }

    public PictureSelectionModel setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel setSelectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel isDirectReturnSingle(boolean directReturnSingle) {
        this.directReturnSingle = directReturnSingle;
        return this;
    }

    /**
     * Stored but never read. In PictureSelector, turning this on shows a camera entry in its own
     * album grid. This stub's gallery pick goes to the system picker instead, which has no such
     * entry.
     */
    public PictureSelectionModel isDisplayCamera(boolean displayCamera) {
        this.displayCamera = displayCamera;
        return this;
    }

    public PictureSelectionModel setImageEngine(ImageEngine imageEngine) {
        this.imageEngine = imageEngine;
        return this;
    }

    public void forResult(OnResultCallbackListener<LocalMedia> listener) {
        FragmentManager manager = activity.getFragmentManager();
        ResultFragment fragment = (ResultFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new ResultFragment();
            manager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            manager.executePendingTransactions();
        }
        fragment.start(camera, listener);
    }

    /** Starts the system's picker or camera and turns its answer into a file path. */
    public static class ResultFragment extends Fragment {
        private static final int REQUEST_GALLERY = 0x5e1;
        private static final int REQUEST_CAMERA = 0x5e2;

        private OnResultCallbackListener<LocalMedia> listener;
        private File photoFile;

        void start(boolean camera, OnResultCallbackListener<LocalMedia> listener) {
            this.listener = listener;
            if (camera) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                photoFile = new File(getActivity().getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
                try {
                    Uri output = FileProvider.getUriForFile(getActivity(),
                            getActivity().getPackageName() + ".fileprovider", photoFile);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                } catch (IllegalArgumentException e) {
                    // No provider path covers the cache folder: the camera returns a thumbnail.
                    photoFile = null;
                }
                startActivityForResult(intent, REQUEST_CAMERA);
            } else {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(intent, REQUEST_GALLERY);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode != REQUEST_GALLERY && requestCode != REQUEST_CAMERA) {
                return;
            }
            OnResultCallbackListener<LocalMedia> l = listener;
            listener = null;
            if (l == null) {
                return;
            }
            String path = resultCode == Activity.RESULT_OK ? toPath(requestCode, data) : null;
            if (path == null) {
                l.onCancel();
            } else {
                ArrayList<LocalMedia> result = new ArrayList<>();
                result.add(new LocalMedia(path));
                l.onResult(result);
            }
        }

        private String toPath(int requestCode, Intent data) {
            try {
                if (requestCode == REQUEST_CAMERA) {
                    if (photoFile != null && photoFile.length() > 0) {
                        return photoFile.getPath();
                    }
                    Bitmap thumbnail = data == null ? null : (Bitmap) data.getParcelableExtra("data");
                    if (thumbnail == null) {
                        return null;
                    }
                    File file = new File(getActivity().getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
                    try (OutputStream out = new FileOutputStream(file)) {
                        thumbnail.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    }
                    return file.getPath();
                }
                Uri uri = data == null ? null : data.getData();
                if (uri == null) {
                    return null;
                }
                if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
                    return uri.getPath();
                }
                // PictureSelector's real path names the picked file itself. Here a content URI is
                // copied into the app's cache under a new name instead, so getRealPath gives the
                // path of that copy.
                File file = new File(getActivity().getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
                try (InputStream in = getActivity().getContentResolver().openInputStream(uri);
                     OutputStream out = new FileOutputStream(file)) {
                    if (in == null) {
                        return null;
                    }
                    byte[] buffer = new byte[16 * 1024];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                }
                return file.getPath();
            } catch (IOException e) {
                return null;
            }
        }
    }
}
