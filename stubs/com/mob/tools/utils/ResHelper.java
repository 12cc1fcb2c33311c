// Stand-in for MobTools' ResHelper (ships with ShareSDK, not served): the one cast helper called.
package com.mob.tools.utils;

public class ResHelper {

    @SuppressWarnings("unchecked")
    public static <T> T forceCast(Object object) {
        return (T) object;
    }
}
