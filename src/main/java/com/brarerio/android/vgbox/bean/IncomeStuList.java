/*
 * Plain holders for one page of student income rows: a list of entries and a pager block. totalPay
 * and surplus are doubles, so they can be used in arithmetic directly, while ages, dates, ids and
 * the picture address stay Strings. As in the other income responses, the PagerBean here is a
 * nested type of its own and cannot be swapped with theirs. Nothing is computed; the getters
 * return exactly what the setters stored.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

public class IncomeStuList extends ResponseData {

    /**
     * Null until setData is called, so callers must check before they iterate.
     */
    private List<DataBean> data;
    private PagerBean pager;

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
     * One student row. Its numeric totals default to 0.0, and its String fields stay null when no
     * value is given.
     */
    public static class DataBean {

        /**
         * Kept as a String, so finding the earliest date across rows would need parsing first.
         */
        private String minEndtime;
        private String claid;
        private String className;
        private String age;
        private double totalPay;
        private String stid;
        private String sex;
        private String picurl;
        private String stname;
        private double surplus;

        public String getAge() {
            return age;
        }

        public String getClaid() {
            return claid;
        }

        public String getClassName() {
            return className;
        }

        public String getMinEndtime() {
            return minEndtime;
        }

        public String getPicurl() {
            return picurl;
        }

        public String getSex() {
            return sex;
        }

        public String getStid() {
            return stid;
        }

        public String getStname() {
            return stname;
        }

        public double getSurplus() {
            return surplus;
        }

        public double getTotalPay() {
            return totalPay;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public void setClaid(String claid) {
            this.claid = claid;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public void setMinEndtime(String minEndtime) {
            this.minEndtime = minEndtime;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setStid(String stid) {
            this.stid = stid;
        }

        public void setStname(String stname) {
            this.stname = stname;
        }

        public void setSurplus(double surplus) {
            this.surplus = surplus;
        }

        public void setTotalPay(double totalPay) {
            this.totalPay = totalPay;
        }
    }

    /**
     * Has the same fields as the other pagers, but the declaration order differs, which has no
     * effect on behaviour. Each int defaults to 0.
     */
    public static class PagerBean {

        private int totalRows;
        private int totalPages;
        private int currentPage;
        private int startRow;
        private int pageSize;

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
