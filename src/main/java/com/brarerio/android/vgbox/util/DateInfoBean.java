package com.brarerio.android.vgbox.util;

/**
 * A calendar date as year, month (1 to 12) and day of month; see TimeUtil.getYMDFromDate.
 */
public class DateInfoBean {
    public int year;
    public int month;
    public int day;

    public DateInfoBean(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }
}
