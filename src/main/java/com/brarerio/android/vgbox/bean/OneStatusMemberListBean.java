/*
 * Models a paged list response: a ResponseData subclass holding a list of DataBean member records
 * plus a PagerBean of paging counters. Each DataBean carries order and member fields behind plain
 * accessors. It also holds a CountDownBean reference and two first* status fields that only
 * callers set, and getActivityfrom turns the stored source code into a display label. PagerBean
 * only stores the counters it is given; nothing here computes them or checks them against the size
 * of the list.
 */
package com.brarerio.android.vgbox.bean;

import android.text.TextUtils;

import com.brarerio.android.vgbox.util.StringUtils;

import java.util.List;

/**
 * 一元购（拼团）列表 人员信息
 */
public class OneStatusMemberListBean extends ResponseData {

    /**
     * Null until setData runs; no empty list is created here, so callers must handle null as well
     * as an empty list.
     */
    private List<DataBean> data;
    /**
     * Null when never set; getPager returns this reference directly.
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

    public static class DataBean {
        /**
         * activityfrom : 00--蔚来一起学；01--蔚来地图；02--网页第三方；03--手机第三方；
         */
        //        countDownBean: 倒计时实体类
        private CountDownBean countDownBean;
        private String groupstatus;
        private String cancelflg;
        /**
         * The groupstatus/cancelflg pair and the firstGroupStatus/firstCancelStatus pair are
         * separate fields. No method here copies one pair into the other or compares them, so any
         * link between them is kept by the code that sets them.
         */
        private String firstGroupStatus;
        private String firstCancelStatus;

        private String activityfrom;
        private String paytype;
        private String phone;
        private String headimg;
        private int age;
        private String arid;
        private String backup;
        private String billid;
        private String createtime;
        private String givegroupprice;
        private String readflg;
        private String transactiondate;
        private String grade;
        /**
         * A double, so an unset amount reads as 0.0; the detail bean stores money as a String
         * instead.
         */
        private double money;
        private String name;
        private String school;
        private String sex;
        private String status;
        /**
         * An int id, so a record without a refund id reads as 0 rather than null.
         */
        private int refundid;

        /**
         * Only stores and returns the reference; this class does no counting and never creates
         * one, so the result is null until setCountDownBean runs.
         */
        public CountDownBean getCountDownBean() {
            return countDownBean;
        }

        public void setCountDownBean(CountDownBean countDownBean) {
            this.countDownBean = countDownBean;
        }

        public String getGroupstatus() {
            return groupstatus;
        }

        public void setGroupstatus(String groupstatus) {
            this.groupstatus = groupstatus;
        }

        public String getCancelflg() {
            return cancelflg;
        }

        public void setCancelflg(String cancelflg) {
            this.cancelflg = cancelflg;
        }

        public String getFirstGroupStatus() {
            return firstGroupStatus;
        }

        public void setFirstGroupStatus(String firstGroupStatus) {
            this.firstGroupStatus = firstGroupStatus;
        }

        public String getFirstCancelStatus() {
            return firstCancelStatus;
        }

        public void setFirstCancelStatus(String firstCancelStatus) {
            this.firstCancelStatus = firstCancelStatus;
        }

        public int getRefundid() {
            return refundid;
        }

        public void setRefundid(int refundid) {
            this.refundid = refundid;
        }

        /**
         * Unlike the detail and order info beans, returns the raw stored code with no label
         * mapping.
         */
        public String getPaytype() {
            return paytype;
        }

        public void setPaytype(String paytype) {
            this.paytype = paytype;
        }

        public String getReadflg() {
            return readflg;
        }

        public void setReadflg(String readflg) {
            this.readflg = readflg;
        }

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        /**
         * Checks for empty input first with StringUtils.isEmptyString, whose rule lives in that
         * class, and returns such a value as is. A non-empty value is matched with
         * TextUtils.equals against the four codes in the field comment; for example, "01" gives
         * the second label. Any other non-empty code, such as "04" or "1", gives the catch-all
         * label.
         */
        public String getActivityfrom() {
            if (!StringUtils.isEmptyString(activityfrom)){
                if (TextUtils.equals("00",activityfrom)){
                    return "蔚来一起学";
                }else if (TextUtils.equals("01",activityfrom)){
                    return "蔚来地图";
                }else if (TextUtils.equals("02",activityfrom)){
                    return "网页第三方";
                }else if (TextUtils.equals("03",activityfrom)){
                    return "手机第三方";
                }else {
                    return "其他";
                }
            }else {
                // Returns the empty input itself, so callers can get null here and must not assume
                // a label.
                return activityfrom;
            }
        }

        public void setActivityfrom(String activityfrom) {
            this.activityfrom = activityfrom;
        }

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

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getGivegroupprice() {
            return givegroupprice;
        }

        public void setGivegroupprice(String givegroupprice) {
            this.givegroupprice = givegroupprice;
        }

        public String getTransactiondate() {
            return transactiondate;
        }

        public void setTransactiondate(String transactiondate) {
            this.transactiondate = transactiondate;
        }

        public String getGrade() {
            return grade;
        }

        public void setGrade(String grade) {
            this.grade = grade;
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

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    /**
     * Plain counters that default to 0. totalPages is not derived from totalRows and pageSize
     * here, so 45 rows at 10 per page reads as 5 pages only if the sender set it that way.
     */
    public static class PagerBean {
        /**
         * currentPage : 1
         * pageSize : 0
         * startRow : 0
         * totalPages : 0
         * totalRows : 0
         */

        private int currentPage;
        private int pageSize;
        private int startRow;
        private int totalPages;
        private int totalRows;

        /**
         * Returns the stored page number unchanged; a response without a pager leaves getPager
         * null, so this call needs that check first.
         */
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
