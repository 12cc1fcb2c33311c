/*
 * List response of class-and-course records, each a static nested set of seven public String
 * fields with no initialisers.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

public class SelectClassOrCourseModel extends ListResponseData {


    /**
     * stname :
     * claid : 4390729a4eb549519607c374c8de507a
     * cilname : 测试课程2
     * courseid : 1bec64f5cbc947f8b9594aad5608b412
     * stid : f3eefb97fc0940009b3ffaaf6534cdaa
     * oneforone : 0
     */

    public List<DataBean> data;

    /**
     * className does not appear in the sample record above.
     */
    public static class DataBean {
        public String stname;
        public String claid;
        public String cilname;
        public String className;
        public String courseid;
        public String stid;
        public String oneforone;
    }
}
