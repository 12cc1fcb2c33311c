/*
 * Response bean carrying a list of class-session entries, one DataBean each, with the server's
 * values kept exactly as given.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

public class SelectableCourseBean extends ListResponseData{

    public List<SelectableCourseBean.DataBean> data;
    public static class DataBean {
        public String claid;
        public String cilid;
        public String ciltext;
        public String classroom;
        public String classtext;
        public String starttime;
        public String endtime;
        public String ctid;
        /**
         * This is the only numeric field, so the dates and times stay strings for callers to
         * parse.
         */
        public int shouldnum;
        public String exactdate;
        public String sdcid;
        public String uText;
        public String studentText;

    }
}
