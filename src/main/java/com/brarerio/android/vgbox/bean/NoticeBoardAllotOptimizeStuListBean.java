/*
 * Carries two student lists in one response, unallotStuList and uncompleteStuList, both public and
 * null until assigned. Entries of the second list extend CommonListBean, so they also carry
 * whatever that class declares.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

public class NoticeBoardAllotOptimizeStuListBean extends ResponseData {


    /**
     * unallotStuList : [{"picurl":"","stname":"","systid":""}]
     * uncompleteStuList : [{"phone":"","classtime":"2018-11-05 04:41:53","stname":"","createtime":"2018-11-05 04:41:53","picurl":""}]
     */

    public List<UnallotStuListBean> unallotStuList;
    public List<UncompleteStuListBean> uncompleteStuList;

    public static class UnallotStuListBean {
        /**
         * picurl :
         * stname :
         * systid :
         */

        public String picurl;
        public String stname;
        public String systid;
        /**
         * stid and orgid are not in the sample block but are held the same way as the listed
         * fields.
         */
        public String stid;
        public String orgid;
    }

    /**
     * This entry type inherits from CommonListBean, unlike UnallotStuListBean, which has no
     * superclass here.
     */
    public static class UncompleteStuListBean extends CommonListBean{
        /**
         * phone :
         * classtime : 2018-11-05 04:41:53
         * stname :
         * createtime : 2018-11-05 04:41:53
         * picurl :
         */

        public String stid;
        public String orgid;
        public String picurl;
        public String stname;


    }
}
