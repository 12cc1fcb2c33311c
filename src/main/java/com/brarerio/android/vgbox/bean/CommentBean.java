/*
 * Models a paged comment response: a PagerBean of counters and a list of DataBean comments, all as
 * public fields with no behaviour.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

public class CommentBean extends ResponseData {


    /**
     * pager : {"currentPage":1,"pageSize":15,"startRow":0,"totalPages":0,"totalRows":0}
     * data : [{"comment":"采集封面了","commenttype":"01","createtime":"2017-03-17","lid":107,"napicurl":"doctor/20wl8bbznjc9ke90tl.jpg","newid":"20170317107","orgid":"a4c6f94751b64168b5d0b33b8d4bc142","tocomment":"我方请问范文","touid":"27e9138017b94202b6ce546b080cf701","uid":"9a8da012566844969ff42bdde5c82aa9"}]
     */

    public PagerBean pager;
    public List<DataBean> data;

    /**
     * Its own PagerBean type, separate from the ones in other beans, so instances are not
     * interchangeable with them even though the fields match.
     */
    public static class PagerBean {
        /**
         * currentPage : 1
         * pageSize : 15
         * startRow : 0
         * totalPages : 0
         * totalRows : 0
         */

        public int currentPage;
        public int pageSize;
        public int startRow;
        public int totalPages;
        public int totalRows;

    }

    /**
     * flid, toname and uname have no key in the sample, so they stay 0 or null when unset.
     */
    public static class DataBean {
        /**
         * comment : 采集封面了
         * commenttype : 01
         * createtime : 2017-03-17
         * lid : 107
         * napicurl : doctor/20wl8bbznjc9ke90tl.jpg
         * newid : 20170317107
         * orgid : a4c6f94751b64168b5d0b33b8d4bc142
         * tocomment : 我方请问范文
         * touid : 27e9138017b94202b6ce546b080cf701
         * uid : 9a8da012566844969ff42bdde5c82aa9
         */

        public String comment;
        public String commenttype;
        public String createtime;
        public int flid;
        /**
         * lid and flid are int while newid and the other ids are Strings, so only the first two
         * compare numerically.
         */
        public int lid;
        public String napicurl;
        public String newid;
        public String orgid;
        public String tocomment;
        public String touid;
        public String toname;
        public String uid;
        public String uname;
    }
}
