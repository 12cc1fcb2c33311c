/*
 * Pairs a single TeInfoBean with a list of DataBean rows, both as public fields with no accessors
 * or logic. The two nested types share many field names, such as uid, tecphone and punchtype.
 * DataBean adds fields such as pracnt, todayclass and nexttime.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;


public class NearByTeaBean extends ListResponseData {

    public TeInfoBean teInfo;
    public List<DataBean> data;


    public static class TeInfoBean {
        public String claname;
        public String haveclasstype;
        public String inviteflg;
        public String label;
        public String name;
        public String notesname;
        public String picurl;
        public String punchtime;
        public String punchtype;
        public String rid;
        public String ridchildren;
        public String teapunch;
        public String tecphone;
        public String uid;
    }

    public static class DataBean {
        public String accid;
        public String claflg;
        public String claname;
        public String courflg;
        public String haveclasstype;
        public String inviteflg;
        public String label;
        public String name;
        public String nexttime;
        public String notesname;
        public String picurl;
        /**
         * pracnt and todayclass are the only ints here and default to 0 when unset.
         */
        public int pracnt;
        public String punchtime;
        public String punchtype;
        public String tecphone;
        public int todayclass;
        public String uid;
    }
}
