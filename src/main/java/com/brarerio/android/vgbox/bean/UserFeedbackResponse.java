/*
 * Feedback-list response whose entries sit in the public data field; each Data item is a flat set
 * of public fields.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

public class UserFeedbackResponse extends ListResponseData<UserFeedbackResponse.Data> {

    public List<Data> data;

    /**
     * Overriding getList lets generic ListResponseData code reach the entries in data; a null data
     * field is returned as is.
     */
    @Override
    public List<Data> getList() {
        return data;
    }

    public static class Data{

        public String adviseid;
        public String content;
        public String contphone;
        public String autodistrict;
        public String readflg;
        public String name;
        public String createtime;
        public int newReplyCnt;
        public String picurl;
        public String picsurl;
        public String picdescribe;
    }
}
