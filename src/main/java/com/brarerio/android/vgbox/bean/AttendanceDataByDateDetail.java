/*
 * Holds a paged list of detail rows, each mostly strings with one double, plus a pager block of
 * five integer counters, on top of whatever ResponseData carries. Fields such as age and remhour
 * are declared as String, so any arithmetic on them needs the caller to parse the text and to
 * handle null or non-numeric values. Getters and setters pass values through without checks.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

public class AttendanceDataByDateDetail extends ResponseData {

    private PagerBean pager;
    /**
     * Null until setData runs; the list reference is kept exactly as passed, with no copy.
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
     * One detail row; no field is required, so any of the strings may be null when read.
     */
    public static class DataBean {

        /**
         * A String rather than a number, so no range or format is enforced on it.
         */
        private String age;
        private String claname;
        /**
         * The only numeric field in the row; as a double it reads 0.0 until set.
         */
        private double expendcnt;
        private String lesdate;
        private String name;
        private String picurl;
        private String remhour;
        private String sex;
        private String stdid;
        private String stname;
        private String typesign;

        public String getAge() {
            return age;
        }

        public String getClaname() {
            return claname;
        }

        public double getExpendcnt() {
            return expendcnt;
        }

        public String getLesdate() {
            return lesdate;
        }

        public String getName() {
            return name;
        }

        public String getPicurl() {
            return picurl;
        }

        /**
         * Returns the text as given; in AttendanceRecData the field of the same name is a double,
         * so values cannot move between the two beans without conversion.
         */
        public String getRemhour() {
            return remhour;
        }

        public String getSex() {
            return sex;
        }

        public String getStdid() {
            return stdid;
        }

        public String getStname() {
            return stname;
        }

        public String getTypesign() {
            return typesign;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public void setClaname(String claname) {
            this.claname = claname;
        }

        public void setExpendcnt(double expendcnt) {
            this.expendcnt = expendcnt;
        }

        public void setLesdate(String lesdate) {
            this.lesdate = lesdate;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public void setRemhour(String remhour) {
            this.remhour = remhour;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setStdid(String stdid) {
            this.stdid = stdid;
        }

        public void setStname(String stname) {
            this.stname = stname;
        }

        public void setTypesign(String typesign) {
            this.typesign = typesign;
        }
    }

    /**
     * Plain int counters with no checks; the page count and the row count are stored separately,
     * not derived from each other.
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
