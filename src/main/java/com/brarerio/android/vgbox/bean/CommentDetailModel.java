/*
 * Models one comment with a page of its replies: commentInfo holds the comment itself, replyList
 * the replies and pager the paging counters. All three nested types use public fields and no
 * methods, so values come back exactly as assigned.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

/**
 * 评论详情
 *
 */

public class CommentDetailModel extends ResponseData {

    /**
     * commentInfo : {"userLogo":"head/petcon_head.jpg","userUid":"033bf2dd97364a1db1f7729ce00925fd","content":"我们就无效电话了","createTime":"2017-07-04 15:57:43","commentId":"65","commentCount":1,"praiseCount":0,"usersLogo":"head/petcon_head.jpg"}
     * replyList : [{"uid":"2af4cd3d0c634da2b6db737c48d7687f","logo":"head/27e9138017b94202b6ce546b080cf701.jpg","toUid":"033bf2dd97364a1db1f7729ce00925fd","sLogo":"head/petcon_head.jpg","toLogo":"head/27e9138017b94202b6ce546b080cf701.jpg","content":"早晨起朝霞五更寒夜间瞅星辰哩 奴在梦中盼哩三春柳绿是月圆又逢花开园你里个来从后院入闺房自会晤哥言 走呀 冤家你到底去不","createTime":"2017-07-04 16:00:49","commentId":"37","praiseCount":1,"praiseStatus":"01","tosLogo":"head/petcon_head.jpg"}]
     * pager : {"currentPage":1,"pageSize":15,"startRow":0,"totalPages":1,"totalRows":1}
     */

    public CommentInfoBean commentInfo;
    public PagerBean pager;
    public List<ReplyListBean> replyList;

    /**
     * userName, picJson, follerflg and praiseStatus are not in the sample above and stay null
     * until set.
     */
    public static class CommentInfoBean {
        /**
         * userLogo : head/petcon_head.jpg
         * userUid : 033bf2dd97364a1db1f7729ce00925fd
         * content : 我们就无效电话了
         * createTime : 2017-07-04 15:57:43
         * commentId : 65
         * commentCount : 1
         * praiseCount : 0
         * usersLogo : head/petcon_head.jpg
         */

        public String userLogo;
        public String userName;
        public String userUid;
        public String content;
        public String createTime;
        /**
         * commentId is a String while commentCount and praiseCount are int, so an unset count
         * reads 0 but an unset id reads null.
         */
        public String commentId;
        public int commentCount;
        public int praiseCount;
        /**
         * userLogo and usersLogo are separate fields; the sample gives them the same value, but
         * nothing links them.
         */
        public String usersLogo;
        public String picJson;
        public String follerflg;
        public String praiseStatus;
    }

    /**
     * A separate PagerBean type from CommentBean's, though the five int fields match.
     */
    public static class PagerBean {
        /**
         * currentPage : 1
         * pageSize : 15
         * startRow : 0
         * totalPages : 1
         * totalRows : 1
         */

        public int currentPage;
        public int pageSize;
        public int startRow;
        public int totalPages;
        public int totalRows;
    }

    /**
     * name and toName have no sample key; commentId is a String here too, so matching it against
     * CommentInfoBean.commentId is a string comparison.
     */
    public static class ReplyListBean {
        /**
         * uid : 2af4cd3d0c634da2b6db737c48d7687f
         * logo : head/27e9138017b94202b6ce546b080cf701.jpg
         * toUid : 033bf2dd97364a1db1f7729ce00925fd
         * sLogo : head/petcon_head.jpg
         * toLogo : head/27e9138017b94202b6ce546b080cf701.jpg
         * content : 早晨起朝霞五更寒夜间瞅星辰哩 奴在梦中盼哩三春柳绿是月圆又逢花开园你里个来从后院入闺房自会晤哥言 走呀 冤家你到底去不
         * createTime : 2017-07-04 16:00:49
         * commentId : 37
         * praiseCount : 1
         * praiseStatus : 01
         * tosLogo : head/petcon_head.jpg
         */

        public String uid;
        public String name;
        public String logo;
        public String toUid;
        public String toName;
        public String sLogo;
        /**
         * sLogo, toLogo and tosLogo are three independent Strings; none is derived from the
         * others.
         */
        public String toLogo;
        public String content;
        public String createTime;
        public String commentId;
        public int praiseCount;
        public String praiseStatus;
        public String tosLogo;
    }
}
