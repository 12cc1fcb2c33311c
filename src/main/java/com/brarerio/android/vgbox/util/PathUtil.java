package com.brarerio.android.vgbox.util;

import com.brarerio.android.vgbox.MyApplication;

import java.io.File;

/**
 * Folders where the chat keeps its files, under the app's own files folder.
 */
public class PathUtil {

    private static PathUtil instance;

    public static synchronized PathUtil getInstance() {
        if (instance == null) {
            instance = new PathUtil();
        }
        return instance;
    }

    /**
     * The folder of photos taken for the chat; made if missing.
     */
    public File getImagePath() {
        File directory = new File(MyApplication.getContext().getFilesDir(), "image");
        if (!directory.exists()) {
            directory.mkdirs();
        }
        return directory;
    }
}
