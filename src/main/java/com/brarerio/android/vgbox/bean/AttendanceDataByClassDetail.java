/*
 * Holds one paged result: a pager block of five integer counters and a list of rows, each row a
 * flat set of strings plus one double and one int. It extends ResponseData, so whatever that class
 * carries sits alongside these fields. Values go in through the setters and come back through the
 * getters with no checks or conversions, so the bean holds exactly what it was given, nulls
 * included.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

public class AttendanceDataByClassDetail extends ResponseData {

    /**
     * Null until setPager runs; getPager returns that same instance, so changes made through it
     * show up here.
     */
    private PagerBean pager;
    /**
     * setData stores the caller's list reference itself, not a copy, so later edits to that list
     * are seen by getData.
     */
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
     * One row of the list; every field starts at null, 0.0 or 0 and changes only through its
     * setter.
     */
    public static class DataBean {

        /**
         * Kept as a double, so fractional values survive; when never set it reads 0.0, not null,
         * so an unset value and a zero look the same.
         */
        private double allclaexpendcnt;
        private String allclalesdate;
        private String allclatype;
        private String claname;
        private String cname;
        private String createtime;
        private int stdNum;
        private String tname;

        public double getAllclaexpendcnt() {
            return allclaexpendcnt;
        }

        public String getAllclalesdate() {
            return allclalesdate;
        }

        public String getAllclatype() {
            return allclatype;
        }

        public String getClaname() {
            return claname;
        }

        public String getCname() {
            return cname;
        }

        public String getCreatetime() {
            return createtime;
        }

        public int getStdNum() {
            return stdNum;
        }

        public String getTname() {
            return tname;
        }

        public void setAllclaexpendcnt(double allclaexpendcnt) {
            this.allclaexpendcnt = allclaexpendcnt;
        }

        public void setAllclalesdate(String allclalesdate) {
            this.allclalesdate = allclalesdate;
        }

        public void setAllclatype(String allclatype) {
            this.allclatype = allclatype;
        }

        public void setClaname(String claname) {
            this.claname = claname;
        }

        public void setCname(String cname) {
            this.cname = cname;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setStdNum(int stdNum) {
            this.stdNum = stdNum;
        }

        public void setTname(String tname) {
            this.tname = tname;
        }
    }

    /**
     * Five independent counters; nothing here derives totalPages from totalRows and pageSize or
     * checks that currentPage is in range, so the values are only as consistent as whatever set
     * them.
     */
    public static class PagerBean {

        private int currentPage;
        private int pageSize;
        private int startRow;
        private int totalPages;
        private int totalRows;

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
