/*
 * Holds a paged list of records, each with string fields and three double amounts, alongside a
 * pager block of five integer counters and whatever ResponseData adds. The doubles expendcnt,
 * expirehour and remhour are plain values with no relation enforced between them, and every string
 * passes through untouched. A caller fills the bean with the setters and reads it back with the
 * getters; nothing here parses, validates or copies.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

public class AttendanceRecData extends ResponseData {

    private PagerBean pager;
    /**
     * Holds the caller's list itself, so replacing elements through getData changes what every
     * holder of this bean sees.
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
     * One record; it carries claname and classname as separate fields, and setting one never
     * touches the other.
     */
    public static class DataBean {

        private String aliasname;
        private String back;
        private String claname;
        private String classname;
        private String cname;
        /**
         * createtime, endtime and lesdate are kept as raw strings, so no date format is checked,
         * and ordering records by them needs parsing by the caller.
         */
        private String createtime;
        private String endtime;
        /**
         * The doubles default to 0.0, so a record where they were never set reads as zero.
         */
        private double expendcnt;
        private double expirehour;
        private String lesdate;
        /**
         * Typed double here, while the same name is a String in AttendanceDataByDateDetail and a
         * double in the cost rows of AttendanceRecStuInfo.
         */
        private double remhour;
        private String stdid;
        private String tname;
        /**
         * type and typesign are two independent strings; neither is derived from the other.
         */
        private String type;
        private String typesign;

        public String getAliasname() {
            return aliasname;
        }

        public String getBack() {
            return back;
        }

        public String getClaname() {
            return claname;
        }

        public String getClassname() {
            return classname;
        }

        public String getCname() {
            return cname;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getEndtime() {
            return endtime;
        }

        public double getExpendcnt() {
            return expendcnt;
        }

        public double getExpirehour() {
            return expirehour;
        }

        public String getLesdate() {
            return lesdate;
        }

        public double getRemhour() {
            return remhour;
        }

        public String getStdid() {
            return stdid;
        }

        public String getTname() {
            return tname;
        }

        public String getType() {
            return type;
        }

        public String getTypesign() {
            return typesign;
        }

        public void setAliasname(String aliasname) {
            this.aliasname = aliasname;
        }

        public void setBack(String back) {
            this.back = back;
        }

        public void setClaname(String claname) {
            this.claname = claname;
        }

        public void setClassname(String classname) {
            this.classname = classname;
        }

        public void setCname(String cname) {
            this.cname = cname;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public void setExpendcnt(double expendcnt) {
            this.expendcnt = expendcnt;
        }

        public void setExpirehour(double expirehour) {
            this.expirehour = expirehour;
        }

        public void setLesdate(String lesdate) {
            this.lesdate = lesdate;
        }

        public void setRemhour(double remhour) {
            this.remhour = remhour;
        }

        public void setStdid(String stdid) {
            this.stdid = stdid;
        }

        public void setTname(String tname) {
            this.tname = tname;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setTypesign(String typesign) {
            this.typesign = typesign;
        }
    }

    /**
     * Five plain int counters with no validation; a zero can mean either unset or an actual zero.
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
