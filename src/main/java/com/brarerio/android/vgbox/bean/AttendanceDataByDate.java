/*
 * Holds a paged list of per-date rows, each pairing a date string with four float counts, next to
 * a pager block of five integer counters. Only the row type is Serializable; the wrapper and the
 * pager are not, so a row can go through Java serialization on its own but the whole response
 * cannot. Setters store values as given and getters return them unchanged.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;
import java.util.List;

public class AttendanceDataByDate extends ResponseData {

    private PagerBean pager;
    /**
     * Stored by reference: the list passed to setData is the same one getData returns.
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
     * Serializable with no explicit serialVersionUID, so the runtime computes one from the class
     * shape, and changing the fields changes that value for rows serialized earlier.
     */
    public static class DataBean implements Serializable {

        /**
         * The counts are floats, so fractional values are kept; each one is 0.0f until set.
         */
        private float absence;
        private float attend;
        private float ctidCnt;
        private String date;
        private float unAttendCnt;

        public float getAbsence() {
            return absence;
        }

        public float getAttend() {
            return attend;
        }

        public float getCtidCnt() {
            return ctidCnt;
        }

        public String getDate() {
            return date;
        }

        public float getUnAttendCnt() {
            return unAttendCnt;
        }

        public void setAbsence(float absence) {
            this.absence = absence;
        }

        public void setAttend(float attend) {
            this.attend = attend;
        }

        public void setCtidCnt(float ctidCnt) {
            this.ctidCnt = ctidCnt;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setUnAttendCnt(float unAttendCnt) {
            this.unAttendCnt = unAttendCnt;
        }
    }

    /**
     * Same five-counter shape as the pager in the other paged beans but a separate type, so
     * instances cannot be passed where another bean's PagerBean is expected.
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
