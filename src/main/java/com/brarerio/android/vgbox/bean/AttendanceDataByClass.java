/*
 * Paged attendance summary grouped by class. A PagerBean carries the paging counters, and each
 * DataBean carries a class id and name, the total record count, student and teacher attendance
 * counts, and the last time. Fields are private with plain accessors, and nothing is derived or
 * checked here.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

/**
 * Description: 按班级考勤数据
 */

public class AttendanceDataByClass extends ResponseData {
    /**
     * data:[{
     * claid：班级ID
     * claname：班级名称
     * recordTotalNum：总次数
     * lastTime:最后一次时间
     * stuNum:学生考勤数量
     * teacherNum:老师考勤数量
     * }]
     * <p>
     * <p>
     * pager":{
     * 动态分页
     * }
     */

    private PagerBean pager;
    /**
     * pager and data start null, so getPager and getData return null until they are set.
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
     * A separate type from AttendListBean.PagerBean with the same five counters; unlike that one,
     * it does not implement Serializable.
     */
    public static class PagerBean {
        /**
         * totalRows : 0
         * startRow : 0
         * currentPage : 1
         * pageSize : 10
         * totalPages : 0
         */

        private int currentPage;
        private int pageSize;
        private int startRow;
        private int totalPages;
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
     * Not Serializable, so these rows cannot be written with Java serialization as they stand.
     */
    public static class DataBean {
        /**
         * claname : 3e4e32cre13m523
         * stuNum : 12
         * recordTotalNum : 1
         * teacherNum : 0
         * lastTime : 10:42
         * claid : li002002081327339960039
         */

        private String claid;
        private String claname;
        /**
         * The count fields are ints that read as 0 when unset. recordTotalNum is not derived from
         * stuNum and teacherNum here, so the sample's 1 record with 12 students and 0 teachers is
         * kept as given.
         */
        private int stuNum;
        private int recordTotalNum;
        private int teacherNum;
        /**
         * lastTime is plain text such as "10:42" in the sample; no date is attached to it and it
         * is not parsed here.
         */
        private String lastTime;

        public String getClaid() {
            return claid;
        }

        public void setClaid(String claid) {
            this.claid = claid;
        }

        public String getClaname() {
            return claname;
        }

        public void setClaname(String claname) {
            this.claname = claname;
        }

        public int getStuNum() {
            return stuNum;
        }

        public void setStuNum(int stuNum) {
            this.stuNum = stuNum;
        }

        public int getRecordTotalNum() {
            return recordTotalNum;
        }

        public void setRecordTotalNum(int recordTotalNum) {
            this.recordTotalNum = recordTotalNum;
        }

        public int getTeacherNum() {
            return teacherNum;
        }

        public void setTeacherNum(int teacherNum) {
            this.teacherNum = teacherNum;
        }

        public String getLastTime() {
            return lastTime;
        }

        public void setLastTime(String lastTime) {
            this.lastTime = lastTime;
        }
    }
}
