/*
 * Comment-list response: list holds top-level comments, each with counts, praise state, author
 * details and its own replyList of ReplyListBean entries, all as public fields with no logic.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;
import java.util.List;

public class TutorialsCommentModel extends ListResponseData {

    public List<ListBean> list;

    public static class ListBean implements Serializable{

        public String follerflg;
        public String commentId;
        public String userName;
        public String userLogo;
        public String content;
        public String createTime;
        public int replyCount;
        public String userUid;
        public int praiseCount;
        public String delType;
        public String praiseStatus;
        public String picJson;
        /**
         * Replies are nested under their comment; replyCount is a separate int, and nothing here
         * keeps it equal to the size of replyList.
         */
        public List<ReplyListBean> replyList;
        public String usersLogo;


        public static class ReplyListBean implements Serializable{
            public String toUid;
            public String commentId;
            public String content;
            public String uid;
            public String toCommentId;
            public String name;
            public String toName;
            public String createTime;
            public String Logo;
            public String toLogo;
            public String sLogo;
            public String tosLogo;

        }
    }
}
