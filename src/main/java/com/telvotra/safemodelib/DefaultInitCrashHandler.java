/*
 * Reacts to repeated crashes reported by SafeMode. Once the count reaches the limit given at
 * construction, it deletes the app's cache, files, share_data and databases directories.
 */
package com.telvotra.safemodelib;

import android.content.Context;

import java.io.File;

/**
 * 初始化异常处理器
 */
public class DefaultInitCrashHandler implements InitCrashHandler {
    /**
     * Threshold compared with crashTimes. initWithDefaultCrashHandler passes 2.
     */
    private final int MAX_CRASH_TIMES;
    private Context mAppContext;

    public DefaultInitCrashHandler(Context appContext, int maxCrashTimes) {
        // Keeps only the application context, so an Activity passed in is not retained.
        mAppContext = appContext.getApplicationContext();
        MAX_CRASH_TIMES = maxCrashTimes;
    }

    /**
     * Skips null and non-directories, and swallows any exception so a failed delete cannot disturb
     * the crash path.
     */
    private void deleteAllFiles(File file) {
        try {
            if (file != null && file.isDirectory()) {
                deleteDir(file);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Deletes children depth-first and stops at the first one that fails, returning false and
     * leaving the rest in place.
     */
    private boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }

    @Override
    public void onInitCrash(int crashTimes) {
        // Example with a limit of 2: crashTimes 1 deletes nothing, and crashTimes 2 or more
        // deletes all four directories.
        if (crashTimes >= MAX_CRASH_TIMES) {
            File cacheDir = mAppContext.getCacheDir();
            deleteAllFiles(cacheDir);
            deleteAllFiles(mAppContext.getFilesDir());
            // share_data is expected beside the files directory, under the same parent.
            deleteAllFiles(new File(mAppContext.getFilesDir().getParent() + "/share_data/"));
            deleteAllFiles(new File(cacheDir.getParentFile(), "databases"));
        }
    }

}
