/*
 * Holds one page of student records: a pager, a list of per-student rows, and a public replyCnt
 * counter that is set and read directly. Each row keeps mostly String fields, one int total and a
 * list of monthly tallies. The nested MonthSumBean, a month label paired with a count, is also the
 * element type of the monthly lists in the class-list and teacher-list beans, so it is shared
 * beyond this file. No method does more than store or return a field.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

public class ClassImageStuListBean extends ResponseData{

    /**
     * Public int with no accessors, kept apart from the pager and data fields; it reads 0 until
     * something assigns it.
     */
    public int replyCnt;

    private PagerBean pager;
    /**
     * Null until setData runs; getData hands back the stored reference itself.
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
     * Counter block with the same five ints as the other list beans' pagers; each unset counter
     * reads 0.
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

    /**
     * One student row. Nearly every attribute, including familycnt and stuage, is kept as a
     * String, so numeric use requires parsing; sumSend is the only int and defaults to 0.
     */
    public static class DataBean {
        private String stid;
        private String systid;
        private String orgid;
        private String notename;
        private String stname;
        /**
         * stupicurl is stored exactly as given; no parsing or checking of its content happens
         * here.
         */
        private String stupicurl;
        private String sex;
        private String notesex;
        private String stuage;
        private String entdate;
        private String ststatus;
        private String visible;
        private String claid;
        private String familycnt;
        private String createuid;
        private String createtime;
        private String orgname;
        /**
         * clanams, claids and stids are plain Strings alongside the single-valued claid and stid;
         * no method here splits them or relates them to each other.
         */
        private String clanams;
        private String claids;
        private String readflg;
        private String stids;
        private int sumSend;
        /**
         * Null until setMonthSum runs; its entries are MonthSumBean objects, defined at the end of
         * this class.
         */
        private List<MonthSumBean> monthSum;
        private String lasttime;

        /**
         * Declared apart from the main block of fields; like the other Strings, it is null until
         * set.
         */
        private String growingmemorypraise;

        public String getGrowingmemorypraise() {
            return growingmemorypraise;
        }

        public void setGrowingmemorypraise(String growingmemorypraise) {
            this.growingmemorypraise = growingmemorypraise;
        }

        public String getDelflg() {
            return delflg;
        }

        public void setDelflg(String delflg) {
            this.delflg = delflg;
        }

        /**
         * delflg is declared after its getter and setter, which is legal because a field's scope
         * covers the whole class.
         */
        private String delflg;

        public String getLasttime() {
            return lasttime;
        }

        public void setLasttime(String lasttime) {
            this.lasttime = lasttime;
        }

        public String getStid() {
            return stid;
        }

        public void setStid(String stid) {
            this.stid = stid;
        }

        public String getSystid() {
            return systid;
        }

        public void setSystid(String systid) {
            this.systid = systid;
        }

        public String getOrgid() {
            return orgid;
        }

        public void setOrgid(String orgid) {
            this.orgid = orgid;
        }

        public String getNotename() {
            return notename;
        }

        public void setNotename(String notename) {
            this.notename = notename;
        }

        public String getStname() {
            return stname;
        }

        public void setStname(String stname) {
            this.stname = stname;
        }

        public String getStupicurl() {
            return stupicurl;
        }

        public void setStupicurl(String stupicurl) {
            this.stupicurl = stupicurl;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getNotesex() {
            return notesex;
        }

        public void setNotesex(String notesex) {
            this.notesex = notesex;
        }

        public String getStuage() {
            return stuage;
        }

        public void setStuage(String stuage) {
            this.stuage = stuage;
        }

        public String getEntdate() {
            return entdate;
        }

        public void setEntdate(String entdate) {
            this.entdate = entdate;
        }

        public String getStstatus() {
            return ststatus;
        }

        public void setStstatus(String ststatus) {
            this.ststatus = ststatus;
        }

        public String getVisible() {
            return visible;
        }

        public void setVisible(String visible) {
            this.visible = visible;
        }

        public String getClaid() {
            return claid;
        }

        public void setClaid(String claid) {
            this.claid = claid;
        }

        public String getFamilycnt() {
            return familycnt;
        }

        public void setFamilycnt(String familycnt) {
            this.familycnt = familycnt;
        }

        public String getCreateuid() {
            return createuid;
        }

        public void setCreateuid(String createuid) {
            this.createuid = createuid;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getOrgname() {
            return orgname;
        }

        public void setOrgname(String orgname) {
            this.orgname = orgname;
        }

        public String getClanams() {
            return clanams;
        }

        public void setClanams(String clanams) {
            this.clanams = clanams;
        }

        public String getClaids() {
            return claids;
        }

        public void setClaids(String claids) {
            this.claids = claids;
        }

        public String getReadflg() {
            return readflg;
        }

        public void setReadflg(String readflg) {
            this.readflg = readflg;
        }

        public int getSumSend() {
            return sumSend;
        }

        public void setSumSend(int sumSend) {
            this.sumSend = sumSend;
        }

        public List<MonthSumBean> getMonthSum() {
            return monthSum;
        }

        public void setMonthSum(List<MonthSumBean> monthSum) {
            this.monthSum = monthSum;
        }

        public String getStids() {
            return stids;
        }

        public void setStids(String stids) {
            this.stids = stids;
        }

        /**
         * Static nested type, so it can be created without a DataBean instance. That is what lets
         * the other list beans use it as ClassImageStuListBean.DataBean.MonthSumBean.
         */
        public static class MonthSumBean {
            /**
             * month is free text and count is an int that defaults to 0; nothing here ties a count
             * to a particular month format or orders the list.
             */
            private String month;
            private int count;

            public String getMonth() {
                return month;
            }

            public void setMonth(String month) {
                this.month = month;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }
        }
    }

}
