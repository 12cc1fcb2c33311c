/*
 * Response listing course records with charge and duration fields. Each DataBean inherits the edit
 * and completeness flags of CourseScheduleNormalConditionBean.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

public class CourseScheduleCourseListBean extends ResponseData {

    public List<DataBean> data;

    public static class DataBean extends CourseScheduleNormalConditionBean {

        public String chargetype;
        public String delflg;
        /**
         * Hour, unittime and price are strings, so they need parsing before any arithmetic.
         */
        public String hour;
        public String type;
        public String cilid;
        public String unittime;
        public String oname;
        public String price;
        public String lid;
        public String lname;
        public String cilname;
    }
}
