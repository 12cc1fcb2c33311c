/*
 * Plain holders for one page of renewal reminder history: a pager block and a list of message
 * entries. Every entry field is a String, nothing is parsed or checked, and no class here
 * implements Serializable, unlike the renewal reminder list bean. Values are only stored by the
 * setters and returned by the getters.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

public class IncomeRenewalRemindHistory extends ResponseData {
    /**
     * Has the same shape as the pager in the other income responses, but it is its own nested
     * type, so a PagerBean from here cannot be assigned to another response.
     */
    private PagerBean pager;
    /**
     * Stays null until setData is called.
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
     * Its int fields default to 0 when no value is set.
     */
    public static class PagerBean {
        private int currentPage;
        private int startRow;
        private int pageSize;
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
     * One history entry. Every field is a String, including the ones that look like times or
     * flags, so callers must do any parsing or comparison themselves.
     */
    public static class DataBean {

        private String content;
        private String claname;
        private String readflg;
        private String cname;
        private String privately;
        private String id;
        private String msgsync;
        private String discountexplain;
        /**
         * Holds the whole value as one String, and no method here splits or validates it.
         */
        private String sendstids;
        private String renewreason;
        private String title;
        private String createtime;
        private String sendtime;
        private String type;

        public String getClaname() {
            return claname;
        }

        public String getCname() {
            return cname;
        }

        public String getContent() {
            return content;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getDiscountexplain() {
            return discountexplain;
        }

        public String getId() {
            return id;
        }

        public String getMsgsync() {
            return msgsync;
        }

        public String getPrivately() {
            return privately;
        }

        public String getReadflg() {
            return readflg;
        }

        public String getRenewreason() {
            return renewreason;
        }

        public String getSendstids() {
            return sendstids;
        }

        public String getSendtime() {
            return sendtime;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public void setClaname(String claname) {
            this.claname = claname;
        }

        public void setCname(String cname) {
            this.cname = cname;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setDiscountexplain(String discountexplain) {
            this.discountexplain = discountexplain;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMsgsync(String msgsync) {
            this.msgsync = msgsync;
        }

        public void setPrivately(String privately) {
            this.privately = privately;
        }

        public void setReadflg(String readflg) {
            this.readflg = readflg;
        }

        public void setRenewreason(String renewreason) {
            this.renewreason = renewreason;
        }

        public void setSendstids(String sendstids) {
            this.sendstids = sendstids;
        }

        public void setSendtime(String sendtime) {
            this.sendtime = sendtime;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
