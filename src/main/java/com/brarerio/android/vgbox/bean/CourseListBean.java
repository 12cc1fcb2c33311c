/*
 * Serializable response holding a summoney string and a list of course entries. Its DataBean
 * reuses StuCourseListBean.DataBean unchanged. The money value is read and written through
 * getAllmoney and setAllmoney, which both map to summoney. PagerBean keeps its paging numbers as
 * strings.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;
import java.util.List;

/**
 * This class is Serializable, so the DataBean elements in data must be serializable too when
 * written. A course of the list is the same record as a StuCourseListBean.DataBean.
 */
public class CourseListBean extends ResponseData implements Serializable{

    private String summoney;
    private List<DataBean> data;

    /**
     * Returns summoney; this accessor pair uses a different name from the field it reads and
     * writes.
     */
    public String getAllmoney() {
        return summoney;
    }

    public List<DataBean> getData() {
        return data;
    }


    public void setAllmoney(String summoney) {
        this.summoney = summoney;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class PagerBean implements Serializable {

        /**
         * totalRows : 13
         * totalPages : 2
         * currentPage : 1
         * pageSize : 10
         * startRow : 0
         */

        private String totalRows;
        /**
         * All paging values are strings, so any arithmetic needs parsing first, and a missing
         * value is null rather than 0.
         */
        private String totalPages;
        private String currentPage;
        private String pageSize;
        private String startRow;

        public String getTotalRows() {
            return totalRows;
        }

        public String getTotalPages() {
            return totalPages;
        }

        public String getCurrentPage() {
            return currentPage;
        }

        public String getPageSize() {
            return pageSize;
        }

        public String getStartRow() {
            return startRow;
        }

        public void setTotalRows(String totalRows) {
            this.totalRows = totalRows;
        }

        public void setTotalPages(String totalPages) {
            this.totalPages = totalPages;
        }

        public void setCurrentPage(String currentPage) {
            this.currentPage = currentPage;
        }

        public void setPageSize(String pageSize) {
            this.pageSize = pageSize;
        }

        public void setStartRow(String startRow) {
            this.startRow = startRow;
        }
    }

    /**
     * Adds no members, so it carries exactly the fields of StuCourseListBean.DataBean under this
     * class's own type.
     */
    public static class DataBean extends StuCourseListBean.DataBean {
    }
}
