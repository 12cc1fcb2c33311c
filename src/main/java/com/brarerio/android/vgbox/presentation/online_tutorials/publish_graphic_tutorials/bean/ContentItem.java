/*
 * Holds one body block of a post, text or media, and fixes its adapter view type from the type
 * code at construction. TEXT_CONTENT gives CONTENT, and any other code, null included, gives
 * IMAGE_VIDEO_DESC. The no-argument constructor leaves type null and viewType at 0.
 */
package com.brarerio.android.vgbox.presentation.online_tutorials.publish_graphic_tutorials.bean;

import android.text.TextUtils;

public class ContentItem extends PostPublishItem {

    public static final String TEXT_CONTENT = "00";

    public static final String IMAGE = "01";



    public boolean isHasHint;

    public String type;

    public String content;

    public ImageVideoItem picInfo;

    public ContentItem() {
    }

    /**
     * viewType is set only in these typed constructors, so changing type afterwards does not
     * update it.
     */
    public ContentItem(String type) {
        this.type = type;
        viewType = TextUtils.equals(type, TEXT_CONTENT)?CONTENT:IMAGE_VIDEO_DESC;
    }

    public ContentItem(String type, boolean isHasHint) {
        this.type = type;
        this.isHasHint = isHasHint;
        viewType = TextUtils.equals(type, TEXT_CONTENT)?CONTENT:IMAGE_VIDEO_DESC;
    }

    public ContentItem(String type, ImageVideoItem picInfo) {
        this.type = type;
        this.picInfo = picInfo;
        viewType = TextUtils.equals(type, TEXT_CONTENT)?CONTENT:IMAGE_VIDEO_DESC;
    }

    /**
     * Unlike the viewType rule in the constructors, this is true only for the IMAGE code and not
     * for every non-text code.
     */
    public boolean isImageVideo() {
        return TextUtils.equals(type, IMAGE);
    }

    public boolean isTextContent() {
        return TextUtils.equals(type, TEXT_CONTENT);
    }
}
