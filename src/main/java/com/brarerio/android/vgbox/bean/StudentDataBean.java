/*
 * Has no members of its own and only groups three static nested types: a course-plan list, an
 * attendance-record list reusing PunchInRecStuResponse.DataBean, and a homework list with
 * Serializable entries. Each nested type extends ListResponseData and adds a public data list.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;
import java.util.List;

public class StudentDataBean {

    public static class StudentCoursePlanBean extends ListResponseData{
        /**
         * classroom : 教室1
         * exactdate : 2017-06-25
         * adjust :
         * endtime : 08:00
         * starttime : 07:30
         */

        public List<DataBean> data;
        /**
         * exactdate and starttime/endtime are separate Strings as in the sample, so a full moment
         * needs the date combined with a time.
         */
        public static class DataBean {
            public String exactdate;
            public String starttime;
            public String endtime;
            public String classroom;
            public String name; // 班级名字
            public String teaName; //教师名字
            public String adjust;
            public String lid;
            public String sdcid;
            public String ctid;
            public String oneforone;
        }
    }


    public static class StudentAttendanceRecordsBean extends ListResponseData{

        /**
         * The element type is borrowed from PunchInRecStuResponse rather than declared here.
         */
        public List<PunchInRecStuResponse.DataBean> data;
    }

    public static class StudentHomeworkBean extends ListResponseData{

        public List<DataBean> data;

        /**
         * Serializable entries whose fields are all Strings, including createtime, which the
         * sample shows as formatted date text.
         */
        public static class DataBean implements Serializable{
            /**
             * title : 作业h
             * sample : 作业sfcvy样图bb
             * name : 赛车课（体）
             * content : 作业h作业h作业h作业h地域和
             * createtime : 2017-06-21 06:05
             */

            public String title;
            public String sample;
            public String id;
            public String name;
            public String content;
            public String homeworkpicurl;
            public String createtime;

        }
    }
}
