package com.brarerio.android.im;

import android.content.Context;

/**
 * Where the chat SDK and UI kit keep their files.
 */
public class NimSDKOptionConfig {

    /**
     * The app's external cache folder (see {@link IMClient#getExternalCachePath}).
     */
    public static String getCacheRootPath(Context context) {
        return IMClient.getExternalCachePath(context);
    }
}
