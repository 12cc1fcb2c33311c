/*
 * Stores objects as Gson JSON, or raw strings, in files named by a key inside the application's
 * cache directory, and reads them back. The blocking methods pass paths to FileUtils and must run
 * off the main thread. readCache and saveCache wrap the same work in an RxJava Observable that
 * runs on the io scheduler and delivers on the main thread. One process-wide instance, obtained
 * through getInstance, holds the application context that supplies the cache directory.
 */
package com.brarerio.android.vgbox.util.cache;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;

import com.common.android.applib.components.util.Debug;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.brarerio.android.vgbox.base.ResultObserver;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * 用于缓存重要信息，信息文件为 /cache/[文件名]
 */

public class FileCacheManager {
    public static final String TAG = "FileCacheManager";

    /**
     * volatile makes the instance built inside the synchronized block visible to threads that pass
     * the unlocked null check.
     */
    private static volatile FileCacheManager sInstance;

    private Context mAppContext;

    private FileCacheManager(@NonNull Context context) {
        mAppContext = context;
    }

    /**
     * Observable.create routes any exception thrown here, such as an IOException from the file or
     * a JsonSyntaxException, to the observer's onError. A missing file gives null from
     * FileUtils.getCache and then null from Gson, and RxJava 2 turns a null passed to onNext into
     * an error as well.
     */
    private <T> void emitReadCache(String key, Class<T> type, ObservableEmitter<T> emitter) throws Exception {
        File cacheDir = mAppContext.getCacheDir();
        File cacheFile = new File(cacheDir, key);
        String filePath = cacheFile.getPath();

        String data = FileUtils.getCache(filePath);
        Gson gson = new Gson();
        T readObject = gson.fromJson(data, type);
        Debug.i(TAG, "readCache-->" + key + "  data-->" + data);
        emitter.onNext(readObject);
        emitter.onComplete();
    }
    private void emitSaveCache(String key, Object data, ObservableEmitter<Integer> emitter) throws Exception {
        File cacheDir = mAppContext.getCacheDir();
        File cacheFile = new File(cacheDir, key);
        String filePath = cacheFile.getPath();

        Gson gson = new Gson();
        String json = gson.toJson(data);
        FileUtils.writeIntoFile(filePath, json);
        Debug.i(TAG, "saveCache-->" + key + "  data-->" + json);

        // 0 only signals that the write finished; the only subscriber, in saveCache, ignores the
        // value.
        emitter.onNext(0);
        emitter.onComplete();
    }

    public static FileCacheManager getInstance(@NonNull Context context) {
        if (sInstance == null) {
            synchronized (FileCacheManager.class) {
                if (sInstance == null) {
                    // Keeps the application context rather than the caller's, so the singleton
                    // holds no Activity; contexts passed on later calls are ignored.
                    sInstance = new FileCacheManager(context.getApplicationContext());
                }
            }
        }
        return sInstance;
    }

