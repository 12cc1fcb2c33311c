/*
 * Holds two public lists, read and unRead. Read entries carry interval, seconds and flag Strings,
 * and unRead entries carry only stname. Neither entry type implements Serializable.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

public class HomeworkReadReplyBean extends ResponseData {

    public List<ReadBean> read;
    public List<UnReadBean> unRead;

    public static class UnReadBean {
        public String stname;
    }

    public static class ReadBean {
        public String intervalHour;
        public String seconds;
        public String stname;
        public String intervalDay;
        public String replyflg;
    }
}
