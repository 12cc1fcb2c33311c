/*
 * Per-day punch statistics: a PagerBean page descriptor, a teacher count and one DataBean per row.
 * TeaPunchInStatisticMonthData reuses this PagerBean type.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

public class TeaPunchInStatisticDayData extends ResponseData {


    /**
     * data : [{"name":"nsuehdc周0222","picurl":"","workshift":"12:30-14:00","closingtime":"1000","time":"","label":"1"}]
     * pager : {"startRow":0,"totalPages":1,"pageSize":10,"currentPage":1,"totalRows":1}
     * teacherNum : 1
     */

    public PagerBean pager;
    public int teacherNum;
    public List<DataBean> data;


    /**
     * All its counters are primitive ints defaulting to 0. In the sample, startRow 0 goes with
     * currentPage 1, pageSize 10 and totalRows 1.
     */
    public static class PagerBean {
        /**
         * startRow : 0
         * totalPages : 1
         * pageSize : 10
         * currentPage : 1
         * totalRows : 1
         */

        public int startRow;
        public int totalPages;
        public int pageSize;
        public int currentPage;
        public int totalRows;

    }

    public static class DataBean {
        /**
         * name : nsuehdc周0222
         * picurl :
         * workshift : 12:30-14:00
         * closingtime : 1000
         * time :
         * label : 1
         */

        public String name;
        public String picurl;
        public String workshift;
        public String closingtime;
        /**
         * time can be an empty string, as in the sample.
         */
        public String time;
        public String label;

    }
}
