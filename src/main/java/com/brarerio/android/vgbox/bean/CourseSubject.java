/*
 * Response listing course subjects as DataBean entries, on top of ListResponseData.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

//课程科目list
public class CourseSubject  extends ListResponseData {
    public List<DataBean> data;

    public static class DataBean {
        public String sname;//课程科目名称
        public String sid;
        public String createtime;
        public String orgid;
        public String createuid;

        /**
         * Sets only sname and sid; createtime, orgid and createuid stay null.
         */
        public DataBean(String sname,String sid){
            this.sname=sname;
            this.sid=sid;
        }
    }
}
