// Stand-in for CalendarView (com.haibin.calendarview), which Maven Central does not serve: the row of weekday names above the days. The calendar tells it the first day of the week
// (c) and each selected day (b); a(...) gives the index of a day's weekday in the row.
package com.haibin.calendarview;

import android.content.Context;
import android.widget.LinearLayout;

public class WeekBar extends LinearLayout {

    public WeekBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    /** Told the first day of the week: 1 Sunday, 2 Monday, 7 Saturday. */
    protected void c(int weekStart) {
    }

    /** Told the day just selected. */
    protected void b(Calendar calendar, int weekStart, boolean isSingleSelect) {
    }

    /** The index of the calendar's weekday in the row, for the given first day of the week. */
    protected int a(Calendar calendar, int weekStart) {
        return (calendar.getWeek() - weekStart + 7) % 7;
    }
}
