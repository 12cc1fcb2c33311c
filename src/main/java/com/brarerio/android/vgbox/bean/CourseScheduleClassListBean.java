/*
 * Response listing class records. Each DataBean inherits the edit and completeness flags of
 * CourseScheduleNormalConditionBean.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

public class CourseScheduleClassListBean extends ResponseData {

    public List<DataBean> data;

    public static class DataBean extends CourseScheduleNormalConditionBean {

        public String delflg;
        public String lid;
        /**
         * Kept as text, unlike stnum, which is an int.
         */
        public String expendcnt;
        public String orgid;
        public String size;
        public String claid;
        public String clastatus;
        public String oname;
        public String claname;
        public String lname;
        public int stnum;
    }
}
