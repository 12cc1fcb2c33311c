package com.netease.nim.uikit.common.util.storage;

import com.netease.nim.uikit.api.UIKitOptions;
import com.netease.nim.uikit.impl.NimUIKitImpl;

import java.io.File;

/**
 * Where the UI kit writes its files: under the cache folder of its options
 * ({@link UIKitOptions#appCacheDir}), else under the app's cache folder.
 */
public class StorageUtil {

    /**
     * The path for a new file of the given kind; its folder is made if missing.
     */
    public static String getWritePath(String fileName, StorageType fileType) {
        File directory = new File(getRoot(), fileType.getStoragePath());
        if (!directory.exists()) {
            directory.mkdirs();
        }
        return new File(directory, fileName).getAbsolutePath();
    }

    private static File getRoot() {
        UIKitOptions options = NimUIKitImpl.getOptions();
        if (options != null && options.appCacheDir != null) {
            return new File(options.appCacheDir);
        }
        return NimUIKitImpl.getContext().getCacheDir();
    }
}
