/*
 * Returns a single reply using the same ReplyData type as the list in the detail response.
 */
package com.brarerio.android.vgbox.bean;

/**
 * 功能：回复反馈回参
 */

public class FeedbackReplyResponse extends ResponseData {

    public FeedbackDetailResponse.ReplyData replyData;
}
