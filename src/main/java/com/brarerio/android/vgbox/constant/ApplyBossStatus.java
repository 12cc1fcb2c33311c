/*
 * Two-character status codes for an application review, from pending to no record; they compare as
 * text, so "00" and "0" differ.
 */
package com.brarerio.android.vgbox.constant;

public @interface ApplyBossStatus {

    String STATUS_TO_AUDIT = "00";  //待审核

    String STATUS_APPROVE = "01";    //同意

    String STATUS_REJECT = "02";    //拒绝

    String STATUS_IGNORE = "03";    //被管理员忽略

    String STATUS_NO_APPLY = "04";    //无数据的情况
}
