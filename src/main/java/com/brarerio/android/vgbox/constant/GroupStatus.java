/*
 * Codes 00 to 07 give a group's state, from 00 for success and 01 for grouping to the ways it
 * ended. Three field names also appear in GroupFailedReason, whose fields hold text rather than
 * codes.
 */
package com.brarerio.android.vgbox.constant;

public @interface GroupStatus {

    /**
     * 成功团
     */
    String SUCCESS_GROUP = "00";

    /**
     * 拼团中
     */
    String GROUPING = "01";

    /**
     * 超出拼团时效
     */
    String GROUP_TIME_OUT = "02";

    /**
     * 拼团活动已过期
     */
    String COLLAGE_TIME_OUT = "03";

    /**
     * 拼团已满团
     */
    String GROUP_FULL = "04";

    /**
     * 用户取消
     */
    String USER_CANCEL = "05";

    /**
     * 机构关闭活动
     */
    String ORG_CLOSE_GROUP = "06";

    /**
     * 单独购买/超出拼团人数
     */
    String SEPARATE_PURCHASE = "07";

}
