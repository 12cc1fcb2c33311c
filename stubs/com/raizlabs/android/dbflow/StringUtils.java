// Stand-in for DBFlow's StringUtils (library not served): the one check the code calls.
package com.raizlabs.android.dbflow;

public class StringUtils {

    public static boolean isNotNullOrEmpty(String value) {
        return value != null && !value.isEmpty();
    }
}
