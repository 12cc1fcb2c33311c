/*
 * Holds one page of class records: a pager block with paging counters and totals, plus a list of
 * per-class rows. Each row carries counts, text fields and a list of per-month tallies. No member
 * computes anything; values go in through the setters and come back unchanged through the getters.
 * The monthly tally reuses the MonthSumBean type nested in ClassImageStuListBean, so any change to
 * that type changes this bean too.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

public class ClassImageClassListBean extends ResponseData{

    /**
     * Null on a new instance until setPaper runs; getPager returns the stored reference itself,
     * not a copy.
     */
    private PagerBean pager;
    /**
     * Null until setData runs; the list reference is stored and handed back as is, so a change
     * made through it is seen by every holder of that list.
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

    /**
     * Writes the pager field that getPager reads; the parameter is named paper, but there is no
     * separate field of that name.
     */
    public void setPaper(PagerBean paper) {
        this.pager = paper;
    }

    /**
     * Paging block for this response. It is its own nested type, distinct from the identically
     * shaped PagerBean classes in the other list beans, so instances cannot be passed between
     * them.
     */
    public static class PagerBean {
        /**
         * All five counters are primitive ints, so an unset value reads as 0 rather than null, and
         * a caller cannot tell a missing value from a real zero.
         */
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

    /**
     * One class row. The counts stucnt, sumteacher, remarks and students are ints and default to
     * 0; the String fields default to null until set.
     */
    public static class DataBean {
        private String claid;
        private String claname;
        private String teaName;
        private String type;
        private int stucnt;
        private int sumteacher;
        private int remarks;
        private String lasttime;
        /**
         * The element type is borrowed from ClassImageStuListBean.DataBean, so month and count are
         * read the same way here as in the student and teacher rows.
         */
        private List<ClassImageStuListBean.DataBean.MonthSumBean> monthSum;
        private String oneforone;
        private String stid;
        private int students;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getOneforone() {
            return oneforone;
        }

        public void setOneforone(String oneforone) {
            this.oneforone = oneforone;
        }

        public String getClaid() {
            return claid;
        }

        public String getClaname() {
            return claname;
        }

        public String getLasttime() {
            return lasttime;
        }

        public void setLasttime(String lasttime) {
            this.lasttime = lasttime;
        }

        public List<ClassImageStuListBean.DataBean.MonthSumBean> getMonthSum() {
            return monthSum;
        }

        public void setMonthSum(List<ClassImageStuListBean.DataBean.MonthSumBean> monthSum) {
            this.monthSum = monthSum;
        }

        public int getRemarks() {
            return remarks;
        }

        public void setRemarks(int remarks) {
            this.remarks = remarks;
        }

        public int getStucnt() {
            return stucnt;
        }

        public void setStucnt(int stucnt) {
            this.stucnt = stucnt;
        }

        public int getSumteacher() {
            return sumteacher;
        }

        public void setSumteacher(int sumteacher) {
            this.sumteacher = sumteacher;
        }

        public String getTeaName() {
            return teaName;
        }

        public void setTeaName(String teaName) {
            this.teaName = teaName;
        }

        public void setClaid(String claid) {
            this.claid = claid;
        }

        public void setClaname(String claname) {
            this.claname = claname;
        }

        public String getStid() {
            return stid;
        }

        public void setStid(String stid) {
            this.stid = stid;
        }

        public int getStudents() {
            return students;
        }

        public void setStudents(int students) {
            this.students = students;
        }

    }
}
