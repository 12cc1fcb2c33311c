/*
 * Extends ListResponseData with FaceRecordStuBean as its type argument and declares its own data
 * list of those records. Each record is a set of public String fields.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

/**
 * 功能：学员端点名记录
 */

public class FaceRecordStuResponse extends ListResponseData<FaceRecordStuResponse.FaceRecordStuBean> {

    /**
     * Null when absent. Because it is declared here, it is distinct from any field in the
     * superclass.
     */
    public List<FaceRecordStuBean> data;

    public static class FaceRecordStuBean {

        public String frid;
        public String systid;
        public String createtime;
        public String uid;
        public String punchdate;
        public String stname;
        public String endtime;
        public String picurl;
        public String orgid;
        public String starttime;
        public String oname;
    }
}
