package com.netease.nim.uikit.common.util.sys;

import android.content.res.Resources;

/**
 * Screen size helpers of the UI kit.
 */
public class ScreenUtil {

    /**
     * The screen's height in pixels.
     */
    public static int getDisplayHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
