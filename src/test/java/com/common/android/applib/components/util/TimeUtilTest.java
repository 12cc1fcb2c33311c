/*
 * Checks TimeUtil's date helpers against fixed strings, building relative times from the clock so
 * the checks hold on any day.
 */
package com.common.android.applib.components.util;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;

/** The date rules that the home list and the schedule screens show times through. */
public class TimeUtilTest {

    private static String ago(long millis) {
        // Formats with FORMAT_2, the pattern homeNewsInformationTime reads, so the helper can
        // parse the input.
        return new SimpleDateFormat(TimeUtil.FORMAT_2).format(new Date(System.currentTimeMillis() - millis));
    }

    @Test
    public void newsTimesAreShownRelativeToNow() {
        assertEquals("刚刚", TimeUtil.homeNewsInformationTime(ago(10 * 1000L)));
        // Each span sits a margin above its boundary, for example 5 min + 10 s. Formatting drops
        // milliseconds and could otherwise land the time just under 5 minutes.
        assertEquals("5分钟前", TimeUtil.homeNewsInformationTime(ago(5 * 60 * 1000L + 10 * 1000L)));
        assertEquals("3小时前", TimeUtil.homeNewsInformationTime(ago(3 * 3600 * 1000L + 60 * 1000L)));
        assertEquals("2天前", TimeUtil.homeNewsInformationTime(ago(2 * 86400 * 1000L + 3600 * 1000L)));
        // A date years back shows only its year, and text that does not parse gives an empty
        // string.
        assertEquals("2020", TimeUtil.homeNewsInformationTime("2020-03-05 10:00:00"));
        assertEquals("", TimeUtil.homeNewsInformationTime("yesterday"));
    }

    @Test
    public void timesChangeFromOnePatternToAnother() {
        assertEquals("12-14 09:05", TimeUtil.changeTimePattern("2026-12-14 09:05:00", TimeUtil.FORMAT_2, "MM-dd HH:mm"));
        assertEquals("", TimeUtil.changeTimePattern("14.12.2026", TimeUtil.FORMAT_2, "MM-dd HH:mm"));
    }

    @Test
    public void distanceInDaysIsTheSameEitherWay() {
        // The distance is 13 days whichever date comes first, and an empty date gives 0.
        assertEquals(13, TimeUtil.getDistanceDays("2026-12-14", "2026-12-01"));
        assertEquals(13, TimeUtil.getDistanceDays("2026-12-01", "2026-12-14"));
        assertEquals(0, TimeUtil.getDistanceDays("", "2026-12-01"));
    }

    @Test
    public void anEmptyDateHasNoDayBeforeOrAfter() {
        assertEquals("2026-12-15", TimeUtil.getNextDateByDate("2026-12-14"));
        assertEquals("", TimeUtil.getNextDateByDate(""));
        assertEquals("2026-12-13", TimeUtil.getLastDateByDate("2026-12-14"));
        assertEquals("", TimeUtil.getLastDateByDate(""));
    }
}
