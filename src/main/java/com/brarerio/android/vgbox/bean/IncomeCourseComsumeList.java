/*
 * Holds one page of entries together with the paging numbers that describe it and two public
 * Strings, earliestDate and totalIncome. The pager, the entry list and every entry field are plain
 * values with getters and setters. Nothing is computed, checked or kept in step: totalPages need
 * not match totalRows and pageSize, and totalIncome is not derived from the entries' income
 * values. earliestDate and totalIncome have no accessors and are Strings, so a value such as 123.0
 * arrives as text and must be parsed before any arithmetic.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;
import java.util.List;

public class IncomeCourseComsumeList extends ResponseData{

    /**
     * pager : {"currentPage":1,"pageSize":20,"startRow":0,"totalPages":1,"totalRows":1}
     * totalIncome : 123.0
     */

    private PagerBean pager;
    /**
     * Null until setData is called and possibly empty, so callers must check both before
     * iterating.
     */
    private List<DataBean> data;
    public String earliestDate;
    public String totalIncome;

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
     * With the sample values of pageSize 20, startRow 0 and totalRows 1, one page holds the single
     * row. The class does not enforce startRow = (currentPage - 1) * pageSize, so page 2 at size
     * 20 should start at row 20 only if the values set say so.
     */
    public static class PagerBean {
        /**
         * currentPage : 1
         * pageSize : 20
         * startRow : 0
         * totalPages : 1
         * totalRows : 1
         */

        private int currentPage;
        private int pageSize;
        private int startRow;
        private int totalPages;
        /**
         * To decide whether more pages exist, callers must compare currentPage with totalPages
         * themselves. For example, currentPage 1 with totalPages 1 means no further page.
         */
        private int totalRows;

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

        public int getTotalPages() {
            return totalPages;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }

        public int getTotalRows() {
            return totalRows;
        }

        public void setTotalRows(int totalRows) {
            this.totalRows = totalRows;
        }
    }

    /**
     * Implements Serializable so a single entry can pass through Java serialization, since its
     * fields are only Strings and doubles. It declares no serialVersionUID, so adding or removing
     * a field changes the computed one.
     */
    public static class DataBean implements Serializable {
        /**
         * claname and className are separate fields with separate accessors, and nothing keeps
         * them equal.
         */
        private String claname;
        private String tname;

        private String age;
        private String back;
        private String backup;
        private String cname;
        private String createtime;
        /**
         * date, startDate, endDate, lesdate and createtime are all raw Strings. No parsing or
         * ordering check is done, so endDate may precede startDate.
         */
        private String date;
        private String endDate;
        /**
         * everycost, expendcnt and income are doubles, and nothing checks that income equals
         * everycost times expendcnt. For example, 2.5 times 40.0 gives 100.0, but the stored
         * income may hold any value.
         */
        private double everycost;
        private double expendcnt;
        private double income;
        private String lesdate;
        private String phone;
        private String sex;
        private String startDate;
        private String stid;
        private String stname;
        private String type;
        private String className;

        public String getAge() {
            return age;
        }

        public String getBack() {
            return back;
        }

        public String getBackup() {
            return backup;
        }

        public String getClaname() {
            return claname;
        }

        public String getClassName() {
            return className;
        }

        public String getCname() {
            return cname;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getDate() {
            return date;
        }

        public String getEndDate() {
            return endDate;
        }

        public double getEverycost() {
            return everycost;
        }

        public double getExpendcnt() {
            return expendcnt;
        }

        public double getIncome() {
            return income;
        }

        public String getLesdate() {
            return lesdate;
        }

        public String getPhone() {
            return phone;
        }

        public String getSex() {
            return sex;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getStid() {
            return stid;
        }

        public String getStname() {
            return stname;
        }

        public String getTname() {
            return tname;
        }

        public String getType() {
            return type;
        }

        /**
         * Each setter stores its argument as given, with no null check or trimming, and the
         * matching getter returns the same value.
         */
        public void setAge(String age) {
            this.age = age;
        }

        public void setBack(String back) {
            this.back = back;
        }

        public void setBackup(String backup) {
            this.backup = backup;
        }

        public void setClaname(String claname) {
            this.claname = claname;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public void setCname(String cname) {
            this.cname = cname;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setEverycost(double everycost) {
            this.everycost = everycost;
        }

        public void setExpendcnt(double expendcnt) {
            this.expendcnt = expendcnt;
        }

        public void setIncome(double income) {
            this.income = income;
        }

        public void setLesdate(String lesdate) {
            this.lesdate = lesdate;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public void setStid(String stid) {
            this.stid = stid;
        }

        public void setStname(String stname) {
            this.stname = stname;
        }

        public void setTname(String tname) {
            this.tname = tname;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
