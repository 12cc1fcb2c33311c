/*
 * Models a paged course-arrangement response: a PagerBean of int counters and a list of
 * Serializable DataBean schedule entries. Besides its accessors, each entry carries two local
 * values, viewType starting at "00" and an isTodayCourse flag. It also has a method that decides
 * whether the entry falls on a given date by comparing exactdate through TimeUtil.isSameDay. Dates
 * and times are Strings throughout, so any parsing happens in TimeUtil or in callers.
 */
package com.brarerio.android.vgbox.bean;

import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.util.StringUtils;

import java.io.Serializable;
import java.util.List;

public class StuCourseArrangeListBean extends ResponseData {

    /**
     * Paging counters, null until setPager assigns them.
     */
    private PagerBean pager;
    /**
     * Schedule entries in the order they were stored; nothing here sorts or filters them.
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
     * One scheduled lesson. It is Serializable, and because neither viewType nor the flag is
     * transient, both go through Java serialization with the rest of the entry.
     */
    public static class DataBean implements Serializable {

        private String cilid;
        private String ciltext;
        private String claid;
        private String className;
        private String classroom;
        private String classtext;
        private String ctid;
        /**
         * Kept as text like every other time field; nothing here checks it against starttime.
         */
        private String endtime;
        /**
         * isTodayCourse passes this unchanged to TimeUtil.isSameDay.
         */
        private String exactdate;
        private String id;
        private String isPunch;
        private String logosurl;
        private String name;
        private String oname;
        private String orgid;
        private String sdcid;
        private String starttime;
        private String stdName;
        private String stid;
        private String studentText;
        private String leaveflg;

        /**
         * Starts as "00", so an entry built without a call to setViewType still returns a non-null
         * value from getViewType.
         */
        private String viewType = "00";
        /**
         * Written only by setTodayCourse; isTodayCourse(String) works out its answer from
         * exactdate instead of reading this field.
         */
        private boolean isTodayCourse;

        public String getCilid() {
            return cilid;
        }

        public void setCilid(String cilid) {
            this.cilid = cilid;
        }

        public String getCiltext() {
            return ciltext;
        }

        public void setCiltext(String ciltext) {
            this.ciltext = ciltext;
        }

        public String getClaid() {
            return claid;
        }

        public void setClaid(String claid) {
            this.claid = claid;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public String getClassroom() {
            return classroom;
        }

        public void setClassroom(String classroom) {
            this.classroom = classroom;
        }

        public String getClasstext() {
            return classtext;
        }

        public void setClasstext(String classtext) {
            this.classtext = classtext;
        }

        public String getCtid() {
            return ctid;
        }

        public void setCtid(String ctid) {
            this.ctid = ctid;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public String getExactdate() {
            return exactdate;
        }

        public void setExactdate(String exactdate) {
            this.exactdate = exactdate;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIsPunch() {
            return isPunch;
        }

        public void setIsPunch(String isPunch) {
            this.isPunch = isPunch;
        }

        public String getLogosurl() {
            return logosurl;
        }

        public void setLogosurl(String logosurl) {
            this.logosurl = logosurl;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOname() {
            return oname;
        }

        public void setOname(String oname) {
            this.oname = oname;
        }

        public String getOrgid() {
            return orgid;
        }

        public void setOrgid(String orgid) {
            this.orgid = orgid;
        }

        public String getSdcid() {
            return sdcid;
        }

        public void setSdcid(String sdcid) {
            this.sdcid = sdcid;
        }

        public String getStarttime() {
            return starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public String getStdName() {
            return stdName;
        }

        public void setStdName(String stdName) {
            this.stdName = stdName;
        }

        public String getStid() {
            return stid;
        }

        public void setStid(String stid) {
            this.stid = stid;
        }

        public String getStudentText() {
            return studentText;
        }

        /**
         * Returns true when StringUtils.isEmptyString reports exactdate as empty, so entries with
         * no date count as today. Otherwise it returns TimeUtil.isSameDay(currentDate, exactdate)
         * as is. For example, an entry dated on currentDate's day yields true, and one dated on
         * another day yields false. The result is recomputed on every call, so changing exactdate
         * changes it.
         */
        public boolean isTodayCourse(String currentDate) {
            if (!StringUtils.isEmptyString(getExactdate())) {
                // The ternary only passes the boolean from isSameDay through.
                return TimeUtil.isSameDay(currentDate,getExactdate()) ? true : false;
            }
            return true;
        }

        public void setStudentText(String studentText) {
            this.studentText = studentText;
        }

        public String getViewType() {
            return viewType;
        }

        public void setViewType(String viewType) {
            this.viewType = viewType;
        }

        /**
         * Changes only the stored flag and has no effect on isTodayCourse(String).
         */
        public void setTodayCourse(boolean todayCourse) {
            isTodayCourse = todayCourse;
        }

        public String getLeaveflg() {
            return leaveflg;
        }

        public void setLeaveflg(String leaveflg) {
            this.leaveflg = leaveflg;
        }
    }

    /**
     * Paging counters as ints, each 0 until its setter runs. It has the same shape as
     * StuAttendanceResponse.PagerBean but is a distinct type, so the two are not interchangeable.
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
}
