/*
 * Enum with three constants: COMMENT1, COMMENT2_COMMENT and COMMENT2_REPLY.
 */
package com.brarerio.android.vgbox.activity.info_detail;

public enum CommentType {
    COMMENT1,
    COMMENT2_COMMENT,
    COMMENT2_REPLY
}
