/*
 * Converts between millisecond timestamps and text in the pattern yyyy-MM-dd HH:mm:ss, using the
 * device's default locale and time zone.
 */
package com.telvotra.imlib.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date与String转换
 */
public class DateUtils {

    /**
     * One shared SimpleDateFormat, which is not thread-safe; both methods are synchronized on the
     * class so calls never overlap.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    /**
     * 时间戳转化为字符串
     *
     * @param timestamp 时间戳
     * @return yyyy-MM-dd HH:mm:ss
     */
    public synchronized static String timestamp2String(long timestamp) {
        return dateFormat.format(new Date(timestamp));
    }

    /**
     * 字符串转化为时间戳
     *
     * @param date yyyy-MM-dd HH:mm:ss
     * @return 时间戳，解析失败返回-1
     */
    public synchronized static long str2Timestamp(String date) {
        // Stays -1 when parsing fails.
        long timestamp = -1;
        try {
            timestamp = dateFormat.parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timestamp;
    }
}
