/*
 * Carries one page of course entries: a pager block with the page position and totals, and a data
 * list of DataBean items with prices, counts, the group fields groupstatus, groupnum and
 * givegroupprice, and text details. The classes only store values; pager and data stay null until
 * set, and nothing checks that the pager numbers agree with the list size. Only DataBean is
 * declared Serializable, so a single entry can be passed through Java serialization, while the
 * outer bean and its PagerBean are not declared so.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Extends ResponseData, so the inherited fields come along with pager and data.
 */
public class MineCollageCoursesBean extends ResponseData {

    private PagerBean pager;
    private List<DataBean> data;

    /**
     * Returns null when no pager was set.
     */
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
     * Same five fields as the pager in ManageStudentBean but a separate class, and not
     * Serializable; the sample below fits ceil(1 / 10) = 1 page for a single row.
     */
    public static class PagerBean {
        /**
         * pageSize : 10
         * currentPage : 1
         * totalRows : 1
         * startRow : 0
         * totalPages : 1
         */

        private int pageSize;
        private int currentPage;
        private int totalRows;
        private int startRow;
        private int totalPages;

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public int getTotalRows() {
            return totalRows;
        }

        public void setTotalRows(int totalRows) {
            this.totalRows = totalRows;
        }

        public int getStartRow() {
            return startRow;
        }

        public void setStartRow(int startRow) {
            this.startRow = startRow;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }
    }

    /**
     * Fields not set stay null, 0 or 0.0 depending on their type, so a missing number cannot be
     * told apart from a real zero.
     */
    public static class DataBean implements Serializable {

        private String cancelflg;
        /**
         * A primitive double, so a missing value reads 0.0 rather than null, and sums can show
         * floating-point rounding such as 0.1 + 0.2 giving 0.30000000000000004.
         */
        private double money;
        private String name;
        /**
         * Also a double defaulting to 0.0, so comparing it with money cannot tell an unset value
         * from a true zero.
         */
        private double orig;
        private String school;
        private String publishtime;
        /**
         * int counts here and below read 0 when unset.
         */
        private int activitynum;
        private int studentnum;
        private String picurl;
        private String hideflg;
        private String grade;
        private String delflg;
        private String backup;
        private String title;
        private String gid;
        private String nickname;
        private String oname;
        private String arid;
        private String createtime;
        private String updatetime;
        /**
         * Capitalised field name; its accessors are getK12 and setK12.
         */
        private String K12;
        /**
         * A String, unlike money and orig, so it must be parsed before any arithmetic with them.
         */
        private String givegroupprice;//团推购赠送的价格

        private String groupstatus;
        /**
         * An int that reads 0 when unset.
         */
        private int groupnum;

        public String getGivegroupprice() {
            return givegroupprice;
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

        public int getGroupnum() {
            return groupnum;
        }

        public void setGroupnum(int groupnum) {
            this.groupnum = groupnum;
        }

        public String getCancelflg() {
            return cancelflg;
        }

        public void setCancelflg(String cancelflg) {
            this.cancelflg = cancelflg;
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

        public double getOrig() {
            return orig;
        }

        public void setOrig(double orig) {
            this.orig = orig;
        }

        public String getSchool() {
            return school;
        }

        public void setSchool(String school) {
            this.school = school;
        }

        public String getPublishtime() {
            return publishtime;
        }

        public void setPublishtime(String publishtime) {
            this.publishtime = publishtime;
        }

        public int getActivitynum() {
            return activitynum;
        }

        public void setActivitynum(int activitynum) {
            this.activitynum = activitynum;
        }

        public int getStudentnum() {
            return studentnum;
        }

        public void setStudentnum(int studentnum) {
            this.studentnum = studentnum;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public String getHideflg() {
            return hideflg;
        }

        public void setHideflg(String hideflg) {
            this.hideflg = hideflg;
        }

        public String getGrade() {
            return grade;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public String getDelflg() {
            return delflg;
        }

        public void setDelflg(String delflg) {
            this.delflg = delflg;
        }

        public String getBackup() {
            return backup;
        }

        public void setBackup(String backup) {
            this.backup = backup;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getGid() {
            return gid;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getOname() {
            return oname;
        }

        public void setOname(String oname) {
            this.oname = oname;
        }

        public String getArid() {
            return arid;
        }

        public void setArid(String arid) {
            this.arid = arid;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        public String getK12() {
            return K12;
        }

        public void setK12(String K12) {
            this.K12 = K12;
        }

        /**
         * Has a getter but no setter, so it stays null unless something writes the field directly.
         */
        private String endtime;

        public String getEndtime() {
            return endtime;
        }
    }
}
