/*
 * Carries a list response whose entries are flat DataBean rows with public fields; the class only
 * declares data and adds no behaviour.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

public class ClassOrSingleResponse extends ListResponseData{

    /**
     * account : yx00125
     * claid : cla2200519397
     * cilname : 班级
     * className : 测试2
     * countfam : 2
     * countstu : 5
     * createtime : 2017-04-01
     * createuid : ori2200397663
     * ctid : ctid155
     * endtime : 2018-06-04 00:00:00
     * mTid : edu2200394798
     * picurl : head/default_head.png
     * tname : 室内老师2
     */

    public List<DataBean> data;

    /**
     * Several keys from the sample above, such as account, countfam, tname and picurl, have no
     * field here, while balance, type and payStatus have no sample key.
     */
    public static class DataBean {
        public String claid;
        public String cilname;
        public String className;
        public String createtime;
        public String ctid;
        public String endtime;
        public int teaCnt;
        public String opentime;
        public int stdCnt;
        public String stid;
        public String stname;
        public String ststatus;
        public String systid;
        public String tid;
        /**
         * balance is a double and expendcnt a float, so fractional values are binary
         * approximations; the int counts read 0 when unset.
         */
        public double balance;
        public float expendcnt;

        public String type;
        public String sort;

        public String courseid;//": "craid154",
        public String orgid;//": "9a8da012566844969ff42bdde5c82aa9",
        public String stopflg;//": "01",
        public String transferflg;// ": "00",
        public String closureflg;// ": "00",
        public String refundflg;// ": "00",
        public int classtableCnt;//": 1,
        public String updatetime;//": "2017-05-02 13:41:32",
        public String lastTime;//":"",

        public String teaName;//": "卖",

        public int remarkCnt;//": 0,

        public int recordTotalNum;// 点评单 次数
        public String payStatus;// 缴费状态
    }
}
