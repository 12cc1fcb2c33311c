/*
 * Event wrapping a FeedbackDetailResponse.ReplyData object in a public field, passed in unchanged
 * by the constructor.
 */
package com.brarerio.android.vgbox.event;

import com.brarerio.android.vgbox.bean.FeedbackDetailResponse;

public class FeedbackReplyEvent extends BaseEvent {

    public FeedbackDetailResponse.ReplyData replyData;

    public FeedbackReplyEvent(FeedbackDetailResponse.ReplyData replyData) {
        this.replyData = replyData;
    }
}
