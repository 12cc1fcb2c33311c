/*
 * Two-digit codes tell which detail screen a comment belongs to. They run without gaps from 00,
 * for the organization feed, to 05, for a course arrangement.
 */
package com.brarerio.android.vgbox.constant;

public @interface CommentType {
    /**
     * 机构动态详情的评论
     */
    public static final String COMMENT_FROM_ORG = "00";

    /**
     * 学员动态详情的评论
     */
    public static final String COMMENT_FROM_STU = "01";

    /**
     * 整班动态详情的评论
     */
    public static final String COMMENT_FROM_WHOLE_CLASS = "02";

    /**
     * 学员动态相册详情的评论
     */
    public static final String COMMENT_FROM_STU_CLASS_IMAGE = "03";

    /**
     * 学员动态详情页的评论
     */
    public static final String COMMENT_FROM_STU_DETAIL = "04";

    /**
     * 排课详情的评论
     */
    public static final String COMMENT_FROM_COURSE_ARRANGE = "05";
}
