// Stand-in for the NetEase NIM SDK's NIMUtil (IM cloud, not served).
package com.netease.nimlib.sdk.util;

import android.app.Application;
import android.content.Context;

public class NIMUtil {

    /** Whether this is the app's main process (named after its package). */
    public static boolean isMainProcess(Context context) {
        String processName = Application.getProcessName();
        return processName == null || processName.equals(context.getPackageName());
    }
}
