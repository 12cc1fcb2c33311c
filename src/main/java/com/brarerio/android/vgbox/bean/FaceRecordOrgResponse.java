/*
 * Extends ListResponseData with FaceRecordOrgBean as its type argument. It adds its own data list
 * of that type plus summary values. Records are plain public-field objects with no methods.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

/**
 * 功能：机构端人脸记录
 */

public class FaceRecordOrgResponse extends ListResponseData<FaceRecordOrgResponse.FaceRecordOrgBean> {

    /**
     * Counts are ints that default to 0 when absent, while date is kept as text.
     */
    public int totalSize;
    public int noPunchCount;
    public String date;
    /**
     * Because it is declared in this subclass, it is a separate field from any field the generic
     * superclass holds. Unlike the counts, it is null when absent.
     */
    public List<FaceRecordOrgBean> data;

    public static class FaceRecordOrgBean {
        public String ctid;
        public String courseid;
        public String tuid;
        public String stid;
        public String starttime;
        public String frid;
        public String tname;
        public String status;
        public String type;
        public String stname;
        public String claname;
        public String systid;
        public String createtime;
        public String uid;
        public String punchdate;
        public String oname;
        public String endtime;
        public String picurl;
        public String name;
        public String utype;//角色类型
        public String teaId;//老师ID
        public String teaPhone;//老师电话
        /**
         * The only non-text field in a record; a float that defaults to 0.0.
         */
        public float expendcnt;
        public String exactdate;//精确时间

    }
}
