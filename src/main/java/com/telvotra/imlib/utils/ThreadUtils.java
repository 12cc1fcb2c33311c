/*
 * Identifies the main thread by comparing Looper.myLooper() with the main looper. updateLiveData
 * uses that check to pick how a MutableLiveData is updated.
 */
package com.telvotra.imlib.utils;

import android.arch.lifecycle.MutableLiveData;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class ThreadUtils {

    public static boolean isMainThread() {
        Looper mainLooper = Looper.getMainLooper();
        Looper myLooper = Looper.myLooper();
        return mainLooper == myLooper;
    }

    /**
     * setValue may only be called on the main thread, so other threads use postValue. postValue
     * dispatches the update later, and several quick posts can merge so that only the last value
     * is delivered.
     */
    public static <T> void updateLiveData(@NonNull MutableLiveData<T> liveData , @Nullable T data) {
        boolean isMainThread = isMainThread();
        //是否是主线程
        if (isMainThread) {
            liveData.setValue(data);
        } else {
            liveData.postValue(data);
        }
    }




}
