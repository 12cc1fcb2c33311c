/*
 * Models a course purchase list: a summoney string exposed as allmoney, plus a list of
 * Serializable DataBean records with hours, money, dates and payment details, almost all held as
 * Strings. A nested PagerBean with String counters is declared alongside. Several accessors are
 * named differently from the field they touch: summoney through getAllmoney/setAllmoney, usestatus
 * through getStatus/getUsestatus/setStatus, nowlastmoney through setAlllastmoney/getAlllastmoney,
 * and alllargess through getAllldonationargess/setAllldonationargess. The only derived value is
 * getAlllastmoney, which formats the stored double to two decimals with BigDecimal.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * The outer class is Serializable too, so the whole response, summoney and data list included, can
 * go through Java serialization as long as the list implementation is serializable.
 */
public class StuCourseListBean extends ResponseData implements Serializable {


    /**
     * Read and written only through getAllmoney and setAllmoney; there are no getSummoney or
     * setSummoney methods.
     */
    private String summoney;
    private List<DataBean> data;

    /**
     * Returns summoney as stored, with no formatting.
     */
    public String getAllmoney() {
        return summoney;
    }

    public void setAllmoney(String allmoney) {
        this.summoney = allmoney;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Paging counters held as Strings, not ints, so callers must parse them before doing
     * arithmetic; each one is null until its setter runs.
     */
    public static class PagerBean implements Serializable {

        private String currentPage;
        private String pageSize;
        private String startRow;
        private String totalPages;
        private String totalRows;

        public String getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(String currentPage) {
            this.currentPage = currentPage;
        }

        public String getPageSize() {
            return pageSize;
        }

        public void setPageSize(String pageSize) {
            this.pageSize = pageSize;
        }

        public String getStartRow() {
            return startRow;
        }

        public void setStartRow(String startRow) {
            this.startRow = startRow;
        }

        public String getTotalPages() {
            return totalPages;
        }

        public void setTotalPages(String totalPages) {
            this.totalPages = totalPages;
        }

        public String getTotalRows() {
            return totalRows;
        }

        public void setTotalRows(String totalRows) {
            this.totalRows = totalRows;
        }
    }

    /**
     * One course purchase record. It is Serializable, and it holds only Strings, a double, a
     * List<String> and a LackHourBean, so serializing it also needs the list and the LackHourBean
     * instance to be serializable.
     */
    public static class DataBean implements Serializable {

        private String actualmoney;
        private String aliasname;
        /**
         * Time fields such as allendtime, starttime and endtime are Strings; this class does no
         * parsing or ordering checks on them.
         */
        private String allendtime;
        private String allhour;
        private String cilid;
        private String consumehours;
        private String createtime;
        private String createuid;
        private String cumulationMoney;
        private String totalPurchase;
        private String endtime;
        private String hour;
        private String largess;
        private String paymentid;
        private String remhour;
        private String starttime;
        /**
         * Reached by three accessors: getStatus and getUsestatus both return it, and setStatus is
         * its only setter.
         */
        private String usestatus;
        private String stdid;
        private String stid;
        private String systid;
        private String typesign;
        private String claname;
        private String stids;
        private String claids;
        private String orgid;
        private String backup;
        private String backupCode;
        private String cause;
        /**
         * A primitive double, so it is 0.0 until setAlllastmoney runs, and getAlllastmoney then
         * yields "0.00". It is the only field in this record with a numeric type.
         */
        private double nowlastmoney;
        private String name;
        private String paytime;
        private String pmethod;
        /**
         * getClassname and setClassname both pass the same list reference through, without copying
         * it.
         */
        private List<String> classname;

        public String getBackup() {
            return backup;
        }

        public void setBackup(String backup) {
            this.backup = backup;
        }

        public String getBackupCode() {
            return backupCode;
        }

        public void setBackupCode(String backupCode) {
            this.backupCode = backupCode;
        }

        public String getCause() {
            return cause;
        }

        public void setCause(String cause) {
            this.cause = cause;
        }

        public String getAliasname() {
            return aliasname;
        }

        public void setAliasname(String aliasname) {
            this.aliasname = aliasname;
        }

        public String getAllendtime() {
            return allendtime;
        }

        public void setAllendtime(String allendtime) {
            this.allendtime = allendtime;
        }

        public String getAllhour() {
            return allhour;
        }

        public void setAllhour(String allhour) {
            this.allhour = allhour;
        }

        public String getCilid() {
            return cilid;
        }

        public void setCilid(String cilid) {
            this.cilid = cilid;
        }

        public String getConsumehours() {
            return consumehours;
        }

        public void setConsumehours(String consumehours) {
            this.consumehours = consumehours;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getCreateuid() {
            return createuid;
        }

        public void setCreateuid(String createuid) {
            this.createuid = createuid;
        }

        public String getCumulationMoney() {
            return cumulationMoney;
        }

        public void setCumulationMoney(String cumulationMoney) {
            this.cumulationMoney = cumulationMoney;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public String getHour() {
            return hour;
        }

        public void setHour(String hour) {
            this.hour = hour;
        }

        public String getLargess() {
            return largess;
        }

        public void setLargess(String largess) {
            this.largess = largess;
        }

        public String getPaymentid() {
            return paymentid;
        }

        public void setPaymentid(String paymentid) {
            this.paymentid = paymentid;
        }

        public String getRemhour() {
            return remhour;
        }

        public void setRemhour(String remhour) {
            this.remhour = remhour;
        }

        public String getStarttime() {
            return starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        /**
         * Same result as getUsestatus, since both read the usestatus field.
         */
        public String getStatus() {
            return usestatus;
        }

        public String getUsestatus() {
            return usestatus;
        }

        /**
         * Writes usestatus; the method is named setStatus, so code looking for setUsestatus will
         * not find it.
         */
        public void setStatus(String status) {
            this.usestatus = status;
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

        public String getSystid() {
            return systid;
        }

        public void setSystid(String systid) {
            this.systid = systid;
        }

        public String getTypesign() {
            return typesign;
        }

        public void setTypesign(String typesign) {
            this.typesign = typesign;
        }

        public String getClaname() {
            return claname;
        }

        public void setClaname(String claname) {
            this.claname = claname;
        }

        public String getStids() {
            return stids;
        }

        public void setStids(String stids) {
            this.stids = stids;
        }

        public String getClaids() {
            return claids;
        }

        public void setClaids(String claids) {
            this.claids = claids;
        }

        public String getOrgid() {
            return orgid;
        }

        public void setOrgid(String orgid) {
            this.orgid = orgid;
        }

        /**
         * Stores the double into nowlastmoney. The matching read is getAlllastmoney, which returns
         * a formatted String rather than the double.
         */
        public void setAlllastmoney(double nowlastmoney) {
            this.nowlastmoney = nowlastmoney;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPaytime() {
            return paytime;
        }

        public void setPaytime(String paytime) {
            this.paytime = paytime;
        }

        public String getPmethod() {
            return pmethod;
        }

        public void setPmethod(String pmethod) {
            this.pmethod = pmethod;
        }

        public String getActualmoney() {
            return actualmoney;
        }

        public void setActualmoney(String actualmoney) {
            this.actualmoney = actualmoney;
        }

        /**
         * Builds a BigDecimal from the exact binary value of nowlastmoney, rounds it to two places
         * with ROUND_HALF_UP, and returns it without exponent notation. For example, 2.125, which
         * is exact in binary, becomes "2.13", and 3.5 becomes "3.50". The rounding works on the
         * double's exact binary value, not on a decimal literal.
         */
        public String getAlllastmoney() {
            BigDecimal lastmoney = new BigDecimal(nowlastmoney);
            return lastmoney.setScale(2,BigDecimal.ROUND_HALF_UP).toPlainString();
        }

        public String getTotalPurchase() {
            return totalPurchase;
        }

        public void setTotalPurchase(String totalPurchase) {
            this.totalPurchase = totalPurchase;
        }

        public String getCurlargess() {
            return curlargess;
        }

        public void setCurlargess(String curlargess) {
            this.curlargess = curlargess;
        }

        /**
         * Declared after its accessors, which Java allows; null until setCurlargess runs.
         */
        private String curlargess;

        /**
         * Reads alllargess under a method name that differs from the field name, so trace it by
         * the field.
         */
        public String getAllldonationargess() {
            return alllargess;
        }

        public void setAllldonationargess(String alllargess) {
            this.alllargess = alllargess;
        }

        /**
         * Backing String for getAllldonationargess and setAllldonationargess.
         */
        private String alllargess ;

        public String getAlllasthour() {
            return alllasthour;
        }

        public void setAlllasthour(String alllasthour) {
            this.alllasthour = alllasthour;
        }

        /**
         * A String field declared after its accessors; null until setAlllasthour runs.
         */
        private String alllasthour ;

        public List<String> getClassname() {
            return classname;
        }

        public void setClassname(List<String> classname) {
            this.classname = classname;
        }

        /**
         * Stored and returned as the same object; null until setLackHourBean assigns it.
         */
        private LackHourBean lackHourBean;

        public LackHourBean getLackHourBean() {
            return lackHourBean;
        }

        public void setLackHourBean(LackHourBean lackHourBean) {
            this.lackHourBean = lackHourBean;
        }
    }
}
