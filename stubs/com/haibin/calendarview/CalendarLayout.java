// Stand-in for CalendarView (com.haibin.calendarview), which Maven Central does not serve: a column holding a CalendarView and the content below it. The app only unfolds it:
// expand() shows the whole month (not the week pager).
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {

    private boolean expanded = true;

    public CalendarLayout(Context context) {
        this(context, null);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    private CalendarView calendarView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof CalendarView) {
                return (CalendarView) child;
            }
        }
        return null;
    }

    public boolean isExpand() {
        return expanded;
    }

    /** Shows the whole month; the duration of the unfolding is not drawn. */
    public boolean expand(int duration) {
        CalendarView calendar = calendarView();
        if (calendar != null) {
            calendar.showWeekOnly(false);
        }
        expanded = true;
        return true;
    }

    /** Makes the calendar visible. */
    public void showCalendarView() {
        CalendarView calendar = calendarView();
        if (calendar != null) {
            calendar.setVisibility(VISIBLE);
        }
    }
}
