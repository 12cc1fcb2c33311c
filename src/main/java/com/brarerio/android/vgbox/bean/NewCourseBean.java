/*
 * Holds a list of Serializable DataBean rows with no accessors or logic. Each row has public
 * String ids and names, int counts, a courseInfo list of CourseModeBean, and a teaList of
 * Serializable TeaListBean entries.
 */
package com.brarerio.android.vgbox.bean;

import com.brarerio.android.vgbox.widget.add_or_delete_edittext.CourseModeBean;

import java.io.Serializable;
import java.util.List;


public class NewCourseBean extends ListResponseData {
    public List<DataBean> data;

    public static class DataBean implements Serializable{
        public String oname;
        public String orgid;
        public String sname;
        public String paymentid;
        public String systid;
        public String coursesortid;
        public String subjectid;
        public String coursename;
        public String courseid;
        public String classroomid;
        public String classroom;
        public String tid;
        public String tphone;
        public String oldornew;
        public String remarks;
        public String tname;
        public String status;
        public String tpicurl;
        public String cilname;
        public String bindingnum;
        /**
         * classCnt, teaCnt and classroomCnt are ints that default to 0; isExampleFlg defaults to
         * false.
         */
        public int classCnt;
        public int teaCnt;
        public String buyflg;
        public List<CourseModeBean> courseInfo;
        public int classroomCnt;

        /**
         * Serializable like its enclosing DataBean, so teaList entries don't block Java
         * serialization of a DataBean.
         */
        public static class TeaListBean implements Serializable{
            public String tid;
            public String teaName;
            public String picurl;
        }

        public List<TeaListBean> teaList;
        public boolean isExampleFlg;
        public String type;
    }
}
