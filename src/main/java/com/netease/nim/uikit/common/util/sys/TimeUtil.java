package com.netease.nim.uikit.common.util.sys;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time helpers of the UI kit.
 */
public class TimeUtil {

    /**
     * The current time in the given pattern, e.g. "yyyy" gives the year.
     */
    public static String getNowDateTime(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }
}
