/*
 * Holds after-class entries, per-organization counts, numList items and a notice count, all as
 * public fields that are read and written directly with no accessors.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

public class StuAfterClassListBean extends ListResponseData {

    public List<DataBean> data;
    public List<EveryOrgNumBean> everyOrgNum;

    /**
     * Uses the NumListBean type nested in AfterClassListBean rather than declaring one here.
     */
    public List<AfterClassListBean.NumListBean> numList;
    public int noticeCnt;

    public static class DataBean {

        public String id;
        public String name;
        public String oname;
        public String orgid;
        public int questions;
        public String stname;
        public String title;
        public String type;
        public String createtime;
        public String content;
        public String picurl;

        public String homeworkpicurl;
        public String replyflg;
        public String readflg;
        public String sample;

        /**
         * This is an int field, so it reads 0 unless something sets it.
         */
        public int mTopNoticeNum;


    }

    public static class EveryOrgNumBean {

        public String orgid;
        public String oname;
        public int num;
    }

}
