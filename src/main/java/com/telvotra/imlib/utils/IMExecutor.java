/*
 * Process-wide holder for a background thread pool and a Handler. exec runs work on the pool and
 * creates the default pool lazily, unless initExecutor supplied one first; post runs work on the
 * Handler's thread.
 */
package com.telvotra.imlib.utils;

import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 线程池
 */
public class IMExecutor {

    private static IMExecutor instance;

    private static final int CORE_COUNT = 5;
    private static final int MAX_THREAD_COUNT = CORE_COUNT + 1;
    private static final int KEEP_ALIVE_TIME = 30;

    /**
     * Bound to the Looper of whichever thread first calls getInstance, so that thread must have a
     * Looper, and post runs work there.
     */
    private final Handler mHandler = new Handler();
    private Executor mThreadPoolExecutor;

    private IMExecutor() {

    }

    public static IMExecutor getInstance() {
        if (instance == null) {
            synchronized (IMExecutor.class) {
                if (instance == null) {
                    instance = new IMExecutor();
                }
            }
        }
        return instance;
    }

    public void exec(Runnable runnable) {
        Executor executor;
        synchronized (this) {
            if (mThreadPoolExecutor == null) {
                initExecutor(null);
            }
            executor = mThreadPoolExecutor;
        }

        // The executor is read under the lock but run outside it, so a slow execute does not block
        // initExecutor.
        executor.execute(runnable);
    }

    public void post(Runnable runnable) {
        mHandler.post(runnable);
    }

    public synchronized void initExecutor(@Nullable Executor executor) {
        if (executor != null) {
            mThreadPoolExecutor = executor;
        } else {
            // Threads beyond the 5 core ones start only once the 128-slot queue is full; with 6
            // busy threads and 128 queued, the next task is rejected by the default policy.
            mThreadPoolExecutor = new ThreadPoolExecutor(CORE_COUNT, MAX_THREAD_COUNT, KEEP_ALIVE_TIME, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(128), new ThreadFactory() {
                private final AtomicInteger mCount = new AtomicInteger(1);

                @Override
                public Thread newThread(@NonNull Runnable r) {
                    return new Thread(r, "IM EXECUTOR THREAD #" + mCount.getAndIncrement());
                }
            });
        }
    }

}
