/*
 * Holds a list of top-level comment groups, each with a nested replyList of ChildBean entries,
 * plus a separate commentcnt.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

public class CommentResponse extends ListResponseData<CommentResponse.GroupBean>{

    /**
     * commentcnt is stored beside data; nothing here keeps it in step with the list.
     */
    public int commentcnt;
    public List<GroupBean> data;

    public static class GroupBean{
        public String nid;
        public String id;
        public String orgid;
        public String touid;
        public String fuid;
        public String createtime;
        public String sid;
        public String uname;
        public String ntype;
        public String content;
        public String picurl;
        public String delflg;
        /**
         * replycount is a String, not an int, and is independent of replyList's size.
         */
        public String replycount;
        public List<ChildBean> replyList;

        /**
         * Starts at 0 for every new group; nothing in this class changes it.
         */
        public int localAddCount = 0;
    }

    public static class ChildBean{
        public String id;
        public String fuid;
        public String touid;
        public String replyid;
        public String funame;
        public String fpicurl;
        public String tuname;
        public String tpicurl;
        public String content;
        public String createtime;
        public String sid;
        public String nid;
        public String delflg;
        public String orgid;
        public String rtype;
        public String scid;

        public String replyContent;

        public boolean isLocalAdd = false;
    }



}
