/*
 * Distinct tag strings, each naming one kind of change for an item; they are compared as text, so
 * every value has to stay unique or two kinds of change would be taken for one.
 */
package com.brarerio.android.vgbox.constant;

public @interface Payloads {
    String PAYLOADS_IMG_UPLOADING = "payloads_img_uploading";
    String PAYLOADS_NEWS_READ_FLG = "payloads_news_read_flg";
    String PAYLOADS_CLOSE_CAMPAIGN_OR_COURSE = "payloads_close_campaign_or_course";
    String PAYLOADS_COUNT_DOWN = "payloads_count_down";
    String PAYLOADS_CLASS_IMAGE_COMMENT = "payloads_class_image_comment";
    String PAYLOADS_CLASS_IMAGE_PRAISE = "payloads_class_image_praise";
    String PAYLOADS_CLASS_IMAGE_SHARE = "payloads_class_image_share";
    String PAYLOADS_PRAISE_COMMENT_CNT_UPDATE = "payloads_praise_comment_cnt_update";
    String PAYLOADS_GROUP_MEMBER_LIST = "payloads_group_member_list";
}
