/*
 * Event carrying a reply flag string and an int position, both public fields set by the
 * constructor.
 */
package com.brarerio.android.vgbox.event;

/**
 * <p>
 * 回复留言成功回调
 * <p>
 */
public class ReplyEvent extends BaseEvent {
    public String replyFlg;
    public int position;

    public ReplyEvent(String replyFlg, int position) {
        this.replyFlg = replyFlg;
        this.position = position;
    }
}
