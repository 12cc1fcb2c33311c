// Stand-in for Bugly's CrashReport (crash reporting service; the served AAR keeps its classes in a
// nested jar and native libraries): a caught exception is written to the log instead of being sent.
package com.tencent.bugly.crashreport;

import android.util.Log;

public class CrashReport {

    public static void postCatchedException(Throwable throwable) {
        Log.e("CrashReport", "caught exception", throwable);
    }
}
