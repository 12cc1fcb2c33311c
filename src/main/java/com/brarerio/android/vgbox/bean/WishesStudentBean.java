/*
 * Carries one page of student records together with paging data and two counts, on top of the
 * fields inherited from ResponseData. The outer object owns a PagerBean, the counts and a list of
 * DataBean rows. Each nested class is a plain holder whose getters return exactly what the
 * matching setter stored, so nothing here checks, derives or copies values. Unset int fields read
 * as 0 and unset references as null.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

public class WishesStudentBean extends ResponseData {

    /**
     * Null until setPager is called; the getter returns the same instance, so edits made through
     * it show here.
     */
    private PagerBean pager;
    /**
     * Kept apart from the rows: nothing here counts DataBean entries to fill it, so it can differ
     * from the size of data.
     */
    private int noBirthNum;
    private int msgNum;
    private List<DataBean> data;

    public PagerBean getPager() {
        return pager;
    }

    public void setPager(PagerBean pager) {
        this.pager = pager;
    }

    /**
     * Returns the stored list itself, so callers that add or remove rows change this object's
     * contents; null until setData is called.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public int getMsgNum() {
        return msgNum;
    }

    public void setMsgNum(int msgNum) {
        this.msgNum = msgNum;
    }

    public int getNoBirthNum() {
        return noBirthNum;
    }

    public void setNoBirthNum(int noBirthNum) {
        this.noBirthNum = noBirthNum;
    }

    /**
     * Paging figures are stored exactly as given; totalPages is not computed from totalRows and
     * pageSize here, so whoever sets them keeps them consistent.
     */
    public static class PagerBean {

        private int currentPage;
        private int pageSize;
        private int startRow;
        private int totalRows;
        private int totalPages;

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

        public int getTotalRows() {
            return totalRows;
        }

        public void setTotalRows(int totalRows) {
            this.totalRows = totalRows;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }
    }

    /**
     * One student row. Most fields are strings, including age and the flag fields, so any numeric
     * or yes/no meaning must be parsed by callers.
     */
    public static class DataBean  {

        private String sex;
        private String msgflg;
        private String birthday;
        private String stphone;
        private String stid;
        private String claname;
        private String sendphone;
        private String birthmsg;
        /**
         * The only numeric field in the row; it stays 0 when never set, which reads the same as a
         * real zero.
         */
        private int blessnum;
        private String createtime;
        private String age;
        private String uid;
        private String stname;
        private String stflg;
        private String picurl;
        private String claid;

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getMsgflg() {
            return msgflg;
        }

        public void setMsgflg(String msgflg) {
            this.msgflg = msgflg;
        }

        public String getBirthday() {
            return birthday;
        }

        /**
         * The parameter is named birthdate but fills the birthday field, so getBirthday returns
         * whatever is passed here.
         */
        public void setBirthday(String birthdate) {
            this.birthday = birthdate;
        }

        public String getStphone() {
            return stphone;
        }

        public void setStphone(String stphone) {
            this.stphone = stphone;
        }

        public String getStid() {
            return stid;
        }

        public void setStid(String stid) {
            this.stid = stid;
        }

        public String getClaname() {
            return claname;
        }

        public void setClaname(String claname) {
            this.claname = claname;
        }

        public String getSendphone() {
            return sendphone;
        }

        public void setSendphone(String sendphone) {
            this.sendphone = sendphone;
        }

        public String getBirthmsg() {
            return birthmsg;
        }

        public void setBirthmsg(String birthmsg) {
            this.birthmsg = birthmsg;
        }

        public int getBlessnum() {
            return blessnum;
        }

        public void setBlessnum(int blessnum) {
            this.blessnum = blessnum;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getStname() {
            return stname;
        }

        public void setStname(String stname) {
            this.stname = stname;
        }

        public String getStflg() {
            return stflg;
        }

        public void setStflg(String stflg) {
            this.stflg = stflg;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public String getClaid() {
            return claid;
        }

        public void setClaid(String claid) {
            this.claid = claid;
        }
    }
}
