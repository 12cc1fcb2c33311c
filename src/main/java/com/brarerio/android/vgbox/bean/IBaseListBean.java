package com.brarerio.android.vgbox.bean;

/**
 * Paging contract for list responses; page numbering is left to implementations.
 */
public interface IBaseListBean {
    int getPageSize();

    int getTotalRows();

    int getCurrentPage();

    int getTotalPage();

    boolean isFirstPage();

    /**
     * 列表是否到达尾页
     *
     * @return true=yes, false=no,we should request data continuously.
     */
    boolean isListNoMoreData();
}
