/*
 * Poster status codes, a received flag and two int uses; STATUS_HAS is "00" but HAS_RED is "01",
 * so each field is checked against its own constants.
 */
package com.brarerio.android.vgbox.constant;

public @interface PosterListType {
    String STATUS_HAS = "00";                   //正常领取
    String STATUS_NOT = "01";                   //你绑定的机构不对、此海报未下架
    String STATUS_CLOSE = "02";                 //海报已取消
    String HAS_RED = "01";                      //已领取
    String NO_RED = "00";                       //未领取
    int USE_FOR_SHARE = 0;                      //用于分享
    int USE_FOR_DOWNLOAD = 1;                   //用于下载
}
