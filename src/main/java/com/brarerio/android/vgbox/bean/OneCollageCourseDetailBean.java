/*
 * Models the response for a single order detail: a ResponseData subclass whose one data field
 * holds a DataBean of flat order, refund, group and member values. The setters store values as
 * given, and most getters hand them back unchanged, so unset strings come back as null and the two
 * int fields as 0. The one exception is getPaytype. It never returns the stored code, only a
 * display label picked from it, so a code written through setPaytype cannot be read back as a
 * code.
 */
package com.brarerio.android.vgbox.bean;

import android.text.TextUtils;

public class OneCollageCourseDetailBean extends ResponseData {

    /**
     * Stays null until setData runs; getData returns this same reference, so callers must check it
     * before reading any field.
     */
    private DataBean data;

    public static class DataBean {
        /**
         * Kept as an int rather than a String, so a value that was never set reads as 0 and cannot
         * be told apart from a real zero; the same holds for age.
         */
        private int groupprescription;
        private int age;
        private String address;
        private String billid;
        private String billno;
        private String cancelflg;
        private String contphone;
        private String givegroupprice;
        private String groupstatus;
        /**
         * Money and givegroupprice are strings here, unlike the double money of the member list
         * and order info beans, so any arithmetic needs an explicit parse.
         */
        private String money;
        private String oname;
        private String paytype;
        private String publishtime;
        private String refunddate;
        private String refundno;
        private String refundstatus;
        private String status;
        private String transactiondate;
        private String updatetime;
        private String headimg;
        private String name;
        private String sex;
        private String phone;
        private String  grouptime;

        public String getAddress() {
            return address;
        }

        public int getAge() {
            return age;
        }

        public String getBillid() {
            return billid;
        }

        /**
         * Copies the field into a local and returns it, so the result is exactly the stored value,
         * null included.
         */
        public String getBillno() {
            String str = billno;

           return str;
        }

        public String getCancelflg() {
            return cancelflg;
        }

        public String getContphone() {
            return contphone;
        }

        public String getGivegroupprice() {
            return givegroupprice;
        }

        public int getGroupprescription() {
            return groupprescription;
        }

        public String getGroupstatus() {
            return groupstatus;
        }

        public String getGrouptime() {
            return grouptime;
        }

        public String getHeadimg() {
            return headimg;
        }

        public String getMoney() {
            return money;
        }

        public String getName() {
            return name;
        }

        public String getOname() {
            return oname;
        }

        /**
         * Maps the stored code to a label with null-safe TextUtils.equals checks in order: "00"
         * gives the first label, "01" the second, "02" the third. Anything else, such as null, ""
         * or "03", falls to the last branch, which returns the same label as "00". A missing
         * payment type therefore reads as the "00" label, never as empty.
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

        public String getPhone() {
            return phone;
        }

        public String getPublishtime() {
            return publishtime;
        }

        public String getRefunddate() {
            return refunddate;
        }

        public String getRefundno() {
            return refundno;
        }

        public String getRefundstatus() {
            return refundstatus;
        }

        public String getSex() {
            return sex;
        }

        public String getStatus() {
            return status;
        }

        public String getTransactiondate() {
            return transactiondate;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public void setBillid(String billid) {
            this.billid = billid;
        }

        public void setBillno(String billno) {
            this.billno = billno;
        }

        public void setCancelflg(String cancelflg) {
            this.cancelflg = cancelflg;
        }

        public void setContphone(String contphone) {
            this.contphone = contphone;
        }

        public void setGivegroupprice(String givegroupprice) {
            this.givegroupprice = givegroupprice;
        }

        public void setGroupprescription(int groupprescription) {
            this.groupprescription = groupprescription;
        }

        public void setGroupstatus(String groupstatus) {
            this.groupstatus = groupstatus;
        }

        public void setGrouptime(String grouptime) {
            this.grouptime = grouptime;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOname(String oname) {
            this.oname = oname;
        }

        /**
         * Stores the raw code that getPaytype translates. Passing in a label read from getPaytype
         * stores that label, and the next getPaytype call then returns the fallback label because
         * no code matches.
         */
        public void setPaytype(String paytype) {
            this.paytype = paytype;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPublishtime(String publishtime) {
            this.publishtime = publishtime;
        }

        public void setRefunddate(String refunddate) {
            this.refunddate = refunddate;
        }

        public void setRefundno(String refundno) {
            this.refundno = refundno;
        }

        public void setRefundstatus(String refundstatus) {
            this.refundstatus = refundstatus;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTransactiondate(String transactiondate) {
            this.transactiondate = transactiondate;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }
}
