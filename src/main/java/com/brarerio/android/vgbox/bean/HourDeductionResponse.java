/*
 * Gathers one face record, one pay count and three lists into public fields with no methods, and
 * any of them may be null. Amounts such as expendcnt and surplus are floats, so summing them
 * carries float rounding. For example, adding 0.1f ten times gives 1.0000001f, not exactly 1.0f.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

public class HourDeductionResponse extends ResponseData {

    public UserFaceInfo userFaceInfo;
    public PayCountInfo payCountInfo;
    public List<ClassTable> classTableList;
    public List<DeductHour> deductHourList;
    public List<Stdpay> stdpayList;

    public static class UserFaceInfo{
        /**
         * faceCnt is the only int in this type. All other fields, including starttime and endtime,
         * are Strings.
         */
        public int faceCnt;
        public String frid;
        public String picurl;
        public String starttime;
        public String endtime;
        public String systid;
        public String stname;
        public String stid;
        public String utype;
    }

    public static class PayCountInfo{
        public String stid;
        public int payCount;
    }

    public static class ClassTable {
        public String stid;
        public String stname;
        public String ctid;
        public String claname;
        public String status;
        public String classroom;
        public String tname;
        public String teaId;
        public String endtime;
        public String courseid;
        public String starttime;
        public String exactdate;
        public String teaPhone;

        /**
         * Each ClassTable entry holds at most one StdhousData, and the reference may be null.
         */
        public StdhousData stdhousData;

        public static class StdhousData {
            public float expendcnt;
            public String type;
            public String createtime;
        }
    }


    public static class DeductHour {
        public float expendcnt;
        public String type;
        public String back;
        public String claname;
        public String name;
        public String createtime;
        public String stid;
        public String orgid;
        public String tid;
    }

    public static class Stdpay {
        public String claname;
        public float surplus;
        public String type;
        public String typesign;
    }
}
