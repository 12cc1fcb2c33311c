/*
 * Static logging helpers gated by the isDebug flag. Long messages are split into numbered chunks
 * of LOG_MAX_LENGTH characters so each fits in an Android log entry. There are also two ways to
 * render a request URL with its parameters as a query string, one returned and one logged. The
 * isDebug flag, LOG_MAX_LENGTH and the chunking loop are shared across these methods.
 */
package com.common.android.applib.components.util;

import android.util.Log;

import java.util.Map;

public class Debug {

    /**
     * The d, i, log, w and printRequestUrl methods act only when this is true, getRequestUrl
     * builds its URL only when it is false, and showLargeLog ignores it.
     */
    private static boolean isDebug;


    public static void d(String string) {
        if (isDebug)
            Log.d("weilai", string);
    }


    /**
     * 把请求的地址和参数拼接成链接
     *
     * @param requestUrl baseUrl
     * @param params     http请求参数
     */
    public static String getRequestUrl(String requestUrl, Map<String, String> params) {

        // When debugging is on, no URL is built and the empty string comes back.
        if (isDebug) {
            return "";
        }

        // With null or empty params there is no query to show, so the result is empty as well.
        if (params == null || params.size() == 0) {
            return "";
        }

        StringBuilder builder = new StringBuilder();

        builder.append(requestUrl)
                .append("?");

        // Keys follow the map's iteration order, and null values are written as empty text, so
        // base "api" with a=1 and b=null gives "api?a=1&b=".
        for (String key : params.keySet()) {

            // The builder ends in "?" only before the first pair, so every pair after it is
            // preceded by "&".
            if (!builder.toString().endsWith("?")) {
                builder.append("&");
            }
            builder.append(key)
                    .append("=")
                    .append(params.get(key) == null ? "" : params.get(key));
        }
        return builder.toString();

    }


    /**
     * Logs at info level in chunks of LOG_MAX_LENGTH. For 4500 characters it writes 0 to 2000
     * under TAG0, 2000 to 4000 under TAG1 and the last 500 under TAG. The loop stops after 100
     * passes, so text past 200,000 characters is not logged.
     */
    public static void i(String TAG, String msg) {  //信息太长,分段打印
        if (isDebug) {

            if (msg == null) {
                return;
            }

            msg = msg + "";
            int strLength = msg.length();
            int start = 0;
            int end = LOG_MAX_LENGTH;
            for (int i = 0; i < 100; i++) {
                //剩下的文本还是大于规定长度则继续重复截取并输出
                if (strLength > end) {
                    Log.i(TAG + i, msg.substring(start, end));
                    start = end;
                    end = end + LOG_MAX_LENGTH;
                } else {
                    Log.i(TAG, msg.substring(start, strLength));
                    break;
                }
            }
        }
    }


    /**
     * This field is not final, so changing it resizes the chunks of i, log and w together.
     */
    private static int LOG_MAX_LENGTH = 2000;

    /**
     * The chunking matches i, but at error level, and numbered chunks use TAG_0, TAG_1 and so on,
     * while the final piece keeps the bare TAG. A message of exactly 2000 characters is written
     * once, unsplit, under TAG.
     */
    public static void log(String TAG, String msg) {
        //信息太长,分段打印
        if (isDebug) {

            if (msg == null) {
                return;
            }

            msg = msg + "";
            int strLength = msg.length();
            int start = 0;
            int end = LOG_MAX_LENGTH;
            for (int i = 0; i < 100; i++) {
                //剩下的文本还是大于规定长度则继续重复截取并输出
                if (strLength > end) {
                    Log.e(TAG + "_" + i, msg.substring(start, end));
                    start = end;
                    end = end + LOG_MAX_LENGTH;
                } else {
                    Log.e(TAG, msg.substring(start, strLength));
                    break;
                }
            }
        }
    }

    /**
     * The chunking matches i, but at warning level, with chunk tags TAG0, TAG1 and so on.
     */
    public static void w(String TAG, String msg) {  //信息太长,分段打印
        if (isDebug) {

            if (msg == null) {
                return;
            }


            msg = msg + "";
            int strLength = msg.length();
            int start = 0;
            int end = LOG_MAX_LENGTH;
            for (int i = 0; i < 100; i++) {
                //剩下的文本还是大于规定长度则继续重复截取并输出
                if (strLength > end) {
                    Log.w(TAG + i, msg.substring(start, end));
                    start = end;
                    end = end + LOG_MAX_LENGTH;
                } else {
                    Log.w(TAG, msg.substring(start, strLength));
                    break;
                }
            }
        }
    }


    /**
     * 打印请求的链接
     *
     * @param requestUrl 请求链接
     * @param params     请求参数
     */
    public static void printRequestUrl(String requestUrl, Map<String, String> params) {

        // The URL is built the same way as in getRequestUrl, but only in debug mode, and then
        // passed to log under the tag "requestUrl", so long URLs are chunked.
        if (!isDebug) {
            return;
        }

        if (params == null || params.size() == 0) {
            return;
        }

        StringBuilder builder = new StringBuilder();

        builder.append(requestUrl)
                .append("?");

        for (String key : params.keySet()) {

            if (!builder.toString().endsWith("?")) {
                builder.append("&");
            }
            builder.append(key)
                    .append("=")
                    .append(params.get(key) == null ? "" : params.get(key));
        }
        log("requestUrl", builder.toString());

    }

    /**
     * Writes in recursive 4000-character pieces. With 9000 characters it writes 4000, recurses on
     * 5000, then writes 4000 and the final 1000. With 8000 characters the remaining 4000 is
     * written directly.
     */
    private static void showLargeLog(String tag, String message) {
        int maxLength = 4000;
        if (message.length() > maxLength) {
            Log.d(tag, message.substring(0, 4000));
            if (message.length() - maxLength > 4000) {
                showLargeLog(tag, message.substring(4000, message.length()));
            } else {
                Log.d(tag, message.substring(4000, message.length()));
            }
        } else {
            Log.d(tag, message);
        }
    }


}
