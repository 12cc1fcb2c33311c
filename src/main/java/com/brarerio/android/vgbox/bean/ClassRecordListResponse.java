/*
 * Holds a list of record entries and a total count, and plugs into ListResponseData by overriding
 * getList to hand back data.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

public class ClassRecordListResponse extends ListResponseData<ClassRecordListResponse.ClassRecordBean> {

    /**
     * total is stored separately from data; nothing here keeps it equal to the list's size.
     */
    public int total;

    /**
     * Package-private, so code outside this package reaches the entries through getList.
     */
    List<ClassRecordBean> data;


    public static class ClassRecordBean {
        public String oname;
        public String updatetime;
        public String remarkid;
        public String delflg;
        public String picurl;
        public String picsurl;
        public int stucnt;
        public String contentvideo;
        public String stname;
        public String content;
        public String pubdate;
        public String name;
        public String userpicurl;
        public String title;
        public String singletype;
        public String rid;
        public String type;
        public String orgid;
        public String createuid;
        public String createtime;
        public String claid;
        public String claname;
        public String totype;
        public String stids;
        public String batchid;
        public int pracnt;
        public int evacnt;
        public int favcnt;
        /**
         * Both flags start as "00", so they keep that value whenever nothing assigns them.
         */
        public String favoriteflg = "00";
        public String praiseflg = "00";
    }

    @Override
    public List<ClassRecordBean> getList() {
        return data;
    }
}
