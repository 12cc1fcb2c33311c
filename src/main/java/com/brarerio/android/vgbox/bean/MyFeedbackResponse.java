/*
 * Carries a list of Data entries and hands it back through getList, overriding the supertype's
 * list accessor with the concrete element type.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;


public class MyFeedbackResponse extends ListResponseData<MyFeedbackResponse.Data> {
    public List<MyFeedbackResponse.Data> data;

    @Override
    public List<MyFeedbackResponse.Data> getList() {
        return data;
    }
    public static class Data{
        public String adviseid;
        public String autodistrict;
        public String content;
        public String contphone;
        public String createtime;
        public String name;
        public int newReplyCnt;
        public String picdescribe;
        public String picurl;
        public String picsurl;
    }
}
