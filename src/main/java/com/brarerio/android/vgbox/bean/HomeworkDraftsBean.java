/*
 * Holds a public list of draft entries on top of ListResponseData, each entry a Serializable set
 * of public String fields. Every field is a String, so ids, times and lengths need parsing by the
 * caller.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;
import java.util.List;

public class HomeworkDraftsBean extends ListResponseData {

    /**
     * Null until assigned, so callers must check it before iterating.
     */
    public List<DataBean> data;

    public static class DataBean implements Serializable {
        public String content;
        public String contentpicsurl;
        public String createtime;
        public String delflg;
        public String id;
        public String orgid;
        public String title;
        public String type;
        public String voiceurl;
        public String createuid;
        public String picdescribe;
        public String contentpicurl;
        public String stids;
        public String voicelength;
        public String linkname;
        public String comefrom;
        public String personnel;
        public String linkurl;
        public String contentvideo;
        public String mergeorgid;
    }
}
