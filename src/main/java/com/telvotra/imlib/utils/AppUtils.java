/*
 * Decides whether the app counts as being in the background by asking ActivityManager which
 * package is in the foreground.
 */
package com.telvotra.imlib.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

/**
 * 应用工具类
 */
public class AppUtils {

    /**
     * 判断应用是否在后台运行
     *
     * @param context 一般为MyApplication
     * @return boolean
     */
    public static boolean isAppRunningBackground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        // Starts as background; only a positive foreground match flips it, so finding no match
        // means background.
        boolean isAppRunningBackground = true;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : activityManager.getRunningAppProcesses()) {
                if(runningAppProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    // On API 21 and above, any foreground-importance process whose package list
                    // contains this package counts as foreground.
                    for(String activeProcess : runningAppProcessInfo.pkgList) {
                        if (activeProcess.equals(context.getPackageName())) {
                            isAppRunningBackground = false;
                        }
                    }
                }
            }
        } else {
            // Older versions check only the package of the top activity of the most recent task.
            if (activityManager.getRunningTasks(1).get(0).topActivity.getPackageName().equals(context.getPackageName())) {
                isAppRunningBackground = false;
            }
        }
        return isAppRunningBackground;
    }

}
