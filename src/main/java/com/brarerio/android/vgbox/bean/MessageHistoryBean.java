/*
 * Holds a list of entries with a time and a text each, plus a separate CountData response whose
 * data is a single int that reads 0 when unset.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

public class MessageHistoryBean extends ListResponseData{

    public List<DataBean> data;

    public static class DataBean {
        public String time;
        public String smsContent;
    }


    public static class CountData extends ResponseData {

        /**
         * data : 0
         */

        public int data;
    }
}
