/*
 * Response listing course types; each DataBean is a set of public string fields, all null until
 * filled.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

//课程类型
public class CourseTypeBean extends ListResponseData {
    public List<DataBean> data;

    public static class DataBean {
        public String createtime;
        public String delflg;
        public String createuid;
        public String orgid;
        public String cid;
        public String coursename;
    }
}
