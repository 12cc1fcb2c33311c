/*
 * Paged response listing classes, each class carrying its own list of SelectRemindStuList.DataBean
 * student records, plus a pager block. It inherits the status fields and isSucceed from
 * ResponseData. No member is initialised, so pager, data and each nested list are null until set,
 * and nothing here checks that the pager totals match the list sizes.
 */
package com.brarerio.android.vgbox.bean;

import java.util.ArrayList;
import java.util.List;

public class SelectRemindClassList extends ResponseData{

    /**
     * totalRows : 2
     * currentPage : 1
     * pageSize : 10
     * totalPages : 1
     * startRow : 0
     */

    private PagerBean pager;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public PagerBean getPager() {
        return pager;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setPager(PagerBean pager) {
        this.pager = pager;
    }

    /**
     * One class entry; it is not Serializable, so Java serialization of it fails even though its
     * student elements are Serializable.
     */
    public static class DataBean {

        /**
         * Kept separately from data; nothing here sets it from the list, so it can disagree with
         * data.size().
         */
        private int size;
        private String claid;
        private String claname;
        private ArrayList<SelectRemindStuList.DataBean> data;

        public int getSize() {
            return size;
        }

        public String getClaid() {
            return claid;
        }

        public String getClaname() {
            return claname;
        }

        public ArrayList<SelectRemindStuList.DataBean> getData() {
            return data;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setClaid(String claid) {
            this.claid = claid;
        }

        public void setClaname(String claname) {
            this.claname = claname;
        }

        public void setData(ArrayList<SelectRemindStuList.DataBean> data) {
            this.data = data;
        }
    }

    /**
     * A separate type from SelectRemindStuList.PagerBean despite identical fields, so instances
     * can't be assigned across the two; its ints read 0 when unset.
     */
    public static class PagerBean {
        private int totalRows;
        private int currentPage;
        private int pageSize;
        private int totalPages;
        private int startRow;

        public int getCurrentPage() {
            return currentPage;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getStartRow() {
            return startRow;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public int getTotalRows() {
            return totalRows;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setStartRow(int startRow) {
            this.startRow = startRow;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }

        public void setTotalRows(int totalRows) {
            this.totalRows = totalRows;
        }
    }
}
