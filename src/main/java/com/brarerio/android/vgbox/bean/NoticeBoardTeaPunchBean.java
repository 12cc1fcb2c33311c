/*
 * Holds teacher punch rows on ListResponseData. Each DataBean row carries a teacher's name, label,
 * picture and id, plus a nested classtableInfo list of per-class entries. confirmStdCnt and
 * shouldnum are ints, while status stays a String, so it must be compared as text, such as "1" or
 * "0".
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

public class NoticeBoardTeaPunchBean extends ListResponseData {

    /**
     * data : [{"classtime":"2019-01-11 02:04:47","name":"","label":"","picurl":"","classtableInfo":[{"classtime":"2019-01-11 02:04:04","status":"0","classtext":"","confirmStdCnt":1,"shouldnum":1,"studentText":""}],"tuid":""}]
     * pageid : 1
     * size : 1
     */

    public List<DataBean> data;


    public static class DataBean {
        /**
         * classtime : 2019-01-11 02:04:47
         * name :
         * label :
         * picurl :
         * classtableInfo : [{"classtime":"2019-01-11 02:04:04","status":"0","classtext":"","confirmStdCnt":1,"shouldnum":1,"studentText":""}]
         * tuid :
         */

        public String classtime;
        public String name;
        public String label;
        public String picurl;
        public String tuid;
        /**
         * A nested list per row, null until assigned. Each class entry has its own classtime,
         * separate from the row's classtime.
         */
        public List<ClasstableInfoBean> classtableInfo;

        public static class ClasstableInfoBean {
            /**
             * classtime : 2019-01-11 02:04:04
             * status : 0  老师打卡状态 1 已经打卡 0 没有打卡
             * classtext :
             * confirmStdCnt : 1 学生确认数
             * shouldnum : 1  学生标记数
             * studentText :
             */

            public String classtime;
            public String status;
            public String classtext;
            public int confirmStdCnt;
            public int shouldnum;
            public String studentText;

        }
    }
}