    /**
     * 【必须在子线程】
     * 缓存数据到文件(/cache/[文件名])
     *
     * @param key  文件名
     * @param data 数据(会转成gson字符串后缓存到文件)
     */
    @WorkerThread
    public void cacheFile(@NonNull String key, @NonNull Object data) {
        File cacheDir = mAppContext.getCacheDir();
        File cacheFile = new File(cacheDir, key);
        String path = cacheFile.getPath();

        Debug.i(TAG, "缓存数据：" + data + " 到文件：" + path);
        try {
            Gson gson = new Gson();
            // A failure is only printed, so the caller cannot tell whether the file was written.
            FileUtils.writeIntoFile(path, gson.toJson(data));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 【必须在子线程】
     * 缓存字符串到文件(/cache/[文件名])
     *
     * @param key  文件名
     * @param data 字符串数据
     */
    @WorkerThread
    public void cacheStringFile(@NonNull String key, @NonNull String data) {
        File cacheDir = mAppContext.getCacheDir();
        File cacheFile = new File(cacheDir, key);
        String path = cacheFile.getPath();

        Debug.i(TAG, "缓存数据：" + data + " 到文件：" + path);
        try {
            FileUtils.writeIntoFile(path, data);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 【必须在子线程】
     * 删除缓存文件夹/cache/
     */
    @WorkerThread
    public void deleteAllCache() {
        File cacheDir = mAppContext.getCacheDir();

        Debug.i(TAG, "删除全部缓存文件：" + cacheDir.getPath());
        // FileUtils removes the cache directory itself as well as its contents.
        FileUtils.deleteAllFile(cacheDir);
    }

    /**
     * 【必须在子线程】
     * 删除缓存文件/cache/[文件名]
     *
     * @param key key
     */
    @WorkerThread
    public void deleteCache(@NonNull String key) {
        File cacheDir = mAppContext.getCacheDir();
        File cacheFile = new File(cacheDir, key);
        String path = cacheFile.getPath();

        Debug.i(TAG, "删除缓存文件：" + path);
        FileUtils.deleteFile(path);
    }

    /**
     * 【必须在子线程】
     * 从文件中读取缓存(文件中的字符串会转成参数 pojoType的对象)
     *
     * @param fileName 文件名
     * @return pojoType的对象
     */
    @Nullable
    @WorkerThread
    public <T> T getCache(@NonNull String fileName, @NonNull Class<T> pojoType) {
        File cacheDir = mAppContext.getCacheDir();
        File cacheFile = new File(cacheDir, fileName);
        String path = cacheFile.getPath();

        final String cacheStr;
        try {
            // Returns null when the file is missing (FileUtils gives null, and Gson maps null to
            // null), when the file is empty, or when reading or parsing fails.
            cacheStr = FileUtils.getCache(path);
            Gson gson = new Gson();
            T t = gson.fromJson(cacheStr, pojoType);
            return t;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 【必须在子线程】
     * 从文件中读取缓存(文件中的字符串会转成List集合对象)
     *
     * @param fileName 文件名
     * @param itemType 集合元素的类型
     * @return List集合对象
     */
    @Nullable
    @WorkerThread
    public <T> List<T> getCacheList(@NonNull String fileName, @NonNull Class<T> itemType) {
        File cacheDir = mAppContext.getCacheDir();
        File cacheFile = new File(cacheDir, fileName);
        String path = cacheFile.getPath();

        final String cacheStr;
        try {
            cacheStr = FileUtils.getCache(path);
            Gson gson = new Gson();
            // Type erasure leaves no List<T> class, so TypeToken builds the parameterized List
            // type at runtime. Unlike in getCache, a JsonSyntaxException is not caught here and
            // propagates to the caller.
            List<T> t = gson.fromJson(cacheStr, TypeToken.getParameterized(List.class, itemType).getType());
            return t;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 【必须在子线程】
     * 读取字符串缓存
     *
     * @param fileName 文件名
     * @return 文件中的字符串
     */
    @Nullable
    @WorkerThread
    public String getStringCache(@NonNull String fileName) {
        File cacheDir = mAppContext.getCacheDir();
        File cacheFile = new File(cacheDir, fileName);
        String path = cacheFile.getPath();

        final String cacheStr;
        try {
            // The line separator added by writeIntoFile is dropped on read, so a single-line
            // string saved with cacheStringFile comes back unchanged.
            cacheStr = FileUtils.getCache(path);
            return cacheStr;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 在子线程读取缓存并在主线程中执行回调
     * @param key 文件名
     * @param type 文件中数据将转换成 type 类的对象
     * @param o 回调
     */
    public <T> void readCache(String key, Class<T> type, ResultObserver<T> o) {
        // A call with any null argument does nothing, and the observer is never notified.
        if (key != null && type != null && o != null){
            Observable.create((ObservableOnSubscribe<T>) emitter -> emitReadCache(key,type,emitter))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(o);
        }
    }

    /**
     * 在子线程缓存数据到文件
     * @param key 文件名
     * @param data 数据
     */
    public void saveCache(String key,Object data) {
        // A null key or null data is skipped silently.
        if (key != null && data != null){
            // The caller hears nothing about completion; a write error is only printed.
            Observable.create((ObservableOnSubscribe<Integer>) emitter -> emitSaveCache(key,data,emitter))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(i -> { }, Throwable::printStackTrace);
        }
    }
}
