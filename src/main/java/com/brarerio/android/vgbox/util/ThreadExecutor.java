/*
 * Holds one lazily made, shared cached thread pool, which starts threads as jobs need them and
 * reuses idle ones; exec hands a job over and returns at once.
 */
package com.brarerio.android.vgbox.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One pool of background threads for the app's short jobs.
 */
public class ThreadExecutor {

    private static ThreadExecutor instance;

    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static synchronized ThreadExecutor getInstance() {
        if (instance == null) {
            instance = new ThreadExecutor();
        }
        return instance;
    }

    public void exec(Runnable runnable) {
        executor.execute(runnable);
    }
}
