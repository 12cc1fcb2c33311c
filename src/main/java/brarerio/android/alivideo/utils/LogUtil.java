package brarerio.android.alivideo.utils;

import android.util.Log;

/**
 * Log lines of the video module, under one tag.
 */
public class LogUtil {

    private static final String TAG = "AliVideo";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
