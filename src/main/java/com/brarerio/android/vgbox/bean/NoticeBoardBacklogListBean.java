/*
 * Wraps one summary object of int backlog counts inside ResponseData. data is null until assigned.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;

public class NoticeBoardBacklogListBean extends ResponseData {

    /**
     * data : {"classCnt":5,"totalNum":12,"stuNoClassCnt":5,"teaInfoCnt":2,"payCnt":0,"stuTodayNoClaCnt":0,"stuInfoCnt":0}
     */

    public DataBean data;


    /**
     * totalNum is stored, not computed. In the sample, the other six counts add up to 12 (5 + 5 +
     * 2 + 0 + 0 + 0), matching totalNum, but nothing here enforces that.
     */
    public static class DataBean implements Serializable{
        /**
         * classCnt : 5
         * totalNum : 12
         * stuNoClassCnt : 5
         * teaInfoCnt : 2
         * payCnt : 0
         * stuTodayNoClaCnt : 0
         * stuInfoCnt : 0
         */

        public int classCnt;
        public int totalNum;
        public int stuNoClassCnt;
        public int teaInfoCnt;
        public int payCnt;
        public int stuTodayNoClaCnt;
        public int stuInfoCnt;

    }
}
