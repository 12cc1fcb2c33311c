/*
 * A single-object response whose DataBean describes a class and its bound course. It embeds
 * NewCourseBean.DataBean as courseInfo and keeps an int stdByCourseNum count.
 */
package com.brarerio.android.vgbox.bean;

public class ClassBindCourseBean extends ResponseData{

    public DataBean data;

    public static class DataBean {

        public String cilname;
        public String claname;
        public String classendtime;
        public String claid;
        public String claforname;
        public String opentime;
        public String name;
        /**
         * A double, so fractional values such as 0.5 are kept.
         */
        public double expendcnt;
        /**
         * Null unless a course object was set; read its fields only after a null check.
         */
        public NewCourseBean.DataBean courseInfo;
        public String tecphone;
        public String tnames;
        public String clabackname;
        public String createtime;
        public String courseid;
        public int stdByCourseNum;
        public String tuids;


    }
}
