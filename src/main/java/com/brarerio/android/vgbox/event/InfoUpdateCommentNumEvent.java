/*
 * Event carrying a content type, that item's id and a comment count, so that receivers can find
 * the matching item by infoType and infoId before applying commentNum.
 */
package com.brarerio.android.vgbox.event;

/**
 * 评论时发送的event
 */
public class InfoUpdateCommentNumEvent extends BaseEvent {

    /**
     * 3：晒单 4：系统学习 7：资讯动态 6：拼团
     */
    public String infoType;
    /**
     * 对应以上4中的id
     */
    public String infoId;
    public int commentNum;

    public InfoUpdateCommentNumEvent(String infoType, String infoId, int commentNum) {
        this.infoType = infoType;
        this.infoId = infoId;
        this.commentNum = commentNum;
    }
}
