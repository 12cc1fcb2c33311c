/*
 * Holds two-digit string codes for business types, 00 to 04. Compare them with equals rather than
 * ==, since values read from elsewhere are not the same string objects.
 */
package com.brarerio.android.vgbox.constant;

public @interface BusinessType {

    /**
     * 活动
     */
    String CAMPAIGN = "00";

    /**
     * 机构充值
     */
    String ORG_RECHARGE = "01";

    /**
     * 定制海报
     */
    String CUSTOMIZED_POSTER = "02";

    /**
     * 模板订单
     */
    String TEMPLATE_ORDER = "03";

    /**
     * 拼团课程
     */
    String COLLAGE_COURSE = "04";
}
