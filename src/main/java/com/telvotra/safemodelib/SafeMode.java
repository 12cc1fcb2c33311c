/*
 * Watches for uncaught exceptions during a window after start-up and counts crashes in the default
 * SharedPreferences. init installs a CrashHandler as the default uncaught exception handler and
 * posts stopCrashTracing after DELAY_TIME. If the process survives that long, the count is reset
 * to zero and the previous handler and lifecycle state are restored. A crash inside the window
 * finishes the tracked activities, increments and saves the count, reports it to the
 * InitCrashHandler, and kills the process. The count therefore grows only across consecutive
 * starts that crash within the window.
 */
package com.telvotra.safemodelib;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.annotation.GuardedBy;
import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class SafeMode {

    /**
     * Tracing window in milliseconds, 100000 ms by default. setCrashTracingTime affects only init
     * calls made after it.
     */
    private static long DELAY_TIME = 100 * 1000;

    public static void init(Context context, InitCrashHandler initCrashHandler) {
        final CrashHandler crashHandler = new CrashHandler(context, initCrashHandler);
        // new Handler() binds to the calling thread's Looper, so init must run on a thread that
        // has one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                crashHandler.stopCrashTracing();
            }
        }, DELAY_TIME);
    }

    public static void initWithDefaultCrashHandler(Context context) {
        // Default limit of two crashes.
        init(context, new DefaultInitCrashHandler(context, 2));
    }

    public static void setCrashTracingTime(long tracingTime) {
        DELAY_TIME = tracingTime;
    }

    private static class CrashHandler implements Thread.UncaughtExceptionHandler {
        private final String ARG_CRASH_TIMES = "arg_crash_times";

        @NonNull
        private InitCrashHandler mInitCrashHandler;

        private final Object ACTS_LOCK = new Object();

        @GuardedBy("ACTS_LOCK")
        private List<Activity> mActs = new ArrayList<>();

        private final Context mAppContext;

        /**
         * The default handler that was installed before this one. stopCrashTracing restores it,
         * and it receives null throwables.
         */
        private Thread.UncaughtExceptionHandler mProxy;

        private Application.ActivityLifecycleCallbacks mComponentCallbacks = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                synchronized (ACTS_LOCK) {
                    mActs.add(activity);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                synchronized (ACTS_LOCK) {
                    mActs.remove(activity);
                }
            }
        };

        CrashHandler(Context context, @NonNull InitCrashHandler initCrashHandler) {
            mInitCrashHandler = initCrashHandler;
            // The application context must be an Application, because of the casts used to
            // register and unregister the lifecycle callbacks.
            mAppContext = context.getApplicationContext();
            ((Application) mAppContext).registerActivityLifecycleCallbacks(mComponentCallbacks);
            mProxy = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }

        void stopCrashTracing() {
            try {
                // Resets the count first: a start that outlives the window clears it, so only
                // consecutive crashing starts reach the limit.
                PreferenceManager.getDefaultSharedPreferences(mAppContext).edit().putInt(ARG_CRASH_TIMES, 0).apply();
                Thread.setDefaultUncaughtExceptionHandler(mProxy);
                ((Application) mAppContext).unregisterActivityLifecycleCallbacks(mComponentCallbacks);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }

        @Override
        public void uncaughtException(Thread t, Throwable e) {
            // A null throwable is passed on to the previous handler, if one exists, and nothing is
            // counted.
            if (e == null) {
                if (mProxy != null) {
                    mProxy.uncaughtException(t, e);
                }
                return;
            }

            // The work runs on a new thread. For real exceptions the previous handler is never
            // called, and the process ends through killProcess.
            new Thread() {
                @Override
                public void run() {
                    try {
                        synchronized (ACTS_LOCK) {
                            for (Activity act : mActs) {
                                act.finish();
                            }
                        }
                        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mAppContext);
                        int crashTimes = sharedPreferences.getInt(ARG_CRASH_TIMES, 0);
                        crashTimes++;
                        // commit writes synchronously, so the new count is stored before
                        // killProcess ends the process.
                        sharedPreferences.edit().putInt(ARG_CRASH_TIMES, crashTimes).commit();
                        mInitCrashHandler.onInitCrash(crashTimes);
                        android.os.Process.killProcess(android.os.Process.myPid());
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
            }.start();
        }
    }
}
