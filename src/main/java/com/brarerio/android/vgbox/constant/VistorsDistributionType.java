/*
 * Holds two-digit codes for the visitor-distribution time range, from "00" (week) to "03" (year).
 */
package com.brarerio.android.vgbox.constant;

public @interface VistorsDistributionType {

    String TIME_WEEK = "00";

    String TIME_MONTH = "01";

    String TIME_THREE_MONTH = "02";

    String TIME_YEAR = "03";

}
