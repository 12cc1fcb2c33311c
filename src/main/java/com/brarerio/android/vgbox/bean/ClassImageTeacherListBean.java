/*
 * Holds one page of teacher records: a pager with paging counters and a list of per-teacher rows.
 * Each row has String profile fields, two int totals, one double, and a list of monthly tallies
 * whose element type is MonthSumBean from ClassImageStuListBean. Values go in through setters and
 * come out through getters with no checks or conversions.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

public class ClassImageTeacherListBean extends ResponseData{

    /**
     * Both fields stay null on a fresh instance until setPager and setData are called.
     */
    private PagerBean pager;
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
     * Separate nested type with the same five int counters as the other list beans; unset counters
     * read 0.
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
     * One teacher row. sumSend and sumStudent default to 0 and basepay to 0.0, so to a reader an
     * unset value looks like a real zero.
     */
    public static class DataBean {
        private String uid;
        private String orgid;
        private String name;
        private String clanames;
        private String sex;
        /**
         * number, seniority and birthday are Strings kept as given; nothing here parses them or
         * checks their format.
         */
        private String number;
        private String seniority;
        private String birthday;
        private String experiences;
        private String label;
        private String visible;
        private String introduction;
        private String picurl;
        private String createuid;
        private String createtime;
        private int sumSend;
        private int sumStudent;
        /**
         * The only floating-point field in the row; it reads 0.0 when never set.
         */
        private double basepay;
        private String tecphone;
        private String tecschool;
        private String delflg;
        private String lasttime;
        /**
         * The element type comes from ClassImageStuListBean.DataBean, so the month tallies for
         * teachers and students share one class; the list is null until setMonthSum runs.
         */
        private List<ClassImageStuListBean.DataBean.MonthSumBean> monthSum;

        public String getLasttime() {
            return lasttime;
        }

        public void setLasttime(String lasttime) {
            this.lasttime = lasttime;
        }

        public List<ClassImageStuListBean.DataBean.MonthSumBean> getMonthSum() {
            return monthSum;
        }

        public void setMonthSum(List<ClassImageStuListBean.DataBean.MonthSumBean> monthSum) {
            this.monthSum = monthSum;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getOrgid() {
            return orgid;
        }

        public void setOrgid(String orgid) {
            this.orgid = orgid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getClanames() {
            return clanames;
        }

        public void setClanames(String clanames) {
            this.clanames = clanames;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getSeniority() {
            return seniority;
        }

        public void setSeniority(String seniority) {
            this.seniority = seniority;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getExperiences() {
            return experiences;
        }

        public void setExperiences(String experiences) {
            this.experiences = experiences;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getVisible() {
            return visible;
        }

        public void setVisible(String visible) {
            this.visible = visible;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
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

        public int getSumSend() {
            return sumSend;
        }

        public void setSumSend(int sumSend) {
            this.sumSend = sumSend;
        }

        public int getSumStudent() {
            return sumStudent;
        }

        public void setSumStudent(int sumStudent) {
            this.sumStudent = sumStudent;
        }

        /**
         * Returns the stored double unchanged, with no rounding or formatting applied.
         */
        public double getBasepay() {
            return basepay;
        }

        public void setBasepay(double basepay) {
            this.basepay = basepay;
        }

        public String getTecphone() {
            return tecphone;
        }

        public void setTecphone(String tecphone) {
            this.tecphone = tecphone;
        }

        public String getTecschool() {
            return tecschool;
        }

        public void setTecschool(String tecschool) {
            this.tecschool = tecschool;
        }

        /**
         * delflg is a String like the other flags in these beans, so callers compare its text, and
         * it is null if never set.
         */
        public String getDelflg() {
            return delflg;
        }

        public void setDelflg(String delflg) {
            this.delflg = delflg;
        }
    }
}
