/*
 * Holds one Comment and one Praise record, each made of createtime, type and uname strings, plus
 * commentcnt and praisecnt ints that read 0 until set.
 */
package com.brarerio.android.vgbox.bean;

/**
 * 描述: 轨迹消息
 */
public class NotificationMessageResponse extends ResponseData {

    public Comment commentData;
    public Praise praiseData;
    public int commentcnt;
    public int praisecnt;

    public static class Comment {

        public String createtime;
        public String type;
        public String uname;
    }

    public static class Praise {

        public String createtime;
        public String type;
        public String uname;
    }
}
