/*
 * Holds one item, its replies, pending replies and two student lists, all as public fields with no
 * methods. Any field can be reassigned by any caller or left null. Every nested type implements
 * Serializable, so single entries can pass through Java serialization. Whether the outer class can
 * do so depends on ResponseData.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;
import java.util.List;

public class HomeworkBean extends ResponseData {

    public DataBean homework;
    public List<ReplyBean> reply;
    public List<PendingReplyBean> pendingReply;
    /**
     * replystids and allstids share SendBean, which carries only stname and stid.
     */
    public List<SendBean> replystids;
    public List<SendBean> allstids;

    /**
     * The teaReply list gives one level of replies under each entry. TeaReplyBean holds no list of
     * its own, so nesting stops there.
     */
    public static class ReplyBean implements Serializable {
        public String content;
        public String contentpicsurl;
        public String createtime;
        public String claname;
        public String createuid;
        public String oweflg;
        public String picdescribe;
        public String rid;
        public String stname;
        public String stupicurl;
        public String teareply;
        public String tuid;
        public String contentpicurl;
        public String stid;
        /**
         * voicelength is a String in every type in this file, so callers must parse it before
         * doing arithmetic.
         */
        public String voicelength;
        public String voiceurl;
        public String contentvideo;

        public List<TeaReplyBean> teaReply;

        public static class TeaReplyBean implements Serializable {
            public String content;
            public String contentpicsurl;
            public String contentpicurl;
            public String createuid;
            public String rid;
            public String tuid;
            public String uname;
            public String teaname;
            public String toname;
            public String voiceurl;
            public String voicelength;
            public String delflg;
            public String createtime;
            public String teaorstu;
            public String contentvideo;
        }

    }


    /**
     * Only readcnt, replycnt and sendcnt are ints and read 0 when unset. Every other field is a
     * String and reads null.
     */
    public static class DataBean implements Serializable {

        public String content;
        public String contentpicsurl;
        public String createtime;
        public String delflg;
        public String docurl;
        public String id;
        public String orgid;
        public String rbiid;
        public int readcnt;
        public int replycnt;
        public String replyflg;
        public int sendcnt;
        public String teaphone;
        public String teapicurl;
        public String title;
        public String tuid;
        public String voiceurl;
        public String teaname;
        public String contentpicurl;
        public String voicelength;
        public String docname;
        public String picdescribe;
        public String linkurl;
        public String linkname;
        public String contentvideo;
    }

    public static class SendBean implements Serializable {
        public String stname;
        public String stid;

    }

    /**
     * This type repeats SendBean's two fields and adds orgid, claname and oname. It is a separate
     * type, not a subclass, so its entries cannot share a list with SendBean entries.
     */
    public static class PendingReplyBean implements Serializable {
        public String stname;
        public String stid;
        public String orgid;
        public String claname;
        public String oname;
    }
}
