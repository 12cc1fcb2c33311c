/*
 * Holds a list of message rows on top of ResponseData; each row is a DataBean of five string
 * fields read through getters, and the list itself has no getter, so read it through the public
 * field.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;
import java.util.List;

public class HolidayBirthdayMsgListBean extends ResponseData implements Serializable {

    /**
     * One page of the wishes messages waiting to be sent.
     */
    public List<DataBean> data;

    /**
     * Serializable because serializing the outer bean also writes every row reached through data;
     * a non-serializable row type would make that throw NotSerializableException.
     */
    public static class DataBean implements Serializable {
        public String type;
        public String sendtime;
        public String sendstnames;
        public String content;
        public String id;

        public String getType() {
            return type;
        }

        public String getSendtime() {
            return sendtime;
        }

        public String getSendstnames() {
            return sendstnames;
        }

        public String getContent() {
            return content;
        }

        public String getId() {
            return id;
        }
    }
}
