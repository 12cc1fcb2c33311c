/*
 * Models a paged attendance response: a list of per-student entries in data plus a PagerBean of
 * paging counters, both reached through getters and setters. Entries implement Serializable, so
 * each one can go through Java serialization on its own; the pager is a plain object. Every field
 * except count and the pager counters is a String, so numeric-looking values such as remhour
 * arrive and leave as text.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;
import java.util.List;

public class StuAttendanceResponse extends ResponseData{

    /**
     * Entry list, null until setData assigns it; getData returns this same reference.
     */
    private List<DataBean> data;
    /**
     * Paging state kept apart from the entries; callers read it through getPager.
     */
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
     * One attendance entry. Implementing Serializable lets it be written with Java serialization,
     * which needs every non-transient field to be serializable; these Strings and the int are.
     */
    public static class DataBean implements Serializable {

        private String claname;
        /**
         * Primitive int, so it reads 0 rather than null when it was never set.
         */
        private int count;
        private String courseName;
        private String createtime;
        private String oname;
        private String orgid;
        private String picurl;
        /**
         * Stored as text, not as a number, so callers must parse it themselves before doing any
         * arithmetic.
         */
        private String remhour;
        private String stdid;
        private String stid;
        private String stname;
        private String stphone;
        private String ststatus;
        private String systid;
        private String teaName;
        private String typesign;

        public String getClaname() {
            return claname;
        }

        public void setClaname(String claname) {
            this.claname = claname;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getOname() {
            return oname;
        }

        public void setOname(String oname) {
            this.oname = oname;
        }

        public String getOrgid() {
            return orgid;
        }

        public void setOrgid(String orgid) {
            this.orgid = orgid;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public String getRemhour() {
            return remhour;
        }

        public void setRemhour(String remhour) {
            this.remhour = remhour;
        }

        public String getStdid() {
            return stdid;
        }

        public void setStdid(String stdid) {
            this.stdid = stdid;
        }

        public String getStid() {
            return stid;
        }

        public void setStid(String stid) {
            this.stid = stid;
        }

        public String getStname() {
            return stname;
        }

        public void setStname(String stname) {
            this.stname = stname;
        }

        public String getStphone() {
            return stphone;
        }

        public void setStphone(String stphone) {
            this.stphone = stphone;
        }

        public String getStstatus() {
            return ststatus;
        }

        public void setStstatus(String ststatus) {
            this.ststatus = ststatus;
        }

        public String getSystid() {
            return systid;
        }

        public void setSystid(String systid) {
            this.systid = systid;
        }

        public String getTeaName() {
            return teaName;
        }

        public void setTeaName(String teaName) {
            this.teaName = teaName;
        }

        public String getTypesign() {
            return typesign;
        }

        public void setTypesign(String typesign) {
            this.typesign = typesign;
        }

    }

    /**
     * Paging counters for the response. All are ints and default to 0 when never set, so a pager
     * that was never filled reports zero pages and zero rows.
     */
    public static class PagerBean {

        /**
         * Page index as delivered; nothing here checks it against totalPages.
         */
        private int currentPage;
        private int pageSize;
        /**
         * Row offset as delivered; it is not derived from currentPage and pageSize here.
         */
        private int startRow;
        private int totalPages;
        /**
         * Row total as delivered; totalPages is stored on its own and is not computed from it.
         */
        private int totalRows;

        public int getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getStartRow() {
            return startRow;
        }

        public void setStartRow(int startRow) {
            this.startRow = startRow;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }

        public int getTotalRows() {
            return totalRows;
        }

        public void setTotalRows(int totalRows) {
            this.totalRows = totalRows;
        }
    }
}
