/*
 * Pairs one details object with a list of reply objects inside a ResponseData subtype. Every
 * nested field is public text.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

/**
 * 功能：反馈详情回参
 */

public class FeedbackDetailResponse extends ResponseData {

    /**
     * May be null or empty, so readers must guard both cases.
     */
    public List<ReplyData> replyList;
    public AdviseDetails adviseDetails;

    /**
     * Also serves as the payload type of FeedbackReplyResponse, so adding or renaming fields here
     * changes that response too.
     */
    public static class ReplyData {
        public String type;
        public String content;
        public String id;
        public String createtime;
        public String adviseid;
        public String picurl;
        public String readflg;
    }

    public static class AdviseDetails {
        public String contphone;
        public String content;
        public String createtime;
        public String name;
        public String callflg;
        public String picurl;
        public String autodistrict;
        public String picdescribe;
        /**
         * A separate text field from picurl; nothing here splits or joins the two.
         */
        public String picsurl;
        public String adviseid;
        public String createuid;
        public String readflg;
    }
}
