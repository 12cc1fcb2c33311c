package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.base_list;

/**
 * Description：监听列表的加载状态
 */
public interface IListLoadStatusListener {
    /**
     * 列表已经达到最后的数据，没有更多内容了
     */
    void onListNoMoreData();

    /**
     * 加载列表失败
     * @param errorMsg
     */
    void onLoadError(String errorMsg);
}
