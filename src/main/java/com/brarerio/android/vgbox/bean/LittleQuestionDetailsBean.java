/*
 * A detail response for one question bank: a single DataBean with bank fields, a list of question
 * rows reused from LittleQuestionListBean.DataBean, and a list of comments. Comments nest one
 * level: each ListcommentBean has its own recomment list of RecommentBean. RecommentBean repeats
 * the comment fields but has no list of its own. Every member is public and is filled or read
 * directly.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

public class LittleQuestionDetailsBean extends ResponseData{

    public DataBean data;

    public static class DataBean {
        public String qbid;
        public String title;
        public String logo;
        public String comefrom;
        public String orgid;
        public String linkurl;
        public String isdraft;
        public String updatetime;
        public String updateuid;
        public String createtime;
        public String createuid;
        public String delflg;
        public int evacnt;
        public int hitcnt;
        /**
         * An int unlike the other ids here, so it reads 0 when absent.
         */
        public int rbiid;
        public String wechat;
        public String phone;
        public String qq;
        public String lname;
        public String tname;
        public String introduction;
        public String rbilogosurl;
        public String rbiintroductionpicurl;
        public String rbiintroductionpicurldesc;
        public String oname;
        public String oaddress;
        public String qrcode;
        public String qrurl;
        /**
         * Shares its row type with LittleQuestionListBean, so a change to that class's fields
         * changes what this list holds.
         */
        public List<LittleQuestionListBean.DataBean> questions;
        /**
         * Null when absent, so check it before iterating.
         */
        public List<ListcommentBean> listcomment;

        public static class ListcommentBean {

            public int flid;
            public String touid;
            public String uid;
            public String toorgid;
            public String orgid;
            public String newid;
            public int lid;
            public String comment;
            public String createtime;
            public String commenttype;
            public String napicurl;
            public String voicelength;
            public String uname;
            public String toname;
            /**
             * Replies to this comment; null when absent, so check before iterating.
             */
            public List<RecommentBean> recomment;

            /**
             * Same fields as ListcommentBean but without a recomment list, so replies cannot nest
             * further in this model.
             */
            public static class RecommentBean {

            public int flid;
            public String touid;
            public String uid;
            public String toorgid;
            public String orgid;
            public String newid;
            public int lid;
            public String comment;
            public String createtime;
            public String commenttype;
            public String napicurl;
            public String voicelength;
            public String uname;
            public String toname;

            }

        }
    }
}
