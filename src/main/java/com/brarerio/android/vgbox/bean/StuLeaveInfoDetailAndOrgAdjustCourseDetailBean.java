/*
 * Data holder for a leave or course-adjustment detail, with one nested DataBean. The DataBean's
 * public fields cover the lesson's own date, times, class and teacher, plus a parallel
 * alter-prefixed set for the lesson it is adjusted against. Several flag strings that its comments
 * tie to buttons and list refreshes complete it, and nothing here holds logic.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;
import java.util.List;

public class StuLeaveInfoDetailAndOrgAdjustCourseDetailBean extends ResponseData {

    public DataBean data;



    /**
     * Serializable, so Java serialization of a DataBean also writes classTableUpdateLogList and
     * each element in it. Those elements must be Serializable too, or writing fails with
     * NotSerializableException.
     */
    public static class DataBean implements Serializable{

        public String updatetime;
        public String exactdate;
        public String age;
        public String endtime;
        public String sex;
        public String phone;
        public String createtime;
        public String ciltext;
        public String lid;
        public String starttime;
        public String stname; //班级名称
        public String stid; //班级id
        public String uText;
        public String tname; //课程名称
        public String picurl;
        public String ctid;
        /**
         * Primitive int, so an unset shouldnum reads as 0 rather than null.
         */
        public int shouldnum;

        public String status; //状态
        public String classroom; //教室
        public int confirmStdCnt; //确认人数

        /**
         * A double, so fractional lesson counts fit, for example 0.5.
         */
        public double expendcnt; //占课时

        public String alteruText; //被调课 老师名
        public String alterClasstext; //被调课 班级
        public String alterStudentText; //被调课学生
        public String alterStarttime; //被调课 开始时间
        public String alterEndtime; //被调课 结束时间
        public String alterClassroom; //教室
        public String alterExactdate; //被调课 调课时间
        public String alterCiltext; //被调课

        public String className;
        public String studentText;
        public String logosurl; //机构头像
        public String classtext;
        public String typesign;
        public String content;
        public String claid;  //班级id
        public String courseInfo; //课程信息
        /**
         * Kept as a String, so the codes 1 to 4 must be compared as text, as in
         * "3".equals(revokeflg), which also returns false rather than throwing when revokeflg is
         * null.
         */
        public String revokeflg; //调课按钮：1-正常，2-不可撤销，3-催课（可用班级），4-不显示
        public String adjuststatus;
        public String oname;
        public String systid;
        public String oneforone; //班级类型 0-非一对一课，1-一对一课（机构端）
        public String okback;  //是否返回刷新列表，1 是，0 否
        public String leavestatus; //机构请假信息列表跳转详情标识，1 显示撤销刷新列表按钮，0 不显示按钮(别人请假或者已经同意 不显示 -- 跳转进来不传就行)
        /**
         * The element type is reused from OrgCoursePlanDetailBean instead of being declared here.
         */
        public List<OrgCoursePlanDetailBean.ClassTableUpdateLogListBean> classTableUpdateLogList;
    }
}
