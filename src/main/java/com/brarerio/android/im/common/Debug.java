/*
 * Logging helpers that split long messages into 2000-character pieces. While the private isDebug
 * flag is false, the three logging methods and printRequestUrl return at once. Two helpers also
 * build a query URL from a base and a parameter map; one returns it and the other writes it
 * through log.
 */
package com.brarerio.android.im.common;

import android.util.Log;

import java.util.Map;
import java.util.Set;

public class Debug {
    private static boolean isDebug = false;
    /**
     * Chunk length for w, i and log. Each call writes at most 100 chunks, so text past 200,000
     * characters is not written.
     */
    private static int LOG_MAX_LENGTH = 2000;

    public static void w(String tag,String msg){
        if(!isDebug){
            return;
        }
        if (msg == null)
            return;
        int strLength = (""+msg).length();
        int start = 0;
        int end = LOG_MAX_LENGTH;
        if(strLength <= LOG_MAX_LENGTH){
            Log.w(tag, msg.substring(start, strLength));
            return;
        }
        // For 4500 characters, 0-2000 goes under tag+"0", 2000-4000 under tag+"1", then 4000-4500
        // under the plain tag. Only the last piece keeps the original tag.
        for (int i = 0; i < 100; i++) {
            //剩下的文本还是大于规定长度
            if (strLength > end) {
                Log.w(tag+i,msg.substring(start, end) );
                start = end;
                end = end + LOG_MAX_LENGTH;
            } else {
                Log.w(tag,msg.substring(start, strLength) );
                break;
            }
        }
    }
    public static void i(String tag,String msg){
        if(!isDebug){
            return;
        }
        if (msg == null)
            return;
        int strLength = (""+msg).length();
        int start = 0;
        int end = LOG_MAX_LENGTH;
        if(strLength <= LOG_MAX_LENGTH){
            Log.i(tag, msg.substring(start, strLength));
            return;
        }
        for (int i = 0; i < 100; i++) {
            //剩下的文本还是大于规定长度
            if (strLength > end) {
                Log.i(tag+i,msg.substring(start, end) );
                start = end;
                end = end + LOG_MAX_LENGTH;
            } else {
                Log.i(tag,msg.substring(start, strLength) );
                break;
            }
        }
    }
    public static void log(String tag,String msg){
        if(!isDebug){
            return;
        }
        if (msg == null)
            return;
        int strLength = (""+msg).length();
        int start = 0;
        int end = LOG_MAX_LENGTH;
        if(strLength <= LOG_MAX_LENGTH){
            // Unlike w and i, this method writes at error level.
            Log.e(tag, msg.substring(start, strLength));
            return;
        }
        for (int i = 0; i < 100; i++) {
            //剩下的文本还是大于规定长度
            if (strLength > end) {
                Log.e(tag+i,msg.substring(start, end) );
                start = end;
                end = end + LOG_MAX_LENGTH;
            } else {
                Log.e(tag,msg.substring(start, strLength) );
                break;
            }
        }
    }
    /**
     * Builds basicUrl?k1=v1&k2=v2 in the map's key iteration order. A null value becomes empty, as
     * in a=&b=2, and a null or empty map gives an empty string.
     */
    public static String getRequestUrl(String basicUrl, Map<String, String> params){
        if(isDebug){
            return "";
        }
        if(params==null || params.size()==0){
            return "";
        }
        StringBuilder requestUrl = new StringBuilder();
        requestUrl.append(basicUrl);
        requestUrl.append("?");

        Set<String> keys=params.keySet();
        for (String key:keys){
            // Only the first pair follows the question mark directly, and each later pair gets an
            // ampersand first.
            if(!requestUrl.toString().endsWith("?")){
                requestUrl.append("&");
            }
            requestUrl.append(key);
            requestUrl.append("=");
            requestUrl.append(params.get(key)==null?"":params.get(key));
        }
        return  requestUrl.toString();
    }
    public static void printRequestUrl(String basicUrl, Map<String, String> params){
        if(!isDebug){
            return;
        }
        if(params==null || params.size()==0){
            return;
        }
        StringBuilder requestUrl = new StringBuilder();
        requestUrl.append(basicUrl);
        requestUrl.append("?");

        Set<String> keys=params.keySet();
        for (String key:keys){
            if(!requestUrl.toString().endsWith("?")){
                requestUrl.append("&");
            }
            requestUrl.append(key);
            requestUrl.append("=");
            requestUrl.append(params.get(key)==null?"":params.get(key));
        }
        // Goes through log, so the URL is written at error level under the tag requestUrl and is
        // split like any long message.
        log("requestUrl",requestUrl.toString());
    }
}
