/*
 * Declares what a paged list data source offers its view: a LiveData of parsed results, cache read
 * and write, page bookkeeping, refresh and load-more triggers, and a listener for end-of-list and
 * error events.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.base_list;

import android.arch.lifecycle.LiveData;

import com.brarerio.android.vgbox.bean.BaseListBean;

public interface IBaseListDataSource<ResultType extends BaseListBean> {
    /**
     * 获取LiveData,监听获取的数据
     * @return
     */
    LiveData<ResultType> getListLiveData();

    /**
     * 从缓存读取数据
     */
    void loadCacheData();
    /**
     * 从网络拉取数据
     */
    void loadFromNet();

    /**
     * 将数据保存到缓存，保存第一页数据
     * @param result
     */
    void saveDataToCache(String result);

    /**
     * 设置加载状态监听器
     * @param listener
     */
    void setListLoadStatusListener(IListLoadStatusListener listener);

    /**
     * 当前加载的是第几页数据
     * @return
     */
    int getCurrentPage();
    /**
     * 设置加载的第几页数据
     */
    void setCurrentPage(int currentPage);

    /**
     * 当前是否应该加载第一页数据
     * @return
     */
    boolean isFirstPage();

    /**
     * 开始加载第一页，调用此方法后，currentPage==1
     */
    void onPullToRefresh();

    /**
     * 加载更多
     */
    void onPullToLoadMore();

    /**
     * Reports whether a non-empty cached copy exists under the source's cache key; a null key
     * counts as none.
     */
    boolean isHasCache();
}
