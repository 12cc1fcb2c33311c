/*
 * List response of consumption records. Each holds lesson, class and teacher identifiers as
 * Strings, a double expendcnt and five int attendance counters.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

public class TeaCourseConsumeRecResponse extends ListResponseData {

    public List<DataBean> data;

    public static class DataBean {

        public String lesdate;
        public String claname;
        public String name;
        public String cilname;
        public String attendType;
        public String type;
        public String createtime;
        public double expendcnt;
        public String oneforone;
        public String uid;
        public String claid;
        public String tid;
        public String ctid;
        public String singleid;
        public String sname;
        /**
         * stuCnt, attendCnt, attend, leavel and absence are separate primitive ints that default
         * to 0; nothing in this class derives one from another.
         */
        public int stuCnt;
        public int attendCnt;
        public int attend;
        public int leavel;
        public int absence;
        
    }
}
