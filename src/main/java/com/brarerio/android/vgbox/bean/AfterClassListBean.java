/*
 * List response of after-class items, with per-type counts in numList and a separate notice count.
 * Each DataBean row can be written with Java serialization on its own, while NumListBean rows
 * cannot.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;
import java.util.List;

public class AfterClassListBean extends ListResponseData {

    public List<NumListBean> numList;
    public List<DataBean> data;
    public int noticeCnt;

    /**
     * Pairs a type string with its count; it does not implement Serializable.
     */
    public static class NumListBean {
        public String type;
        public int num;
    }

    /**
     * Serializable, with only strings, ints and a boolean as fields, so a row serializes without
     * needing anything else.
     */
    public static class DataBean implements Serializable{
        public String name;
        public String orgid;
        public String id;
        public String title;
        public String type;
        public String oname;
        public String picurl;
        public String createtime;
        public String content;
        public boolean isExampleFlg;
        public String sendflg;
        public int replycnt;
        public String readflg;
        public int readnum;
        public int tonum;
        public int hitcnt;
        public int evacnt;
        public int questions;
        public int mTopNoticeNum;
    }
}
