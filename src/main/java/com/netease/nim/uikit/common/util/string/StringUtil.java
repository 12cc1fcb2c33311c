package com.netease.nim.uikit.common.util.string;

import java.util.UUID;

/**
 * String helpers of the UI kit.
 */
public class StringUtil {

    /**
     * True for null and for "".
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * A random UUID as 32 hex digits, without the dashes.
     */
    public static String get32UUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
