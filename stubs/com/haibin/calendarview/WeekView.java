// Stand-in for CalendarView (com.haibin.calendarview), which Maven Central does not serve: one week as a row of seven days, Sunday first. For each day it asks the subclass to draw,
// in this order, the selection (t, when the day is selected), the mark (s, when the day has one)
// and the day's text (u).
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class WeekView extends BaseView {

    private Calendar sunday;

    public WeekView(Context context) {
        super(context);
    }

    void setup(Calendar sunday) {
        this.sunday = sunday;
        invalidate();
    }

    private Calendar dayOfCell(int index) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(sunday.getYear(), sunday.getMonth() - 1, sunday.getDay());
        c.add(java.util.Calendar.DAY_OF_MONTH, index);
        Calendar day = Calendar.of(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1,
                c.get(java.util.Calendar.DAY_OF_MONTH));
        Calendar selected = owner == null ? null : owner.getSelectedCalendar();
        day.setCurrentMonth(selected == null || (day.getYear() == selected.getYear()
                && day.getMonth() == selected.getMonth()));
        return day;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), mItemHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (sunday == null) {
            return;
        }
        for (int index = 0; index < 7; index++) {
            Calendar day = withScheme(dayOfCell(index));
            int x = index * mItemWidth;
            boolean hasScheme = hasScheme(day);
            boolean selected = isSelected(day);
            if (selected) {
                t(canvas, day, x, hasScheme);
            }
            if (hasScheme) {
                s(canvas, day, x);
            }
            u(canvas, day, x, hasScheme, selected);
        }
    }

    @Override
    Calendar dayAt(float x, float y) {
        if (sunday == null || mItemWidth == 0) {
            return null;
        }
        return dayOfCell(Math.min(6, (int) (x / mItemWidth)));
    }

    /** Draws the mark of a day. */
    protected abstract void s(Canvas canvas, Calendar calendar, int x);

    /** Draws the selection of a day; returns whether it drew one. */
    protected abstract boolean t(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    /** Draws the text of a day. */
    protected abstract void u(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);
}
