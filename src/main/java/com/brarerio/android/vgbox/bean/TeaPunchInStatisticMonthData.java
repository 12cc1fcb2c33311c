/*
 * Per-month punch statistics that reuse the pager type of TeaPunchInStatisticDayData, with a
 * teacher count and a list of DataBean rows.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

public class TeaPunchInStatisticMonthData extends ResponseData {


    /**
     * data : [{"time":"19","day":"2018年04月","week":4,"punchnum":1,"workshift":"12:30-14:00","closingtime":"1000"}]
     * pager : {"startRow":0,"totalPages":1,"pageSize":10,"currentPage":1,"totalRows":1}
     * teacherNum : 1
     */

    public TeaPunchInStatisticDayData.PagerBean pager;
    public int teacherNum;
    public List<DataBean> data;


    public static class DataBean {
        /**
         * time : 19
         * day : 2018年04月
         * week : 4
         * punchnum : 1
         * workshift : 12:30-14:00
         * closingtime : 1000
         */

        public String time;
        public String day;
        public int week;
        public int punchnum;
        public String workshift;
        public String closingtime;

    }
}
