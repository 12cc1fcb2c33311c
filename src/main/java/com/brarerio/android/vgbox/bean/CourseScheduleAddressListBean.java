/*
 * Response listing classroom address records. Each ListBean inherits the edit, completeness and
 * editContent fields of CourseScheduleNormalConditionBean.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

public class CourseScheduleAddressListBean extends ResponseData {

    public List<ListBean> list;

    public static class ListBean extends CourseScheduleNormalConditionBean {
        /**
         * orgid : learningOrg004
         * createtime : 2018-10-18 10:42:18
         * classroom :
         * capacity : 0
         * oname : 登录机构001
         * remark :
         * delflg : 00
         */

        public String crid;
        public String orgid;
        public String createtime;
        public String classroom;
        /**
         * int, so a missing capacity reads as 0.
         */
        public int capacity;
        public String oname;
        public String remark;
        public String delflg;
    }
}
