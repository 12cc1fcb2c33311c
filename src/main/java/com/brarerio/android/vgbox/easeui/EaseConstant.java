/*
 * Holds shared string keys for message attributes and Intent extras, plus the numeric chat-type
 * codes, so senders and readers of a message or screen use identical values.
 */
package com.brarerio.android.vgbox.easeui;

public class EaseConstant {

    public static final String MESSAGE_ATTR_EXPRESSION_ID = "em_expression_id";
    public static final String MESSAGE_ATTR_IS_BIG_EXPRESSION = "em_is_big_expression";
    public static final String MESSAGE_ATTR_IS_VOICE_CALL = "is_voice_call";
    public static final String MESSAGE_ATTR_IS_VIDEO_CALL = "is_video_call";

    /**
     * Single, group and chat-room conversations are told apart by these distinct codes 1, 2 and 3.
     */
    public static final int CHATTYPE_SINGLE = 1;
    public static final int CHATTYPE_GROUP = 2;
    public static final int CHATTYPE_CHATROOM = 3;

    public static final String EXTRA_USER_ID = "userId";
    public static final String EXTRA_CHAT_TYPE = "chatType";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_ONAME = "oname";
    public static final String EXTRA_OLOGO = "ologo";
    public static final String IF_ACTIVE = "ifActive";

    public static final String MESSAGE_ATTR_AT_MSG = "em_at_list";

    public static final String MESSAGE_ATTR_VALUE_AT_MSG_ALL = "ALL";

    public static final String AUTO_SHOW_KB="auto_show_kb";

}
