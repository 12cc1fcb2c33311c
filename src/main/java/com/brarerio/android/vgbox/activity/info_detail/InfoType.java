/*
 * String type codes shared across the info detail screens.
 */
package com.brarerio.android.vgbox.activity.info_detail;

public class InfoType {
    /**
     * 图文动态/周边动态
     */
    public static final String TuWenDongTai = "00";
    /**
     * Shares "00" with TuWenDongTai, so both names match the same code.
     */
    public static final String ZhouBianDongTai = "00";
    /**
     * 课堂记录
     */
    public static final String KeTangJiLu = "01";
    /**
     * 点评学员
     */
    public static final String DianPingXueYuan = "999";
}
