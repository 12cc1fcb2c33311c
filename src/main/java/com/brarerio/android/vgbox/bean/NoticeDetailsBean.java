/*
 * Holds one notice's details: noticeDetails carries text, creator and flag strings, the int counts
 * tonum and readnum, and a readerInfo list that pairs each reader's name with a readflg string.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Description：
 * 通知详情
 */
public class NoticeDetailsBean extends ResponseData {

    public DataBean noticeDetails;


    public static class DataBean {

        public String id;
        public String orgid;
        public String title;
        public String content;
        public String createtime;
        public String createuid;
        public String names;
        public String praiseflg;
        public String oname;
        public String favoriteflg;
        public String tname;
        public int tonum;
        public String fileSizes;
        public int readnum;

        /**
         * Set separately from readnum, so the list size need not match that count; null until
         * assigned.
         */
        public List<ReaderInfoBean> readerInfo;


        public static class ReaderInfoBean implements Serializable {

            public String readflg;
            public String name;
        }
    }
}
