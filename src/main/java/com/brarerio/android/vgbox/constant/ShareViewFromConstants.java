/*
 * Holds int codes for where a share screen was entered from, plus two codes for webview share
 * callbacks. The eighteen values cover 1 to 18 with no repeats but are declared out of order, so a
 * new code must be checked against the whole list.
 */
package com.brarerio.android.vgbox.constant;

public @interface ShareViewFromConstants {

    /**
     * 从招生详情进入分享界面
     */
    int ENTRY_DETAIL = 1;

    /**
     * 从主页详情进入
     */
    int HOME_DETAIL = 2;

    /**
     * 从客管二维码进入界面
     */
    int STUDENT_CODE = 3;

    /**
     * 从分享图片进入页面
     */
    int POSTER_DETAIL = 4;

    int START_PICBROWESWE = 6;

    int HOME_LOGOIN = 5;

    /**
     * 机构动态的分享
     */
    int ORG_DYNAMIC = 10;

    int ORG_DYNAMIC_FRAGMENT = 12;
    /**
     * 机构老名单
     */
    int CALL_OR_ENTRY_OLD = 11;

    /**
     * 老名单分享
     */
    int CALL_OR_ENTURE = 7;

    /**
     * 小程序视奸海报墙
     */
    int SMALL_APP_POSTEER_WALL = 13;

    /**
     * 小程序跳转到生成海报
     */
    int SMALL_APP_SHARE_IMAGE = 14;

    /**
     * vgpad首页分享
     */
    int COMPANY_HOMEPAGE_SHARE = 15;

    /**
     *jd分享
     */
    int COMPANY_JOBLIST = 16;

    /**
     *jd详情分享
     */
    int COMPANY_JOBDETAIL = 17;

    /**
     * 专题发布后分享
     */
    int DISTRICT_SPEC_TOPIC=18;

    /**
     *分享是否只是webview截图回调
     */
    int WEBVIEW_NITMAP = 8;
    int WEBVIEW_SHAREONLY = 9;
}
