/*
 * Models the response for one member's order: a ResponseData subclass whose data field holds a
 * DataBean of order, refund and member values. Values go in through setters and come out
 * unchanged. The exception is getPaytype, which returns a display label chosen from the stored
 * code by the same mapping the detail bean uses.
 */
package com.brarerio.android.vgbox.bean;

import android.text.TextUtils;

public class OneStatusMemberOrderInfo extends ResponseData {

    /**
     * Null until setData runs; getData returns it directly, so check for null first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * An int, so a missing age reads as 0.
         */
        private int age;
        private String arid;
        private String backup;
        private String billid;
        private String billno;
        private String cancelflg;
        private String givegroupprice;
        private String grade;
        private String groupstatus;
        /**
         * Stored as a double, so an unset amount is 0.0; givegroupprice above it stays a String
         * and is not parsed here.
         */
        private double money;
        private String name;
        private String paytype;
        private String phone;
        private String refunddate;
        private String refundno;
        private String school;
        private String sex;
        private String status;
        private String transactiondate;

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public String getArid() {
            return arid;
        }

        public void setArid(String arid) {
            this.arid = arid;
        }

        public String getBackup() {
            return backup;
        }

        public void setBackup(String backup) {
            this.backup = backup;
        }

        public String getBillid() {
            return billid;
        }

        public void setBillid(String billid) {
            this.billid = billid;
        }

        /**
         * Returns the stored value unchanged; nothing here links billno to billid.
         */
        public String getBillno() {
            return billno;
        }

        public void setBillno(String billno) {
            this.billno = billno;
        }

        public String getCancelflg() {
            return cancelflg;
        }

        public void setCancelflg(String cancelflg) {
            this.cancelflg = cancelflg;
        }

        public String getGivegroupprice() {
            return givegroupprice;
        }

        public void setGivegroupprice(String givegroupprice) {
            this.givegroupprice = givegroupprice;
        }

        public String getGrade() {
            return grade;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public String getGroupstatus() {
            return groupstatus;
        }

        public void setGroupstatus(String groupstatus) {
            this.groupstatus = groupstatus;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Compares the stored code with null-safe TextUtils.equals: "00", "01" and "02" each pick
         * their own label. Null, empty or any other code, such as "99", falls through to the "00"
         * label. The stored code itself is never returned.
         */
        public String getPaytype() {
            if (TextUtils.equals("00",paytype)){
                return "支付宝";
            }else if (TextUtils.equals("01",paytype)){
                return "微信";
            }else if (TextUtils.equals("02",paytype)){
                return "银联";
            }else {
                return "支付宝";
            }

        }

        /**
         * Expects the raw code; storing a label here makes getPaytype return the fallback label.
         */
        public void setPaytype(String paytype) {
            this.paytype = paytype;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        /**
         * Returned as the raw string with no date parsing, so its format is whatever was stored.
         */
        public String getRefunddate() {
            return refunddate;
        }

        public void setRefunddate(String refunddate) {
            this.refunddate = refunddate;
        }

        public String getRefundno() {
            return refundno;
        }

        public void setRefundno(String refundno) {
            this.refundno = refundno;
        }

        public String getSchool() {
            return school;
        }

        public void setSchool(String school) {
            this.school = school;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        /**
         * Returned raw, unlike paytype, with no label mapping.
         */
        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTransactiondate() {
            return transactiondate;
        }

        public void setTransactiondate(String transactiondate) {
            this.transactiondate = transactiondate;
        }
    }
}
