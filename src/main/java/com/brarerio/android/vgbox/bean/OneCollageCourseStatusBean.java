/*
 * Holds one page of group rows under the ListResponseData pager. An EveryStatusSizeBean of five
 * count strings sits beside the rows rather than inside them. getList is not overridden and
 * returns null, so rows come through getData. Row fields are read-only through getters except
 * countTime and time, which have setters, so those two are the values code can change on a row
 * after it arrives.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;
import java.util.List;

public class OneCollageCourseStatusBean extends ListResponseData implements Serializable {
    /**
     * Null when unset; its counts are Strings and need parsing before any arithmetic.
     */
    public EveryStatusSizeBean everyStatusSize;
    public List<DataBean> data;

    public EveryStatusSizeBean getEveryStatusSize() {
        return everyStatusSize;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        public String groupstatus;
        public String grouptime;
        public String updatetime;
        /**
         * unread, studentnum and unhandle are primitive ints and read 0 when unset.
         */
        public int unread;
        public String headimg;
        public int studentnum;
        public int unhandle;
        public String gid;
        /**
         * groupprescription is a String here but an int in PaySuccessCollageCourseDetailBean, so
         * moving the value between the two needs Integer.parseInt or String.valueOf.
         */
        public String groupprescription;
        public String name;
        public String sex;
        public String age;
        /**
         * Boxed Double, null when unset; unboxing a null money throws NullPointerException.
         */
        public Double money;
        public String phone;
        public String school;
        public String grade;
        public String backup;
        public String transactiondate;
        public String activityfrom;
        public String cancelflg;
        public String status;
        public String paytype;

        public String getGroupstatus() {
            return groupstatus;
        }

        public String getGrouptime() {
            return grouptime;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public int getUnread() {
            return unread;
        }

        public String getHeadimg() {
            return headimg;
        }

        public int getStudentnum() {
            return studentnum;
        }

        public int getUnhandle() {
            return unhandle;
        }

        public String getGid() {
            return gid;
        }

        public String getGroupprescription() {
            return groupprescription;
        }

        public String getName() {
            return name;
        }

        public String getSex() {
            return sex;
        }

        public String getAge() {
            return age;
        }

        public Double getMoney() {
            return money;
        }

        public String getPhone() {
            return phone;
        }

        public String getSchool() {
            return school;
        }

        public String getGrade() {
            return grade;
        }

        public String getBackup() {
            return backup;
        }

        public String getTransactiondate() {
            return transactiondate;
        }

        public String getActivityfrom() {
            return activityfrom;
        }

        public String getCancelflg() {
            return cancelflg;
        }

        public String getStatus() {
            return status;
        }

        public String getPaytype() {
            return paytype;
        }

        public static class HeadimgBean implements Serializable {
        }

        /**
         * arids is private with only a getter, so it changes only through deserialization or
         * reflection.
         */
        private String arids;
        /**
         * Primitive long defaulting to 0; setCountTime and setTime below overwrite the stored
         * values directly with no checks, so any long, and any String including null for time, is
         * accepted.
         */
        private long countTime;
        private String time;

        public String getArids() {
            return arids;
        }

        public long getCountTime() {
            return countTime;
        }

        public void setCountTime(long countTime) {
            this.countTime = countTime;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }

    /**
     * All five counts are Strings with getters and setters. Reading one as a number needs
     * Integer.parseInt, which throws NumberFormatException on null, so a count that was never set
     * must be checked first.
     */
    public static class EveryStatusSizeBean implements Serializable {
        public String allgroup;
        public String grouped;
        public String grouping;
        public String ungroup;
        public String singlegroup;

        public String getAllgroup() {
            return allgroup;
        }

        public void setAllgroup(String allgroup) {
            this.allgroup = allgroup;
        }

        public String getGrouped() {
            return grouped;
        }

        public void setGrouped(String grouped) {
            this.grouped = grouped;
        }

        public String getGrouping() {
            return grouping;
        }

        public void setGrouping(String grouping) {
            this.grouping = grouping;
        }

        public String getUngroup() {
            return ungroup;
        }

        public void setUngroup(String ungroup) {
            this.ungroup = ungroup;
        }

        public String getSinglegroup() {
            return singlegroup;
        }

        public void setSinglegroup(String singlegroup) {
            this.singlegroup = singlegroup;
        }
    }
}
