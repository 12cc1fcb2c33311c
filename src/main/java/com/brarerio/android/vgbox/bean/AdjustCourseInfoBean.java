package com.brarerio.android.vgbox.bean;

/**
 * description: 调整排课返回的信息
 */

public class AdjustCourseInfoBean extends ResponseData {

    /**
     * alterStarttime （原）上课时间
     * alterEndtime     (原)下课时间
     * alterClassroom   (原)课室id
     * alterExactdate   (原)上课日期
     * alterSname       (原)领域
     * alterCilname   （原）课程名称
     * starttime       (现）上课时间
     * endtime        （现）下课时间
     * cilname       （现）课程名称
     * sname         （现）领域
     * classroom     （现）课室id
     * className         (现)班级名称
     * alterClassName    (原)班级名称
     * lid               课程ID
     * teaname       （现）老师姓名
     * exactdate     （现）上课日期
     * alterTeaname  (原)老师姓名
     */

    public DataBean data;

    /**
     * Each alter* field holds the value from before the adjustment. It pairs with the field of the
     * same name without the prefix, so old and new values can be shown side by side. All fields
     * start null.
     */
    public static class DataBean {

        public String alterStarttime;
        public String alterEndtime;
        public String alterClassroom;
        public String alterExactdate;
        public String alterSname;
        public String alterCilname;
        public String starttime;
        public String endtime;
        public String cilname;
        public String sname;
        public String classroom;
        public String className;
        public String alterClassName;
        public String lid;
        public String teaname;
        public String exactdate;
        public String alterTeaname;
    }
}
