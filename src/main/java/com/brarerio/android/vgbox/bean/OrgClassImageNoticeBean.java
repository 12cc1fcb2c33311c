/*
 * Models a list response whose data field holds DataBean notice records with public fields and no
 * methods; text, picture, video and voice values are all kept as raw strings.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

public class OrgClassImageNoticeBean extends ListResponseData{

    public List<DataBean> data;

    public static class DataBean {

        public String comment;
        public String commentpicsurl;
        public String commentpicurl;
        public String commenttype;
        public String commentvideo;
        public String content;
        public String createtime;
        public String delflg;
        /**
         * flid and lid are ints, so a missing value reads as 0, unlike the string ids around them.
         */
        public int flid;
        public int lid;
        public String name;
        public String newid;
        public String orgid;
        public String phone;
        public String picdescribe;
        public String picurl;
        public String readflg;
        public String recid;
        public String toorgid;
        public String touid;
        public String uid;
        public String voicelength;
    }
}
