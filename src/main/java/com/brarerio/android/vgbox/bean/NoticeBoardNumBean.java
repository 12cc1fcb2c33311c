/*
 * Wraps one object of int counters inside ResponseData. data is null until assigned, and each
 * counter reads 0 until set.
 */
package com.brarerio.android.vgbox.bean;

public class NoticeBoardNumBean extends ResponseData {

    /**
     * data : {"classTableNum":1,"teanum":1,"tpnum":2,"finishClassTableNum":1}
     */

    public DataBean data;

    public static class DataBean {
        /**
         * classTableNum : 1
         * teanum : 1
         * tpnum : 2
         * finishClassTableNum : 1
         */

        public int classTableNum;
        public int teanum;
        public int tpnum;
        public int finishClassTableNum;
        //销课预警
        public int exhaustCnt; //课程耗尽预警
        public int overdueCnt; //课程逾期预警
        public int unremindedCnt;// 逾期未提醒

        //续费提醒
        public int willExpireCnt;//即将到期
        public int arrearsCnt;//已欠费
    }
}
