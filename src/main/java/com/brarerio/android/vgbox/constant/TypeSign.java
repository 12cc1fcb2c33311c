/*
 * Holds two-digit charge type codes (by class hour, by period and so on) and, from "21" to "24",
 * period unit codes from day to year.
 */
package com.brarerio.android.vgbox.constant;

public @interface TypeSign {

    /**
     * 按课时收费
     */
    String CLASS_HOUR = "00";

    /**
     * 按期限
     */
    String SECOND = "01";

    /**
     * 包期
     */
    String OLD_TERM = "03";

    /**
     * 计课时与期限
     */
    String TIME_AND_HOUR = "04";
    /**
     * 期 取每段的开始时间
     */
    String TERM = "05";

    /**
     * 天
     */
    String DAY = "21";
    String MONTH = "22";
    String QUARTER = "23";
    String YEAR = "24";

}
