package com.brarerio.android.vgbox.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Plain holders for a page of renewal reminder entries, together with three page-level String
 * values. The outer class and both nested classes implement Serializable, so the whole object can
 * be written with Java serialization. Fields are declared in among the methods, but Java fields
 * have class scope, so the getters that come before a field's declaration still compile and work.
 * Nothing is computed: each value is stored by its setter and returned by its getter.
 */
public class IncomeRenewalRemindListData extends ResponseData implements Serializable{

    private PagerBean pager;
    /**
     * This page-level value is a String and is never parsed here.
     */
    private String renewalssurplus;

    public String getRenewalshour() {
        return renewalshour;
    }

    public void setRenewalshour(String renewalshour) {
        this.renewalshour = renewalshour;
    }

    public String getRenewalsdays() {
        return renewalsdays;
    }

    public void setRenewalsdays(String renewalsdays) {
        this.renewalsdays = renewalsdays;
    }

    /**
     * Declared after its getter and setter. In Java that order makes no difference to how they
     * behave.
     */
    private String renewalshour;
    private String renewalsdays;

    public String getRenewalssurplus() {
        return renewalssurplus;
    }

    public void setRenewalssurplus(String renewalssurplus) {
        this.renewalssurplus = renewalssurplus;
    }

    /**
     * Null until set. When the object is serialized, its elements are written with it, so they
     * must be Serializable, which is why DataBean implements the interface.
     */
    private List<DataBean> data;

    public PagerBean getPager() {
        return pager;
    }

    public void setPager(PagerBean pager) {
        this.pager = pager;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Implements Serializable because it is a field of the serializable outer class. A non-null
     * pager that did not implement it would make Java serialization throw
     * NotSerializableException.
     */
    public static class PagerBean implements Serializable {
        private int totalRows;
        private int totalPages;
        private int currentPage;
        private int startRow;
        private int pageSize;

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

        public int getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public int getStartRow() {
            return startRow;
        }

        public void setStartRow(int startRow) {
            this.startRow = startRow;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }

    /**
     * One reminder row. Its element type has to be Serializable for the same reason as the pager.
     */
    public static class DataBean implements Serializable {
        /**
         * Kept as a String even though it holds a count, so any comparison or sorting needs
         * parsing first.
         */
        private String daysRemaining;
        private String stid;
        private String uid;
        private String stname;
        private String paymentid;
        private String stphone;
        private String orgid;
        private String appStatus;
        private String sendphone;
        private String smsStatus;
        private String typesign;
        private String endtime;
        private String privately;
        private String claname;
        /**
         * A double, so it can be used directly in arithmetic, and it reads as 0.0 when no value is
         * set.
         */
        private double lasthour;
        private String claid;
        /**
         * Also a double that defaults to 0.0, unlike the String status fields around it, which
         * default to null.
         */
        private double surplus;
        private String reminderStatus;
        private String courseStatus;

        /**
         * Declared apart from the other fields, but it works the same way: a String that is null
         * until set.
         */
        private String neglect;

        public String getNeglect() {
            return neglect;
        }

        public void setNeglect(String neglect) {
            this.neglect = neglect;
        }

        public String getDaysRemaining() {
            return daysRemaining;
        }

        public void setDaysRemaining(String daysRemaining) {
            this.daysRemaining = daysRemaining;
        }

        public String getStid() {
            return stid;
        }

        public void setStid(String stid) {
            this.stid = stid;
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

        public String getPaymentid() {
            return paymentid;
        }

        public void setPaymentid(String paymentid) {
            this.paymentid = paymentid;
        }

        public String getStphone() {
            return stphone;
        }

        public void setStphone(String stphone) {
            this.stphone = stphone;
        }

        public String getOrgid() {
            return orgid;
        }

        public void setOrgid(String orgid) {
            this.orgid = orgid;
        }

        public String getAppStatus() {
            return appStatus;
        }

        public void setAppStatus(String appStatus) {
            this.appStatus = appStatus;
        }

        public String getSendphone() {
            return sendphone;
        }

        public void setSendphone(String sendphone) {
            this.sendphone = sendphone;
        }

        public String getSmsStatus() {
            return smsStatus;
        }

        public void setSmsStatus(String smsStatus) {
            this.smsStatus = smsStatus;
        }

        public String getTypesign() {
            return typesign;
        }

        public void setTypesign(String typesign) {
            this.typesign = typesign;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public String getPrivately() {
            return privately;
        }

        public void setPrivately(String privately) {
            this.privately = privately;
        }

        public String getClaname() {
            return claname;
        }

        public void setClaname(String claname) {
            this.claname = claname;
        }

        public double getLasthour() {
            return lasthour;
        }

        public void setLasthour(double lasthour) {
            this.lasthour = lasthour;
        }

        public String getClaid() {
            return claid;
        }

        public void setClaid(String claid) {
            this.claid = claid;
        }

        public double getSurplus() {
            return surplus;
        }

        public void setSurplus(double surplus) {
            this.surplus = surplus;
        }

        public String getReminderStatus() {
            return reminderStatus;
        }

        public void setReminderStatus(String reminderStatus) {
            this.reminderStatus = reminderStatus;
        }

        public String getCourseStatus() {
            return courseStatus;
        }

        public void setCourseStatus(String courseStatus) {
            this.courseStatus = courseStatus;
        }
    }
}
