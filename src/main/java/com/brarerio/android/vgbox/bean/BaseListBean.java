/*
 * Exposes paging state from a public pager field through the IBaseListBean methods, and derives
 * first-page and last-page checks from it.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;

import brarerio.android.alivideo.base.BaseResponseBean;

public class BaseListBean extends BaseResponseBean implements Serializable,IBaseListBean {

    public PagerBean pager;

    public static class PagerBean {

        public int currentPage;
        public int pageSize;
        public int startRow;
        public int totalPages;
        public int totalRows;

        public int getTotalPages() {
            return totalPages;
        }
    }

    public PagerBean getPager() {
        return pager;
    }

    /**
     * Each of these getters reads pager directly, so calling one while pager is null throws
     * NullPointerException.
     */
    @Override
    public int getCurrentPage() {
        return pager.currentPage;
    }

    @Override
    public int getPageSize() {
        return pager.pageSize;
    }

    @Override
    public int getTotalPage() {
        return pager.totalPages;
    }

    @Override
    public int getTotalRows() {
        return pager.totalRows;
    }

    /**
     * Treats pages as 1-based: only currentPage 1 counts as the first page.
     */
    @Override
    public boolean isFirstPage() {
        return getCurrentPage() == 1;
    }

    /**
     * 已到最后一页
     */
    @Override
    public boolean isListNoMoreData() {
        // Uses exact equality: currentPage 3 with totalPages 3 gives true, while totalPages 0 with
        // currentPage 1 gives false.
        return getCurrentPage() == getTotalPage();
    }
}
