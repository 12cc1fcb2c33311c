package com.brarerio.android.vgbox.util;

/**
 * Shows decimal coordinates in degrees, minutes and seconds.
 */
public class CoverLatlngUtil {

    /**
     * 116.5 gives 116°30'0"; the sign is dropped (the caller writes N/E in front).
     */
    public static String convertToSexagesimal(double num) {
        double value = Math.abs(num);
        int degree = (int) value;
        double minuteValue = (value - degree) * 60;
        int minute = (int) minuteValue;
        int second = (int) Math.round((minuteValue - minute) * 60);
        if (second == 60) {
            second = 0;
            minute++;
        }
        if (minute == 60) {
            minute = 0;
            degree++;
        }
        return degree + "°" + minute + "'" + second + "\"";
    }
}
