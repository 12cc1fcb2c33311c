/*
 * Logging helpers whose bodies are all empty, so every call, including request URL printing,
 * produces no output.
 */
package com.telvotra.imlib.utils;

import java.util.Map;

/**
 * 日志工具
 */
public class Logger {

    //非调试模式，不输出日志
    public static final void v(String TAG, String msg) {
    }

    public static final void d(String TAG, String msg) {
    }

    public static final void i(String TAG, String msg) {
    }

    public static final void e(String TAG, String msg) {
    }

    public static void printRequestUrl(String url, Map<String, String> params) {
    }

}
