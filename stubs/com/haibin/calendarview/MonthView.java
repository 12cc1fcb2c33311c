// Stand-in for CalendarView (com.haibin.calendarview), which Maven Central does not serve: one month as rows of seven days, Sunday first, with the days of the months around it filling
// the first and last rows. For each day it asks the subclass to draw, in this order, the selection
// (r, when the day is selected), the mark (q, when the day has one) and the day's text (s).
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class MonthView extends BaseView {

    private int year;
    private int month;

    public MonthView(Context context) {
        super(context);
    }

    void setup(int year, int month) {
        this.year = year;
        this.month = month;
        requestLayout();
        invalidate();
    }

    int getYearShown() {
        return year;
    }

    int getMonthShown() {
        return month;
    }

    int getRowCount() {
        return (offset() + daysIn(year, month) + 6) / 7;
    }

    private int offset() {
        return Calendar.of(year, month, 1).getWeek() - 1;
    }

    static int daysIn(int year, int month) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    private Calendar dayOfCell(int index) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        c.add(java.util.Calendar.DAY_OF_MONTH, index - offset());
        Calendar day = Calendar.of(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1,
                c.get(java.util.Calendar.DAY_OF_MONTH));
        day.setCurrentMonth(day.getYear() == year && day.getMonth() == month);
        return day;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, mItemHeight * Math.max(1, getRowCount()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (year == 0) {
            return;
        }
        int cells = getRowCount() * 7;
        for (int index = 0; index < cells; index++) {
            Calendar day = withScheme(dayOfCell(index));
            int x = (index % 7) * mItemWidth;
            int y = (index / 7) * mItemHeight;
            boolean hasScheme = hasScheme(day);
            boolean selected = isSelected(day);
            if (selected) {
                r(canvas, day, x, y, hasScheme);
            }
            if (hasScheme) {
                q(canvas, day, x, y);
            }
            s(canvas, day, x, y, hasScheme, selected);
        }
    }

    @Override
    Calendar dayAt(float x, float y) {
        if (mItemWidth == 0 || mItemHeight == 0) {
            return null;
        }
        int col = Math.min(6, (int) (x / mItemWidth));
        int row = (int) (y / mItemHeight);
        if (row < 0 || row >= getRowCount()) {
            return null;
        }
        return dayOfCell(row * 7 + col);
    }

    /** Draws the mark of a day. */
    protected abstract void q(Canvas canvas, Calendar calendar, int x, int y);

    /** Draws the selection of a day; returns whether it drew one. */
    protected abstract boolean r(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    /** Draws the text of a day. */
    protected abstract void s(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);
}
