/*
 * Holds a two-level comment thread: a list of comments, each with its own list of replies. Each
 * reply names its writer by uname and uid and the person it answers by touname, so replies in one
 * flat list still show who answered whom. Both lists come straight from public fields and read as
 * null, not empty, when absent.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;
import java.util.List;

public class DailySummaryCommentsBean implements Serializable {
    public List<CommentlistBean> commentlist;

    public List<CommentlistBean> getCommentlist() {
        return commentlist;
    }

    public static class CommentlistBean implements Serializable {
        public String id;
        public String uname;
        /**
         * Replies sit under their top-level comment, and a reply holds no list of its own, so
         * nesting stops at this second level.
         */
        public List<ReplyBean> reply;
        public String picurl;
        public String createtime;
        public String comment;
        public String uid;

        public String getId() {
            return id;
        }

        public String getUname() {
            return uname;
        }

        public List<ReplyBean> getReply() {
            return reply;
        }

        public String getPicurl() {
            return picurl;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getComment() {
            return comment;
        }

        public String getUid() {
            return uid;
        }

        public static class ReplyBean implements Serializable {
            public String uname;
            public String id;
            public String touname;
            public String comment;
            public String uid;

            public String getUname() {
                return uname;
            }

            public String getId() {
                return id;
            }

            public String getTouname() {
                return touname;
            }

            public String getComment() {
                return comment;
            }

            public String getUid() {
                return uid;
            }
        }
    }
}
