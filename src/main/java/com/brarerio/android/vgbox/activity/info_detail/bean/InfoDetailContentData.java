/*
 * Holds a detail's title, summary, toObject value and comment-box visibility flag.
 */
package com.brarerio.android.vgbox.activity.info_detail.bean;

/**
 * 详情内容
 */

public class InfoDetailContentData {

    public String title;
    public String summary;
    public String toObject;
    public boolean showCommentBox;

}
