/*
 * Share platform codes; PLATFORM_QQ is "02" and PLATFORM_WECHAT "03", unlike
 * OrgDetailConstants.SHARE_COMFROM_QQ "03" and SHARE_COMFROM_WECHAT "00".
 */
package com.brarerio.android.vgbox.constant;

public @interface Platform {
    String PLATFORM_SINA = "01";       // 新浪微博
    String PLATFORM_QQ = "02";         // qq好友
    String PLATFORM_WECHAT = "03";     // 微信好友
    String PLATFORM_MAP = "04";
}
