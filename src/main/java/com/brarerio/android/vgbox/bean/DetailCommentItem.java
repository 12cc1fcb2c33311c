/*
 * Describes one row of a comment list. type is compared against TYPE_GROUP or TYPE_CHILD, and the
 * two positions place the row by group and child index. The constructor stores all three values
 * without checking them.
 */
package com.brarerio.android.vgbox.bean;

public class DetailCommentItem {
    /**
     * 条目类型
     */
    public int type;

    /**
     * 评论
     */
    public static final int TYPE_GROUP = 0;
    /**
     * 回复
     */
    public static final int TYPE_CHILD = 1;


    public int groupPosition;

    public int childPosition;

    public DetailCommentItem(int type, int groupPosition, int childPosition) {
        this.type = type;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }
}
