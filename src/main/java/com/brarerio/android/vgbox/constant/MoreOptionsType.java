package com.brarerio.android.vgbox.constant;

/**
 * Display labels double as values, so editing a text changes any equality check made against it.
 */
public @interface MoreOptionsType {

    String EDIT_RECORD = "编辑";

    String DO_EDIT_AGAIN = "再次编辑";

    String DELETE_RECORD = "删除";

    String SAVE_PIC = "保存图片";

    String DO_COPY_CREATE = "复制新建";

    String DO_CANCEL_COLLECT = "取消收藏";

    String DO_COLLECT = "收藏";

    String DO_ADVERTISE_CAMPAIGN = "活动二维码";

    String DO_REPORT = "举报";

    String DECODE_CODE = "识别图中二维码";

    String DO_SHARE = "分享";

    String DO_DELETE_NEWS = "删除资讯";
}
