/*
 * A page of leave-adjustment rows in a public list, built on ListResponseData. Each DataBean
 * exposes its fields directly, with no accessors, defaults or checks.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

public class LeaveAdjustListBean extends ListResponseData{


    public List<DataBean> data;

    public static class DataBean {
        public String id;
        public String alterciltext;
        public String stid;
        public String flg;//03通过
        public String type;
        /**
         * The only int field in the row: it reads 0 when absent, while every other field stays
         * null.
         */
        public int frequency;
        public String content;
        public String updatenum;
        public String cycle;
        public String time;
        public String stdName;
        /**
         * uText and utext are separate fields that differ only in letter case; filling or reading
         * one leaves the other untouched.
         */
        public String uText;
        public String cname;
        public String starttime;
        public String endtime;
        public String alterstarttime;
        public String alterendtime;
        public String classroom;
        public String enddate;
        public String exactdate;
        public String alterexactdate;
        public String ciltext;
        public String alterclasstext;
        public String studentText;
        public String classtext;
        public String rptype;
        public String rpweek;
        public String utext;
        /**
         * The first-prefixed fields are kept apart from ciltext, classtext and studentText, and
         * nothing copies values between them.
         */
        public String firstCiltext;
        public String firstClasstext;
        public String alterstudentText;
        public String firstStudenttext;
    }
}
