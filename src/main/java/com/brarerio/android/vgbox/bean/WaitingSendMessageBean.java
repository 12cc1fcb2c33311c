/*
 * List response of pending messages, each DataBean a flat set of public string fields.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

/**
 * 待发送消息
 */
public class WaitingSendMessageBean extends ListResponseData {

    public List<DataBean> data;

    public static class DataBean {

        public String nid;
        public String type;
        public String fid;
        public String name;
        public String content;
        public String title;
        public String sendstatus;
        public String sendtime;
        public String starttime;
        public String smsid;
        public String endtime;
        public String claname;
    }

    /**
     * Separate response shape whose data is a single int count rather than a list.
     */
    public static class CountData extends ResponseData{
        public int data;
    }
}
