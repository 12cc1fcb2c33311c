/*
 * Response listing teacher records. Each DataBean inherits the edit and completeness flags of
 * CourseScheduleNormalConditionBean and adds its own editFlg.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

public class CourseScheduleTeacherListBean extends ResponseData {

    /**
     * NAME : 老师姓名001
     * label : 雅思
     * delflg : 00
     * oname :
     * orgid : learningOrg004
     */

    public List<DataBean> data;

    public static class DataBean extends CourseScheduleNormalConditionBean {

        public String NAME;
        public String label;
        public String picurl;
        public String delflg;
        /**
         * Separate from the inherited edit flag; false until set.
         */
        public boolean editFlg;
        public String uid;
        public String oname;
        public String tecphone;
        public String orgid;
    }
}
