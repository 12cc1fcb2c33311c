/*
 * List response whose data rows are flat public-field punch-in records; nothing here computes or
 * checks them.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

public class PunchInRecByTeaResponse extends ListResponseData {


    public List<DataBean> data;

    /**
     * stuCnt, attend, absence and attendCnt are ints defaulting to 0, and expendcnt is a double.
     * None of them is tied to another here.
     */
    public static class DataBean {
        public String type;
        public String cilname;
        public String ctid;
        public String uid;
        public int leavel;
        public String name;
        public int stuCnt;
        public int attend;
        public String sname;
        public String createtime;
        public String claname;
        public String lesdate;
        public String tid;
        public double expendcnt;
        public String attendType;
        public String singleid;
        public String claid;
        public int absence;
        public int attendCnt;
        public String oneforone;
    }
}
