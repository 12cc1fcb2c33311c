/*
 * Describes one course-schedule entry (classtable) plus a list of update-log records
 * (classTableUpdateLogList), on top of ResponseData. Both nested types are public-field holders
 * with no methods, so any code can read or write every field directly. ClasstableBean is
 * Serializable and is the base of OrgCoursePlanListBean.ClassTableListBean, so a field added here
 * also appears on every list entry.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;
import java.util.List;

public class OrgCoursePlanDetailBean extends ResponseData {

    public ClasstableBean classtable;
    /**
     * Most values are Strings, dates and times included, so ordering or comparing them needs
     * parsing by the caller. The Object-typed fields (type, classcontent, backup, systid,
     * arrivednum, cttype, adjusttime) accept any value, and code reading them must check the
     * runtime type before casting.
     */
    public static class ClasstableBean implements Serializable {
        public Object type;
        public String orgid;
        public String claid;
        public String rptype;
        public String rpweek;
        public String exactdate;
        public String starttime;
        public String classroom;
        public Object classcontent;
        public String createuid;
        public String uid;
        public String cilid;
        public String ciltext;
        public String ctid;
        public String classtext;
        public String studentText;
        public String uText;
        public String stid;
        public String sdcid;
        public String createtime;
        public String enddate;
        public String endtime;
        public String delflg;
        /**
         * frequency, bgcolour, shouldnum, confirmStdCnt and uncompletestunum are ints and read 0
         * when unset, whereas String counts such as attendCnt read null.
         */
        public int frequency;
        public String cycle;
        public int bgcolour;
        public String name;
        public String status;
        public String remarks;
        public Object backup;
        public String startdate;
        public String okback;
        public Object systid;
        public String punchflg;
        public String classroomid;
        public String assistantid;
        public String subjectid;
        public String teaName;
        public int shouldnum;
        public String weekday;
        public String isclock;
        public String assistantname;
        /**
         * A float, so fractional amounts are kept rather than rounded.
         */
        public float expendcnt;
        public Object arrivednum;
        public String courseid;
        public Object cttype;
        public Object adjusttime;
        public String recentlyTime;
        public String sname;
        public String uphone;
        public String confirmuid;
        public int confirmStdCnt;

        public String attendCnt;
        public int uncompletestunum;

    }

    public List<ClassTableUpdateLogListBean> classTableUpdateLogList;
    public static class ClassTableUpdateLogListBean {
        public String id;
        public String type;
        public String orgid;
        public String claid;
        public String stid;
        public String rptype;
        public String rpweek;
        public int frequency;
        public String cycle;
        public String content;
        public String ctid;
        public String sdcid;
        public String createtime;
        public String createname;
        public String createuid;
        public String delflg;
        public String uid;
        /**
         * utext and uText are two separate fields because Java names are case-sensitive; a value
         * written to one is not visible through the other.
         */
        public String utext;
        public String uText;
        public String cilid;
        public String ciltext;


        public String cname;
        public String classroom;
        public String classtext;
        public String enddate;
        public String exactdate;
        public String starttime;
        public String endtime;
        public String updatenum;
        /**
         * Same case rule as utext and uText: studenttext and studentText hold independent values.
         */
        public String studenttext;
        public String studentText;

    }
}
