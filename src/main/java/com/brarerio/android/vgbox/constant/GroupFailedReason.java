/*
 * Holds ready-made messages, as text rather than codes, for why a group buy failed.
 */
package com.brarerio.android.vgbox.constant;

public @interface GroupFailedReason {
    String GROUP_TIME_OUT = "超出拼团时效，拼团失败";

    String COLLAGE_TIME_OUT = "拼团活动已过期，拼团失败";

    String GROUP_FULL = "拼团活动已满团，拼团失败";

    String ORG_DELETE_COURSE = "机构关闭拼团活动，拼团失败";

}
