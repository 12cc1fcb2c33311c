/*
 * List response whose data holds Serializable student entries with profile strings, several flag
 * strings, a double balance and two int counters.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;
import java.util.List;

public class StudentListBean extends ListResponseData{

    public List<DataBean> data;


    public static class DataBean implements Serializable{
        public String phone;
        public String sex;
        public String notename;
        public String endtime;
        public String relation;
        public String age;
        public String stname;
        public String ststatus;
        public String systid;
        public String courseids;
        public String clainfo;
        public String stpicurl;
        public String stid;
        public String refundflg;
        public String cilflg;
        public String claflg;
        public String closureflg;
        public double balance;
        public String stids;
        /**
         * growthnum and punchnum are primitive ints, so entries without them read 0 rather than
         * null.
         */
        public int growthnum; // 课卡成长册数量
        public int punchnum; // 课卡考勤次数
    }
}
