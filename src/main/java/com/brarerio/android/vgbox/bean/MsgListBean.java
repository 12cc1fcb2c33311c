/*
 * Holds one page of message rows: a list of DataBean entries, a PagerBean with paging figures, and
 * two top-level counts, sentNum and orgmsgcnt. All state sits in private fields behind plain
 * getters and setters, except DataBean.tid, which is public. No method derives anything; each
 * accessor only returns or stores its field.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

public class MsgListBean extends ResponseData {


    /**
     * The int counts default to 0 when never set, so 0 can't tell a missing value from a real
     * zero.
     */
    private int sentNum;
    private int orgmsgcnt;
    /**
     * data and pager stay null until they are set; callers must check both before iterating rows
     * or reading paging values.
     */
    private List<DataBean> data;
    private PagerBean pager;

    /**
     * Returns the stored list itself, so changes made through it alter this bean.
     */
    public List<DataBean> getData() {
        return data;
    }

    public int getOrgmsgcnt() {
        return orgmsgcnt;
    }

    public PagerBean getPager() {
        return pager;
    }

    public int getSentNum() {
        return sentNum;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setOrgmsgcnt(int orgmsgcnt) {
        this.orgmsgcnt = orgmsgcnt;
    }

    public void setPager(PagerBean pager) {
        this.pager = pager;
    }

    public void setSentNum(int sentNum) {
        this.sentNum = sentNum;
    }

    /**
     * One message row; eachTypeNum is its only int, and every other field is a String.
     */
    public static class DataBean {
        private String className;
        private String content;
        private String createtime;
        private int eachTypeNum;
        private String oname;
        private String picurl;
        private String smsids;
        private String smstype;
        private String stdName;
        private String stid;
        private String stname;
        private String tophone;
        /**
         * tid is public and, unlike every other field here, has no getter or setter, so it is read
         * and written directly.
         */
        public String tid;


        public String getClassName() {
            return className;
        }

        public String getContent() {
            return content;
        }

        public String getCreatetime() {
            return createtime;
        }

        public int getEachTypeNum() {
            return eachTypeNum;
        }

        public String getOname() {
            return oname;
        }

        public String getPicurl() {
            return picurl;
        }

        public String getSmsids() {
            return smsids;
        }

        public String getSmstype() {
            return smstype;
        }

        public String getStdName() {
            return stdName;
        }

        public String getStid() {
            return stid;
        }

        public String getStname() {
            return stname;
        }

        public String getTophone() {
            return tophone;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setEachTypeNum(int eachTypeNum) {
            this.eachTypeNum = eachTypeNum;
        }

        public void setOname(String oname) {
            this.oname = oname;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public void setSmsids(String smsids) {
            this.smsids = smsids;
        }

        public void setSmstype(String smstype) {
            this.smstype = smstype;
        }

        public void setStdName(String stdName) {
            this.stdName = stdName;
        }

        public void setStid(String stid) {
            this.stid = stid;
        }

        public void setStname(String stname) {
            this.stname = stname;
        }

        public void setTophone(String tophone) {
            this.tophone = tophone;
        }
    }

    /**
     * Holds paging figures exactly as set, and none is computed from the others: totalRows 45 with
     * pageSize 20 yields totalPages 3 only if 3 was set.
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
