package com.brarerio.android.vgbox.constant;

/**
 * View types run 1900 to 1915, each used once. Declaration order differs from numeric order: 1912
 * follows 1915, and 1910 and 1911 come last. A new type should take 1916 to stay clear of these.
 */
public @interface ItemViewType {

    /**
     * 取消的蒙层
     */
    int CANCEL_LAYOUT = 1901;

    /**
     * 通用 取消的蒙层和支付的蒙层
     */
    int COMMON_SIGN_PAY_LAYOUT = 1900;


    /**
     * 二维码支付
     */
    int CAMPAIGN_POSTER_RED = 1902;

    /**
     * 无码
     */
    int CAMPAIGN_POSTER_YELLOW = 1903;

    /**
     * 左文字 右二维码
     */
    int CAMPAIGN_POSTER_1 = 1904;

    /**
     * 左文字 中二维码
     */
    int CAMPAIGN_POSTER_2 = 1905;

    /**
     * 左文字 下二维码
     */
    int CAMPAIGN_POSTER_3 = 1906;

    /**
     * 上二维码 下文字
     */
    int CAMPAIGN_POSTER_4 = 1907;

    /**
     * 下二维码 上文字
     */
    int CAMPAIGN_POSTER_5 = 1908;

    /**
     * 上文字 中二维码 下文字
     */
    int CAMPAIGN_POSTER_6 = 1909;

    /**
     * 拼团成功
     */
    int COLLAGE_COURSE_GROUPED = 1913;

    /**
     * 拼团失败
     */
    int COLLAGE_COURSE_FAIL = 1914;

    /**
     * 拼团取消
     */
    int COLLAGE_COURSE_CANCEL = 1915;

    /**
     * 拼团中
     */
    int COLLAGE_COURSE_GROUPING = 1912;

    /**
     *     左文字  中二维码  底部二维码
     */
    int CAMPAIGN_POSTER_7 = 1910;

    /**
     *     顶部文字  左二维码
     */
    int CAMPAIGN_POSTER_8 = 1911;

}
