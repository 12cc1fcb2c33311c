package com.brarerio.android.vgbox.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Base of the paged list responses: the envelope of ResponseData plus the pager the backend sends
 * with each page. Subclasses hold their rows in their own field and hand them out through getList.
 */
public class ListResponseData<T> extends ResponseData {

    public PagerBean pager;

    public PagerBean getPager() {
        return pager;
    }

    /**
     * The rows of this page; null where the subclass keeps its rows under another name.
     */
    public List<T> getList() {
        return null;
    }

    public static class PagerBean implements Serializable {

        public int currentPage;
        public int pageSize;
        public int startRow;
        public int totalPages;
        public int totalRows;

        public int getCurrentPage() {
            return currentPage;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public int getTotalRows() {
            return totalRows;
        }
    }
}
