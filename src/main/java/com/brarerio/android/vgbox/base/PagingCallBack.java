package com.brarerio.android.vgbox.base;

/**
 * 分页加载的回调
 */
public interface PagingCallBack<T> {

    /**
     * 初始化或下拉刷新成功
     */
    void onRefreshSuccess(T data);
    /**
     * 初始化或下拉刷新失败
     */
    void onRefreshFailed(String errMsg);
    /**
     * 上拉加载更多成功
     */
    void onLoadMoreSuccess(T data);
    /**
     * 上拉加载更多失败
     */
    void onLoadMoreFailed(String errMsg);

    /**
     * 没有新的数据
     */
    void onNodata();

    /**
     * 没有更多数据
     */
    void onNoMoredata();

}
