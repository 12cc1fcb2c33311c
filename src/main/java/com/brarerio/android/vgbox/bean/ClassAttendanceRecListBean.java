/*
 * An attendance list payload: ListResponseData plus a totalPunch count and a list of DataBean
 * rows. Each row is one class session record with int attendance tallies, double consumption
 * amounts and many String ids, names and status flags. All fields are public and have no defaults,
 * so Strings start null and numbers start 0.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

public class ClassAttendanceRecListBean extends ListResponseData {
    /**
     * A standalone int on the response, not summed from the rows; it reads 0 when unset.
     */
    public int totalPunch;
    public List<DataBean> data;

    public static class DataBean {
        /**
         * attendCnt, absenceCnt, unAttendCnt and stdCnt are independent ints, and nothing checks
         * that they add up. For example, stdCnt 8 with attendCnt 6 and absenceCnt 1 need not come
         * with unAttendCnt 1.
         */
        public int attendCnt;
        /**
         * Doubles, so fractional amounts such as 1.5 keep their fraction instead of being cut to
         * 1.
         */
        public double expendcnt;
        public double allclaexpendcnt;
        public String allclatid;
        public int absenceCnt;
        public String uptime;
        public String removeflg;
        public String ctid;
        //备注
        public String notename;
        public String claname;
        public String courseid;
        public int stdCnt;
        public String oneforone;//1对1字段
        public String allclatype;
        public String stubackup;//第一次学员传递
        public String backupCode;//第一次考勤时学员传递、考勤时修改传递  修改考勤时如果两个字段都传值，状态为00，只传一个则状态为01
        public String assistantid;
        public String claid;
        public String delflg;
        //学员状态（00：试听，01：在读，02：退费）
        public String stid;
        public String allclalesdate;
        //01：续费状态
        public String stdid;
        //03：学员状态，04：结课状态
        public String type;
        public String back;
        public String refundflg;//退费
        public String stopflg;//停课
        public String subjectid;
        //排课时间
        public String lesdate;
        public String attendType;//考勤状态
        public String sname;//名字
        public String cilid;
        public String singleid;
        public String tid;
        public String tname;
        public String sthid;
        public String teaName;
        public String stname;
        public String cilname;
        public String transferflg;//转班
        public String batchid;
        //未考勤人数
        public int unAttendCnt;
    }
}
