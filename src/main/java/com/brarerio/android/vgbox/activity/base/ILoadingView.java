package com.brarerio.android.vgbox.activity.base;

/**
 * 加载项操作接口
 * 用于在处理异步任务时显示加载进度框
 *
 */
public interface ILoadingView {

    /***
     * 显示加载项
     */
    void showLoading();

    /**
     * 移除加载项
     */
    void dismissLoading();
}
