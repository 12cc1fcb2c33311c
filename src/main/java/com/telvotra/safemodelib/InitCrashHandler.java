/*
 * Callback used by SafeMode, given the saved consecutive crash count after each traced crash.
 */
package com.telvotra.safemodelib;

/**
 * 初始化异常处理器
 */
public interface InitCrashHandler {
    void onInitCrash(int crashTimes);
}
