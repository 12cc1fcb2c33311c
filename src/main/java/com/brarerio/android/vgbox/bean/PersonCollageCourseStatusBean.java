/*
 * Models one page of a list response: a list of DataBean records, a PagerBean for paging and an
 * EveryStatusSizeBean of per-status counts. Each DataBean record pairs a person's profile fields
 * with a bill id, an amount and several status strings. This code never derives one of the three
 * parts from another, so the list length, the pager totals and the counts can disagree if they
 * arrive that way. Every member is a plain accessor except DataBean.getActivityfrom, which turns a
 * stored two-character source code into a display label each time it is read.
 */
package com.brarerio.android.vgbox.bean;

import android.text.TextUtils;

import com.brarerio.android.vgbox.util.StringUtils;

import java.util.List;

public class PersonCollageCourseStatusBean extends ResponseData {

    /**
     * Paging position for the list in data. It is null until set, and its getters return
     * primitives, so callers must null-check this bean before reading it.
     */
    private PagerBean pager;
    /**
     * Per-status totals, kept apart from data and never recomputed from the list here.
     */
    private EveryStatusSizeBean everyStatusSize;
    /**
     * Records for the current page. It stays null when never set, so check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public EveryStatusSizeBean getEveryStatusSize() {
        return everyStatusSize;
    }

    public PagerBean getPager() {
        return pager;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setEveryStatusSize(EveryStatusSizeBean everyStatusSize) {
        this.everyStatusSize = everyStatusSize;
    }

    public void setPager(PagerBean pager) {
        this.pager = pager;
    }

    /**
     * One record in the list. Ids, dates and flags are all strings, so tests on them must compare
     * text. Age and unread are ints, and money is a double.
     */
    public static class DataBean {

        private String sex;
        private int age;
        private String grade;
        private String transactiondate;
        private String paytype;
        private String status;
        private String activityfrom;
        private String backup;
        private String name;
        /**
         * Unread count as an int. It defaults to 0 when never set, which reads the same as an
         * explicit zero.
         */
        private int unread;
        private String headimg;
        private String billid;
        /**
         * Amount held as a double, so sums over many records can show binary rounding, such as 0.1
         * + 0.2 giving 0.30000000000000004.
         */
        private double money;
        private String updatetime;
        private String phone;
        private String gid;
        private String givegroupprice;
        private String groupstatus;
        private String createtime;
        private String arid;
        private String school;
        private String cancelflg;

        public String getSex() {
            return sex;
        }

        public int getAge() {
            return age;
        }

        public String getGrade() {
            return grade;
        }

        public String getTransactiondate() {
            return transactiondate;
        }

        public String getPaytype() {
            return paytype;
        }

        public String getStatus() {
            return status;
        }

        /**
         * Returns a display label instead of the raw code. Matching is exact string equality, so a
         * stored "02" returns the third fixed label. A stored "07" or "2" returns the catch-all
         * label.
         */
        public String getActivityfrom() {
            // Codes that StringUtils.isEmptyString reports as empty are passed back unchanged
            // rather than mapped to the catch-all label.
            if (StringUtils.isEmptyString(activityfrom)) {
                return activityfrom;
            }
            // TextUtils.equals compares content and accepts null. The four codes are distinct, so
            // at most one branch matches, and reordering the checks would not change the result.
            if (TextUtils.equals("00", activityfrom)) {
                return "蔚来一起学";
            } else if (TextUtils.equals("01", activityfrom)) {
                return "蔚来地图";
            } else if (TextUtils.equals("02", activityfrom)) {
                return "网页第三方";
            } else if (TextUtils.equals("03", activityfrom)) {
                return "手机第三方";
            } else {
                // Any non-empty value that is not one of the four codes ends here. That includes a
                // label this getter has already produced.
                return "其他";
            }
        }

        public String getBackup() {
            return backup;
        }

        public String getName() {
            return name;
        }

        public int getUnread() {
            return unread;
        }

        public String getHeadimg() {
            return headimg;
        }

        public String getBillid() {
            return billid;
        }

        public double getMoney() {
            return money;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public String getPhone() {
            return phone;
        }

        public String getGid() {
            return gid;
        }

        public String getGivegroupprice() {
            return givegroupprice;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public void setTransactiondate(String transactiondate) {
            this.transactiondate = transactiondate;
        }

        public void setPaytype(String paytype) {
            this.paytype = paytype;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * Stores the raw code. If the result of getActivityfrom is passed back in, a label is
         * stored instead. The next read then gives the catch-all label, because a label matches
         * none of the codes.
         */
        public void setActivityfrom(String activityfrom) {
            this.activityfrom = activityfrom;
        }

        public void setBackup(String backup) {
            this.backup = backup;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setUnread(int unread) {
            this.unread = unread;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public void setBillid(String billid) {
            this.billid = billid;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }

        public void setGivegroupprice(String givegroupprice) {
            this.givegroupprice = givegroupprice;
        }

        public String getGroupstatus() {
            return groupstatus;
        }

        public void setGroupstatus(String groupstatus) {
            this.groupstatus = groupstatus;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getArid() {
            return arid;
        }

        public String getSchool() {
            return school;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setArid(String arid) {
            this.arid = arid;
        }

        public void setSchool(String school) {
            this.school = school;
        }

        public String getCancelflg() {
            return cancelflg;
        }

        public void setCancelflg(String cancelflg) {
            this.cancelflg = cancelflg;
        }
    }

    /**
     * Paging metadata as received. No field is computed from another, so totalPages is not checked
     * against totalRows and pageSize.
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
     * Counters sent with the list, one per status group. allgroup is not computed here as the sum
     * of the others, so it can differ from grouping + grouped + ungroup + cancelnum.
     */
    public static class EveryStatusSizeBean {

        private int allgroup;
        private int grouping;
        private int grouped;
        private int ungroup;
        private int cancelnum;

        public int getAllgroup() {
            return allgroup;
        }

        public int getGrouping() {
            return grouping;
        }

        public int getGrouped() {
            return grouped;
        }

        public int getUngroup() {
            return ungroup;
        }

        public int getCancelnum() {
            return cancelnum;
        }

        public void setAllgroup(int allgroup) {
            this.allgroup = allgroup;
        }

        public void setGrouping(int grouping) {
            this.grouping = grouping;
        }

        public void setGrouped(int grouped) {
            this.grouped = grouped;
        }

        public void setUngroup(int ungroup) {
            this.ungroup = ungroup;
        }

        public void setCancelnum(int cancelnum) {
            this.cancelnum = cancelnum;
        }
    }
}
