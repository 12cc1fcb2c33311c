/*
 * Holds one page of organization comments as a list of ListBean entries, on top of the paging data
 * inherited from BaseListBean. Each ListBean carries the comment text, author, like and status
 * strings, one reply in flat fields (replycontent, replytime, replycoid) and a nested replyList of
 * OrgCommentReplyBean objects. All members are plain getters and setters that store and return
 * references as given, with no validation or copying. A list read through getList or getReplyList
 * is therefore the same object the bean holds, and changes to it show up in the bean.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

public class OrgCommentBean extends BaseListBean{

    /**
     * Stays null until setList is called, so callers must check for null before iterating.
     */
    private List<ListBean> list;


    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Stores a single comment; int fields such as rbiid, coid, replycoid and likecount read 0
     * until set, and every String and list field reads null.
     */
    public static class ListBean {
        private String content;
        private String createtime;
        private String uid;
        private String picurl;
        private String uname;
        private int rbiid;
        private String picsurl;

        public int getRbiid() {
            return rbiid;
        }

        public void setRbiid(int rbiid) {
            this.rbiid = rbiid;
        }

        public String getPicsurl() {
            return picsurl;
        }

        public void setPicsurl(String picsurl) {
            this.picsurl = picsurl;
        }

        public String getOrgstatus() {
            return orgstatus;
        }

        public void setOrgstatus(String orgstatus) {
            this.orgstatus = orgstatus;
        }

        /**
         * Declared below the getter and setter that use it; field order has no effect on access in
         * Java, so orgstatus behaves like the other fields.
         */
        private String orgstatus;
        private String replycontent;
        private String replytime;
        private int replycoid;
        private int coid;
        private String likestatus;
        private String comstatus;
        /**
         * Kept as a plain int with no link to likestatus; changing one never updates the other.
         */
        private int likecount;
        /**
         * Separate from the flat reply fields above; setting replyList leaves replycontent,
         * replytime and replycoid untouched, and the reverse also holds.
         */
        private List<OrgCommentReplyBean> replyList;


        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public String getUname() {
            return uname;
        }

        public void setUname(String uname) {
            this.uname = uname;
        }

        public String getReplycontent() {
            return replycontent;
        }

        public void setReplycontent(String replycontent) {
            this.replycontent = replycontent;
        }

        public String getReplytime() {
            return replytime;
        }

        public void setReplytime(String replytime) {
            this.replytime = replytime;
        }

        public int getReplycoid() {
            return replycoid;
        }

        public void setReplycoid(int replycoid) {
            this.replycoid = replycoid;
        }

        public int getCoid() {
            return coid;
        }

        public void setCoid(int coid) {
            this.coid = coid;
        }

        public String getLikestatus() {
            return likestatus;
        }

        public void setLikestatus(String likestatus) {
            this.likestatus = likestatus;
        }

        public String getComstatus() {
            return comstatus;
        }

        public void setComstatus(String comstatus) {
            this.comstatus = comstatus;
        }

        public int getLikecount() {
            return likecount;
        }

        public void setLikecount(int likecount) {
            this.likecount = likecount;
        }

        public List<OrgCommentReplyBean> getReplyList() {
            return replyList;
        }

        public void setReplyList(List<OrgCommentReplyBean> replyList) {
            this.replyList = replyList;
        }
    }
}
