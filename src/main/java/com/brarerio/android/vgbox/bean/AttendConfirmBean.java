package com.brarerio.android.vgbox.bean;

import java.util.List;

/**
 * description: 教师考勤次数
 */

public class AttendConfirmBean extends ListResponseData{

    /**
     * data : [{"exactdate":"2017-11-01","claCnt":11,"confirmClaCnt":0,"unConfirmClaCnt":11,"stdCnt":6,"confirmStdCnt":0,"teaCnt":0,"confirmTeaCnt":0}]
     * status : 000
     * pager : {"totalRows":1,"totalPages":1,"startRow":0,"pageSize":30,"currentPage":1}
     * msg : 操作成功
     * opcode : 106
     * errmsg : 操作成功
     */



    public List<DataBean> data;


    /**
     * Counts for one day. In the sample, claCnt equals confirmClaCnt plus unConfirmClaCnt: 11 = 0
     * + 11. exactdate is a yyyy-MM-dd string.
     */
    public static class DataBean {
        /**
         * exactdate : 2017-11-01
         * claCnt : 11
         * confirmClaCnt : 0
         * unConfirmClaCnt : 11
         * stdCnt : 6
         * confirmStdCnt : 0
         * teaCnt : 0
         * confirmTeaCnt : 0
         */

        public String exactdate;
        public int claCnt;
        public int confirmClaCnt;
        public int unConfirmClaCnt;
        public int stdCnt;
        public int confirmStdCnt;
        public int teaCnt;
        public int confirmTeaCnt;

    }
}
