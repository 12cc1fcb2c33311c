/*
 * Stores cache entries as files in the app's cache directory, either as Gson JSON or as raw
 * strings, and reads them back. Each method joins the given name to getCacheDir() and passes the
 * path to FileUtils, which does the write, read or delete. An IOException is printed and
 * swallowed, so a failed read returns null and a failed write gives the caller no signal.
 * getInstance hands out one instance shared by every caller in the process.
 */
package com.common.android.applib.components.util.cache;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;

import com.common.android.applib.components.util.Debug;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

public class FileCacheManager {
    public static final String TAG = "FileCacheManager";

    private Context mAppContext;
    /**
     * volatile makes a thread that skips the lock see a fully constructed instance, not one whose
     * fields are still being written.
     */
    private static volatile FileCacheManager sInstance;

    /**
     * The application context of the first caller's context is kept, and contexts passed on later
     * calls are ignored. The
     * second null check inside the lock stops two threads that both saw null from each building an
     * instance.
     */
    public static FileCacheManager getInstance(@NonNull Context context) {
        if (sInstance == null) {
            synchronized (FileCacheManager.class) {
                if (sInstance == null) {
                    sInstance = new FileCacheManager(context);
                }
            }
        }

        return sInstance;
    }

    private FileCacheManager(@NonNull Context context) {
        // Keeping the application context stops this long-lived singleton from holding on to a
        // short-lived context such as an Activity.
        mAppContext = context.getApplicationContext();
    }

    /**
     * 把数据缓存到文件
     *
     * @param fileName 文件名
     * @param cacheObj 要缓存的数据
     */
    @WorkerThread
    public void cacheFile(@NonNull String fileName, @NonNull Object cacheObj) {
        File cacheDir = mAppContext.getCacheDir();

        // The name is resolved against the cache directory, so a name containing separators points
        // into a subdirectory.
        String targetFileName = new File(cacheDir, fileName).getPath();
        Debug.i(TAG, "缓存数据：" + cacheObj + " 到文件：" + targetFileName);

        try {
            // The object becomes a single JSON string. writeIntoFile adds a trailing line
            // terminator, and FileUtils.getCache strips it again on read.
            String contentStr = new Gson().toJson(cacheObj);
            FileUtils.writeIntoFile(targetFileName, contentStr);
        } catch (IOException e) {
            // The failure is only printed, and any earlier file with this name may already have
            // been deleted by writeIntoFile.
            e.printStackTrace();
        }
    }

    /**
     * 把数据缓存到文件
     *
     * @param fileName 文件名
     * @param cacheObj 要缓存的数据
     */
    @WorkerThread
    public void cacheStringFile(@NonNull String fileName, @NonNull String cacheObj) {
        File cacheDir = mAppContext.getCacheDir();

        String targetFileName = new File(cacheDir, fileName).getPath();
        Debug.i(TAG, "缓存数据：" + cacheObj + " 到文件：" + targetFileName);

        try {
            // The string is stored without JSON encoding, and getStringCache returns it as
            // written.
            FileUtils.writeIntoFile(targetFileName, cacheObj);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除缓存文件
     *
     * @param fileName 文件名
     */
    @WorkerThread
    public void deleteCache(@NonNull String fileName) {
        File cacheDir = mAppContext.getCacheDir();

        String cacheFileName = new File(cacheDir, fileName).getPath();

        Debug.i(TAG, "删除缓存文件：" + cacheFileName);
        // A missing file is a no-op.
        FileUtils.deleteFile(cacheFileName);
    }

    /**
     * 删除全部缓存文件
     */
    @WorkerThread
    public void deleteAllCache() {
        File cacheDir = mAppContext.getCacheDir();

        Debug.i(TAG, "删除全部缓存文件：" + cacheDir.getPath());
        // The whole cache directory is removed recursively, including the directory itself and any
        // files other code placed there.
        FileUtils.deleteAllFile(cacheDir);
    }

    /**
     * 读取缓存文件
     *
     * @param fileName 文件名
     */
    @Nullable
    @WorkerThread
    public <T> T getCache(@NonNull String fileName, @NonNull Class<T> classOfT) {
        File cacheDir = mAppContext.getCacheDir();

        String cacheFileName = new File(cacheDir, fileName).getPath();

        String cacheStr = null;
        try {
            // Returns null when the file does not exist, and Gson.fromJson then returns null for
            // the null string.
            cacheStr = FileUtils.getCache(cacheFileName);
            // Gson's JsonSyntaxException is unchecked and not caught here, so malformed content
            // reaches the caller.
            return new Gson().fromJson(cacheStr, classOfT);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 读取缓存文件
     *
     * @param fileName 文件名
     */
    @Nullable
    @WorkerThread
    public <T> List<T> getCacheList(@NonNull String fileName) {
        File cacheDir = mAppContext.getCacheDir();

        String cacheFileName = new File(cacheDir, fileName).getPath();

        String cacheStr = null;
        try {
            cacheStr = FileUtils.getCache(cacheFileName);

            // The anonymous TypeToken subclass captures the generic List type so Gson can decode
            // into a list.
            Type typeOfT = new TypeToken<List<T>>() {
            }.getType();

            return new Gson().fromJson(cacheStr, typeOfT);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 读取缓存文件
     *
     * @param fileName 文件名
     */
    @Nullable
    @WorkerThread
    public String getStringCache(@NonNull String fileName) {
        File cacheDir = mAppContext.getCacheDir();

        String cacheFileName = new File(cacheDir, fileName).getPath();

        try {
            // Returns null when the file is absent and "" when it is empty, without the trailing
            // newline added on write.
            return FileUtils.getCache(cacheFileName);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }
}
